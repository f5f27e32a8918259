/*
 * Shows a swipeable pager of wallpaper contents taken from a shared view model, and lets the user
 * favorite, unlock and apply the selected one. A swipe writes the new position back to the view
 * model, and the position observer then refreshes the current content, the lock state, the button
 * text and the adapter's playing page, so the pager and the model stay in step. Apply goes through
 * checkOnLockedOrFree, where locked content needs a rewarded ad that runs rewardNextAction once it
 * closes. Static images are loaded with Glide and set through Utils with WallpaperManager flags.
 * Live videos are downloaded by a WorkManager job when missing and then handed to
 * LiveWallpaperService through the system chooser, and isWaitingSet carries that pending apply
 * over to onResume.
 */
package com.cyrivia.ringtoneandroid.screen.wallpaper

import android.app.Dialog
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.Toast

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.WallpaperContentSlideListAdapter
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.RewardAdsListener
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.callback.OnWallpaperEventClickListener
import com.cyrivia.ringtoneandroid.databinding.ActivityWallpaperSlideListBinding
import com.cyrivia.ringtoneandroid.dialog.DialogSetWallpaper
import com.cyrivia.ringtoneandroid.dialog.DialogUnlock
import com.cyrivia.ringtoneandroid.extension.dialogDownloading
import com.cyrivia.ringtoneandroid.extension.mySharePre
import com.cyrivia.ringtoneandroid.extension.hasPremium
import com.cyrivia.ringtoneandroid.service.LiveWallpaperService
import com.cyrivia.ringtoneandroid.util.DownloadVideoWorker
import com.cyrivia.ringtoneandroid.util.Settings
import com.cyrivia.ringtoneandroid.util.ZoomOutPageTransformer
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModel
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalContentImage
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalVideo
import com.cyrivia.ringtoneandroid.viewmodel.isFileDownloaded
import com.cyrivia.ringtoneandroid.viewmodel.getVideoLiveWallpaperPath

import java.io.IOException
import kotlin.math.abs

class WallpaperSlideListActivity :
    BaseViewBindingActivity<ActivityWallpaperSlideListBinding>(ActivityWallpaperSlideListBinding::inflate),
    OnUserEarnedRewardListener, RewardAdsListener, OnWallpaperEventClickListener {
    /**
     * Written only by the page-change callback: false while the pager is dragging or settling, and
     * true again after an idle state that refreshed the adapter.
     */
    private var onPageReady = true

    private lateinit var wallpaperViewModel: WallpaperViewModel
    private var mCurrentWallpaperCategory: LiveWallpaper? = null
    /**
     * The item at currentPos, set by initWallpaper. It stays null until the first position
     * arrives, and several paths below use it with !!, so they depend on that having happened.
     */
    var mCurrentWallpaperContent: LiveWallpaperContent? = null
    /**
     * Starts as an empty list in initData and is replaced on each emission of
     * selectedWallpaperContents.
     */
    private lateinit var mListLiveWallpaperContent: List<LiveWallpaperContent>
    private var wallpaperContentSlideListAdapter: WallpaperContentSlideListAdapter? = null

    /**
     * Name of the content last passed to setLiveWallPaper, used both as the download's file name
     * and to find an already downloaded video.
     */
    private var fileName = ""
    /**
     * True from launching the live wallpaper chooser until onResume sees this app's service
     * active. It is also cleared when the chooser cannot start or when a new live apply begins.
     */
    private var isWaitingSet = false
    /**
     * Set by onUserEarnedReward and read and reset by onRewardAdDismissed, so one reward unlocks
     * at most one pending action.
     */
    private var isUserEarnedReward = false
    /**
     * A no-op by default, and replaced each time checkOnLockedOrFree meets locked content.
     */
    private var rewardNextAction: () -> Unit = {}
    var isStaticWall: Boolean = false
    private var isUnLockedOrFree = false
    private var dialogUnlock: DialogUnlock? = null
    private var dialogDownloading: Dialog? = null
    var dialogSetWallpaper: DialogSetWallpaper? = null
    /**
     * Stays -1 until the view model emits its first position, and initWallpaper only runs from
     * that observer.
     */
    private var currentPos: Int = -1

    override fun initControl() {
        // initData reads this lateinit property, so it has to be assigned first.
        wallpaperViewModel = getWallpaperViewModel
    }

    override fun initData() {
        // Gives the lateinit list a value before the observers below are registered.
        mListLiveWallpaperContent = mutableListOf()
        wallpaperContentSlideListAdapter =
            WallpaperContentSlideListAdapter(this)
        binding.vpLiveWallSlide.apply {
            adapter = wallpaperContentSlideListAdapter
            setClipToPadding(false)
            setClipChildren(false)
            registerOnPageChangeCallback(callBackViewPager)
            offscreenPageLimit = 1

            setPageTransformer(ZoomOutPageTransformer())

            val compositePageTransformer = CompositePageTransformer()
            // Adds a 20 pixel gap between neighbouring pages.
            compositePageTransformer.addTransformer(MarginPageTransformer(20))
            compositePageTransformer.addTransformer(ViewPager2.PageTransformer { page, position ->
                val scaleFactor = 1 - abs(position)
                page.scaleY = 0.90f + (scaleFactor * 0.10f)
            })
            setPageTransformer(compositePageTransformer)

        }

        // A one-time snapshot of the selected category, not observed for later changes.
        mCurrentWallpaperCategory = wallpaperViewModel.selectedCategory.value
        wallpaperViewModel.selectedWallpaperContents.observe(this@WallpaperSlideListActivity) { contents ->
            mListLiveWallpaperContent = contents
            // The adapter receives its own mutable copy of the list.
            wallpaperContentSlideListAdapter?.updateList(mListLiveWallpaperContent.toMutableList())
        }
        // Swipes land here too, because onPageSelected writes the position back; setCurrentItem
        // then targets the page that is already shown.
        wallpaperViewModel.selectedWallpaperPosition.observe(this@WallpaperSlideListActivity) {
            currentPos = it
            initWallpaper(true)
        }
    }

    /**
     * Recomputes all per-item state for currentPos, so the list must already hold an entry at that
     * index.
     */
    private fun initWallpaper(isSmoothScroll: Boolean = false) {
        mCurrentWallpaperContent = mListLiveWallpaperContent[currentPos]
        // Content counts as usable when it is free, already unlocked by a reward, or when the user
        // has premium.
        isUnLockedOrFree =
            mCurrentWallpaperContent?.isFreeWallpaper == true || mCurrentWallpaperContent?.isUnlocked == true || hasPremium()
        isStaticWall = mCurrentWallpaperContent?.isStaticWallpaper == true
        updateUIFavorite()
        binding.vpLiveWallSlide.setCurrentItem(currentPos, isSmoothScroll)
        // Tells the adapter which page should play, and the idle scroll state later compares it
        // against the adapter's end position.
        wallpaperContentSlideListAdapter?.setCurrentPosPlay(currentPos)
        changeTextButtonApply()
    }

    private fun changeTextButtonApply() {
        binding.btnApplyOrUnlock.text = getString(
            if (isUnLockedOrFree) {
                R.string.txt_apply
            } else {
                R.string.txt_unlock
            }
        )
    }

    /**
     * Runs nextAction at once for usable content. Otherwise it shows the unlock dialog, which is
     * built once and reused, and defers nextAction to the reward callbacks.
     */
    private fun checkOnLockedOrFree(nextAction: () -> Unit) {
        if (!isUnLockedOrFree) {
            dialogUnlock = (dialogUnlock ?: DialogUnlock.getInstance(this, 1)
                .setRewardAdsListener(this, this)).apply {
                show()
            }
            // The closure reads mCurrentWallpaperContent when it runs, not when it is stored, so
            // it marks whichever item is current at that moment. It marks the item unlocked in
            // memory before running the action.
            rewardNextAction = {
                mCurrentWallpaperContent!!.isUnlocked = true
                isUnLockedOrFree = true
                changeTextButtonApply()
                nextAction.invoke()
            }
        } else {
            nextAction.invoke()
        }
    }

    override fun handleEvents() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                // The navigation icon calls showAds instead of finishing directly.
                showAds()
            }
            btnGoPremium.setOnClickListener {
                goToPremiumActivity()
            }
            btnFavorite.setOnClickListener {
                // Flips the selection, saves it through the view model, then re-reads the stored
                // favourites so the button shows what was actually saved.
                mCurrentWallpaperContent?.also { content ->
                    val isSelected = !btnFavorite.isSelected
                    btnFavorite.isSelected = isSelected
                    wallpaperViewModel.updateFavoriteWallpaperContent(content, isSelected)
                    updateUIFavorite()
                }
            }
            btnApplyOrUnlock.setOnClickListener {
                checkOnLockedOrFree {
                    // Static content opens the screen-choice dialog, whose callbacks are
                    // setOnHomeScreen, setOnLockScreen and setOnBothScreen. Live content goes
                    // straight to the video flow.
                    if (isStaticWall) {
                        (dialogSetWallpaper ?: DialogSetWallpaper.getInstance(this@WallpaperSlideListActivity)
                            .setOnWallpaperEventClickListener(this@WallpaperSlideListActivity).apply {
                                // Caches the dialog on first creation so later taps reuse it.
                                dialogSetWallpaper = this
                            }).apply {
                            show()
                        }
                    } else {
                        setLiveWallPaper(mCurrentWallpaperContent!!)
                    }
                }

            }
        }
    }

    private fun updateUIFavorite() {
        // With no current content the id is null, and the lookup checks null against the stored
        // favourite ids.
        val liveWallPaperContentId = mCurrentWallpaperContent?.wallpaper_id
        binding.btnFavorite.isSelected =
            liveWallPaperContentId in mySharePre.getListFavouriteWallPaper()
    }

    private fun goToLiveWallpaperService() {
        val wallpaperManager = WallpaperManager.getInstance(applicationContext)
        try {
            // Clearing our own live wallpaper first makes the chooser start it again with the new
            // video; any other wallpaper stays until the user sets ours. An IOException is only
            // logged, and the chooser is still launched.
            if (isSetWallpaperAlready()) wallpaperManager.clear()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            val wallpaperIntent =
                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                    putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(
                            this@WallpaperSlideListActivity,
                            LiveWallpaperService::class.java
                        )
                    )
                }
            // Set before startActivity so that the onResume following the chooser knows an apply
            // was pending.
            isWaitingSet = true
            startActivity(wallpaperIntent)
        } catch (e: ActivityNotFoundException) {
            // With no activity able to handle the chooser intent, the progress dialog is closed
            // and the pending flag is dropped.
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show()
            hideProgressDownloadLoading()
            isWaitingSet = false
        }
    }

    /**
     * Shows progress, then either downloads the video or reuses the local copy, and in both cases
     * stores its path in Settings before opening the chooser.
     */
    fun setLiveWallPaper(liveWallpaperContent: LiveWallpaperContent) {
        isWaitingSet = false
        showProgressDownloadLoading()
        val videoUrl =
            liveWallpaperContent.run { getLiveWalVideo(liveWallpaperCateId, wallpaper_id) }
        fileName = liveWallpaperContent.name
        if (!isFileDownloaded(this, fileName)) {
            // The keys video_url and file_name, and file_path in the output, must match what
            // DownloadVideoWorker reads and writes.
            val inputData = Data.Builder()
                .putString("video_url", videoUrl)
                .putString("file_name", fileName)
                .build()

            val downloadWorkRequest =
                OneTimeWorkRequestBuilder<DownloadVideoWorker>()
                    .setInputData(inputData)
                    .build()

            WorkManager.getInstance(this).enqueue(downloadWorkRequest)

            // Bound to this activity's lifecycle. The observer fires on every state change but
            // acts only on finished states. A cancelled job just closes the progress dialog
            // without a message.
            WorkManager.getInstance(this)
                .getWorkInfoByIdLiveData(downloadWorkRequest.id).observe(this) { workInfo ->
                    if (workInfo != null && workInfo.state.isFinished) {
                        workInfo.run {
                            if (state == WorkInfo.State.SUCCEEDED) {
                                outputData.getString("file_path")?.also {
                                    Log.d("======>66666666666666", "setLiveWallPaper:$it ")
                                    Settings.currentPathLiveWallpaper = it
                                    goToLiveWallpaperService()
                                }
                            } else if (state == WorkInfo.State.FAILED) {
                                Toast.makeText(
                                    this@WallpaperSlideListActivity, getString(R.string.txt_failed), Toast.LENGTH_SHORT
                                ).show()
                            }
                            hideProgressDownloadLoading()
                        }
                    }
                }
        } else {
            // The file already exists, so the path is built locally and no worker is queued.
            Settings.currentPathLiveWallpaper = getVideoLiveWallpaperPath(this, fileName)
            goToLiveWallpaperService()
            hideProgressDownloadLoading()
        }
    }

    private fun hideProgressDownloadLoading() {
        dialogDownloading?.dismiss()
    }

    private fun showProgressDownloadLoading() {
        // Creates the downloading dialog lazily once and shows that same instance on each later
        // call.
        dialogDownloading = (dialogDownloading ?: dialogDownloading()).apply { show() }
    }

    fun goToSuccessScreen() {
        // The intent is kept in mIntent for the base class rather than started here, and it
        // carries the current image URL under WALLPAPER.
        mIntent = Intent(this, ApplyWallpaperSuccessActivity::class.java).apply {
            putExtra("WALLPAPER", getLiveWalContentImage())
        }
        showAds(true)
    }

    /**
     * True only when the active live wallpaper is this app's LiveWallpaperService. It is false for
     * a static wallpaper, where wallpaperInfo is null, and for any other live wallpaper.
     */
    private fun isSetWallpaperAlready(): Boolean {
        val myWallpaperManager =
            getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager?
        val wallpaperInfo = myWallpaperManager?.wallpaperInfo
        return (wallpaperInfo != null
                && wallpaperInfo.component == ComponentName(
            this, LiveWallpaperService::class.java
        ))
    }

    override fun setUI() {

    }

    override fun onWaitReward() {
    }

    private val callBackViewPager = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Only writes the position; the observer in initData does the actual update.
            wallpaperViewModel.selectWallpaperPosition(position)
            Log.d("55555555", "onPageSelected:$position ")
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // Dragging and settling both mark the pager as not ready.
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    onPageReady = false
                }

                ViewPager2.SCROLL_STATE_SETTLING -> {
                    onPageReady = false
                }

                ViewPager2.SCROLL_STATE_IDLE -> {
                    wallpaperContentSlideListAdapter?.apply {
                        Log.d(
                            "55555555",
                            "wallpaperContentSlideListAdapter:${this.getCurrentPosPlay()} ///${this.getPosWalPlayEnd()} "
                        )
                        // Same page still playing: leave onPageReady untouched
                        if (getCurrentPosPlay() == this.getPosWalPlayEnd()) return
                        // Rebinds both the newly playing page and the page that last stopped, so
                        // each updates its playback.
                        notifyItemChanged(getCurrentPosPlay())
                        notifyItemChanged(getPosWalPlayEnd())
                    }

                    onPageReady = true
                }
            }
        }
    }

    /**
     * Builds the image URL for the current content and requires mCurrentWallpaperContent to be
     * set.
     */
    private fun getLiveWalContentImage(): String {
        return getLiveWalContentImage(
            mCurrentWallpaperContent!!.liveWallpaperCateId, mCurrentWallpaperContent!!.wallpaper_id, mCurrentWallpaperContent!!.isStaticWallpaper
        )
    }

    /**
     * Loads the current image as a bitmap, sets it for the given flags, then opens the success
     * flow. A failed load only closes the progress dialog.
     */
    private fun setStaticWallpaper(which: Int) {
        showProgressDownloadLoading()
        Glide.with(this)
            .asBitmap()
            .load(getLiveWalContentImage())
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The which argument is one of the WallpaperManager flags passed by the three
                    // setOn handlers below.
                    Utils.setWallpaper(this@WallpaperSlideListActivity, resource, which)
                    hideProgressDownloadLoading()
                    goToSuccessScreen()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    hideProgressDownloadLoading()
                }

                // Nothing is held here, because the bitmap is passed straight to Utils in
                // onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun setOnHomeScreen() {
        setStaticWallpaper(WallpaperManager.FLAG_SYSTEM)
    }

    override fun setOnLockScreen() {
        setStaticWallpaper(WallpaperManager.FLAG_LOCK)
    }

    override fun setOnBothScreen() {
        // FLAG_SYSTEM or FLAG_LOCK combines both bits, so a single call sets the home and lock
        // screens together.
        setStaticWallpaper(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
    }

    override fun onUserEarnedReward(p0: RewardItem) {
        // Only records the reward; the unlock itself waits until the ad is dismissed.
        isUserEarnedReward = true
    }

    override fun onRewardAdDismissed() {
        // The stored action runs only when a reward arrived before dismissal, and the flag is
        // reset for the next ad either way.
        if (isUserEarnedReward) {
            rewardNextAction.invoke()
        }
        isUserEarnedReward = false
    }

    override fun onShowFail() {
        // When the ad cannot be shown, the pending action still runs, so the content is unlocked
        // without a reward.
        isUserEarnedReward = false
        rewardNextAction.invoke()
    }

    private fun loadNative() {
        // Runs on every onResume, passing the slide-wallpaper native id and the AdsManager switch
        // to Utils.
        val adTemplateView = binding.myTemplate
        Utils.loadNativeAds(
            this,
            adTemplateView,
            R.string.ringtone_slide_wallpaper_native_id,
            AdsManager.isShowSlideWallpaperNative
        )
    }

    override fun onResume() {
        // Clears Utils.isUserOutApp before the base onResume runs.
        Utils.isUserOutApp = false
        super.onResume()
        // After returning from the chooser with this app's service active, the success screen
        // opens once, and clearing the flag stops later resumes from repeating it.
        if (isWaitingSet && isSetWallpaperAlready()) {
            goToSuccessScreen()
            isWaitingSet = false
        }
        loadNative()
    }
}
