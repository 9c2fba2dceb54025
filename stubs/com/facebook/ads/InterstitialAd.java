// Stand-in for the Audience Network SDK's interstitial: an ad never loads, so none is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void loadAd(Config config) {
        this.listener = config.listener;
    }

    public Builder buildLoadAdConfig() {
        return new Builder();
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public static class Builder {
        public InterstitialAdListener listener;

        public Builder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() {
            Config config = new Config();
            config.listener = listener;
            return config;
        }
    }

    public static class Config {
        public InterstitialAdListener listener;
    }
}
