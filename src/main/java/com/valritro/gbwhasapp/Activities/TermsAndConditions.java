/*
 * Shows the terms screen with a banner ad and an interstitial ad, and takes the user on to
 * PhoneActivity when they press next. The interstitial is requested in onCreate, and the next
 * button shows it if it has finished loading, or else starts PhoneActivity at once. When a shown
 * interstitial is dismissed, its listener starts PhoneActivity, so the user reaches the same
 * screen on both paths. Both ads are released in onDestroy.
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

public class TermsAndConditions extends AppCompatActivity {

    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        // The banner is placed in banner_container and then loaded; the layout must give that id
        // to a LinearLayout or the cast fails.
        adView = new AdView(this, getString(R.string.Banner_ad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(TermsAndConditions.this, getString(R.string.Interstitial_ad));

        interstitialAd.loadAd();

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Dismissal is the only callback that navigates; display, error, load, click and
                // impression events are ignored.
                Intent intent = new Intent(TermsAndConditions.this, PhoneActivity.class);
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

        // The listener is attached through the load config, and that is how the dismissal callback
        // above gets called.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        Button next_btn = (Button) findViewById(R.id.button_next);

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An ad that failed or is still loading reports false here, so the user is not
                // kept waiting and goes straight to PhoneActivity.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                else{
                    Intent intent = new Intent(TermsAndConditions.this, PhoneActivity.class);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        // Both ads are destroyed before the superclass teardown runs.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
