/*
 * Loads live wallpaper categories from the Room DAO once, seeding the database first if it is
 * empty, and publishes them with their flattened contents as one Result event.
 * fetchLiveWallpaperData does the loading on the IO dispatcher and posts to
 * liveWallpaperEventData. The two list getters read that value back synchronously and return empty
 * lists until it has arrived. The current category and content selections are kept in their own
 * LiveData and are set with setValue.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrivia.ringtoneandroid.data.LiveWallpaperData
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveWallpaperViewModel(val app: Application) : AndroidViewModel(app) {

    private val liveWallpaperEventData: MutableLiveData<LiveWallpaperEvent> = MutableLiveData()
    /**
     * Hands out the mutable LiveData itself, so callers can observe it and also set it; any
     * non-null value set from outside makes later fetch calls return early.
     */
    fun getLiveWallpaperEventData(): MutableLiveData<LiveWallpaperEvent> = liveWallpaperEventData

    val currentLiveWallpaper: MutableLiveData<LiveWallpaper> = MutableLiveData()
    val currentLiveWallpaperContent: MutableLiveData<LiveWallpaperContent> = MutableLiveData()


    fun fetchLiveWallpaperData(){
        // Once a fetch has started or a result has been posted, later calls do nothing, so the
        // database is read at most once.
        if (liveWallpaperEventData.value != null || isFetchStarted) return
        isFetchStarted = true
        // The DAO calls block, so the whole load runs on Dispatchers.IO inside viewModelScope,
        // which cancels it when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val liveWallpaperDao = app.liveWallpaperDao
            // Seeding happens only when the row count is zero, so rows already stored are never
            // reloaded.
            if (liveWallpaperDao.getAllLiveWallpaperSize() == 0) { // If database is empty, load new data to database
                LiveWallpaperData.loadAllLiveWallpaper(app)
            }
            // Get and return the stored data
            val data : List<LiveWallpaper> = liveWallpaperDao.getAllLiveWallpaper()
            // postValue is needed off the main thread; the value is applied on the main thread
            // later, so getters called just after may still see null.
            liveWallpaperEventData.postValue(
                LiveWallpaperEvent.Result(data,
                    getAllLiveWallpaperContent(data)))
            // This is set right after posting, so it can be true before observers have received
            // the value.
            isLoaded = true
        }
    }


    fun selectLiveWallpaper(liveWallpaperCategory: LiveWallpaper){
        // setValue must be called on the main thread.
        currentLiveWallpaper.value = liveWallpaperCategory
    }

    fun selectLiveWallpaperContent(liveWallpaperContent: LiveWallpaperContent){
        currentLiveWallpaperContent.value = liveWallpaperContent
    }

    fun getCurrentLiveWallpaperCategory(): LiveWallpaper? = currentLiveWallpaper.value

    fun getCurrentLiveWallpaperContent(): LiveWallpaperContent? = currentLiveWallpaperContent.value

    fun getAllLiveWallpaperContentList() : List<LiveWallpaperContent> {
        // Returns an empty list while no Result has been posted.
        return if (liveWallpaperEventData.value !is LiveWallpaperEvent.Result ||
            (liveWallpaperEventData.value as LiveWallpaperEvent.Result).allLiveWallpaperContent.isEmpty()) emptyList()
        else (liveWallpaperEventData.value as LiveWallpaperEvent.Result).allLiveWallpaperContent
    }

    fun getAllLiveWallpaperCateList() : List<LiveWallpaper> {
        return if (liveWallpaperEventData.value !is LiveWallpaperEvent.Result ||
            (liveWallpaperEventData.value as LiveWallpaperEvent.Result).allLiveWallpaperContent.isEmpty()) emptyList()
        else (liveWallpaperEventData.value as LiveWallpaperEvent.Result).allLiveWallpaperCate
    }

    var isLoaded = false // Set once fetchLiveWallpaperData() has posted its result
    /**
     * Covers the window between launch and postValue, when the event value is still null and would
     * not stop a second fetch.
     */
    private var isFetchStarted = false

    /**
     * Keeps category order, e.g. categories holding 3 and 2 contents give a 5-item list with the
     * first category's items first.
     */
    private fun getAllLiveWallpaperContent(data: List<LiveWallpaper>): List<LiveWallpaperContent> {
        val contentList = ArrayList<LiveWallpaperContent>()
        data.forEach {
            contentList.addAll(it.contents)
        }
        return contentList
    }

}
