// Stand-in for Google Mobile Ads' com.google.ads.mediation.admob.AdMobAdapter: the class whose name keys the
// AdMob network extras of an AdRequest (e.g. "collapsible" banners).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
