/*
 * Hosts the bird sound section. On view creation it takes the controller of the child
 * NavHostFragment, hands itself as the connection to the music service and lets back presses walk
 * the section's graph. Once the bind completes, the connection callback gives the service an
 * AudioManager and asks for music focus, with the service as the focus listener.
 */
package com.cyrivia.ringtoneandroid.screen.category.bird_sound

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.FragmentBirdSoundBinding
import com.cyrivia.ringtoneandroid.service.PlayAudioService

/**
 * Host of the bird sound section: its own nav graph (all sounds, search, favourites) runs in
 * navHostBirdSounds. Its sounds play through PlayAudioService, started and bound here as the
 * classical music section does.
 */
class BirdSoundFragment :
    BaseBirdSoundFragment<FragmentBirdSoundBinding>(FragmentBirdSoundBinding::inflate),
    ServiceConnection {
    private lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav host belongs to this fragment's child fragment manager, so its controller moves
        // only within the section's graph.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.navHostBirdSounds) as NavHostFragment
        navController = navHostFragment.navController

        // Passes this fragment, which is the ServiceConnection whose callbacks follow below.
        startPlayMusicService(this)
        // At the start of the section's graph, back leaves the section through the main graph.
        navController.setUpOnBackPress(false)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // As in ClassicalMusicFragment: the service is the focus-change listener.
        (service as PlayAudioService.MyBinder).currentService().let {
            it.audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // STREAM_MUSIC with AUDIOFOCUS_GAIN asks for lasting focus, so other players are told
            // they have lost it; later focus changes reach the service, not this fragment.
            it.audioManager.requestAudioFocus(it, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    /**
     * Nothing is undone on disconnect; the focus request stays as it was.
     */
    override fun onServiceDisconnected(name: ComponentName?) {}
}
