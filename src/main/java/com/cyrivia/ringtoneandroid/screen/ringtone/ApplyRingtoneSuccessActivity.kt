/*
 * Shows the screen that follows applying a ringtone, with a horizontal row of wallpaper categories
 * and buttons that lead elsewhere. Wallpaper categories come from the LiveData on the shared
 * WallpaperViewModel, and the loading dialog is shown or hidden to match each status. Tapping a
 * category selects it in the view model and stores an intent for WallpaperCollectionActivity in
 * mIntent before calling showAds. A native ad is reloaded on every resume.
 */
package com.cyrivia.ringtoneandroid.screen.ringtone

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.WallpaperCategoryExploreAdapter
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivityApplyRingtoneSuccessBinding
import com.cyrivia.ringtoneandroid.model.Status
import com.cyrivia.ringtoneandroid.screen.wallpaper.WallpaperCollectionActivity
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModel

class ApplyRingtoneSuccessActivity : BaseViewBindingActivity<ActivityApplyRingtoneSuccessBinding>(
    ActivityApplyRingtoneSuccessBinding::inflate
) {

    lateinit var wallpaperViewModel: WallpaperViewModel

    /**
     * initData reads wallpaperViewModel, so it must be assigned here first, because reading a
     * lateinit property before assignment throws.
     */
    override fun initControl() {
        wallpaperViewModel = getWallpaperViewModel
    }

    override fun initData() {
        wallpaperViewModel.wallpaperCategories.observe(this){ event ->
            when (event.status) {
                Status.SUCCESS -> {
                    // A SUCCESS event with null data skips building the list but still hides the
                    // loading dialog below.
                    event.data?.let{ categories ->
                        val adapter = WallpaperCategoryExploreAdapter(this@ApplyRingtoneSuccessActivity){category ->
                            wallpaperViewModel.selectCategory(category)
                            // mIntent is assigned before showAds() is called, so the collection
                            // intent is already set when showAds runs.
                            mIntent = Intent(this, WallpaperCollectionActivity::class.java)
                            showAds()
                        }
                        // toMutableList hands the adapter a new list rather than the view model's
                        // own list.
                        adapter.updateList(categories.toMutableList())
                        // A new adapter and layout manager are attached on every SUCCESS emission,
                        // replacing the previous ones.
                        binding.layoutWallpapers.rvWallpapers.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
                        binding.layoutWallpapers.rvWallpapers.adapter = adapter
                    }
                    hideDialogLoadData()
                }
                Status.LOADING -> {
                    showDialogLoadData()
                }
                Status.ERROR -> {
                    hideDialogLoadData()
                }
                else -> {}
            }
        }
    }

    override fun setUI() {

    }

    override fun handleEvents() {
        binding.apply {
            btnMoreRingtone.setOnClickListener {
                // Passes 0, while btnExplore and btnViewAllWallpapers both pass 1.
                goToHomeScreen(0)
            }

            btnExplore.setOnClickListener {
                goToHomeScreen(1)
            }

            btnDone.setOnClickListener {
                // Unlike the category click, this does not assign mIntent first, so showAds runs
                // with whatever mIntent already holds.
                showAds()
            }
            layoutWallpapers.btnViewAllWallpapers.setOnClickListener {
                goToHomeScreen(1)
            }
        }
    }

    private fun loadNative() {
        Utils.loadNativeAds(this, binding.myTemplate, R.string.ringtone_apply_ringtone_success_native_id, AdsManager.isShowSuccessNatives)
    }

    /**
     * Calling loadNative here rather than once at creation requests the native ad again each time
     * the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        loadNative()
    }


}
