package com.cyrivia.ringtoneandroid.diff_callback

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists item by item with equals, so a data class item counts as the same item only
 * while all its constructor properties match.
 */
class ItemDiffCallBack<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
