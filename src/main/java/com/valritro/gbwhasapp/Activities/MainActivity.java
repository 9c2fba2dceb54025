/*
 * Hosts three media tabs in a ViewPager with a navigation drawer, once storage access is settled.
 * onCreate either sets up at once, shows a rationale dialog, or requests both storage permissions
 * with code 230. The result of that request arrives in onRequestPermissionsResult, which either
 * runs setupTabsAndDrawer or finishes the activity. setupTabsAndDrawer builds the tabs and drawer
 * toggle, updates the e.a.a.a launch records in android_rate_pref_file and may show a dialog from
 * them, starts MediaListenerService and loads the interstitial that onBackPressed shows. The
 * options menu shares a text link or opens a how-to dialog.
 */
package com.valritro.gbwhasapp.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.valritro.gbwhasapp.Helpers.MediaListenerService;
import com.valritro.gbwhasapp.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.adapters.TabPagerAdapter;
import app.listeners.DismissDialogListener;
import app.listeners.OpenWhatsAppListener;
import app.listeners.PermissionDialogListener;
import app.listeners.PositionLogListener;
import app.statussaver.gallery.MediaFragment;
import app.statussaver.gallery.SavedImagesFragment;
import app.statussaver.gallery.VideoFragment;

import d.c.a.g;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created anew on each setupTabsAndDrawer call. Its fragments and titles lists are filled in
     * step, so index i of each list describes the same tab.
     */
    public TabPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public DrawerLayout drawerLayout;
    public int[]  tabIcons = {
            R.drawable.ic_image,
            R.drawable.ic_video,
            R.drawable.ic_saved
    };
    /**
     * Loaded with a config that has no listener attached. It is only ever shown from
     * onBackPressed.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // The same edge, START, is used to test the drawer and to close it. A back press with the
        // drawer open only closes the drawer.
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            // The ad is made only once the tabs are set up, which waits on storage access.
            if (interstitialAd != null) {
                interstitialAd.show();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_main);
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        // lacksStoragePermissions is true only when neither permission is granted. So setup runs
        // here as soon as either one is held, for example read granted and write denied.
        if (!lacksStoragePermissions() || !lacksStoragePermissions()) {
            setupTabsAndDrawer();
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            // The rationale dialog is used only on API 23 and later, and only when a rationale is
            // wanted for both permissions. Otherwise both permissions are requested directly
            // below.
            if ((Build.VERSION.SDK_INT >= 23 ? shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") : false) && (Build.VERSION.SDK_INT >= 23 ? shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE") : false)) {
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder2 = new androidx.appcompat.app.AlertDialog.Builder(this);
                // The dialog is configured by writing its AlertParams fields directly. It gets
                // cancelable, a title, a message, and a positive button whose
                // PermissionDialogListener receives this activity.
                alertDialogBuilder2.P.mCancelable = true;
                String string = getString(R.string.permission_necessary);
                AlertController.AlertParams alertController = alertDialogBuilder2.P;
                alertController.mTitle = string;
                alertController.mMessage = alertController.mContext.getText(R.string.storage_permission_is_encessary_to_wrote_event);
                PermissionDialogListener permissionDialogListener = new PermissionDialogListener(this);
                AlertController.AlertParams alertController2 = alertDialogBuilder2.P;
                alertController2.mPositiveButtonText = alertController2.mContext.getText(android.R.string.yes);
                alertDialogBuilder2.P.mPositiveButtonListener = permissionDialogListener;
                androidx.appcompat.app.AlertDialog permissionDialog = alertDialogBuilder2.create();
                permissionDialog.show();
                Log.e("", "permission denied, show dialog");
                Toast.makeText(MainActivity.this, "No Permission Granted and Directories Created", 1).show();
                // Returning here skips both the permission request and setup. The toast duration 1
                // is Toast.LENGTH_LONG.
                return;
            }
            // Request code 230 must match the check in onRequestPermissionsResult. Otherwise the
            // result goes to super and setup never runs.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 230);
        } else {
            setupTabsAndDrawer();
        }
    }

    /**
     * Tabs are added in the order Images, Videos, Saved. The icon indices in tabIcons and the
     * tabLayout.getTabAt calls at the end rely on this order.
     */
    public final void setupTabsAndDrawer() {
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        MediaFragment mediaFragment = new MediaFragment();
        tabPagerAdapter.fragments.add(mediaFragment);
        tabPagerAdapter.titles.add("Images");
        TabPagerAdapter tabPagerAdapter2 = this.pagerAdapter;
        VideoFragment videoFragment = new VideoFragment();
        tabPagerAdapter2.fragments.add(videoFragment);
        tabPagerAdapter2.titles.add("Videos");
        TabPagerAdapter tabPagerAdapter3 = this.pagerAdapter;
        SavedImagesFragment savedImagesFragment = new SavedImagesFragment();
        tabPagerAdapter3.fragments.add(savedImagesFragment);
        tabPagerAdapter3.titles.add("Saved");
        this.viewPager.setAdapter(this.pagerAdapter);
        getDelegate().setSupportActionBar(this.toolbar);
        // The toggle is registered on the drawer and then synced by hand. Its arrow position is
        // set to 1 when the START drawer is open and 0 when closed, and the matching content
        // description is chosen.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The listener list can be null here, so it is created on first use before the toggle is
        // added.
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(actionBarDrawerToggle);
        actionBarDrawerToggle.setPosition(actionBarDrawerToggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? 1.0f : 0.0f);
        DrawerArrowDrawable drawerArrow = actionBarDrawerToggle.mSlider;
        int descriptionRes = actionBarDrawerToggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? actionBarDrawerToggle.mCloseDrawerContentDescRes : actionBarDrawerToggle.mOpenDrawerContentDescRes;
        // The flag mWarnedForDisplayHomeAsUp lets this warning print at most once per toggle.
        if (!actionBarDrawerToggle.mWarnedForDisplayHomeAsUp && !actionBarDrawerToggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.mWarnedForDisplayHomeAsUp = true;
        }
        actionBarDrawerToggle.mActivityImpl.setActionBarUpIndicator(drawerArrow, descriptionRes);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // Double-checked creation under the class lock yields one shared e.a.a.a.g instance. The
        // fields set below are still rewritten on every setup call.
        if (e.a.a.a.g == null) {
            synchronized (e.a.a.a.class) {
                if (e.a.a.a.g == null) {
                    e.a.a.a.g = new e.a.a.a(this);
                }
            }
        }
        e.a.a.a rateManager = e.a.a.a.g;
        // These values feed the show check below. d is the launch-count threshold (2), c is passed
        // to e.a.a.a.a with the install date, and e is passed with the remind interval.
        rateManager.c = 0;
        rateManager.d = 2;
        rateManager.e = 2;
        e.a.a.e_2 rateConfig = rateManager.b;
        rateConfig.a = true;
        rateManager.f = false;
        //Subscribe optional listener to notify when the user clicks on any of the buttons
        PositionLogListener positionLogListener = new PositionLogListener(this);
        // Only a WeakReference is stored, so the listener read back later can be null, either
        // because the reference is null or because the object was collected.
        rateConfig.b =  new WeakReference<e.a.a.f>(positionLogListener);
        boolean isFirstLaunch = true;
        // A stored install date of 0 means none has been saved yet. The current time is then
        // recorded once, and later launches keep that value.
        if (rateManager.a.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0) != 0) {
            isFirstLaunch = false;
        }
        if (isFirstLaunch) {
            SharedPreferences.Editor editor = rateManager.a.getSharedPreferences("android_rate_pref_file", 0).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }
        Context context = rateManager.a;
        //Increments launch times
        int launchTimes = context.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0);
        int newLaunchTimes = launchTimes + 1;
        SharedPreferences.Editor edit = context.getSharedPreferences("android_rate_pref_file", 0).edit();
        edit.putInt("android_rate_launch_times", newLaunchTimes);
        edit.apply();
        e.a.a.a rateManager2 = e.a.a.a.g;
        // The dialog is shown only when every part holds: f is false,
        // android_rate_is_agree_show_dialog is true (its default), the launch count is at least d,
        // and e.a.a.a.a returns true both for the install date with c and for the remind interval
        // with e.
        if (!(rateManager2.f || !rateManager2.a.getSharedPreferences("android_rate_pref_file", 0).getBoolean("android_rate_is_agree_show_dialog", true) || rateManager2.a.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) < rateManager2.d || !e.a.a.a.a(rateManager2.a.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0), rateManager2.c) || !e.a.a.a.a(rateManager2.a.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_remind_interval", 0), rateManager2.e))) {
            e.a.a.a rateManager3 = e.a.a.a.g;
            // Prevents showing a dialog on an activity that is already closing.
            if (!isFinishing()) {
                e.a.a.e_2 rateConfig2 = rateManager3.b;
                // A custom style is used only on API 21 and 22. Everywhere else theme 0 is passed,
                // which leaves the builder's default theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) ? R.style.CustomLollipopDialogStyle : 0);
                builder.setMessage(getString(R.string.rate_dialog_message));
                builder.setTitle(getString(R.string.rate_dialog_title));
                // The dialog is not cancelable, so it can only be closed through its buttons.
                builder.setCancelable(false);
                Reference<e.a.a.f> reference = rateConfig2.b;
                e.a.a.f listener = reference != null ? (e.a.a.f) reference.get() : null;
                builder.setPositiveButton(getString(R.string.rate_dialog_ok), new e.a.a.b_2(rateConfig2, this, listener));
                // The neutral button appears only when rateConfig2.a is set, and this method sets
                // it to true above.
                if (rateConfig2.a) {
                    builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new e.a.a.c_2(this, listener));
                }
                builder.setNegativeButton(getString(R.string.rate_dialog_no), new e.a.a.d_2(this, listener));
                builder.create().show();
            }
        }
        // Started on every setup call, including setup that follows a granted permission request.
        startService(new Intent(getBaseContext(), MediaListenerService.class));
        // This must run after setAdapter so the three tabs exist before getTabAt(0) to getTabAt(2)
        // are read.
        this.tabLayout.setupWithViewPager(this.viewPager);
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);


        //Audiencenetowrk interstitial ads
        interstitialAd = new InterstitialAd(this,getString(R.string.Interstitial_ad));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());
    }

    @Override
    public void onDestroy() {
        // The null check covers the denial path, where finish runs before setupTabsAndDrawer ever
        // creates the ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Share sends a plain-text ACTION_SEND intent directly, without a chooser. Every id other
        // than share and howTo falls through to the superclass.
        if (itemId == R.id.share) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", "Check Out Status Saver: https://play.google.com/store/apps/details?id=com.example.statussaver");
            intent.setType("text/plain");
            startActivity(intent);
            return true;
        } else if (itemId != R.id.howTo) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // The how-to dialog is assembled by setting fields on a g.e_2 builder: this context,
            // type g.d_2.ALERT and layout howto_bar. Two g.b_2 entries are then appended to
            // builder.o, first a POSITIVE one with OpenWhatsAppListener and then a NEGATIVE one
            // with DismissDialogListener. Both entries use colors #FFFFFF and #075E54 and
            // alignment JUSTIFIED.
            g.e_2 builder = new g.e_2(null);
            builder.a = (Context) this;
            builder.k = g.d_2.ALERT;
            builder.m = R.layout.howto_bar;
            builder.l = null;
            DialogInterface.OnClickListener openButtonClickListener = new OpenWhatsAppListener(this);
            int parseColor = Color.parseColor("#FFFFFF");
            int parseColor2 = Color.parseColor("#075E54");
            g.c_2 positiveType = g.c_2.POSITIVE;
            g.a justified = g.a.JUSTIFIED;
            builder.o.add(new g.b_2(builder.a, "OPEN WHATSAPP", parseColor, parseColor2, positiveType, justified, openButtonClickListener));
            DialogInterface.OnClickListener gotItButtonClickListener = new DismissDialogListener(this);
            int parseColor3 = Color.parseColor("#FFFFFF");
            int parseColor4 = Color.parseColor("#075E54");
            g.c_2 negativeType = g.c_2.NEGATIVE;
            builder.o.add(new g.b_2(builder.a, "GOT IT", parseColor3, parseColor4, negativeType, justified, gotItButtonClickListener));
            // The constructor taking builder.g_3 is used only when g_3 is nonzero. The builder is
            // then attached as d_4 before show.
            g dialog = builder.g_3 == 0 ? new g(builder.a, null) : new g(builder.a, builder.g_3, null);
            dialog.setOnDismissListener(null);
            dialog.d_4 = builder;
            dialog.show();
            return true;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 230) {
            // Empty arrays, as delivered when the request is interrupted, count as a denial and
            // finish the activity.
            if (permissions.length > 0 && grantResults.length > 0) {
                boolean allGranted = true;
                // Any entry other than 0 (PERMISSION_GRANTED) clears allGranted. For example, {0,
                // -1} leaves it false and the activity finishes.
                for (int i = 0; i < grantResults.length; i++) {
                    allGranted = grantResults[i] == 0 ? allGranted : false;
                }
                if (allGranted) {
                    setupTabsAndDrawer();
                    return;
                }
            }
            finish();
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // true when neither storage permission is granted
    public final boolean lacksStoragePermissions() {
        return (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) ? false : true;
    }

}
