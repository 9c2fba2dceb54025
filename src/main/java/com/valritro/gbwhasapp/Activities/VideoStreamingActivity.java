/*
 * Plays a video whose address comes in the url_key extra inside a PlayerView, and offers four
 * buttons plus an interstitial ad that is shown on back. onCreate builds the player from three
 * parts and attaches it to the view. It then makes a data source whose user agent carries the app
 * version and the Android release, and passes the media source to the player. Last, it loads the
 * ad with no listener and wires each button to a listener built with this activity. onDestroy
 * calls into the player and destroys the ad.
 */
package com.valritro.gbwhasapp.Activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.valritro.gbwhasapp.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.listeners.FinishActivityListener;
import app.listeners.SaveVideoListener;
import app.status.core.listeners.ShareVideoListener;
import app.status.core.listeners.WhatsappVideoListener;
import d.g.a.a.d0;
import d.g.a.a.e_2;
import d.g.a.a.g;
import d.g.a.a.j0.c_2;
import d.g.a.a.q0.k;

public class VideoStreamingActivity extends AppCompatActivity {

    public PlayerView playerView;
    public d0 player;
    public String videoUrl;
    public ImageButton closeButton,shareButton,whatsappButton,saveButton;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is shown after the default back handling, which finishes the activity, so it
        // appears as the screen closes.
        interstitialAd.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_streaming);

        playerView = findViewById(R.id.playerView);

        // Create a default TrackSelector
        g renderersFactory=new g(this);
        d.g.a.a.o0.b_2 trackSelector=new d.g.a.a.o0.b_2();
        e_2 loadControl=new e_2();

        player = new d0(renderersFactory,trackSelector,loadControl,null);
        // The player is attached to playerView right after it is built, before any media is given
        // to it.
        playerView.setPlayer(player);

        // The version part starts as "?" and stays that way if the package lookup fails, since the
        // catch is empty; with versionName 1.2 on Android 10 the string contains "/1.2
        // (Linux;Android 10)".
        String userAgent = "?";
            try {
                String applicationName = getPackageName();
                PackageManager manager = getPackageManager();
                PackageInfo info = manager.getPackageInfo(applicationName, 0);
                userAgent = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {

            }

            String USER_AGENT = "Facebook Video Downloader/"
                    + userAgent
                    + " (Linux;Android "
                    + Build.VERSION.RELEASE
                    + ") ExoPlayerLib/2.8.4";
            k dataSourceFactory =
                    new k(this, USER_AGENT);

            // The caller must supply url_key, because Uri.parse throws on a null string and that
            // would end onCreate here.
            videoUrl = getIntent().getStringExtra("url_key");
            Uri videoUri = Uri.parse(videoUrl);

            // This is the MediaSource representing the media to be played.
            c_2 extractorsFactory = new c_2();

            d.g.a.a.m0.e_2 videoSource =
                    new d.g.a.a.m0.e_2(videoUri, dataSourceFactory, extractorsFactory, -1, null, 0x100000, null, null);

            player.b(videoSource, true,true);
            player.b.e(true);

        String interstitialAd_id = getString(R.string.Interstitial_ad);

        interstitialAd = new InterstitialAd(this, interstitialAd_id);

        // No listener is attached, so dismissing this ad triggers nothing; it is shown only from
        // onBackPressed.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig().build());

        closeButton=(ImageButton)findViewById(R.id.exo_close);
        shareButton=(ImageButton)findViewById(R.id.exo_share);
        whatsappButton=(ImageButton)findViewById(R.id.exo_whatsapp);
        saveButton=(ImageButton)findViewById(R.id.exo_save);

        // Each listener receives this activity; the buttons must exist in the layout or these
        // calls fail on null.
        closeButton.setOnClickListener(new FinishActivityListener(this));
        shareButton.setOnClickListener(new ShareVideoListener(this));
        whatsappButton.setOnClickListener(new WhatsappVideoListener(this));
        saveButton.setOnClickListener(new SaveVideoListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.a();
        // The ad is destroyed here, after the superclass teardown and the player call.
        interstitialAd.destroy();
    }
}
