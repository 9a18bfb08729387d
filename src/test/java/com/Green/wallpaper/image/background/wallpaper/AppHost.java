/*
 * Launches the app's activities under Robolectric and reads the preferences file where the app
 * keeps its settings and counters. launch and openSince both drain the main looper after setup, so
 * posted work has run before a test inspects the screen. sinceIntent chains launch, the set button
 * and the home-screen dialog choice, then takes the intent that was started.
 */
package com.Green.wallpaper.image.background.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.sql.Date;

/** Starts the app the way a launcher does: the manifest's MAIN/LAUNCHER activity, under Robolectric. */
class AppHost {

    static ActivityController<compatible> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent's component, so the test follows whichever
        // activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        ActivityController<compatible> controller = (ActivityController<compatible>) Robolectric.buildActivity(launcher, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** compatible, then Set on the home screen, which opens since: the intent since is started with. */
    static Intent sinceIntent() throws Exception {
        compatible activity = launch().get();
        activity.findViewById(R.id.sdram).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.home_screen).performClick();
        return nextStarted();
    }

    static ActivityController<since> openSince(Intent intent) {
        ActivityController<since> controller = Robolectric.buildActivity(since.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The user leaves the screen and comes back to it. */
    static void comeBack(ActivityController<?> controller) {
        // Walks the activity through a full stop and restart, so onRestart and onResume run as
        // they do after a real return.
        controller.pause().stop().restart().start().resume();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
    }

    static String setting(String key) {
        // A missing setting gives an empty string, not null.
        return prefs().getString(key, "");
    }

    /** The per-day counter key that jhoomer writes: prefix + yyyymmdd + key. */
    static String todayKey(String prefix, String key) {
        // java.sql.Date prints yyyy-mm-dd in the default time zone, and dropping the dashes leaves
        // eight digits, so a run that crosses midnight reads a new day's counter.
        return prefix + new Date(System.currentTimeMillis()).toString().replace("-", "") + key;
    }

    static long today(String prefix, String key) {
        // A missing counter reads as 0.
        return prefs().getLong(todayKey(prefix, key), 0);
    }

    static Intent nextStarted() {
        // Each call removes the returned intent from the queue and gives null once none is left,
        // so tests also call it to drain starts they don't check.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
