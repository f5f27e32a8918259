/*
 * Builds one list of sound categories from three sources: ringtone data, classical music data, and
 * a bird-sound category paired with a raw resource URI. Each source is a deferred Single, so
 * nothing loads until the result is subscribed.
 */
package com.cyrivia.ringtoneandroid.data.repository

import android.content.Context
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.data.BirdSoundData
import com.cyrivia.ringtoneandroid.data.ClassicalMusicData
import com.cyrivia.ringtoneandroid.data.RingtoneCategoryData
import com.cyrivia.ringtoneandroid.model.SoundCategory
import com.cyrivia.ringtoneandroid.viewmodel.BirdSounds
import io.reactivex.Single

class SoundRepository(val context: Context) {

    fun getSounds(): Single<List<SoundCategory>> {

        val ringtone = Single.fromCallable {
            RingtoneCategoryData.getAllRingtone(context)
        }
        val classicalMusic = Single.fromCallable {
            ClassicalMusicData.getAllClassicalMusic(context)
        }
        val birdSounds = Single.fromCallable {
            val path = "android.resource://${context.packageName}/${R.raw.chimshamho}"
            BirdSounds(BirdSoundData.getAllBirdSound(context), path)
        }
        // Zip waits for all three and keeps this order: ringtones, then classical music, then the
        // bird-sound category.
        return Single.zip(ringtone, classicalMusic, birdSounds) {
                ringtoneList, classicalMusicList, birdSoundCategory -> ringtoneList + classicalMusicList + birdSoundCategory
        }
    }
}
