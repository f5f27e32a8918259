// Stand-in for the Adjust SDK's (4.x) com.adjust.sdk.Adjust: it keeps the config, the resumed state and the
// events and ad revenue it is given (logging each to logcat); nothing is sent.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final String TAG = "Adjust";

    private static AdjustConfig config;
    private static boolean resumed;
    private static final List<AdjustEvent> events = new ArrayList<>();
    private static final List<AdjustAdRevenue> adRevenues = new ArrayList<>();

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        events.clear();
        adRevenues.clear();
        Log.i(TAG, "started for app token " + adjustConfig.appToken + " in " + adjustConfig.environment);
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    /**
     * Only stores and logs the event; the real Adjust SDK queues it and sends it to its servers.
     */
    public static synchronized void trackEvent(AdjustEvent event) {
        events.add(event);
        Log.i(TAG, "event " + event.eventToken + (event.revenue == null ? "" : " " + event.revenue + " " + event.currency));
    }

    public static synchronized void trackAdRevenue(AdjustAdRevenue adRevenue) {
        adRevenues.add(adRevenue);
        Log.i(TAG, "ad revenue " + adRevenue.source + " " + adRevenue.revenue + " " + adRevenue.currency);
    }
}
