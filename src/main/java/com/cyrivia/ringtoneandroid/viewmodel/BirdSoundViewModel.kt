/*
 * Loads the bird sound list at most once per view model, on an IO coroutine. If the Room table is
 * empty, it first fills it through BirdSoundData and then posts the rows to birdSoundList.
 * birdSound holds the current selection.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrivia.ringtoneandroid.data.BirdSoundData
import com.cyrivia.ringtoneandroid.extension.getBirdSoundDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BirdSoundViewModel(val app: Application) : AndroidViewModel(app) {

    var isLoaded = false
    /**
     * Set before the coroutine starts, so a second call that arrives before the post returns
     * early.
     */
    private var isFetchStarted = false

    val birdSoundList = MutableLiveData<List<BirdSound>>()
    val birdSound = MutableLiveData<BirdSound>()

    fun fetchBirdSoundData() {
        // Any non-null value, even an empty list, or a fetch already started stops later fetches.
        if (birdSoundList.value != null || isFetchStarted) {
            return
        }
        isFetchStarted = true
        // The work runs off the main thread, so results go out through postValue rather than a
        // direct assignment.
        viewModelScope.launch(Dispatchers.IO) {
            val birdSoundDao = app.run { getBirdSoundDao() }
            // On an empty table this run calls loadAllBirdSound and posts what it stored.
            if (birdSoundDao.getAllBirdSoundSize() == 0) {
                BirdSoundData.loadAllBirdSound(app)
            }
            val birdSoundListResult: List<BirdSound> = birdSoundDao.getAllBirdSound()

            birdSoundList.postValue(birdSoundListResult)
            // postValue delivers on the main thread later, so isLoaded can be true before
            // observers have received the list.
            isLoaded = true
        }
    }

    fun selectBirdSound(birdSound: BirdSound) {
        // Assigning value directly means this must be called on the main thread.
        this.birdSound.value = birdSound
    }

    fun getAllBirdSoundList(): List<BirdSound> {
        // An empty list also calls fetchBirdSoundData, but that returns early once the value is
        // non-null, so an empty result stays empty.
        return if (birdSoundList.value == null || birdSoundList.value!!.isEmpty()) {
            fetchBirdSoundData()
            listOf()
        } else {
            birdSoundList.value!!
        }
    }
}
