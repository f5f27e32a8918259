/*
 * Lists sound categories from the shared SoundViewModel and lets the user narrow them with a
 * debounced search box. The loading dialog opens as soon as the model is fetched and closes on
 * SUCCESS or ERROR. handleEvents needs soundCategoryAdapter, which setUI assigns, so setUI has to
 * run first. Tapping a category selects it in the view model, sets baseActivity.mIntent to
 * RingtoneCollectionActivity, then calls showAds. Leaving the screen clears the search text and
 * focus.
 */
package com.cyrivia.ringtoneandroid.screen.ringtone

import android.content.Intent
import android.view.View

import com.cyrivia.ringtoneandroid.adapter.SoundCategoryAdapter
import com.cyrivia.ringtoneandroid.base.BaseNewFragment
import com.cyrivia.ringtoneandroid.databinding.FragmentRingtoneNewBinding
import com.cyrivia.ringtoneandroid.extension.filterListWithDebounce
import com.cyrivia.ringtoneandroid.model.SoundCategory
import com.cyrivia.ringtoneandroid.model.Status
import com.cyrivia.ringtoneandroid.viewmodel.SoundViewModel

class RingtonesFragment : BaseNewFragment<FragmentRingtoneNewBinding>(FragmentRingtoneNewBinding::inflate) {

    lateinit var mListSoundCategory: List<SoundCategory>
    lateinit var soundCategoryAdapter: SoundCategoryAdapter
    private lateinit var soundViewModel: SoundViewModel

    companion object {
        fun newInstance(): RingtonesFragment {
            return RingtonesFragment()
        }
    }

    override fun initModel() {
        // The dialog is shown before any LiveData event arrives, so it covers the wait for the
        // first status.
        baseActivity.showDialogLoadData()
        soundViewModel = baseActivity.getSoundViewModel
    }

    override fun initData() {
        // Starts empty so that reading the list before the first SUCCESS does not throw.
        mListSoundCategory = mutableListOf()
    }

    override fun setUI() {
        soundCategoryAdapter = SoundCategoryAdapter(mContext) { category ->
            soundViewModel.selectCategory(category)
            baseActivity.mIntent = Intent(baseActivity, RingtoneCollectionActivity::class.java)
            baseActivity.showAds()
        }
        _binding.rvSoundCategory.adapter = soundCategoryAdapter
    }

    /**
     * The empty layout appears whenever the adapter holds zero items, whether the source list is
     * empty or the search has filtered every category out.
     */
    internal fun handleOnLayoutEmpty() {
        _binding.layoutNothingFound.root.visibility =
            if (soundCategoryAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun handleEvents() {
        soundViewModel.soundCategories.observe(viewLifecycleOwner) { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    event.data?.let { categories ->
                        mListSoundCategory = categories
                        soundCategoryAdapter.updateList(mListSoundCategory)
                        handleOnLayoutEmpty()
                    }
                    // The filter runs against the full list from this emission and matches
                    // substrings regardless of case, so the keyword "ro" keeps "Rock" and "Retro".
                    _binding.edSearch.filterListWithDebounce(
                        list = mListSoundCategory,
                        debounceMillis = 200,
                        predicate = { category, keyword ->
                            category.categoryName.contains(keyword, ignoreCase = true)
                        }
                    ) { searchList ->
                        // The adapter is filtering whenever the search hides some categories
                        soundCategoryAdapter.setIsFiltering(searchList.size != mListSoundCategory.size)
                        soundCategoryAdapter.updateList(searchList)
                        handleOnLayoutEmpty()

                    }
                    // Hidden even when data is null, so the dialog does not stay open.
                    baseActivity.hideDialogLoadData()

                }
                Status.LOADING -> {
                    baseActivity.showDialogLoadData()
                }
                Status.ERROR -> {
                    baseActivity.hideDialogLoadData()
                }
                else -> {}
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The view?.let guard skips the reset when there is no view, so _binding is only touched
        // while a view exists.
        view?.let {
            _binding.edSearch.clearFocus()
            _binding.edSearch.text?.clear()

        }
    }


}
