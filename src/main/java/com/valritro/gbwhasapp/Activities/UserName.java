/*
 * Shows the user-name screen with a banner and an interstitial ad, and moves on to FinishActivity
 * when next is pressed. The interstitial is loaded once in onCreate with a listener attached.
 * Pressing next shows the ad if it is ready, and dismissing the ad starts FinishActivity; if the
 * ad is not ready, FinishActivity starts at once. onDestroy releases both ads.
 */
package com.valritro.gbwhasapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.valritro.gbwhasapp.R;

public class UserName extends AppCompatActivity {

    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name);

        // The banner is added to banner_container before loading, so the loaded ad has a view to
        // appear in.
        adView = new AdView(this, getString(R.string.Banner_ad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(UserName.this, getString(R.string.Interstitial_ad));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Only dismissal leads on to FinishActivity; an ad that errors is never shown, so
                // the button's else branch covers that case.
                Intent intent = new Intent(UserName.this, FinishActivity.class);
                startActivity(intent);

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The listener goes in through the load config, so callbacks from this load reach the
        // listener above.
        interstitialAd.loadAd(
                interstitialAd
                .buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());

        Button next_btn = (Button) findViewById(R.id.button_next);

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isAdLoaded is false while loading and after a failure, and in both cases the
                // user continues without seeing an ad.
                if (interstitialAd.isAdLoaded()) {

                    interstitialAd.show();

                } else {

                    Intent intent = new Intent(UserName.this, FinishActivity.class);
                    startActivity(intent);

                }

            }
        });

    }

    @Override
    public void onDestroy() {
        // The ads are destroyed while the activity still exists, before super.onDestroy.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
