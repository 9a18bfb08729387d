// Stand-in for the Google Mobile Ads (AdMob) SDK's banner AdView: a plain View that takes the request, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bare View rather than the SDK's ViewGroup, with no ad size or unit id; loadAd only keeps the
 * request, draws nothing and never calls an ad listener.
 */
public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
