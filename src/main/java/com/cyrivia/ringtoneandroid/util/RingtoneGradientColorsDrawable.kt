/*
 * Supplies gradient backgrounds for ringtone items by cycling through a fixed table of 31 color
 * pairs. The table is converted to GradientDrawable objects through the map extension on the first
 * lookup only. The built list is then reused for the life of the process.
 */
package com.cyrivia.ringtoneandroid.util

import android.graphics.drawable.GradientDrawable

import com.cyrivia.ringtoneandroid.extension.map
import com.cyrivia.ringtoneandroid.model.GradientData

import java.util.ArrayList

object RingtoneGradientColorsDrawable {

    /**
     * Null until the first getRingtoneGradientDrawableByIndex call fills it.
     */
    private var ringtoneGradientDrawableList: ArrayList<GradientDrawable>? = null

    /**
     * Consecutive entries share one of their two colors, so neighbouring indices get gradients
     * that change a little at a time.
     */
    private val ringtonesGradientArray = listOf<GradientData>(
        GradientData(90, "#f37f7c", "#de1e46"),
        GradientData(90, "#f37f7c", "#d32c30"),
        GradientData(90, "#f27b5d", "#d32c30"),
        GradientData(90, "#f27b5d", "#d6642b"),
        GradientData(90, "#f69153", "#d5642a"),
        GradientData(90, "#f69153", "#f9ad17"),
        GradientData(90, "#ffe194", "#f9ad17"),
        GradientData(90, "#ffe194", "#ffd700"),
        GradientData(90, "#fff49d", "#ffd700"),
        GradientData(90, "#fff49d", "#76b83f"),
        GradientData(90, "#cfe4a3", "#76b83f"),
        GradientData(90, "#cfe4a3", "#009653"),
        GradientData(90, "#60be88", "#009653"),
        GradientData(90, "#60be88", "#00a286"),
        GradientData(90, "#86cfc2", "#00a286"),
        GradientData(90, "#86cfc2", "#007c83"),
        GradientData(90, "#3cb1ca", "#007c83"),
        GradientData(90, "#3cb1ca", "#303393"),
        GradientData(90, "#5855a4", "#303393"),
        GradientData(90, "#5855a4", "#483f99"),
        GradientData(90, "#7972b5", "#483f99"),
        GradientData(90, "#7972b5", "#762a90"),
        GradientData(90, "#b07eb7", "#762a90"),
        GradientData(90, "#b07eb7", "#762a90"),
        GradientData(90, "#b07eb7", "#a6218e"),
        GradientData(90, "#d46aaa", "#a6218e"),
        GradientData(90, "#d46aaa", "#d00f8c"),
        GradientData(90, "#f06daa", "#d00f8c"),
        GradientData(90, "#f06daa", "#d00f58"),
        GradientData(90, "#fb5580", "#d00f58"),
        GradientData(90, "#fb5580", "#e00c3e")

    )

    private fun initListRingtoneGradientDrawable() {
        ringtoneGradientDrawableList = ArrayList<GradientDrawable>()
        for (gradient in ringtonesGradientArray) {
            ringtoneGradientDrawableList?.add(gradient.map())
        }
    }


    fun getRingtoneGradientDrawableByIndex(index: Int): GradientDrawable {
        if(ringtoneGradientDrawableList==null){initListRingtoneGradientDrawable()}
        // The index wraps by the list size: with 31 entries, index 40 gives 40 % 31 = 9, the tenth
        // gradient. The same drawable object is returned for every index with that remainder. A
        // negative index gives a negative remainder and fails the list lookup.
        return ringtoneGradientDrawableList!![index % ringtoneGradientDrawableList!!.size]
    }


}
