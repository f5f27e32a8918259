/*
 * Shows a full-height bottom-sheet player for the track that PlayAudioService holds, and keeps it
 * in step with playback through EventBus. When the view is created it reads the service's current
 * audio and its typed item, then fills in the title, artist, artwork and favourite flag, and sets
 * the shuffle and repeat icons from Settings. Button taps post PlayAudioEvents through MyEvent.
 * onEvents receives PlayAudioEvents from the bus and drives the seek bar, the times, the
 * play/pause/loading state, and the track swap on Prepare. The bus registration lasts from
 * onAttach to onDestroy, and favourite changes are written through DAOs reached via the
 * HomeActivity host and pushed to activity-scoped view models.
 */
package com.cyrivia.ringtoneandroid.screen.bottomsheet

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.callback.HandleRingtoneDownloadListener
import com.cyrivia.ringtoneandroid.databinding.LayoutPlayerClassicalMusicBinding
import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.extension.birdSoundDao
import com.cyrivia.ringtoneandroid.extension.classicalMusicDao
import com.cyrivia.ringtoneandroid.extension.toDurationString
import com.cyrivia.ringtoneandroid.model.Audio
import com.cyrivia.ringtoneandroid.model.AudioType
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.service.PlayAudioService
import com.cyrivia.ringtoneandroid.util.RingtoneUtils
import com.cyrivia.ringtoneandroid.util.Settings
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound
import com.cyrivia.ringtoneandroid.viewmodel.BirdSoundViewModel
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import androidx.fragment.app.activityViewModels

class BottomSheetPlayAudioFragment : BottomSheetDialogFragment() {
    /**
     * Inflated by the delegate itself, so onCreateView only returns its root and never uses the
     * inflater it receives.
     */
    private val mBinding: LayoutPlayerClassicalMusicBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Activity-scoped, so this fragment shares the instance with anything else in the host that
     * uses the same view model.
     */
    private val mClassicalMusicViewModel: ClassicalMusicViewModel by activityViewModels()
    private val mBirdSoundViewModel: BirdSoundViewModel by activityViewModels()
    /**
     * Set in onAttach by a cast, so this fragment must be attached to a HomeActivity; every click
     * handler relies on its permission checks, DAOs and section methods.
     */
    private lateinit var mContext: HomeActivity

    /**
     * Written only by setUI. It stays null until the service has an audio or a Prepare event
     * arrives, and every handler that needs it does nothing while it is null.
     */
    private var mCurrentAudio : Audio? = null
    /**
     * Holds the ClassicalMusicContent or BirdSound behind mCurrentAudio; the favourite handler
     * casts it according to mCurrentAudio's audioType, so the two must be updated together.
     */
    private var mCurrentAudioFromType : Any? = null
    /**
     * Stored in whatever unit the SetDurationOfSong event carries; the same value becomes the seek
     * bar maximum, so seek positions use that unit too.
     */
    private var mDurationOfSong = 0L

    /**
     * MATCH_PARENT height makes the sheet fill the window, and reassigning layoutParams makes the
     * view pick up the changed height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if an already-registered subscriber registers again, so the check keeps
        // a second attach from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mContext = context as HomeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes the resulting theme to the
        // BottomSheetDialog it builds.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Add a listener for when the dialog is opened
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The Material container that holds this fragment's view inside the dialog; its
            // behavior can only be reached once the dialog is shown, which is why this runs in the
            // show listener.
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isFitToContents = true
                // With skipCollapsed set, dragging the sheet down hides it rather than stopping at
                // the peek height, and the sheet opens straight into the expanded state.
                behavior.skipCollapsed = true
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the current audio and type item are loaded before any listener can fire,
        // so favourite and ringtone taps already have an item to act on.
        setUIControl()
        handleEvent()
    }

    private fun setUIControl() {
        // Read from the service directly, so a sheet opened during playback shows the track at
        // once instead of waiting for the next Prepare event.
        val currentAudio = PlayAudioService.mCurrentAudio
        mCurrentAudioFromType = PlayAudioService.mCurrentAudioOfTypeSet
        if(currentAudio != null) {
            setUI(currentAudio)
            handleCurrentAudioType(currentAudio.audioType)
        }
        setUIShuffleMode()
        setUIRepeatMode()
    }

    private fun handleCurrentAudioType(audioType : AudioType) {
        // One observer at a time: the one for the previous track goes first.
        mClassicalMusicViewModel.currentClassicalMusicContent.removeObservers(viewLifecycleOwner)
        mBirdSoundViewModel.birdSound.removeObservers(viewLifecycleOwner)
        if(audioType == AudioType.CLASSICAL) {
            mClassicalMusicViewModel.currentClassicalMusicContent.observe(viewLifecycleOwner) {
                // The classical LiveData can hold null and is skipped in that case; the bird sound
                // observer below reads its value without a null check.
                if (it == null) return@observe
                mBinding.addToFavoritesBtn.isSelected = it.isFavourite
            }
        } else {
            mBirdSoundViewModel.birdSound.observe(viewLifecycleOwner) {
                mBinding.addToFavoritesBtn.isSelected = it.isFavourite
            }
        }
    }

    private fun setUIShuffleMode() {
        val stateIcon = if(Settings.isShuffle)  R.drawable.ic_mp_shuffle_on else R.drawable.ic_mp_shuffle_off
        mBinding.shuffleMode.setImageResource(stateIcon)
    }

    private fun setUIRepeatMode() {
        val state = Settings.repeatType
        // The repeat type is stored as an enum ordinal, so any value that matches neither ONE nor
        // ALL shows the off icon.
        val stateIcon = if(state == Settings.RepeatType.REPEAT_TYPE_ONE.ordinal) R.drawable.ic_mp_repeat_one
            else if(state == Settings.RepeatType.REPEAT_TYPE_ALL.ordinal) R.drawable.ic_mp_repeat_all
            else R.drawable.ic_mp_repeat_off
        mBinding.repeatMode.setImageResource(stateIcon)
    }

    private fun handleEvent() {
        mBinding.setAsRingtoneWrap.setOnClickListener {
            // The order is external storage permission, then write-settings permission, then the
            // ringtone call. mCurrentAudio is read only when the last step runs, so it is the
            // track shown at that moment.
            mContext.checkExternalStorage(
                onPermissionGranted = {
                    mContext.checkWriteSettingsPermission {
                        //Set as ringtone
                        mCurrentAudio?.let {
                            // The listener swaps the icon for a spinner when the download starts
                            // and restores it on failure. onDownloadSuccess does nothing, so the
                            // check mark appears only through the trailing lambda.
                            RingtoneUtils.setAsRingtone(mContext, it.urlAudio, it.title, object : HandleRingtoneDownloadListener{
                                override fun onStartDownload() {
                                    mBinding.ringtoneIcon.visibility = View.INVISIBLE
                                    mBinding.circleProgressSetAsRingtone.visibility = View.VISIBLE
                                }
                                override fun onDownloadSuccess(file: File) {
                                }
                                override fun onDownloadFailure() {
                                    mBinding.ringtoneIcon.visibility = View.VISIBLE
                                    mBinding.circleProgressSetAsRingtone.visibility = View.GONE
                                    Toast.makeText(mContext, mContext.getString(R.string.txt_failed), Toast.LENGTH_SHORT).show()
                                }
                            }, {
                                mBinding.ringtoneIcon.visibility = View.VISIBLE
                                mBinding.circleProgressSetAsRingtone.visibility = View.GONE
                                mBinding.ringtoneCheck.visibility = View.VISIBLE
                            })
                        }
                    }
                }
            )
        }
        //add to favorite
        mBinding.addToFavoritesBtn.setOnClickListener {
            if(mCurrentAudio != null) {
                if(mCurrentAudio!!.audioType == AudioType.CLASSICAL) {
                    val classicalMusicContent = mCurrentAudioFromType as ClassicalMusicContent
                    // The DAO stores the category with its contents list, so the copy inside the
                    // category must get the new flag before update. Nothing changes while the
                    // category is not stored, and first throws if it has no entry with this id.
                    val classical = mContext.classicalMusicDao.findClassicalMusicCateById(classicalMusicContent.classicalMusicCateId)
                        ?: return@setOnClickListener
                    // The toggle comes after the lookup, so if the category is missing the
                    // in-memory flag is left unchanged as well.
                    classicalMusicContent.isFavourite = !classicalMusicContent.isFavourite
                    mCurrentAudio!!.isFavourite = classicalMusicContent.isFavourite
                    val classicalMusicContentInCate = classical.contents.first { it.classical_id == classicalMusicContent.classical_id }
                    classicalMusicContentInCate.isFavourite = classicalMusicContent.isFavourite
                    mContext.classicalMusicDao.update(classicalMusic = classical)
                    // Pushing the item to the view model fires the observer from
                    // handleCurrentAudioType, which sets the button state again from the stored
                    // flag.
                    mClassicalMusicViewModel.selectClassicalMusicContent(classicalMusicContent)
                } else {
                    // Unlike the classical branch, the bird sound is stored as its own object, so
                    // the DAO update needs no parent lookup and always runs.
                    val birdSound = mCurrentAudioFromType as BirdSound
                    birdSound.isFavourite = !birdSound.isFavourite
                    mCurrentAudio!!.isFavourite = birdSound.isFavourite
                    mBirdSoundViewModel.selectBirdSound(birdSound)
                    mContext.birdSoundDao.update(birdSound)
                }
                // Sets the button straight away from the toggled flag, without waiting for the
                // observer.
                it.isSelected = mCurrentAudio!!.isFavourite
            }
        }

        //more options
        mBinding.moreOptionsWrap.setOnClickListener {
            if(mCurrentAudio != null) {
                if(mCurrentAudio!!.audioType == AudioType.CLASSICAL) {
                    mContext.showClassicalMusicSectionRingtone(true)
                } else {
                    mContext.showBirdSoundSectionRingtone(true)
                }
            }
        }

        //shuffle
        mBinding.shuffleMode.setOnClickListener {
            Settings.isShuffle = !Settings.isShuffle
            setUIShuffleMode()
        }

        //repeat mode
        mBinding.repeatMode.setOnClickListener {
            // Cycles ONE to ALL to OFF and back to ONE; any other stored value starts the cycle
            // again at ONE.
            Settings.repeatType = if(Settings.repeatType == Settings.RepeatType.REPEAT_TYPE_ONE.ordinal) Settings.RepeatType.REPEAT_TYPE_ALL.ordinal else if(Settings.repeatType == Settings.RepeatType.REPEAT_TYPE_ALL.ordinal) Settings.RepeatType.REPEAT_TYPE_OFF.ordinal else Settings.RepeatType.REPEAT_TYPE_ONE.ordinal
            setUIRepeatMode()
        }

        //back
        mBinding.backBtn.setOnClickListener {
            this.dismiss()
        }

        //pause
        mBinding.pauseBtn.setOnClickListener {
            // Only posts the command. The buttons change when onEvents receives the matching Pause
            // or Play event.
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Pause)
        }

        //play
        mBinding.playBtn.setOnClickListener {
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Play)
        }

        //next
        mBinding.nextBtn.setOnClickListener {
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Next(false, false))
        }

        //previous
        mBinding.previousBtn.setOnClickListener {
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Previous)
        }

        //seekbar
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags post SeekTo. A change made in code comes from the SeekTo or
                // SetDurationOfSong handlers, so it is treated as playback moving: the spinner is
                // hidden and pause is shown if it was hidden.
                if(fromUser) {
                    MyEvent.postPlayAudioEvent(PlayAudioEvents.SeekTo(progress, true))
                } else {
                    mBinding.progressBarLoading.visibility = View.GONE
                    if(mBinding.pauseBtn.visibility == View.GONE) {
                        mBinding.pauseBtn.visibility = View.VISIBLE
                        mBinding.playBtn.visibility = View.GONE
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Called both at setup and on Prepare. It is the only place mCurrentAudio changes, and it
     * resets the favourite button from the audio's own flag before any observer runs.
     */
    private fun setUI(audio : Audio) {
        mCurrentAudio = audio
        mBinding.apply {
            currentSongName.text = audio.title
            currentSongName.isSelected = true
            currentSongArtist.text = audio.content
            addToFavoritesBtn.isSelected = audio.isFavourite
            // load image
            CoroutineScope(Dispatchers.Main).launch {
                // A CustomTarget lets one load fill both the avatar and the background. The image
                // is resized to 250 by 250 pixels, and since onLoadCleared is empty, clearing the
                // load leaves the last image in place.
                Glide.with(mContext).asDrawable().load(audio.urlImage).override(250).into(object : CustomTarget<Drawable>(){
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        mBinding.currentSongAvatarArtist.setImageDrawable(resource)
                        mBinding.currentSongBackground.setImageDrawable(resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        }
    }

    /**
     * Keeps exactly one of pause and play visible: pause while playing, play otherwise.
     */
    private fun handleUIPauseAndPlay(isPlay : Boolean) {
        mBinding.pauseBtn.visibility = if(isPlay) View.VISIBLE else View.GONE
        mBinding.playBtn.visibility = if(isPlay) View.GONE else View.VISIBLE
    }

    /**
     * Loading hides both buttons. Turning loading off hides only the spinner, so a button comes
     * back only through handleUIPauseAndPlay or a code-driven seek bar change.
     */
    private fun handleUILoading(isLoading : Boolean) {
        if(isLoading) {
            mBinding.progressBarLoading.visibility = View.VISIBLE
            mBinding.pauseBtn.visibility = View.GONE
            mBinding.playBtn.visibility = View.GONE
        } else {
            mBinding.progressBarLoading.visibility = View.GONE
        }
    }

    /**
     * Pairs with the registration in onAttach, so no events are delivered after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread. Example:
     * SetDurationOfSong with duration 200 sets the seek bar max to 200 and progress to 0, formats
     * both time labels, and shows pause or play from event.isPlaying.
     */
    @Subscribe
    fun onEvents(event: PlayAudioEvents): Unit? = when (event) {
            is PlayAudioEvents.SetDurationOfSong -> {
                event.duration.let { duration->
                    mDurationOfSong = duration.toLong()
                    mBinding.seekBar.max = duration
                    mBinding.seekBar.progress = 0
                    mBinding.totalSongDuration.text =  mDurationOfSong.toDurationString()
                    mBinding.currentSongProgress.text =  0L.toDurationString()
                    handleUIPauseAndPlay(event.isPlaying)
                }
            }
            is PlayAudioEvents.SeekTo -> {
                event.pos.let {
                    mBinding.seekBar.progress = it
                    mBinding.currentSongProgress.text = it.toLong().toDurationString()
                }
            }
            is PlayAudioEvents.Prepare -> {
                // A new track: its Audio and type item are replaced together, the buttons give way
                // to the spinner, the ringtone icon is reset so an earlier check mark is cleared,
                // and the favourite observer is rebound to the new type.
                setUI(event.currentAudio)
                mCurrentAudioFromType = event.audioFromType
                handleUILoading(true)
                mBinding.ringtoneIcon.visibility = View.VISIBLE
                mBinding.circleProgressSetAsRingtone.visibility = View.GONE
                mBinding.ringtoneCheck.visibility = View.GONE

                handleCurrentAudioType(event.currentAudioType)
            }
            is PlayAudioEvents.Play -> {
                handleUIPauseAndPlay(true)
            }
            is PlayAudioEvents.Pause -> {
                handleUIPauseAndPlay(false)
            }
            is PlayAudioEvents.Next -> {
                // Next and Previous show the play button until a later event sets the real playing
                // state.
                handleUIPauseAndPlay(false)
            }
            is PlayAudioEvents.Previous -> {
                handleUIPauseAndPlay(false)
            }
            is PlayAudioEvents.Stop -> dialog?.dismiss()
            else -> {}
        }
}
