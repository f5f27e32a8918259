/*
 * Shows the classical music items marked as favourite and keeps that list in step with favourite
 * toggles, playback selection and stop events. setUI filters the view model's full content list
 * once, hands it to the adapter and then edits that same list in place, so the list and the
 * adapter's item notifications must change together. Tapping a row selects its category in the
 * view model, then starts playback with the favourites as the playlist. The secondary action opens
 * the ringtone section instead. The fragment is registered on the EventBus from onStart to
 * onDestroy so that Stop events can clear the row highlight.
 */
package com.cyrivia.ringtoneandroid.screen.category.classic_music

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrivia.ringtoneandroid.adapter.ItemClassicalMusicOfCategoryAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentClassicalMusicFavoriteBinding
import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.model.AudioType
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ClassicalMusicFavoriteFragment :
    BaseClassicalMusicFragment<FragmentClassicalMusicFavoriteBinding>(
        FragmentClassicalMusicFavoriteBinding::inflate
    ) {

    private lateinit var adapter: ItemClassicalMusicOfCategoryAdapter
    /**
     * The same list object is shared with the adapter, so the in-place removals and additions
     * below are what the adapter displays.
     */
    private lateinit var mListFavorites: List<ClassicalMusicContent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUI()
        handleEvent()
    }

    private fun handleEvent() {

        _binding.toolbar.btnBack.setOnClickListener {
            this@ClassicalMusicFavoriteFragment.showAdsInter {
                findNavController().navigateUp()
            }
        }
    }

    private fun setUI() {
        _binding.layoutNothingFound.txtTitle.visibility = View.GONE

        showDialogLoading()

        mListFavorites = mClassicalMusicViewModel.getAllClassicalMusicContentList().filter {
            it.isFavourite
        }

        adapter = ItemClassicalMusicOfCategoryAdapter(mContext, mListFavorites, {
            // first throws NoSuchElementException when no category has a matching classical_id, so
            // every favourite must belong to a loaded category.
            val music = mClassicalMusicViewModel.getAllClassicalMusicCateList().first { category ->
                category.classical_id == it.classicalMusicCateId
            }

            mClassicalMusicViewModel.selectClassicalMusic(music)

            //play
            MyEvent.postPlayAudioEvent(PlayAudioEvents.ShowPlayerFullScreen)
            // The playlist starts at the tapped item, for example index 2 when the third favourite
            // is tapped.
            MyEvent.postPlayAudioEvent(
                PlayAudioEvents.SetPlayList(
                    mListFavorites, mListFavorites.indexOf(it), AudioType.CLASSICAL
                )
            )

        }, {
            val music = mClassicalMusicViewModel.getAllClassicalMusicCateList().first { category ->
                category.classical_id == it.classicalMusicCateId
            }
            mClassicalMusicViewModel.selectClassicalMusic(music)

            //open section ringtone
            openMenuSectionRingtone(it, true)
        })
        _binding.rvClassicalMusicFavorite.adapter = adapter

        //favorite
        handleOnClassicalMusicContentSelect {

            // The position is read before any removal, because once the item is removed indexOf
            // returns -1 and the removal could not be notified.
            val itemPosition = mListFavorites.indexOf(it)

            if (!it.isFavourite) {
                //delete
                (mListFavorites as ArrayList).remove(it)
                adapter.notifyItemRemoved(itemPosition)
            } else {
                //add
                if (!mListFavorites.contains(it)) {
                    (mListFavorites as ArrayList).add(it)

                    val insertedPosition = mListFavorites.indexOf(it)
                    adapter.notifyItemInserted(insertedPosition)
                } else {
                    // The item is already listed, so the callback is treated as a change of
                    // selection: the highlight moves from the old item's row to this one. Both
                    // rows are redrawn.
                    val old = adapter.currentClassicalSelected
                    val indexOldItemCategory = mListFavorites.indexOf(old)
                    adapter.currentClassicalSelected = it
                    adapter.notifyItemChanged(indexOldItemCategory)
                    adapter.notifyItemChanged(itemPosition)
                }
            }

            // The empty state is checked again after each change, because a removal can leave no
            // rows or an addition can fill an empty list.
            handleLayoutEmpty()
        }
        handleLayoutEmpty()

        hideDialogLoading()
    }

    private fun handleLayoutEmpty() {
        // Zero items shows the nothing-found layout and hides the list. Any other count does the
        // opposite.
        val itemCount = adapter.itemCount

        _binding.layoutNothingFound.layoutNothingFound.visibility =
            if (itemCount == 0) View.VISIBLE else View.GONE
        _binding.rvClassicalMusicFavorite.visibility = if (itemCount == 0) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyEvent.postPlayAudioEvent(PlayAudioEvents.Stop)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvents(event: PlayAudioEvents) {
        if (event is PlayAudioEvents.Stop) {
            // A Stop event can arrive before setUI has created the adapter, and reading an
            // uninitialised lateinit property would throw.
            if (this::adapter.isInitialized) {
                val index = mListFavorites.indexOf(adapter.currentClassicalSelected)
                adapter.currentClassicalSelected = null
                adapter.notifyItemChanged(index)

                adapter.notifyItemChanged(index)
            }
        }
    }
}
