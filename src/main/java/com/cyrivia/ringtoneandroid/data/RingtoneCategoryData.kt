/*
 * Keeps the ringtone category table in step with a bundled JSON raw resource and maps list
 * positions to cycling collection images. loadAllRingtone and getAllRingtone compare
 * Constants.numberOfRingtones with the stored row count. On a mismatch, the private loader parses
 * the resource with Gson, tags each category's contents with the category id, clears the table and
 * inserts every category. getAllRingtone then returns the stored rows, including any just
 * reloaded.
 */
package com.cyrivia.ringtoneandroid.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.extension.ringtoneDao
import com.cyrivia.ringtoneandroid.util.DataUtils
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone

object RingtoneCategoryData {

    /**
     * Used as the modulus for picking an image, so it must equal the list's size.
     */
    private val numberOfImageCollectionItemGradient = 11

    private val listImageCollectionItemGradient = listOf(
        R.drawable.img_collection_ringtone_1,
        R.drawable.img_collection_ringtone_2,
        R.drawable.img_collection_ringtone_3,
        R.drawable.img_collection_ringtone_4,
        R.drawable.img_collection_ringtone_5,
        R.drawable.img_collection_ringtone_6,
        R.drawable.img_collection_ringtone_7,
        R.drawable.img_collection_ringtone_8,
        R.drawable.img_collection_ringtone_9,
        R.drawable.img_collection_ringtone_10,
        R.drawable.img_collection_ringtone_11,
    )

    /**
     * Positions wrap around the 11 images; position 13 gives index 2, img_collection_ringtone_3. A
     * negative position yields a negative remainder, and the lookup throws.
     */
    fun getImageCollectionItemGradient(position: Int): Int {
        return listImageCollectionItemGradient[position % numberOfImageCollectionItemGradient]
    }

    fun loadAllRingtone(context: Context) {
        val ringtoneDao = context.ringtoneDao
        // Equal counts skip the reload even if row contents differ.
        if (Constants.numberOfRingtones != ringtoneDao.getAllRingtoneSize()) {
            loadRingtoneFromResource(context)
        }
    }

    fun getAllRingtone(context: Context): List<Ringtone> {
        val ringtoneDao = context.ringtoneDao
        if (Constants.numberOfRingtones != ringtoneDao.getAllRingtoneSize()) {
            loadRingtoneFromResource(context)
        }
        return ringtoneDao.getAllRingtone()
    }

    /**
     * Reads the raw resource ringtonejson. The counts are logged on every
     * call, even when no reload follows.
     */
    private fun loadRingtoneFromResource(context: Context) {
        val ringtoneDao = context.ringtoneDao
        Log.d(
            "===>55555555555",
            "loadClassicalMusicFromServer:${Constants.numberOfRingtones} //// ${ringtoneDao.getAllRingtoneSize()} "
        )
        // Rechecked here, so a call with matching counts changes nothing.
        if (Constants.numberOfRingtones != ringtoneDao.getAllRingtoneSize()) {

            val list = getDataFromJson(context, R.raw.ringtonejson)

            // Parsing is done before clearAll, so an exception or empty list leaves existing rows
            // in place.
            if (list.isNotEmpty()) {

                ringtoneDao.clearAll()

                list.forEach {
                    // Contents get the parent's ringtone_id; with ringtone_id 3, each content's
                    // ringtoneCateId becomes 3.
                    it.contents.forEach { content ->
                        content.ringtoneCateId = it.ringtone_id
                    }
                    // The stored category carries the tagged contents list along with its
                    // featured, popular and free flags.
                    ringtoneDao.insert(
                        Ringtone(
                            it.ringtone_id,
                            it.cate_name,
                            it.number_of_ringtones,
                            it.isFeatured,
                            it.isMostPopular,
                            it.isCollectionFree,
                            it.contents
                        )
                    )
                }
            }
        }
    }

    private fun getDataFromJson(
        context: Context, jsonResourceId: Int
    ): List<Ringtone> {
        val json = DataUtils.readJsonFromResource(context, jsonResourceId)
        return convertJsonToAny(json)
    }

    /**
     * The TypeToken subclass preserves the List<Ringtone> element type for Gson.
     */
    private fun convertJsonToAny(json: String): List<Ringtone> {
        val gson = Gson()
        return gson.fromJson(
            json,
            object : TypeToken<List<Ringtone>>() {}.type
        )
    }

}
