/*
 * Shows the ringtone contents marked as favourite in a list, taking them from the shared ringtone
 * view model. onViewCreated calls setUI, which builds a one-time snapshot of the favourites,
 * attaches the adapter and switches between the list and the empty placeholder. It then calls
 * handleEvent, which wires the back button. Tapping an item selects its category in the view model
 * and then opens the preview for that content.
 */
package com.cyrivia.ringtoneandroid.screen.category.ringtone

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrivia.ringtoneandroid.adapter.RingtoneFavoriteAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentRingtoneFavoritesBinding
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent

class RingtoneFavoritesFragment :
    BaseRingtoneFragment<FragmentRingtoneFavoritesBinding>(FragmentRingtoneFavoritesBinding::inflate) {

    private lateinit var mListFavorites: List<RingtoneContent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        handleEvent()
    }

    private fun handleEvent() {
        _binding.toolbar.btnBack.setOnClickListener {
            // The interstitial ad runs first, and navigation up happens only inside its callback.
            showAdsInter {
                findNavController().navigateUp()
            }
        }
    }

    private fun setUI() {
        mListFavorites = arrayListOf()
        _binding.layoutNothingFound.txtTitle.visibility = View.GONE
        showDialogLoading()

        // The list is filtered once here and is not refreshed while the screen stays open.
        mListFavorites = mRingtoneViewModel.getAllRingtoneContentList().filter { ringtoneContent ->
            ringtoneContent.isFavourite
        }

        val adapter = RingtoneFavoriteAdapter(mListFavorites) { ringtoneContent, _ ->
            val ringtone = mRingtoneViewModel.getAllRingtoneCateList().first { ringtone ->
                ringtone.ringtone_id == ringtoneContent.ringtoneCateId
            }
            // The category is selected before the preview opens, so the view model points at the
            // content's category.
            mRingtoneViewModel.selectRingtone(ringtone)
            goToPlayRingtonePreview(ringtoneContent)
        }

        _binding.rvRingtoneFavorite.adapter = adapter
        // This must run after mListFavorites is assigned, because it reads its size.
        handleLayoutEmpty()
        hideDialogLoading()
    }

    private fun handleLayoutEmpty() {
        val size = mListFavorites.size
        // With a size of 0, the placeholder shows and the RecyclerView is hidden; with a size of
        // 3, the reverse.
        _binding.layoutNothingFound.layoutNothingFound.visibility = if (size == 0) View.VISIBLE else View.GONE
        _binding.rvRingtoneFavorite.visibility = if (size == 0) View.GONE else View.VISIBLE
    }
}
