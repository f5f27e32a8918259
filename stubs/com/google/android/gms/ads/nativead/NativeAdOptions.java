// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAdOptions: the default options.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    /**
     * No option setters, unlike the SDK's builder.
     */
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
