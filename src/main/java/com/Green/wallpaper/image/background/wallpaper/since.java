/*
 * Shows a prompt screen whose second button opens a link, opens the university list screen, or
 * asks for a rating through the Play in-app review flow, falling back to a store page. Every text
 * and setting comes from the private preferences store "arguespoetic". The key "compressor" is
 * written on create, before leaving through the link or rating paths, and on destroy, so onResume
 * can tell which screen the user is coming back from. onCreate must run first, since it loads the
 * keys, counters and mode flags that the click handlers and onResume read.
 */
package com.Green.wallpaper.image.background.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.Objects;

public class since extends AppCompatActivity {

    /**
     * Values loaded once in onCreate: savedState is written to "compressor" on create and destroy,
     * returnTarget is written before leaving through the link or rating paths, and onResume
     * compares "compressor" against stretchValue, statValue and returnTarget.
     */
    String savedState, stretchValue,  thongsValue, statValue, returnTarget;
    SharedPreferences prefs;
    /**
     * Set to this in onCreate so the anonymous listeners and review callbacks can refer to the
     * activity.
     */
    Activity activity;
    /**
     * rateCount is the stored count of rating prompts taken (key "depeche"); launchCount is the
     * stored launch counter, raised by one in each onCreate.
     */
    long rateCount, launchCount;
    /**
     * Chosen in onCreate; the second button acts on each flag that is true when it is clicked.
     */
    boolean openUrlMode, openListMode, rateMode;
    /**
     * Becomes true once the rating path has run, turning the first button into a plain close.
     */
    boolean backMode = false;
    /**
     * Counts onResume calls for this instance; the first follows onCreate and is ignored.
     */
    long resumeCount;
    /**
     * Loaded in onCreate and passed, each paired with one of the gallons21 to gallons23 fields, to
     * jhoomer.macon and jhoomer.percy.
     */
    String tertiaryKey, primaryKey, secondaryKey;

    /**
     * Builds the address from one of two stored bases: an all-digit target is appended to the base
     * under "erroneous", any other target to the base under "yudhisthir", then a view intent is
     * sent. For example, "123" becomes the first base followed by "123".
     */
    private void openUrl(String targetUrl) {
        SharedPreferences prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
        String primaryBase = prefs.getString("erroneous", "");
        String fullUrl;
        if (TextUtils.isDigitsOnly(targetUrl)) {
            fullUrl = primaryBase + targetUrl;
        } else {
            String secondaryBase = prefs.getString("yudhisthir", "");
            fullUrl = secondaryBase + targetUrl;
        }
        Intent targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
        startActivity(targetIntent);
    }


    /**
     * Loads state, counts this launch, chooses the mode, sets the texts and wires the three
     * buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        resumeCount = 0;

        prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
        savedState = prefs.getString("titles", "");
        tertiaryKey = prefs.getString("rupak", "");
        returnTarget = prefs.getString("utils", "");
        primaryKey = prefs.getString("header", "");
        secondaryKey = prefs.getString("ensures", "");
        launchCount = prefs.getLong("set_or_save_count", 0);
        thongsValue = prefs.getString("thongs", "");
        statValue = prefs.getString("stat", "");
        stretchValue = prefs.getString("stretching", "");
        rateCount = prefs.getLong("depeche", 0);


        // The counter is stored before the mode is chosen, so successive launches step through the
        // modes: a stored 4 makes this launch use 5.
        launchCount = launchCount + 1;
        prefs.edit().putLong("set_or_save_count", launchCount).apply();
        // Resets "compressor" to savedState; the link, rating and list paths overwrite it later
        // with values that onResume checks.
        SharedPreferences prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
        prefs.edit().putString("compressor", savedState).apply();


        setContentView(R.layout.datasets);
        Button btnGotoApp = findViewById(R.id.lessons);
        RatingBar rb = findViewById(R.id.toby);
        // Hidden by default; only the rating mode shows it again.
        rb.setVisibility(View.GONE);

        TextView title1TV = findViewById(R.id.beastality);
        String title1 = prefs.getString("arrives", "");
        title1TV.setText(title1);
        TextView title2TV = findViewById(R.id.nord);
        String title2 = prefs.getString("assistants", "");
        title2TV.setText(title2);


        rateMode = false;
        openListMode = false;
        openUrlMode = false;

        // While jhoomer.remained returns under 4 and no rating has been taken, the counter cycles
        // three modes: 1 rate, 2 link, 3 list, 4 rate again. Otherwise it alternates: odd counts
        // open the link and even counts the list, so 5 gives link and 6 gives list.
        if (jhoomer.remained(this, thongsValue) < 4 && rateCount == 0) {
            if (launchCount % 3 == 1) {
                rateMode = true;
            }
            if (launchCount % 3 == 2) {
                openUrlMode = true;
            }
            if (launchCount % 3 == 0) {
                openListMode = true;
            }
        } else {
            if (launchCount % 2 == 1) {
                openUrlMode = true;
            } else {
                openListMode = true;
            }
        }


        // When jhoomer.survivor is false and no rating has been taken, rating replaces whatever
        // was chosen above and the first button is hidden.
        if (!jhoomer.survivor && rateCount == 0) {
            rateMode = true;
            openUrlMode = false;
            openListMode = false;
            btnGotoApp.setVisibility(View.GONE);
        }


        // In rating mode the first button stays visible only up to the third launch; from launch 4
        // on it is hidden.
        if (rateMode) {
            rb.setVisibility(View.VISIBLE);
            if (launchCount > 3) {
                btnGotoApp.setVisibility(View.GONE);
            }
        }


        // The message line takes its text from a separate key for each mode.
        TextView txt2 = findViewById(R.id.quiet);
        if (openUrlMode) {
            String txt = prefs.getString("dogs", "");
            txt2.setText(txt);
        }
        if (openListMode) {
            String txt = prefs.getString("handlers", "");
            txt2.setText(txt);
        }
        if (rateMode) {
            String txt = prefs.getString("rajam", "");
            txt2.setText(txt);
        }


        // Only gallons21 to gallons23 of the JSON stored under "nalinaksha" are used here, each
        // beside one of the three loaded keys.
        Gson gson = new Gson();
        supporters s = gson.fromJson(prefs.getString("nalinaksha", ""), supporters.class);

        // onResume repeats this call with the same arguments when the user returns from a screen
        // that is not one of the checked targets.
        jhoomer.macon(activity, primaryKey, s.gallons21, secondaryKey, s.gallons22, tertiaryKey, s.gallons23, false);

        Button closeReviewActivity = findViewById(R.id.subscribe);
        closeReviewActivity.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                    }
                }
        );


        // The label comes from preferences. The JSON is parsed again at click time, so the handler
        // uses the value stored when it is tapped.
        btnGotoApp.setText(prefs.getString("corp", ""));
        btnGotoApp.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After the rating path sets backMode, this button only closes the screen.
                        // Before that it calls jhoomer.percy and closes only when percy returns
                        // false.
                        if (backMode) {
                            activity.finish();
                        } else {
                            SharedPreferences prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
                            Gson gson = new Gson();
                            supporters s = gson.fromJson(prefs.getString("nalinaksha", ""), supporters.class);
                            boolean rVal = jhoomer.percy(activity, primaryKey, s.gallons21, secondaryKey, s.gallons22, tertiaryKey, s.gallons23);
                            if (!rVal) {
                                activity.finish();
                            }
                        }
                    }
                }
        );

        Button btnCloseApp = findViewById(R.id.kundan);
        btnCloseApp.setText(prefs.getString("rochan", ""));
        btnCloseApp.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // open url
                        if (openUrlMode) {
                            // Writing returnTarget before leaving makes onResume close this screen
                            // when the user comes back from the link.
                            SharedPreferences prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
                            prefs.edit().putString("compressor", returnTarget).apply();

                            String target = prefs.getString("fudge", "");
                            openUrl(target);
                        }

                        // more apps list activity
                        if (openListMode) {
                            // The list screen writes its "stretching" value to "compressor", which
                            // equals stretchValue here, so onResume closes this screen once the
                            // list is left.
                            Intent intent = new Intent(activity, university.class);
                            activity.startActivity(intent);
                        }

                        // ask for a rating of this app
                        if (rateMode) {
                            // Besides marking the return like the link path, this stores one more
                            // taken rating prompt. That stops later launches from entering the
                            // three-step cycle or the survivor override, since both need a count
                            // of 0.
                            SharedPreferences prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
                            prefs.edit().putString("compressor", returnTarget).apply();
                            prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
                            prefs.edit().putLong("depeche", rateCount + 1).apply();

                            String packageName = getPackageName();
                            // The in-app review flow is only tried from Lollipop. Older devices go
                            // straight to biscuit.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                requestReview(packageName);
                            } else {
                                biscuit(activity, packageName);
                            }

                            // set back state
                            btnGotoApp.setVisibility(View.VISIBLE);
                            btnGotoApp.setText("BACK");
                            btnGotoApp.setBackgroundResource(R.drawable.cave);
                            rb.setVisibility(View.GONE);
                            txt2.setVisibility(View.GONE);
                            btnCloseApp.setVisibility(View.GONE);
                            backMode = true;
                        }
                    }
                }
        );


    }


    /**
     * The first resume follows onCreate and is skipped. On later ones, if "compressor" holds
     * stretchValue, statValue or returnTarget, the screen closes; any other value calls
     * jhoomer.macon again. For example, after the list screen closes it leaves stretchValue there,
     * so this screen closes too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount = resumeCount + 1;
        if (resumeCount > 1) {
            SharedPreferences prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
            String mode = prefs.getString("compressor", "");
            boolean enablePopup = true;
            if (mode.equals(stretchValue) || mode.equals(statValue) || mode.equals(returnTarget)) {
                enablePopup = false;
            }
            if (enablePopup) {
                Gson gson = new Gson();
                supporters s = gson.fromJson(prefs.getString("nalinaksha", ""), supporters.class);
                jhoomer.macon(activity, primaryKey, s.gallons21, secondaryKey, s.gallons22, tertiaryKey, s.gallons23, false);
            }
            if (!enablePopup) {
                finish();
            }
        }
    }


    /**
     * Opens the rating page for appPackageName. The address is the base under "educate" plus the
     * package name, and only a resolving activity from the package stored under "broad" is used.
     * The first such match is launched in a new task with reset and clear-top flags. With no
     * match, a plain view intent is sent to the base under "steep" plus the package name.
     */
    public void biscuit(Context context, String appPackageName) {
        SharedPreferences prefs = getSharedPreferences("arguespoetic",
                android.content.Context.MODE_PRIVATE);
        String primaryBase = prefs.getString("educate", "");
        String packageName = prefs.getString("broad", "");
        String fallbackBase = prefs.getString("steep", "");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(primaryBase + appPackageName));
        boolean gpFound = false;
        final PackageManager pm = context.getPackageManager();
        // With flags 0 every matching activity is listed, and entries from other packages are
        // skipped.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            if (!info.activityInfo.applicationInfo.packageName.equals(packageName)) {
                continue;
            }

            final ActivityInfo activity = info.activityInfo;
            final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // An explicit component sends the intent straight to the matched activity, so no
            // chooser is shown.
            intent.setComponent(name);
            context.startActivity(intent);
            gpFound = true;
            break;
        }

        if (!gpFound) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackBase + appPackageName)));
        }
    }


    /**
     * Writes savedState back to "compressor" as this screen goes away, matching the write in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        SharedPreferences prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
        prefs.edit().putString("compressor", savedState).apply();
        super.onDestroy();
    }


    /**
     * Requests a ReviewInfo from the Play review API and, on success, launches the review flow
     * over this activity; the flow's result is not inspected.
     */
    private void requestReview(String packageName) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // Nothing to do once the flow has finished.
                });
            }
            // A failed request is handled once, by the failure listener below.
        });

        request.addOnFailureListener(e -> {
            // Show the problem and fall back to the store page.
            Toast.makeText(activity, Objects.requireNonNull(e.getMessage()), Toast.LENGTH_SHORT).show();
            biscuit(activity, packageName);
        });
    }


}
