/*
 * Builds the classical-music overview screen. Once the view exists, it wires the toolbar, premium
 * and view-all clicks. It then shows a loading dialog while classical categories are fetched. The
 * fetched albums, plus the ringtone categories already held by the ringtone view model, are stored
 * in fields during the background step. The post-execute step builds two adapters from those
 * fields, attaches them and hides the dialog, so it relies on the background step having assigned
 * both lateinit fields first.
 */
package com.cyrivia.ringtoneandroid.screen.category.classic_music

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.ClassicalMusicCategoryOverviewAdapter
import com.cyrivia.ringtoneandroid.adapter.RingtoneCategoryAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentAllClassicalMusicalCategoryBinding
import com.cyrivia.ringtoneandroid.extension.executeAsyncTask
import com.cyrivia.ringtoneandroid.extension.handleOnRecycleViewScroll
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneEvent
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone

class AllClassicalMusicalCategoryFragment :
    BaseClassicalMusicFragment<FragmentAllClassicalMusicalCategoryBinding>(FragmentAllClassicalMusicalCategoryBinding::inflate) {
    /**
     * Both lists are assigned only inside doInBackground, so reading them before that step runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mListClassicMusicAlbum: List<ClassicalMusic>
    private lateinit var mListRingtoneCategory: List<Ringtone>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleEvent()
        setUI()
    }

    private fun handleEvent() {
        _binding.toolbar.apply {
            btnBack.setOnClickListener {
                // Back navigation happens inside the ad's dismiss callback, so the screen closes
                // only after that callback is invoked.
                showAdsInter(onAdsDismiss = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                })
            }
            btnSearch.setOnClickListener { gotoSearchClassicalMusic() }
            btnMenu.setOnClickListener { view -> showPopupMenuToolbarRingtone(view) }
        }
        _binding.layoutGoPremium.layoutGoPremium.setOnClickListener { goToPremiumActivity() }
        _binding.layoutRingtone.btnViewAllRingtones.setOnClickListener { onViewAllRingtoneCategoryClick() }
    }

    private fun setUI() {
        _binding.toolbar.tvTitleToolbar.text = mContext.getString(R.string.txt_classical_music)
        showDialogLoading()

        fetchAndHandleDataClassicalMusic { result ->
            val onPreExecute = {
            }
            // The cast requires the ringtone view model to already hold a RingtoneEvent.Result;
            // any other event type, or no value, makes this step throw.
            val doInBackground: () -> Unit = {
                mListClassicMusicAlbum = result.allClassicalMusicCate
                mListRingtoneCategory =
                    (mRingtoneViewModel.ringtoneEventData.value as RingtoneEvent.Result).allRingtoneCate
            }
            val onPostExecute = { _: Unit ->
                val ringtoneCategoryAdapter = RingtoneCategoryAdapter(
                    mContext,
                    mListRingtoneCategory,
                    onItemRingtoneCategoryClick = { data -> onItemRingtoneCategoryClick(data) }) {
                    // The adapter's trailing callback goes to the same view-all handler as the
                    // button in handleEvent.
                    onViewAllRingtoneCategoryClick()
                }
                val classicalMusicCategoryAdapter =
                    ClassicalMusicCategoryOverviewAdapter(
                        mContext,
                        mListClassicMusicAlbum,
                        onItemClassicalMusicCategoryClick = { classicalMusicCate -> goToClassicalMusicDetail(classicalMusicCategory = classicalMusicCate) },
                    )

                _binding.layoutRingtone.rvRingtones.apply {
                    // The view-all button's visibility follows the flag reported by the scroll
                    // helper.
                    handleOnRecycleViewScroll { show -> _binding.layoutRingtone.btnViewAllRingtones.isVisible = show }
                    adapter = ringtoneCategoryAdapter
                }

                _binding.rvClassicalMusicCategory.adapter = classicalMusicCategoryAdapter
                hideDialogLoading()
            }
            // The pre-execute step is empty, so only the background assignments and the adapter
            // setup take effect.
            lifecycleScope.executeAsyncTask(
                onPreExecute = onPreExecute,
                doInBackground = doInBackground,
                onPostExecute = onPostExecute
            )
        }
    }

}
