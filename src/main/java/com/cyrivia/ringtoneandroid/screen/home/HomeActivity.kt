/*
 * Hosts the main navigation graph together with a bottom navigation bar, a banner ad, an
 * explore-more bottom sheet and a mini player bar. The mini player works in both directions over
 * EventBus: its buttons post PlayAudioEvents, and onEvents applies incoming PlayAudioEvents to its
 * views. Other screens can call its public methods to toggle the bars, open ringtone sections, and
 * ask for storage, write-settings or contact access. Callbacks for results that come back later
 * are kept in fields until onActivityResult runs them. The activity is subscribed to EventBus from
 * onStart until onDestroy.
 */
package com.cyrivia.ringtoneandroid.screen.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrivia.ringtoneandroid.R
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivityHomeBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutBottomSheetExploreMoreBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutSetSuccessBinding
import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.extension.createBaseDialogBinding
import com.cyrivia.ringtoneandroid.extension.safelyNavigate
import com.cyrivia.ringtoneandroid.model.Audio
import com.cyrivia.ringtoneandroid.util.ChangeLanguage
import com.cyrivia.ringtoneandroid.util.PermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeActivity : BaseViewBindingActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {
    /**
     * Setup happens in onCreate through initUI and handleEvent, so these base-class hooks are left
     * empty.
     */
    override fun setUI() {}

    override fun initControl() {}

    override fun handleEvents() {}

    override fun initData() {}

    private lateinit var mPermissionManager: PermissionManager
    lateinit var mainNavController: NavController
    /**
     * Holds a no-op until checkWriteSettingsPermission has to send the user to the settings
     * screen; onActivityResult runs it later.
     */
    var mFunctionWhenWriteSettingsPermissionGranted: (() -> Unit) = {}
    /**
     * Receives the picked contact's Uri; getContact stores it and onActivityResult invokes it.
     */
    var mFileRingtoneToSetContact: ((Uri) -> Unit) = {}
    lateinit var bottomSheetSetSuccessDialog: BottomSheetDialog
    private lateinit var bottomSheetExploreMoreDialog: BottomSheetDialog
    lateinit var layoutSetSuccessBinding: LayoutSetSuccessBinding
    /**
     * Set only by the banner load callback in initUI, so showAdsBanner cannot reveal an empty
     * banner before an ad arrives.
     */
    private var adsBannerLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view work so the app language is applied before the screens inflate
        // their text.
        ChangeLanguage.setLanguageForApp(this)

        mPermissionManager = PermissionManager().also { it.getInstance(this) }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        mainNavController = navHostFragment.navController
        initUI()
        handleEvent()

        // Registration happens in onStart, so this activity's own onEvents is not yet subscribed
        // when this Stop is posted.
        MyEvent.postPlayAudioEvent(PlayAudioEvents.Stop)
    }

    private fun handleEvent() {
        binding.bottomNav.btnGoPremium.setOnClickListener {
            goToPremiumActivity()
        }
        binding.bottomNav.btnHome.setOnClickListener {
            goToHomeActivity()
        }
        binding.bottomNav.btnMenuNavigation.setOnClickListener {
            showBottomSheetExploreMore()
        }
        binding.layoutBottomNowPlaying.layoutBottomNowPlaying.setOnClickListener {
            MyEvent.postPlayAudioEvent(PlayAudioEvents.ShowPlayerFullScreen)
        }
        binding.layoutBottomNowPlaying.playBtn.setOnClickListener {
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Play)
        }
        binding.layoutBottomNowPlaying.pauseBtn.setOnClickListener {
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Pause)
        }
        binding.layoutBottomNowPlaying.nextBtn.setOnClickListener {
            // Unlike play and pause, this posts Next with both flags false, and onEvents shows the
            // play button for it.
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Next(false, false))
        }
    }

    fun showMenuNavigation() {
        binding.bottomNav.layoutBottomNav.visibility = View.VISIBLE
    }

    fun hideMenuNavigation() {
        binding.bottomNav.layoutBottomNav.visibility = View.GONE
    }

    fun hideAdsBanner() {
        binding.adsBanner.visibility = View.GONE
    }

    fun showAdsBanner() {
        if (adsBannerLoaded) {
            binding.adsBanner.visibility = View.VISIBLE
        }
    }

    /**
     * Play and pause are mutually exclusive: exactly one of the two buttons is visible after this
     * call.
     */
    private fun handleUIPauseAndPlay(isPlay: Boolean) {
        binding.layoutBottomNowPlaying.apply {
            pauseBtn.visibility = if (isPlay) View.VISIBLE else View.GONE
            playBtn.visibility = if (isPlay) View.GONE else View.VISIBLE
        }
    }

    /**
     * While loading, both buttons are hidden behind the spinner. Clearing the loading state leaves
     * both hidden until a later event such as Play, SetDurationOfSong or a non-user SeekTo shows
     * one again.
     */
    private fun handleUILoading(isLoading: Boolean) {
        binding.layoutBottomNowPlaying.apply {
            if (isLoading) {
                progressBarLoading.visibility = View.VISIBLE
                pauseBtn.visibility = View.GONE
                playBtn.visibility = View.GONE
            } else {
                progressBarLoading.visibility = View.GONE
            }
        }
    }

    @Subscribe
    fun onEvents(event: PlayAudioEvents) {
        // Each event gets its own UI update. Prepare reveals the bar with a spinner and the new
        // track's text, SetDurationOfSong sizes the progress bar, and SeekTo moves it. Stop hides
        // the bar, and Previous and SetPlayList change nothing here.
        when (event) {
            is PlayAudioEvents.Play -> handleUIPauseAndPlay(true)
            is PlayAudioEvents.HandlePlayPause -> handleUIPauseAndPlay(false)
            is PlayAudioEvents.Prepare -> {
                binding.layoutBottomNowPlaying.layoutBottomNowPlaying.visibility = View.VISIBLE
                handleUILoading(true)
                setUIOfMiniPlayer(event.currentAudio)
            }

            is PlayAudioEvents.SetDurationOfSong -> {
                handleUIPauseAndPlay(true)
                // The progress bar's max is set to the track duration, so later SeekTo positions
                // must use the same unit to fill it proportionally.
                binding.layoutBottomNowPlaying.progress.max = event.duration
                binding.layoutBottomNowPlaying.progress.progress = 0
            }

            is PlayAudioEvents.Pause -> handleUIPauseAndPlay(false)
            is PlayAudioEvents.Next -> handleUIPauseAndPlay(false)
            is PlayAudioEvents.Previous -> {}
            is PlayAudioEvents.SeekTo -> {
                binding.layoutBottomNowPlaying.apply {
                    // Only non-user seeks count as playback progress: the first one after Prepare
                    // clears the spinner and turns on the pause button. A user drag only moves the
                    // bar.
                    if (!event.fromUser) {
                        progressBarLoading.visibility = View.GONE
                        if (pauseBtn.visibility == View.GONE) {
                            pauseBtn.visibility = View.VISIBLE
                            playBtn.visibility = View.GONE
                        }
                    }
                    progress.progress = event.pos
                }
            }

            is PlayAudioEvents.SetPlayList -> {}
            is PlayAudioEvents.Stop -> {
                binding.layoutBottomNowPlaying.layoutBottomNowPlaying.visibility = View.GONE
            }

            is PlayAudioEvents.ShowPlayerFullScreen -> {
                // Skips navigation when the full-screen player or the classical music section is
                // already current, so repeated taps do not stack copies of the player.
                if (mainNavController.currentDestination?.id != R.id.nav_full_screen_player && mainNavController.currentDestination?.id != R.id.menuClassicalMusicSectionRingtone) {
                    mainNavController.safelyNavigate(R.id.nav_full_screen_player)
                }
            }
        }
    }

    private fun setUIOfMiniPlayer(currentAudioPlay: Audio) {
        binding.layoutBottomNowPlaying.apply {
            // An empty content string hides the artist line entirely instead of leaving a blank
            // row.
            tvArtist.visibility = if (currentAudioPlay.content.isNotEmpty()) View.VISIBLE else View.GONE
            // A TextView scrolls with marquee ellipsizing only while it is selected, assuming the
            // layout sets marquee.
            tvSongName.isSelected = true
            tvSongName.text = currentAudioPlay.title
            tvArtist.text = currentAudioPlay.content
        }
        CoroutineScope(Dispatchers.Default).launch {
            // override(100) requests a 100 by 100 pixel image, which is enough for the small
            // thumbnail.
            Glide.with(applicationContext).asDrawable().load(currentAudioPlay.urlImage)
                .override(100).into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        // The drawable is set through runOnUiThread because views may only be
                        // touched on the main thread.
                        runOnUiThread {
                            binding.layoutBottomNowPlaying.ivNowPlaying.setImageDrawable(resource)
                        }
                    }

                    // When the load is cleared, the previously shown thumbnail stays in place.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })
        }
    }

    private fun initUI() {
        // The banner view stays hidden until this callback marks it loaded; after that,
        // showAdsBanner can make it visible.
        Utils.loadBannerAds(this, binding.adsBanner, R.string.ringtone_home_banner_id) {
            adsBannerLoaded = true
        }
        initBottomSheetExploreMoreDialog()
        initBottomSheetSetSuccessDialog()
    }

    private fun initBottomSheetSetSuccessDialog() {
        // Only the content binding and its native ad are prepared here; this method never creates
        // bottomSheetSetSuccessDialog itself.
        layoutSetSuccessBinding = createBaseDialogBinding(LayoutSetSuccessBinding::inflate)
        Utils.loadNativeAds(
            this,
            layoutSetSuccessBinding.myTemplateSuccess,
            R.string.ringtone_dialog_success_native_id,
            AdsManager.isShowSuccessNatives
        )
    }

    private fun initBottomSheetExploreMoreDialog() {
        val mBinding = createBaseDialogBinding(LayoutBottomSheetExploreMoreBinding::inflate)
        // Built once in onCreate, so showBottomSheetExploreMore can call show without an
        // initialization check.
        bottomSheetExploreMoreDialog =
            BottomSheetDialog(this@HomeActivity, R.style.BottomSheetDialogTheme)
        bottomSheetExploreMoreDialog.setContentView(mBinding.root)

        mBinding.btnClose.setOnClickListener {
            bottomSheetExploreMoreDialog.dismiss()
        }
        mBinding.btnGoToRingtones.setOnClickListener {
            bottomSheetExploreMoreDialog.dismiss()
            // navigateUp pops the current destination first, so each menu choice replaces the open
            // section instead of stacking on top of it.
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.nav_ringtone_category)
        }

        mBinding.btnGoToClassicalMusic.setOnClickListener {
            bottomSheetExploreMoreDialog.dismiss()
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.nav_classical_music_category)
        }

        //navigate to shared screen -> Live wallpaper
        mBinding.btnGoToWallpapers.setOnClickListener {
            // Unlike the other buttons, this one navigates first and dismisses the sheet
            // afterwards.
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.go_to_live_wallpaper)
            bottomSheetExploreMoreDialog.dismiss()
        }

        mBinding.btnGoToBirdSounds.setOnClickListener {
            bottomSheetExploreMoreDialog.dismiss()
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.nav_bird_sound)
        }
    }

    fun showBottomSheetExploreMore() {
        bottomSheetExploreMoreDialog.show()
    }

    fun showBottomSheetSetSuccess() {
        // Both show and hide do nothing while the dialog field is unassigned, which avoids the
        // lateinit access exception.
        if (isBottomSheetSetSuccessDialogInitiated()) {
            bottomSheetSetSuccessDialog.show()
        }
    }

    fun hideBottomSheetSetSuccess() {
        if (isBottomSheetSetSuccessDialogInitiated()) {
            bottomSheetSetSuccessDialog.dismiss()
        }
    }

    fun showClassicalMusicSectionRingtone(isSetFavorite: Boolean) {
        // Returning early when the section is already open prevents pushing a second copy of it.
        if (mainNavController.currentDestination?.id == R.id.menuClassicalMusicSectionRingtone) return
        val bundle = Bundle().apply {
            // The favorite flag travels to the destination under the key IS_SET_FAVORITE.
            putBoolean("IS_SET_FAVORITE", isSetFavorite)
        }
        mainNavController.safelyNavigate(R.id.menuClassicalMusicSectionRingtone, bundle)
    }

    fun showBirdSoundSectionRingtone(isSetFavorite: Boolean) {
        if (mainNavController.currentDestination?.id == R.id.menuBirdSoundMusicSectionRingtone) return
        val bundle = Bundle().apply {
            putBoolean("IS_SET_FAVORITE", isSetFavorite)
        }
        mainNavController.safelyNavigate(R.id.menuBirdSoundMusicSectionRingtone, bundle)
    }

    fun isBottomSheetSetSuccessDialogInitiated() =
        this::bottomSheetSetSuccessDialog.isInitialized

    fun checkExternalStorage(onPermissionGranted: () -> Unit) {
        mPermissionManager.checkPermissionStorage(object : PermissionManager.HandleEventCheckPermission {
            override fun permissionResultCallback(isGranted: Boolean) {
                // A denied permission calls nothing back, so the caller gets no signal for a
                // refusal.
                if (isGranted) {
                    onPermissionGranted()
                }
            }
        })
    }

    /**
     * Only the most recent callback is kept. It runs later from onActivityResult, when request
     * WRITE_SETTING_REQUEST_CODE returns with write-settings access granted.
     */
    fun checkWriteSettingsPermission(onPermissionGranted: () -> Unit) {
        if (mPermissionManager.isPermissionWriteSettingGranted()) {
            onPermissionGranted()
        } else {
            mPermissionManager.requestPermissionWriteSetting(this@HomeActivity)
            // The callback can be stored after the request because the result only arrives later,
            // through onActivityResult.
            mFunctionWhenWriteSettingsPermissionGranted = onPermissionGranted
        }
    }

    fun getContact(onGetContactSuccess: (Uri) -> Unit) {
        mPermissionManager.checkContactPermission(object : PermissionManager.HandleEventCheckPermission {
            override fun permissionResultCallback(isGranted: Boolean) {
                if (isGranted) {
                    // The picker is launched only once contact permission is granted.
                    val contactPickerIntent =
                        Intent(Intent.ACTION_PICK).apply {
                            type = ContactsContract.Contacts.CONTENT_TYPE
                        }
                    startActivityForResult(contactPickerIntent, Constants.CONTACT_CHOOSER_ACTIVITY_CODE)
                    // A later pick replaces any earlier callback, so only the latest caller
                    // receives the Uri.
                    mFileRingtoneToSetContact = onGetContactSuccess
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK || requestCode == Constants.WRITE_SETTING_REQUEST_CODE && mPermissionManager.isPermissionWriteSettingGranted()) {
            // A successful return from the picker, or from the settings screen with access granted
            // (it never returns RESULT_OK), clears this flag before the result is dispatched.
            Utils.isReadyShowOpenAds = false
            // Only two request codes are dispatched; results for any other code are ignored after
            // the flag above has been cleared.
            when (requestCode) {
                Constants.WRITE_SETTING_REQUEST_CODE -> mFunctionWhenWriteSettingsPermissionGranted()
                Constants.CONTACT_CHOOSER_ACTIVITY_CODE -> {
                    // If the picker returns no Intent or no Uri, the stored callback is not
                    // called.
                    data?.let {
                        val uri = it.data
                        uri?.let(mFileRingtoneToSetContact)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity becomes visible again, and this check keeps
        // EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Stop event is posted before unregistering, while this activity is still subscribed.
        MyEvent.postPlayAudioEvent(PlayAudioEvents.Stop)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
