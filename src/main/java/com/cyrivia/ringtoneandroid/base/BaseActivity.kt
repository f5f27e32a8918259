/*
 * Base for screens that applies the app language, then runs the subclass hooks initControl,
 * initData, setUI and handleEvents in that order. It also provides loading dialogs, permission and
 * result launchers, and view models. Navigation goes through an ad step: a method stores the
 * target in mIntent and calls showAds, which records three flags and passes this activity as the
 * listener to AdsManager. onWaitAds shows the ads dialog, and onAdDismissed closes it and then,
 * using mIntent and the flags, starts the target, sets a result or finishes.
 */
package com.cyrivia.ringtoneandroid.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.cyrivia.ringtoneandroid.ads.AdsListener
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.extension.dialogLoading
import com.cyrivia.ringtoneandroid.extension.myDialogLoadingAds
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.screen.home.HomeNewActivity
import com.cyrivia.ringtoneandroid.screen.premium.PremiumActivity
import com.cyrivia.ringtoneandroid.screen.settings.SettingsActivity
import com.cyrivia.ringtoneandroid.util.ChangeLanguage
import com.cyrivia.ringtoneandroid.viewmodel.SoundViewModel
import com.cyrivia.ringtoneandroid.viewmodel.SoundViewModelFactory
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModel
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModelFactory

abstract class BaseActivity : AppCompatActivity(), AdsListener {

    /**
     * Assigned in onCreate; calling showDialogLoadAds or dismissDialogLoadAds before that throws
     * because the lateinit is unset.
     */
    private lateinit var dialogLoadingAds: Dialog
    /**
     * Created on the first showDialogLoadData and reused after that; until then hideDialogLoadData
     * does nothing.
     */
    private var dialogLoadData: Dialog? = null

    /**
     * These three flags are written by every showAds call and read only in onAdDismissed, so a
     * second showAds before dismissal replaces the first call's choices.
     */
    private var isStartActivityLauncher = false
    private var isSetResultOk = false
    private var isFinishActivity = false


    /**
     * Target screen for the next onAdDismissed; when null, that callback finishes this screen
     * instead of opening one.
     */
    var mIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChangeLanguage.setLanguageForApp(this)
        dialogLoadingAds = myDialogLoadingAds

        initControl()
        initData()
        setUI()
        handleEvents()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens this one started.
        Utils.showWelcomeBackScreen(this)
    }

    abstract fun initControl()

    abstract fun setUI()
    abstract fun initData()
    abstract fun handleEvents()

    /**
     * Registered as a field initializer during construction, because the Activity Result API
     * requires registration before the activity is started.
     */
    private var startActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only RESULT_OK reaches onResultCallBack; cancelled or other codes are dropped.
                onResultCallBack()
            }
        }

    protected open fun onResultCallBack() {

    }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResultCallBack(isGranted)
        }

    protected open fun onPermissionResultCallBack(isGranted: Boolean) {}

    private val requestMultiplePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                // Called once per permission in the returned map, so a request for three
                // permissions gives three callbacks.
                onMultiplePermissionResultCallBack(it.key, it.value)
            }
        }

    protected open fun onMultiplePermissionResultCallBack(permissionName: String, isGranted: Boolean) {}

    fun requestPermission(strPermission: String) {
        requestPermissionLauncher.launch(strPermission)
        return
    }

    fun requestMultiplePermission(arrayPermission: ArrayList<String>) {
        requestMultiplePermissionLauncher.launch(arrayPermission.toTypedArray())
        return
    }

    /**
     * Each read goes through the provider, which returns the same stored instance for this
     * activity and uses the factory only on first creation.
     */
    val getSoundViewModel: SoundViewModel
        get() = ViewModelProviders.of(this, SoundViewModelFactory())[SoundViewModel::class.java]

    val getWallpaperViewModel: WallpaperViewModel
        get() = ViewModelProviders.of(this,WallpaperViewModelFactory()).get(WallpaperViewModel::class.java)

    fun goToHomeScreen(screen: Int, onHomeScreen: Boolean = false) {
        val intent = Intent(this@BaseActivity, HomeNewActivity::class.java)
        intent.putExtra("SCREEN", screen)
        // Example: goToHomeScreen(2) adds SCREEN=2, sets CLEAR_TOP and calls showAds(isFinish =
        // true), so home opens and this screen closes; with onHomeScreen = true neither the flag
        // nor the finish happens.
        if (onHomeScreen == false) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        mIntent = intent
        showAds(isFinish = !onHomeScreen)
    }

    fun goToPremiumActivity() {
        mIntent = null
        mIntent = Intent(this, PremiumActivity::class.java)
        mIntent?.let { startActivity(it) }
        // Cleared so that a later showAds closes this screen instead of reopening the target.
        mIntent = null
    }


    fun goToSettingsActivity() {
        mIntent = null
        mIntent = Intent(this, SettingsActivity::class.java)
        mIntent?.let { startActivity(it) }
        // Cleared so that a later showAds closes this screen instead of reopening the target.
        mIntent = null
    }

    fun goToHomeActivity() {
        mIntent = Intent(this, HomeActivity::class.java)
        // The positional true is isFinish, so this screen closes once HomeActivity is started.
        showAds(true)
    }

    fun showDialogLoadAds() {
        dialogLoadingAds.show()
    }

    fun dismissDialogLoadAds() {
        if (dialogLoadingAds.isShowing && !isFinishing) {
            dialogLoadingAds.dismiss()
        }
    }

    fun showDialogLoadData() {
        if (dialogLoadData == null) {
            dialogLoadData = dialogLoading()
        }
        if (dialogLoadData!!.isShowing == false && !isFinishing) {
            dialogLoadData!!.show()
        }
    }

    fun hideDialogLoadData() {
        dialogLoadData?.let {
            if (it.isShowing && !isFinishing) {
                it.dismiss()
            }
        }
    }

    fun showAds(
        isFinish: Boolean = false,
        startActivityLauncher: Boolean = false,
        setResultOk: Boolean = false
    ) {
        isSetResultOk = setResultOk
        isFinishActivity = isFinish
        isStartActivityLauncher = startActivityLauncher
        AdsManager.showAds(this, this)
    }

    override fun onAdDismissed() {
        dismissDialogLoadAds()

        // Example: showAds(setResultOk = true) with mIntent null sets RESULT_OK and finishes;
        // isFinish and startActivityLauncher have no effect on this branch.
        if (mIntent == null) {
            if (isSetResultOk) {
                setResult(RESULT_OK)
            }
            finish()
        } else {
            if (isStartActivityLauncher) {
                // The launcher path sends a RESULT_OK from the started screen back to
                // onResultCallBack.
                startActivityResult.launch(mIntent)
            } else {
                startActivity(mIntent)
            }
            if (isSetResultOk) {
                setResult(RESULT_OK)
            }
            if (isFinishActivity) {
                finish()
            }
            // Reset after the launch whether or not this screen finishes, so this target is not
            // started by a later dismissal unless it is set again.
            mIntent = null
        }
    }


    override fun onWaitAds() {
        // The ads dialog stays up until onAdDismissed dismisses it.
        showDialogLoadAds()
    }

}
