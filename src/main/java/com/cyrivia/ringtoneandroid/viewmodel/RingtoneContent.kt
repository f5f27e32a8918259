/*
 * Room row for one ringtone, keyed by name plus category id, so a name may repeat across
 * categories but not within one.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "ringtone_content", primaryKeys = ["name_content", "ringtoneCateId"])
data class RingtoneContent(
    @ColumnInfo("ringtone_id_content")
    val ringtone_id: String,
    @ColumnInfo("name_content")
    val name: String,
    @ColumnInfo("duration_content")
    val duration: String,
    var ringtoneCateId: String = "",
    var isFavourite: Boolean = false,
)  {
}
