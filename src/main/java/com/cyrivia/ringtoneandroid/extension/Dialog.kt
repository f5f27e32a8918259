/*
 * Builds the app's dialogs as extension functions on Context and AppCompatActivity. Each one
 * inflates a view binding through createBaseDialogBinding and hands its root to onCreateDialog,
 * which sets cancel behaviour, size, animation and a transparent background. The show functions
 * wire button listeners that dismiss the dialog and then show it. dialogDownloading, dialogLoading
 * and myDialogLoadingAds instead return the dialog unshown, so the caller owns show and dismiss.
 * The theme dialog writes Settings.themeType before calling its callback.
 */
package com.cyrivia.ringtoneandroid.extension

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.databinding.DialogRateBinding
import com.cyrivia.ringtoneandroid.databinding.DialogUpdateVersionBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutDialogAlertBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutDialogChooseThemeBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutDialogClearCacheBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutDialogDownloadingFileBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutDialogLoadAdsBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutDialogLoadingFileBinding
import com.cyrivia.ringtoneandroid.util.Settings

/**
 * Inflates a dialog's binding with this context's inflater, so the dialog views get its theme.
 */
fun <T : ViewBinding> Context.createBaseDialogBinding(inflate: (LayoutInflater) -> T): T {
    return inflate(LayoutInflater.from(this))
}

/**
 * Each read of this property inflates and builds a new Dialog. A caller must keep the instance it
 * showed in order to dismiss that same one.
 */
val Context.myDialogLoadingAds: Dialog
    get() {
        val contentView = createBaseDialogBinding(LayoutDialogLoadAdsBinding::inflate).root
        // Passing false makes it impossible to cancel with back or an outside tap, and
        // isFullScreen fills the whole window.
        return onCreateDialog(contentView, false, isFullScreen = true)
    }

fun AppCompatActivity.showDialogClearCacheFile(onClearCache: () -> Unit) {
    val binding = createBaseDialogBinding(LayoutDialogClearCacheBinding::inflate)
    // The defaults make this dialog cancelable by back and by an outside tap.
    val dialog = onCreateDialog(binding.root)

    binding.apply {
        btnClear.setOnClickListener {
            // The callback runs before the dismiss.
            onClearCache()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }
    dialog.show()
}

fun AppCompatActivity.showDialogChooseTheme(onThemeSelect: (themeType: Int) -> Unit) {
    val binding = createBaseDialogBinding(LayoutDialogChooseThemeBinding::inflate)

    val dialog = onCreateDialog(binding.root).apply {
        // The radio state is refreshed from Settings.themeType on every show. Any value other than
        // the LIGHT or DARK ordinal checks the default option.
        setOnShowListener {
            when (Settings.themeType) {
                Settings.ThemeType.LIGHT.ordinal -> binding.rdLightTheme.isChecked = true
                Settings.ThemeType.DARK.ordinal -> binding.rdDarkTheme.isChecked = true
                else -> binding.rdDefaultTheme.isChecked = true
            }
        }
    }
    binding.apply {
        btnSetLightTheme.setOnClickListener {
            // Picking the theme that is already checked returns early, so the dialog stays open
            // and the callback is not called.
            if (rdLightTheme.isChecked) return@setOnClickListener
            // The setting is stored before the callback, so the callback reads the new value.
            Settings.themeType = Settings.ThemeType.LIGHT.ordinal
            onThemeSelect(Settings.ThemeType.LIGHT.ordinal)
            dialog.dismiss()
        }
        btnSetDarkTheme.setOnClickListener {
            if (rdDarkTheme.isChecked) return@setOnClickListener
            Settings.themeType = Settings.ThemeType.DARK.ordinal
            onThemeSelect(Settings.ThemeType.DARK.ordinal)
            dialog.dismiss()
        }
        btnSetDefaultTheme.setOnClickListener {
            if (rdDefaultTheme.isChecked) return@setOnClickListener
            Settings.themeType = Settings.ThemeType.DEFAULT.ordinal
            onThemeSelect(Settings.ThemeType.DEFAULT.ordinal)
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }
    dialog.show()
}

fun AppCompatActivity.showDialogAlert() {
    val binding = createBaseDialogBinding(LayoutDialogAlertBinding::inflate)
    val dialog = onCreateDialog(binding.root)

    binding.btnOK.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * The dialog is returned without being shown. The false flag blocks cancelling by back or an
 * outside tap.
 */
fun AppCompatActivity.dialogDownloading(): Dialog {
    val binding = createBaseDialogBinding(LayoutDialogDownloadingFileBinding::inflate)

    return onCreateDialog(binding.root, false)
}

fun AppCompatActivity.dialogLoading(): Dialog {
    val binding = createBaseDialogBinding(LayoutDialogLoadingFileBinding::inflate)

    return onCreateDialog(binding.root, false)
}

fun AppCompatActivity.showDialogRate() {
    val binding = createBaseDialogBinding(DialogRateBinding::inflate)
    val dialog = onCreateDialog(binding.root, true)

    binding.apply {
        btnMaybeLater.setOnClickListener { dialog.dismiss() }
        btnRateUs.setOnClickListener {
            dialog.dismiss()
            // A rating of 0 means no star was chosen, so the tap only dismisses. A rating of 4.0
            // or 5.0 calls goToCHPlay, and 3.5 calls sendEmail.
            if (rateus.rating != 0.0f) {
                if (rateus.rating >= 4.0f) {
                    Utils.goToCHPlay(this@showDialogRate)
                } else {
                    Utils.sendEmail(this@showDialogRate)
                }
            }
        }
    }

    dialog.show()
}

fun AppCompatActivity.showUpdateVersionDialog(versionCode: Int, showAds: () -> Unit) {
    val binding = createBaseDialogBinding(DialogUpdateVersionBinding::inflate)
    // The dialog cannot be cancelled, so the user must press one of its buttons.
    val dialog = onCreateDialog(binding.root, false)

    // Below the minimum version the update is mandatory and "continue" closes the app
    var isCloseApp = true

    binding.apply {
        btnGotoStore.setOnClickListener {
            Utils.goToCHPlay(this@showUpdateVersionDialog)
        }

        btnContinue.setOnClickListener {
            if (isCloseApp) {
                finish()
            } else {
                dialog.dismiss()
                showAds()
            }
        }

        btnDoLater.setOnClickListener {
            dialog.dismiss()
            showAds()
        }
    }
    // The three cases are as follows. Below MINIMUM_VERSION_CODE, the dialog shows with continue
    // set to finish the activity. Below CURRENT_VERSION_CODE, it also offers do-later. Otherwise
    // no dialog appears and showAds runs at once. stopTimer is called only when the dialog shows.
    if (versionCode < Constants.MINIMUM_VERSION_CODE) {
        AdsManager.stopTimer()
        dialog.show()
    } else if (versionCode < Constants.CURRENT_VERSION_CODE) {
        // btnDoLater is made visible only in this branch. isCloseApp is cleared before show, so
        // continue dismisses and calls showAds.
        binding.btnDoLater.visibility = View.VISIBLE
        isCloseApp = false
        AdsManager.stopTimer()
        dialog.show()
    } else {
        showAds()
    }
}

fun Context.onCreateDialog(
    contentView: View,
    isCanceledOnTouchOutside: Boolean = true,
    isFullScreen: Boolean = false
): Dialog {
    val dialog = Dialog(this)
    dialog.setContentView(contentView)
    dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    // One flag drives both cancelling on an outside touch and cancelling with back.
    dialog.setCancelable(isCanceledOnTouchOutside)
    if (isFullScreen) {
        // The non-null assertion relies on the Dialog having a window right after construction.
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    } else {
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The DialogTheme animation applies only to non-full-screen dialogs.
        dialog.window!!.attributes.windowAnimations = R.style.DialogTheme
    }
    // A transparent window background leaves only the content view's own drawing visible.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
}
