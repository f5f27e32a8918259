/*
 * Shows the live wallpapers of one category as a ViewPager2 carousel, and lets the user mark the
 * current item as a favourite or set it as the system live wallpaper. setUI loads the category
 * through the base fragment, builds the adapter and moves the pager to the selected item. The page
 * callback then keeps the blurred background, the favourite button and the adapter's playing
 * position in step with the page. Setting a wallpaper either uses an already downloaded video or
 * first runs DownloadVideoWorker, then stores the path in Settings and opens the system picker for
 * LiveWallpaperService. isWaitingSet carries the pending request across that trip, so onResume can
 * confirm it.
 */
package com.cyrivia.ringtoneandroid.screen.category.live_wallpaper

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.SlideItemLiveWallpaperAdapter
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.data.DataType
import com.cyrivia.ringtoneandroid.databinding.FragmentLiveWallpaperSlideListBinding
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.service.LiveWallpaperService
import com.cyrivia.ringtoneandroid.util.DownloadVideoWorker
import com.cyrivia.ringtoneandroid.util.Settings
import com.cyrivia.ringtoneandroid.util.ZoomOutPageTransformer
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalContentImage
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalVideo
import com.cyrivia.ringtoneandroid.viewmodel.getVideoLiveWallpaperPath
import com.cyrivia.ringtoneandroid.viewmodel.isFileDownloaded
import java.io.IOException
import kotlin.math.abs

class LiveWallpaperSlideListFragment :
    BaseLiveWallpaperFragment<FragmentLiveWallpaperSlideListBinding>(
        FragmentLiveWallpaperSlideListBinding::inflate
    ) {
    /**
     * Filled only inside the fetch callback in setUI; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException. Pager positions index straight into this list, because
     * the adapter is built from it.
     */
    private lateinit var mListLiveWallpaperContent: List<LiveWallpaperContent>
    /**
     * The whole category entity, kept so favourite changes can be written back through
     * liveWallpaperDao.
     */
    private var mCurrentLiveWallpaper: LiveWallpaper? = null
    private var slideItemLiveWallpaperAdapter: SlideItemLiveWallpaperAdapter? = null
    /**
     * Set true just before the picker is launched; cleared when a new set starts, when the picker
     * cannot be opened, or when onResume confirms that our service is active.
     */
    private var isWaitingSet = false
    /**
     * False while the pager is dragging or settling, true again once it is idle.
     */
    private var onPageReady = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        handleEvent()
    }

    private fun handleEvent() {
        with(_binding) {

            toolbar.apply {
                btnBack.setOnClickListener {
                    showAdsInter {
                        findNavController().navigateUp()
                    }
                }


                btnSearch.setOnClickListener { gotoSearchLiveWallpaper() }
                btnMenu.setOnClickListener { showPopupMenuToolbarLiveWallpaper(it) }
            }

            btnSetAsLiveWallpaper.setOnClickListener {
                val currentPos: Int = _binding.vpLiveWallSlide.currentItem
                setLiveWallPaper(mListLiveWallpaperContent[currentPos])
            }


            // The selected state is flipped first and then copied to the list item and to the
            // entity's content at the same index. It is saved and the button refreshed only when
            // the entity is already loaded.
            btnFavorite.setOnClickListener { view ->
                view.isSelected = !view.isSelected
                val currentPos: Int = _binding.vpLiveWallSlide.currentItem
                // Set current item favourite
                mListLiveWallpaperContent[currentPos].isFavourite = view.isSelected
                mCurrentLiveWallpaper?.let {
                    it.contents[currentPos].isFavourite = view.isSelected
                    mContext.liveWallpaperDao.update(it)
                    updateUIFavorite()
                }
            }
        }
    }

    private fun setUI() {
        _binding.toolbar.apply { ivFavourite.visibility = View.GONE }
        fetchItemLiveWallpaperCategorySelected { liveWallpaper ->
            mListLiveWallpaperContent = liveWallpaper.contents
            mCurrentLiveWallpaper = liveWallpaper

            // Find item selected
            val currentLiveWallpaperContent =
                mLiveWallpaperViewModel.getCurrentLiveWallpaperContent()
                    ?: mListLiveWallpaperContent.first {
                        it.wallpaper_id == arguments?.getString(
                            "WALLPAPER_ID"
                        )
                    }

            // Get selected item pos
            val initPos = mListLiveWallpaperContent.indexOf(currentLiveWallpaperContent)

            slideItemLiveWallpaperAdapter =
                SlideItemLiveWallpaperAdapter(
                    mContext,
                    mListLiveWallpaperContent,
                ) {
                }.apply {
                    // indexOf returns -1 when the item is not in the list, so every use of initPos
                    // falls back to page 0.
                    mCurrentPosPlay = initPos.takeIf { it >= 0 } ?: 0
                }
            _binding.vpLiveWallSlide.apply {
                adapter = slideItemLiveWallpaperAdapter
                setCurrentItem(1, false)
                clipToPadding = false
                clipChildren = false
                offscreenPageLimit = 1
                setPageTransformer(ZoomOutPageTransformer())
                // This call decides the starting page; the earlier setCurrentItem(1) is overridden
                // by it.
                setCurrentItem(initPos.takeIf { it >= 0 } ?: 0, false)
                setGradientBackSide(mListLiveWallpaperContent[initPos.takeIf { it >= 0 } ?: 0])
                val compositePageTransformer = CompositePageTransformer()
                // Leaves 40 pixels between neighbouring pages.
                compositePageTransformer.addTransformer(MarginPageTransformer(40))
                compositePageTransformer.addTransformer { page, position ->
                    val scaleFactor = 1 - abs(position)
                    // Pages shrink only vertically with distance from centre: position 0 gives
                    // scale 1, position ±0.5 gives 0.825, and position ±1 gives 0.65.
                    page.scaleY = 0.65f + scaleFactor * 0.35f
                }
                // ViewPager2 holds a single transformer, so this composite replaces the
                // ZoomOutPageTransformer set above.
                setPageTransformer(compositePageTransformer)
                registerOnPageChangeCallback(callBackViewPager)
                updateUIFavorite()
            }
        }
    }

    private val callBackViewPager = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val liveWallpaperContent = mListLiveWallpaperContent[position]
            setGradientBackSide(liveWallpaperContent)
            // Only records the new playing position; the adapter rebinds the affected pages once
            // scrolling is idle.
            slideItemLiveWallpaperAdapter?.mCurrentPosPlay = position
            updateUIFavorite()
            if (onPageReady) {
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    slideItemLiveWallpaperAdapter?.apply {
                        // This return leaves onPageScrollStateChanged itself, so when the play
                        // position is unchanged, onPageReady is not set back to true here.
                        if (mCurrentPosPlay == mCurrentPosEndPlay) return
                        // Change position end play
                        notifyItemChanged(mCurrentPosEndPlay)
                        // Change position current play
                        notifyItemChanged(mCurrentPosPlay)
                    }
                    onPageReady = true
                }

                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    onPageReady = false
                }

                ViewPager2.SCROLL_STATE_SETTLING -> {
                    onPageReady = false
                }
            }
        }
    }

    private fun updateUIFavorite() {
        // Reads the flag for whichever page the pager shows, so it also works before the first
        // onPageSelected.
        _binding.btnFavorite.isSelected =
            mListLiveWallpaperContent[_binding.vpLiveWallSlide.currentItem].isFavourite
    }

    private fun setGradientBackSide(mWallpaperContent: LiveWallpaperContent) {
        val resourceImage = getLiveWalContentImage(
            mWallpaperContent.liveWallpaperCateId,
            mWallpaperContent.wallpaper_id
        )
        // The category preview image, blurred with radius 20, fills the area behind the carousel.
        _binding.ivGradientBackSide.loadViewByUrl(mContext, resourceImage, blurRadius = 20)
    }

    private fun showProgressDownloadLoading() {
        _binding.progressBarLoading.visibility = View.VISIBLE
        _binding.btnSetAsLiveWallpaper.visibility = View.GONE
    }

    private fun hideProgressDownloadLoading() {
        _binding.progressBarLoading.visibility = View.GONE
        _binding.btnSetAsLiveWallpaper.visibility = View.VISIBLE
    }

    /**
     * True only when the active wallpaper is a live wallpaper whose component is this app's
     * LiveWallpaperService; a static wallpaper yields null info and therefore false.
     */
    private fun isSetWallpaperAlready(): Boolean {
        val wallpaperManager: WallpaperManager? =
            mContext.getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager?
        // Check current wallpaper
        val wallpaperInfo: WallpaperInfo? = wallpaperManager?.wallpaperInfo
        return wallpaperInfo != null && wallpaperInfo.component == ComponentName(
            mContext,
            LiveWallpaperService::class.java
        )
    }

    /**
     * Name of the last wallpaper the user tried to set; onResume shows it in the success sheet.
     */
    private var fileName = ""

    /**
     * Our own live wallpaper is cleared first, so the picker starts it again with the new video;
     * any other wallpaper stays until the user sets ours. Any IOException from clear is only
     * logged, and the picker is still launched.
     */
    private fun goToLiveWallpaperService() {
        val wallManager = WallpaperManager.getInstance(mContext.applicationContext)
        try {
            if (isSetWallpaperAlready()) wallManager.clear()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            val liveWallIntent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            liveWallIntent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(mContext, LiveWallpaperService::class.java)
            )
            // Raised before startActivity so that the onResume following the return from the
            // picker checks the result.
            isWaitingSet = true
            startActivity(liveWallIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(mContext, "Error!", Toast.LENGTH_SHORT).show()
            hideProgressDownloadLoading()
            isWaitingSet = false
        }
    }

    /**
     * Resets any earlier pending set and shows the spinner in place of the button until the video
     * path is known.
     */
    private fun setLiveWallPaper(liveWallpaperContent: LiveWallpaperContent) {
        isWaitingSet = false
        showProgressDownloadLoading()
        val pathDownload = getLiveWalVideo(
            liveWallpaperContent.liveWallpaperCateId,
            liveWallpaperContent.wallpaper_id
        )

        // The content name is the key both for the cached file check and for the worker's output
        // file.
        fileName = liveWallpaperContent.name


        // Cached case: the path is stored and the picker opened at once, so the spinner is hidden
        // straight away.
        if (isFileDownloaded(mContext, fileName)) {
            Settings.currentPathLiveWallpaper = getVideoLiveWallpaperPath(mContext, fileName)
            goToLiveWallpaperService()
            hideProgressDownloadLoading()
        } else {
            // These keys, and the file_path output key read below, must match the ones
            // DownloadVideoWorker uses.
            val data = Data.Builder()
                .putString("video_url", pathDownload)
                .putString("file_name", fileName)
                .build()

            val downloadRequest =
                OneTimeWorkRequest.Builder(DownloadVideoWorker::class.java)
                    .setInputData(data)
                    .build()

            WorkManager.getInstance(mContext).enqueue(downloadRequest)
            // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each
            // finished state (succeeded, failed or cancelled) hides the spinner, but only a
            // failure shows a toast.
            WorkManager.getInstance(mContext).getWorkInfoByIdLiveData(downloadRequest.id)
                .observe(viewLifecycleOwner) { workInfo ->
                    if (workInfo != null && workInfo.state.isFinished) {
                        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                            val filePath = workInfo.outputData.getString("file_path")
                            // A success with no path in its output opens no picker; only the
                            // spinner is hidden.
                            if (filePath != null) {
                                Log.d("======>66666666666666", "setLiveWallPaper:${filePath} ")
                                Settings.currentPathLiveWallpaper = filePath
                                goToLiveWallpaperService()
                            }
                        } else if (workInfo.state == WorkInfo.State.FAILED) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.txt_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        hideProgressDownloadLoading()
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProgressDownloadLoading()
    }

    override fun onResume() {
        // Set before super.onResume, so code running during the resume already sees that the user
        // is back in the app.
        Utils.isUserOutApp = false
        super.onResume()
        // Only a return from our own picker request is checked. If the wallpaper is still not
        // ours, the flag stays set and a later resume checks again.
        if (isWaitingSet) {
            if (isSetWallpaperAlready()) {
                // The success sheet appears 500 ms after resume instead of during it.
                Utils.delayFunction(500) {
                    showBottomSheetSetSuccess(
                        DataType.LIVE_WALLPAPER,
                        fileName,
                        mContext.getString(R.string.txt_set_live_wallpaper)
                    )
                }
                isWaitingSet = false
            }
        }
    }
}
