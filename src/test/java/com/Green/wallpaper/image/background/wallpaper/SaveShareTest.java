/*
 * Checks that Save writes the selected wallpaper as a JPEG into the public Downloads folder and
 * that Share hands it to a chooser, both only when storage is granted. Expected file names are
 * built from settings plus the chromosome resource name. Expected colors come from
 * GalleryTest.wallpaperColor and are compared with a tolerance because the image is re-encoded. A
 * refused permission or a failed save must leave assistants unchanged and start nothing.
 */
package com.Green.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Save to Downloads and Share, behind the storage permissions. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static File savedFile(compatible activity, int position) {
        // The name is psycho with spaces removed, then await, the resource name and from, in that
        // order.
        String name = AppHost.setting("psycho").replace(" ", "") + AppHost.setting("await")
                + activity.getResources().getStringArray(R.array.chromosome)[position] + AppHost.setting("from");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    private static void click(compatible activity, int position, int button) {
        GalleryTest.select(activity, position);
        activity.findViewById(button).performClick();
    }

    private static void assertColorClose(int expected, int actual) {
        // Checks blue, green and red (shifts 0, 8 and 16) within 7 each and ignores alpha, so
        // 0xff102030 against 0xff141d30 differs by 4, 3 and 0 and passes.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Math.abs(((expected >> shift) & 0xff) - ((actual >> shift) & 0xff)) < 8);
        }
    }

    @Test
    public void saveWritesTheSelectedWallpaperIntoDownloads() throws Exception {
        grantStorage();
        compatible activity = AppHost.launch().get();
        for (int position : new int[] {1, 2}) {
            click(activity, position, R.id.cette);
            File file = savedFile(activity, position);
            byte[] bytes = Files.readAllBytes(file.toPath());
            // Read little-endian, the first two bytes FF D8 give 0xd8ff, which is the JPEG
            // start-of-image marker.
            assertEquals(0xd8ff, (bytes[0] & 0xff) | (bytes[1] & 0xff) << 8);
            assertColorClose(GalleryTest.wallpaperColor(activity, position), BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0));
            // A save records gaganjyot followed by the file name in assistants.
            assertEquals(AppHost.setting("gaganjyot") + file.getName(), AppHost.setting("assistants"));
            assertEquals(since.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void shareStartsTheChooserWithTheImage() throws Exception {
        grantStorage();
        compatible activity = AppHost.launch().get();
        for (int position : new int[] {0, 2}) {
            click(activity, position, R.id.having);
            Intent chooser = AppHost.nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The chooser wraps the share intent, whose stream URI must open through the content
            // resolver and decode to the same image.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertColorClose(GalleryTest.wallpaperColor(activity, position),
                    BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri)).getPixel(0, 0));
        }
    }

    @Test
    public void refusedPermissionsOrAFailedWriteRecordAndStartNothing() throws Exception {
        compatible activity = AppHost.launch().get();
        // Without the permissions, neither button leaves a file or starts an activity.
        click(activity, 1, R.id.cette);
        click(activity, 1, R.id.having);
        assertFalse(savedFile(activity, 1).exists());
        assertNull(AppHost.nextStarted());

        grantStorage();
        File taken = savedFile(activity, 1);
        // A directory with a child at the target name makes the file write fail even though the
        // permissions are granted.
        assertTrue(new File(taken, "kept").mkdirs());
        String before = AppHost.setting("assistants");
        click(activity, 1, R.id.cette);
        assertEquals(before, AppHost.setting("assistants"));
        assertNull(AppHost.nextStarted());
    }
}
