/*
 * Base for classical-music screens, built on BaseFragment with a generic view binding. Its
 * navigation to search, favorites and category detail runs inside a block handed to showAdsInter.
 * Its handlers turn LiveData from the shared classical-music view model into caller callbacks. The
 * observers use viewLifecycleOwner, so these handlers can only be called once the fragment's view
 * exists. The isClickMenuDetail flag links the item menu to the content observer.
 */
package com.cyrivia.ringtoneandroid.screen.category.classic_music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.base.BaseFragment
import com.cyrivia.ringtoneandroid.extension.safelyNavigate
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicEvent

open class BaseClassicalMusicFragment<VB : ViewBinding>(
    bindingFactory: (LayoutInflater) -> VB
) : BaseFragment<VB>(bindingFactory) {
    /**
     * Set by openMenuSectionRingtone and cleared by the content observer, so one menu-driven
     * selection skips onChange.
     */
    var isClickMenuDetail = false

    fun showPopupMenuToolbarRingtone(view: View) {
        // The popup's callback opens the favorites screen.
        showPopupMenuToolbar(view) { goToFavoritesClassicalMusic() }
    }

    fun gotoSearchClassicalMusic() {
        showAdsInter {
            findNavController().safelyNavigate(
                R.id.go_to_search_classical_music
            )
        }
    }

    private fun goToFavoritesClassicalMusic() {
        showAdsInter {
            findNavController().safelyNavigate(
                R.id.go_to_classical_music_favorites
            )
        }
    }

    fun openMenuSectionRingtone(
        classicalMusicContent: ClassicalMusicContent,
        isSetFavorite: Boolean = false,
    ) {
        // Raised before the selection is made, so the content observer already sees it when that
        // selection is delivered.
        isClickMenuDetail = true
        mClassicalMusicViewModel.selectClassicalMusicContent(classicalMusicContent)
        mContext.showClassicalMusicSectionRingtone(isSetFavorite)
    }

    fun goToClassicalMusicDetail(classicalMusicCategory: ClassicalMusic) {
        showAdsInter {
            // The category is stored in the view model before navigating, and its classical_id
            // also goes to the destination under "CATEGORY_ID".
            mClassicalMusicViewModel.selectClassicalMusic(classicalMusicCategory)
            findNavController().safelyNavigate(
                resId = R.id.go_to_classical_music_category_detail, args = Bundle().apply {
                    putString("CATEGORY_ID", classicalMusicCategory.classical_id)
                }
            )
        }
    }

    fun fetchAndHandleDataClassicalMusic(onFetchSuccess: (event: ClassicalMusicEvent) -> Unit) {
        mClassicalMusicViewModel.classicalMusicEventData.observe(
            viewLifecycleOwner
        ) { classicalMusicEvent ->
            when (classicalMusicEvent) {
                is ClassicalMusicEvent.Result -> {
                    onFetchSuccess(classicalMusicEvent)
                }

                else -> {
                    showDialogLoading()
                }
            }
        }
    }

    fun handleOnClassicalMusicContentSelect(onChange: (ClassicalMusicContent) -> Unit) {
        mClassicalMusicViewModel.currentClassicalMusicContent.observe(
            viewLifecycleOwner
        ) { classicalMusicContent ->
            // A selection made from the item menu is consumed once without notifying onChange
            if (isClickMenuDetail) {
                isClickMenuDetail = false
                return@observe
            }

            // A null selection is ignored, so onChange always receives content.
            if (classicalMusicContent != null) onChange.invoke(classicalMusicContent)
        }
    }

    fun handleOnClassicalMusicCateSelect(onChange: (ClassicalMusic) -> Unit) {
        mClassicalMusicViewModel.currentClassicalMusic.observe(
            viewLifecycleOwner
        ) { classicalMusic -> onChange.invoke(classicalMusic) }
    }
}
