/*
 * Shows the ringtone categories in two lists, featured and other, plus a list of classical music
 * albums, each in its own RecyclerView. onViewCreated first sets the toolbar and banner click
 * listeners, then setUI shows a loading dialog and waits for ringtone data from
 * fetchAndHandleDataRingtone. The data goes through executeAsyncTask: doInBackground fills the
 * three list fields and onPostExecute builds the adapters from them. The list fields are shared
 * between those two steps, so they must only be read after doInBackground has run.
 */
package com.cyrivia.ringtoneandroid.screen.category.ringtone

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cyrivia.ringtoneandroid.adapter.ClassicalMusicCategoryAdapter
import com.cyrivia.ringtoneandroid.adapter.RingtoneCategoryFeatureAdapter
import com.cyrivia.ringtoneandroid.adapter.RingtoneCategoryOverviewAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentAllRingtoneCategoryBinding
import com.cyrivia.ringtoneandroid.extension.classicalMusicDao
import com.cyrivia.ringtoneandroid.extension.executeAsyncTask
import com.cyrivia.ringtoneandroid.extension.handleOnRecycleViewScroll
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicEvent
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import com.cyrivia.ringtoneandroid.R

/**
 * The binding inflater is passed to the base fragment, which supplies _binding, mContext and the
 * view models used here.
 */
class AllRingtoneCategoryFragment :
    BaseRingtoneFragment<FragmentAllRingtoneCategoryBinding>(FragmentAllRingtoneCategoryBinding::inflate) {
    /**
     * These are lateinit, so reading one before doInBackground assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListFeatureRingtoneCategory: List<Ringtone>
    /**
     * The two filters are opposites, so each category lands in exactly one list, for example
     * featured A with plain B and C gives [A] here and [B, C] in the other list.
     */
    private lateinit var mListOtherRingtoneCategory: List<Ringtone>
    /**
     * Comes from the view model's Result when that is already available, and otherwise from a
     * direct DAO query.
     */
    private lateinit var mListClassicMusicAlbum: List<ClassicalMusic>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleEvent()
        setUI()
    }

    private fun handleEvent() {
        _binding.toolbar.btnBack.setOnClickListener {
            // Going back runs inside the showAdsInter callback, so it only happens when that call
            // invokes the lambda.
            showAdsInter {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        _binding.toolbar.btnSearch.setOnClickListener {
            gotoSearchRingtone()
        }

        _binding.toolbar.btnMenu.setOnClickListener {
            showPopupMenuToolbarRingtone(it)
        }

        _binding.layoutGoPremium.layoutGoPremium.setOnClickListener {
            goToPremiumActivity()
        }

        // This button and the classical adapter's second callback both lead to
        // onViewAllClassicalMusicCateClick.
        _binding.layoutClassicalMusicAlbum.btnViewAllClassicalMusic.setOnClickListener {
            onViewAllClassicalMusicCateClick()
        }
    }

    private fun setUI() {
        // Title toolbar
        _binding.toolbar.tvTitleToolbar.text =
            mContext.getString(R.string.txt_ringtones)

        // The dialog is shown before the fetch starts, so a tap can't reach lists that have no
        // adapter yet.
        showDialogLoading()

        // The loading dialog stays up until onPostExecute has attached every adapter.
        fetchAndHandleDataRingtone { ringtoneEvent ->
            // Do tasks in background
            lifecycleScope.executeAsyncTask(
                onPreExecute = {

                },
                doInBackground = {
                    /*
                    * Split ringtone categories into featured categories and general categories
                    */
                    mListFeatureRingtoneCategory =
                        ringtoneEvent.allRingtoneCate.filter { it.isFeatured }
                    mListOtherRingtoneCategory =
                        ringtoneEvent.allRingtoneCate.filter { !it.isFeatured }

                    // Load classical music album list, from the database while the view model
                    // is still loading it
                    mListClassicMusicAlbum =
                        (mClassicalMusicViewModel.classicalMusicEventData.value as? ClassicalMusicEvent.Result)
                            ?.allClassicalMusicCate ?: mContext.classicalMusicDao.getAllClassicalMusic()
                },
                onPostExecute = {

                    // Initialize adapters
                    val featureCategoryAdapter = RingtoneCategoryFeatureAdapter(
                        mContext,
                        mListFeatureRingtoneCategory
                    ) {
                        // Featured and other categories both open the same category detail screen.
                        goToRingtoneCategoryDetail(it)
                    }

                    val otherCategoryAdapter =
                        RingtoneCategoryOverviewAdapter(
                            mContext, mListOtherRingtoneCategory
                        ) {
                            goToRingtoneCategoryDetail(it)
                        }

                    val classicalMusicAdapter = ClassicalMusicCategoryAdapter(
                        mContext,
                        mListClassicMusicAlbum,
                        {
                            // A tapped album is handed to onItemClassicMusicAlbumClick, and the
                            // view-all callback below shares the toolbar button's handler.
                            onItemClassicMusicAlbumClick(it)
                        },
                        {
                            onViewAllClassicalMusicCateClick()
                        }
                    )

                    // Attach adapters
                    _binding.rvFeatureRingtone.adapter = featureCategoryAdapter
                    _binding.rvRingtoneCategory.adapter = otherCategoryAdapter

                    _binding.layoutClassicalMusicAlbum.rvClassicalMusic.apply {
                        // The scroll listener is set before the adapter is attached. A true flag
                        // shows the view-all button and false removes it from the layout with
                        // GONE.
                        handleOnRecycleViewScroll {
                            _binding.layoutClassicalMusicAlbum.btnViewAllClassicalMusic.visibility =
                                if (it) View.VISIBLE else View.GONE
                        }
                        adapter = classicalMusicAdapter
                    }

                    hideDialogLoading()
                },
            )
        }
    }
}
