/*
 * Keeps the classical music category table in step with a bundled JSON raw resource.
 * loadAllClassicalMusic and getAllClassicalMusic compare Constants.numberOfClassicalMusic with the
 * stored row count. On a mismatch, the private loader parses the resource with Gson, tags each
 * category's contents with the category id, clears the table and inserts every category.
 * getAllClassicalMusic then reads the rows back, so callers get freshly loaded data on the same
 * call.
 */
package com.cyrivia.ringtoneandroid.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.extension.classicalMusicDao
import com.cyrivia.ringtoneandroid.util.DataUtils
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic

object ClassicalMusicData {

    fun loadAllClassicalMusic(context: Context) {
        val classicalMusicDao = context.classicalMusicDao
        // Equal counts skip the reload even if stored rows differ from the resource.
        if (Constants.numberOfClassicalMusic != classicalMusicDao.getAllClassicalMusicSize()) {
            loadClassicalMusicFromResource(context)
        }
    }

    fun getAllClassicalMusic(context: Context): List<ClassicalMusic> {
        val classicalMusicDao = context.classicalMusicDao
        if (Constants.numberOfClassicalMusic != classicalMusicDao.getAllClassicalMusicSize()) {
            loadClassicalMusicFromResource(context)
        }
        return classicalMusicDao.getAllClassicalMusic()
    }

    /**
     * Reads the raw resource classical_music_json.
     */
    private fun loadClassicalMusicFromResource(context: Context) {
        val classicalMusicDao = context.classicalMusicDao
        // The check is repeated so this loader is a no-op when counts match; the counts are logged
        // only when a reload follows.
        if (Constants.numberOfClassicalMusic != classicalMusicDao.getAllClassicalMusicSize()) {
            Log.d(
                "===>55555555555",
                "loadClassicalMusicFromServer:${Constants.numberOfClassicalMusic} //// ${classicalMusicDao.getAllClassicalMusicSize()} "
            )
            val list = getDataFromJson(context, R.raw.classical_music_json)

            // The resource is parsed before clearAll, so an exception or an empty list keeps the
            // old rows.
            if (list.isNotEmpty()) {

                classicalMusicDao.clearAll()

                list.forEach {
                    // Contents get the parent id so they can be traced to their category once
                    // stored; with classical_id 4, every content's classicalMusicCateId becomes 4.
                    it.contents.forEach { content ->
                        content.classicalMusicCateId = it.classical_id
                    }
                    // The inserted category carries the same contents list that was just tagged.
                    classicalMusicDao.insert(
                        ClassicalMusic(
                            it.classical_id,
                            it.cate_name,
                            it.number_of_music,
                            it.is_multiple_artis,
                            it.is_most_popular,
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
    ): List<ClassicalMusic> {
        val json = DataUtils.readJsonFromResource(context, jsonResourceId)
        return convertJsonToAny(json)
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
     * ClassicalMusic objects rather than untyped maps.
     */
    private fun convertJsonToAny(json: String): List<ClassicalMusic> {
        val gson = Gson()
        return gson.fromJson(
            json,
            object : TypeToken<List<ClassicalMusic>>() {}.type
        )
    }

}
