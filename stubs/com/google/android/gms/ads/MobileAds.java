// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds: initialisation completes on the main
// thread with the status map of the only adapter there is, the SDK itself (no ad network is reached).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            AdapterStatus sdk = new AdapterStatus(
                    "Stand-in SDK: no ad network, every ad request ends in no fill",
                    (int) (System.currentTimeMillis() - start));
            Map<String, AdapterStatus> statusMap = Collections.singletonMap(MobileAds.class.getName(), sdk);
            listener.onInitializationComplete(new InitializationStatus(statusMap));
        });
    }
}
