package com.cyrivia.ringtoneandroid.viewmodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyrivia.ringtoneandroid.extension.getRingtoneDao
import com.cyrivia.ringtoneandroid.model.CateName
import com.cyrivia.ringtoneandroid.model.SoundCategory
import java.io.Serializable

/**
 * Room needs type converters for cate_name and contents, since neither is a column type it stores
 * directly.
 */
@Entity(tableName = "ringtone")
data class Ringtone(
    @PrimaryKey(autoGenerate = false)
    val ringtone_id: String,
    val cate_name: CateName,
    val number_of_ringtones: String,
    val isFeatured: Boolean = false,
    val isMostPopular: Boolean = false,
    val isCollectionFree: Boolean = false,
    val contents: List<RingtoneContent>,
    var isUnlocked: Boolean = false // This field is used to check whether the collection has been unlocked or not. Need to save in local
) : SoundCategory(), Serializable {
    /**
     * Always shows the English name, whatever the device language.
     */
    override fun getCategoryName(): String {
        return cate_name.en
    }

    override fun getNumberOfSounds(): String {
        return number_of_ringtones
    }

    override fun getLinkImageCate(): String {
        return getRingtoneCateImage(ringtone_id)
    }

    override fun isSoundCollectionFree(): Boolean {
        return isCollectionFree
    }

    override fun isSoundCollectionUnlocked(): Boolean {
        return isUnlocked
    }

    /**
     * Updates both this instance and the stored row, if there is one, so the unlock survives a
     * reload; the row is re-read so its other stored fields are kept.
     */
    override fun setCollectionFree() {
        isUnlocked = true
        getRingtoneDao().findRingtoneCateById(ringtone_id)?.let {
            it.isUnlocked = true
            getRingtoneDao().update(it)
        }
    }
}
