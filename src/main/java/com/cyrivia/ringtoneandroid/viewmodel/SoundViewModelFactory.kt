/*
 * Creates SoundViewModel through a map in the companion object, so every call for that class
 * returns one shared instance stored under the key "SoundViewModel". The instance is built from
 * MyApplication.myApplication the first time it is requested. Any other class causes an
 * IllegalArgumentException.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyrivia.ringtoneandroid.ads.MyApplication

import java.util.HashMap

class SoundViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SoundViewModel::class.java)) {
            return if (hashMapViewModel.containsKey("SoundViewModel")) {
                // This is an unchecked cast, which holds only because the entry under this key is
                // always a SoundViewModel.
                getViewModel("SoundViewModel") as T
            } else {
                addViewModel(
                    "SoundViewModel", SoundViewModel(
                        MyApplication.myApplication!!
                    )
                )
                getViewModel("SoundViewModel") as T
            }
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }

    companion object {
        /**
         * The map lives in the companion object, so all factory instances and all their owners
         * share it.
         */
        val hashMapViewModel = HashMap<String, ViewModel>()

        fun addViewModel(key: String, viewModel: ViewModel) {
            hashMapViewModel[key] = viewModel
        }

        fun getViewModel(key: String): ViewModel? {
            return hashMapViewModel[key]
        }
    }
}
