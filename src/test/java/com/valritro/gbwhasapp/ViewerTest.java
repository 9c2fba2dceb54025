/*
 * Tests the photo popup and the video player screen against status files written with the base
 * class's jpeg and write helpers, clicking each button and checking the started intent, the toast,
 * the save folder or the player state. The sent helper unwraps a chooser, so share actions are
 * checked on the inner intent. The wallpaper check reads WallpaperShadow's static field, which
 * that shadow fills when a bitmap is set.
 */
package com.valritro.gbwhasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import com.valritro.gbwhasapp.Activities.VideoStreamingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.AppPaths;
import app.statussaver.gallery.PhotoPopup;

/** The photo popup and the video screen with their buttons. */
public class ViewerTest extends AppTest {

    /**
     * Takes the last started activity, which for the share buttons is a chooser, and returns the
     * intent stored in its EXTRA_INTENT; if nothing was started, getNextStartedActivity gives null
     * and this throws a NullPointerException.
     */
    public Intent sent() {
        return shadowOf(application).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void photoPopupShowsTheImageAndSharesSetsTheWallpaperAndDownloads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File image = jpeg(AppPaths.statusDirPath, "photo.jpg", 1_000L);
        new PhotoPopup(activity, Uri.fromFile(image), null);
        // The constructor shows the popup itself, so the test reaches it through the application's
        // latest popup window.
        PhotoPopup popup = (PhotoPopup) shadowOf(application).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(View.GONE, popup.progressBar.getVisibility());
        assertEquals(8, ((BitmapDrawable) popup.imageView.getDrawable()).getBitmap().getWidth());
        assertTrue(popup.hostView.getBackground() instanceof BitmapDrawable);

        find(popup.contentView, R.id.shareWallpaper).performClick();
        Intent share = sent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream must point at a file that really exists on disk.
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).exists());
        find(popup.contentView, R.id.shareWhatsApp).performClick();
        assertEquals("com.whatsapp", sent().getPackage());

        find(popup.contentView, R.id.setWallpaper).performClick();
        // WallpaperShadow keeps the bitmap passed to setBitmap, so its width shows which image was
        // set.
        assertEquals(8, WallpaperShadow.wallpaper.getWidth());
        assertEquals("Wallpaper Set Succefully", ShadowToast.getTextOfLatestToast());

        find(popup.contentView, R.id.downloadWallpaper).performClick();
        assertEquals(Intent.ACTION_EDIT, sent().getAction());
        // Download writes exactly one file into the save folder and starts an edit intent.
        assertEquals(1, new File(AppPaths.saveDirPath).listFiles().length);

        find(popup.contentView, R.id.ib_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void photoPopupGreysTheSpinnerWhenTheImageCannotLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The file does not exist, so the load fails, and the spinner must turn light grey and
        // stop being indeterminate.
        new PhotoPopup(activity, Uri.fromFile(new File(AppPaths.statusDirPath, "missing.jpg")), null);
        PhotoPopup popup = (PhotoPopup) shadowOf(application).getLatestPopupWindow();
        assertEquals(Color.LTGRAY, ((ColorDrawable) popup.progressBar.getBackground()).getColor());
        assertFalse(popup.progressBar.isIndeterminate());
    }

    @Test
    public void videoScreenPlaysTheFileAndSavesSharesClosesAndGoesBack() throws Exception {
        File video = write(AppPaths.statusDirPath, "clip.mp4", new byte[]{1, 2, 3, 4}, 1_000L);
        // The screen reads the file path from the url_key extra.
        Intent intent = new Intent(application, VideoStreamingActivity.class).putExtra("url_key", video.getPath());
        ActivityController<VideoStreamingActivity> controller = Robolectric.buildActivity(VideoStreamingActivity.class, intent).setup();
        VideoStreamingActivity screen = controller.get();
        assertEquals(screen.player, screen.playerView.player);
        // The player must have been given the file's path and be set to play when ready.
        assertEquals(video.getPath(), screen.player.source.uri.getPath());
        assertTrue(screen.player.b.playWhenReady);

        screen.saveButton.performClick();
        File[] saved = new File(AppPaths.saveDirPath).listFiles();
        assertEquals(4, saved[0].length());
        screen.shareButton.performClick();
        Intent share = sent();
        assertEquals("video/*", share.getType());
        assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));
        screen.whatsappButton.performClick();
        assertEquals("com.whatsapp", sent().getPackage());
        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
        // Destroying the activity must release the player.
        controller.destroy();
        assertTrue(screen.player.released);

        // A fresh screen built from the same intent finishes on back.
        VideoStreamingActivity again = Robolectric.buildActivity(VideoStreamingActivity.class, intent).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void videoScreenReportsASaveWhoseFileIsGone() {
        String gone = new File(AppPaths.statusDirPath, "gone.mp4").getPath();
        Intent intent = new Intent(application, VideoStreamingActivity.class).putExtra("url_key", gone);
        // The path names no file, so save must show a failure toast and leave the save folder
        // empty.
        Robolectric.buildActivity(VideoStreamingActivity.class, intent).setup().get().saveButton.performClick();
        assertEquals("Video File Save Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(AppPaths.saveDirPath).listFiles().length);
    }
}
