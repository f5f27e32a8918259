/*
 * Shared navigation and observation helpers for ringtone screens. Each navigation method runs
 * inside the block given to showAdsInter, and the item-opening ones first store the chosen item on
 * mRingtoneViewModel so the next screen can read it, then pass its ringtone_id in a Bundle.
 * Observers are bound to viewLifecycleOwner, so they can only be registered once the view exists.
 */
package com.cyrivia.ringtoneandroid.screen.category.ringtone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.base.BaseFragment
import com.cyrivia.ringtoneandroid.extension.safelyNavigate
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneEvent

open class BaseRingtoneFragment<VB : ViewBinding>(
    bindingFactory: (LayoutInflater) -> VB
) : BaseFragment<VB>(bindingFactory) {

    fun showPopupMenuToolbarRingtone(view: View) {
        // The menu callback opens favorites, which itself goes through showAdsInter again.
        showPopupMenuToolbar(view) { goToFavoritesRingtone() }
    }

    fun goToRingtoneCategoryDetail(ringtone: Ringtone) {
        showAdsInter {
            // The selection is stored before navigating so that the detail screen's
            // currentRingtone observer receives it; the id goes under the CATEGORY_ID key.
            mRingtoneViewModel.selectRingtone(ringtone)
            val bundle = Bundle().apply {
                putString("CATEGORY_ID",ringtone.ringtone_id)
            }
            findNavController().safelyNavigate(R.id.go_to_ringtone_category_detail, bundle)
        }

    }

    fun goToPlayRingtonePreview(ringtone: RingtoneContent) {
        showAdsInter {
            // The content is stored on the view model first, and its ringtone_id is then passed
            // under RINGTONE_ID.
            mRingtoneViewModel.selectRingtoneContent(ringtone)
            val bundle = Bundle().apply {
                putString("RINGTONE_ID",ringtone.ringtone_id)
            }
            findNavController().safelyNavigate(R.id.go_to_play_ringtone_preview, bundle)
        }
    }

    fun gotoSearchRingtone() {
        showAdsInter {
            findNavController().safelyNavigate(R.id.go_to_search_ringtone)
        }
    }

    fun goToFavoritesRingtone() {
        showAdsInter {
            findNavController().safelyNavigate(R.id.go_to_ringtone_favorites)
        }
    }

    fun fetchAndHandleDataRingtone(onFetchSuccess: (RingtoneEvent) -> Unit) {
        // Any event other than Result shows the loading dialog, and it is not hidden here, so
        // hiding it is left to the caller's onFetchSuccess.
        mRingtoneViewModel.ringtoneEventData.observe(viewLifecycleOwner) { event ->
            if (event is RingtoneEvent.Result) {
                onFetchSuccess(event)
            } else {
                showDialogLoading()
            }
        }
    }

    fun fetchItemRingtoneCategorySelected(onFetchSuccess: (Ringtone) -> Unit){
        // LiveData replays its latest value, so this fires at once if a category is already
        // selected, and again on every later change.
        mRingtoneViewModel.currentRingtone.observe(viewLifecycleOwner) {category ->
            onFetchSuccess(category)
        }
    }
}
