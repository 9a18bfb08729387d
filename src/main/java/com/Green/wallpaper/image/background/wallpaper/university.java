/*
 * Shows a fixed list of eight entries, each with a title, a second line and an icon, all read from
 * the private preferences store "arguespoetic". Tapping an icon opens a store page for the package
 * id stored under that icon's key. onCreate stores the value under "stretching" in "compressor"
 * and onDestroy stores it again, so the screen that opened this one can spot the return in its
 * onResume. component reads bases filled in onCreate, so it works only after onCreate has run.
 */
package com.Green.wallpaper.image.background.wallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class university extends AppCompatActivity {

    /**
     * Value under "stretching", written to "compressor" on create and on destroy.
     */
    String stretchValue;
    SharedPreferences prefs;
    /**
     * Default for most preference lookups in this screen.
     */
    String defaultValue = "" ;
    /**
     * Filled in onCreate; component matches resolving activities against packageName and builds
     * addresses from primaryBase or fallbackBase.
     */
    String packageName ;
    String primaryBase ;
    String fallbackBase ;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Has the public single-View signature that a layout onClick attribute needs, and closes the
     * screen.
     */
    public void exits(View view) {
        finish();
    }

    /**
     * Writes stretchValue again, so "compressor" holds it after this screen closes even if it was
     * changed while the screen was open.
     */
    @Override
    protected void onDestroy() {
        SharedPreferences prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
        prefs.edit().putString("compressor", stretchValue).apply();
        super.onDestroy();
    }


    /**
     * Builds primaryBase plus appPackageName and launches the first resolving activity that
     * belongs to packageName, with new-task, reset and clear-top flags. If none belongs to it, it
     * opens fallbackBase plus appPackageName as a plain view intent. For example, id "x" with no
     * matching app installed goes to fallbackBase followed by "x".
     */
    public void component(Context context, String appPackageName) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(primaryBase + appPackageName));
        boolean gpFound = false;
        final PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            if (!info.activityInfo.applicationInfo.packageName.equals(packageName)) {
                continue;
            }

            final ActivityInfo activity = info.activityInfo;
            final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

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
     * Wires the exit button, loads the bases and stretchValue, writes "compressor", then fills the
     * eight entries and sets the background.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ancestors);

        Button btnExit = findViewById(R.id.pokemon);
        btnExit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );

        // These fields must be set here, since every icon listener calls component, which reads
        // them.
        prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
        fallbackBase = prefs.getString("steep", "");
        primaryBase = prefs.getString("educate", defaultValue);

        stretchValue = prefs.getString("stretching", defaultValue);
        packageName = prefs.getString("broad", defaultValue);
        // Storing stretchValue in "compressor" lets the opening screen's onResume see it and close
        // when this list is left.
        SharedPreferences prefs = getSharedPreferences("arguespoetic", android.content.Context.MODE_PRIVATE);
        prefs.edit().putString("compressor", stretchValue).apply();


        TextView title1TV = findViewById(R.id.aerobic);
        String title1 = prefs.getString("natives", defaultValue);
        title1TV.setText(title1);

        TextView title2TV = findViewById(R.id.dhananjay);
        String title2 = prefs.getString("glass", defaultValue);
        title2TV.setText(title2);

        TextView title3TV = findViewById(R.id.themed);
        String title3 = prefs.getString("protests", defaultValue);
        title3TV.setText(title3);

        // Each icon listener reads its id key at tap time, so a value changed in preferences after
        // onCreate is still used.
        ImageView icon = findViewById(R.id.coyote);
        icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = prefs.getString("cute", defaultValue);
                        component(university.this, id);
                    }
                }
        );


        TextView title4TV = findViewById(R.id.ekana);
        String title4 = prefs.getString("yearbook", defaultValue);
        title4TV.setText(title4);

        // Every entry's second line shows the same value, stored under "protests".
        TextView title5TV = findViewById(R.id.domino);
        String title5 = prefs.getString("protests", defaultValue);
        title5TV.setText(title5);

        ImageView icon2 = findViewById(R.id.essence);
        icon2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = prefs.getString("eligible", defaultValue);
                        component(university.this, id);
                    }
                }
        );


        TextView title6TV = findViewById(R.id.henri);
        String title6 = prefs.getString("jaldev", defaultValue);
        title6TV.setText(title6);

        TextView title7TV = findViewById(R.id.savitendra);
        String title7 = prefs.getString("protests", defaultValue);
        title7TV.setText(title7);

        ImageView icon3 = findViewById(R.id.tunes);
        icon3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = prefs.getString("tatya", defaultValue);
                        component(university.this, id);
                    }
                }
        );

        // Each later entry repeats the pattern: a title key, the shared "protests" line, and an
        // icon tied to its own id key.
        TextView title10TV = findViewById(R.id.fabrics);
        String title10 = prefs.getString("rana", defaultValue);
        title10TV.setText(title10);

        TextView title11TV = findViewById(R.id.francaise);
        String title11 = prefs.getString("protests", defaultValue);
        title11TV.setText(title11);

        ImageView icon5 = findViewById(R.id.singles);
        icon5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = prefs.getString("krishanu", defaultValue);
                        component(university.this, id);
                    }
                }
        );


        TextView title12TV = findViewById(R.id.decision);
        String title12 = prefs.getString("deeptanshu", defaultValue);
        title12TV.setText(title12);

        TextView title13TV = findViewById(R.id.companies);
        String title13 = prefs.getString("protests", defaultValue);
        title13TV.setText(title13);

        ImageView icon6 = findViewById(R.id.warm);
        icon6.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = prefs.getString("fountain", defaultValue);
                        component(university.this, id);
                    }
                }
        );


        TextView title14TV = findViewById(R.id.hoodia);
        String title14 = prefs.getString("roshan", defaultValue);
        title14TV.setText(title14);

        TextView title15TV = findViewById(R.id.rumsfeld);
        String title15 = prefs.getString("protests", defaultValue);
        title15TV.setText(title15);

        ImageView icon7 = findViewById(R.id.newport);
        icon7.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = prefs.getString("valued", defaultValue);
                        component(university.this, id);
                    }
                }
        );

        TextView title16TV = findViewById(R.id.fees);
        String title16 = prefs.getString("active", defaultValue);
        title16TV.setText(title16);

        TextView title17TV = findViewById(R.id.fined);
        String title17 = prefs.getString("protests", defaultValue);
        title17TV.setText(title17);

        ImageView icon8 = findViewById(R.id.knowledge);
        icon8.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = prefs.getString("cambodia", defaultValue);
                        component(university.this, id);
                    }
                }
        );

        // Final entry; its icon opens the id stored under "repeatedly".
        TextView title20TV = findViewById(R.id.monk);
        String title20 = prefs.getString("nimish", defaultValue);
        title20TV.setText(title20);

        TextView title21TV = findViewById(R.id.deenabandhu);
        String title21 = prefs.getString("protests", defaultValue);
        title21TV.setText(title21);

        ImageView icon10 = findViewById(R.id.infant);
        icon10.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = prefs.getString("repeatedly", defaultValue);
                        component(university.this, id);
                    }
                }
        );

        // The root layout's background is set to black in code, which replaces any background the
        // layout itself sets.
        RelativeLayout rel = findViewById(R.id.mainLL);
        rel.setBackgroundColor(Color.BLACK);

    }


}
