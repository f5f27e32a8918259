/*
 * Shows the user's favourite live wallpapers. On view creation it filters the view model's full
 * content list down to entries marked favourite, hands them to a list adapter, and shows a
 * nothing-found layout instead when there are none. Tapping an entry selects that entry's category
 * in the shared view model before opening the slide list.
 */
package com.cyrivia.ringtoneandroid.screen.category.live_wallpaper

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrivia.ringtoneandroid.adapter.LiveWallpaperContentAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentLiveWallpaperFavoriteBinding
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent

class LiveWallpaperFavoriteFragment :
    BaseLiveWallpaperFragment<FragmentLiveWallpaperFavoriteBinding>(FragmentLiveWallpaperFavoriteBinding::inflate) {

    private lateinit var mListFavorites: List<LiveWallpaperContent>
    private lateinit var adapter: LiveWallpaperContentAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        handleEvent()
    }

    private fun handleEvent() {
        _binding.toolbar.btnBack.setOnClickListener {
            // Navigation runs inside the lambda passed to showAdsInter rather than directly, so
            // leaving the screen follows that step.
            showAdsInter {
                findNavController().navigateUp()
            }
        }
    }

    private fun setUI() {
        // Only the empty-state title is hidden here; handleLayoutEmpty shows or hides the rest of
        // that layout.
        _binding.layoutNothingFound.txtTitle.visibility = View.GONE
        showDialogLoading()
        mListFavorites =
            mLiveWallpaperViewModel.getAllLiveWallpaperContentList().filter { it.isFavourite }
        adapter = LiveWallpaperContentAdapter(
            mContext,
            mListFavorites
        ) {
            // Select the wallpaper's category before opening its slide list
            mLiveWallpaperViewModel.getAllLiveWallpaperCateList().first { liveWallpaper ->
                liveWallpaper.wallpaper_id == it.liveWallpaperCateId
            }.run {
                mLiveWallpaperViewModel.selectLiveWallpaper(this)
                goToLiveWallpaperSlideList(it)
            }
        }
        _binding.rvLiveWallpaperFavorite.adapter = adapter
        // This must run after the adapter is set, because it reads the adapter's item count; it is
        // only called here, so the empty state reflects the list as it was at view creation.
        handleLayoutEmpty()
        hideDialogLoading()
    }

    private fun handleLayoutEmpty() {
        val size = adapter.itemCount
        // For example, with zero favourites the nothing-found layout shows and the list hides; any
        // non-zero count reverses both.
        _binding.layoutNothingFound.layoutNothingFound.visibility = if (size == 0) View.VISIBLE else View.GONE
        _binding.rvLiveWallpaperFavorite.visibility = if (size == 0) View.GONE else View.VISIBLE
    }

}
