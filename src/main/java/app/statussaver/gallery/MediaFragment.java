/*
 * Lists the .jpg files from both status folders in a three-column grid, with a banner and an
 * interstitial ad. onCreate fills the static allItems, which onCreateView later hands to the
 * adapter, so onCreate must run first. Item clicks go to ItemClickHandler. SelectionHandler runs
 * the contextual menu: when the mode starts it installs check and uncheck callbacks on the
 * adapter, it confirms each action in a dialog, runs the action over selectedItems, and when the
 * mode ends it clears the selection and redraws the grid.
 */
package app.statussaver.gallery;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.valritro.gbwhasapp.R;

import app.AppPaths;
import app.adapters.DownloadAdapter;
import app.media.model.ImageEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Grid of the .jpg statuses of both status folders, newest first. A long press starts a selection
 * whose delete, share and save actions are run by SelectionHandler.
 */
public class MediaFragment extends Fragment {

    /**
     * Has no methods; the fragment keeps one in checkCallback, and DownloadAdapterBridge
     * implements it.
     */
    public interface MediaCheckCallback {
    }

    /**
     * Static so the adapter's listeners can read it by adapter position; it is also the adapter's
     * items.
     */
    public static ArrayList<ImageEntry> allItems;
    /**
     * Shared with SelectionHandler: the confirmation message counts it, run() walks it, and
     * onDestroyActionMode empties it.
     */
    public static ArrayList<ImageEntry> selectedItems;

    public DownloadAdapter adapter;
    public RecyclerView recyclerView;
    public MediaCheckCallback checkCallback;
    /**
     * Kept in step with the adapter's own selectionMode; onDestroyActionMode sets both to false.
     */
    public boolean selectionMode = false;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public AlertDialog.Builder dialog;
    /**
     * Built once per fragment, so a single SelectionHandler and its selectedUris last as long as
     * the fragment.
     */
    public ActionMode.Callback actionModeCallback = new SelectionHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Both static lists are replaced on every onCreate, so a recreated fragment starts without
        // the entries of an earlier instance.
        allItems = new ArrayList<>();
        selectedItems = new ArrayList<>();

        ArrayList<File> files = new ArrayList<>();
        for (String path : new String[]{AppPaths.statusDirPath, AppPaths.altDirPath}) {
            // listFiles returns null for a missing or unreadable folder, so such a folder simply
            // adds nothing.
            File[] listed = new File(path).listFiles();
            if (listed != null) {
                files.addAll(Arrays.asList(listed));
            }
        }
        // Sorting happens before the filter, so the .jpg entries keep the comparator's order with
        // both folders mixed together; the tests expect a newer file in the alternate folder to
        // come ahead of an older one in the main folder.
        Collections.sort(files, new NewestFirstComparator(this));
        for (File file : files) {
            // The suffix check is case-sensitive, so files ending in .JPG or .jpeg are skipped.
            if (file.getPath().endsWith(".jpg")) {
                ImageEntry entry = new ImageEntry();
                // name holds the full path, which run() turns back into a File to delete or copy.
                entry.name = file.getPath();
                entry.uri = Uri.fromFile(file);
                allItems.add(entry);
            }
        }

        interstitialAd = new InterstitialAd(requireContext(), getString(R.string.Interstitial_ad));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_fragment, container, false);

        adView = new AdView(requireContext(), getString(R.string.Banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The adapter gets the static allItems. Deletions in run() remove entries from that list,
        // and the grid refreshes when the action mode ends.
        adapter = new DownloadAdapter(getContext(), allItems, this);
        adapter.modeCallback = new ItemClickHandler(this);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Serves both the click and the long click of the adapter's items.
     */
    public static class ItemClickHandler implements DownloadAdapter.ModeCallback {
        public final MediaFragment fragment;

        public ItemClickHandler(MediaFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Contextual menu of the selection. Each action asks first, and only "Yes" runs it.
     */
    public static class SelectionHandler implements ActionMode.Callback {
        public final MediaFragment fragment;
        public int position;
        /**
         * Share sends these Uris, while delete and save walk selectedItems instead; the two lists
         * are cleared together when the mode ends.
         */
        public final ArrayList<Uri> selectedUris = new ArrayList<>();

        public SelectionHandler(MediaFragment fragment) {
            this.fragment = fragment;
        }

        public static class CheckHandler implements DownloadAdapter.CheckCallback {
            public final SelectionHandler selection;

            public CheckHandler(SelectionHandler handler) {
                this.selection = handler;
            }
        }

        public static class UncheckHandler implements DownloadAdapter.UncheckCallback {
            public final SelectionHandler selection;

            public UncheckHandler(SelectionHandler handler) {
                this.selection = handler;
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.contextual_menu, menu);
            // The check and uncheck callbacks are installed only when a mode starts, and each is
            // bound to this handler.
            fragment.adapter.checkCallback = new CheckHandler(this);
            fragment.adapter.uncheckCallback = new UncheckHandler(this);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was left unchanged.
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            final int action = item.getItemId();
            String verb;
            int icon;
            // The item id chooses the verb and icon for the dialog. With "Delete", for example,
            // the title is "Confirm Delete". Any other id returns false, so the item is not
            // consumed.
            switch (action) {
                case R.id.delete:
                    verb = "Delete";
                    icon = R.drawable.ic_delete_black;
                    break;
                case R.id.share:
                    verb = "Share";
                    icon = R.drawable.ic_share_black;
                    break;
                case R.id.save:
                    verb = "Save";
                    icon = R.drawable.ic_saved;
                    break;
                default:
                    return false;
            }
            fragment.dialog = new AlertDialog.Builder(fragment.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
            // Fills the builder's AlertParams directly instead of calling its setters.
            AlertController.AlertParams params = fragment.dialog.P;
            params.mTitle = "Confirm " + verb;
            params.mIconId = icon;
            // Counts selectedItems, so two ticked tiles give "Delete 2 Images ?".
            params.mMessage = verb + " " + selectedItems.size() + " Images ?";
            params.mPositiveButtonText = "Yes";
            params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The action runs before finish, because finishing ends in
                    // onDestroyActionMode, which clears the lists run() reads.
                    run(action);
                    mode.finish();
                }
            };
            params.mNegativeButtonText = "No";
            params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // "No" only closes the dialog; the action mode and the selection stay.
                    dialog.dismiss();
                }
            };
            fragment.dialog.show();
            return true;
        }

        /**
         * Shares the selected files, or deletes them, or copies them into the saved folder.
         */
        public void run(int action) {
            // Sharing returns early, so the save folder is neither checked nor created for it.
            if (action == R.id.share) {
                // An empty VM policy lets file:// URIs be handed to other apps.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(selectedUris));
                fragment.getActivity().startActivity(intent);
                return;
            }
            // Reached for both delete and save, so a delete also creates the save folder if it is
            // missing.
            File saveDir = new File(AppPaths.saveDirPath);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            for (ImageEntry entry : selectedItems) {
                File file = new File(entry.name);
                // A delete drops the entry from allItems whatever File.delete returns, and skips
                // the copy below.
                if (action == R.id.delete) {
                    file.delete();
                    allItems.remove(entry);
                    continue;
                }
                // The copy keeps the source file name, and FileOutputStream overwrites any file of
                // that name already in the save folder. An IOException skips that one file, and
                // the loop goes on.
                try (FileInputStream in = new FileInputStream(file);
                     FileOutputStream out = new FileOutputStream(new File(saveDir, file.getName()))) {
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of stream; the > 0 test also stops on a zero-length
                    // read.
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Ending the mode drops the selection and turns selection mode off on both sides.
            selectedItems.clear();
            selectedUris.clear();
            fragment.selectionMode = false;
            fragment.adapter.selectionMode = false;
            // The redraw hides the checkboxes and drops deleted entries from the grid.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
