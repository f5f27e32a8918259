/*
 * Shows the classical music tracks of one selected category and marks the track that is playing.
 * The list and its adapter are built only inside the base class's category-selection callback.
 * Handlers that touch them, such as content selection and the Stop event, therefore depend on that
 * callback having run first. Tapping a track posts events that open the full-screen player and
 * load the whole category as a playlist. The fragment listens on EventBus from onStart until
 * onDestroy, and a Stop event clears the playing highlight.
 */
package com.cyrivia.ringtoneandroid.screen.category.classic_music

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.cyrivia.ringtoneandroid.adapter.ItemClassicalMusicOfCategoryAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentAllClassicalMusicOfCategoryBinding
import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.model.AudioType
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AllClassicalMusicOfCategoryFragment :
    BaseClassicalMusicFragment<FragmentAllClassicalMusicOfCategoryBinding>(
        FragmentAllClassicalMusicOfCategoryBinding::inflate
    ) {

    private lateinit var adapter: ItemClassicalMusicOfCategoryAdapter
    /**
     * Assigned just before the adapter in the category callback, so whenever the adapter is
     * initialized this list is too.
     */
    private lateinit var mListClassicalMusicContent: List<ClassicalMusicContent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        handleEvent()
    }

    private fun handleEvent() {
        with(_binding.toolbar) {
            btnBack.setOnClickListener {
                // The back action runs only in the callback passed to showAdsInter.
                showAdsInter {
                    // When the category list was skipped, leave the whole screen instead of navigating up
                    val fragment = (parentFragment as NavHostFragment).parentFragment as ClassicalMusicFragment
                    if (fragment.isSkippedAllClassicalMusic) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
            btnSearch.setOnClickListener {
                gotoSearchClassicalMusic()
            }

            btnMenu.setOnClickListener {
                showPopupMenuToolbarRingtone(it)
            }
        }
    }

    private fun setUI() {
        // The dialog stays visible until the category callback runs and hides it.
        showDialogLoading()


        handleOnClassicalMusicCateSelect {
            _binding.toolbar.tvTitleToolbar.text = it.cate_name

            mListClassicalMusicContent = it.contents

            adapter = ItemClassicalMusicOfCategoryAdapter(
                mContext,
                mListClassicalMusicContent,
                onItemClassicalMusicClick = { classicalMusic ->
                    MyEvent.postPlayAudioEvent(PlayAudioEvents.ShowPlayerFullScreen)
                    MyEvent.postPlayAudioEvent(
                        PlayAudioEvents.SetPlayList(
                            mListClassicalMusicContent,
                            mListClassicalMusicContent.indexOf(classicalMusic),
                            AudioType.CLASSICAL
                        )
                    )
                },
                onClickMenuItem = { classicalMusic ->
                    openMenuSectionRingtone(classicalMusic)
                }
            )
            with(_binding) {
                rvClassicalMusic.adapter = adapter
            }
            // Registered inside the category callback so that the adapter and list already exist
            // when it fires.
            handleOnClassicalMusicContentSelect { content ->
                val oldItemPosition = mListClassicalMusicContent.indexOf(adapter.currentClassicalSelected)
                val newItemPosition = mListClassicalMusicContent.indexOf(content)
                adapter.currentClassicalSelected = content
                adapter.notifyItemChanged(oldItemPosition)
                adapter.notifyItemChanged(newItemPosition)
            }
            hideDialogLoading()
        }
    }

    override fun onStart() {
        super.onStart()
        // Unregistering happens only in onDestroy, so onStart can run again while still
        // registered; the check avoids a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
        // Stop is posted when the screen is destroyed, just before this fragment unregisters.
        MyEvent.postPlayAudioEvent(PlayAudioEvents.Stop)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvents(event: PlayAudioEvents) {
        when (event) {
            is PlayAudioEvents.Stop -> {
                // A Stop event can arrive before any category was selected, while the adapter is
                // still uninitialized.
                if (::adapter.isInitialized) {
                    val oldItemPosition =
                        mListClassicalMusicContent.indexOf(adapter.currentClassicalSelected)
                    adapter.currentClassicalSelected = null
                    adapter.notifyItemChanged(oldItemPosition)
                    adapter.notifyItemChanged(oldItemPosition)
                }
            }

            else -> {}
        }
    }
}
