/*
 * First-run screen that lists six interest categories, each of which can be toggled on or off,
 * with any number selected at once. Entering the screen marks the welcome step as done in
 * FirstOpenSharePre. The Next button stores the permission screen as the target and runs the ad
 * flow. Selections stay on the in-memory Welcome objects and are not passed anywhere in this code.
 */
package com.cyrivia.ringtoneandroid.screen.welcome

import android.content.Intent

import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivityWelcomeBinding
import com.cyrivia.ringtoneandroid.model.Welcome
import com.cyrivia.ringtoneandroid.screen.permission.PermissionActivity
import com.cyrivia.ringtoneandroid.util.FirstOpenSharePre

class WelcomeActivity : BaseViewBindingActivity<ActivityWelcomeBinding>
    (ActivityWelcomeBinding::inflate) {

    override fun initControl() {
        // The flag is set on entry, whether or not the user ever presses Next.
        FirstOpenSharePre.isOpenedWelcome = true
    }

    override fun handleEvents() {
        binding.btnNext.setOnClickListener {
            mIntent = Intent(this, PermissionActivity::class.java)
            // mIntent is assigned first so that showAds(true) has its destination ready.
            showAds(true)
        }
    }

    override fun setUI() {
        val mLsItemWelcome = listOf(
            Welcome(R.drawable.img_welcome_classical, "Classical"),
            Welcome(R.drawable.img_welcome_hindi, "Hindi"),
            Welcome(R.drawable.img_welcome_love, "Love & Romance"),
            Welcome(R.drawable.img_welcome_bird, "Bird Sound"),
            Welcome(R.drawable.img_welcome_asr, "ASMR"),
            Welcome(R.drawable.img_welcome_rex, "Relaxing mediation"),
        )

        binding.rvWelcome.run {
            adapter = LayoutItemWelcomeAdapter(this@WelcomeActivity, mLsItemWelcome) {
                // This flips the shared object itself, and the adapter's notifyItemChanged after
                // this callback redraws the row.
                it.isSelected = !it.isSelected
            }
        }
    }

    override fun initData() {}
}
