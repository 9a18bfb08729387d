// Stand-in for the Unity Ads SDK's UnityAdsShowOptions.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
