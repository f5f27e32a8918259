/*
 * Load state sent to the classical music screen: Loading carries empty lists, while Result carries
 * the categories and all their tracks flattened into one list.
 */
package com.cyrivia.ringtoneandroid.viewmodel

sealed class ClassicalMusicEvent(
    val allClassicalMusicCate: List<ClassicalMusic> = emptyList(),
    val allClassicalMusicContent: List<ClassicalMusicContent> = emptyList()
) {
    class Loading: ClassicalMusicEvent()
    class Result(classicalMusicList: List<ClassicalMusic>, allClassicalMusicContent: List<ClassicalMusicContent>) :
        ClassicalMusicEvent(classicalMusicList, allClassicalMusicContent)
}
