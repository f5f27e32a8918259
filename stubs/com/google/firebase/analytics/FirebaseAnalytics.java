// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics: it keeps the events it is given (and
// logs each to logcat); nothing is sent. One instance per application.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context app;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics(Context app) {
        this.app = app;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new FirebaseAnalytics(app);
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        // Any name is kept here; the SDK rejects names longer than 40 characters.
        events.add(Pair.create(name, params == null ? null : new Bundle(params)));
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }
}
