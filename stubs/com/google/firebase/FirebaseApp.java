// Stand-in for Firebase's FirebaseApp: there is no Firebase project to connect; the database below works in process.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static FirebaseApp initializeApp(Context context) {
        // Never null here; Firebase returns null when no resource options are found.
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
