/*
 * Loads sound categories from SoundRepository on an RxJava IO thread and publishes them on the
 * main thread as DataEvent loading, success or error states. Favourites are derived by matching
 * the ids stored in mySharePre against every item in every category. getSoundsForCategory picks a
 * category's item list by its concrete type, and both selection and favourite matching rely on it.
 * Changing a favourite writes the id list back to preferences and then rebuilds favourites from
 * the categories already loaded. Every subscription is added to compositeDisposable.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyrivia.ringtoneandroid.data.repository.SoundRepository
import com.cyrivia.ringtoneandroid.extension.mySharePre
import com.cyrivia.ringtoneandroid.model.DataEvent
import com.cyrivia.ringtoneandroid.model.SoundCategory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SoundViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = SoundRepository(application)
    private val compositeDisposable = CompositeDisposable()

    private val _soundCategories = MutableLiveData<DataEvent<List<SoundCategory>>>()
    val soundCategories: LiveData<DataEvent<List<SoundCategory>>> get() = _soundCategories

    private val _selectedCategory = MutableLiveData<SoundCategory>()
    val selectedCategory: LiveData<SoundCategory> get() = _selectedCategory

    private val _selectedSoundPosition = MutableLiveData<Int>()
    val selectedSoundPosition: LiveData<Int> get() = _selectedSoundPosition

    private val _favoriteSounds = MutableLiveData<List<Any>>()
    val favoriteSounds: LiveData<List<Any>> get() = _favoriteSounds

    // Dữ liệu âm thanh của category được chọn
    private val _selectedSounds = MutableLiveData<List<Any>>()
    val selectedSounds: LiveData<List<Any>> get() = _selectedSounds

    /**
     * The fetch starts at construction, so soundCategories shows loading before any screen asks
     * for it.
     */
    init {
        fetchSounds()
    }

    fun selectSounds(sounds: List<Any>) {
        _selectedSounds.value = sounds
    }

    fun selectSoundPosition(position: Int) {
        _selectedSoundPosition.value = position
    }

    /**
     * Sounds are set before the category, and setting value notifies observers at once, so an
     * observer of selectedCategory already finds the matching sounds in selectedSounds.
     */
    fun selectCategory(category: SoundCategory?) {
        selectSounds(getSoundsForCategory(category))
        _selectedCategory.value = category
    }

    fun updateSoundCategory(oldCategory: SoundCategory, newCategory: SoundCategory) {
        val currentCategories = _soundCategories.value?.data?.toMutableList() ?: mutableListOf()
        // indexOf compares with equals; when oldCategory is not in the list, nothing is published
        // and the selection is left as it is.
        val index = currentCategories.indexOf(oldCategory)
        if (index != -1) {
            currentCategories[index] = newCategory
            _soundCategories.value = DataEvent.success(currentCategories)
            // The sounds are refreshed only when the replaced category is the selected one.
            if (_selectedCategory.value == oldCategory)
                selectCategory(newCategory)
        }
    }


    fun fetchSounds() {
        // Published before subscribing, with null data; each call adds another subscription to
        // compositeDisposable.
        _soundCategories.value = DataEvent.loading(null)
        val disposable = repository.getSounds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _soundCategories.value = DataEvent.success(it)
                _favoriteSounds.value = getFavoriteSounds(it)
            }, {
                // On failure the data is null and favouriteSounds keeps its previous value.
                _soundCategories.value = DataEvent.error(it.message.toString(), null)
            })
        compositeDisposable.add(disposable)

    }

    /**
     * A null category, or any type not listed here, gives an empty list.
     */
    fun getSoundsForCategory(category: SoundCategory?): List<Any> {
        return when (category) {
            is Ringtone -> category.contents
            is ClassicalMusic -> category.contents
            is BirdSounds -> category.birdSounds
            else -> emptyList()
        }
    }

    private fun getFavoriteSounds(soundList: List<SoundCategory>): List<Any> {
        val currentFavoriteSounds =
            getApplication<Application>().mySharePre.getListFavouriteRingtone()
        val favoriteContents = mutableListOf<Any>()

        fun getId(content: Any): String {
            return when (content) {
                is RingtoneContent -> content.ringtone_id
                is ClassicalMusicContent -> content.classical_id
                is BirdSound -> content.bird_sound_id
                else -> ""
            }
        }

        soundList.forEach { category ->
            for (content in getSoundsForCategory(category)) {
                val contentId = getId(content)
                if (currentFavoriteSounds.contains(contentId)) {
                    favoriteContents.add(content)
                    // Stops scanning the current category once as many items have been collected
                    // as there are stored ids; later categories are still scanned.
                    if (favoriteContents.size == currentFavoriteSounds.size)
                        break
                }
            }
        }

        // Most recently added favourites come first
        return favoriteContents.sortedBy { currentFavoriteSounds.indexOf(getId(it)) }.reversed()
    }

    /**
     * Items of any other type return here, so preferences and favourites are left unchanged.
     */
    fun updateFavoriteSound(sound: Any, isFavorite: Boolean) {
        val soundId = when (sound) {
            is RingtoneContent -> sound.ringtone_id
            is ClassicalMusicContent -> sound.classical_id
            is BirdSound -> sound.bird_sound_id
            else -> return
        }

        val currentFavoriteSounds =
            getApplication<Application>().mySharePre.getListFavouriteRingtone()

        // Ids are appended only when absent, so the stored list has no duplicates and the newest
        // id is at the end, which getFavoriteSounds relies on for its order.
        if (isFavorite) {
            if (!currentFavoriteSounds.contains(soundId)) {
                currentFavoriteSounds.add(soundId)
            }
        } else currentFavoriteSounds.remove(soundId)

        getApplication<Application>().mySharePre.setListFavouriteRingtone(
            currentFavoriteSounds)
        // If the categories have not loaded yet, favourites are rebuilt from an empty list and
        // become empty.
        val categories = this._soundCategories.value?.data ?: emptyList()
        _favoriteSounds.value = getFavoriteSounds(categories)
    }


}
