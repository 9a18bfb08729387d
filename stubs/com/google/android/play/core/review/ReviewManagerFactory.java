// Stand-in for the Play in-app review library's ReviewManagerFactory: there is no store on this machine, so every
// review request fails with an exception that says so.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(null, new IllegalStateException("The Play Store is not available on this device."));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                // Fails too, whereas the library's launch task succeeds whether or not a dialog
                // appeared.
                return new Task<>(null, new IllegalStateException("The Play Store is not available on this device."));
            }
        };
    }
}
