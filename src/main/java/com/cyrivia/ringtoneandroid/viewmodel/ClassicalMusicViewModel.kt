/*
 * Loads classical music categories once into LiveData and keeps the category and track the user
 * has picked. fetchClassicalMusicData seeds the database when it is empty, reads every category on
 * the IO dispatcher and posts a Result holding the categories plus their flattened tracks. The
 * list getters read back from that Result and return empty lists until it has arrived.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cyrivia.ringtoneandroid.data.ClassicalMusicData
import com.cyrivia.ringtoneandroid.extension.classicalMusicDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClassicalMusicViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Becomes true only after the Result is posted, and is written from the IO thread.
     */
    var isLoaded: Boolean = false

    /**
     * Null before the first fetch, then Loading, then one Result; nothing here resets it.
     */
    val classicalMusicEventData : MutableLiveData<ClassicalMusicEvent> = MutableLiveData()
    val currentClassicalMusic : MutableLiveData<ClassicalMusic> = MutableLiveData()
    val currentClassicalMusicContent: MutableLiveData<ClassicalMusicContent> = MutableLiveData()

    /**
     * Returns early once any event has been set, so repeated calls don't reload. Loading is set at
     * once, so a second call made before the result arrives does not load again.
     */
    fun fetchClassicalMusicData() {
        if (classicalMusicEventData.value != null) return
        classicalMusicEventData.value = ClassicalMusicEvent.Loading()

        // Database work runs off the main thread, so the result goes out with postValue rather
        // than a direct set.
        viewModelScope.launch(Dispatchers.IO) {
            val classicalMusicDao = app.classicalMusicDao

            // Empty database: seed it and post what was stored
            if (classicalMusicDao.getAllClassicalMusicSize() == 0) {
                ClassicalMusicData.loadAllClassicalMusic(app)
            }
            val classicalMusicList: List<ClassicalMusic> = classicalMusicDao.getAllClassicalMusic()
            classicalMusicEventData.postValue(ClassicalMusicEvent.Result(classicalMusicList, getAllClassicalMusicContentFromCate(classicalMusicList)))
            isLoaded = true
        }
    }

    /**
     * Flattens categories in list order without removing repeats: categories with 3 and 2 tracks
     * give 5 tracks, the first 3 from the first category.
     */
    fun getAllClassicalMusicContentFromCate(list: List<ClassicalMusic>): List<ClassicalMusicContent> {
        val classicalMusicContentList = mutableListOf<ClassicalMusicContent>()
        for (cate in list) {
            classicalMusicContentList.addAll(cate.contents)
        }
        return classicalMusicContentList
    }

    fun selectClassicalMusic(classicalMusicCategory: ClassicalMusic) {
        currentClassicalMusic.value = classicalMusicCategory
    }

    /**
     * Passing null clears the current track.
     */
    fun selectClassicalMusicContent(classicalMusicContent: ClassicalMusicContent?) {
        currentClassicalMusicContent.value = classicalMusicContent
    }

    fun getCurrentClassicalMusicCategory() : ClassicalMusic? {
        return currentClassicalMusic.value
    }

    fun getCurrentClassicalMusicContent() : ClassicalMusicContent? {
        return currentClassicalMusicContent.value
    }

    /**
     * Before the Result arrives, or when it has no tracks, this gives an empty list.
     */
    fun getAllClassicalMusicContentList(): List<ClassicalMusicContent> {
        val eventData = classicalMusicEventData.value
        return if (eventData != null && eventData is ClassicalMusicEvent.Result && eventData.allClassicalMusicContent.isNotEmpty()) {
            eventData.allClassicalMusicContent
        } else {
            emptyList()
        }
    }

    fun getAllClassicalMusicCateList(): List<ClassicalMusic> {
        val eventData = classicalMusicEventData.value
        return if (eventData != null && eventData is ClassicalMusicEvent.Result && eventData.allClassicalMusicContent.isNotEmpty()) {
            eventData.allClassicalMusicCate
        } else {
            emptyList()
        }
    }
}
