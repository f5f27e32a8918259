/*
 * Single callback reporting a click on a list item by its position.
 */
package com.cyrivia.ringtoneandroid.callback

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
