/*
 * Callback contract for waiting on an ad and reacting when it is dismissed.
 */
package com.cyrivia.ringtoneandroid.ads

interface AdsListener {
    fun onWaitAds()

    fun onAdDismissed()

}
