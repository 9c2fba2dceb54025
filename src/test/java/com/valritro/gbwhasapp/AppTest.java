/*
 * Serves as the base for the Robolectric tests. Before each test it clears a static field, makes
 * invalid image bytes decode to null, and empties then recreates the two status folders and the
 * save folder, so the app sees only the files a test writes. Helpers write files with chosen
 * modification times, launch the main activity with storage permissions, and reach the window's
 * action mode, a pager page or a view.
 */
package com.valritro.gbwhasapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

import com.valritro.gbwhasapp.Activities.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import app.AppPaths;

/** Shared set-up: empty folders, no rate-prompt singleton left from another test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public Application application;

    @Before
    public void resetState() {
        application = RuntimeEnvironment.getApplication();
        // Reset before every test so a value left by an earlier test does not carry over.
        e.a.a.a.g = null;
        // As on a device, a file that is not an image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        for (String path : new String[]{AppPaths.statusDirPath, AppPaths.altDirPath, AppPaths.saveDirPath}) {
            // Deleting and then calling mkdirs leaves each folder present but empty.
            delete(new File(path));
            new File(path).mkdirs();
        }
    }

    /**
     * Works depth first: children go before their folder, because a non-empty directory cannot be
     * deleted. listFiles is null for a plain file, which ends the recursion.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static File write(String dir, String name, byte[] data, long modified) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        // The time is set after writing, because writing would update it; the newest-first
        // assertions depend on these times.
        file.setLastModified(modified);
        return file;
    }

    /** A real JPEG file, so that it decodes. */
    public static File jpeg(String dir, String name, long modified) throws IOException {
        File file = new File(dir, name);
        // Writes an 8x6 black RGB image through ImageIO, so decoders get real JPEG data, unlike
        // the raw bytes from write.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", file);
        file.setLastModified(modified);
        return file;
    }

    public MainActivity launchMain() {
        // Both storage permissions are granted before the activity is built.
        shadowOf(application).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The action mode the window started for a long press. */
    public static ActionMode actionMode(MainActivity activity) {
        // Reads a hidden field of the decor view by reflection; it is null when no mode is active.
        return ReflectionHelpers.getField(activity.getWindow().getDecorView(), "mPrimaryActionMode");
    }

    public static ViewGroup page(MainActivity activity, int position) {
        return (ViewGroup) activity.viewPager.getChildAt(position);
    }

    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}
