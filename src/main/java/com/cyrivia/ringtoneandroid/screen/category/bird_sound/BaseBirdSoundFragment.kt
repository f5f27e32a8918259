/*
 * Shared base for the bird sound screens that adds navigation and view-model helpers on top of
 * BaseFragment. Search and favorites navigation both run inside a showAdsInter callback before
 * safelyNavigate follows a nav action. The favorites route is reached only from the toolbar popup.
 * Both observer helpers bind to viewLifecycleOwner, so their callbacks stop when the view is
 * destroyed and must be registered again on each onViewCreated.
 */
package com.cyrivia.ringtoneandroid.screen.category.bird_sound

import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.base.BaseFragment
import com.cyrivia.ringtoneandroid.extension.safelyNavigate
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound

open class BaseBirdSoundFragment<VB : ViewBinding>(bindingFactory: (LayoutInflater) -> VB) :
    BaseFragment<VB>(bindingFactory) {

    fun showPopupMenuToolbarRingtone(view: View) {
        showPopupMenuToolbar(view) {
            goToFavoritesBirdSound()
        }
    }

    fun gotoSearchBirdSound() {
        showAdsInter {
            findNavController().safelyNavigate(R.id.go_to_search_bird_sound)
        }
    }

    private fun goToFavoritesBirdSound() {
        showAdsInter {
            findNavController().safelyNavigate(R.id.go_to_bird_sound_favorites)
        }
    }

    fun openMenuSectionRingtone(birdSound: BirdSound, isSetFavorite: Boolean = false) {
        // The sound is selected in the view model before showBirdSoundSectionRingtone runs;
        // isSetFavorite is passed through unchanged.
        mBirdSoundViewModel.selectBirdSound(birdSound)
        mContext.showBirdSoundSectionRingtone(isSetFavorite)
    }

    /**
     * Starts a fetch while the list is null. The callback runs once the list is set, for this
     * view's lifetime.
     */
    fun fetchAndHandleDataBirdSound(onFetchSuccess: (List<BirdSound>) -> Unit) {
        mBirdSoundViewModel.getAllBirdSoundList()
        // LiveData calls the observer for every later value as well, so onFetchSuccess can run
        // more than once. Each call to this method also calls getAllBirdSoundList again.
        mBirdSoundViewModel.birdSoundList.observe(viewLifecycleOwner) { onFetchSuccess.invoke(it) }
    }

    fun handleOnBirdSoundSelect(onChange: (birdSound: BirdSound) -> Unit) {
        // onChange gets every selected sound for as long as the view exists.
        mBirdSoundViewModel.birdSound.observe(viewLifecycleOwner) { birdSound ->
            onChange(birdSound)
        }
    }
}
