/*
 * Shows the activity_finish layout with a banner ad and moves on to MainActivity from its next
 * button. onCreate puts the banner in banner_container and loads an interstitial whose listener
 * starts MainActivity once the ad is dismissed. The button shows that interstitial when it has
 * loaded and otherwise starts MainActivity directly, so both paths end at the same screen.
 * onDestroy destroys both ads, which relies on onCreate having set both fields.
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

public class FinishActivity extends AppCompatActivity {


    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);

        //banner audienceworkAds
        adView = new AdView(this, getString(R.string.Banner_ad), AdSize.BANNER_HEIGHT_50);

        // The cast requires banner_container to be a LinearLayout in activity_finish. The banner
        // is added to it before loadAd is called.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        //interstitial AudienceworkAds

        interstitialAd = new InterstitialAd(this, getString(R.string.Interstitial_ad));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // Dismissal is the only callback here that navigates. Errors and the other events do
            // nothing, so the button has to check isAdLoaded itself.
            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Interstitial dismissed callback
                Intent intent = new Intent(FinishActivity.this,MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

         interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        //btn next
        Button btn = findViewById(R.id.button_next);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad never loaded, for example after onError, the click goes straight to
                // MainActivity and no ad is shown.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();

                }else{
                    Intent intent = new Intent(FinishActivity.this,MainActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
