/*
 * Shows a screen of live wallpaper categories alongside ringtone categories. When the view is
 * created, the fragment first wires the toolbar, premium and view-all clicks, then shows a loading
 * dialog and waits for live wallpaper data. Once that arrives, executeAsyncTask reads both
 * category lists in its middle block, and its success block builds the two adapters and hides the
 * dialog. The ringtone list is taken from the ringtone view model's current value, which must
 * already be a result event.
 */
package com.cyrivia.ringtoneandroid.screen.category.live_wallpaper

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.LiveWallpaperCategoryOverviewAdapter
import com.cyrivia.ringtoneandroid.adapter.RingtoneCategoryAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentAllLiveWallpaperCategoryBinding
import com.cyrivia.ringtoneandroid.extension.executeAsyncTask
import com.cyrivia.ringtoneandroid.extension.handleOnRecycleViewScroll
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneEvent

class AllLiveWallpaperCategoryFragment: BaseLiveWallpaperFragment<FragmentAllLiveWallpaperCategoryBinding>(FragmentAllLiveWallpaperCategoryBinding::inflate) {

    /**
     * Assigned only inside the task's middle block, so reading it before that block runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListLiveWallpaperCategory : List<LiveWallpaper>
    private lateinit var mListRingtoneAlbum : List<Ringtone>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleEvent()
        setUI()
    }

    private fun handleEvent() {
        _binding.toolbar.btnBack.setOnClickListener {
            // Back navigation happens only when showAdsInter invokes this callback, not directly
            // on the click.
            showAdsInter {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        _binding.toolbar.btnSearch.setOnClickListener {
            gotoSearchLiveWallpaper()
        }
        _binding.toolbar.btnMenu.setOnClickListener { view ->
            showPopupMenuToolbarLiveWallpaper(view)
        }

        _binding.layoutGoPremium.layoutGoPremium.setOnClickListener { goToPremiumActivity() }
        _binding.layoutRingtoneCategory.btnViewAllRingtones.setOnClickListener { onViewAllRingtoneCategoryClick() }
    }

    private fun setUI(){
        _binding.toolbar.tvTitleToolbar.text = mContext.getString(R.string.txt_live_wallpapers)

        showDialogLoading()

        fetchAndHandleDataLiveWallpaper { liveWallpaperEvent ->
            lifecycleScope.executeAsyncTask(
                {
                    // nothing to prepare before the task
                },
                {
                    // load the live wallpaper and ringtone category lists
                    mListLiveWallpaperCategory = liveWallpaperEvent.allLiveWallpaperCate
                    // This cast throws if ringtoneEventData is null or holds any event other than
                    // RingtoneEvent.Result at this moment.
                    val ringtoneEvent = mRingtoneViewModel.ringtoneEventData.value as RingtoneEvent.Result
                    mListRingtoneAlbum = ringtoneEvent.allRingtoneCate

                },
                { //onSuccess
                    // Both lists are read here, in the success block, after the middle block has
                    // assigned them.
                    val mLiveWallpaperCategoryOverviewAdapter = LiveWallpaperCategoryOverviewAdapter(mContext,mListLiveWallpaperCategory){ liveWallpaperCategory ->
                        goToLiveWallpaperCategoryDetail(liveWallpaperCategory)
                    }

                    val mRingtoneCategoryAdapter = RingtoneCategoryAdapter(mContext, mListRingtoneAlbum, { ringtoneCategory ->
                        onItemRingtoneCategoryClick(ringtoneCategory)
                    }, {
                        // The adapter's second callback reuses the same handler as the view-all
                        // button.
                        onViewAllRingtoneCategoryClick()
                    })

                    // Shows or hides the view-all button according to the flag this scroll handler
                    // passes in.
                    _binding.layoutRingtoneCategory.rvRingtones.handleOnRecycleViewScroll { isShow ->
                        _binding.layoutRingtoneCategory.btnViewAllRingtones.isVisible = isShow
                    }

                    _binding.layoutRingtoneCategory.rvRingtones.adapter = mRingtoneCategoryAdapter
                    _binding.rvLiveWallpaperCategory.adapter = mLiveWallpaperCategoryOverviewAdapter

                    // The loading dialog is hidden only here, after both adapters are attached.
                    hideDialogLoading()

                }
            )
        }
    }
}
