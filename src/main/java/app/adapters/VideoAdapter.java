/*
 * Shows videos as thumbnails loaded from each entry's file path and links item gestures to the
 * host VideoFragment. A tap starts VideoStreamingActivity with the video's path. A long press
 * turns on selection mode, starts the fragment's action mode and rebinds all rows so the
 * checkboxes appear. Checkbox taps add or remove entries in the static
 * VideoFragment.selectedVideos and in the fragment's selectedUris. The listeners index the static
 * VideoFragment.videoList by adapter position, and each bind points the fragment's actionListener
 * back at this adapter.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valritro.gbwhasapp.Activities.VideoStreamingActivity;
import com.valritro.gbwhasapp.R;

import app.ImageRequestBuilder;
import app.statussaver.gallery.SelectionListener;
import app.statussaver.gallery.VideoFragment;
import app.media.model.UriEntry;

import imaging.ImageLoader;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter
{
	public Context context;
	/**
	 * clickCallback must hold a VideoFragment.ItemClickHandler and serves both click and long
	 * click. checkCallback must hold a SelectionListener and serves both check and uncheck.
	 */
	public VideoClickCallback clickCallback;
	public VideoCheckCallback checkCallback;

	public VideoFragment host;
	/**
	 * Read only when binding: false hides and clears each checkbox, and true shows it, checked if
	 * the entry is in selectedVideos.
	 */
	public boolean selectionMode;

	public ArrayList<UriEntry> items;
	/**
	 * Overwritten on every bind, so after a layout pass it holds the last entry bound.
	 */
	public UriEntry currentItem;

	public interface VideoCheckCallback{}
	public interface VideoClickCallback{}

	public VideoAdapter(Context c, ArrayList<UriEntry> items, VideoFragment host){
		context = c;
		this.items = items;
		this.host = host;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View v= LayoutInflater.from(context).inflate(R.layout.item_video, viewGroup, false);
		return new VideoViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		VideoViewHolder holder = (VideoViewHolder) viewHolder;
		int position = i;
		currentItem= items.get(position);
		// The thumbnail source is the path part of the entry's URI, passed to the loader as a
		// string and scaled to a tenth.
		String thumbnail= currentItem.uri.getPath();

		ImageRequestBuilder<Bitmap> requestBuilder = ImageLoader.with(context).asBitmap();
		requestBuilder.load(thumbnail);
		requestBuilder.thumbnail(0.1F);
		requestBuilder.into(holder.thumbnail);

		// Each bind installs a new wrapper around this adapter. The long-press listener casts
		// actionListener back to MediaCallbackWrapper, so some row must be bound before a long
		// press.
		host.actionListener = new MediaCallbackWrapper(this);

		if(!selectionMode){
			holder.checkBox.setVisibility(View.GONE);
			holder.checkBox.setChecked(false);
		}else {
			holder.checkBox.setVisibility(View.VISIBLE);
			// A recycled holder shows whether the item it now holds is selected.
			holder.checkBox.setChecked(VideoFragment.selectedVideos.contains(currentItem));
		}

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class VideoViewHolder extends RecyclerView.ViewHolder {

		public ImageView thumbnail;
		public CheckBox checkBox;

		public VideoViewHolder(View itemView) {
			super(itemView);

			thumbnail= itemView.findViewById(R.id.videoImageView);
			checkBox= itemView.findViewById(R.id.videoCheckBox);

            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // the click callback is the host fragment's item click handler
                    VideoFragment.ItemClickHandler handler = (VideoFragment.ItemClickHandler) clickCallback;
                    if (handler.fragment.interstitialAd.isAdLoaded()) {
                        handler.fragment.interstitialAd.show();
                    }
                    Intent intent = new Intent(handler.fragment.getContext(), VideoStreamingActivity.class);
                    // The path comes from the static VideoFragment.videoList at the adapter position,
                    // so that list must keep the same order as items.
                    intent.putExtra("url_key", VideoFragment.videoList.get(position).displayName);
                    handler.fragment.startActivity(intent);
                }
            });

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CheckBox toggles before onClick runs, so isChecked is the new state:
                    // checked adds the videoList entry and its URI, unchecked removes them.
                    if(checkBox.isChecked()) {
                        int position = getAdapterPosition();
                        SelectionListener handler = (SelectionListener) checkCallback;
                        VideoFragment.selectedVideos.add(VideoFragment.videoList.get(position));
                        Uri uri = VideoFragment.videoList.get(position).uri;
                        // The URI list belongs to the fragment reached through the listener's
                        // callback, while the entry list is the static selectedVideos.
                        handler.callback.fragment.selectedUris.add(uri);
                        Toast.makeText(handler.callback.fragment.getContext(), "Added Video at Position: " + position, Toast.LENGTH_SHORT).show();
                    } else {
                        int position = getAdapterPosition();
                        SelectionListener handler = (SelectionListener) checkCallback;
                        VideoFragment.selectedVideos.remove(VideoFragment.videoList.get(position));
                        Uri uri = VideoFragment.videoList.get(position).uri;
                        handler.callback.fragment.selectedUris.remove(uri);
                        Toast.makeText(handler.callback.fragment.getContext(), "Removed Video at Position: " + position, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The chained assignment sets both the adapter's selectionMode and
                    // inActionMode to true in one step.
                    boolean inActionMode= selectionMode = true;
                    int position = getAdapterPosition();
                    VideoFragment.ItemClickHandler handler = (VideoFragment.ItemClickHandler) clickCallback;
                    if (handler.fragment.interstitialAd.isAdLoaded()) {
                        handler.fragment.interstitialAd.show();
                    }
                    handler.fragment.getActivity().startActionMode(handler.fragment.actionModeCallback);
                    VideoFragment fragment = handler.fragment;
                    // The fragment's isActionMode is set before it is copied back into the adapter
                    // through the wrapper, so both end up true.
                    fragment.isActionMode = inActionMode;
                    Toast.makeText(fragment.getContext(), "LongClicked Media file at Positon" + position, Toast.LENGTH_SHORT).show();
                    VideoFragment host = handler.fragment;
                    ((MediaCallbackWrapper) host.actionListener).adapter.selectionMode = host.isActionMode;
                    // Rebinding every row makes onBindViewHolder show the checkboxes now that
                    // selectionMode is true.
                    host.videoAdapter.notifyDataSetChanged();
                    // Returning true consumes the long press, so the tap listener does not also
                    // start playback.
                    return true;
                }
            });

		}
	}
}
