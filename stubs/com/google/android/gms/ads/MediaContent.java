// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MediaContent: a native ad's main image or video.
package com.google.android.gms.ads;

/**
 * Empty here, unlike the SDK's interface, which declares getters such as getAspectRatio.
 */
public interface MediaContent {
}
