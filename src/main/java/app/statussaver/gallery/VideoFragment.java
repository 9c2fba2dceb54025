/*
 * Screen that lists status videos in a three-column grid with banner and interstitial ads.
 * onCreate rebuilds the static videoList from .mp4 files in two status folders, each sorted by its
 * own comparator, and asks the media scanner to index each file. onCreateView then binds that list
 * to a VideoAdapter. Selection state lives in the static selectedVideos and the instance
 * selectedUris, which VideoActionCallback and its dialog listeners read and clear.
 */
package app.statussaver.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.valritro.gbwhasapp.R;

import app.AppPaths;
import app.adapters.VideoAdapter;
import app.media.model.UriEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class VideoFragment extends Fragment {


    /**
     * Marker interface with no methods; actionListener is cast to MediaCallbackWrapper when action
     * mode ends.
     */
    public interface VideoActionListener {
    }

    /**
     * Serves both the click and the long click of the adapter's thumbnails.
     */
    public static class ItemClickHandler implements VideoAdapter.VideoClickCallback {
        public final VideoFragment fragment;

        public ItemClickHandler(VideoFragment fragment) {
            this.fragment = fragment;
        }
    }

    public VideoActionListener actionListener;

    /**
     * Static so the dialog listeners can reach it without a fragment reference. Each time onCreate
     * runs it is replaced with a new list, which drops entries from an earlier instance.
     */
    public static ArrayList<UriEntry> videoList;

    /**
     * Static for the same reason as videoList. It holds entries chosen during action mode and is
     * reset by onCreate and by every save, share, delete or end of the mode.
     */
    public static ArrayList<UriEntry> selectedVideos;

    public VideoAdapter videoAdapter;
    public RecyclerView recyclerView;

    /**
     * URIs of the current selection, passed as EXTRA_STREAM by the share listener and cleared by
     * each dialog action.
     */
    public ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Source path of the last video the save listener tried to copy.
     */
    public String savedPath = null;
    public AlertDialog.Builder dialog;
    public boolean isActionMode = false;
    public com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Created by the field initializer, so it exists before onCreate runs and already refers to
     * this fragment.
     */
    public ActionMode.Callback actionModeCallback = new VideoActionCallback(this);
    public AdView adView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Both lists are replaced, not cleared, so anything still holding an old list keeps the
        // old entries.
        videoList = new ArrayList<>();
        selectedVideos = new ArrayList<>();

        String path = AppPaths.statusDirPath;
        File videostatusdir = new File(path);
        if (!videostatusdir.exists()) {
            videostatusdir.mkdirs();
        }
        // listFiles returns null if the path is not a directory or cannot be read, and the null
        // check then skips the folder.
        File[] fileswhats = new File(path).listFiles();
        if (fileswhats != null) {
            if (fileswhats.length > 0) {
                // This sorts only within this folder; entries from the second folder are appended
                // after all of these.
                Arrays.sort(fileswhats, FileMaxTimeComparator.INSTANCE);
                for (int i = 0; i < fileswhats.length; i++) {
                    File file = fileswhats[i];
                    UriEntry statusFiles = new UriEntry();
                    String filepath = file.getPath();
                    // Only names ending in .mp4 are kept, matched case-sensitively, so .MP4 and
                    // other files are ignored. displayName holds the full path, not just the file
                    // name.
                    if (filepath.endsWith(".mp4")) {
                        statusFiles.uri = Uri.fromFile(file);
                        statusFiles.displayName = filepath;
                        videoList.add(statusFiles);
                        // Each kept file gets its own scan broadcast, so a folder with 20 videos
                        // sends 20 broadcasts.
                        Intent s = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        s.setData(Uri.fromFile(file));
                        getActivity().sendBroadcast(s);
                    }
                }
            }
        }
        // Second folder, handled the same way but with FileMaxTimeComparatorAlt.
        String pathalt = AppPaths.altDirPath;
        File videostatusdiralt = new File(pathalt);
        if (!videostatusdiralt.exists()) {
            videostatusdiralt.mkdirs();
        }
        File[] fileswhatsalt = new File(pathalt).listFiles();
        if (fileswhatsalt != null) {
            if (fileswhatsalt.length > 0) {
                Arrays.sort(fileswhatsalt, FileMaxTimeComparatorAlt.INSTANCE);

                for (int i = 0; i < fileswhatsalt.length; i++) {
                    File file = fileswhatsalt[i];
                    UriEntry statusFiles = new UriEntry();
                    String filepath = file.getPath();
                    if (filepath.endsWith(".mp4")) {
                        statusFiles.uri = Uri.fromFile(file);
                        statusFiles.displayName = filepath;
                        videoList.add(statusFiles);
                        Intent s = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        s.setData(Uri.fromFile(file));
                        getActivity().sendBroadcast(s);
                    }
                }
            }
        }


        // Loaded here so it may be ready by the time onCreateView runs.
        interstitialAd = new InterstitialAd(requireContext(), getString(R.string.Interstitial_ad));
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .build());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_fragment, container, false);

        adView = new AdView(requireContext(), getString(R.string.Banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // Requires onCreate to have run first, since videoList is filled there.
        videoAdapter = new VideoAdapter(getContext(), videoList, this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.notifyDataSetChanged();

        videoAdapter.clickCallback = new ItemClickHandler(this);


        // Shows the interstitial only if it finished loading after the request in onCreate;
        // otherwise it is not shown on this screen.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        return view;
    }

}
