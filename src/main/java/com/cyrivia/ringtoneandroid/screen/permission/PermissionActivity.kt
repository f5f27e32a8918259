/*
 * Lets the user grant music and audio access through a switch, then continue to the home screen.
 * setUI and the switch listener both read mPermissionManager, so initControl must run before them
 * or the lateinit field throws. A grant locks the switch, shows a granted status and sets
 * RESULT_OK. The Go button stores the home intent in mIntent before calling showAds. Native ads
 * reload on every resume.
 */
package com.cyrivia.ringtoneandroid.screen.permission

import android.app.Activity
import android.content.Intent
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivityPermissionBinding
import com.cyrivia.ringtoneandroid.screen.home.HomeNewActivity
import com.cyrivia.ringtoneandroid.util.FirstOpenSharePre
import com.cyrivia.ringtoneandroid.util.PermissionManager

class PermissionActivity :
    BaseViewBindingActivity<ActivityPermissionBinding>(ActivityPermissionBinding::inflate) {

    private lateinit var mPermissionManager: PermissionManager

    override fun initControl() {
        // Records that the permission screen has been opened, before any grant happens.
        FirstOpenSharePre.isOpenedPermission = true
        mPermissionManager = PermissionManager().getInstance(this)
    }

    override fun setUI() {
        if (mPermissionManager.isExternalGranted()) {
            binding.swAccessMusicAndAudioPermission.isClickable = false
            binding.swAccessMusicAndAudioPermission.isChecked = true
        }
    }

    override fun initData() {
    }

    override fun handleEvents() {
        binding.swAccessMusicAndAudioPermission.setOnCheckedChangeListener { button, isChecked ->
            if (mPermissionManager.isExternalGranted()) return@setOnCheckedChangeListener
            if (isChecked)
                mPermissionManager.checkPermissionStorage(object : PermissionManager.HandleEventCheckPermission {
                    override fun permissionResultCallback(isGranted: Boolean) {
                        // The switch shows the real outcome, so a denial flips it back to
                        // unchecked.
                        button.isChecked = isGranted
                        if (isGranted) {
                            binding.tvStatus.text = getString(R.string.txt_permission_granted)
                            button.isClickable = false
                            setResult(Activity.RESULT_OK)
                        }
                    }
                })
        }

        binding.btnGo.setOnClickListener {
            mIntent = Intent(this, HomeNewActivity::class.java)
            showAds(isFinish = true)
        }
    }

    private fun loadNativeAds() {
        Utils.loadNativeAds(
            this,
            binding.myTemplate,
            R.string.ringtone_permission_native_id,
            AdsManager.isShowPermissionNativeAds
        )
    }

    /**
     * Because loading runs in onResume, ads reload each time the screen returns to the foreground,
     * such as after a system permission dialog.
     */
    override fun onResume() {
        super.onResume()
        loadNativeAds()

    }
}
