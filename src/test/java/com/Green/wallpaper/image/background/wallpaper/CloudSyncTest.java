/*
 * Checks how launch reconciles the local config snapshot with the copy in the cloud database.
 * Locally, the snapshot is the JSON of supporters under nalinaksha, with its version under
 * cerevisiae. In the cloud, the node at caught plus manvik holds an eventually with the version in
 * korea and the config in streets. Each test empties both sides, may write a cloud copy, launches,
 * and then compares one side or the other.
 */
package com.Green.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The config snapshot synced with the cloud database at start. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    /** The app's cloud path, emptied, with no local snapshot, as before a first start. */
    private static DatabaseReference cloud() throws Exception {
        // The launch is needed first so the path settings exist.
        AppHost.launch();
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(AppHost.setting("caught") + AppHost.setting("manvik"));
        ref.setValue(null);
        // Removing both keys makes the next launch behave as a first start.
        AppHost.prefs().edit().remove("nalinaksha").remove("cerevisiae").apply();
        return ref;
    }

    /** The database lives as long as the test process: other tests start with it empty. */
    @After
    public void emptyTheDatabase() {
        FirebaseDatabase.getInstance().getReference(AppHost.setting("caught") + AppHost.setting("manvik")).setValue(null);
    }

    private static eventually read(DatabaseReference ref) {
        eventually[] value = new eventually[1];
        // read returns whatever the listener stored before addListenerForSingleValueEvent returns;
        // if the value arrives later, it returns null.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(eventually.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    /** A cloud copy one version ahead, whose slot has an unknown network type. */
    private static eventually newer(long harlem, String mannath) {
        eventually state = new eventually();
        // One above nadin, the local version after a launch, so the copy counts as newer.
        state.korea = Long.parseLong(AppHost.setting("nadin")) + 1;
        state.streets = new supporters();
        state.streets.harlem = harlem;
        state.streets.mannath = mannath;
        // The network type none is one the waterfall does not know; the other fields follow the
        // real slot layout.
        state.streets.gallons11 = "0, 5, 3, 0, 1, 200, none, cloud-unit";
        return state;
    }

    @Test
    public void emptyDatabaseGetsTheLocalSnapshot() throws Exception {
        DatabaseReference ref = cloud();
        AppHost.launch();
        eventually stored = read(ref);
        // With the node empty, launch uploads the local version and both slot strings unchanged.
        assertEquals(Long.parseLong(AppHost.setting("nadin")), stored.korea);
        assertEquals(AppHost.setting("drive11"), stored.streets.gallons11);
        assertEquals(AppHost.setting("drive23"), stored.streets.gallons23);
    }

    @Test
    public void newerCloudVersionReplacesTheLocalSnapshotAndIsApplied() throws Exception {
        DatabaseReference ref = cloud();
        eventually state = newer(100, AppHost.setting("bail"));
        ref.setValue(state);
        // Resetting first means the toast read below comes from this launch.
        ShadowToast.reset();
        AppHost.launch();
        assertEquals(state.korea, AppHost.prefs().getLong("cerevisiae", 0));
        // This compares JSON text, so it holds only if the app stores exactly Gson's output for
        // streets.
        assertEquals(new Gson().toJson(state.streets), AppHost.setting("nalinaksha"));
        assertEquals(AppHost.setting("compare"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cloudPercentageOfZeroStopsAdsThisStart() throws Exception {
        // A newer copy with harlem at 0 turns ads off for this start, so survivor stays false.
        cloud().setValue(newer(0, AppHost.setting("bail")));
        AppHost.launch();
        assertFalse(jhoomer.survivor);
    }

    @Test
    public void cloudVersionNotNewerChangesNothing() throws Exception {
        DatabaseReference ref = cloud();
        eventually state = newer(100, AppHost.setting("bail"));
        // The decrement makes the cloud version equal to nadin rather than newer, so the local
        // snapshot and drive11 stay as they were.
        state.korea--;
        ref.setValue(state);
        AppHost.launch();
        assertEquals(state.korea, AppHost.prefs().getLong("cerevisiae", 0));
        assertEquals(AppHost.setting("drive11"), new Gson().fromJson(AppHost.setting("nalinaksha"), supporters.class).gallons11);
    }
}
