/*
 * A full-screen player for one entry from the view model's selected sound list, which may hold
 * ringtones, classical pieces or bird sounds. initData observes the list and the position from
 * SoundViewModel, and each position change runs initSound. initSound finds the item's URL, id and
 * name, restarts MyMediaPlayer on that link and redraws the artwork. MyMediaPlayer reports back
 * through the MediaPlayerListener overrides, which drive the loading spinner, the play button, the
 * seek bar and a rotating image. The save and set-as buttons chain a storage check, then
 * write-settings permission or a contact pick where needed, then checkOnLockedOrFree, whose
 * rewarded-ad gate holds the pending action until the ad callbacks release it.
 */
package com.cyrivia.ringtoneandroid.screen.ringtone

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.cyrivia.ringtoneandroid.ads.RewardAdsListener
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.callback.HandleRingtoneDownloadListener
import com.cyrivia.ringtoneandroid.callback.MediaPlayerListener
import com.cyrivia.ringtoneandroid.data.RingtoneCategoryData
import com.cyrivia.ringtoneandroid.databinding.ActivityPlaySoundBinding
import com.cyrivia.ringtoneandroid.dialog.DialogUnlock
import com.cyrivia.ringtoneandroid.extension.dialogDownloading
import com.cyrivia.ringtoneandroid.extension.mySharePre
import com.cyrivia.ringtoneandroid.extension.hasPremium
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.model.SoundCategory
import com.cyrivia.ringtoneandroid.util.MyMediaPlayer
import com.cyrivia.ringtoneandroid.util.PermissionManager
import com.cyrivia.ringtoneandroid.util.RingtoneUtils
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent
import com.cyrivia.ringtoneandroid.viewmodel.SoundViewModel
import com.cyrivia.ringtoneandroid.viewmodel.getBirdSoundImage
import com.cyrivia.ringtoneandroid.viewmodel.getBirdSoundUrl
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalAudioUrl
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalContentImage
import com.cyrivia.ringtoneandroid.viewmodel.getRingtoneUrl
import java.io.File

class PlaySoundActivity : BaseViewBindingActivity<ActivityPlaySoundBinding>(ActivityPlaySoundBinding::inflate),
    MediaPlayerListener, HandleRingtoneDownloadListener, RewardAdsListener, OnUserEarnedRewardListener {

    /**
     * True when actions may run without the rewarded unlock. It is recomputed by the second
     * selectedSounds observer and set by rewardNextAction after an unlock made outside favourites.
     */
    private var isUnLockedOrFree = false
    /**
     * Set by onUserEarnedReward, then read and cleared in onRewardAdDismissed, so closing the ad
     * without earning the reward does not run the pending action.
     */
    private var isUserEarnedReward = false
    private var mListSound: List<Any>? = null
    private lateinit var soundViewModel: SoundViewModel
    /**
     * Index into mListSound; it stays -1 until selectedSoundPosition first emits.
     */
    var currentPos = -1
    /**
     * URL of the current sound, shared by playback and by every download or set-as action.
     */
    var linkSound = ""
    var soundName: String? = null
    private var sizeList = 0
    private var duration = 0
    private var mMediaPlayerRingtone: MyMediaPlayer? = null
    /**
     * True only from onStartMedia until the next onPrepared or onWaitReward. While true, the play
     * button pauses or resumes; otherwise it reloads through playSound.
     */
    private var isSetToMediaPlayerSuccess = false
    private lateinit var mPermissionManager: PermissionManager
    private var rotateAnim: ObjectAnimator? = null
    private var dialogDownloading: Dialog? = null
    private var dialogUnlock: DialogUnlock? = null
    private var mSoundCategorySelect: SoundCategory? = null
    private lateinit var writeSettingPermissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var getContactResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Read from the launching intent on each access rather than cached.
     */
    private val isFromFavourite: Boolean
        get() = intent.getBooleanExtra("FROM_FAVOURITE", false)

    override fun initControl() {
        // Init Permission Manager
        mPermissionManager = PermissionManager().getInstance(this)

        // Init rotate animation
        initAnimation()

        // Init
        soundViewModel = getSoundViewModel
        mMediaPlayerRingtone = MyMediaPlayer(this, this)

    }

    private fun initAnimation() {
        // One full turn from 0 to 360 degrees every 3000 ms at constant speed, restarting forever.
        // It is started here before any sound loads, then paused or resumed by the media
        // callbacks.
        rotateAnim = ObjectAnimator.ofFloat(binding.layoutImageSound, "rotation", 0f, 360f)
        rotateAnim?.duration = 3000
        rotateAnim?.repeatCount = ObjectAnimator.INFINITE
        rotateAnim?.repeatMode = ObjectAnimator.RESTART
        rotateAnim?.interpolator = LinearInterpolator()
        rotateAnim?.start()
    }

    override fun initData() {
        // List sound play
        soundViewModel.selectedSounds.observe(this) { selectedSoundList ->
            mListSound = selectedSoundList
            // This cached size is what initSound and the next/previous buttons use for bounds and
            // wrapping; a null list gives 0.
            sizeList = mListSound?.size ?: 0
        }

            // Observe position sound in list
            // (one observer for the screen's life: a new list after an unlock adds none)
            soundViewModel.selectedSoundPosition.observe(this) { position ->
                currentPos = position
                initSound()
            }

        // A second observer on the same list recomputes the unlock state. For favourites it
        // depends only on premium; otherwise the selected category must be unlocked or free, or
        // the user must have premium.
        soundViewModel.selectedSounds.observe(this) {
            // Check source of sound
            if (isFromFavourite)
                isUnLockedOrFree = hasPremium()
            else {
                mSoundCategorySelect = soundViewModel.selectedCategory.value
                isUnLockedOrFree = mSoundCategorySelect?.isSoundCollectionUnlocked() == true
                        || mSoundCategorySelect?.isSoundCollectionFree() == true
                        || hasPremium()
            }

        }
    }

    internal fun initSound() {
        // With no list loaded there is nothing to play, so the position change is ignored.
        if (sizeList == 0) return

        val sound = mListSound?.get(currentPos)
        var soundUrl = ""
        var soundId = ""

        // Each branch picks the name, remote URL and id fields of its own type. An unknown type
        // leaves the URL and id empty and the name null, which also keeps the favourite button
        // off.
        when (sound) {
            is RingtoneContent -> {
                soundName = sound.name
                soundUrl = getRingtoneUrl(sound.ringtoneCateId, sound.ringtone_id)
                soundId = sound.ringtone_id
            }
            is ClassicalMusicContent -> {
                soundName = sound.name
                soundUrl = getClassicalAudioUrl(sound.classical_id, sound.classicalMusicCateId)
                soundId = sound.classical_id
            }
            is BirdSound -> {
                soundName = sound.sound_name
                soundUrl = getBirdSoundUrl(sound.bird_sound_id)
                soundId = sound.bird_sound_id
            }
            else -> {
                soundName = null
            }
        }

        linkSound = soundUrl
        // Marked as favourite only when the sound has a non-empty name and its id is in the stored
        // favourite list.
        binding.btnFavorite.isSelected = soundName.isNullOrEmpty() == false && mySharePre.getListFavouriteRingtone().contains(soundId)
        playSound()
        setSoundImageAndText(sound)
    }

    /**
     * Set background and name of sound by data sound
     */
    private fun setSoundImageAndText(sound: Any?) {
        val isRingtoneCategory = sound is RingtoneContent
        binding.ivSoundRingtone.visibility = if (isRingtoneCategory) View.VISIBLE else View.GONE
        binding.layoutSoundOther.visibility = if (!isRingtoneCategory) View.VISIBLE else View.GONE

        when (sound) {
            is RingtoneContent -> {
                // Ringtones have no per-item image, so a local gradient drawable is chosen by list
                // position instead.
                binding.ivSoundRingtone.setImageResource(RingtoneCategoryData.getImageCollectionItemGradient(currentPos))
                binding.tvSoundName.text = sound.name
            }
            is BirdSound -> {
                binding.tvSoundName.text = sound.sound_name
                val imageBird = getBirdSoundImage(sound.sound_name)
                binding.ivSoundOther.loadViewByUrl(this, imageBird)
            }
            is ClassicalMusicContent -> {
                binding.tvSoundName.text = sound.name
                val image = getClassicalContentImage(sound.composer, sound.classicalMusicCateId)
                binding.ivSoundOther.loadViewByUrl(this, image)
            }
            else -> {
                binding.ivSoundOther.loadViewByUrl(this, "")
            }
        }
    }

    /**
     * Play sound by link
     */
    private fun playSound() {
        // Stopping first ends any previous track before the new link is loaded.
        mMediaPlayerRingtone?.stopPlay()
        mMediaPlayerRingtone?.playAudioFromLink(linkSound, false)
    }

    override fun handleEvents() {
        // Go to Premium
        binding.btnGoPremium.setOnClickListener {
            goToPremiumActivity()
        }

        // Back
        binding.toolbar.setNavigationOnClickListener {
            showAds()
        }

        // Like sound
        binding.btnFavorite.setOnClickListener {
            toggleButtonFavourite()
        }

        // Play / Pause
        binding.btnPlayControl.setOnClickListener {
            // The flag decides between toggling a prepared player and a fresh load. After
            // onPrepared or onWaitReward it is false, so the tap reloads the current link.
            if (isSetToMediaPlayerSuccess) {
                if (mMediaPlayerRingtone!!.isPlay()) mMediaPlayerRingtone!!.pausePlay()
                else mMediaPlayerRingtone!!.resumePlay()
            } else playSound()
        }

        // Pre+Next sound
        binding.btnPreSound.setOnClickListener {
            // Wraps backwards. With sizeList 5 and currentPos 0, newPos is -1, so currentPos
            // becomes 5 and then 4, the last item. From 3 it simply becomes 2.
            val newPos = currentPos - 1
            if (newPos < 0) currentPos = sizeList
            currentPos -= 1
            initSound()
        }

        binding.btnNextSound.setOnClickListener {
            if (sizeList == 0) return@setOnClickListener
            // Wraps forwards: with sizeList 5, position 4 becomes (4 + 1) % 5 = 0.
            currentPos = (currentPos + 1) % sizeList
            initSound()
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by onUpdatePosition also reaches this listener. The fromUser check
                // limits seeking to drags made by the user.
                if (fromUser) {
                    mMediaPlayerRingtone?.setCurrentPosition(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Save media sound
        binding.layoutItemSectionRingtone.btnSaveMediaFolder.setOnClickListener {
            // Each action below nests its checks the same way: storage permission, then
            // write-settings permission for ringtone, notification and alarm, then the unlock
            // gate. Only then is the RingtoneUtils call made, and its success callback opens the
            // success screen.
            checkExternalStorage {
                checkOnLockedOrFree {
                    RingtoneUtils.downloadRingtone(
                        linkSound,
                        soundName.toString(),
                        this
                    ) { goToApplyRingtoneSuccess() }
                }
            }
        }

        // Set as Ringtone
        binding.layoutItemSectionRingtone.btnSetRingtone.setOnClickListener {
            checkExternalStorage {
                checkWriteSettingsPermission {
                    checkOnLockedOrFree {
                        RingtoneUtils.setAsRingtone(
                            this,
                            linkSound,
                            soundName.toString(),
                            this
                        ) { goToApplyRingtoneSuccess() }
                    }
                }
            }
        }

        // Set as Notification
        binding.layoutItemSectionRingtone.btnSetNotification.setOnClickListener {
            checkExternalStorage {
                checkWriteSettingsPermission {
                    checkOnLockedOrFree {
                        RingtoneUtils.setAsNotification(
                            this,
                            linkSound,
                            soundName.toString(),
                            this
                        ) { goToApplyRingtoneSuccess() }
                    }
                }
            }
        }

        // Set as Alarm
        binding.layoutItemSectionRingtone.btnSetAlarm.setOnClickListener {
            checkExternalStorage {
                checkWriteSettingsPermission {
                    checkOnLockedOrFree {
                        RingtoneUtils.setAsAlarm(
                            this,
                            linkSound,
                            soundName.toString(),
                            this
                        ) { goToApplyRingtoneSuccess() }
                    }
                }
            }
        }

        // Set Contact Ringtone
        binding.layoutItemSectionRingtone.btnSetContactRingtone.setOnClickListener {
            checkExternalStorage {
                checkOnLockedOrFree {
                    // The contact is picked only after the unlock gate passes, and the chosen
                    // contact Uri is handed to setRingtoneForContact.
                    getContact { contactUri ->
                        RingtoneUtils.setRingtoneForContact(
                            this,
                            contactUri,
                            linkSound,
                            soundName.toString(),
                            this
                        ) { goToApplyRingtoneSuccess() }
                    }
                }
            }
        }
    }

    internal fun goToApplyRingtoneSuccess() {
        // The success-screen intent is stored in mIntent before showAds(true) is called.
        mIntent = Intent(this, ApplyRingtoneSuccessActivity::class.java)
        showAds(true)
    }

    /**
     * Unlock to continue
     */
    private var rewardNextAction: () -> Unit = {}
    /**
     * When locked, this shows the unlock dialog, built once and then reused, and saves the action
     * in rewardNextAction instead of running it. It runs later from onRewardAdDismissed after an
     * earned reward, or from onShowFail. A second call before then replaces the saved action.
     */
    internal fun checkOnLockedOrFree(nextAction: () -> Unit) {
        if (!isUnLockedOrFree) {
            if (dialogUnlock == null) {
                dialogUnlock = DialogUnlock.getInstance(this, 0)
                    .setRewardAdsListener(this, this)
            }
            dialogUnlock?.show()

            rewardNextAction = {
                if (!isFromFavourite) {
                    isUnLockedOrFree = true
                    mSoundCategorySelect?.setCollectionFree()
                    if (mSoundCategorySelect != null) {
                        soundViewModel.updateSoundCategory(mSoundCategorySelect!!, mSoundCategorySelect!!)
                    }
                }
                nextAction()
            }
        } else nextAction()
    }

    private fun toggleButtonFavourite() {
        if (soundName != null) {
            // isChecked is the new state, worked out before the flip so the view model gets the
            // value the button will show.
            val isChecked = !binding.btnFavorite.isSelected
            binding.btnFavorite.isSelected = !binding.btnFavorite.isSelected
            soundViewModel.updateFavoriteSound(mListSound!![currentPos], isChecked)
        }
    }

    fun checkExternalStorage(onPermissionGranted: () -> Unit) {
        mPermissionManager.checkPermissionStorage(object : PermissionManager.HandleEventCheckPermission {
            override fun permissionResultCallback(isGranted: Boolean) {
                if (isGranted) onPermissionGranted()
            }
        })
    }

    // Write setting permission
    private var mFunctionWhenWriteSettingsPermissionGranted: () -> Unit = {}
    fun checkWriteSettingsPermission(onPermissionGranted: () -> Unit) {
        // If the permission is missing, the system write-settings screen for this package opens
        // and the action waits in mFunctionWhenWriteSettingsPermissionGranted.
        if (mPermissionManager.isPermissionWriteSettingGranted()) onPermissionGranted()
        else {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            }
            writeSettingPermissionLauncher.launch(intent)
            mFunctionWhenWriteSettingsPermissionGranted = onPermissionGranted
        }
    }

    /**
     * The launcher is registered at construction, since registerForActivityResult must be called
     * before the activity starts. The result code is ignored: on return, the saved action runs
     * only if Settings.System.canWrite now reports the permission.
     */
    init {
        writeSettingPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (Settings.System.canWrite(this)) mFunctionWhenWriteSettingsPermissionGranted()
            }
    }

    /**
     * Contact
     */

    fun getContact(onGetContactSuccess: (Uri) -> Unit) {
        mPermissionManager.checkContactPermission(object : PermissionManager.HandleEventCheckPermission {
            override fun permissionResultCallback(isGranted: Boolean) {
                if (isGranted) {
                    // Picking with Contacts.CONTENT_TYPE returns the chosen contact's Uri in the
                    // result data.
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = ContactsContract.Contacts.CONTENT_TYPE
                    getContactResultLauncher.launch(intent)
                    mFileRingtoneToSetContact = onGetContactSuccess
                }
            }
        })
    }

    private var mFileRingtoneToSetContact: (Uri) -> Unit = {}
    init {
        getContactResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    result.data?.data?.let { uri ->
                        mFileRingtoneToSetContact(uri)
                    }
                }
            }
    }

    /**
     * Listen for result of setting ringtone
     */
    override fun onDownloadSuccess(file: File) {
        dialogDownloading?.dismiss()
    }

    override fun onDownloadFailure() {
        dialogDownloading?.dismiss()
    }

    override fun onStartDownload() {
        // The downloading dialog is built on first use and reused afterwards; both download
        // outcomes dismiss it.
        dialogDownloading = (dialogDownloading ?: dialogDownloading()).also {
            it.show()
        }
    }

    /**
     * MediaPlayerListener
     */
    override fun onPrepared() {
        // Shows the loading state and clears isSetToMediaPlayerSuccess, so play taps reload the
        // link until onStartMedia runs.
        rotateAnim?.pause()

        isSetToMediaPlayerSuccess = false
        binding.progressBarLoading.setVisibility(View.VISIBLE)
        binding.btnPlayControl.setVisibility(View.GONE)
    }

    override fun onStartMedia() {
        // start() runs the rotation again from 0 degrees, whereas onResumeMedia uses resume() to
        // continue from the paused angle.
        rotateAnim?.start()

        // The seek bar range and the total label come from the player's duration, which also
        // bounds onUpdatePosition.
        duration = mMediaPlayerRingtone!!.duration
        binding.seekBar.max = duration
        binding.totalSongDuration.text = Utils.strFormatDuration(duration)
        isSetToMediaPlayerSuccess = true
        binding.progressBarLoading.setVisibility(View.GONE)
        binding.btnPlayControl.setVisibility(View.VISIBLE)
        binding.btnPlayControl.setActivated(true)
    }

    override fun onPauseMedia() {
        rotateAnim?.pause()
        binding.btnPlayControl.setActivated(false)
    }

    override fun onResumeMedia() {
        rotateAnim?.resume()

        binding.btnPlayControl.setActivated(true)
    }

    override fun onUpdatePosition(position: Int) {
        // Positions past the known duration are dropped. The view work goes through runOnUiThread,
        // so the views are updated on the main thread whichever thread calls this.
        if (position > duration) return
        this.runOnUiThread {
            // Animated setProgress exists only from API 24 (N); older devices set the progress
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.seekBar.setProgress(position, true)
            } else {
                binding.seekBar.progress = position
            }
            binding.currentSongProgress.text = Utils.strFormatDuration(position)
        }
    }

    override fun onCompletion() {
        binding.btnPlayControl.setActivated(false)
        rotateAnim?.pause()
    }

    override fun onError() {
        // Restores the play button in its inactive state. isSetToMediaPlayerSuccess is left as it
        // was.
        binding.progressBarLoading.setVisibility(View.GONE)
        binding.btnPlayControl.setVisibility(View.VISIBLE)
        binding.btnPlayControl.setActivated(false)
    }

    override fun onDestroy() {
        // Playback and the rotation are stopped before the base class tears down the activity.
        mMediaPlayerRingtone?.stopPlay()
        rotateAnim?.cancel()
        super.onDestroy()
    }

    override fun onRewardAdDismissed() {
        // The reward flag is cleared after every dismissal, so one earned reward releases only one
        // action.
        if (isUserEarnedReward) rewardNextAction()
        isUserEarnedReward = false
    }

    override fun onShowFail() {
        isUserEarnedReward = false
        // If the ad cannot be shown, the pending action runs anyway.
        rewardNextAction()
    }

    override fun onWaitReward() {
        // Playback stops while waiting on the ad. Clearing the flag makes the next play tap reload
        // the sound.
        mMediaPlayerRingtone?.stopPlay()
        isSetToMediaPlayerSuccess = false
    }

    override fun onUserEarnedReward(p0: RewardItem) {
        isUserEarnedReward = true
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses when the screen leaves the foreground; nothing here resumes it.
        mMediaPlayerRingtone?.pausePlay()
    }

    override fun setUI() {}

}
