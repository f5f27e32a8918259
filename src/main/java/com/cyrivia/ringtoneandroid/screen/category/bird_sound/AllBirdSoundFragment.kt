/*
 * Shows the full bird sound list in a RecyclerView and turns a tap on a sound into playback
 * events. onViewCreated first wires the clicks for the toolbar buttons and the premium banner,
 * then setUI subscribes to the view model's list. Each list the subscription delivers goes through
 * executeAsyncTask: the loading dialog is shown, the list is stored in a field, and then a new
 * adapter is built and attached before the dialog is hidden. A tap selects the sound in the view
 * model, then posts a full-screen player event and a playlist event.
 */
package com.cyrivia.ringtoneandroid.screen.category.bird_sound

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.ItemBirdSoundAdapter
import com.cyrivia.ringtoneandroid.databinding.FragmentAllBirdSoundBinding
import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.extension.executeAsyncTask
import com.cyrivia.ringtoneandroid.model.AudioType
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound

class AllBirdSoundFragment :
    BaseBirdSoundFragment<FragmentAllBirdSoundBinding>(FragmentAllBirdSoundBinding::inflate) {

    /**
     * Assigned in doInBackground and read in onPostExecute and in the click lambda, so reading it
     * before the first list arrives throws, since it is lateinit.
     */
    lateinit var mListAllBirdSoundAlbum: List<BirdSound>
    lateinit var birdSoundAdapter: ItemBirdSoundAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleEvent()
        setUI()
    }

    private fun handleEvent() {
        // The back press is dispatched only from the callback given to showAdsInter, so whether
        // and when it happens depends on that method.
        _binding.toolbar.btnBack.setOnClickListener {
            showAdsInter {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        _binding.toolbar.btnSearch.setOnClickListener {
            gotoSearchBirdSound()
        }
        _binding.toolbar.btnMenu.setOnClickListener { view ->
            showPopupMenuToolbarRingtone(view)
        }

        _binding.layoutGoPremium.layoutGoPremium.setOnClickListener {
            goToPremiumActivity()
        }
    }

    private fun setUI() {
        // The title is set right away; it does not wait for the list.
        _binding.toolbar.tvTitleToolbar.text = mContext.getString(R.string.txt_bird_sounds)

        // While the bird sound list is null, this block waits until it is loaded.
        fetchAndHandleDataBirdSound { allBirdSound ->
            lifecycleScope.executeAsyncTask(
                onPreExecute = {
                   showDialogLoading()
                },
                doInBackground = {
                    mListAllBirdSoundAlbum = allBirdSound
                },
                onPostExecute = {
                    birdSoundAdapter = ItemBirdSoundAdapter(mContext, mListAllBirdSoundAlbum) {
                        // Because the view model's list can deliver again, setUI can build and
                        // attach a fresh adapter more than once.
                        mBirdSoundViewModel.selectBirdSound(it)
                        MyEvent.postPlayAudioEvent(PlayAudioEvents.ShowPlayerFullScreen)
                        MyEvent.postPlayAudioEvent(
                            PlayAudioEvents.SetPlayList(
                                mListAllBirdSoundAlbum,
                                mListAllBirdSoundAlbum.indexOf(it),
                                AudioType.BIRD_SOUND
                            )
                        )
                    }
                    Log.d("=5555555555555555", "setUI: ")
                    _binding.rvAllBirdSounds.apply {
                        adapter = birdSoundAdapter
                    }
                    hideDialogLoading()

                }
            )
        }
    }
}
