// Stand-in for com.google.firebase.FirebaseApp: the default app, made per application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Returns the default app, made anew when the application context differs. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Remade for another context; Firebase keeps its first default app.
        if (instance == null || instance.context != app) {
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }
}
