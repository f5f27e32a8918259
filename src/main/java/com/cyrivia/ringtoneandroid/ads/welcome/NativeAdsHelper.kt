/*
 * Declares a class with no members, so it holds no state.
 */
package com.cyrivia.ringtoneandroid.ads.welcome

class NativeAdsHelper {
}
