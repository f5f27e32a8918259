// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback: what happens to a shown
// interstitial, rewarded or app-open ad. No such ad ever loads here, so none of these runs.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
