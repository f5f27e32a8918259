/*
 * Shows the current classical piece in the shared bottom sheet and toggles its favourite flag.
 * onViewCreated caches each piece from the activity-scoped view model. The image is built from the
 * composer and category id, the audio URL from the piece and category ids, and the UI is filled
 * through setUI. Favourites are saved per category: the owning category's entry is updated and the
 * whole category is written through the DAO.
 */
package com.cyrivia.ringtoneandroid.screen.bottomsheet

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import com.cyrivia.ringtoneandroid.base.BaseBottomSheetSectionRingtoneFragment
import com.cyrivia.ringtoneandroid.extension.classicalMusicDao
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicViewModel
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalAudioUrl
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalContentImage

class ClassicalMusicBottomSheetSectionRingtoneFragment :
    BaseBottomSheetSectionRingtoneFragment() {
    private val mClassicalMusicViewModel: ClassicalMusicViewModel by activityViewModels()

    private var mCurrentClassicalMusic: ClassicalMusicContent? = null

    override fun btnFavoriteClickEvent(): Boolean {
        mCurrentClassicalMusic?.let { sound ->
            sound.apply {
                isFavourite = !isFavourite

                // If no category's classical_id matches, the flag stays flipped in memory but is
                // neither saved nor selected again.
                val soundCate = mClassicalMusicViewModel.getAllClassicalMusicCateList().firstOrNull { it.classical_id == sound.classicalMusicCateId }
                soundCate?.let { category ->
                    val index = category.contents.indexOf(element = sound)
                    // indexOf compares by equals. A piece missing from contents gives -1, so
                    // saving is skipped while the in-memory toggle remains.
                    if (index != -1) {
                        category.contents[index].isFavourite = sound.isFavourite

                        mContext.classicalMusicDao.update(classicalMusic = category)
                        mClassicalMusicViewModel.selectClassicalMusicContent(sound)
                    }
                }
            }
            return sound.isFavourite
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mClassicalMusicViewModel.currentClassicalMusicContent.observe(viewLifecycleOwner) { sound ->
            mCurrentClassicalMusic = sound

            val image: String = getClassicalContentImage(sound.composer, sound.classicalMusicCateId)
            urlRingtone = getClassicalAudioUrl(sound.classical_id, sound.classicalMusicCateId)

            setUI(sound.name, sound.composer, image, sound.isFavourite)
        }
    }
}
