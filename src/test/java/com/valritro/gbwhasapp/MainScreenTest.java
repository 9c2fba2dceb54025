/*
 * Drives MainActivity under Robolectric through its storage-permission prompt, tabs and drawer,
 * rate dialog, options menu, status-file watcher service and pager insets, and checks each result
 * through Robolectric shadows. Two helpers here serve the tests: idle runs the main looper's
 * queued tasks so the effects of clicks and file events are in place before the next assertion,
 * and child finds a button or image button inside a view tree without a resource id. The
 * application field, launchMain, page and delete come from the AppTest base class.
 */
package com.valritro.gbwhasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.os.FileObserver;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.ImageButton;

import com.valritro.gbwhasapp.Activities.MainActivity;
import com.valritro.gbwhasapp.Helpers.MediaListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.AppPaths;

/** The storage gate, main screen, rate prompt, options menu, watcher and insets. */
public class MainScreenTest extends AppTest {
    /**
     * The two storage permissions; the first test sets the rationale flag on each and passes this
     * array back as the requested set, so the grant results line up with it by index.
     */
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Runs every task queued on the main looper, so work posted by a click or a file event has
     * happened before the test looks at its result.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root that is of the type and, for a Button, has the text. */
    public static <T extends View> T child(View root, Class<T> type, String text) {
        // Depth-first and pre-order: the root is checked before its children, so the outermost
        // match wins. The text check casts to Button, so a non-null text only works when type is
        // Button or a subclass; with null text, any view of the type matches, which the toolbar's
        // ImageButton lookup relies on.
        if (type.isInstance(root) && (text == null || ((Button) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are searched in index order, and the first subtree that holds a match
                // ends the search.
                T found = child(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the tree matches; callers click the result directly, so a miss
        // surfaces as a NullPointerException.
        return null;
    }

    @Test
    public void storageGateAsksWithARationaleAndActsOnTheResult() {
        // With the rationale flag set, the activity shows an explanation dialog first, and that
        // dialog's positive button leads to the actual request with code 230.
        for (String permission : STORAGE) {
            shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // The save folder is removed, so the isDirectory check below shows that the prompt flow
        // creates it again.
        delete(new File(AppPaths.saveDirPath));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No pager adapter exists while the permission is pending; the pages are only built after
        // a grant.
        assertNull(main.pagerAdapter);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(230, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(new File(AppPaths.saveDirPath).isDirectory());
        // Both results are 0 (granted), so the activity builds its three pages.
        main.onRequestPermissionsResult(230, STORAGE, new int[]{0, 0});
        assertEquals(3, main.viewPager.getChildCount());

        // Without a rationale, the request goes out straight away during setup and no dialog is
        // needed first.
        for (String permission : STORAGE) {
            shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(230, shadowOf(denied).getLastRequestedPermission().requestCode);
        // One denial (-1) out of two is enough to finish the activity, and so is an empty result,
        // which Android delivers when a request is cancelled.
        denied.onRequestPermissionsResult(230, STORAGE, new int[]{0, -1});
        assertTrue(denied.isFinishing());
        MainActivity cancelled = Robolectric.buildActivity(MainActivity.class).setup().get();
        cancelled.onRequestPermissionsResult(230, new String[0], new int[0]);
        assertTrue(cancelled.isFinishing());
        // Pressing back while the request is still unanswered also closes the screen.
        MainActivity waiting = Robolectric.buildActivity(MainActivity.class).setup().get();
        waiting.onBackPressed();
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void mainScreenHasIconTabsOverThePagerADrawerToggleAndBack() {
        MainActivity main = launchMain();
        assertNotNull(main.getActionBar());
        // Tab order is fixed at images, videos, saved, and each tab must carry the icon at the
        // same index of tabIcons.
        String[] titles = {"Images", "Videos", "Saved"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], main.tabLayout.getTabAt(i).getText().toString());
            assertEquals(main.tabIcons[i], main.tabLayout.getTabAt(i).icon);
        }
        // Selecting the third tab must show page 2 and hide page 0.
        main.tabLayout.getTabAt(2).performClick();
        assertEquals(View.VISIBLE, page(main, 2).getVisibility());
        assertEquals(View.GONE, page(main, 0).getVisibility());

        // The first ImageButton found in the toolbar is its navigation button, which the drawer
        // toggle wires to open the start drawer.
        child(main.toolbar, ImageButton.class, null).performClick();
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        // Back first closes an open drawer without leaving, and only a second press finishes the
        // activity.
        main.onBackPressed();
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratePromptComesOnTheSecondLaunchAndEachButtonActs() {
        // This is the rate library's preferences file; the test edits its keys directly to bring
        // the prompt back between launches.
        SharedPreferences prefs = application.getSharedPreferences("android_rate_pref_file", 0);
        launchMain();
        // No prompt on the first launch; the second launch shows it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launchMain();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button stores a positive remind interval, so the next launch shows no new
        // dialog and the latest dialog is still the same object.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(prefs.getLong("android_rate_remind_interval", 0) > 0);
        launchMain();
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());

        // Zeroing the interval lets the prompt come back on the next launch.
        prefs.edit().putLong("android_rate_remind_interval", 0).apply();
        launchMain();
        // The positive button opens the store page for this package and turns the agree-to-show
        // flag off.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.valritro.gbwhasapp", shadowOf(application).getNextStartedActivity().getDataString());
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));

        // Resetting the flag brings the prompt back; the negative button turns the flag off as
        // well, so the launch that follows adds no dialog.
        prefs.edit().putBoolean("android_rate_is_agree_show_dialog", true).apply();
        launchMain();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        launchMain();
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        // By this point, exactly three entries are expected under MainActivity's class name as the
        // log tag.
        assertEquals(3, ShadowLog.getLogsForTag(MainActivity.class.getName()).size());
    }

    @Test
    public void optionsMenuSharesTheAppAndTheHowToDialogOpensTheMessenger() {
        MainActivity main = launchMain();
        shadowOf(main).clickMenuItem(R.id.share);
        Intent share = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        // With no messenger package installed, the dialog's open button shows a toast and still
        // dismisses the dialog.
        shadowOf(main).clickMenuItem(R.id.howTo);
        Dialog howTo = ShadowDialog.getLatestDialog();
        child(howTo.getWindow().getDecorView(), Button.class, "OPEN WHATSAPP").performClick();
        assertEquals("WhatsApp Is Not Installed In Your Phone", ShadowToast.getTextOfLatestToast());
        assertFalse(howTo.isShowing());

        // A launcher activity is registered for com.whatsapp so that a launch intent for that
        // package resolves, and the same button then starts it.
        ComponentName messenger = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(messenger);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(messenger, launcher);
        shadowOf(main).clickMenuItem(R.id.howTo);
        child(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "OPEN WHATSAPP").performClick();
        assertEquals("com.whatsapp", shadowOf(application).getNextStartedActivity().getComponent().getPackageName());

        shadowOf(main).clickMenuItem(R.id.howTo);
        howTo = ShadowDialog.getLatestDialog();
        // The other button only dismisses the dialog.
        child(howTo.getWindow().getDecorView(), Button.class, "GOT IT").performClick();
        assertFalse(howTo.isShowing());
    }

    @Test
    public void statusWatcherPostsOneNewStatusNotification() {
        MainActivity main = launchMain();
        // Launching the main screen starts the watcher service and creates its notification
        // channel.
        assertEquals(MediaListenerService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        NotificationManager manager = application.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("CHANNEL_ONE"));

        // Creating the service sets the static fileObserver, and the events below are fed into it
        // directly.
        Robolectric.buildService(MediaListenerService.class).create();
        // A delete event must post no notification.
        MediaListenerService.fileObserver.onEvent(FileObserver.DELETE, "gone.jpg");
        idle();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // A write-close and a create each count as a new file, yet only one notification (id 1)
        // exists afterwards, so the second replaces the first; the toast names the latest file.
        MediaListenerService.fileObserver.onEvent(FileObserver.CLOSE_WRITE, "a.jpg");
        MediaListenerService.fileObserver.onEvent(FileObserver.CREATE, "b.mp4");
        idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(null, 1);
        assertEquals("New WhatsApp Status", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("CHANNEL_ONE", notification.getChannelId());
        assertEquals("b.mp4 New Status Added!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagerHandsWindowInsetsToItsPages() {
        MainActivity main = launchMain();
        // Page 1 rewrites whatever insets it receives, so getting that page's result back from the
        // pager's dispatch shows the pager passes insets on to its pages instead of consuming
        // them.
        page(main, 1).setOnApplyWindowInsetsListener((view, insets) ->
                new WindowInsets.Builder(insets).setSystemWindowInsets(Insets.of(0, 20, 30, 5)).build());
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();
        WindowInsets result = main.viewPager.dispatchApplyWindowInsets(insets);
        assertEquals(Insets.of(0, 20, 30, 5), result.getSystemWindowInsets());
    }
}
