// Stand-in for Meta Audience Network's InterstitialAdListener.
package com.facebook.ads;

/**
 * Lacks the SDK's onError, onAdClicked and onLoggingImpression callbacks.
 */
public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
