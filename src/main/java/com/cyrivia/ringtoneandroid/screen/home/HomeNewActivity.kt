/*
 * Runs the home screen, where a ViewPager2 holds the pages and the bottom navigation bar chooses
 * which one shows. Swiping is off, so the page changes only from code: a chosen navigation item or
 * a SCREEN extra on a new intent. A page change callback then sets the toolbar title to match.
 */
package com.cyrivia.ringtoneandroid.screen.home

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.HomeViewPagerAdapter
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivityHomeNewBinding

class HomeNewActivity :
    BaseViewBindingActivity<ActivityHomeNewBinding>(ActivityHomeNewBinding::inflate) {

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("SCREEN")) {
            // SCREEN 1 opens the wallpaper page at index 1; any other value, such as 0 or 7, falls
            // back to the ringtone page at index 0.
            val (index, menuId) = when (intent.getIntExtra("SCREEN", 0)) {
                1 -> 1 to R.id.bottom_nav_wallpaper
                else -> 0 to R.id.bottom_nav_ringtone
            }
            binding.bottomNavigation.selectedItemId = menuId
            binding.vpgHome.currentItem = index
        }
    }

    override fun setUI() {
        setSupportActionBar(binding.toolbarHome)

        binding.vpgHome.apply {
            // Keeps up to three pages on each side of the current one alive, so switching tabs
            // does not rebuild them.
            offscreenPageLimit = 3
            isUserInputEnabled = false
            adapter = HomeViewPagerAdapter(this@HomeNewActivity)
            // Update toolbar title dynamically on page change
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Position 0 maps to ringtones, 1 to live wallpapers and any higher position
                    // to favorites.
                    val titleRes = when (position) {
                        0 -> R.string.txt_ringtones
                        1 -> R.string.txt_live_wallpapers
                        else -> R.string.txt_favorites
                    }
                    binding.toolbarHome.title = getString(titleRes)
                }
            })
        }
    }

    override fun initData() {

    }

    override fun initControl() {
    }

    override fun handleEvents() {
        binding.btnSettings.setOnClickListener { goToSettingsActivity() }
        binding.btnGoPremium.setOnClickListener { goToPremiumActivity() }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val targetIndex = when (item.itemId) {
                R.id.bottom_nav_ringtone -> 0
                R.id.bottom_nav_wallpaper -> 1
                else -> 2
            }
            binding.vpgHome.currentItem = targetIndex
            true
        }
    }
}
