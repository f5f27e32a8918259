/*
 * Runs a ringtone search screen. On view creation it loads every ringtone category from the shared
 * view model, shows the most-popular ones in one list and plugs a search adapter into another.
 * Typed text is debounced and collected on the view lifecycle scope. Non-blank text is filtered
 * into a mixed list of section titles, categories and ringtones; blank text or a click on a result
 * switches back to the preview layout. filterList and the click handlers depend on mListAll and
 * searchAdapter, so initDataAndSetUI must run before any text events are handled.
 */
package com.cyrivia.ringtoneandroid.screen.category.ringtone

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.RingtoneCategoryOverviewAdapter
import com.cyrivia.ringtoneandroid.adapter.SearchRingtoneAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentSearchRingtoneBinding
import com.cyrivia.ringtoneandroid.extension.hideKeyboard
import com.cyrivia.ringtoneandroid.extension.showKeyboard
import com.cyrivia.ringtoneandroid.extension.textChanges
import com.cyrivia.ringtoneandroid.model.CategoryTitle
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchRingtoneFragment : BaseRingtoneFragment<FragmentSearchRingtoneBinding>(
    FragmentSearchRingtoneBinding::inflate
) {
    private val viewPool = RecyclerView.RecycledViewPool()

    internal lateinit var searchAdapter: SearchRingtoneAdapter
    /**
     * Set once in initDataAndSetUI and then read by filterList and the ringtone-click handler.
     */
    private lateinit var mListAll: List<Ringtone>
    private lateinit var mostPopularAdapter: RingtoneCategoryOverviewAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDataAndSetUI()
        handleEvent()
    }

    private fun initDataAndSetUI() {
        mListAll = mRingtoneViewModel.getAllRingtoneCateList()

        val mostPopularRingtoneCateList = mListAll.filter {
            it.isMostPopular
        }
        mostPopularAdapter = RingtoneCategoryOverviewAdapter(mContext, mostPopularRingtoneCateList) {
            goToRingtoneCategoryDetail(it)
        }
        // A ringtone click finds the category whose ringtone_id equals the clicked item's
        // ringtoneCateId; first throws NoSuchElementException if none matches.
        searchAdapter = SearchRingtoneAdapter(
            mContext,
            emptyList(),
            onItemRingtoneCateClick = {
                hideSearchView()
                goToRingtoneCategoryDetail(it)
            },
            onItemRingtoneContentClick = {
                hideSearchView()
                val ringtone = mListAll.first { item ->
                    item.ringtone_id == it.ringtoneCateId
                }
                mRingtoneViewModel.selectRingtone(ringtone)
                goToPlayRingtonePreview(it)
            }
        )

        _binding.apply {
            rvRingtonesSearch.apply {
                setRecycledViewPool(viewPool)
                adapter = searchAdapter
            }
            rvRingtoneCategoryMostPopular.apply {
                adapter = mostPopularAdapter
            }
        }
    }

    private fun handleEvent() {
        _binding.apply {
            // The collector is tied to the view lifecycle, so it stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                edSearch.textChanges()
                    .debounce(100)
                    .collectLatest {
                        // Whitespace-only input such as "  " counts as empty and closes the
                        // search.
                        if (it.trim().isEmpty()) {
                            hideSearchView()
                        } else {
                            // Search and filter data
                            filterList(it)
                        }
                    }
            }
            btnBack.setOnClickListener {
                // Navigation back happens only inside the callback passed to showAdsInter.
                showAdsInter {
                    findNavController().navigateUp()
                }
            }
            btnCloseLayoutSearch.setOnClickListener {
                hideSearchView()
            }
            btnSearch.setOnClickListener {
                showSearchView()
            }
            btnBrowseAll.setOnClickListener {
                findNavController().navigate(R.id.go_to_all_ringtone_category)
            }
        }
    }

    /**
     * Both matches ignore case: categories by their English name, ringtones by name. The filtering
     * runs on the IO dispatcher and the adapter is updated on Main.
     */
    internal suspend fun filterList(textSearch: String) {
        withContext(Dispatchers.IO) {
            val ringtoneCateList = mListAll.filter {
                it.cate_name.en.contains(textSearch, true)
            }
            val ringtoneList = mRingtoneViewModel.getAllRingtoneContentList().filter {
                it.name.contains(textSearch, true)
            }
            val catLabel = CategoryTitle(mContext.getString(R.string.txt_categories))
            val ringLabel = CategoryTitle(mContext.getString(R.string.txt_ringtones))
            val resultSearch = mutableListOf<Any>()
            // Both titles are added first and removed afterwards, so each title stays directly
            // before its own items. For example, "rock" matching two categories and no ringtones
            // gives [Categories title, category, category].
            resultSearch += catLabel
            resultSearch.addAll(ringtoneCateList)
            resultSearch += ringLabel
            resultSearch.addAll(ringtoneList)

            if (ringtoneCateList.isEmpty()) {
                resultSearch.remove(catLabel)
            }

            if (ringtoneList.isEmpty()) {
                resultSearch.remove(ringLabel)
            }

            withContext(Dispatchers.Main) {
                searchAdapter.filter(resultSearch)
            }
        }

        // Handle empty SearchView
        handleEmptySearchView()
    }

    /**
     * Runs back on the caller's context after filterList's withContext returns, so itemCount
     * already reflects the new results; zero items shows the nothing-found layout instead of the
     * list.
     */
    private fun handleEmptySearchView() {
        val isEmpty = (searchAdapter.itemCount == 0)

        _binding.rvRingtonesSearch.isVisible = !isEmpty
        _binding.layoutNothingFound.layoutNothingFound.isVisible = isEmpty
    }

    private fun resetViewSearch() {
        _binding.apply {
            edSearch.text.clear()
        }
    }

    private fun showSearchView() {
        _binding.apply {
            layoutSearchPreview.isGone = true
            layoutSearch.isVisible = true

            edSearch.requestFocus()
            edSearch.showKeyboard()
        }
    }

    /**
     * Besides swapping the layouts, this clears the search text and hides the keyboard, so the
     * next showSearchView starts with an empty field.
     */
    internal fun hideSearchView() {
        _binding.apply {
            rvRingtonesSearch.isGone = true
            layoutNothingFound.layoutNothingFound.isVisible = true

            layoutSearchPreview.isVisible = true
            layoutSearch.isGone = true

            edSearch.hideKeyboard()
            resetViewSearch()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the fragment-level lifecycleScope, which is separate from the view-scoped
        // collector started in handleEvent.
        lifecycleScope.cancel()
    }
}
