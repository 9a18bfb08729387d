/*
 * Launches the app once and checks the state a start must leave: the settings written, the config
 * snapshot at the local version, an AdMob interstitial ready and the main screen's views present.
 */
package com.Green.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.Gallery;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher activity loads the settings, starts the ads and the config, and shows the gallery. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheGallery() throws Exception {
        compatible activity = AppHost.launch().get();

        // More than 90 preference entries shows that the bulk settings load ran.
        assertTrue(AppHost.prefs().getAll().size() > 90);
        int versions = Integer.parseInt(AppHost.setting("nadin"));
        assertEquals(versions, AppHost.prefs().getLong("cerevisiae", 0));
        // The snapshot under nalinaksha must parse into a supporters with a slot string.
        assertNotNull(new com.google.gson.Gson().fromJson(AppHost.setting("nalinaksha"), supporters.class).gallons11);
        assertNotNull(jhoomer.admobInterstitial);

        Gallery gallery = activity.findViewById(R.id.amazing);
        // The gallery has one item per entry of the render array.
        assertEquals(activity.getResources().getStringArray(R.array.render).length, gallery.getAdapter().getCount());
        assertNotNull((AdView) activity.findViewById(R.id.adView));
        assertNotNull(activity.findViewById(R.id.animalsex));
        for (int id : new int[] {R.id.having, R.id.sdram, R.id.cette}) {
            assertTrue(((Button) activity.findViewById(id)).getText().length() > 0);
        }
    }
}
