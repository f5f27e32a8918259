/*
 * Shows the user's favourite ringtones in a vertical list and prepares the player for the one
 * tapped. initData creates the adapter and subscribes to the view model's favourite sounds. Each
 * emission replaces the held list, passes it to the adapter and asks the base class to refresh the
 * list view. A tap stores the position and the whole list in the shared view model, stores a
 * player intent on the host activity, then calls showAds.
 */
package com.cyrivia.ringtoneandroid.screen.favourite

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.adapter.SoundItemCollectionAdapter
import com.cyrivia.ringtoneandroid.extension.mySharePre
import com.cyrivia.ringtoneandroid.screen.ringtone.PlaySoundActivity
import com.cyrivia.ringtoneandroid.viewmodel.SoundViewModel

class RingtonesFavouriteFragment : BaseFavouriteFragment() {

    private lateinit var soundItemCollectionAdapter: SoundItemCollectionAdapter
    private lateinit var mListSoundFavourite: List<Any>
    private lateinit var soundViewModel: SoundViewModel


    /**
     * The cast hands the base class a generic adapter type. The field is set in initData, so
     * calling this before initData throws.
     */
    override fun getFavouriteAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return soundItemCollectionAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
    }

    override fun getListFavoriteName(): List<String> {
        return baseActivity.mySharePre.getListFavouriteRingtone()
    }

    override fun initModel() {
        soundViewModel = baseActivity.getSoundViewModel
    }

    override fun initData() {
        mListSoundFavourite = mutableListOf()
        // The position comes from indexOf on the current list. It is -1 if the tapped sound is not
        // in that list.
        soundItemCollectionAdapter = SoundItemCollectionAdapter(requireContext()) { sound ->
            soundViewModel.selectSoundPosition(mListSoundFavourite.indexOf(sound))
            soundViewModel.selectSounds(mListSoundFavourite)
            // The intent is stored on the activity, not started here. The extra goes with it so
            // the player can tell it was opened from favourites.
            baseActivity.mIntent = Intent(baseActivity, PlaySoundActivity::class.java).apply {
                putExtra("FROM_FAVOURITE", true)
            }
            baseActivity.showAds()
        }

        // The observer is tied to this fragment's lifecycle.
        soundViewModel.favoriteSounds.observe(this) { favoriteSounds ->
            mListSoundFavourite = favoriteSounds
            soundItemCollectionAdapter.updateList(mListSoundFavourite)
            updateRecycleView()
        }
    }

    override fun setUI() {
        setUIFavorite()
    }

    override fun handleEvents() {
        _binding.btnDiscover.setOnClickListener {
            discover()
        }
    }
}
