/*
 * Shows JPEG images from the status folder and the save folder in a three-column grid, with a
 * banner ad and an interstitial ad. onCreate builds the images list: status files come first and
 * saved files follow, each group sorted newest first. onCreateView binds that same list to
 * ImageAdapter. ActionModeCallback runs the contextual bar: each menu item opens a Yes/No dialog,
 * and the Yes listener deletes, shares or re-saves the entries in the shared selectedImages and
 * selectedUris lists, then clears both lists and finishes the mode.
 */
package app.statussaver.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.valritro.gbwhasapp.R;

import imaging.ImageLoader;
import imaging.config.ContextHolder;
import app.AppPaths;
import app.ImageRequestBuilder;
import app.adapters.ImageAdapter;
import app.media.model.BitmapEntry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public class SavedImagesFragment extends Fragment {
    public static final int defaultIndex = 0;
    public AdView bannerAd;
    public ImageAdapter adapter;
    public InterstitialAd interstitialAd;
    /**
     * Backing list for ImageAdapter, which receives this same instance, so entries removed by the
     * delete listener disappear from the grid once notifyDataSetChanged runs.
     */
    public ArrayList<BitmapEntry> images;

    
    /**
     * Checked entries; the delete and save listeners act only on those still present in images.
     */
    public ArrayList<BitmapEntry> selectedImages;

    /**
     * Reset to false in onDestroyActionMode, together with the adapter's own selection flag.
     */
    public boolean selectionMode = false;
    public RecyclerView recyclerView;
    /**
     * Built once per fragment; as an inner class it receives this fragment and reaches its lists
     * and adapter through it.
     */
    public final ActionMode.Callback actionModeCallback = new ActionModeCallback(this);
    /**
     * Passed whole as the stream extra when sharing; it is cleared alongside selectedImages.
     */
    public ArrayList<Uri> selectedUris = new ArrayList<>();

    
    /**
     * Used only through a cast to ImageAdapter.AdapterCallbacks in onDestroyActionMode, so it must
     * hold such an object before the action mode ends.
     */
    public SelectionHost selectionHost;
    /**
     * Scratch entry reassigned for every listed file, including files that are not JPEGs; only
     * .jpg entries reach images.
     */
    public BitmapEntry currentImage;

    /**
     * Rebuilt for each menu action, with the dialog's fields written straight into its P
     * parameters.
     */
    public AlertDialog.Builder dialogBuilder;

    public View rootView;


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        this.images = new ArrayList();
        this.selectedImages = new ArrayList();

        final Context context = getContext();

        new ContextHolder(null).context = context;

      final String statRoot = AppPaths.statusDirPath;
        // listFiles returns null when the folder is missing or cannot be read, which the null
        // check below covers as well as an empty folder.
        final File[] statFiles = new File(statRoot).listFiles();
        // An empty listing is skipped.
        if (statFiles != null && statFiles.length > 0) {
            // Newest first: files modified at 300, 100 and 200 are listed as 300, 200, 100.
            Arrays.sort(statFiles, new StatusNewestFirstComparator(this));
            for (final File file : statFiles) {
                currentImage = new BitmapEntry();
                // endsWith is case-sensitive, so only names ending in lowercase .jpg are kept;
                // .JPG, .png and video files are skipped.
                if (file.getPath().endsWith(".jpg")) {
                    currentImage.uri = Uri.fromFile(file);
                    // decodeFile returns null for a file it cannot decode, and the entry is still
                    // added with a null bitmap.
                    final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), new BitmapFactory.Options());
                    currentImage.bitmap = bitmap;
                    final String valueOf = String.valueOf(file);
                    this.images.add(currentImage);
                }
            }
        }
        final String saveRoot = AppPaths.saveDirPath;
        final File saveFolder = new File(saveRoot);
        // Creates the save folder up front so the listing below has a directory to read.
        if (!saveFolder.exists()) {
            saveFolder.mkdirs();
        }
        final File[] savedFiles = new File(saveRoot).listFiles();
        if (savedFiles != null && savedFiles.length > 0) {
            // This comparator orders by modification time, newest first.
            Arrays.sort(savedFiles, new SavedNewestFirstComparator(this));
            for (final File file2 : savedFiles) {
                currentImage = new BitmapEntry();
                if (file2.getPath().endsWith(".jpg")) {
                    currentImage.uri = Uri.fromFile(file2);
                    final Bitmap bitmap2 = BitmapFactory.decodeFile(file2.getAbsolutePath(), new BitmapFactory.Options());
                    currentImage.bitmap = bitmap2;
                    final String valueOf2 = String.valueOf(file2);
                    this.images.add(currentImage);
                    // Each saved JPEG is announced with the media-scanner broadcast so the
                    // device's media index picks it up; requireNonNull throws if the fragment has
                    // no activity at this point.
                    final Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file2));
                    Objects.requireNonNull(getActivity()).sendBroadcast(intent);

                }
            }

        }

        // Loading starts here. onCreateView shows the ad only if isAdLoaded() is already true when
        // the view is built.
        InterstitialAd interstitialAd = new InterstitialAd(requireContext(), getString(R.string.Interstitial_ad));        // Finally submit the ad request
        this.interstitialAd = interstitialAd;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());

    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container.
        this.rootView = layoutInflater.inflate(R.layout.image_fragment, viewGroup, false);
        // The banner is added to banner_container before it loads, so it fills that slot once an
        // ad arrives.
        bannerAd = new AdView(requireContext(),getString(R.string.Banner_ad),AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);        // Request an ad
        bannerAd.loadAd();
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerView);
        // Shares the images list by reference with the adapter; the fragment is passed in as well.
        this.adapter = new ImageAdapter(this.getContext(), this.images , this);
        // Three thumbnails per row.
        this.recyclerView.setLayoutManager(
                new GridLayoutManager(
                    this.getActivity(), 3
                )
        );
        this.recyclerView.setAdapter(this.adapter);

        this.adapter.notifyDataSetChanged();
        // The click callback is installed after the adapter is attached and holds this fragment.
        this.adapter.clickCallback = new ItemClickHandler(this);

        // Refers to the field set in onCreate; if the load has not finished by now, the
        // interstitial is never shown from here.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }

        return this.rootView;
    }

    /**
     * Declares no methods; its one field is only used after a cast to
     * ImageAdapter.AdapterCallbacks.
     */
    public interface SelectionHost {
    }

    /**
     * Serves both the click and the long click of the adapter's thumbnails.
     */
    public static class ItemClickHandler implements ImageAdapter.ImageClickCallback {
        public final SavedImagesFragment fragment;

        public ItemClickHandler(SavedImagesFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Contextual-bar callback. Creating the mode installs a check callback on the adapter; each
     * menu item opens a confirmation dialog whose Yes listener performs the action and finishes
     * the mode; destroying the mode resets all selection state.
     */
    public class ActionModeCallback implements ActionMode.Callback {

        public final SavedImagesFragment fragment;
        /**
         * The file most recently deleted by DeleteClickListener; null until a delete runs.
         */
        public File pendingFile;

        public ActionModeCallback(SavedImagesFragment imageFragment) {
            this.fragment = imageFragment;
            this.pendingFile = null;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflates the contextual menu, then hands the adapter a check callback and rebinds
            // every row so the grid reflects it.
            mode.getMenuInflater().inflate(R.menu.contextual_menu, menu);
            this.fragment.adapter.checkCallback = new
                    SelectionListenerAdapter(this);
            this.fragment.adapter.notifyDataSetChanged();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode arg0, Menu arg1) {
            // false reports that the menu was not changed.
            return false;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.delete:
                    // The count is taken when the dialog opens; with 3 entries selected the
                    // message reads "Delete 3 Images ?".
                    int quantity = fragment.selectedImages.size();
                    fragment.dialogBuilder = new
                            AlertDialog.Builder(Objects.requireNonNull(this.fragment.getContext()),
                            android.R.style.Theme_Material_Light_Dialog_Alert);
                    // Writes the builder's AlertParams directly, the same fields that setTitle,
                    // setIcon and setMessage fill.
                    fragment.dialogBuilder.P.mTitle = "Confirm delete";
                    fragment.dialogBuilder.P.mIconId = R.drawable.ic_delete_black;
                    fragment.dialogBuilder.P.mMessage = "Delete " + quantity + " Images ?";
                    fragment.dialogBuilder.P.mPositiveButtonText = "Yes";
                    fragment.dialogBuilder.P.mPositiveButtonListener = new DeleteClickListener(this, mode);

                    fragment.dialogBuilder.P.mNegativeButtonText =
                        "No";
                        // No only dismisses the dialog, so the selection and the action mode stay
                        // active.
                        fragment.dialogBuilder.P.mNegativeButtonListener = new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int
                                                which) {
                                            dialog.dismiss();
                                        }
                                    };
                    fragment.dialogBuilder.show();
                    return true;
                case R.id.share:
                    // Same dialog pattern as delete, with ShareClickListener as the Yes action.
                    int quantity2 = fragment.selectedImages.size();
                    fragment.dialogBuilder = new
                            AlertDialog.Builder(Objects.requireNonNull(this.fragment.getContext()),
                            android.R.style.Theme_Material_Light_Dialog_Alert);
                    fragment.dialogBuilder.P.mTitle ="Confirm Share";
                    fragment.dialogBuilder.P.mIconId = R.drawable.ic_share_black;
                    fragment.dialogBuilder.P.mMessage = "Share " + quantity2 + " Images ?";
                    fragment.dialogBuilder.P.mPositiveButtonText = "Yes";
                    fragment.dialogBuilder.P.mPositiveButtonListener = new ShareClickListener(this, mode);

                    fragment.dialogBuilder.P.mNegativeButtonText =
                            "No";
                    fragment.dialogBuilder.P.mNegativeButtonListener = new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int
                                                which) {
                                            dialog.dismiss();
                                        }
                                    };
                    fragment.dialogBuilder.show();

                    return true;


                case R.id.save:
                    // Same dialog pattern as delete, with SaveClickListener as the Yes action.
                    int quantity3 = fragment.selectedImages.size();
                    fragment.dialogBuilder = new
                            AlertDialog.Builder(Objects.requireNonNull(this.fragment.getContext()),
                            android.R.style.Theme_Material_Light_Dialog_Alert);
                    fragment.dialogBuilder.P.mTitle = "Confirm Save";
                    fragment.dialogBuilder.P.mIconId = R.drawable.ic_saved;
                    fragment.dialogBuilder.P.mMessage = "Save " + quantity3 + " Images ?";
                    fragment.dialogBuilder.P.mPositiveButtonText = "Yes";
                    fragment.dialogBuilder.P.mPositiveButtonListener = new SaveClickListener(this, mode);

                    fragment.dialogBuilder.P.mNegativeButtonText =
                            "No";
                    fragment.dialogBuilder.P.mNegativeButtonListener = new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int
                                                which) {
                                            dialog.dismiss();
                                        }
                                    };
                    fragment.dialogBuilder.show();

                    return true;
                // false lets any other item fall through to the default menu handling.
                default:
                    return false;

            }
        }

        /**
         * Runs whenever the mode ends, whether a Yes listener called finish or the user closed the
         * bar. It clears both selection lists and turns selection off on the fragment and on the
         * adapter reached through selectionHost, which must be set or that access throws. It then
         * rebinds the grid.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mode.finish();
            fragment.selectedImages.clear();
            fragment.selectedUris.clear();
            fragment.selectionMode = false;
            ((ImageAdapter.AdapterCallbacks) fragment.selectionHost).adapter.selectionMode = false;
            fragment.adapter.notifyDataSetChanged();
        }


        /**
         * Check callback installed when the action mode starts; it keeps the action-mode callback,
         * and through it the fragment.
         */
        public class SelectionListenerAdapter implements ImageAdapter.ImageCheckCallback {
            public final ActionModeCallback selection;

            public SelectionListenerAdapter(ActionModeCallback actionModeCallback) {
                this.selection = actionModeCallback;
            }
        }

        public class DeleteClickListener implements
                DialogInterface.OnClickListener {
            public final ActionModeCallback selection;
            public final ActionMode mode;

            public DeleteClickListener(ActionModeCallback actionModeCallback, ActionMode arg2) {
                this.selection = actionModeCallback;
                this.mode = arg2;
            }

            /**
             * Walks selectedImages while removing entries only from images, so the index stays
             * valid. With selected [A, B] and images [A, B, C], both files are deleted from disk
             * and images becomes [C].
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int position;
                for (int i = 0; i < selection.fragment.selectedImages.size(); i++) {
                    if (selection.fragment.images.contains(selection.fragment.selectedImages.get(i))) {
                        position = i;
                        // uri.getPath gives a usable file path here because every entry's URI was
                        // built with Uri.fromFile.
                        this.selection.pendingFile = new File(
                                selection.fragment.selectedImages.get(position).uri.getPath());
                        this.selection.pendingFile.delete();
                        this.selection.fragment.images.remove(this.selection.fragment.selectedImages.get(position));
                    }
                }
                // Clears the selection, rebinds the grid, then finishes the mode, which runs
                // onDestroyActionMode.
                selection.fragment.selectedUris.clear();
                selection.fragment.selectedImages.clear();
                this.selection.fragment.adapter.notifyDataSetChanged();
                this.mode.finish();
            }


        }

        public class ShareClickListener implements DialogInterface.OnClickListener {
            public final ActionModeCallback selection;
            public final ActionMode mode;

            public ShareClickListener(ActionModeCallback actionModeCallback, ActionMode arg2) {
                this.selection = actionModeCallback;
                this.mode = arg2;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                StrictMode.setVmPolicy(new
                        StrictMode.VmPolicy.Builder().build());
                Intent shareIntent = new Intent();
                // Sends every selected URI in a single multiple-item share with a wildcard type,
                // so any app that accepts streams can receive them.
                shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                shareIntent.setType("*/*");
                shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM",
                        selection.fragment.selectedUris);
                Objects.requireNonNull(selection.fragment.getActivity()).startActivity(shareIntent);
                // The selection is dropped once the share activity has been started.
                selection.fragment.selectedUris.clear();
                selection.fragment.selectedImages.clear();
                this.mode.finish();
            }
        }

        public class SaveClickListener implements DialogInterface.OnClickListener {
            public final ActionModeCallback selection;
            public final ActionMode mode;

            public SaveClickListener(ActionModeCallback actionModeCallback, ActionMode arg2) {
                this.selection = actionModeCallback;
                this.mode = arg2;
            }
            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (int i = 0; i < selection.fragment.selectedImages.size(); i++) {
                    if (selection.fragment.images.contains(selection.fragment.selectedImages.get(i))) {
                        Uri uri = selection.fragment.selectedImages.get(i).uri;
                        ImageRequestBuilder<Bitmap> bitmap =
                                ImageLoader.with(selection.fragment.getContext()).asBitmap();
                        bitmap.load(uri);
                        bitmap.into(new SaveImageTarget(this));
                    }
                }
                selection.fragment.selectedImages.clear();
                selection.fragment.selectedUris.clear();
                this.mode.finish();
            }

            /**
             * Load target that writes each decoded bitmap to a new JPEG in the save folder.
             */
            public class SaveImageTarget extends CustomTarget {
                public final SaveClickListener listener;

                public SaveImageTarget(SaveClickListener saveClickListener) {
                    this.listener = saveClickListener;
                }
                @SuppressWarnings("rawtypes")
                @Override
                public void c(Object resource, d.b.a.q.j.b_2 transition) {
                    Bitmap arg3 = (Bitmap) resource;
                    File sfile;
                    listener.selection.fragment.getClass();
                    // The save folder is checked again because it may have been removed since
                    // onCreate.
                    final File dir = new File(AppPaths.saveDirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    // The first 10 characters of a UUID string are eight hex digits, a hyphen and
                    // one more hex digit, giving a name such as statusSaver1b4e28ba-2.jpg.
                    final String str = "statusSaver" + UUID.randomUUID().toString().substring(0, 10) + ".jpg";

                    sfile = new File(dir, str);
                    Context actv = listener.selection.fragment.getContext();
                    // The scan intent is built before the write but is only sent after compress
                    // and flush succeed.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(sfile));

                    // Quality 100 is the top JPEG setting, and the stream is closed on every path.
                    // On FileNotFoundException or IOException the stack trace is printed and no
                    // scan broadcast is sent.
                    try (FileOutputStream out = new FileOutputStream(sfile)) {
                        arg3.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        Uri path = Uri.fromFile(sfile);
                        // Scanned once written, so the media store indexes the whole file.
                        Objects.requireNonNull(actv).sendBroadcast(intent);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void f(Drawable drawable) {

                }
            }
        }
    }

}
