/*
 * Shows the wallpaper categories held by the host activity's view model in a list, with a loading
 * dialog while they load. initModel shows the dialog and fetches the shared view model. setUI
 * builds the adapter. handleEvents observes the categories and shows or hides the dialog for each
 * status. wallpaperViewModel is lateinit, so initModel must run before setUI or handleEvents touch
 * it. Tapping a category records it in the view model before the activity's ad flow runs with the
 * collection screen as its target.
 */
package com.cyrivia.ringtoneandroid.screen.wallpaper

import android.content.Intent

import com.cyrivia.ringtoneandroid.adapter.WallpaperCategoryAdapter
import com.cyrivia.ringtoneandroid.base.BaseNewFragment
import com.cyrivia.ringtoneandroid.databinding.FragmentWallpapersBinding
import com.cyrivia.ringtoneandroid.model.Status
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModel

class WallpapersFragment : BaseNewFragment<FragmentWallpapersBinding>
    (FragmentWallpapersBinding::inflate) {
    companion object {
        fun newInstance(): WallpapersFragment {
            return WallpapersFragment()
        }
    }

    private lateinit var wallpaperViewModel: WallpaperViewModel
    private lateinit var wallpaperCategoryAdapter: WallpaperCategoryAdapter
    private lateinit var mListLiveWallpaper: List<LiveWallpaper>

    override fun initModel() {
        // The dialog stays up until the observer reports SUCCESS or ERROR, because only those two
        // branches hide it.
        baseActivity.showDialogLoadData()
        wallpaperViewModel = baseActivity.getWallpaperViewModel
    }

    override fun initData() {
        mListLiveWallpaper = ArrayList()
    }

    override fun setUI() {
        wallpaperCategoryAdapter = WallpaperCategoryAdapter(mContext) { category ->
            wallpaperViewModel.selectCategory(category)
            baseActivity.apply {
                // The collection screen is stored in the activity's mIntent rather than started
                // here, then showAds is called on the same activity.
                mIntent = Intent(this, WallpaperCollectionActivity::class.java)
                showAds()
            }
        }
        _binding.rvLiveWallpaper.adapter = wallpaperCategoryAdapter
    }

    override fun handleEvents() {
        wallpaperViewModel.wallpaperCategories.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS that carries null data leaves the current list untouched but still
                    // hides the dialog.
                    it.data?.let { list ->
                        mListLiveWallpaper = list
                        // The adapter receives a mutable copy, so mListLiveWallpaper keeps the
                        // list as the view model delivered it.
                        wallpaperCategoryAdapter.updateList(mListLiveWallpaper.toMutableList())
                    }
                    baseActivity.hideDialogLoadData()
                }

                Status.LOADING -> baseActivity.showDialogLoadData()
                Status.ERROR -> baseActivity.hideDialogLoadData()
                else -> {}
            }
        }
    }
}
