// Stand-in for the Google Mobile Ads (AdMob) SDK's AdError.
package com.google.android.gms.ads;

/**
 * Empty, unlike the SDK's AdError, which has getCode, getMessage and getDomain.
 */
public class AdError {
}
