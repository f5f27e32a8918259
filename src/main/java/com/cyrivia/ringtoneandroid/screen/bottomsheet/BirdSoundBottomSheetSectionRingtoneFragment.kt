/*
 * Shows the current bird sound in the shared ringtone bottom sheet and lets the user toggle its
 * favourite flag. onViewCreated observes the activity-scoped view model and caches each sound it
 * emits. It then derives the image and ringtone URL and passes them to setUI. The favourite
 * handler flips the cached sound's flag, saves it through the DAO and selects it again in the view
 * model.
 */
package com.cyrivia.ringtoneandroid.screen.bottomsheet

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import com.cyrivia.ringtoneandroid.base.BaseBottomSheetSectionRingtoneFragment
import com.cyrivia.ringtoneandroid.extension.birdSoundDao
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound
import com.cyrivia.ringtoneandroid.viewmodel.BirdSoundViewModel
import com.cyrivia.ringtoneandroid.viewmodel.getBirdSoundImage
import com.cyrivia.ringtoneandroid.viewmodel.getBirdSoundUrl

class BirdSoundBottomSheetSectionRingtoneFragment :
    BaseBottomSheetSectionRingtoneFragment() {
    private val mBirdSoundViewModel: BirdSoundViewModel by activityViewModels()

    private var mCurrentBirdSound: BirdSound? = null

    override fun btnFavoriteClickEvent(): Boolean {
        mCurrentBirdSound?.let { sound ->
            sound.apply {
                isFavourite = !isFavourite
                mContext.birdSoundDao.update(sound)
                mBirdSoundViewModel.selectBirdSound(sound)
            }
            return sound.isFavourite
        }
        // This is reached when no sound has been observed yet; nothing is toggled and the button
        // reports false.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBirdSoundViewModel.birdSound.observe(viewLifecycleOwner) { sound ->
            mCurrentBirdSound = sound

            val image = getBirdSoundImage(sound.sound_name)
            urlRingtone = getBirdSoundUrl(sound.bird_sound_id)

            setUI(sound.sound_name, "", image, sound.isFavourite)
        }
    }
}
