/*
 * Shows the welcome screen with a banner and an interstitial ad, and leads to TermsAndConditions.
 * The interstitial is loaded in onCreate with a listener. The button's id is button here, unlike
 * button_next on the following screens. Pressing it shows the ad when it is ready; dismissing the
 * ad starts TermsAndConditions, and if the ad is not ready TermsAndConditions starts directly.
 * onDestroy frees both ads.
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

public class WelcomeActivity extends AppCompatActivity {

    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // The banner is inserted into banner_container, which must be a LinearLayout, and is
        // loaded right away.
        adView = new AdView(this, getString(R.string.Banner_ad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(WelcomeActivity.this, getString(R.string.Interstitial_ad));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Dismissal is the only callback that navigates, so the terms screen opens only
                // after the user closes the ad.
                Intent go_to_terms =
                        new Intent(WelcomeActivity.this,
                                TermsAndConditions.class);

                startActivity(go_to_terms);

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

        // The listener is passed in the load config; without it the dismissal above would never
        // start the next screen.
        interstitialAd.loadAd(
                interstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        Button next_btn = (Button) findViewById(R.id.button);

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the ad is still loading or has failed, this is false and the terms screen
                // opens without an ad.
                if (interstitialAd.isAdLoaded()) {

                    interstitialAd.show();

                } else {

                    Intent go_to_terms =
                            new Intent(WelcomeActivity.this,
                                    TermsAndConditions.class);

                    startActivity(go_to_terms);

                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // Both ads are destroyed before super.onDestroy.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
