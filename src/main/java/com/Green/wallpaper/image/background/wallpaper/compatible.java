/*
 * Shows a gallery of wallpaper thumbnails and a full-size preview of the selected one, and lets
 * the user share the image, save it to Downloads or apply it as wallpaper. onCreate resolves
 * thumbnail and full-image resource ids by name into two lists indexed by gallery position, and
 * every button action reads the current selection and decodes the full image from wallpaperIds.
 * Selecting an item starts a PreviewTask that decodes off the UI thread, and the previous task is
 * cancelled first; onDestroy cancels any task still running. Settings and counters live in the
 * "arguespoetic" preferences, which onCreate reads first, and a successful set or save bumps or
 * copies values there and then starts since.
 */
package com.Green.wallpaper.image.background.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image selection and wallpaper settings
 */
public class compatible extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Each is read once in onCreate from the "arguespoetic" preferences, mostly with defaultValue
     * (the empty string) as the fallback; fileNamePrefix is appname with spaces removed and starts
     * every saved file name.
     */
    String appname, primaryKey, secondaryKey,tertiaryKey,excerptsValue,defaultValue,fileNamePrefix,resourceType,compressorValue,statValue,titlesValue;
    /**
     * jpegQuality is the quality passed to Bitmap.compress for shares and saves; viewCount counts
     * getView calls since the last jhoomer.percy call from getView or the last onResume.
     */
    int jpegQuality, viewCount;
    /**
     * Filled by loadResourceIds: thumbnailIds drives the gallery and wallpaperIds holds the full
     * images. Both are indexed by gallery position, so they must line up entry for entry.
     */
    private ArrayList<Integer> thumbnailIds, wallpaperIds;
    private Gallery gallery;
    private ImageView previewView;
    /**
     * The bitmap shown in previewView, recycled by PreviewTask just before a newer decode replaces
     * it.
     */
    private Bitmap currentBitmap;
    /**
     * The latest preview decode; cancelled when a new selection arrives, set to null after it
     * shows its result or in onDestroy.
     */
    private PreviewTask loadTask;
    /**
     * When true, onItemSelected still cancels a running decode but starts no new one.
     */
    boolean suppressLoad;
    AppCompatActivity activity;
    /**
     * adCount counts jhoomer.percy calls made from getView and picks which threshold applies;
     * resumeCount lets onResume skip the first resume, which follows onCreate.
     */
    long adCount, resumeCount;
    Activity active_activity;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        adCount = 0;
        resumeCount = 0;

        jhoomer.brewers(this);
        jhoomer.automated(this);
        jhoomer.vienna(this,false);

        // Every setting comes from this one private file; editor is also reused by the
        // wallpaper-set paths later.
        prefs = getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
        editor = prefs.edit();

        defaultValue = "";
        excerptsValue = prefs.getString("excerpts", "");
        // secondaryKey and tertiaryKey both read the "diablo" key, so they always hold the same
        // value.
        secondaryKey = prefs.getString("diablo", defaultValue);
        viewCount = 0;
        tertiaryKey = prefs.getString("diablo", defaultValue);
        resourceType = prefs.getString("programme", defaultValue);
        compressorValue = prefs.getString("blogs", defaultValue);
        // The quality is stored as text under "nadin", falling back to the "excerpts" text;
        // parseInt throws NumberFormatException when the text is not an integer.
        jpegQuality = Integer.parseInt(prefs.getString("nadin", excerptsValue));
        appname = prefs.getString("psycho", defaultValue);
        // Example: appname "Green Wall" gives the prefix "GreenWall".
        fileNamePrefix = appname.replace(" ", "");
        primaryKey = prefs.getString("oriented", defaultValue);
        statValue = prefs.getString("stat", defaultValue);
        titlesValue = prefs.getString("titles", defaultValue);

        // The "blogs" value is copied under "compressor", and the "sure" counter rises by one on
        // each onCreate; apply writes asynchronously.
        editor = prefs.edit();
        editor.putString("compressor", compressorValue);
        Long launchCount = prefs.getLong("sure", 0);
        editor.putLong("sure", launchCount + 1);
        editor.apply();

        prefs = getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
        Resources r = getResources();

        setContentView(R.layout.held);
        // 24 is only the starting capacity; the lists grow to whatever the arrays resolve to.
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);

        Application application = getApplication();
        String packageName = application.getPackageName();

        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // R.array.chromosome supplies the full-image names and R.array.render the thumbnail names;
        // the cette branch later indexes chromosome by gallery position to build a file name.
        loadResourceIds(r, packageName, R.array.chromosome, R.array.render);

        Gallery g = findViewById(R.id.amazing);
        ImageAdapter adapter = new ImageAdapter(this);
        g.setAdapter(adapter);
        g.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires when the gallery settles, so a
        // fast scroll starts one decode rather than one per passing item.
        g.setCallbackDuringFling(false);
        this.gallery = g;

        (findViewById(R.id.having)).setOnClickListener(this);
        (findViewById(R.id.sdram)).setOnClickListener(this);
        (findViewById(R.id.cette)).setOnClickListener(this);
        previewView = findViewById(R.id.animalsex);
    }

    /**
     * Resolves each name to a resource id of type resourceType (the "programme" preference) in
     * this package and drops names with no match (id 0). A dropped name shifts every later entry,
     * so both arrays need resolvable names for positions in the two lists to correspond.
     */
    private void loadResourceIds(Resources r, String packageName, int list1, int list2) {
        String type = resourceType;
        for (String id : r.getStringArray(list2)) {
            int resId = r.getIdentifier(id, type, packageName);
            if (resId != 0)
                thumbnailIds.add(resId);
        }
        for (String id : r.getStringArray(list1)) {
            int resId = r.getIdentifier(id, type, packageName);
            if (resId != 0)
                wallpaperIds.add(resId);
        }
    }

    /**
     * A blank or whitespace-only cat writes straight into Downloads. An existing file of the same
     * name is deleted first, so a save replaces it. Returns false when the file could not be written.
     */
    private boolean saveBitmap(Bitmap bit, String filename, String cat) {
        // Example: cat "Nature" writes into Downloads/Nature.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (cat != null && !cat.equals("") && !cat.trim().equals(""))
            path = path + "/" + cat;
        File parentDir = new File(path);
        try {
            // A failed mkdirs is not checked here; it surfaces as an exception from
            // FileOutputStream below, which makes the method return false.
            if (!parentDir.exists())
                parentDir.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            File file = new File(parentDir, filename);
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // A false from compress returns false; try-with-resources still closes the stream.
                if (!bit.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos))
                    return false;
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Cancelling an unfinished decode both aborts BitmapFactory and cancels the task, so a
     * superseded position's result never reaches the preview; only the newest selection is
     * displayed.
     */
    public void onItemSelected(AdapterView g, View v, int position, long id) {
        PreviewTask t = loadTask;
        if (t != null && t.getStatus() != AsyncTask.Status.FINISHED) {
            t.cancelDecode();
        }
        if (!suppressLoad) {
            loadTask = (PreviewTask) new PreviewTask(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Dialog for picking the wallpaper target, shown only on API 24 and up. Each target button
     * calls applyWallpaper with its target text and then dismisses; the close image only
     * dismisses, as do a back press or an outside touch.
     */
    private void showSetDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.southeast);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background so only the southeast layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        Button home_and_lock_screen = dialog.findViewById(R.id.home_and_lock_screen);
        Button lock_screen = dialog.findViewById(R.id.lock_screen);
        ImageView close = dialog.findViewById(R.id.close);
        Button home_screen = dialog.findViewById(R.id.home_screen);
        home_and_lock_screen.setOnClickListener(v -> {
            applyWallpaper("home_and_lock");
            dialog.dismiss();
        });
        lock_screen.setOnClickListener(v -> {
            applyWallpaper("lock");
            dialog.dismiss();
        });
        close.setOnClickListener(v -> dialog.dismiss());
        home_screen.setOnClickListener(v -> {
            applyWallpaper("home");
            dialog.dismiss();
        });
    }

    /** The full image of a wallpaper resource, with the resource stream closed after decoding. */
    private Bitmap decodeRaw(int resId) {
        InputStream in = getResources().openRawResource(resId);
        Bitmap bit = BitmapFactory.decodeStream(in);
        // A close failure is ignored; the decoded bitmap is returned anyway, or null when the
        // stream did not decode.
        try { in.close(); } catch (IOException ignored) { }
        return bit;
    }

    /**
     * Inserts a new MediaStore image row, writes the bitmap into it as JPEG and offers the row's
     * content Uri through a chooser. A compress failure or exception returns before the chooser
     * starts, and the inserted row remains.
     */
    private void shareBitmap(Bitmap bit) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The row title is the fixed text "title", not the wallpaper's name.
        values.put(MediaStore.Images.Media.TITLE, "title");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri fails in openOutputStream, so a failed insert shares nothing either.
        try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
            if (!bit.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outputStream))
                return;
        } catch (Exception e) {
            System.err.println(e.toString());
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Dispatches the three buttons: having shares, sdram sets the wallpaper, cette saves to
     * Downloads. Each uses the gallery's current selection; with nothing selected the position is
     * -1 and wallpaperIds.get throws.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.having) {
            int position = gallery.getSelectedItemPosition();
            int resId = wallpaperIds.get(position);
            // The full image is decoded on the UI thread before the permission check, so the
            // listener can use it when the check completes.
            Bitmap bmp = decodeRaw(resId);
            Dexter.withContext(activity)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Sharing happens only when both storage permissions are granted; any
                            // denial does nothing.
                            if (report.areAllPermissionsGranted()) {
                                shareBitmap(bmp);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues the request without showing a rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else if (id == R.id.sdram) {
            // API 24 and up can target the home or lock screen separately through the dialog;
            // older versions use the Context.setWallpaper stream, which takes no target.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showSetDialog();
            } else {
                int pos = gallery.getSelectedItemPosition();
                try (InputStream in = getResources().openRawResource(wallpaperIds.get(pos))) {
                    setWallpaper(in);
                    setResult(RESULT_OK);
                } catch (IOException e) {
                    // On failure it logs and returns before any counter changes or navigation.
                    Log.e("numbered", e.getMessage());
                    return;
                }
                // These counters and the "tier" copy run only once setWallpaper succeeded.
                editor = prefs.edit();
                Long setCount = prefs.getLong("zoloft", 0);
                editor.putLong("zoloft", setCount + 1);
                Long sinisterCount = prefs.getLong("sinister", 0);
                editor.putLong("sinister", sinisterCount + 1);
                // "assistants" receives the current "tier" value, the same copy applyWallpaper
                // makes.
                editor.putString("assistants", prefs.getString("tier", defaultValue));
                editor.apply();

                // getSharedPreferences returns the same cached instance for a name, so this reload
                // still sees the edits just applied.
                prefs = getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                Intent i = new Intent(compatible.this, since.class);
                startActivity(i);
            }
        } else if (id == R.id.cette) {
            int i = gallery.getSelectedItemPosition();
            int resId = wallpaperIds.get(i);
            String extension = prefs.getString("from", defaultValue);
            String separator = prefs.getString("await", defaultValue);
            Bitmap bmp = decodeRaw(resId);
            // names is the unfiltered chromosome array, so names[i] matches wallpaperIds[i] only
            // while every wallpaper name resolved. Example: prefix "GreenWall", "await" separator
            // "_", name "sea01" and "from" extension ".jpg" give "GreenWall_sea01.jpg".
            String[] names = getResources().getStringArray(R.array.chromosome);
            String filename_saved = fileNamePrefix + separator + names[i] + extension;
            Dexter.withContext(activity)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // The && short-circuit means saveBitmap runs only after permission is
                            // granted; the empty cat writes straight into Downloads.
                            if (report.areAllPermissionsGranted() && saveBitmap(bmp, filename_saved, "")) {
                                // "assistants" receives "gaganjyot" followed by the saved file
                                // name, and only after a granted permission check and a written file.
                                activity.getSharedPreferences("arguespoetic", Context.MODE_PRIVATE).edit().putString("assistants", (prefs.getString("gaganjyot", defaultValue)) + filename_saved).apply();
                                activity.startActivity(new Intent(activity, since.class));
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        }
    }

    /**
     * Skips the first resume, which follows onCreate; later ones parse the "nalinaksha" JSON into
     * supporters and pass its three values with the three keys to jhoomer.macon. viewCount is
     * reset every resume, so getView's threshold counts from zero again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount = resumeCount + 1;

        viewCount = 0;

        if (resumeCount > 1) {
            SharedPreferences sharedPref = getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
            final Gson gson = new Gson();
            String json = sharedPref.getString("nalinaksha", "");
            supporters settings_local = gson.fromJson(json, supporters.class);
            jhoomer.macon(activity, primaryKey, settings_local.gallons11, secondaryKey, settings_local.gallons12, tertiaryKey, settings_local.gallons13,false);
        }
    }

    /**
     * Decodes one full wallpaper at ARGB_8888 on a background thread and shows it in previewView
     * on the UI thread. options also carries the cancel request: requestCancelDecode lets
     * BitmapFactory abort a decode in progress, and cancel(true) cancels the task itself.
     */
    class PreviewTask extends AsyncTask<Integer, Void, Bitmap> {

        compatible activity;
        BitmapFactory.Options options;

        PreviewTask(compatible a) {
            activity = a;
            options = new BitmapFactory.Options();
            // Dithering is off for the decode; onPostExecute turns dithering on in the drawable
            // instead.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... args) {
            // A task cancelled before it began decoding returns at once.
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(activity.getResources(), activity.wallpaperIds.get(args[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }
            // The mCancel check catches a decode cancelled through options whose task still
            // delivered a bitmap; such a bitmap is recycled instead of shown.
            if (!isCancelled() && !options.mCancel) {
                // The previous preview's pixels are freed before the new bitmap takes its place.
                if (activity.currentBitmap != null) {
                    activity.currentBitmap.recycle();
                }
                ImageView view = activity.previewView;
                view.setImageBitmap(b);
                activity.currentBitmap = b;
                Drawable drawable = view.getDrawable();
                // Filtering and dithering smooth the preview when it is drawn scaled.
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // Setting loadTask to null tells onItemSelected and onDestroy that nothing is
                // pending.
                activity.loadTask = null;
            } else {
                b.recycle();
            }
        }
    }

    /**
     * Supplies gallery thumbnails from thumbnailIds, with item and id both equal to the position.
     * getView also counts its calls in the outer viewCount and calls jhoomer.percy when a
     * threshold is passed.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        compatible activity;

        ImageAdapter(compatible a) {
            activity = a;
            inflater = a.getLayoutInflater();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            viewCount = viewCount + 1;
            // viewCount and activity.viewCount are the same field, since activity is the enclosing
            // compatible. Before the first percy call the 33rd getView call fires it (more than
            // 32); after that every 26th call does (more than 25). Example: 33 views trigger one
            // call and reset the count to 0, and the next call fires at view 26.
            if ((adCount == 0 && activity.viewCount > 32) || (adCount != 0 && activity.viewCount > 25)) {
                SharedPreferences sharedPref = activity.getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                final Gson gson = new Gson();
                String json = sharedPref.getString("nalinaksha", "");
                supporters settings_local = gson.fromJson(json, supporters.class);
                activity.viewCount = 0;
                adCount++;
                jhoomer.percy(activity, primaryKey, settings_local.gallons11, secondaryKey, settings_local.gallons12 , tertiaryKey, settings_local.gallons13);
            }
            int resId = thumbnailIds.get(position);
            // A recycled convertView is reused, so appraisals is inflated only when the gallery
            // has no view to recycle.
            ImageView img = (ImageView) convertView;
            if (img == null) {
                img = (ImageView) inflater.inflate(R.layout.appraisals, parent, false);
            }
            img.setImageResource(resId);
            Drawable image = img.getDrawable();
            // A null drawable means the resource gave no image; only an error is logged, and the
            // empty view is still returned.
            if (image != null) {
                image.setDither(true);
            } else {
                Log.e("regardless", String.format("iomega", resId, position));
            }
            return img;
        }
    }

    /**
     * Decodes the selected full image and sets it through WallpaperManager for "home", "lock" or
     * "home_and_lock"; any other text does nothing. Each target updates the same "zoloft" and
     * "sinister" counters and "assistants" copy as the older-API path in onClick, then starts
     * since.
     */
    private void applyWallpaper(String target) {
        WallpaperManager manager = WallpaperManager.getInstance(this);
        int pos = gallery.getSelectedItemPosition();
        int resId = wallpaperIds.get(pos);
        Bitmap bmp = decodeRaw(resId);
        try {
            switch (target) {
                case "lock":
                    // setBitmap with a target flag requires API 24, which the sdram branch checks
                    // before showing the dialog.
                    manager.setBitmap(bmp, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    Long lockSetCount = prefs.getLong("zoloft", 0);
                    editor.putLong("zoloft", lockSetCount + 1);
                    editor.putString("assistants", prefs.getString("tier", defaultValue));
                    Long lockSinisterCount = prefs.getLong("sinister", 0);
                    editor.putLong("sinister", lockSinisterCount + 1);
                    editor.apply();
                    prefs = getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                    startActivity(new Intent(compatible.this, since.class));
                    break;
                case "home":
                    manager.setBitmap(bmp, null, false, WallpaperManager.FLAG_SYSTEM);
                    editor = prefs.edit();
                    Long homeSetCount = prefs.getLong("zoloft", 0);
                    editor.putLong("zoloft", homeSetCount + 1);
                    editor.putString("assistants", prefs.getString("tier", defaultValue));
                    Long homeSinisterCount = prefs.getLong("sinister", 0);
                    editor.putLong("sinister", homeSinisterCount + 1);
                    editor.apply();
                    prefs = getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                    startActivity(new Intent(compatible.this, since.class));
                    break;
                case "home_and_lock":
                    // Two separate calls, home first; if the lock call throws, the home wallpaper
                    // has already changed and the counters are not updated.
                    manager.setBitmap(bmp, null, false, WallpaperManager.FLAG_SYSTEM);
                    manager.setBitmap(bmp, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    Long bothSetCount = prefs.getLong("zoloft", 0);
                    editor.putLong("zoloft", bothSetCount + 1);
                    Long bothSinisterCount = prefs.getLong("sinister", 0);
                    editor.putLong("sinister", bothSinisterCount + 1);
                    editor.putString("assistants", prefs.getString("tier", defaultValue));
                    editor.apply();
                    prefs = getSharedPreferences("arguespoetic", Context.MODE_PRIVATE);
                    startActivity(new Intent(compatible.this, since.class));
                    break;
            }
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels an unfinished preview decode so its result is not delivered to the destroyed
     * activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }
}
