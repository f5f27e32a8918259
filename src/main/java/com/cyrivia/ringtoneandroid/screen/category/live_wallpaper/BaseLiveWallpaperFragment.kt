/*
 * Shared base for live wallpaper screens. It wraps navigation to category detail, slide list,
 * search and favorites, each behind an interstitial ad. Detail and slide-list moves first store
 * the choice in the view model, then pass its id in a Bundle and navigate with safelyNavigate. The
 * two fetch helpers attach observers to the view lifecycle. They must be called only while the
 * fragment has a view.
 */
package com.cyrivia.ringtoneandroid.screen.category.live_wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.base.BaseFragment
import com.cyrivia.ringtoneandroid.extension.safelyNavigate
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperEvent

open class BaseLiveWallpaperFragment<VB : ViewBinding>(bindingFactory: (LayoutInflater) -> VB)
    : BaseFragment<VB>(bindingFactory) {

    //popup menu
    fun showPopupMenuToolbarLiveWallpaper(view: View) {
        showPopupMenuToolbar(view) {
            goToFavoritesLiveWallpaper()
        }
    }


    /**
     * Nothing is stored or navigated until the ad callback runs. The category is saved as selected
     * before the move, so it is in place when the destination opens.
     */
    fun goToLiveWallpaperCategoryDetail(liveWallpaper: LiveWallpaper) {
        showAdsInter {
            mLiveWallpaperViewModel.selectLiveWallpaper(liveWallpaper)
            val bundle = Bundle().apply {
                // The key "CATEGORY_ID" carries the wallpaper_id field of the category.
                putString("CATEGORY_ID", liveWallpaper.wallpaper_id)
            }
            findNavController().safelyNavigate(
                R.id.go_to_all_live_wallpaper_of_category,
                bundle
            )
        }
    }

    fun goToLiveWallpaperSlideList(liveWallpaperContent: LiveWallpaperContent) {
        showAdsInter {
            mLiveWallpaperViewModel.selectLiveWallpaperContent(liveWallpaperContent)
            val bundle = Bundle().apply {
                putString("WALLPAPER_ID", liveWallpaperContent.wallpaper_id)
            }
            findNavController().safelyNavigate(
                R.id.go_to_live_wallpaper_slide_list,
                bundle
            )
        }
    }

    fun gotoSearchLiveWallpaper() {
        showAdsInter {
            findNavController().safelyNavigate(R.id.go_to_search_live_wallpaper)
        }
    }


    fun goToFavoritesLiveWallpaper() {
        showAdsInter {
            findNavController().safelyNavigate(
                R.id.go_to_live_wallpaper_favorites
            )
        }
    }

    /**
     * Only Result events reach the callback. Every other event shows the loading dialog, and
     * hiding it is left to the caller.
     */
    fun fetchAndHandleLiveWallpaper(onFetchSuccess: (LiveWallpaperEvent) -> Unit) {
        mLiveWallpaperViewModel.getLiveWallpaperEventData().observe(viewLifecycleOwner, { event ->
            when (event) {
                is LiveWallpaperEvent.Result -> onFetchSuccess(event)
                else -> showDialogLoading()
            }
        })
    }

    /**
     * Each value emitted by currentLiveWallpaper is passed on unchanged. Because the observer is
     * tied to viewLifecycleOwner, it stops when the view is destroyed.
     */
    fun fetchItemLiveWallpaperCategorySelected(onFetchSuccess: (LiveWallpaper) -> Unit) {
        mLiveWallpaperViewModel.currentLiveWallpaper.observe(viewLifecycleOwner, { liveWallpaper ->
            onFetchSuccess(liveWallpaper)
        })
    }

}
