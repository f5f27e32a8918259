/*
 * Lists the ringtones of the category currently selected on the shared view model, titled with its
 * English name, and opens the preview when an item is tapped. setUI shows the loading dialog
 * first; the category observer builds the adapter and then hides the dialog. The toolbar handles
 * back, search and the popup menu.
 */
package com.cyrivia.ringtoneandroid.screen.category.ringtone

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.cyrivia.ringtoneandroid.adapter.ItemRingtoneInCategoryAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentRingtoneDetailBinding
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent
import kotlinx.coroutines.cancel

class RingtoneDetailFragment :
    BaseRingtoneFragment<FragmentRingtoneDetailBinding>(FragmentRingtoneDetailBinding::inflate) {
    /**
     * Assigned only inside the category observer, so reading it before the first emission throws.
     */
    private lateinit var mListRingtoneContent: List<RingtoneContent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        handleEvent()
    }

    private fun handleEvent() {
        _binding.toolbar.apply {
            btnBack.setOnClickListener {
                showAdsInter {
                    // Requires this fragment to sit in a NavHostFragment whose parent is a
                    // RingtoneFragment; any other host makes these casts throw ClassCastException.
                    val navHostFragment = parentFragment as NavHostFragment
                    val ringtoneFragment = navHostFragment.parentFragment as RingtoneFragment
                    // When set, back goes to the activity's dispatcher instead of popping this
                    // nested nav graph.
                    if (ringtoneFragment.isSkippedAllRingtone) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
            btnSearch.setOnClickListener {
                gotoSearchRingtone()
            }
            btnMenu.setOnClickListener { view ->
                showPopupMenuToolbarRingtone(view)
            }
        }
    }

    private fun setUI() {
        showDialogLoading()
        fetchItemRingtoneCategorySelected {cateRingtone ->
            _binding.toolbar.tvTitleToolbar.text = cateRingtone.cate_name.en
            mListRingtoneContent = cateRingtone.contents
            val adapter = ItemRingtoneInCategoryAdapter(
                mListRingtoneContent
            ) {
                goToPlayRingtonePreview(it)
            }
            _binding.rvRingtoneCategoryDetail.adapter = adapter
            hideDialogLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
    }
}
