/*
 * Drives the interstitial waterfall through the real launcher activity and reads what happened
 * from per-day counters in the shared preferences. A show is triggered in one of three ways: by
 * binding gallery thumbnails until the 33rd binding, by clicking the go-to-app button on since, or
 * by calling jhoomer.percy directly with a hand-built slot string. Slot keys are read by name from
 * the settings the launch writes, so every test launches first. A show is detected by the
 * lettering counter for a slot key rising, and the tests expect jhoomer.finder to return the key
 * of the slot that showed.
 */
package com.Green.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The interstitial waterfall over the three networks. */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest {

    /** Binds thumbnails until the gallery has bound 32 since its last reset; the next binding is the 33rd. */
    private static void bindUpTo32(compatible activity) {
        // The loop ends only because each getView call raises activity.viewCount. The modulo keeps
        // the position inside the adapter, so with 10 items a count of 27 binds position 7.
        Gallery gallery = activity.findViewById(R.id.amazing);
        SpinnerAdapter adapter = gallery.getAdapter();
        while (activity.viewCount < 32) {
            adapter.getView(activity.viewCount % adapter.getCount(), null, gallery);
        }
    }

    private static void bind33rd(compatible activity) {
        bindUpTo32(activity);
        Gallery gallery = activity.findViewById(R.id.amazing);
        // Only the count matters here: this extra binding after 32 is the one the tests expect to
        // trigger the show.
        gallery.getAdapter().getView(0, null, gallery);
    }

    @Test
    public void firstGallerySlotLoadsAtStartAndShowsOnThe33rdThumbnail() throws Exception {
        compatible activity = AppHost.launch().get();
        String key = AppHost.setting("oriented");
        assertNotNull(jhoomer.admobInterstitial);

        // oriented names the first gallery slot, and its counter must still be 0 after 32
        // bindings, which shows the show waits for the 33rd.
        bindUpTo32(activity);
        assertEquals(0, AppHost.today("lettering", key));
        bind33rd(activity);

        assertEquals(1, AppHost.today("lettering", key));
        // thongs is a second counter that the same show also raises.
        assertEquals(1, AppHost.today("lettering", AppHost.setting("thongs")));
        assertEquals(key, jhoomer.finder());
        // After showing, the AdMob ad is cleared from this field.
        assertNull(jhoomer.admobInterstitial);
        // Showing leaves compressor equal to stat.
        assertEquals(AppHost.setting("stat"), AppHost.setting("compressor"));
    }

    @Test
    public void slotAtItsImpressionCapIsPassedOverForTheNext() throws Exception {
        // The first launch only writes the settings; the second launch, made after the counter is
        // set, is the one under test.
        AppHost.launch();
        String first = AppHost.setting("oriented");
        String next = AppHost.setting("diablo");
        // The cap is field 1 of drive11, so for a slot string like 0, 5, 3, 0, 1, 200, none,
        // cloud-unit it is 5.
        long cap = Long.parseLong(AppHost.setting("drive11").split(",")[1].trim());
        // Putting today's counter at the cap rules the first slot out, so the 33rd binding must
        // fall through to diablo.
        AppHost.prefs().edit().putLong(AppHost.todayKey("lettering", first), cap).apply();
        compatible activity = AppHost.launch().get();

        bind33rd(activity);

        assertEquals(cap, AppHost.today("lettering", first));
        assertEquals(1, AppHost.today("lettering", next));
        assertEquals(next, jhoomer.finder());
    }

    @Test
    public void goToAppInSinceShowsTheThirdSlotAndSinceClosesOnReturn() throws Exception {
        android.content.Intent intent = AppHost.sinceIntent();
        String third = AppHost.setting("rupak");
        // Setting 999 on header (under lettering) and ensures (under groups) takes both earlier
        // slots out, leaving rupak as the slot the go-to-app click can show.
        AppHost.prefs().edit()
                .putLong(AppHost.todayKey("lettering", AppHost.setting("header")), 999)
                .putLong(AppHost.todayKey("groups", AppHost.setting("ensures")), 999).apply();
        ActivityController<since> controller = AppHost.openSince(intent);
        long before = AppHost.today("lettering", AppHost.setting("thongs"));

        controller.get().findViewById(R.id.lessons).performClick();

        // since stays open while the ad shows and finishes only after the user comes back.
        assertFalse(controller.get().isFinishing());
        assertEquals(third, jhoomer.finder());
        assertTrue(AppHost.today("lettering", third) > 0);
        assertTrue(AppHost.today("lettering", AppHost.setting("thongs")) > before);
        AppHost.comeBack(controller);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void showsPassStartAfterAndFrequencyAndStayUnderTheDrawnLimit() throws Exception {
        compatible activity = AppHost.launch().get();
        String key = AppHost.setting("oriented");
        int counter = Integer.parseInt(AppHost.setting("nadin"));
        // Each slot's drawn value under saturn must lie between 1 and the number in nadin.
        for (String name : new String[] {"brisbane", "malhar", "rapids", "scattered", "fulton", "baasim", "fences",
                "ensures", "otherwise", "oriented", "rupak", "ribs", "athena", "crunch", "mirrors", "abdul", "diablo", "header"}) {
            long drawn = AppHost.prefs().getLong("saturn" + AppHost.setting(name), 0);
            assertTrue(drawn >= 1 && drawn <= counter);
        }
        // Field 7 of drive11 is reused as the unit and clifford as the type, so the hand-built
        // slot differs from the real one only in its numbers.
        String unit = AppHost.setting("drive11").split(",")[7];
        String type = AppHost.setting("clifford");

        List<Integer> shownAt = new ArrayList<>();
        // Fields 3 and 4 are start-after 2 and frequency 3, so calls 1 and 2 are skipped, call 3
        // shows, and then every third call shows, giving 3, 6 and 9.
        for (int call = 1; call <= 9; call++) {
            long shown = AppHost.today("lettering", key);
            jhoomer.percy(activity, key, "0, 9, 9, 2, 3, 999, " + type + "," + unit, "", "", "", "");
            if (AppHost.today("lettering", key) > shown) shownAt.add(call);
        }
        assertEquals(List.of(3, 6, 9), shownAt);

        long drawn = AppHost.prefs().getLong("saturn" + key, 0);
        // Field 5 is the limit checked against the drawn value; when it equals drawn, these two
        // calls show nothing.
        jhoomer.percy(activity, key, "0, 9, 9, 0, 1, " + drawn + ", " + type + "," + unit, "", "", "", "");
        jhoomer.percy(activity, key, "0, 9, 9, 0, 1, " + drawn + ", " + type + "," + unit, "", "", "", "");
        assertEquals(3, AppHost.today("lettering", key));
        // A limit of drawn plus one lets the slot show, taking the count from 3 to 4.
        jhoomer.percy(activity, key, "0, 9, 9, 0, 1, " + (drawn + 1) + ", " + type + "," + unit, "", "", "", "");
        assertEquals(4, AppHost.today("lettering", key));
    }
}
