// Stand-in for the Google Mobile Ads (AdMob) SDK's FullScreenContentCallback: what an interstitial reports while shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
