/*
 * Hosts a nested navigation graph for live wallpapers, taking its controller from the child
 * NavHostFragment. When launched with arguments, it jumps straight to that category's wallpaper
 * list and passes CATEGORY_ID along. It then sets up back-press handling using whether that jump
 * was made.
 */
package com.cyrivia.ringtoneandroid.screen.category.live_wallpaper

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.FragmentLiveWallpaperBinding
import com.cyrivia.ringtoneandroid.extension.safelyNavigate

class LiveWallpaperFragment :
    BaseLiveWallpaperFragment<FragmentLiveWallpaperBinding>(FragmentLiveWallpaperBinding::inflate) {

    private lateinit var navController: NavController
    /**
     * Set to true only when arguments were present and the jump to the category list was made.
     */
    var isSkippedAllLiveWallpaper = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHost =
            childFragmentManager.findFragmentById(R.id.navHostLiveWallpaper) as NavHostFragment
        navController = navHost.navController
        // When opened with arguments, go straight to the category's wallpapers
        arguments?.let {
            val cateId = it.getString("CATEGORY_ID")
            // Only CATEGORY_ID is forwarded, in a new bundle, rather than the whole arguments
            // bundle; cateId is null if the key is absent.
            val bundle = Bundle()
            bundle.putString("CATEGORY_ID", cateId)
            navController.safelyNavigate(R.id.go_to_all_live_wallpaper_of_category, bundle)
            isSkippedAllLiveWallpaper = true
        }
        // This runs after the argument check so it receives the final flag; called earlier, it
        // would always get false.
        navController.setUpOnBackPress(isSkippedAllLiveWallpaper)
    }
}
