/*
 * Loads ringtone categories once per view model, first asking RingtoneCategoryData.loadAllRingtone
 * to fill the DAO table when it is empty. It then posts one Result holding the categories and all
 * their contents flattened into a single list. The list getters read back from that posted Result
 * and return empty lists until it exists. The chosen category and the chosen content item are held
 * in two separate LiveData fields.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cyrivia.ringtoneandroid.data.RingtoneCategoryData
import com.cyrivia.ringtoneandroid.extension.ringtoneDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RingtoneViewModel(val app: Application) : AndroidViewModel(app) {

    val ringtoneEventData = MutableLiveData<RingtoneEvent>()
    var isLoaded = false
    /**
     * Never reset, so the work in fetchRingtoneData runs at most once for the life of this view
     * model.
     */
    private var isFetchStarted = false

    fun fetchRingtoneData() {
        // Once a fetch has started or a result has been posted, later calls do nothing.
        if (ringtoneEventData.value != null || isFetchStarted) return
        isFetchStarted = true
        // Room-style DAO calls block, so the work runs on the IO dispatcher; for that reason the
        // result is delivered with postValue rather than by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val ringtoneDao = app.ringtoneDao
            // When the table is empty, loadAllRingtone is called and this pass publishes the
            // categories it stored.
            if (ringtoneDao.getAllRingtoneSize() == 0) {
                RingtoneCategoryData.loadAllRingtone(app)
            }
            val ringtoneCategories = ringtoneDao.getAllRingtone()
            ringtoneEventData.postValue(RingtoneEvent.Result(ringtoneCategories, getAllRingtoneContent(ringtoneCategories)))
            // Set on the IO thread right after postValue, so it can turn true before observers on
            // the main thread receive the Result.
            isLoaded = true
        }
    }

    private fun getAllRingtoneContent(allRingtoneCate: List<Ringtone>): List<RingtoneContent> {
        val allRingtoneContent: MutableList<RingtoneContent> = mutableListOf()
        // Keeps category order; for example, categories holding [a, b] and [c] give [a, b, c].
        allRingtoneCate.forEach { category -> allRingtoneContent.addAll(category.contents) }
        return allRingtoneContent
    }

    val currentRingtone = MutableLiveData<Ringtone>()
    fun selectRingtone(ringtoneCategory: Ringtone) {
        // LiveData.value may only be set on the main thread, so this and selectRingtoneContent
        // must be called from there.
        currentRingtone.value = ringtoneCategory
    }

    val currentRingtoneContent = MutableLiveData<RingtoneContent>()
    fun selectRingtoneContent(ringtoneContent: RingtoneContent) {
        currentRingtoneContent.value = ringtoneContent
    }

    fun getCurrentRingtoneCategory() = currentRingtone.value

    fun getCurrentRingtoneContent() = currentRingtoneContent.value

    fun getAllRingtoneContentList(): List<RingtoneContent> {
        val result = ringtoneEventData.value
        if (result is RingtoneEvent.Result && !result.allRingtoneContent.isNullOrEmpty()) {
            return result.allRingtoneContent
        }
        return listOf()
    }

    /**
     * Yields an empty list until fetchRingtoneData's Result has been posted.
     */
    fun getAllRingtoneCateList(): List<Ringtone> {
        val result = ringtoneEventData.value
        if (result is RingtoneEvent.Result && !result.allRingtoneContent.isNullOrEmpty()) {
            return result.allRingtoneCate
        }
        return listOf()
    }


}
