/*
 * Presents a bird sound list as a SoundCategory that reports its localized name, its sound count
 * as text, its image link and its unlock state. The collection starts locked unless told
 * otherwise, setCollectionFree unlocks it, and isSoundCollectionFree always returns false.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.MyApplication
import com.cyrivia.ringtoneandroid.model.SoundCategory

data class BirdSounds(
    val birdSounds: List<BirdSound>,
    val cateImage: String,
    var isBirdSoundCollectionUnlocked: Boolean = false
) : SoundCategory() {
    override fun getCategoryName(): String {
        // Throws if MyApplication.myApplication is still null.
        return MyApplication.myApplication!!.getString(R.string.txt_bird_sounds)
    }

    override fun getNumberOfSounds(): String {
        return birdSounds.size.toString()
    }

    override fun getLinkImageCate(): String {
        return cateImage
    }

    override fun isSoundCollectionUnlocked(): Boolean {
        return isBirdSoundCollectionUnlocked;
    }

    override fun setCollectionFree() {
        isBirdSoundCollectionUnlocked = true
    }

    override fun isSoundCollectionFree(): Boolean = false
}
