/*
 * Exercises the path from the gallery to the preview and the set-wallpaper dialog through the
 * launcher activity. Expected colors come from decoding the same drawable the app uses and taking
 * its top-left pixel, so a match shows the right image reached the preview or the wallpaper
 * manager's shadow. Each set goes select, then the set button, then a dialog button. The tests
 * then read the shadow's system and lock bitmaps, the next started intent and two counters in the
 * preferences.
 */
package com.Green.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

/** Browsing the gallery into the preview, and setting the selected wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    static int wallpaperColor(compatible activity, int position) {
        String name = activity.getResources().getStringArray(R.array.chromosome)[position];
        // chromosome holds resource names and the resource type comes from the programme setting,
        // so this only works after a launch has written the settings.
        int id = activity.getResources().getIdentifier(name, AppHost.setting("programme"), activity.getPackageName());
        return BitmapFactory.decodeResource(activity.getResources(), id).getPixel(0, 0);
    }

    static void select(compatible activity, int position) {
        ((Gallery) activity.findViewById(R.id.amazing)).setSelection(position);
        // Draining the looper delivers the gallery's selection callback before the test reads the
        // preview.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectingAnItemDecodesItIntoThePreview() throws Exception {
        compatible activity = AppHost.launch().get();
        select(activity, 2);
        ImageView preview = activity.findViewById(R.id.animalsex);
        int shown = 0;
        // The preview fills asynchronously, so this polls up to 200 times, 10 ms apart, draining
        // the looper each time, and stops early once the pixel matches.
        for (int i = 0; i < 200 && shown != wallpaperColor(activity, 2); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (preview.getDrawable() instanceof BitmapDrawable) {
                shown = ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
            }
        }
        assertEquals(wallpaperColor(activity, 2), shown);
    }

    private static void setVia(compatible activity, int position, int button) {
        select(activity, position);
        activity.findViewById(R.id.sdram).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static int color(Bitmap bitmap) {
        return bitmap.getPixel(0, 0);
    }

    @Test
    public void eachDialogTargetSetsTheSelectedWallpaperAndOpensSince() throws Exception {
        compatible activity = AppHost.launch().get();
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
        // Drains the launch's own start so later nextStarted calls see only the start caused by
        // the set.
        AppHost.nextStarted();

        setVia(activity, 0, R.id.home_screen);
        assertEquals(wallpaperColor(activity, 0), color(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)));
        // Setting the home screen alone leaves the lock wallpaper unset.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(since.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // zoloft and sinister both count sets: 1 here, and 3 after three targets.
        assertEquals(1, AppHost.prefs().getLong("zoloft", 0));
        assertEquals(1, AppHost.prefs().getLong("sinister", 0));
        // A set copies tier into assistants.
        assertEquals(AppHost.setting("tier"), AppHost.setting("assistants"));

        setVia(activity, 1, R.id.lock_screen);
        assertEquals(wallpaperColor(activity, 1), color(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)));
        // With lock only, the system wallpaper still shows position 0.
        assertEquals(wallpaperColor(activity, 0), color(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertEquals(since.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        setVia(activity, 2, R.id.home_and_lock_screen);
        assertEquals(wallpaperColor(activity, 2), color(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)));
        assertEquals(wallpaperColor(activity, 2), color(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertEquals(since.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertEquals(3, AppHost.prefs().getLong("zoloft", 0));
        assertEquals(3, AppHost.prefs().getLong("sinister", 0));

        // Close sets nothing: the system wallpaper keeps position 2, the count stays at 3 and
        // since is not opened.
        setVia(activity, 0, R.id.close);
        assertEquals(wallpaperColor(activity, 2), color(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertEquals(3, AppHost.prefs().getLong("zoloft", 0));
        assertNull(AppHost.nextStarted());
    }
}
