/*
 * Drives since, the screen opened after a set or save, and university, the list that since can
 * open. since is always reached through a real set from the launcher, then recreated from that
 * intent for each scenario. In these tests, kundan rates the app when since is first opened after
 * the set, opens a link built from fudge with set_or_save_count at 1, and opens university at 2. A
 * screen that sends the user elsewhere is expected to finish once the user comes back.
 */
package com.Green.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The after-action screen since, and the more-apps list university. */
@RunWith(RobolectricTestRunner.class)
public class SinceTest {

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Uri equality compares the whole string, so the URL must match exactly.
        assertEquals(Uri.parse(url), intent.getData());
    }

    @Test
    public void firstLaunchRatesThroughTheStorePageThenBackCloses() throws Exception {
        since activity = AppHost.openSince(AppHost.sinceIntent()).get();
        assertEquals(AppHost.setting("rajam"), ((TextView) activity.findViewById(R.id.quiet)).getText().toString());

        activity.findViewById(R.id.kundan).performClick();

        // depeche records that the rating happened.
        assertEquals(1, AppHost.prefs().getLong("depeche", 0));
        assertNotNull(ShadowToast.getLatestToast());
        // The store page URL is steep followed by the app's package name.
        assertView(AppHost.setting("steep") + activity.getPackageName(), AppHost.nextStarted());
        Button goToApp = activity.findViewById(R.id.lessons);
        // After rating, the go-to-app button becomes BACK and the rating prompt's views are
        // hidden.
        assertEquals("BACK", goToApp.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.toby).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.quiet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.kundan).getVisibility());
        goToApp.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchesOpenTheLinkThenTheListAndCloseOnReturn() throws Exception {
        Intent intent = AppHost.sinceIntent();
        since first = AppHost.openSince(intent).get();
        first.findViewById(R.id.subscribe).performClick();
        assertTrue(first.isFinishing());

        ActivityController<since> second = AppHost.openSince(intent);
        second.get().findViewById(R.id.kundan).performClick();
        // fudge is all digits here, so the link uses the erroneous base.
        assertView(AppHost.setting("erroneous") + AppHost.setting("fudge"), AppHost.nextStarted());
        AppHost.comeBack(second);
        assertTrue(second.get().isFinishing());

        ActivityController<since> third = AppHost.openSince(intent);
        third.get().findViewById(R.id.kundan).performClick();
        Intent list = AppHost.nextStarted();
        assertEquals(university.class.getName(), list.getComponent().getClassName());
        // Stopping third, running university until it is destroyed and then restarting third
        // mimics the user returning from the list; third must then finish.
        third.pause().stop();
        Robolectric.buildActivity(university.class, list).setup().pause().stop().destroy();
        third.restart().start().resume();
        assertTrue(third.get().isFinishing());
    }

    @Test
    public void goToAppClosesWhenNoSlotQualifies() throws Exception {
        Intent intent = AppHost.sinceIntent();
        for (String key : new String[] {"header", "ensures", "rupak"}) {
            // With all three slots at 999 there is no ad to show, so go-to-app closes at once,
            // unlike the waterfall test where rupak was left free.
            AppHost.prefs().edit().putLong(AppHost.todayKey("lettering", AppHost.setting(key)), 999).apply();
        }
        since activity = AppHost.openSince(intent).get();
        activity.findViewById(R.id.lessons).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkTargetOfOtherThanDigitsUsesTheOtherBase() throws Exception {
        Intent intent = AppHost.sinceIntent();
        // Appending x makes fudge no longer all digits, which switches the base to yudhisthir.
        AppHost.prefs().edit().putLong("set_or_save_count", 1).putString("fudge", AppHost.setting("fudge") + "x").apply();
        AppHost.openSince(intent).get().findViewById(R.id.kundan).performClick();
        assertView(AppHost.setting("yudhisthir") + AppHost.setting("fudge"), AppHost.nextStarted());
    }

    @Test
    public void universityIconsOpenTheStoreForTheirPackageAndExitCloses() throws Exception {
        Intent intent = AppHost.sinceIntent();
        AppHost.prefs().edit().putLong("set_or_save_count", 2).apply();
        AppHost.openSince(intent).get().findViewById(R.id.kundan).performClick();
        university activity = Robolectric.buildActivity(university.class, AppHost.nextStarted()).setup().get();
        // aerobic shows the natives setting.
        assertEquals(AppHost.setting("natives"), ((TextView) activity.findViewById(R.id.aerobic)).getText().toString());

        activity.findViewById(R.id.coyote).performClick();
        // coyote opens the store page for the package named in cute.
        assertView(AppHost.setting("steep") + AppHost.setting("cute"), AppHost.nextStarted());

        String store = AppHost.setting("broad");
        // Registering a resolver for the details URI in the store package broad is what lets the
        // essence click name that component explicitly.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = store + ".Details";
        info.activityInfo.packageName = store;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = store;
        Uri details = Uri.parse(AppHost.setting("educate") + AppHost.setting("eligible"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, details), info);
        activity.findViewById(R.id.essence).performClick();
        Intent opened = AppHost.nextStarted();
        assertEquals(details, opened.getData());
        // The opened intent keeps the details URI and targets the store's activity directly rather
        // than a chooser.
        assertEquals(new ComponentName(store, store + ".Details"), opened.getComponent());

        // pokemon finishes the list.
        activity.findViewById(R.id.pokemon).performClick();
        assertTrue(activity.isFinishing());
    }
}
