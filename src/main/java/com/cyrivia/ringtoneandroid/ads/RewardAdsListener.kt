/*
 * Callbacks for waiting on a reward ad, for its dismissal and for a failed show.
 */
package com.cyrivia.ringtoneandroid.ads

interface RewardAdsListener {
    fun onWaitReward()

    fun onRewardAdDismissed()
    fun onShowFail()
}
