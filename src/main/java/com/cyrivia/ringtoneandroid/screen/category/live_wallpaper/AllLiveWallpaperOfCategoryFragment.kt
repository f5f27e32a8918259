/*
 * Shows the live wallpapers of the chosen category in a list. On view creation it shows a loading
 * dialog and waits for the selected category from the shared view model. When it arrives, the
 * toolbar title, list and adapter are filled from it and the dialog is hidden. Toolbar buttons
 * route through the base class's ad-gated navigation helpers.
 */
package com.cyrivia.ringtoneandroid.screen.category.live_wallpaper

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.cyrivia.ringtoneandroid.adapter.LiveWallpaperContentAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentAllLiveWallpaperOfCategoryBinding
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent

import kotlinx.coroutines.cancel

class AllLiveWallpaperOfCategoryFragment
    : BaseLiveWallpaperFragment<FragmentAllLiveWallpaperOfCategoryBinding>(FragmentAllLiveWallpaperOfCategoryBinding::inflate) {


    // Assigned only inside the category observer, so reading these before the first emission
    // throws UninitializedPropertyAccessException.
    private lateinit var adapter: LiveWallpaperContentAdapter
    private lateinit var mListLiveWallpaperContent: List<LiveWallpaperContent>


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        handleEvent()
    }



    private fun handleEvent() {
        _binding.toolbar.apply {
            btnBack.setOnClickListener {
                showAdsInter {
                    // Assumes this fragment sits in a NavHostFragment inside a
                    // LiveWallpaperFragment; any other nesting makes these casts throw
                    // ClassCastException.
                    val navHostFragment = this@AllLiveWallpaperOfCategoryFragment.parentFragment as NavHostFragment
                    val liveWallpaperFragment = navHostFragment.parentFragment as LiveWallpaperFragment
                    // If the category list was skipped, leave the whole screen instead of popping one step
                    if (liveWallpaperFragment.isSkippedAllLiveWallpaper) {
                        // Sends the back press to the activity's dispatcher rather than this nav
                        // graph.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        findNavController().navigateUp()
                    }
                }

            }

            btnSearch.setOnClickListener {
                gotoSearchLiveWallpaper()
            }

            btnMenu.setOnClickListener {
                showPopupMenuToolbarLiveWallpaper(it)
            }
        }

    }


    private fun setUI() {
        showDialogLoading()
        // The observer runs again on every new value, rebuilding the adapter each time. If no
        // value ever arrives, the loading dialog stays up.
        fetchItemLiveWallpaperCategorySelected { liveWallpaper ->
            _binding.toolbar.tvTitleToolbar.text = liveWallpaper.cate_name

            mListLiveWallpaperContent = liveWallpaper.contents
            // Tapping an item stores it as the selected content and opens the slide list after an
            // interstitial ad.
            adapter = LiveWallpaperContentAdapter(mContext, mListLiveWallpaperContent) { item ->
                goToLiveWallpaperSlideList(item)
            }
            _binding.rvLiveWallpaperOfCategory.adapter = adapter

            hideDialogLoading()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels any coroutines still running in this fragment's lifecycleScope once it is
        // destroyed.
        lifecycleScope.cancel()
    }

}
