/*
 * Shows a grid of saved media, loading a small thumbnail for each item and marking videos with an
 * overlay, and turns item gestures into actions on the host MediaFragment. A tap plays a video in
 * VideoStreamingActivity or opens an image in a PhotoPopup. A long press turns on selection mode
 * and starts the fragment's action mode. Checkbox taps add or remove items in the fragment's
 * static selectedItems and in the selection's URI list. The listeners read entries from the static
 * MediaFragment.allItems by adapter position, so that list has to keep the same order as items,
 * and all three callback fields must be set before any gesture.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valritro.gbwhasapp.Activities.VideoStreamingActivity;
import com.valritro.gbwhasapp.R;

import app.ImageRequestBuilder;
import app.statussaver.gallery.MediaFragment;
import app.statussaver.gallery.PhotoPopup;
import app.media.model.ImageEntry;

import imaging.ImageLoader;

import java.util.ArrayList;

public class DownloadAdapter extends RecyclerView.Adapter {
    /**
     * Cast on uncheck to MediaFragment.SelectionHandler.UncheckHandler, so it must hold that type
     * before an item is unchecked.
     */
    public UncheckCallback uncheckCallback;
    /**
     * Cast on tap and on long press to MediaFragment.ItemClickHandler, which gives the listeners
     * the fragment, its ad and its action mode callback.
     */
    public ModeCallback modeCallback;
    /**
     * Cast on check to MediaFragment.SelectionHandler.CheckHandler.
     */
    public CheckCallback checkCallback;
    public MediaFragment host;

    public Context context;
    /**
     * Read only when binding: while false, every bound row hides and clears its checkbox. The
     * long-press listener sets it to true.
     */
    public boolean selectionMode;
    public ArrayList<ImageEntry> items;
    /**
     * Overwritten on every bind, so after a layout pass it holds the last item bound.
     */
    public ImageEntry currentItem;

    public DownloadAdapter(Context context, ArrayList<ImageEntry> items, MediaFragment host) {
        this.items = items;
        this.context = context;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DownloadViewHolder holder = (DownloadViewHolder) viewHolder;
        String url;
        ImageRequestBuilder requestBuilder;
        currentItem = items.get( i );
        String file = currentItem.name;
        // A name ending in .mp4 is treated as a video: the overlay frame and video icon are shown,
        // and the thumbnail goes into videoIcon. Any other name hides both and goes into
        // thumbnail. Both paths load the name itself as the model at a tenth of full size.
        if(file.endsWith(".mp4")) {
            url = file;
            holder.frameLayout.setVisibility(View.VISIBLE);
            holder.videoIcon.setVisibility(View.VISIBLE);
            requestBuilder = ImageLoader.with(context).asBitmap();
            // the request model is set directly and marked as set
            requestBuilder.model = url;
            requestBuilder.isModelSet = true;
            requestBuilder.thumbnail(0.1F);
            requestBuilder.into(holder.videoIcon);
        } else {
            url = file;
            holder.frameLayout.setVisibility(View.GONE);
            holder.videoIcon.setVisibility(View.GONE);
            requestBuilder = ImageLoader.with(context).asBitmap();
            requestBuilder.model = url;
            requestBuilder.isModelSet = true;
            requestBuilder.thumbnail(0.1F);
            requestBuilder.into(holder.thumbnail);
        }
        // Each bind replaces the host's checkCallback with a new bridge to this adapter. The
        // long-press listener casts it back to DownloadAdapterBridge, so at least one row must
        // have been bound first.
        host.checkCallback = new DownloadAdapterBridge(this);
        if(! selectionMode) {
            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            // A recycled holder shows whether the item it now holds is selected.
            holder.checkBox.setChecked(MediaFragment.selectedItems.contains(currentItem));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_download, parent, false);
        return new DownloadViewHolder(view);
    }

    public interface UncheckCallback{}
    public interface CheckCallback{}
    public interface ModeCallback{}

    public class DownloadViewHolder extends RecyclerView.ViewHolder {

        public ImageView videoIcon;
        public ImageView thumbnail;
        public FrameLayout frameLayout;
        public CheckBox checkBox;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            thumbnail= itemView.findViewById(R.id.downloadImageView);
            frameLayout= itemView.findViewById(R.id.frameLayout);
            videoIcon= itemView.findViewById(R.id.downloadVideo);
            checkBox= itemView.findViewById(R.id.downloadCheckBox);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, so the index follows the row's current place after
                    // inserts or moves.
                    int position= getAdapterPosition();
                    // the click callback is the host fragment's item click handler
                    MediaFragment.ItemClickHandler handler = (MediaFragment.ItemClickHandler) modeCallback;
                    if (handler.fragment.interstitialAd.isAdLoaded()) {
                        handler.fragment.interstitialAd.show();
                    }
                    // Uses the same .mp4 suffix test as binding, but applies it to the allItems
                    // entry rather than to items.
                    if (MediaFragment.allItems.get(position).name.endsWith(".mp4")) {
                        Context context = handler.fragment.getContext();
                        Intent intent = new Intent(context, VideoStreamingActivity.class);
                        intent.putExtra("url_key", MediaFragment.allItems.get(position).name);
                        handler.fragment.startActivity(intent);
                    } else {
                        Context context = handler.fragment.getContext();
                        Uri uri = MediaFragment.allItems.get(position).uri;
                        new PhotoPopup(context, uri, null);
                    }
                }
            });

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CheckBox has already toggled when onClick runs, so isChecked gives the
                    // state the user just chose: true adds the item, false removes it.
                    if(checkBox.isChecked()) {
                        int position= getAdapterPosition();
                        MediaFragment.SelectionHandler.CheckHandler handler =
                                (MediaFragment.SelectionHandler.CheckHandler) checkCallback;
                        // The position is stored on the selection object, and the toast below
                        // reads it back from there.
                        handler.selection.position = position;
                        MediaFragment.selectedItems.add(MediaFragment.allItems.get(position));
                        Uri uri = MediaFragment.allItems.get(position).uri;
                        handler.selection.selectedUris.add(uri);
                        Toast.makeText(handler.selection.fragment.getContext(),
                                "Checked Item at position: " + handler.selection.position, Toast.LENGTH_SHORT).show();
                    } else {
                        int position= getAdapterPosition();
                        MediaFragment.SelectionHandler.UncheckHandler handler =
                                (MediaFragment.SelectionHandler.UncheckHandler) uncheckCallback;
                        // This branch uses uncheckCallback rather than checkCallback, so both
                        // fields must be set for a check followed by an uncheck.
                        MediaFragment.selectedItems.remove(MediaFragment.allItems.get(position));
                        Uri uri = MediaFragment.allItems.get(position).uri;
                        handler.selection.selectedUris.remove(uri);
                        Toast.makeText(handler.selection.fragment.getContext(), "Unchecked Item at position " + position, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                     // Turns selection mode on in this adapter first. It then copies the value to
                     // the fragment and, through the bridge, to the adapter held by the fragment's
                     // checkCallback.
                     selectionMode= true;
                     int position= getAdapterPosition();
                     boolean inActionMode= selectionMode;
                     MediaFragment.ItemClickHandler handler = (MediaFragment.ItemClickHandler) modeCallback;
                     if (handler.fragment.interstitialAd.isAdLoaded()) {
                         handler.fragment.interstitialAd.show();
                     }
                     // Rebinding every row makes onBindViewHolder show the checkboxes now that
                     // selectionMode is true.
                     handler.fragment.adapter.notifyDataSetChanged();
                     Toast.makeText(handler.fragment.getContext(), "LongClicked Video at Positon" + position, Toast.LENGTH_SHORT).show();
                     MediaFragment fragment = handler.fragment;
                     fragment.selectionMode = inActionMode;
                     ((DownloadAdapterBridge) fragment.checkCallback).adapter.selectionMode = inActionMode;
                     fragment.getActivity().startActionMode(handler.fragment.actionModeCallback);
                    // Returning true consumes the long press, so the tap listener does not also
                    // run for it.
                    return true;
                }
            });

        }
    }
}
