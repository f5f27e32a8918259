/*
 * Room entity for one classical music category, fitted to the app's SoundCategory interface: the
 * overrides map its stored columns to the generic name, count, image and free/unlocked queries.
 * Its image link is built from the id, name and multi-artist flag by a top-level helper. Unlocking
 * writes back through the classical music DAO.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.cyrivia.ringtoneandroid.extension.getClassicalMusicDao
import com.cyrivia.ringtoneandroid.model.SoundCategory

import java.io.Serializable

@Keep
@Entity(indices = [Index(value = ["classical_id"], unique = true)])
data class ClassicalMusic(

    @PrimaryKey
    val classical_id : String,

    val cate_name : String,
    val number_of_music: String,
    val is_multiple_artis : Boolean = false,
    val is_most_popular: Boolean = false,
    val isCollectionFree: Boolean = false,

    var contents: List<ClassicalMusicContent>,
    var isUnlocked: Boolean = false
) : SoundCategory(), Serializable {
    override fun getCategoryName(): String {
        return cate_name
    }

    override fun getNumberOfSounds(): String {
        return number_of_music
    }

    override fun getLinkImageCate(): String {
        return getClassicalCateImage(classical_id, cate_name, is_multiple_artis)
    }

    override fun isSoundCollectionFree(): Boolean {
        return isCollectionFree
    }

    override fun isSoundCollectionUnlocked(): Boolean {
        return isUnlocked
    }

    /**
     * Unlocks this instance, then re-reads the stored row by id, if there is one, and saves it as
     * unlocked, so the flag survives later loads from the database.
     */
    override fun setCollectionFree() {
        isUnlocked = true
        val updateClassicalMusicCate: ClassicalMusic = getClassicalMusicDao().findClassicalMusicCateById(classical_id) ?: return
        updateClassicalMusicCate.isUnlocked = true
        getClassicalMusicDao().update(updateClassicalMusicCate)
    }
}
