// Stand-in for the Google Mobile Ads (AdMob) SDK's AdRequest: an empty request, no network.
package com.google.android.gms.ads;

/**
 * build always returns an empty request, and the builder takes no keywords or content URL, unlike
 * the SDK's.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
