/*
 * Creates WallpaperViewModel at most once and stores it in a companion map, so every create call
 * returns the same instance for any owner.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyrivia.ringtoneandroid.ads.MyApplication

class WallpaperViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts any class that WallpaperViewModel can be assigned to, so a request for plain
        // ViewModel also passes.
        if (!modelClass.isAssignableFrom(WallpaperViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        if (hashMapViewModel.containsKey("WallpaperViewModel")) {
            return getViewModel("WallpaperViewModel") as T
        }

        // Requires MyApplication.myApplication to be set beforehand; otherwise the non-null
        // assertion throws.
        addViewModel("WallpaperViewModel", WallpaperViewModel(MyApplication.myApplication!!))
        return getViewModel("WallpaperViewModel") as T
    }

    companion object {
        val hashMapViewModel = HashMap<String, ViewModel>()
        fun addViewModel(key: String, viewModel: ViewModel) {
            hashMapViewModel[key] = viewModel
        }

        fun getViewModel(key: String): ViewModel? {
            return hashMapViewModel[key]
        }
    }
}
