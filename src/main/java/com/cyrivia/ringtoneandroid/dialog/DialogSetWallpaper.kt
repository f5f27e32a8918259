/*
 * Builds a bottom-anchored dialog offering three wallpaper targets and forwards each choice to a
 * listener. getInstance inflates the layout and creates the dialog at once, so callers obtain it
 * there, attach a listener through the chaining setter, then call show. The listener is read only
 * when a button is tapped, so attaching it after construction still takes effect, and with none
 * set those buttons do nothing. A native ad is requested into the layout's template each time the
 * dialog appears.
 */
package com.cyrivia.ringtoneandroid.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.callback.OnWallpaperEventClickListener
import com.cyrivia.ringtoneandroid.databinding.LayoutDialogSetWallpaperBinding
import com.cyrivia.ringtoneandroid.extension.createBaseDialogBinding
import com.cyrivia.ringtoneandroid.extension.onCreateDialog

class DialogSetWallpaper {

    private var layoutDialogSetWallpaperBinding: LayoutDialogSetWallpaperBinding? = null
    private var dialogSetWallpaper: Dialog? = null

    private var onWallpaperEventClickListener: OnWallpaperEventClickListener? = null

    private fun initDialog(activity: Activity) {
        layoutDialogSetWallpaperBinding =
            activity.createBaseDialogBinding(LayoutDialogSetWallpaperBinding::inflate)
        layoutDialogSetWallpaperBinding?.apply {
            btnClose.setOnClickListener {
                dialogSetWallpaper?.dismiss()
            }
            // These three buttons only notify the listener; unlike btnClose they leave the dialog
            // open.
            btnSetOnHomeScreen.setOnClickListener {
                onWallpaperEventClickListener?.setOnHomeScreen()
            }
            btnSetOnLockScreen.setOnClickListener {
                onWallpaperEventClickListener?.setOnLockScreen()
            }
            btnSetOnBothScreen.setOnClickListener {
                onWallpaperEventClickListener?.setOnBothScreen()
            }
            val dialog = activity.onCreateDialog(root)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.setOnShowListener {
                Utils.loadNativeAds(
                    activity,
                    myTemplate,
                    R.string.ringtone_dialog_set_wallpaper_native,
                    AdsManager.isShowDialogSetWallpaperNative
                )
            }
            dialogSetWallpaper = dialog
        }
    }

    /**
     * Does nothing if initDialog has not run, as with a bare constructor call.
     */
    fun show() {
        dialogSetWallpaper?.show()
    }

    fun setOnWallpaperEventClickListener(onWallpaperEventClickListener: OnWallpaperEventClickListener): DialogSetWallpaper {
        this.onWallpaperEventClickListener = onWallpaperEventClickListener
        return this
    }

    companion object {
        fun getInstance(activity: Activity): DialogSetWallpaper {
            return DialogSetWallpaper().also {
                it.initDialog(activity)
            }
        }
    }
}
