// Stand-in for Google UMP's com.google.android.ump.ConsentInformation. The consent update always answers that
// no consent is required here; the answer is kept in the app's preferences like the SDK keeps it, so before the
// first update canRequestAds() is false, and from then on (later launches too) it is true.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static final String KEY_STATUS = "consent_status";
    private static final int UNKNOWN = 0;
    private static final int NOT_REQUIRED = 1;

    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Activity and parameters are ignored and failure is never reported; the SDK asks its
            // server, which may answer that consent is required.
            prefs.edit().putInt(KEY_STATUS, NOT_REQUIRED).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return prefs.getInt(KEY_STATUS, UNKNOWN) == NOT_REQUIRED;
    }
}
