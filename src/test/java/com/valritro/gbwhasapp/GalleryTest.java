/*
 * Drives the main activity's three pages end to end. Page 0 lists images, page 1 videos, and page
 * 2 saved and status images. Each test writes files with set times into the cleared folders,
 * launches the app, then clicks, long-presses, ticks checkboxes and confirms contextual actions.
 * It then checks the files on disk, the static lists and the state of the views.
 */
package com.valritro.gbwhasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.valritro.gbwhasapp.Activities.MainActivity;
import com.valritro.gbwhasapp.Activities.VideoStreamingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.AppPaths;
import app.media.model.BitmapEntry;
import app.statussaver.gallery.MediaFragment;
import app.statussaver.gallery.SavedImagesFragment;
import app.statussaver.gallery.VideoFragment;

/** The three tabs list their files, and a selection is deleted, shared or saved. */
public class GalleryTest extends AppTest {

    /**
     * Asserting VISIBLE first makes the test fail at the checkbox if selection mode did not show
     * it, instead of clicking a hidden box.
     */
    public static void check(RecyclerView grid, int position, int checkBoxId) {
        CheckBox box = (CheckBox) find(grid.getChildAt(position), checkBoxId);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
    }

    public static void confirm(MainActivity main, int action) {
        // Triggers the item on the window's current action mode, presses Yes on the newest dialog,
        // and idles the looper so posted work finishes before results are checked.
        actionMode(main).getMenu().performIdentifierAction(action, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger held on the view past the long-press timeout, then lifted. */
    public static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Waits the tap timeout plus the long-press timeout plus 100 ms, so the long-press check
        // the view posted fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imagesTabListsStatusImagesNewestFirstAndDeletesTheSelection() throws Exception {
        // older is a decodable JPEG in the main folder, while newer is one raw byte in the
        // alternate folder; only names and times decide the listing.
        File older = jpeg(AppPaths.statusDirPath, "older.jpg", 1_000_000L);
        File newer = write(AppPaths.altDirPath, "newer.jpg", new byte[]{2}, 2_000_000L);
        MainActivity main = launchMain();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) find(page(main, 0), R.id.recyclerView);
        // newer comes first even though it sits in the second folder, because the two folders are
        // merged by time.
        assertEquals(newer.getPath(), MediaFragment.allItems.get(0).name);
        assertTrue(grid.getHeight() > 0);
        assertEquals(2, grid.getChildCount());

        // On the images page a long press opens no popup and starts no activity; it only enters
        // selection mode.
        longPress(grid.getChildAt(0));
        assertNull(shadowOf(application).getLatestPopupWindow());
        assertNull(shadowOf(application).getNextStartedActivity());
        check(grid, 0, R.id.downloadCheckBox);
        check(grid, 1, R.id.downloadCheckBox);
        confirm(main, R.id.delete);
        assertFalse(older.exists() || newer.exists());
        // Both entries are gone from the grid once the mode ends.
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void videosTabPlaysSavesAndDeletesStatusVideos() throws Exception {
        write(AppPaths.statusDirPath, "first.mp4", new byte[]{1, 2, 3}, 0);
        write(AppPaths.statusDirPath, "second.mp4", new byte[]{4, 5}, 0);
        // Times rise in listing order, so the listing is oldest first.
        File[] listed = new File(AppPaths.statusDirPath).listFiles();
        for (int i = 0; i < listed.length; i++) {
            // Gives the first listed file 1,000,000 and the second 2,000,000, whatever order the
            // listing has.
            listed[i].setLastModified(1_000_000L * (i + 1));
        }
        // note.txt is the newest file but not a video, so the grid still holds two tiles.
        write(AppPaths.statusDirPath, "note.txt", new byte[]{6}, 3_000_000L);
        MainActivity main = launchMain();
        RecyclerView grid = (RecyclerView) find(page(main, 1), R.id.recyclerView);
        assertEquals(2, grid.getChildCount());

        // Clicking the first tile starts VideoStreamingActivity with a path under url_key. That
        // path must be videoList's first entry and newer than the second.
        find(grid.getChildAt(0), R.id.videoImageView).performClick();
        Intent play = shadowOf(application).getNextStartedActivity();
        assertEquals(VideoStreamingActivity.class.getName(), play.getComponent().getClassName());
        File first = new File(play.getStringExtra("url_key"));
        assertEquals(VideoFragment.videoList.get(0).uri.getPath(), first.getPath());
        assertTrue(first.lastModified() > new File(VideoFragment.videoList.get(1).uri.getPath()).lastModified());

        find(grid.getChildAt(0), R.id.videoImageView).performLongClick();
        check(grid, 0, R.id.videoCheckBox);
        // Saving copies one file with the same length and ends the mode, which hides the checkbox
        // again.
        confirm(main, R.id.save);
        File[] saved = new File(AppPaths.saveDirPath).listFiles();
        assertEquals(1, saved.length);
        assertEquals(first.length(), saved[0].length());
        assertEquals(View.GONE, find(grid.getChildAt(0), R.id.videoCheckBox).getVisibility());

        find(grid.getChildAt(0), R.id.videoImageView).performLongClick();
        check(grid, 0, R.id.videoCheckBox);
        // After the delete, one tile is left.
        confirm(main, R.id.delete);
        assertFalse(first.exists());
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void savedTabShowsStatusThenSavedImagesOpensThePopupAndSavesTheSelection() throws Exception {
        jpeg(AppPaths.statusDirPath, "status1.jpg", 1_000_000L);
        jpeg(AppPaths.statusDirPath, "status2.jpg", 2_000_000L);
        jpeg(AppPaths.saveDirPath, "saved1.jpg", 1_000_000L);
        jpeg(AppPaths.saveDirPath, "saved2.jpg", 2_000_000L);
        MainActivity main = launchMain();
        SavedImagesFragment saved = (SavedImagesFragment) main.pagerAdapter.fragments.get(2);
        RecyclerView grid = (RecyclerView) find(page(main, 2), R.id.recyclerView);
        // The four tiles are ordered with status files before saved ones: index 1 comes from the
        // status folder and index 2 from the save folder, even though the times match pairwise.
        assertEquals(4, grid.getChildCount());
        assertTrue(saved.images.get(1).uri.getPath().startsWith(AppPaths.statusDirPath));
        assertTrue(saved.images.get(2).uri.getPath().startsWith(AppPaths.saveDirPath));

        find(grid.getChildAt(0), R.id.imageView).performClick();
        // A plain click on an image of this page opens a popup window.
        assertTrue(shadowOf(application).getLatestPopupWindow().isShowing());

        find(grid.getChildAt(0), R.id.imageView).performLongClick();
        check(grid, 0, R.id.imageCheckBox);
        confirm(main, R.id.save);
        // The save folder held two files, so saving one tile makes three.
        assertEquals(3, new File(AppPaths.saveDirPath).listFiles().length);
        assertFalse(saved.selectionMode);

        find(grid.getChildAt(0), R.id.imageView).performLongClick();
        check(grid, 0, R.id.imageCheckBox);
        confirm(main, R.id.delete);
        // After the delete, no action mode is left and the checkbox is hidden again.
        assertNull(actionMode(main));
        assertEquals(View.GONE, find(grid.getChildAt(0), R.id.imageCheckBox).getVisibility());
    }

    @Test
    public void aFolderHoldingOneFileIsListedAndItsImageDecodes() throws Exception {
        File status = jpeg(AppPaths.statusDirPath, "status.jpg", 1_000_000L);
        jpeg(AppPaths.saveDirPath, "saved.jpg", 1_000_000L);
        write(AppPaths.altDirPath, "alt.mp4", new byte[]{1}, 1_000_000L);
        MainActivity main = launchMain();
        SavedImagesFragment saved = (SavedImagesFragment) main.pagerAdapter.fragments.get(2);
        // One status JPEG and one saved JPEG are listed, and each must decode to a bitmap.
        assertEquals(2, saved.images.size());
        for (BitmapEntry entry : saved.images) {
            assertNotNull(entry.bitmap);
        }
        // The single video in the alternate folder is counted.
        assertEquals(1, VideoFragment.videoList.size());

        status.delete();
        write(AppPaths.statusDirPath, "status.mp4", new byte[]{2}, 1_000_000L);
        launchMain();
        // After a relaunch with a video in the main folder too, both videos are listed.
        assertEquals(2, VideoFragment.videoList.size());
    }

    @Test
    public void aVideoWhoseFileIsGoneIsNotReportedSaved() throws Exception {
        write(AppPaths.statusDirPath, "first.mp4", new byte[]{1}, 1_000_000L);
        write(AppPaths.statusDirPath, "second.mp4", new byte[]{2}, 2_000_000L);
        MainActivity main = launchMain();
        RecyclerView grid = (RecyclerView) find(page(main, 1), R.id.recyclerView);
        find(grid.getChildAt(0), R.id.videoImageView).performLongClick();
        check(grid, 0, R.id.videoCheckBox);
        // The source is deleted after ticking but before confirming, so the copy fails: a "Video
        // Not Saved" toast appears and the save folder stays empty.
        new File(VideoFragment.videoList.get(0).uri.getPath()).delete();
        confirm(main, R.id.save);
        assertEquals("Video Not Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(AppPaths.saveDirPath).listFiles().length);
    }
}
