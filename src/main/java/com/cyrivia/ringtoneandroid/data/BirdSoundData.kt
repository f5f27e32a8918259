/*
 * Keeps the bird sound table in step with a bundled JSON raw resource. Both public entry points
 * compare Constants.numberOfBirdSound with the stored row count. On a mismatch, the private loader
 * parses the resource with Gson and rewrites the table, and getAllBirdSound then returns the
 * stored rows. Context supplies the birdSoundDao used in every step.
 */
package com.cyrivia.ringtoneandroid.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.extension.birdSoundDao
import com.cyrivia.ringtoneandroid.util.DataUtils
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound

object BirdSoundData {

    fun loadAllBirdSound(context: Context) {
        val birdSoundDao = context.birdSoundDao
        // Only a count mismatch triggers a reload; equal counts skip it even if row contents
        // differ.
        if (Constants.numberOfBirdSound != birdSoundDao.getAllBirdSoundSize()) {
            loadBirdSoundFromResource(context)
        }
    }

    fun getAllBirdSound(context: Context): List<BirdSound> {
        val birdSoundDao = context.birdSoundDao
        if (Constants.numberOfBirdSound != birdSoundDao.getAllBirdSoundSize()) {
            loadBirdSoundFromResource(context)
        }
        return birdSoundDao.getAllBirdSound()
    }

    /**
     * Reads the raw resource bird_sound_json.
     */
    private fun loadBirdSoundFromResource(context: Context) {
        val birdSoundDao = context.birdSoundDao
        // The count is checked again here, so calling this loader when counts already match does
        // nothing.
        if (Constants.numberOfBirdSound != birdSoundDao.getAllBirdSoundSize()) {

            val list = getDataFromJson(context, R.raw.bird_sound_json)

            // Parsing finishes before clearAll, so a parse exception or an empty list leaves
            // existing rows untouched.
            if (list.isNotEmpty()) {

                birdSoundDao.clearAll()

                list.forEach {
                    // Each row is rebuilt from only id, name and duration before insertion.
                    birdSoundDao.insert(
                        BirdSound(
                            it.bird_sound_id,
                            it.sound_name,
                            it.duration
                        )
                    )
                }
            }
        }
    }

    private fun getDataFromJson(
        context: Context, jsonResourceId: Int
    ): List<BirdSound> {
        val json = DataUtils.readJsonFromResource(context, jsonResourceId)
        return convertJsonToAny(json)
    }

    private fun convertJsonToAny(json: String): List<BirdSound> {
        val gson = Gson()
        return gson.fromJson(
            json,
            object : TypeToken<List<BirdSound>>() {}.type
        )
    }

}
