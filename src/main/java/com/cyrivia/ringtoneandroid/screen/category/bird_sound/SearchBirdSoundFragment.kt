/*
 * Runs a name search over the bird sound list. On view creation it loads the full list from the
 * view model and binds an adapter backed by a separate result list, then listens to the search
 * box. Each non-empty query filters the full list into new results, and an empty query just shows
 * the nothing-found layout. Tapping a result selects the sound and posts events that open the
 * full-screen player with the current results as its playlist.
 */
package com.cyrivia.ringtoneandroid.screen.category.bird_sound

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.ItemBirdSoundAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentSearchBirdSoundBinding
import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.model.AudioType
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound

class SearchBirdSoundFragment :
    BaseBirdSoundFragment<FragmentSearchBirdSoundBinding>(FragmentSearchBirdSoundBinding::inflate) {
    private lateinit var mListAll: List<BirdSound>
    private lateinit var mListSearch: List<BirdSound>
    private lateinit var searchAdapter: ItemBirdSoundAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before handleEvent, because filterList reads the lateinit mListAll and
        // searchAdapter, which would throw if still unset.
        initDataAndSetUI()
        handleEvent()
    }

    private fun initDataAndSetUI() {
        _binding.layoutNothingFound.txtTitle.text =
            getString(R.string.txt_search_for_bird_sound)

        showDialogLoading()

        mListAll = mBirdSoundViewModel.getAllBirdSoundList()
        mListSearch = ArrayList()

        searchAdapter = ItemBirdSoundAdapter(
            mContext,
            mListSearch
        ) { birdSound ->
            val sound = mListAll.first { it.bird_sound_id == birdSound.bird_sound_id }
            // The lookup goes back to mListAll by id; results are drawn from mListAll, so a match
            // is expected and first would throw otherwise.
            mBirdSoundViewModel.selectBirdSound(sound)

            //Show playerView
            MyEvent.postPlayAudioEvent(PlayAudioEvents.ShowPlayerFullScreen)

            //Reset playList
            MyEvent.postPlayAudioEvent(
                PlayAudioEvents.SetPlayList(
                    mListSearch, mListSearch.indexOf(birdSound), AudioType.BIRD_SOUND
                )
            )
        }

        _binding.rvBirdSoundsSearch.adapter = searchAdapter

        hideDialogLoading()
    }

    private fun handleEvent() {
        _binding.apply {
            edSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Kiểm tra xem đang search chuỗi rỗng hay không
                    s?.let {
                        // An empty query hides the list but leaves the adapter's previous results
                        // in place.
                        if (s.isEmpty()) {
                            handleEmptySearchView(true)
                        } else {
                            filterList(s.toString())
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            btnCloseLayoutSearch.setOnClickListener { findNavController().navigateUp() }
        }
    }

    private fun filterList(textSearch: String) {
        // ignoreCase is false, so "Owl" does not match a sound named "owl".
        val listSearch = mListAll.filter { birdSound -> birdSound.sound_name.contains(textSearch, false) }

        // Kiểm tra xem bộ dữ liệu hiển thị trong rv có bị thay đổi hay không
        // Nếu có adapter sử dụng filter function
        if (listSearch != searchAdapter.birdSoundList) {
            // Keeping mListSearch in step with the adapter makes the click handler's playlist and
            // indexOf use the same list that is shown.
            mListSearch = listSearch
            searchAdapter.filter(listSearch)
        }

        // Kiểm tra xem kết quả tìm kiếm có dữ liệu hay không?
        handleEmptySearchView(searchAdapter.itemCount == 0)
    }

    private fun handleEmptySearchView(isEmpty: Boolean) {
        // Exactly one of the two layouts is visible at a time.
        _binding.layoutListBirdSound.visibility = if (isEmpty) View.GONE else View.VISIBLE
        _binding.layoutNothingFound.layoutNothingFound.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
    }
}
