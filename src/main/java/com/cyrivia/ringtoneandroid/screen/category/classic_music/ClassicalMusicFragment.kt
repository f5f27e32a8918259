/*
 * Hosts a nested navigation graph for the classical music category screens and takes part in the
 * audio playback service's life cycle. When the fragment is given arguments, it goes straight to
 * the category detail screen and records that the list of all classical music was skipped. That
 * flag is passed to the back-press setup. The fragment is its own ServiceConnection: once the
 * service binds, it gets an AudioManager and requests music audio focus. While the fragment is
 * registered, Prepare events record the content being played in the view model. onDestroy clears
 * that selection.
 */
package com.cyrivia.ringtoneandroid.screen.category.classic_music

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
import com.cyrivia.ringtoneandroid.databinding.FragmentClassicalMusicBinding
import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.extension.safelyNavigate
import com.cyrivia.ringtoneandroid.service.PlayAudioService
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ClassicalMusicFragment :
    BaseClassicalMusicFragment<FragmentClassicalMusicBinding>(FragmentClassicalMusicBinding::inflate),
    ServiceConnection {

    private var playAudioService: PlayAudioService? = null
    private lateinit var navController: NavController

    var isSkippedAllClassicalMusic: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.navHostClassicalCategory) as NavHostFragment
        navController = navHostFragment.navController

        // Any non-null arguments bundle triggers the jump. If CATEGORY_ID is missing, null is
        // forwarded as the id.
        arguments?.let {
            val id = it.getString("CATEGORY_ID")
            val bundle = Bundle().apply {
                putString("CATEGORY_ID", id)
            }
            navController.safelyNavigate(R.id.go_to_classical_music_category_detail, bundle)

            isSkippedAllClassicalMusic = true
        }

        startPlayMusicService(this)
        // This runs after the arguments check, so the back-press handling receives the flag's
        // final value.
        navController.setUpOnBackPress(isSkippedAllClassicalMusic)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The binder must be a PlayAudioService.MyBinder, because the cast throws
        // ClassCastException otherwise.
        playAudioService = (service as PlayAudioService.MyBinder).currentService()

        playAudioService?.let {
            //audio manager
            it.audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            //audio focus
            it.audioManager.requestAudioFocus(
                it,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN,
            )
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {}

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyEvent.postPlayAudioEvent(PlayAudioEvents.Stop)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        mClassicalMusicViewModel.selectClassicalMusicContent(null)
    }

    @Subscribe
    fun onEvents(event: PlayAudioEvents) {
        if (event is PlayAudioEvents.Prepare) {
            // The payload must be a ClassicalMusicContent. Prepare events carrying other audio
            // types would fail this cast.
            val classicalMusicContent = event.audioFromType as ClassicalMusicContent
            mClassicalMusicViewModel.selectClassicalMusicContent(classicalMusicContent)
        }
    }
}
