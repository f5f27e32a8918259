/*
 * Lets the user search classical music categories and tracks by text, with most-popular categories
 * shown as a preview until the search panel opens. Setup builds both adapters from the view
 * model's category list. A debounced stream of search-box text then either closes the panel on
 * blank input or runs filterList, which builds a flat list of section headers and matches off the
 * main thread and passes it to the search adapter on the main thread. Tapping a track posts player
 * events that use the listed tracks as the playlist, and an EventBus subscriber clears the
 * highlighted track when playback stops.
 */
package com.cyrivia.ringtoneandroid.screen.category.classic_music

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.ClassicalMusicCategoryOverviewAdapter
import com.cyrivia.ringtoneandroid.adapter.SearchClassicalMusicAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentSearchClassicalMusicBinding
import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.extension.hideKeyboard
import com.cyrivia.ringtoneandroid.extension.showKeyboard
import com.cyrivia.ringtoneandroid.extension.textChanges
import com.cyrivia.ringtoneandroid.model.AudioType
import com.cyrivia.ringtoneandroid.model.CategoryTitle
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchClassicalMusicFragment :
    BaseClassicalMusicFragment<FragmentSearchClassicalMusicBinding>(FragmentSearchClassicalMusicBinding::inflate) {

    private lateinit var searchAdapter: SearchClassicalMusicAdapter
    private val viewPool = RecyclerView.RecycledViewPool()
    private lateinit var mostPopularAdapter: ClassicalMusicCategoryOverviewAdapter
    /**
     * Loaded once at view creation and reused by both the most-popular filter and every search, so
     * handleEvent must run after initDataAndSetUI has set it.
     */
    private lateinit var mListAll: List<ClassicalMusic>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataAndSetUI()
        handleEvent()
    }

    private fun initDataAndSetUI() {
        _binding.layoutNothingFound.txtTitle.text =
            getString(R.string.txt_search_for_classical_music)

        mListAll = mClassicalMusicViewModel.getAllClassicalMusicCateList()
        mostPopularAdapter =
            ClassicalMusicCategoryOverviewAdapter(
                mContext = mContext,
                classicalMusicCategoryList = mListAll.filter { it.is_most_popular },
                onItemClassicalMusicCategoryClick = { classicalMusicCate ->
                    goToClassicalMusicDetail(classicalMusicCate)
                }
            )
        // Starts empty and is filled only by filterList.
        searchAdapter = SearchClassicalMusicAdapter(
            mContext = mContext,
            emptyList<Any>(),
            onClickMenuItem =
            { classicalMusicContent ->
                openMenuSectionRingtone(
                    classicalMusicContent = classicalMusicContent,
                    isSetFavorite = true
                )
            },

            onItemClassicalMusicCateClick = { classicalMusicCate ->
                hideSearchView()
                goToClassicalMusicDetail(classicalMusicCate)
            },

            onItemClassicalMusicContentClick = { classicalMusicContent ->
                val playList = searchAdapter.classicalMusicItems.filterIsInstance<ClassicalMusicContent>()
                MyEvent.postPlayAudioEvent(PlayAudioEvents.ShowPlayerFullScreen)
                MyEvent.postPlayAudioEvent(
                    PlayAudioEvents.SetPlayList(
                        listAudio = playList,
                        posStart = playList.indexOf(classicalMusicContent),
                        audioType = AudioType.CLASSICAL
                    )
                )
                hideSearchView()
            })

        with(_binding) {
            rvClassicalMusicSearch.setRecycledViewPool(viewPool)
            rvClassicalMusicSearch.adapter = searchAdapter
            rvClassicalMusicCategoryMostPopular.adapter = mostPopularAdapter
        }

        // Both indexes are looked up before currentClassicalSelected is overwritten, because the
        // old item's position is needed to redraw it. Only those two rows are refreshed, not the
        // whole list.
        handleOnClassicalMusicContentSelect { selectedClassicalMusicContent ->
            val oldIndex =
                searchAdapter.classicalMusicItems.indexOf(searchAdapter.currentClassicalSelected)
            val newIndex =
                searchAdapter.classicalMusicItems.indexOf(selectedClassicalMusicContent)
            searchAdapter.currentClassicalSelected = selectedClassicalMusicContent
            searchAdapter.apply {
                notifyItemChanged(oldIndex)
                notifyItemChanged(newIndex)
            }
        }
    }


    private fun handleEvent() {
        with(_binding) {
            // The collector is tied to the view lifecycle, so it stops when the view is destroyed.
            // debounce(100) waits for 100 ms without typing, and collectLatest cancels an
            // unfinished filter when newer text arrives. Whitespace-only text counts as blank and
            // closes the panel.
            viewLifecycleOwner.lifecycleScope.launch {
                edSearch.textChanges()
                    .debounce(100)
                    .collectLatest { textSearch ->
                        if (textSearch.trim().isEmpty()) {
                            hideSearchView()
                        } else {
                            filterList(textSearch)
                        }
                    }
            }
            btnBack.setOnClickListener {
                findNavController().navigateUp()
            }
            btnCloseLayoutSearch.setOnClickListener {
                hideSearchView()
            }

            btnSearch.setOnClickListener {
                showSearchView()
            }
            btnBrowseAll.setOnClickListener {
                onViewAllClassicalMusicCateClick()
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test on category and track names. For example,
     * "bach" matches a category "Bach Favorites" and a track "Bach Air" and yields [categories
     * header, that category, classical header, that track].
     */
    private suspend fun filterList(textSearch: String) =
        withContext(Dispatchers.IO) {
            val filterListCate = mListAll.filter { item ->
                item.cate_name.contains(textSearch, true)
            }
            val filterListContent =
                mClassicalMusicViewModel.getAllClassicalMusicContentList().filter { item ->
                    item.name.contains(textSearch, true)
                }

            val groupTitleCate = CategoryTitle(mContext.getString(R.string.txt_categories))
            val groupTitleContent =
                CategoryTitle(mContext.getString(R.string.txt_classical_music))

            // flatMap keeps each header as a single item and splices each match list in after it,
            // which gives the order the adapter displays.
            val groupedList = listOf(
                groupTitleCate,
                filterListCate,
                groupTitleContent,
                filterListContent
            ).flatMap { item ->
                when (item) {
                    is CategoryTitle -> listOf(item)
                    is List<*> -> item
                    else -> emptyList()
                }
            }.toMutableList()

            // Headers of groups with no matches are removed, so a search with no matches at all
            // produces an empty list and the nothing-found layout.
            if (filterListCate.isEmpty()) {
                groupedList.remove(groupTitleCate)
            }
            if (filterListContent.isEmpty()) {
                groupedList.remove(groupTitleContent)
            }

            // The adapter is updated on the main thread because it drives the RecyclerView.
            withContext(Dispatchers.Main) {
                searchAdapter.filter(groupedList.filterNotNull())
            }
        }.also {
            // Runs after withContext has returned, so itemCount is read after searchAdapter.filter
            // has been called with the new list.
            handleEmptySearchView()
        }

    private fun handleEmptySearchView() {
        // Shows the result list when there are items and the nothing-found layout otherwise.
        val isEmpty = searchAdapter.itemCount == 0
        _binding.rvClassicalMusicSearch.visibility = if (isEmpty) GONE else VISIBLE
        _binding.layoutNothingFound.layoutNothingFound.visibility = if (isEmpty) VISIBLE else GONE
    }

    private fun resetViewSearch() {
        _binding.edSearch.text.clear()
    }

    private fun showSearchView() {
        with(_binding) {
            layoutSearchPreview.visibility = GONE
            layoutSearch.visibility = VISIBLE
            edSearch.requestFocus()
            edSearch.showKeyboard()
        }
    }

    /**
     * Resets the screen to the preview state. Clearing the text makes the search box emit empty
     * text, which the collector routes back here.
     */
    private fun hideSearchView() {
        with(_binding) {
            rvClassicalMusicSearch.visibility = GONE
            layoutNothingFound.layoutNothingFound.visibility = VISIBLE
            layoutSearchPreview.visibility = VISIBLE
            layoutSearch.visibility = GONE
            edSearch.hideKeyboard()
            resetViewSearch()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times while the fragment lives, but unregistering happens only in
        // onDestroy. The isRegistered check stops a second register call, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the fragment-level scope and posts Stop so playback started from this screen
        // ends with it.
        lifecycleScope.cancel()
        MyEvent.postPlayAudioEvent(PlayAudioEvents.Stop)
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvents(event: PlayAudioEvents) {
        when (event) {
            is PlayAudioEvents.Stop -> {
                // Guarded because the event can be delivered whenever the fragment is registered,
                // independent of view setup.
                if (::searchAdapter.isInitialized) {
                    // The index is taken before the selection is cleared so the previously
                    // highlighted row can be redrawn without a highlight.
                    val oldIndex =
                        searchAdapter.classicalMusicItems.indexOf(searchAdapter.currentClassicalSelected)
                    searchAdapter.currentClassicalSelected = null
                    searchAdapter.apply {
                        notifyItemChanged(oldIndex)
                        notifyItemChanged(oldIndex)
                    }
                }
            }

            else -> {}
        }
    }
}
