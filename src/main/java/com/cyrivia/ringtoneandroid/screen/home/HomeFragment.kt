/*
 * Builds the home screen: when the view is created it makes back press close the whole task, asks
 * the activity-scoped HomeViewModel to load a native ad into the home template view, fills the
 * ringtone, classical music and live wallpaper carousels, and wires the navigation buttons. Each
 * category handler in setUI builds one adapter and attaches it to two RecyclerViews, one in
 * _binding and one in mLayoutSetSuccessBinding, so both show the same list and send clicks to the
 * same handlers. The four data fetches are started at the end of setUI, after those handlers are
 * registered.
 */
package com.cyrivia.ringtoneandroid.screen.home

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.ClassicalMusicCategoryAdapter
import com.cyrivia.ringtoneandroid.adapter.LiveWallpaperCategoryAdapter
import com.cyrivia.ringtoneandroid.adapter.RingtoneCategoryAdapter
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.base.BaseFragment
import com.cyrivia.ringtoneandroid.databinding.FragmentHomeBinding
import com.cyrivia.ringtoneandroid.extension.handleOnRecycleViewScroll
import com.cyrivia.ringtoneandroid.viewmodel.HomeViewModel
import kotlinx.coroutines.cancel

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Scoped to the host activity rather than the fragment, so the same HomeViewModel instance is
     * shared with the activity and outlives re-creation of this fragment's view.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Null until initData runs, which sets it to an empty mutable list.
     */
    private var mListNativeAd: List<NativeAd>? = null

    /**
     * Runs in a fixed order: back handling, ad request, data reset, list setup, then click
     * listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpOnBackPress()

        loadNativeAds()
        initData()
        setUI()
        handleEvent()
    }

    private fun setUpOnBackPress() {
        // Passing true enables the callback as soon as it is created, so back press never falls
        // through to the default fragment or activity handling while it is registered.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Finishes the host activity and also removes its task from the recent-apps list,
                // instead of popping the back stack.
                mContext.finishAndRemoveTask()
            }
        }
        // Registered against this fragment's view, so the callback is active only while the home
        // screen is shown and is removed with its view.
        mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun loadNativeAds() {
        // The template view, the native ad unit string resource and the
        // AdsManager.isShowHomeNatives flag are handed over, and the view model decides how to
        // load and show the ad.
        homeViewModel.loadHomeNativeAds(
            context = mContext,
            template = _binding.homeTemplateView,
            idAds = R.string.ringtone_home_native_id,
            isShowAdsNative = AdsManager.isShowHomeNatives
        )
    }

    private fun initData() {
        mListNativeAd = mutableListOf()
    }

    private fun handleEvent() {
        _binding.layoutGoPremium.btnGoPremium.setOnClickListener {
            mContext.goToPremiumActivity()
        }

        _binding.layoutRingtoneCategory.btnViewAllRingtones.setOnClickListener {
            onViewAllRingtoneCategoryClick()
        }

        _binding.layoutWallpaperAlbum.btnViewAllWallpapers.setOnClickListener {
            onViewAllLiveWallpaperClick()
        }

        // The whole bird sound block is the click target, unlike the other sections, which each
        // use a dedicated View All button.
        _binding.layoutGoBirdSound.layoutBirdSounds.setOnClickListener {
            onViewAllBirdSoundClick()
        }

        _binding.layoutClassicalMusicAlbum.btnViewAllClassicalMusic.setOnClickListener {

            onViewAllClassicalMusicCateClick()
        }

        _binding.btnSettings.setOnClickListener {
            goToSettingActivity()
        }

        _binding.layoutGoPremiumTop.setOnClickListener {
            goToPremiumActivity()
        }

        _binding.layoutGoPremium.btnGoPremium.setOnClickListener {
            goToPremiumActivity()
        }
    }

    /**
     * Registers one result handler per category, and each handler builds an adapter whose item and
     * View All clicks route to this fragment's navigation methods.
     */
    private fun setUI() {
        // Handle ringtone cate
        fetchAndHandleDataRingtoneCategory { ringtoneCategoryEntity ->
            val adapterRingtone = RingtoneCategoryAdapter(
                mContext = mContext,
                ringtoneCategoryList = ringtoneCategoryEntity.allRingtoneCate,
                onItemRingtoneCategoryClick = { ringtoneCategory ->
                    onItemRingtoneCategoryClick(ringtoneCategory)
                },
                onViewAllClick = {
                    onViewAllRingtoneCategoryClick()
                }
            )

            // Add view all button display conditions and adapter to the first ui
            val firstRingtoneRV = _binding.layoutRingtoneCategory.rvRingtones
            // Switches the section's View All button between VISIBLE and GONE whenever the scroll
            // extension reports isVisible; GONE also removes the button's space from the layout.
            firstRingtoneRV.handleOnRecycleViewScroll { isVisible ->
                _binding.layoutRingtoneCategory.btnViewAllRingtones.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            // Set after the scroll listener, so the listener is already attached when the list
            // first lays out its items.
            firstRingtoneRV.adapter = adapterRingtone

            // Add view all button display conditions and adapter to the second ui
            val secondRingtoneRV = mLayoutSetSuccessBinding.layoutRingtoneCategory.rvRingtones
            // The mLayoutSetSuccessBinding copy of the section keeps its own View All button,
            // driven only by scrolling in its own list.
            secondRingtoneRV.handleOnRecycleViewScroll { isVisible ->
                mLayoutSetSuccessBinding.layoutRingtoneCategory.btnViewAllRingtones.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            // The same adapter instance backs both lists, so any change notified through it
            // redraws both.
            secondRingtoneRV.adapter = adapterRingtone
        }

        // Handle classical music album
        fetchAndHandleDataClassicalMusicAlbum { classicalMusicAlbumEntity ->
            val adapterClassicalMusic = ClassicalMusicCategoryAdapter(
                mContext = mContext,
                classicalMusicCategoryList = classicalMusicAlbumEntity.allClassicalMusicCate,
                onItemClassicalMusicClick = { classicalMusicCate ->
                    onItemClassicMusicAlbumClick((classicalMusicCate))
                },
                onViewAllClick = {
                    onViewAllClassicalMusicCateClick()
                }
            )

            // Add view all button display conditions and adapter to the first ui
            val firstClassicalMusicRV = _binding.layoutClassicalMusicAlbum.rvClassicalMusic
            // Same View All toggle as for ringtones, applied to the classical music list in
            // _binding.
            firstClassicalMusicRV.handleOnRecycleViewScroll { isVisible ->
                _binding.layoutClassicalMusicAlbum.btnViewAllClassicalMusic.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            firstClassicalMusicRV.adapter = adapterClassicalMusic

            // Add view all button display conditions and adapter to the second ui
            val secondClassicalMusicRV = mLayoutSetSuccessBinding.layoutClassicalMusicAlbum.rvClassicalMusic
            secondClassicalMusicRV.handleOnRecycleViewScroll { isVisible ->
                mLayoutSetSuccessBinding.layoutClassicalMusicAlbum.btnViewAllClassicalMusic.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            // One ClassicalMusicCategoryAdapter is shared by both classical music lists, as with
            // ringtones.
            secondClassicalMusicRV.adapter = adapterClassicalMusic
        }


        // Handle live wallpaper album
        fetchAndHandleDataLiveWallpaper { liveWallpaperCategoryEntity ->
            val adapterLiveWallpaper = LiveWallpaperCategoryAdapter(
                mContext = mContext,
                liveWallpaperCateList =  liveWallpaperCategoryEntity.allLiveWallpaperCate,
                onItemWallpaperAlbumClick = { liveWallpaperCategory ->
                    onItemLiveWallpaperClick(liveWallpaperCategory)
                },
                onViewAllClick = {
                    onViewAllLiveWallpaperClick()
                }
            )
            // Add view all button display conditions and adapter to the first ui
            val firstLiveWallpaperRV = _binding.layoutWallpaperAlbum.rvWallpapers
            // Same View All toggle, here for the live wallpaper list in _binding.
            firstLiveWallpaperRV.handleOnRecycleViewScroll { isVisible ->
                _binding.layoutWallpaperAlbum.btnViewAllWallpapers.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            firstLiveWallpaperRV.adapter = adapterLiveWallpaper

            // Add view all button display conditions and adapter to the second ui
            val secondLiveWallpaperRV = mLayoutSetSuccessBinding.layoutWallpaperAlbum.rvWallpapers
            secondLiveWallpaperRV.handleOnRecycleViewScroll { isVisible ->
                mLayoutSetSuccessBinding.layoutWallpaperAlbum.btnViewAllWallpapers.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            // Both wallpaper lists share adapterLiveWallpaper, so they always show the same
            // categories.
            secondLiveWallpaperRV.adapter = adapterLiveWallpaper
        }

        // The fetches are started only after the three fetchAndHandle handlers above are
        // registered.
        mRingtoneViewModel.fetchRingtoneData()
        mLiveWallpaperViewModel.fetchLiveWallpaperData()
        mClassicalMusicViewModel.fetchClassicalMusicData()
        mBirdSoundViewModel.fetchBirdSoundData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and cancels this fragment's lifecycleScope along with any
        // coroutines still active in it.
        lifecycleScope.cancel()
    }
}
