/*
 * Loads wallpaper categories from the repository once when the model is built and exposes them,
 * along with the user's current selection and favourites, as LiveData for the UI. fetchWallpapers
 * publishes a loading event, then a success or error event from a background RxJava call that is
 * observed on the main thread. On success it also derives the favourite list. Favourite ids are
 * kept in the app's shared preferences. updateFavoriteWallpaperContent rewrites those ids and
 * rebuilds the favourites from the last loaded categories. Every setter assigns LiveData.value, so
 * calls must come from the main thread.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrivia.ringtoneandroid.data.repository.WallpaperRepository
import com.cyrivia.ringtoneandroid.extension.mySharePre
import com.cyrivia.ringtoneandroid.model.DataEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class WallpaperViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = WallpaperRepository(application)
    private val compositeDisposable = CompositeDisposable()
    /**
     * Carries a loading, success or error event; its data is the category list that favourites are
     * later rebuilt from.
     */
    private val _wallpaperCategories = MutableLiveData<DataEvent<List<LiveWallpaper>>>()
    val wallpaperCategories: LiveData<DataEvent<List<LiveWallpaper>>> = _wallpaperCategories
    private val _selectedCategory = MutableLiveData<LiveWallpaper>()
    val selectedCategory: LiveData<LiveWallpaper> = _selectedCategory
    private val _selectedWallpaperPosition = MutableLiveData<Int>()
    val selectedWallpaperPosition: LiveData<Int> = _selectedWallpaperPosition
    private val _selectedWallpaperContents = MutableLiveData<List<LiveWallpaperContent>>()
    val selectedWallpaperContents: LiveData<List<LiveWallpaperContent>> = _selectedWallpaperContents
    private val _favoriteWallpapers = MutableLiveData<List<LiveWallpaperContent>>()
    val favoriteWallpapers: LiveData<List<LiveWallpaperContent>> = _favoriteWallpapers

    /**
     * The loading event is set before the request starts, so observers never see an empty value
     * while data is pending.
     */
    init {
        fetchWallpapers()
    }

    fun selectWallpaperContents(contents: List<LiveWallpaperContent>) {
        _selectedWallpaperContents.value = contents
    }

    fun selectWallpaperPosition(position: Int) {
        _selectedWallpaperPosition.value = position
    }

    /**
     * A null category is ignored. Contents are set before the category, so an observer of
     * selectedCategory already finds the matching contents.
     */
    fun selectCategory(category: LiveWallpaper?) {
        category?.let {
            selectWallpaperContents(it.contents)
            _selectedCategory.value = it
        }
    }

    /**
     * On error the exception message becomes the event text; a null message turns into the string
     * "null".
     */
    private fun fetchWallpapers() {
        _wallpaperCategories.value = DataEvent.loading(null)
        compositeDisposable.add(
            repository.getWallpapers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        _wallpaperCategories.value = DataEvent.success(result)
                        // Favourites are derived only after a successful load, so an error leaves
                        // the favourite list unset.
                        _favoriteWallpapers.value = getFavoriteWallpaperContent(result)
                    },
                    { error ->
                        _wallpaperCategories.value = DataEvent.error(error.message.toString(), null)
                    }
                )
        )
    }

    private fun getFavoriteWallpaperContent(wallpaperCateList: List<LiveWallpaper>): List<LiveWallpaperContent> {
        // Preferences are read again on every call, so the result always reflects the stored ids
        // at that moment.
        val listFavouriteWallPaper = getApplication<Application>().mySharePre.getListFavouriteWallPaper()
        val favoriteWallpaperContent = ArrayList<LiveWallpaperContent>()
        for (wallpaper in wallpaperCateList) {
            for (content in wallpaper.contents) {
                if (listFavouriteWallPaper.contains(content.wallpaper_id)) {
                    favoriteWallpaperContent.add(content)
                    // stops scanning this category once as many items as favourite ids were collected
                    if (favoriteWallpaperContent.size == listFavouriteWallPaper.size) {
                        break
                    }
                }
            }
        }
        // Sorts by position in the stored id list, then reverses, so the id added last comes
        // first: ids [a, b, c] give c, b, a.
        return favoriteWallpaperContent.sortedBy { content -> listFavouriteWallPaper.indexOf(content.wallpaper_id) }.reversed()
    }

    fun updateFavoriteWallpaperContent(
        wallpaper: LiveWallpaperContent, isFavorite: Boolean
    ) {
        val wallpaperId = wallpaper.wallpaper_id
        val listFavouriteWallPaper = getApplication<Application>().mySharePre.getListFavouriteWallPaper()
        // Adding skips an id that is already stored, so the same toggle repeated twice does not
        // duplicate it; removing drops the first match only.
        if (isFavorite) {
            if (!listFavouriteWallPaper.contains(wallpaperId)) {
                listFavouriteWallPaper.add(wallpaperId)
            }
        } else {
            listFavouriteWallPaper.remove(wallpaperId)
        }
        // The ids are saved before rebuilding because getFavoriteWallpaperContent rereads them
        // from preferences.
        getApplication<Application>().mySharePre.setListFavouriteWallPaper(listFavouriteWallPaper)
        // If categories have not loaded yet or failed, data is null and the favourite list becomes
        // empty.
        _favoriteWallpapers.value =
            getFavoriteWallpaperContent(wallpaperCategories.value?.data ?: emptyList())
    }
}
