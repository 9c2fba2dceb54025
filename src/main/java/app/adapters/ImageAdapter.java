/*
 * Shows saved images as thumbnails decoded straight from their URIs and links item gestures to the
 * host SavedImagesFragment. A tap opens the image in a PhotoPopup. A long press turns on selection
 * mode, marks the fragment as selecting and starts its action mode. Checkbox taps add or remove
 * the image in the fragment's selectedImages and selectedUris. The listeners index the fragment's
 * images list by adapter position, so that list has to stay in the same order as items.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valritro.gbwhasapp.R;

import app.statussaver.gallery.PhotoPopup;
import app.statussaver.gallery.SavedImagesFragment;
import app.media.model.BitmapEntry;

import java.util.ArrayList;
import java.util.Objects;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Read only in onBindViewHolder, so a change shows on a row the next time that row is bound.
     */
    public boolean selectionMode;

    /**
     * The listeners cast these fields: checkCallback to ActionModeCallback.SelectionListenerAdapter, for both
     * check and uncheck, and clickCallback to ItemClickHandler. They must be set first.
     */
    public ImageCheckCallback checkCallback;
    public ImageClickCallback clickCallback;
    public ArrayList<BitmapEntry> items;
    public Context context;
    public SavedImagesFragment host;

    public ImageAdapter(Context c, ArrayList<BitmapEntry> items, SavedImagesFragment host){
        context = c;
        this.items = items;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(context).inflate(R.layout.item_image, viewGroup, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;

        int position = i;
        Uri url = items.get( position ).uri;
        // Sets the image from its URI directly on the view, without the ImageLoader request used
        // by the other adapters.
        holder.thumbnail.setImageURI(url);
        // Each bind replaces the host's selectionHost with a new AdapterCallbacks for this adapter.
        host.selectionHost = new AdapterCallbacks(this);
        if(! selectionMode){

            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);

        } else {

            holder.checkBox.setVisibility(View.VISIBLE);
            // A recycled holder shows whether the item it now holds is selected.
            holder.checkBox.setChecked(host.selectedImages.contains(items.get(position)));

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ImageCheckCallback{}

    /**
     * Lets the host fragment reach this adapter to end its selection mode.
     */
    public static class AdapterCallbacks implements SavedImagesFragment.SelectionHost {
        public final ImageAdapter adapter;

        public AdapterCallbacks(ImageAdapter adapter) {
            this.adapter = adapter;
        }
    }
    public interface ImageClickCallback{}

    public class ImageViewHolder extends RecyclerView.ViewHolder{

        public ImageView thumbnail;
        public CheckBox checkBox;

        public ImageViewHolder(View view) {
            super(view);

            thumbnail= view.findViewById(R.id.imageView);
            checkBox= view.findViewById(R.id.imageCheckBox);

            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, so the index matches the row's current place in the
                    // adapter.
                    int position = getAdapterPosition();
                    // the click callback is the host fragment's item click handler
                    SavedImagesFragment.ItemClickHandler handler = (SavedImagesFragment.ItemClickHandler) clickCallback;
                    if (handler.fragment.interstitialAd.isAdLoaded()) {
                        handler.fragment.interstitialAd.show();
                    }
                    // requireNonNull throws a NullPointerException here if getContext() gives null.
                    new PhotoPopup(Objects.requireNonNull(handler.fragment.getContext()), handler.fragment.images.get(position).uri,
                            handler.fragment.images.get(position).bitmap);
                }
            });

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CheckBox has already toggled when onClick runs, so isChecked is the new
                    // state: checked adds the image and its URI, unchecked removes them.
                    if(checkBox.isChecked()) {
                        int position = getAdapterPosition();
                        SavedImagesFragment.ActionModeCallback.SelectionListenerAdapter handler =
                                (SavedImagesFragment.ActionModeCallback.SelectionListenerAdapter) checkCallback;
                        SavedImagesFragment fragment = handler.selection.fragment;
                        // Both the entry and its URI come from fragment.images at the same
                        // position, so selectedImages and selectedUris change together on each
                        // check.
                        fragment.selectedImages.add(fragment.images.get(position));
                        Uri uri = handler.selection.fragment.images.get(position).uri;
                        handler.selection.fragment.selectedUris.add(uri);
                        Toast.makeText(handler.selection.fragment.getContext(), "Added Image at Position: " + position, Toast.LENGTH_SHORT).show();
                    } else {
                        int position = getAdapterPosition();
                        SavedImagesFragment.ActionModeCallback.SelectionListenerAdapter handler =
                                (SavedImagesFragment.ActionModeCallback.SelectionListenerAdapter) checkCallback;
                        SavedImagesFragment fragment = handler.selection.fragment;
                        // The entry is looked up the same way as on check, so unchecking a row
                        // targets the same entry and URI that checking it added.
                        fragment.selectedImages.remove(fragment.images.get(position));
                        Uri uri = handler.selection.fragment.images.get(position).uri;
                        handler.selection.fragment.selectedUris.remove(uri);
                        Toast.makeText(handler.selection.fragment.getContext(), "Removed Image at Position: " + position, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The adapter's flag is set first and is copied into the fragment's
                    // selectionMode after the action mode starts.
                    selectionMode= true;
                    int position = getAdapterPosition();
                    boolean inActionMode = selectionMode;
                    SavedImagesFragment.ItemClickHandler handler = (SavedImagesFragment.ItemClickHandler) clickCallback;
                    if (handler.fragment.interstitialAd.isAdLoaded()) {
                        handler.fragment.interstitialAd.show();
                    }
                    Toast.makeText(handler.fragment.getContext(), "LongClicked Image at Positon" + position, Toast.LENGTH_SHORT).show();
                    Activity activity = handler.fragment.getActivity();
                    activity.startActionMode(handler.fragment.actionModeCallback);
                    handler.fragment.selectionMode = inActionMode;
                    // Returning true consumes the long press, so the tap listener does not also
                    // open the popup.
                    return true;
                }
            });
        }
    }
}
