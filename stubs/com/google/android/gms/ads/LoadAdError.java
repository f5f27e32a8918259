// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError. With no ad network here every
// request ends in "no fill", delivered on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Hands the "no fill" answer to the request's callback on the main thread, after the caller has returned. */
    public static void postNoFill(Consumer<LoadAdError> callback) {
        // The SDK's LoadAdError has no such helper; only these stubs' loads call it.
        LoadAdError noFill = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(noFill));
    }
}
