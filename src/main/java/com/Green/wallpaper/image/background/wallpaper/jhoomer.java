/*
 * Manages interstitial ads from AdMob, Audience Network and Unity Ads, with every setting and
 * counter kept in the "arguespoetic" SharedPreferences file. brewers fills that file from a raw
 * resource that it XOR-decodes. vienna runs automated to start the SDKs, draw per-key random
 * values and store a JSON snapshot of the settings. When the device is online, vienna compares the
 * local count with a Firebase count and pulls newer state. applyState then gates ads with a
 * percentage draw and starts the macon waterfall. macon and percy pick the first of three slots
 * that is under today's impression and click caps; loadSlot loads it with the matching SDK, and
 * showAd counts and shows it.
 */
package com.Green.wallpaper.image.background.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * All state lives in static fields shared by the public entry points, so calls from different
 * activities overwrite one another's activity, slot and key, and SDK callbacks read whatever the
 * latest call left behind.
 */
public class jhoomer {

    /**
     * Returns the key passed to the most recent showAd call, which the click callbacks also use as
     * the key to count against; it is null until something has been shown.
     */
    public static  String finder() {
        return clickKey;
    }

    private  static String admobType;
    private  static String unityType;
    private  static String facebookType;
    private static String unityGameId = "";
    private static String unityPlacementId = "";
    /**
     * Set by vienna and passed by applyState to macon as the show-when-loaded flag, so a waterfall
     * restarted after a cloud sync follows the same choice.
     */
    private  static boolean autoShow=false;
    /**
     * Cleared at start-up by automated and, before macon is called again, by each load-failure
     * path, so the fallback load is not dropped by the guard in loadSlot.
     */
    private static boolean loading=false;
    /**
     * Set true by automated and redrawn by applyState; while it is false, macon and percy return
     * false before choosing any slot.
     */
    public  static boolean survivor;
    private static String primaryUnitId;
    private static String secondaryUnitId;
    private static String tertiaryUnitId;
    private static String primaryKey;
    /**
     * Parsed from "nadin", or from the "excerpts" value when "nadin" is absent. It is saved beside
     * the local snapshot as "cerevisiae" and uploaded as korea, and it acts as the version number
     * when local and cloud state are compared.
     */
    private static long configCount;
    private static String secondaryKey;
    private static String tertiaryKey;
    private static AdRequest adRequest;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    private static String currentType;
    private static Activity currentActivity;
    private static String fallbackCount;
    private static String clickKey;
    private static long slotInterval;
    /**
     * Incremented by each loadSlot call and reset by automated; isReady reports nothing ready
     * while it is zero.
     */
    private static int loadAttempts;
    private static String currentUnitId;
    private static String activeKey;
    private static Activity adActivity;
    private static discovered activeSlot;
    private static com.unity3d.ads.IUnityAdsShowListener unityShowListener;
    /**
     * Copied from the loadSlot argument because the SDK load callbacks run later and need to know
     * whether to show at once; failure callbacks also pass it on to macon.
     */
    private static boolean showWhenLoaded;
    private static boolean pendingFlag;
    private static Context appContext;
    private static boolean unityLoaded;
    private static boolean admobReady;
    private static InterstitialAd facebookInterstitial;
    private static String dateSeparator;
    private static SharedPreferences prefs;
    private static discovered selectedAd;
    private static String selectedKey;
    private static discovered chosenSlot;
    private static String chosenKey;
    private static FirebaseDatabase database;
    /**
     * Set by showAd just before a show and cleared by the network callbacks; while it is set,
     * showAd returns without counting or showing.
     */
    private static boolean adBusy;
    private static String defaultValue;
    /**
     * Version of the local snapshot; vienna fetches the cloud copy only when the cloud korea value
     * is larger than this.
     */
    private static Long syncedValue;
    private static Long cloudCount;
    /**
     * Activity kept for the Firebase callbacks, which fire after vienna has returned.
     */
    private static Activity initActivity;

    private static Activity lastActivity;
    private static Context toastContext;
    private static int maxPerSession;
    private static String errorSuffix;
    private static boolean debugToasts;

    /**
     * Reads today's click count for key from "groups" + day + key. java.sql.Date.toString gives
     * yyyy-mm-dd, so removing the dashes leaves an eight-digit day, and counts start again from 0
     * each day because the key changes.
     */
    private static long clickCount(Activity p,String key){
        SharedPreferences ref = p.getSharedPreferences("arguespoetic", p.MODE_PRIVATE);

        String dl = (new Date(System.currentTimeMillis())).toString();
        if(dl==null) { dl = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date()); }String dataGroupsKey ="groups" + dl.replace("-","") + key;

       return ref.getLong(dataGroupsKey, 0);
    }

    /**
     * Loads the ad for slot with the SDK whose type name, read by automated from preferences,
     * equals slot.type. The load result arrives in callbacks that set the ready flags isReady
     * checks and, when showWhenLoaded is set, run isBlocked and showAd. AdMob and Audience Network
     * failures with the listed codes mark the key as spent for today and re-run macon so the next
     * slot is tried.
     */
    @SuppressLint("ApplySharedPref")
    private static void loadSlot(discovered slot, Activity p, String key, boolean showWhenLoaded) {
        // Only one load runs at a time. The flag stays set until a load or show callback clears
        // it, or no network takes the type, or setup throws; a request made meanwhile is dropped,
        // not queued.
        if (loading) {
            return;
        }
        loading = true;
        // Everything the callbacks, showAd and isReady need is stored in statics here, because
        // those run later and take no slot or key arguments of their own.
        prefs = p.getSharedPreferences("arguespoetic", p.MODE_PRIVATE);
        adActivity = p;
        appContext = p.getApplicationContext();
        jhoomer.activeKey = key;
        // The slot's type names the network that picks the branch below.
        currentUnitId = slot.unitId;
        slotInterval = slot.ownerId;
        loadAttempts++;
        currentType = slot.type;
        currentActivity = p;
        activeSlot = slot;
        jhoomer.showWhenLoaded = showWhenLoaded;

        try {
            // Drops the ad objects and ready flags from any earlier load, so isReady cannot report
            // the previous network's ad as ready for this slot.
            admobInterstitial = null;
            unityLoaded = false;
            unityShowListener = null;
            admobReady = false;
            facebookInterstitial = null;
            pendingFlag = false;

            if (currentType.equals(admobType)) {
                List<String> ids = Arrays.asList("your device id should go here");
                RequestConfiguration conf = new RequestConfiguration.Builder().setTestDeviceIds(ids).build();
                MobileAds.setRequestConfiguration(conf);
                adRequest = new AdRequest.Builder().build();

                // Dismissal and show failure both clear loading and adBusy so the next percy call
                // can load and show again; a click adds to the click counters that clickCount
                // reads.
                FullScreenContentCallback callback = new FullScreenContentCallback() {
                    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError e) {
                        loading = false;
                        adBusy = false;
                    }

                    public void onAdDismissedFullScreenContent() {
                        loading = false;
                        adBusy = false;
                    }

                    public void onAdShowedFullScreenContent() {
                        // Once shown, the reference is dropped, so isReady reports not ready and
                        // the next percy call loads a fresh ad instead of reusing this one.
                        admobInterstitial = null;
                    }

                    @SuppressLint("ApplySharedPref")
                    public void onAdClicked() {
                        SharedPreferences ref = currentActivity.getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = ref.edit();

                        String date = (new Date(System.currentTimeMillis())).toString();
                        if (date == null) { date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date()); }
                        // Adds one to today's click count for the shown key (clickKey) and for the
                        // key stored in "thongs"; macon and percy compare the first against the
                        // slot's clickCap, for example 2 stored becomes 3 and a clickCap of 3 then
                        // excludes that slot.
                        String cKey = "groups" + date.replace("-","") + clickKey;

                        long counted = ref.getLong(cKey, 0) + 1;
                        editor.putLong(cKey, counted);

                        cKey = "groups" + date.replace("-","") + ref.getString("thongs", defaultValue);
                        counted = ref.getLong(cKey, 0) + 1;
                        editor.putLong(cKey, counted);
                        editor.apply();
                        adBusy = false;
                    }
                };

                InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // Keeps the loaded ad and marks it ready before attaching the full-screen
                        // callback, so isReady returns true from this point.
                        admobInterstitial = interstitialAd;
                        loading = false;
                        admobReady = true;
                        admobInterstitial.setFullScreenContentCallback(callback);
                        // The frequency check runs only here, on the show-when-loaded path; a
                        // plain preload only leaves the ad ready for a later percy call.
                        if (jhoomer.showWhenLoaded) {
                            if (!isBlocked(currentActivity, activeKey, activeSlot.startAfter, activeSlot.frequency, activeSlot.limit)) {
                                showAd(currentActivity, activeSlot.type, activeKey);
                            }
                        }
                    }

                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // loading is cleared before macon runs below, otherwise the retry's
                        // loadSlot would see the flag and return at once.
                        loading = false;
                        admobInterstitial = null;
                        Log.i("reform", error.getMessage());
                        // Only codes 1 and 3 trigger the fallback; any other error just ends this
                        // load with no retry.
                        if (error.getCode() == 3 || error.getCode() == 1) {
                            SharedPreferences ref = currentActivity.getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = ref.edit();

                            String date = (new Date(System.currentTimeMillis())).toString();
                            if (date == null) { date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date()); }
                            String impressionKey = "lettering" + date.replace("-","") + activeKey;
                            // Writing 9999 as today's impression count makes remained return 9999
                            // for this key, so macon skips the slot for the rest of the day
                            // whenever its impressionCap is at most 9999, and the waterfall moves
                            // on.
                            editor.putLong(impressionKey, 9999);
                            editor.apply();

                            // Re-runs with the three keys and units saved by the last macon call;
                            // percy does not save its arguments, so a failure after a percy load
                            // falls back over the slots of the last macon call.
                            macon(currentActivity, primaryKey, primaryUnitId, secondaryKey, secondaryUnitId, tertiaryKey, tertiaryUnitId, jhoomer.showWhenLoaded);
                        }
                    }
                };
                com.google.android.gms.ads.interstitial.InterstitialAd.load(adActivity, currentUnitId, adRequest, loadCallback);
            } else if (currentType.equals(facebookType)) {
                // The SDK object is created before loading so that isReady can later ask it
                // isAdLoaded.
                facebookInterstitial = new InterstitialAd(adActivity, currentUnitId);
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        adBusy = false;
                        loading = false;
                        facebookInterstitial = null;
                        System.out.println(adError.getErrorMessage());
                        if (debugToasts) {
                            Toast.makeText(currentActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Only these error codes mark the key as spent and fall back to the next
                        // slot; others just clear the state.
                        if (adError.getErrorCode() == 1001
                                || adError.getErrorCode() == 1002
                                || adError.getErrorCode() == 1011
                                || adError.getErrorCode() == 1012
                                || adError.getErrorCode() == 1203) {
                            SharedPreferences ref = currentActivity.getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = ref.edit();

                            String date = (new Date(System.currentTimeMillis())).toString();
                            if (date == null) { date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date()); }
                            String impressionKey = "lettering" + date.replace("-","") + activeKey;
                            editor.putLong(impressionKey, 9999);
                            editor.apply();

                            macon(currentActivity, primaryKey, primaryUnitId, secondaryKey, secondaryUnitId, tertiaryKey, tertiaryUnitId, jhoomer.showWhenLoaded);
                        }
                    }

                    @SuppressLint("ApplySharedPref")
                    public void onAdLoaded(Ad ad) {
                        // No ready flag is set for this network; isReady asks
                        // facebookInterstitial.isAdLoaded instead.
                        loading = false;
                        if (jhoomer.showWhenLoaded) {
                            if (!isBlocked(currentActivity, activeKey, activeSlot.startAfter, activeSlot.frequency, activeSlot.limit)) {
                                showAd(currentActivity, activeSlot.type, activeKey);
                            }
                        }
                    }

                    public void onAdClicked(Ad ad) {
                        // Same click counting as the AdMob branch: today's "groups" count for
                        // clickKey and for the "thongs" key each go up by one.
                        SharedPreferences ref = currentActivity.getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = ref.edit();

                        String date = (new Date(System.currentTimeMillis())).toString();
                        if (date == null) { date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date()); }String cKey = "groups" + date.replace("-","") + clickKey;

                        long counted = ref.getLong(cKey, 0) + 1;
                        editor.putLong(cKey, counted);

                        cKey = "groups" + date.replace("-","") + ref.getString("thongs", defaultValue);
                        counted = ref.getLong(cKey, 0) + 1;
                        editor.putLong(cKey, counted);
                        editor.apply();
                        // Clearing the reference after a click makes isReady report not ready, so
                        // the next show needs a new load.
                        facebookInterstitial = null;
                        adBusy = false;
                    }

                    public void onLoggingImpression(Ad ad) {
                        adBusy = false;
                    }

                    public void onInterstitialDisplayed(Ad ad) {
                        adBusy = false;
                    }

                    public void onInterstitialDismissed(Ad ad) {
                        adBusy = false;
                        // A dismissed ad is dropped for the same reason, forcing a fresh load
                        // before the next show.
                        facebookInterstitial = null;
                    }
                };
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(adListener).build());
            } else if (currentType.equals(unityType)) {
                // unit id holds "gameId#placementId"
                String[] s = currentUnitId.split("#");
                unityGameId = "";
                unityPlacementId = "";
                // A unit id that splits into anything other than two parts leaves both ids empty
                // and makes no Unity call.
                if (s.length == 2) {
                    unityGameId = s[0];
                    unityPlacementId = s[1];
                    // Start, completion and show failure each clear adBusy; a click clears it too
                    // and adds to the same two daily click counters as the other networks.
                    unityShowListener = new IUnityAdsShowListener() {
                        public void onUnityAdsShowFailure(String s_, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                            adBusy = false;
                        }

                        public void onUnityAdsShowStart(String s_) {
                            adBusy = false;
                        }

                        public void onUnityAdsShowClick(String s_) {
                            adBusy = false;
                            SharedPreferences ref = currentActivity.getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = ref.edit();

                            String date = (new Date(System.currentTimeMillis())).toString();
                            if (date == null) { date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date()); }
                            String cKey = "groups" + date.replace("-","") + clickKey;

                            long counted = ref.getLong(cKey, 0) + 1;
                            editor.putLong(cKey, counted);

                            cKey = "groups" + date.replace("-","") + ref.getString("thongs", defaultValue);
                            counted = ref.getLong(cKey, 0) + 1;
                            editor.putLong(cKey, counted);
                            editor.apply();
                        }

                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adBusy = false;
                        }
                    };

                    IUnityAdsLoadListener uL = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            loading = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }

                        @Override
                        public void onUnityAdsAdLoaded(String p) {
                            // unityLoaded is what isReady returns for this network, together with
                            // the listener existing.
                            unityLoaded = true;
                            loading = false;
                            if (jhoomer.showWhenLoaded) {
                                SharedPreferences ref = currentActivity.getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);

                                // The frequency check runs before the impression counts are
                                // written, so a blocked call adds nothing under "lettering".
                                if (!isBlocked(currentActivity, activeKey, activeSlot.startAfter, activeSlot.frequency, activeSlot.limit)) {
                                    SharedPreferences.Editor editor = ref.edit();

                                    String date = (new Date(System.currentTimeMillis())).toString();
                                    if (date == null) { date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date()); }
                                    String impressionKey = "lettering" + date.replace("-","") + activeKey;

                                    long n = ref.getLong(impressionKey, 0);
                                    editor.putLong(impressionKey, ++n);

                                    impressionKey = "lettering" + date.replace("-","") + ref.getString("thongs", defaultValue);
                                    n = ref.getLong(impressionKey, 0);
                                    editor.putLong(impressionKey, ++n);
                                    editor.apply();

                                    showAd(currentActivity, activeSlot.type, activeKey);
                                }
                            }
                        }
                    };

                    // Unity loads must follow initialization, so the load request is issued from
                    // onInitializationComplete rather than right after initialize.
                    IUnityAdsInitializationListener iL = new IUnityAdsInitializationListener() {
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            // Clearing loading on a failed initialization lets a later macon or
                            // percy call try again.
                            loading = false;
                        }

                        public void onInitializationComplete() {
                            UnityAds.load(unityPlacementId, uL);
                        }
                    };
                    UnityAds.initialize(adActivity, unityGameId, false, iL);
                }
            }
            else{
                // No network name matched slot.type, so nothing is loading; the flag is cleared at
                // once and, in debug mode, the "compare" text is shown.
                loading = false;
                if(debugToasts){
                    SharedPreferences sharedPreferences = appContext.getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                    Toast.makeText(appContext, sharedPreferences.getString("compare", defaultValue), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Any exception while setting up a load clears loading, so the guard does not block
            // later requests.
            loading = false;
            System.out.println(e.getMessage());
            Log.e("targus", e.getMessage() + errorSuffix);

            if(debugToasts){
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * XORs each character of u with the key character at the same position and writes the result
     * as lowercase hex, zero-padded to two digits; for example 'a' (0x61) with 'b' (0x62) gives
     * 0x03, written "03". The key must be non-empty, since doubling an empty key never reaches the
     * input length.
     */
    private static String xorEncode(String u,String p){
        while(p.length() < u.length())
            p += p;
        String result = "";
        for(int i=0;i<u.length();i++)
        {
            int d1 = (int)(u.charAt(i));
            // The key has been doubled until it is at least as long as u, so p.charAt(i) is always
            // in range.
            int d2 = (int)(p.charAt(i));
            int d3 = d1^d2;
            String hexValue = Integer.toHexString(d3);
            if(hexValue.length()<2)
                hexValue="0"+ hexValue;
            if(i==0)
                result = hexValue;
            else
                result += hexValue;
        }
        return result;
    }

    /**
     * Copies the current settings from preferences into a supporters object and stores it as JSON.
     * Four fields go through Long.parseLong, so "ears", "netware", "sunday" and "passionate" must
     * hold digits; with the empty fallback, parseLong throws NumberFormatException.
     */
    private static void saveLocalState(Activity p){
        SharedPreferences ref = p.getSharedPreferences("arguespoetic", p.MODE_PRIVATE);

        supporters state = new supporters();
        state.journeys=ref.getString("fudge", defaultValue);
        state.gallons25=ref.getString("drive25", "");
        state.trailer=ref.getString("dhtml", defaultValue);
        state.where=0L;
        state.arnav=ref.getString("michigan", defaultValue);
        state.gallons14=ref.getString("drive14", "");
        state.gallons24=ref.getString("drive24", "");
        state.gallons36=ref.getString("drive36", "");
        state.gallons15=ref.getString("drive15", "");
        state.gallons23=ref.getString("drive23", "");
        state.gallons31=ref.getString("drive31", "");
        state.gallons26=ref.getString("drive26", "");
        state.gallons32=ref.getString("drive32", "");
        state.ashok=Long.parseLong(ref.getString("ears", defaultValue));
        state.denny=Long.parseLong(ref.getString("netware", defaultValue));
        state.gallons33=ref.getString("drive33", "");
        state.gallons11=ref.getString("drive11", "");
        state.mannath=ref.getString("waters", defaultValue);
        state.gallons16=ref.getString("drive16", "");
        state.gallons21=ref.getString("drive21", "");
        state.gallons12=ref.getString("drive12", "");
        state.harlem=Long.parseLong(ref.getString("sunday", defaultValue));
        state.gallons22=ref.getString("drive22", "");
        state.gallons35=ref.getString("drive35", "");
        state.gallons13=ref.getString("drive13", "");
        state.gallons34=ref.getString("drive34", "");
        state.ranjan=Long.parseLong(ref.getString("passionate", defaultValue));

        String stateJson = new Gson().toJson(state);

        SharedPreferences.Editor editor = p.getSharedPreferences("arguespoetic", p.MODE_PRIVATE).edit();
        // The snapshot under "nalinaksha" and its version under "cerevisiae" are written together;
        // automated and vienna read them back as a pair.
        editor.putLong("cerevisiae",configCount);
        editor.putString("nalinaksha", stateJson);
        editor.apply();
    }

    /**
     * Builds the same snapshot as saveLocalState and writes it with korea = configCount to the
     * Firebase path formed from "caught" followed by "manvik". database must already be set; it is
     * called only from vienna's listener, after vienna has assigned it.
     */
    private static void uploadState(Activity p){
        SharedPreferences ref = p.getSharedPreferences("arguespoetic", p.MODE_PRIVATE);

        supporters state = new supporters();
        state.gallons12=ref.getString("drive12", "");
        state.mannath=ref.getString("waters", defaultValue);
        state.gallons33=ref.getString("drive33", "");
        state.gallons31=ref.getString("drive31", "");
        state.gallons22=ref.getString("drive22", "");
        state.gallons21=ref.getString("drive21", "");
        state.gallons26=ref.getString("drive26", "");
        state.gallons11=ref.getString("drive11", "");
        state.gallons35=ref.getString("drive35", "");
        state.gallons13=ref.getString("drive13", "");
        state.where=0L;
        state.gallons36=ref.getString("drive36", "");
        state.ashok=Long.parseLong(ref.getString("ears", defaultValue));
        state.gallons23=ref.getString("drive23", "");
        state.gallons25=ref.getString("drive25", "");
        state.arnav=ref.getString("michigan", defaultValue);
        state.gallons32=ref.getString("drive32", "");
        state.ranjan=Long.parseLong(ref.getString("passionate", defaultValue));
        state.gallons24=ref.getString("drive24", "");
        state.gallons16=ref.getString("drive16", "");
        state.harlem=Long.parseLong(ref.getString("sunday", defaultValue));
        state.journeys=ref.getString("fudge", defaultValue);
        state.gallons15=ref.getString("drive15", "");
        state.gallons34=ref.getString("drive34", "");
        state.denny=Long.parseLong(ref.getString("netware", defaultValue));
        state.trailer=ref.getString("dhtml", defaultValue);
        state.gallons14=ref.getString("drive14", "");

        eventually c=new eventually();
        c.korea=configCount;
        c.streets=state;

        String d=ref.getString("caught", defaultValue);
        DatabaseReference myRef = database.getReference(d + ref.getString("manvik", defaultValue));
        // setValue replaces whatever is stored at that path, including a korea value written by
        // another install.
        myRef.setValue(c);

    }

    /**
     * Start-up step called by vienna: initializes AdMob and Audience Network, resets the session
     * flags, draws a fresh value per key and reads the network type names. It also writes a local
     * snapshot when none with a non-zero version exists. Settings must already be in preferences,
     * because several values here go through Integer.parseInt or Long.parseLong.
     */
    public static void automated(Activity p){
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(p, new OnInitializationCompleteListener() {
            // The completion listener is empty, so nothing here waits for the SDK before later
            // loads are requested.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        //AudienceNetworkAds is used for Facebook Audience network
        AudienceNetworkAds.initialize(p);
        defaultValue="";
        dateSeparator="-";

        SharedPreferences ref = p.getSharedPreferences("arguespoetic", p.MODE_PRIVATE);

        fallbackCount = ref.getString("excerpts", defaultValue);
        // counter must parse as a positive int: Random.nextInt below throws
        // IllegalArgumentException for a bound of zero or less.
        int counter = Integer.parseInt(ref.getString("nadin", fallbackCount ));
        configCount = Long.parseLong(ref.getString("nadin", fallbackCount ));
        String s1 = ref.getString("brisbane", defaultValue);
        String s2 = ref.getString("malhar", defaultValue);
        String s3 = ref.getString("rapids", defaultValue);
        String s4 = ref.getString("scattered", defaultValue);
        String s5 = ref.getString("fulton", defaultValue);
        String s6 = ref.getString("baasim", defaultValue);
        String s7 = ref.getString("fences", defaultValue);
        String s8 = ref.getString("ensures", defaultValue);
        String s9 = ref.getString("otherwise", defaultValue);
        String s10 = ref.getString("oriented", defaultValue);
        String s11 = ref.getString("rupak", defaultValue);
        String s12 = ref.getString("ribs", defaultValue);
        String s13 = ref.getString("athena", defaultValue);
        String s14 = ref.getString("crunch", defaultValue);
        String s15 = ref.getString("mirrors", defaultValue);
        String s16 = ref.getString("abdul", defaultValue);
        String s17 = ref.getString("diablo", defaultValue);
        String s18 = ref.getString("header", defaultValue);
        loading=false;
        jhoomer.survivor=true;
        debugToasts=false;
        adBusy=false;

        SharedPreferences.Editor editor = p.getSharedPreferences("arguespoetic", p.MODE_PRIVATE).edit();
        // These three counters restart at zero on every start-up.
        editor.putLong("sizes", 0);
        editor.putLong("sinister", 0);
        editor.putLong("timor", 0);
        long someRandom=0;
        // Each of the 18 keys gets a draw in 1..counter that lasts until the next start-up;
        // isBlocked allows a show only while the draw is below the slot's limit. For example, with
        // counter 10 and limit 4, draws 1, 2 and 3 pass, so about 3 starts in 10 allow that key.
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s11,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s7,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s1,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s15,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s14,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s10,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s17,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s4,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s2,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s3,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s16,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s6,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s18,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s8,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s5,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s12,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s9,someRandom);
        someRandom = (new Random().nextInt(counter)) + 1;
        editor.putLong("saturn"+s13,someRandom);
        editor.apply();

        // Reset so isReady reports nothing ready until loadSlot runs in this session.
        loadAttempts=0;

        errorSuffix = ref.getString("adversely", defaultValue);

        fallbackCount = ref.getString("excerpts", defaultValue);
        // These type names are what slot.type is compared against in loadSlot, showAd and isReady
        // to choose a network.
        admobType = ref.getString("clifford", defaultValue );
        facebookType = ref.getString("waterfall", defaultValue );
        maxPerSession = Integer.parseInt(  ref.getString("naasih", fallbackCount ) );
        unityType = ref.getString("lakshan", defaultValue );

        syncedValue=0l;
        // A stored snapshot brings its saved version; when there is none, or its version is 0, a
        // fresh snapshot is written and configCount becomes the version.
        if (!ref.getString("nalinaksha", defaultValue).equals(defaultValue)) {
            syncedValue = ref.getLong("cerevisiae",0);
        }

        if(syncedValue==0l){
            saveLocalState(p);
            syncedValue=configCount;
        }
    }

    /**
     * Returns false when a show is allowed. Each call adds one to a per-key counter under
     * "himachal" + key that persists across sessions. A show passes when that counter is past
     * startAfter and falls on every frequency-th call, and the key's start-up draw is below limit.
     * For example, with startAfter 2 and frequency 3, calls 3, 6, 9 pass and all others are
     * blocked. A frequency of 0 throws ArithmeticException from the remainder.
     */
    private static Boolean isBlocked(Activity c, String key, Long startAfter, Long frequency, Long limit){
        SharedPreferences ref = c.getSharedPreferences("arguespoetic", c.MODE_PRIVATE);
        SharedPreferences.Editor editor = ref.edit();

        String callCountKey = "himachal" + key;
        long callCount = ref.getLong(callCountKey, 0);
        callCount++;
        editor.putLong(callCountKey, callCount);
        // apply updates the in-memory preferences at once, so the next call sees the new count
        // even before it reaches disk.
        editor.apply();
        long drawn = ref.getLong("saturn" + key, 0);
        if ((callCount > startAfter) && (((callCount - startAfter - 1) % frequency) == 0) && drawn< limit) return false;

        return true;
    }

    /**
     * Applies the stored snapshot: it redraws survivor, sets debug mode and starts the waterfall
     * with the snapshot's three unit ids. It relies on "nalinaksha" holding JSON, which vienna
     * makes sure of before calling; Gson returns null for an empty string, and state.harlem would
     * then throw.
     */
    private static void applyState(Activity p){
        SharedPreferences ref = p.getSharedPreferences("arguespoetic", p.MODE_PRIVATE);
        String stateJson = ref.getString("nalinaksha", defaultValue);
        supporters state = new Gson().fromJson(stateJson, supporters.class);
        // harlem works as a percentage: survivor stays true when the draw in 1..100 is at most
        // harlem. For example, harlem 70 keeps ads on for draws 1 to 70, harlem 0 turns them off
        // and 100 leaves them on.
        int s=new Random().nextInt(100)+1;
        if(s>state.harlem) {
            jhoomer.survivor=false;
        }else{
            jhoomer.survivor=true;
        }

        String dev = ref.getString("bail", defaultValue);
        // Debug toasts are turned on only when the snapshot's mannath equals the "bail" setting.
        if(state.mannath.equals(dev)) {
            debugToasts = true;
        }else {
            debugToasts = false;
        }

        String key2 = ref.getString("diablo", defaultValue );
        String key3 = ref.getString("fences", defaultValue );

        // The keys come from preferences while the units come from the snapshot, so a cloud sync
        // that replaces the snapshot changes which units the waterfall loads.
        macon(p, ref.getString("oriented", defaultValue ), state.gallons11, key2, state.gallons12, key3, state.gallons13, jhoomer.autoShow);
    }
    /**
     * Reverses xorEncode: each pair of hex digits is parsed and XORed with the key character at
     * the pair's index. The key is doubled until twice its length reaches the input length, which
     * gives one key character per pair. Input of odd length makes the last substring run past the
     * end and throw.
     */
    private static String xorDecode(String u,String p){
        StringBuilder decoded = new StringBuilder();

        while(2 * p.length() < u.length())
            p += p;

        for (int c = 0; 2 * c < u.length(); c++)
        {
            decoded.append(Character.toString((char)(
                    ( Integer.parseInt( u.substring(2 * c,2 * c + 2), 16 ) ) ^ p.charAt( c)
            )));
        }
        return decoded.toString();
    }

    /**
     * Counts an impression for today under "lettering" before showing, once for activeKey and once
     * for the key in "thongs". remained reads these counts against each slot's impressionCap.
     */
    @SuppressLint("ApplySharedPref")
    private static void showAd(Activity p, String type, String key) {
        SharedPreferences ref = p.getSharedPreferences("arguespoetic", p.MODE_PRIVATE);
        // Recorded before the network branch so that a click callback for this show counts against
        // the key that was shown.
        clickKey = key;
        try{
            // The "stat" value is copied to "compressor" on every attempt, even when adBusy makes
            // the call return without showing.
            String stateKey = ref.getString("stat", defaultValue);
            if (type.equals(admobType)) {

                // With no loaded AdMob object, nothing is counted or shown and the call returns
                // quietly.
                if (admobInterstitial != null) {
                    ref.edit().putString("compressor", stateKey).apply();
                    // adBusy blocks a second show while one is in progress; the callbacks clear
                    // it.
                    if (adBusy) return;
                    adBusy = true;
                    SharedPreferences.Editor editor = ref.edit();
                    String dl = (new Date(System.currentTimeMillis())).toString();
                    if (dl == null) {
                        dl = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                    }
                    String impressionKey = "lettering" + dl.replace("-","") + activeKey;
                    long n = ref.getLong(impressionKey, 0);
                    editor.putLong(impressionKey, ++n);
                    impressionKey = "lettering" + dl.replace("-","") + ref.getString("thongs", defaultValue);
                    n = ref.getLong(impressionKey, 0);
                    editor.putLong(impressionKey, ++n);
                    editor.apply();
                    admobInterstitial.show(p);
                }
            } else if (type.equals(facebookType)) {
                // Same guard for Audience Network: without a loaded object, nothing is counted.
                if (facebookInterstitial != null) {
                    ref.edit().putString("compressor", stateKey).apply();
                    if (adBusy) return;
                    adBusy = true;
                    SharedPreferences.Editor editor = ref.edit();
                    String dl = (new Date(System.currentTimeMillis())).toString();
                    if (dl == null) {
                        dl = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                    }
                    String impressionKey = "lettering" + dl.replace("-","") + activeKey;
                    long n = ref.getLong(impressionKey, 0);
                    editor.putLong(impressionKey, ++n);
                    impressionKey = "lettering" + dl.replace("-","") + ref.getString("thongs", defaultValue);
                    n = ref.getLong(impressionKey, 0);
                    editor.putLong(impressionKey, ++n);
                    editor.apply();
                    facebookInterstitial.show();
                }
            } else if (type.equals(unityType)) {
                ref.edit().putString("compressor", stateKey).apply();
                if (adBusy) return;
                adBusy = true;
                SharedPreferences.Editor editor = ref.edit();
                String dl = (new Date(System.currentTimeMillis())).toString();
                if (dl == null) {
                    dl = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                }
                String impressionKey = "lettering" + dl.replace("-","") + activeKey;
                long n = ref.getLong(impressionKey, 0);
                editor.putLong(impressionKey, ++n);
                impressionKey = "lettering" + dl.replace("-","") + ref.getString("thongs", defaultValue);
                n = ref.getLong(impressionKey, 0);
                editor.putLong(impressionKey, ++n);
                editor.apply();

                UnityAds.show(p, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);
            }
            else{
                // No network name matched, so only the debug toast is possible; it uses
                // toastContext, which percy sets.
                if(debugToasts){
                    Toast.makeText(toastContext, ref.getString("compare", defaultValue), Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){

            Log.e("targus",e.getMessage());
            if(debugToasts){

                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private static boolean isOnline(Activity c) {
        // Reports online only when an active network exists and is connected; no active network
        // returns false.
        ConnectivityManager connMgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Waterfall over three slots. The first slot with a non-empty unit id, today's shown count
     * under impressionCap and today's clicks under clickCap gets loaded. Returns true once a slot is
     * chosen, even when loadSlot returns early because a load is already running.
     */
    public static boolean macon(Activity p, String key, String unit, String key2, String unit2, String key3, String unit3, boolean showWhenLoaded) {
        // The three keys and units are kept in statics so the load-failure callbacks can re-run
        // this same waterfall. Null unit ids become empty strings, which the checks below treat as
        // an empty slot.
        primaryUnitId=unit;
        primaryKey=key;
        secondaryKey=key2;
        secondaryUnitId=unit2;
        tertiaryUnitId=unit3;
        tertiaryKey=key3;

        if(primaryUnitId==null) primaryUnitId="";
        discovered p_slot = new discovered(primaryUnitId);
        if(secondaryUnitId==null) secondaryUnitId="";
        discovered s_slot = new discovered(secondaryUnitId);
        if(tertiaryUnitId==null) tertiaryUnitId="";
        discovered t_slot = new discovered(tertiaryUnitId);

        // The slot objects are built before this check, but a false survivor returns before any
        // counters are read or loads started.
        if(!survivor) return false;

        // For example, if today's count for key is 5 and p_slot.impressionCap is 5, then 5 < 5
        // fails and the secondary key's counts are read next.
        long impressions = remained(p, key);
        long clicks = clickCount(p, key);

        chosenSlot=null;
        chosenKey=" ";
        if (!(p_slot.unitId.equals("")) && (impressions < p_slot.impressionCap) && (clicks < p_slot.clickCap)) {
            chosenSlot = p_slot;
            chosenKey = key;
        } else {
            impressions = remained(p, key2);
            clicks = clickCount(p, key2);

            if (!(s_slot.unitId.equals("")) && (impressions < s_slot.impressionCap) && (clicks < s_slot.clickCap)) {
                chosenSlot = s_slot;
                chosenKey = key2;
            } else {
                impressions = remained(p, key3);
                clicks = clickCount(p, key3);
                if (!(t_slot.unitId.equals("")) && (impressions < t_slot.impressionCap) && (clicks < t_slot.clickCap)) {
                    chosenSlot = t_slot;
                    chosenKey = key3;
                }
            }
        }

        if (chosenSlot != null) {
            selectedAd = chosenSlot;
            // loadSlot may return at once when another load is running; macon still returns true
            // because a slot was chosen.
            loadSlot(selectedAd, p, chosenKey, showWhenLoaded);
        }else{
            //no usable slot is available, so clear the current type and unit
            currentType = null;
            currentUnitId = null;
            return false;
        }

        return true;
    }

    /**
     * Today's impression count for key, stored under "lettering" + day + key and read as 0 when
     * absent. showAd adds one per show, and load failures set it to 9999.
     */
    public static long remained(Activity p,String key){
        SharedPreferences ref = p.getSharedPreferences("arguespoetic", p.MODE_PRIVATE);

        String dl = (new Date(System.currentTimeMillis())).toString();
        if(dl==null) { dl = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date()); }String impressionKey = "lettering" + dl.replace("-","") + key;

        return ref.getLong(impressionKey, 0);
    }

    /**
     * Main start-up. It runs automated, makes sure a local snapshot exists, then applies it so ads
     * can start from local settings right away. When online, it reads the cloud version number and
     * either uploads local state, when the cloud has none, or fetches the cloud state when its
     * version is newer. It must run before percy, since the type names, survivor and the per-key
     * draws are all set along this path.
     */
    @SuppressLint("ApplySharedPref")
    public static void vienna(Activity activity,boolean autoShow){
        automated(activity);

        SharedPreferences ref = activity.getSharedPreferences("arguespoetic", activity.MODE_PRIVATE);
        // Repeats the snapshot check from automated after autoShow is set, so syncedValue reflects
        // the snapshot just ensured.
        syncedValue=0l;
        jhoomer.autoShow=autoShow;
        initActivity=activity;

        String stateJson = ref.getString("nalinaksha", defaultValue);
        if (!stateJson.equals(defaultValue)) {
            //first get local saved data and value
            syncedValue = ref.getLong("cerevisiae",0);

        }

        if(syncedValue==0l){
            saveLocalState(activity);
            syncedValue=configCount;
        }

        // The local snapshot drives the first waterfall; a newer cloud copy can later apply itself
        // and restart it.
        applyState(activity);

        if( isOnline(activity) ) {
            try {
                cloudCount = null;
                FirebaseApp.initializeApp(activity);

                database = FirebaseDatabase.getInstance();

                String d=ref.getString("caught", defaultValue);
                DatabaseReference myRef = database.getReference(d + ref.getString("manvik", defaultValue));

                // Only the korea child is read first, so the version can be compared without
                // fetching the whole state.
                myRef.child("korea").addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            // This method will be called with a snapshot of the data at this location.
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                cloudCount = snapshot.getValue(Long.class);

                                // With no cloud copy, the local state is uploaded and the cloud
                                // version is taken as configCount, which is then compared against
                                // syncedValue below.
                                if(cloudCount==null){
                                    //no cloud copy yet: upload the local state
                                    uploadState(initActivity);
                                    cloudCount=configCount;
                                }

                                // For example, a local version of 3 and a cloud version of 5
                                // trigger syncFromCloud, while a cloud version of 3 leaves local
                                // state as it is. Both Longs are unboxed for the comparison.
                                if(cloudCount>syncedValue){
                                    syncFromCloud(initActivity);
                                }

                            }

                            // This method will be called if there's an error reading data.
                            @Override
                            public void onCancelled(DatabaseError e) {
                                // A failed read leaves local state in use; the message is shown
                                // only in debug mode.
                                if(debugToasts) {
                                    Toast.makeText(initActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                );

            } catch (Exception e) {
                if(debugToasts) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Fetches the whole cloud node, replaces the local snapshot and its version with the cloud
     * ones, then runs applyState again. That redraws survivor, resets debug mode and starts the
     * waterfall with the cloud's unit ids. It uses initActivity because the callback fires after
     * vienna has returned.
     */
    @SuppressLint("ApplySharedPref")
    private static void syncFromCloud(Activity activity){
        SharedPreferences prefs = activity.getSharedPreferences("arguespoetic", activity.MODE_PRIVATE);
        String databaseLocation=prefs.getString("caught", defaultValue);
        DatabaseReference myRef = database.getReference(databaseLocation + prefs.getString("manvik", defaultValue));

        myRef.addListenerForSingleValueEvent(
                new ValueEventListener()
                {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot)
                    {

                        eventually cloudState= dataSnapshot.getValue(eventually.class);

                        // A node that does not map to eventually leaves local state unchanged.
                        if(cloudState!=null) {
                            SharedPreferences.Editor editor = initActivity.getSharedPreferences("arguespoetic", initActivity.MODE_PRIVATE).edit();
                            editor.putString("nalinaksha", new Gson().toJson(cloudState.streets));
                            editor.putLong("cerevisiae", cloudState.korea);
                            editor.apply();

                            applyState(initActivity);
                        }

                    }
                    @Override
                    public void onCancelled(DatabaseError e)
                    {

                        // Unlike the other error paths, this message is shown even when debug
                        // toasts are off.
                        Toast.makeText(initActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Show-on-demand form of the waterfall. If the chosen slot's ad is not loaded yet, it starts a
     * load that shows once loaded and returns true. If the ad is ready, it checks the frequency
     * and shows it. It returns false when survivor is off, no slot is under its caps, isBlocked
     * refuses, or the show throws. Unlike macon, it does not store its keys and units for the
     * failure fallback.
     */
    public static boolean percy(Activity p, String key, String unit, String key2, String unit2, String key3, String unit3) {
        currentActivity = p;

        if(unit==null) unit="";
        discovered p_slot = new discovered(unit);

        if(unit2==null) unit2="";
        discovered s_slot = new discovered(unit2);

        if(unit3==null) unit3="";
        discovered t_slot = new discovered(unit3);

        if(!survivor) return false;

        long impressions = remained(p, key);
        long clicks = clickCount(p, key);

        selectedAd=null;
        selectedKey=" ";

        if (!(p_slot.unitId.equals("")) && (impressions < p_slot.impressionCap) && (clicks < p_slot.clickCap)) {
            selectedAd = p_slot;
            selectedKey = key;
        } else {
            impressions = remained(p, key2);
            clicks = clickCount(p, key2);

            if (!(s_slot.unitId.equals("")) && (impressions < s_slot.impressionCap) && (clicks < s_slot.clickCap)) {
                selectedAd = s_slot;
                selectedKey = key2;
            } else {
                impressions = remained(p, key3);
                clicks = clickCount(p, key3);
                if (!(t_slot.unitId.equals("")) && (impressions < t_slot.impressionCap) && (clicks < t_slot.clickCap)) {
                    selectedAd = t_slot;
                    selectedKey = key3;
                }
            }
        }

        if (selectedAd != null) {
            // On the not-ready path, isBlocked runs later in the load callback, so the per-key
            // call counter goes up once per load rather than here.
            if (!isReady(p, selectedAd.type, selectedAd.unitId)) {
                loadSlot(selectedAd, p, selectedKey, true);
                return true;
            } else {
                // Each call on the ready path counts toward the frequency, even when the answer is
                // to block.
                if (!isBlocked(p, selectedKey, selectedAd.startAfter, selectedAd.frequency, selectedAd.limit)) {
                    lastActivity = p;
                    // showAd's error toasts use toastContext, so it is set before the show.
                    toastContext=p.getApplicationContext();
                    try{
                        showAd(p, selectedAd.type, selectedKey);
                      }catch(Exception e){
                        Log.e("targus",e.getMessage()+errorSuffix);
                        if(debugToasts) {
                            Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        return false;
                    }

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * An ad counts as ready only when the last loadSlot was for this very type and unit id and
     * that network reports a completed load; anything else returns false so the caller loads
     * again.
     */
    private static boolean isReady(Activity c, String t, String u) {
        currentActivity = c;

        if (currentType == null) return false;
        if (!currentType.equals(t)) return false;
        // currentUnitId is non-null here, since loadSlot sets it together with currentType and
        // macon clears both together.
        if (!currentUnitId.equals(u)) return false;
        if (adActivity == null) return false;
        if (c == null) return false;

        try {

            if (loadAttempts == 0) return false;

            if (t.equals(admobType)) {
                if (admobInterstitial == null) return false;
                // admobReady is set only by onAdLoaded and reset by each loadSlot, so it reflects
                // the current load.
                return admobReady;
            } else if (t.equals(facebookType)) {
                if (facebookInterstitial == null) return false;
                return facebookInterstitial.isAdLoaded();
            } else if (t.equals(unityType)) {
                if (unityShowListener == null) return false;
                // Unity has no ad object; the listener created by loadSlot and the flag set in
                // onUnityAdsAdLoaded stand for a loaded ad.
                return unityLoaded;
            } else {
                return false;
            }
        }catch(Exception e){
            Log.e("targus",e.getMessage()+errorSuffix);
            if(debugToasts) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        return false;

    }

    /**
     * Reads the raw resource R.raw.sukhamay, decodes it with xorDecode and stores each key and
     * value pair as a string in preferences. Every other method reads its settings from those
     * preferences. A missing resource throws Resources.NotFoundException, which is a runtime
     * exception and not caught by the IOException handler.
     */
    public static void brewers(Activity activity){
        SharedPreferences ref = activity.getSharedPreferences("arguespoetic", activity.MODE_PRIVATE);
        BufferedReader reader=null;
        try {
            // Open the raw resource
            InputStream inputStream = activity.getResources().openRawResource(R.raw.sukhamay);

            // Read the entire file into a buffer
            reader = new BufferedReader(new InputStreamReader(inputStream));

            // The buffer is sized from available() and filled by a single read call.
            char[] buffer = new char[inputStream.available()];
            reader.read(buffer);
            reader.close();

            // The decoding key is the xorEncode output of the two fixed strings, so both literals
            // must stay exactly as they are for the resource to decode.
            String realBuffer=(xorDecode( new String(buffer), xorEncode("com.Green.wallpaper.image.background.wallpapergoogle","repapllaw.dnuorgkcab.egami.repapllaw.neerG.moc")));
            SharedPreferences.Editor editor=ref.edit();

            // each line holds a quoted key and a quoted value
            for(String line:realBuffer.split("\n")){
                // For example, the line "alpha": "beta" splits on quotes into "", alpha, ": " and
                // beta, so alpha is stored with value beta; lines with fewer than four parts are
                // skipped.
                String part[]=line.split("\"");
                if(part.length>3) editor.putString(part[1],part[3]);
            }
            // All entries are committed with one apply, so other readers see the whole set
            // together in memory.
            editor.apply();

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
    }

}
