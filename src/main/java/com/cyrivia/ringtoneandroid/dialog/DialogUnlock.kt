/*
 * Presents an unlock choice through two chained dialogs: a first prompt to watch a rewarded ad or
 * go premium, and a second watch-ads prompt shown when the first is closed without choosing.
 * getInstance builds both dialogs up front, the chaining setter supplies the reward callbacks, and
 * show opens only the first one. Either watch button dismisses its dialog and calls showRewardAds
 * with the stored callbacks.
 */
package com.cyrivia.ringtoneandroid.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.RewardAdsListener
import com.cyrivia.ringtoneandroid.ads.RewardAdsManager
import com.cyrivia.ringtoneandroid.databinding.LayoutDialogUnlockBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutDialogWatchAds2ndBinding
import com.cyrivia.ringtoneandroid.extension.createBaseDialogBinding
import com.cyrivia.ringtoneandroid.extension.onCreateDialog
import com.cyrivia.ringtoneandroid.screen.premium.PremiumActivity

class DialogUnlock {
    private var layoutDialogUnlockBinding: LayoutDialogUnlockBinding? = null
    private var layoutDialogWatchAds2ndBinding: LayoutDialogWatchAds2ndBinding? = null
    private var dialogUnlock: Dialog? = null
    private var dialogWatchAds2nd: Dialog? = null

    private var rewardAdsListener: RewardAdsListener? = null
    private var onUserEarnedRewardListener: OnUserEarnedRewardListener? = null

    /**
     * collectionType 0 selects the ringtone title and image on the second dialog; any other value
     * selects the live-wallpaper ones.
     */
    private fun initDialog(activity: Activity, collectionType: Int) {
        layoutDialogUnlockBinding = activity.createBaseDialogBinding(LayoutDialogUnlockBinding::inflate)
        layoutDialogWatchAds2ndBinding = activity.createBaseDialogBinding(LayoutDialogWatchAds2ndBinding::inflate)

        layoutDialogUnlockBinding?.apply {
            dialogUnlock = activity.onCreateDialog(root)
            dialogUnlock?.let { dialog ->
                root.setOnClickListener {
                    dialog.dismiss()
                    dialogWatchAds2nd?.show()
                }
                btnClose.setOnClickListener {
                    dialog.dismiss()
                    dialogWatchAds2nd?.show()
                }
                btnWatchAdsToDownload.setOnClickListener {
                    dialog.dismiss()
                    // Show ads first
                    showRewardAds(activity)
                }
                // Starts PremiumActivity and closes this dialog without showing the second one.
                btnGetPremium.setOnClickListener {
                    activity.startActivity(Intent(activity, PremiumActivity::class.java))
                    dialog.dismiss()
                }
            }
        }

        layoutDialogWatchAds2ndBinding?.apply {
            dialogWatchAds2nd = activity.onCreateDialog(root)
            dialogWatchAds2nd?.let { dialog ->
                // setup view with value type collection
                val titleCollectionWatchAds = if (collectionType == 0) R.string.txt_title_collection_watch_ads_ringtone else R.string.txt_title_collection_watch_ads_live_wall
                val iconCollectionWatchAds = if (collectionType == 0) R.drawable.img_watch_ads_ringtone else R.drawable.img_watch_ads_live_wall

                tvTitleCollectionWatchAds.text = activity.getString(titleCollectionWatchAds)
                ivCollectionTypeWatchAds.setImageResource(iconCollectionWatchAds)

                // Watching from the second dialog follows the same path as the first dialog's
                // watch button.
                btnWatchAds2nd.setOnClickListener {
                    dialog.dismiss()
                    // Show ads first
                    showRewardAds(activity)
                }
                // Closing the second dialog ends the flow with no further prompt.
                btnClose.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun showRewardAds(activity: Activity) {
        // Both callbacks must have been set; if either is missing, the tapped dialog is already
        // dismissed and no ad is shown.
        if (rewardAdsListener != null && onUserEarnedRewardListener != null) {
            RewardAdsManager.showAds(activity, rewardAdsListener!!, onUserEarnedRewardListener!!)
        }
    }

    fun show() {
        dialogUnlock?.show()
    }

    fun setRewardAdsListener(
        rewardAdsListener: RewardAdsListener,
        onUserEarnedRewardListener: OnUserEarnedRewardListener) : DialogUnlock{
        this.rewardAdsListener = rewardAdsListener
        this.onUserEarnedRewardListener = onUserEarnedRewardListener

        // Returns this for chaining, e.g. getInstance(activity, 0).setRewardAdsListener(listener,
        // rewardListener).show().
        return this@DialogUnlock
    }

    companion object {
        fun getInstance(activity: Activity, collectionType: Int): DialogUnlock {
            return DialogUnlock().also { it.initDialog(activity, collectionType) }
        }
    }
}
