/*
 * Shows a search screen for live wallpaper categories and their contents, with a most-popular
 * category row shown while no search is active. onViewCreated loads every category from the view
 * model once, builds the popular and search adapters, and then wires the text field so that each
 * settled query runs filterList. filterList matches names on an IO thread and hands a combined
 * header/category/content list to the search adapter on the main thread, then switches between the
 * results list and the nothing-found layout. showSearchView and hideSearchView swap between the
 * preview layout and the search layout, and hiding also clears the query.
 */
package com.cyrivia.ringtoneandroid.screen.category.live_wallpaper

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.LiveWallpaperCategoryOverviewAdapter
import com.cyrivia.ringtoneandroid.adapter.SearchLiveWallpaperAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentSearchLiveWallpaperBinding
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import com.cyrivia.ringtoneandroid.extension.hideKeyboard
import com.cyrivia.ringtoneandroid.extension.showKeyboard
import com.cyrivia.ringtoneandroid.extension.textChanges
import com.cyrivia.ringtoneandroid.model.CategoryTitle
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchLiveWallpaperFragment :
    BaseLiveWallpaperFragment<FragmentSearchLiveWallpaperBinding>(FragmentSearchLiveWallpaperBinding::inflate) {

    private lateinit var mostPopularAdapter: LiveWallpaperCategoryOverviewAdapter
    internal lateinit var searchAdapter: SearchLiveWallpaperAdapter
    /**
     * Snapshot of all categories taken in initDataAndSetUI, so categories added later in the view
     * model are not searched until the view is created again.
     */
    private lateinit var mListAll: List<LiveWallpaper>

    /**
     * RecycledViewPool used by the search results RecyclerView (rvLiveWallpaperSearch).
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initDataAndSetUI initializes mListAll and searchAdapter, and the text
        // collector started in handleEvent reads both.
        initDataAndSetUI()
        handleEvent()
    }

    private fun initDataAndSetUI() {
        _binding.layoutNothingFound.txtTitle.text =
            getString(R.string.txt_search_for_live_wallpaper)

        mListAll = mLiveWallpaperViewModel.getAllLiveWallpaperCateList()

        val mListMostPopular = mListAll.filter { it.is_most_popular }

        mostPopularAdapter = LiveWallpaperCategoryOverviewAdapter(
            mContext,
            mListMostPopular
        ) {
            goToLiveWallpaperCategoryDetail(liveWallpaper = it)
        }

        // Starts with no items, and only filterList fills it.
        searchAdapter = SearchLiveWallpaperAdapter(
            mContext = mContext,
            liveWallpaperItems = listOf(),
            onItemLiveWallpaperCateClick = {
                hideSearchView()
                goToLiveWallpaperCategoryDetail(liveWallpaper = it)
            },
            onItemLiveWallpaperContentClick = { it ->
                val liveWallpaperCategory = mContext.liveWallpaperDao
                    .getLiveWallpaperByCategoryId(it.liveWallpaperCateId) ?: return@SearchLiveWallpaperAdapter

                mLiveWallpaperViewModel.selectLiveWallpaper(liveWallpaperCategory)
                goToLiveWallpaperSlideList(liveWallpaperContent = it)
                hideSearchView()
            }
        )

        _binding.apply {
            rvLiveWallpaperSearch.apply {
                setRecycledViewPool(viewPool)
                adapter = searchAdapter

                /**
                 * Set the span size lookup of the existing GridLayoutManager to return 1 for
                 * LiveWallpaperContent items and 3 (full row) for all other item types.
                 */
                (layoutManager as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val viewType = searchAdapter.getItemViewType(position)
                            // Content items fill one span and every header or category row spans
                            // 3, so with a span count of 3 the contents lay out three per row
                            // under a full-width header.
                            return if (viewType == searchAdapter.TYPE_LIVE_WALLPAPER_CONTENT) 1 else 3
                        }
                    }
            }

            rvLiveWallpaperCategoryMostPopular.adapter = mostPopularAdapter
        }
    }

    private fun handleEvent() {
        // Captures the binding once so the listeners below all refer to this view's binding.
        val binding = _binding

        viewLifecycleOwner.lifecycleScope.launch {
            // debounce waits for 100 ms without typing, and collectLatest cancels a filter still
            // running at a suspension point when a newer query arrives, so stale results are not
            // applied over newer ones.
            binding.edSearch.textChanges().debounce(100).collectLatest { textInput ->
                if (textInput.trim().isEmpty()) {
                    hideSearchView()
                } else {
                    filterList(textInput)
                }
            }
        }

        binding.btnBack.setOnClickListener {
            showAdsInter {
                findNavController().navigateUp()
            }
        }

        binding.btnCloseLayoutSearch.setOnClickListener {
            hideSearchView()
        }

        binding.btnSearch.setOnClickListener {
            showSearchView()
        }

        binding.btnBrowseAll.setOnClickListener {
            onViewAllLiveWallpaperClick()
        }
    }

    /**
     * Filters the list of live wallpaper cate and content based on the search text input and updates
     * the search adapter with the filtered list.
     * @param textSearch The search text input.
     */
    internal suspend fun filterList(textSearch: String) {
        // Both name matches ignore case; for example "Sea" matches a category named "seaside".
        withContext(Dispatchers.IO) {
            val filteredListLiveWallpaperCategory: List<LiveWallpaper> =
                mListAll.filter { category ->
                    category.cate_name.contains(textSearch, true)
                }

            val filteredListLiveWallpaperContent: List<LiveWallpaperContent> =
                mLiveWallpaperViewModel.getAllLiveWallpaperContentList().filter {
                    it.name.contains(textSearch, true)
                }

            val categoryTitle = CategoryTitle(mContext.getString(R.string.txt_categories))
            val liveWallpaperTitle = CategoryTitle(mContext.getString(R.string.txt_live_wallpapers))

            // With a query that matches 2 categories and no contents, this gives [Categories
            // title, cat1, cat2, Live wallpapers title], and the trailing title is then removed,
            // leaving 3 items.
            val resultCombinedList = (listOf(categoryTitle) +
                    filteredListLiveWallpaperCategory +
                    listOf(liveWallpaperTitle) +
                    filteredListLiveWallpaperContent)
                .toMutableList()

            // Removing each empty section's header means a header never appears without items, and
            // when nothing matches the list ends up empty.
            if (filteredListLiveWallpaperCategory.isEmpty()) {
                resultCombinedList.remove(categoryTitle)
            }
            if (filteredListLiveWallpaperContent.isEmpty()) {
                resultCombinedList.remove(liveWallpaperTitle)
            }

            withContext(Dispatchers.Main) {
                searchAdapter.filter(resultCombinedList)
            }
        }

        // Runs after the IO block returns, and reads itemCount only after searchAdapter.filter has
        // been called with the new list.
        handleEmptySearchView()
    }

    /**
     * Checks if search results are empty. If they are empty, a message is displayed indicating that
     * no results were found. Otherwise, the search results are shown and the message is hidden.
     */
    private fun handleEmptySearchView() {
        // A count of zero happens only when both sections were empty, because a header is only
        // kept next to at least one item.
        val isEmpty = searchAdapter.itemCount == 0
        _binding.rvLiveWallpaperSearch.isVisible = !isEmpty
        _binding.layoutNothingFound.layoutNothingFound.isVisible = isEmpty
    }

    private fun resetViewSearch() {
        _binding.edSearch.text.clear()
    }

    private fun showSearchView() {
        val binding = _binding
        binding.layoutSearchPreview.isVisible = false
        binding.layoutSearch.isVisible = true
        binding.edSearch.requestFocus()
        binding.edSearch.showKeyboard()
    }

    internal fun hideSearchView() {
        val binding = _binding
        binding.rvLiveWallpaperSearch.isVisible = false
        // Leaves the nothing-found layout, which shows the search prompt text, visible inside the
        // hidden search layout, so reopening the search shows the prompt until a query produces
        // results.
        binding.layoutNothingFound.layoutNothingFound.isVisible = true

        binding.layoutSearchPreview.isVisible = true
        binding.layoutSearch.isVisible = false

        binding.edSearch.hideKeyboard()
        // The text is cleared last, after the layouts are switched and the keyboard is hidden.
        resetViewSearch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the fragment's own lifecycleScope; the text collector runs in the view lifecycle
        // scope launched in handleEvent.
        lifecycleScope.cancel()
    }
}
