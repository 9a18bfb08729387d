// Stand-in for the Google Mobile Ads (AdMob) SDK's InitializationStatus.
package com.google.android.gms.ads.initialization;

/**
 * Has no adapter status map, unlike the SDK's getAdapterStatusMap().
 */
public class InitializationStatus {
}
