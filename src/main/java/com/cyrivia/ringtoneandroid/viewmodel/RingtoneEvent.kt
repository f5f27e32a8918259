/*
 * Sealed event carrying all ringtone categories and their flattened contents; both lists default
 * to empty.
 */
package com.cyrivia.ringtoneandroid.viewmodel

sealed class RingtoneEvent(
    val allRingtoneCate: List<Ringtone> = emptyList(),
    val allRingtoneContent: List<RingtoneContent> = emptyList()
) {
    class Result(
        ringtoneList: List<Ringtone>,
        allRingtoneContent: List<RingtoneContent>
    ) : RingtoneEvent(ringtoneList, allRingtoneContent)
}
