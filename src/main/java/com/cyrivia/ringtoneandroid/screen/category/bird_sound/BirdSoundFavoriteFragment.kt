/*
 * Lists the bird sounds marked as favourite, or shows an empty-state layout when there are none.
 * When the base class's fetch hands over the full list, the favourites are filtered into a local
 * list and an adapter is built over it. A favourite-change handler then keeps that list and the
 * adapter in step. Tapping an item selects the sound in the view model and opens the full-screen
 * player with the favourites as its playlist.
 */
package com.cyrivia.ringtoneandroid.screen.category.bird_sound

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyrivia.ringtoneandroid.adapter.ItemBirdSoundAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentBirdSoundFavoriteBinding
import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.extension.executeAsyncTask
import com.cyrivia.ringtoneandroid.model.AudioType
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound

class BirdSoundFavoriteFragment :
    BaseBirdSoundFragment<FragmentBirdSoundFavoriteBinding>(FragmentBirdSoundFavoriteBinding::inflate) {


    /**
     * Assigned only inside setUI's fetch callback, so handleLayoutEmpty throws if it runs before
     * then.
     */
    lateinit var adapter: ItemBirdSoundAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUI()
        handleEvent()

    }

    private fun handleEvent() {
        _binding.toolbar.btnBack.setOnClickListener {
            // Navigating back waits for the interstitial ad callback.
            showAdsInter {
                findNavController().navigateUp()
            }

        }
    }


    private fun setUI() {
        // Only the empty-state title is hidden here; handleLayoutEmpty toggles the rest of that
        // layout.
        _binding.layoutNothingFound.txtTitle.visibility = View.GONE

        // The casts to ArrayList below rely on Kotlin's filter returning an ArrayList.
        var mListFavorites: List<BirdSound> = ArrayList()

        showDialogLoading()
        fetchAndHandleDataBirdSound { list ->
            lifecycleScope.executeAsyncTask(
                { },
                {
                    mListFavorites =
                        list.filter { it.isFavourite }
                },
                {
                    // The tapped item is looked up in the full list by id, and first throws if no
                    // sound has that id.
                    adapter = ItemBirdSoundAdapter(mContext, mListFavorites) { birdSound ->
                        val mBirdSound =
                            mBirdSoundViewModel.getAllBirdSoundList().first { it.bird_sound_id == birdSound.bird_sound_id }
                        mBirdSoundViewModel.selectBirdSound(mBirdSound)

                        // The player is shown first, then given the favourites with the tapped
                        // sound's index; for example, the third favourite starts at index 2.
                        MyEvent.postPlayAudioEvent(PlayAudioEvents.ShowPlayerFullScreen)
                        MyEvent.postPlayAudioEvent(
                            PlayAudioEvents.SetPlayList(
                                mListFavorites,
                                mListFavorites.indexOf(birdSound),
                                AudioType.BIRD_SOUND
                            )
                        )
                    }

                    _binding.rvBirdSoundFavorite.adapter = adapter

                    handleOnBirdSoundSelect { birdSound ->

                        val itemPosition = mListFavorites.indexOf(birdSound)
                        when (birdSound.isFavourite) {
                            true -> {
                                // The contains check stops a duplicate. A new sound is appended,
                                // so its insert position is the last index.
                                if (!mListFavorites.contains(birdSound)) {
                                    (mListFavorites as ArrayList<BirdSound>).add(birdSound)
                                    val insertedPosition = mListFavorites.indexOf(birdSound)
                                    adapter.notifyItemInserted(insertedPosition)
                                }
                            }

                            false -> {
                                // The index is read before the removal, so notifyItemRemoved gets
                                // the position the item held. A sound that was not in the list
                                // is not removed, and nothing is reported.
                                if ((mListFavorites as ArrayList<BirdSound>).remove(birdSound)) {
                                    adapter.notifyItemRemoved(itemPosition)
                                }
                            }
                        }

                        // Removing the last favourite leaves zero items, so the empty layout
                        // appears.
                        handleLayoutEmpty()

                    }

                    handleLayoutEmpty()
                    hideDialogLoading()
                }
            )
        }

    }


    /**
     * With 0 items, the nothing-found layout shows and the list hides; with any other count, the
     * reverse happens.
     */
    fun handleLayoutEmpty() {
        val itemCount = adapter.itemCount

        _binding.layoutNothingFound.layoutNothingFound.visibility =
            if (itemCount == 0) View.VISIBLE else View.GONE

        _binding.rvBirdSoundFavorite.visibility =
            if (itemCount == 0) View.GONE else View.VISIBLE
    }


}
