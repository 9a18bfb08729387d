// Stand-in for Meta Audience Network's InterstitialAd: a load delivers a loaded ad for the placement to the
// listener, and showing reports displayed, then dismissed; no network and no ad screen.
package com.facebook.ads;

import android.content.Context;

/**
 * Answers every load at once with onAdLoaded, before loadAd returns, whereas the SDK answers later
 * and can also report an error, which this listener cannot receive. The context is ignored, and
 * placementId is stored but never read.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Calls displayed and then dismissed inside show, so the caller's dismiss handling runs before
     * show returns. The SDK dismisses only when the user closes the ad, and it also reports
     * impressions.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
