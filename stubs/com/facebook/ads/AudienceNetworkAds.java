// Stand-in for Meta Audience Network's AudienceNetworkAds: nothing to start without a network.
package com.facebook.ads;

import android.content.Context;

/**
 * initialize ignores its context and returns at once, with no completion callback.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
