/*
 * Plays a playlist of classical pieces or bird sounds in a bound service, with a foreground media
 * notification and a media session. Most control runs over the EventBus: the UI, the notification
 * receiver and the session callbacks post PlayAudioEvents, and onEvents sends each one to play,
 * pause, skip, seek, playlist or stop handling. The service also posts events of its own,
 * including Prepare, duration updates, 200 ms position ticks and Next when a track completes. The
 * playlist and current track live in the companion object, where code outside the service can read
 * them. onEvents always ends by writing to mediaSession, so the session must exist (from onBind or
 * createMediaSession) before events arrive.
 */
package com.cyrivia.ringtoneandroid.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.bumptech.glide.Glide
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.model.Audio
import com.cyrivia.ringtoneandroid.model.AudioType
import com.cyrivia.ringtoneandroid.receiver.NotificationReceiver
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.util.MyMediaPlayerRingtone
import com.cyrivia.ringtoneandroid.util.Settings
import com.cyrivia.ringtoneandroid.util.Settings.RepeatType
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import com.cyrivia.ringtoneandroid.viewmodel.getBirdSoundImage
import com.cyrivia.ringtoneandroid.viewmodel.getBirdSoundUrl
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalAudioUrl
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalContentImage

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Also acts as an audio-focus listener; onAudioFocusChange pauses playback on focus-loss values.
 */
class PlayAudioService : Service(), AudioManager.OnAudioFocusChangeListener {

    /**
     * Handed to every binder client; currentService gives clients direct access to this instance.
     */
    private var myBinder = MyBinder()
    lateinit var audioManager: AudioManager
    /**
     * Cached playlist size, used as the wrap point for skipping and as the upper bound for
     * shuffle.
     */
    private var mNumberOfSong: Int = 0
    private var indexOfSong: Int = 0
    /**
     * Created in onCreate; most methods dereference it with !! and so assume onCreate has run.
     */
    var myMediaPlayer: MyMediaPlayerRingtone? = null

    private var categoryId: Int = 0

    /**
     * Bound to the main looper, so progress ticks and anything they post run on the main thread.
     */
    private val seekbarAudioHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set when the same playlist is sent again or the full-screen player opens; the next tick
     * re-posts the duration and clears it.
     */
    private var isLoadCurrentSoundAgain = false

    lateinit var mediaSession: MediaSessionCompat
    private var notificationReceiver: NotificationReceiver? = null

    private var playIcon = R.drawable.ic_mp_play
    private var pauseIcon = R.drawable.ic_mp_pause

    companion object {
        var mListAudio: List<Any> = ArrayList()
        var mCurrentAudio: Audio? = null
        /**
         * The raw list element for the current track, either a ClassicalMusicContent or a
         * BirdSound; it is set only once the track is prepared.
         */
        var mCurrentAudioOfTypeSet: Any? = null

        const val CHANNEL_ID = "channel_01"

        const val PREVIOUS = "previous"
        const val PLAY = "play"
        const val NEXT = "next"
        const val EXIT = "exit"
    }

    /**
     * Decides which element type setCurrentSong casts playlist items to.
     */
    private var currentAudioType: AudioType = AudioType.CLASSICAL

    /**
     * Each bind builds a fresh MediaSessionCompat, replacing any session made earlier.
     */
    override fun onBind(intent: Intent?): IBinder {
        initMediaSession()
        return myBinder
    }

    inner class MyBinder : Binder() {
        fun currentService(): PlayAudioService {
            return this@PlayAudioService
        }
    }

    /**
     * Stops whatever is playing and opens the new URL; a null URL becomes an empty string. The
     * four lambdas are, in order, the prepared, started, completed and error callbacks.
     */
    private fun createSong(url: String?) {
        Log.d("7777777777", "createSong:" + url + " ")
        myMediaPlayer!!.stopPlay()
        myMediaPlayer!!.playMusic(url ?: "", {
            // OnPrepared
            showNotification(false)
            // Reads indexOfSong at prepare time, so the element matches whichever index was
            // current when preparation finished.
            mCurrentAudioOfTypeSet = mListAudio[indexOfSong]

            MyEvent.postPlayAudioEvent(
                PlayAudioEvents.Prepare(
                    currentAudioType, mCurrentAudioOfTypeSet!!, mCurrentAudio!!
                )
            )
        }, {
            // OnStarted
            handleSeekbarAudio()
            showNotification(true)
            // Runs after start so that the duration written into the session metadata comes from a
            // loaded track.
            createMediaSession()
            MyEvent.postPlayAudioEvent(
                PlayAudioEvents.SetDurationOfSong(true, mCurrentAudio!!.duration)
            )
            mediaSession.setPlaybackState(getPlayBackState())
            myMediaPlayer!!.isStopped = false
        }, {
            // OnCompleted
            removeHandlerSeekbarAudio()
            // Completion goes through onEvents to nextSong with isComplete true, so the repeat and
            // end-of-list rules apply.
            val isShuffle = Settings.isShuffle
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Next(isShuffle, true))
        }, {
            // OnError: the track cannot be opened, so playback stops and the players close.
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Stop)
        })
    }

    /**
     * Returns early until a media session exists, because MediaStyle needs its token. isPlay picks
     * the middle button: the pause icon while playing, the play icon otherwise.
     */
    fun showNotification(isPlay: Boolean) {
        if (!::mediaSession.isInitialized) {
            return
        }

        val resPlayPauseBtn = if (isPlay) pauseIcon else playIcon

        val intent = Intent(baseContext, HomeActivity::class.java)

        // Android 12 and later require a mutability flag on PendingIntents; older versions get
        // FLAG_UPDATE_CURRENT.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) FLAG_IMMUTABLE else FLAG_UPDATE_CURRENT

        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flag)

        // All four broadcasts share request code 0 but have different actions, so Android keeps
        // them as four separate PendingIntents.
        val prev = Intent(
            baseContext, NotificationReceiver::class.java
        ).setAction(PREVIOUS)
        val prevPendingIntent = PendingIntent.getBroadcast(
            baseContext, 0, prev, flag
        )

        val play: Intent =
            Intent(baseContext, NotificationReceiver::class.java).setAction(PLAY)
        val playPendingIntent: PendingIntent =
            PendingIntent.getBroadcast(baseContext, 0, play, flag)

        val next: Intent =
            Intent(baseContext, NotificationReceiver::class.java).setAction(NEXT)
        val nextPendingIntent: PendingIntent =
            PendingIntent.getBroadcast(baseContext, 0, next, flag)

        val exit: Intent =
            Intent(baseContext, NotificationReceiver::class.java).setAction(EXIT)
        val exitPendingIntent: PendingIntent =
            PendingIntent.getBroadcast(baseContext, 0, exit, flag)

        // This catch only covers launching the coroutine; a failed image load is handled inside,
        // by the placeholder fallback.
        try {
            CoroutineScope(Dispatchers.Default).launch {
                withContext(Dispatchers.IO) {
                    val bitmap = try {
                        // submit().get() blocks until the bitmap is ready, which is why this runs
                        // on the IO dispatcher. The image is scaled to 100 px, and any failure
                        // falls back to the placeholder decoded from resources.
                        Glide.with(applicationContext).asBitmap()
                            .load(mCurrentAudio!!.urlImage).override(100)
                            .error(R.drawable.img_placeholder)
                            .submit().get()
                    } catch (e: Exception) {
                        BitmapFactory.decodeResource(
                            resources, R.drawable.img_placeholder
                        )
                    }
                    // The compact-view indices 0 to 3 refer to the four addAction calls in order:
                    // previous, play/pause, next and exit.
                    val notification: Notification =
                        NotificationCompat.Builder(
                            baseContext, CHANNEL_ID
                        ).setContentIntent(pendingIntent)
                            .setContentTitle(mCurrentAudio?.title)
                            .setContentText(mCurrentAudio?.content)
                            .setSmallIcon(R.drawable.ic_app)
                            .setLargeIcon(bitmap)
                            .setStyle(
                                MediaStyle().setMediaSession(mediaSession.sessionToken)
                                    .setShowActionsInCompactView(0, 1, 2, 3)
                            ).setProgress(100, 100, true)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setOnlyAlertOnce(true)
                            .addAction(R.drawable.ic_mp_prev_bts, "Previous", prevPendingIntent)
                            .addAction(resPlayPauseBtn, "Play", playPendingIntent)
                            .addAction(R.drawable.ic_mp_next_bts, "Next", nextPendingIntent)
                            .addAction(R.drawable.ic_close, "Exit", exitPendingIntent)
                            .build()
                    // Posted as the service's foreground notification; exitApplication removes it.
                    startForeground(1, notification)

                }
            }
        } catch (e: Exception) {
            Toast.makeText(this, "error!", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    private fun initMediaSession() {
        mediaSession = MediaSessionCompat(baseContext, "My Music")
    }

    /**
     * Does anything only on API 29 and later. It writes the duration metadata, routes session
     * callbacks into EventBus events and activates the session.
     */
    private fun createMediaSession() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!::mediaSession.isInitialized) {
                initMediaSession()
            }
            mediaSession.setMediaButtonReceiver(null)
            mediaSession.setMetadata(MediaMetadataCompat.Builder().putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION, myMediaPlayer!!.getDuration().toLong()
            ).build())
            // onPlay and onPause both go to handlePlayPause, which chooses pause or play from the
            // player's real state rather than from which callback fired.
            mediaSession.setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    super.onPlay()
                    handlePlayPause()
                }

                override fun onPause() {
                    super.onPause()
                    handlePlayPause()
                }

                override fun onSkipToNext() {
                    super.onSkipToNext()
                    // Posted as not-shuffle and not-complete, so under repeat-one a skip moves
                    // forward instead of replaying.
                    MyEvent.postPlayAudioEvent(PlayAudioEvents.Next(false, false))
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()
                    MyEvent.postPlayAudioEvent(PlayAudioEvents.Previous)
                }

                override fun onSeekTo(pos: Long) {
                    super.onSeekTo(pos)
                    // Marked as coming from the user, so onEvents moves the player to the new
                    // position.
                    MyEvent.postPlayAudioEvent(PlayAudioEvents.SeekTo(pos.toInt(), true))
                    mediaSession.setPlaybackState(getPlayBackState())
                }
            })
            mediaSession.setActive(true)
        }
    }

    /**
     * Reports playing at speed 1 or paused at speed 0, together with the player's current
     * position. The player is read with !!, so it must exist.
     */
    fun getPlayBackState(): PlaybackStateCompat {
        val playSpeed = if (myMediaPlayer != null && myMediaPlayer!!.isPlay()) 1F else 0F
        return PlaybackStateCompat.Builder().setState(
            if (myMediaPlayer != null && myMediaPlayer!!.isPlay()) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
            myMediaPlayer!!.getCurrentPosition().toLong(),
            playSpeed
        ).setActions(
            PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        ).build()
    }

    /**
     * Re-announces the current duration and play state for a screen that attaches to a track
     * already loaded; it is called from the progress tick.
     */
    private fun setCurrentSoundAgain() {
        MyEvent.postPlayAudioEvent(
            PlayAudioEvents.SetDurationOfSong(
                myMediaPlayer!!.isPlay(), mCurrentAudio!!.duration
            )
        )
        isLoadCurrentSoundAgain = false
    }

    /**
     * If the same list, size and start index arrive again (say the user taps the track already
     * playing), playback is not restarted; the duration is only flagged to be re-sent.
     */
    private fun setPlayList(
        lsAudio: List<Any>,
        posStart: Int,
        audioType: AudioType
    ) {
        // List == compares element by element, so a new list with equal elements also counts as
        // the same playlist.
        if (mListAudio == lsAudio && mNumberOfSong == lsAudio.size && posStart == indexOfSong) {
            Log.d("======>66666666666666", "setPlayList:" + lsAudio.size + " ///" + mListAudio.size)
            isLoadCurrentSoundAgain = true
            return
        }
        this.currentAudioType = audioType
        mListAudio = lsAudio
        mNumberOfSong = lsAudio.size
        indexOfSong = posStart
        setCurrentSong()
    }

    /**
     * Builds an Audio from the element at indexOfSong, casting it to the type given by
     * currentAudioType, then starts it. Durations are multiplied by 1000, so 30 becomes 30000.
     * Bird sounds get an empty content string.
     */
    private fun setCurrentSong() {
        lateinit var audio: Audio
        if (currentAudioType == AudioType.CLASSICAL) {
            val classicalMusic = mListAudio[indexOfSong] as ClassicalMusicContent
            val audioUrl = getClassicalAudioUrl(
                classicalMusic.classical_id,
                classicalMusic.classicalMusicCateId
            )
            val imageUrl = getClassicalContentImage(
                classicalMusic.composer,
                classicalMusic.classicalMusicCateId
            )
            audio = Audio(
                classicalMusic.name,
                classicalMusic.composer,
                imageUrl,
                audioUrl,
                classicalMusic.duration * 1000,
                currentAudioType,
                classicalMusic.isFavourite
            )
        } else {
            val birdSound = mListAudio[indexOfSong] as BirdSound
            val audioUrl = getBirdSoundUrl(birdSound.bird_sound_id)
            val imageUrl =
                getBirdSoundImage(birdSound.sound_name)

            audio = Audio(
                birdSound.sound_name,
                "",
                imageUrl,
                audioUrl,
                birdSound.duration * 1000,
                currentAudioType,
                birdSound.isFavourite
            )
        }
        mCurrentAudio = audio
        createSong(mCurrentAudio!!.urlAudio)
    }

    /**
     * Each tick posts the position with fromUser false, so onEvents does not seek the player. It
     * then schedules itself again, and the loop runs until removeHandlerSeekbarAudio cancels it.
     */
    private val runnable = Runnable {
        if (isLoadCurrentSoundAgain) {
            setCurrentSoundAgain()
        }

        MyEvent.postPlayAudioEvent(
            PlayAudioEvents.SeekTo(
                myMediaPlayer!!.getCurrentPosition(), false
            )
        )
        handleSeekbarAudio()
    }

    private fun handleSeekbarAudio() {
        // A tick still pending from an earlier song is dropped, so one loop runs at a time.
        seekbarAudioHandler.removeCallbacks(runnable)
        seekbarAudioHandler.postDelayed(runnable, 200)
    }

    private fun removeHandlerSeekbarAudio() {
        seekbarAudioHandler.removeCallbacks(runnable)
    }

    fun handlePlayPause() {
        if (myMediaPlayer!!.isPlay()) {
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Pause)
        } else {
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Play)
        }
        mediaSession.setPlaybackState(getPlayBackState())
    }

    /**
     * Resumes the player, shows the pause button, refreshes the session state and restarts the
     * progress ticks.
     */
    private fun playMusic() {
        if (myMediaPlayer != null) {
            myMediaPlayer!!.resumePlay()
        }
        showNotification(true)

        mediaSession.setPlaybackState(getPlayBackState())

        handleSeekbarAudio()
    }

    /**
     * The opposite of playMusic: pauses, shows the play button and stops the progress ticks.
     */
    private fun pauseMusic() {
        myMediaPlayer!!.pausePlay()
        showNotification(false)

        mediaSession.setPlaybackState(getPlayBackState())

        removeHandlerSeekbarAudio()
    }

    /**
     * Steps back by one and wraps at the start: with 5 songs, index 0 becomes 5 and then
     * decrements to 4.
     */
    private fun prevSong() {
        var pos = indexOfSong
        pos = if (pos == 0) mNumberOfSong else pos
        indexOfSong = --pos
        setCurrentSong()
    }

    /**
     * Picks the next index from the repeat mode, which is compared by ordinal. isComplete tells a
     * natural end apart from a manual skip.
     */
    private fun nextSong(isShuffle: Boolean, isComplete: Boolean) {
        var pos = 0
        var isPause = false

        when (Settings.repeatType) {
            // Repeat-one replays the same index when a track completes. On a manual skip it moves
            // forward, and from the last song pos keeps its initial 0, so with 5 songs index 4
            // goes to 0.
            RepeatType.REPEAT_TYPE_ONE.ordinal -> {
                if (isComplete) pos = indexOfSong
                else {
                    if (indexOfSong != mNumberOfSong - 1) pos = indexOfSong + 1
                }
            }

            // Repeat-all picks a random index in [0, mNumberOfSong) when shuffling; otherwise it
            // advances and wraps, so with 5 songs index 4 goes to 0.
            RepeatType.REPEAT_TYPE_ALL.ordinal -> {
                if (isShuffle) {
                    pos = Random.nextInt(0, mNumberOfSong)
                } else {
                    pos = if (indexOfSong != mNumberOfSong - 1) indexOfSong + 1 else 0
                }
            }

            else -> {
                if (isShuffle) {
                    pos = Random.nextInt(0, mNumberOfSong)
                } else {
                    if (indexOfSong == mNumberOfSong - 1) {
                        // Last song: stop after it finishes, wrap around when skipped manually
                        isPause = isComplete
                        pos = if (isComplete) indexOfSong else 0
                    } else {
                        pos = indexOfSong + 1
                    }
                }
            }
        }

        indexOfSong = pos
        // When the list ends under no-repeat, the index stays on the last song and only a Pause
        // event is sent.
        if (isPause) {
            MyEvent.postPlayAudioEvent(PlayAudioEvents.Pause)
            // send event pause
        } else {
            setCurrentSong()
        }
    }

    /**
     * Stops the player and removes the foreground notification. The service itself keeps running.
     */
    private fun exitApplication() {
        if (myMediaPlayer != null) {
            myMediaPlayer!!.stopPlay()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
    }

    /**
     * AudioManager's focus-loss constants (loss, transient loss, can-duck) are negative and its
     * gains positive, so any loss pauses playback.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange <= 0) {
            pauseMusic()
        }
    }

    /**
     * The service both posts and receives these events, so events it sends itself, such as Next on
     * completion or Play from ShowPlayerFullScreen, come back through here.
     */
    @Subscribe
    fun onEvents(event: PlayAudioEvents) {
        if (event is PlayAudioEvents.Play) {
            playMusic()
        } else if (event is PlayAudioEvents.HandlePlayPause) {
            handlePlayPause()
        } else if (event is PlayAudioEvents.Prepare) {
            // nothing to do in the service
        } else if (event is PlayAudioEvents.SetDurationOfSong) {
            // nothing to do in the service
        } else if (event is PlayAudioEvents.Pause) {
            pauseMusic()
        } else if (event is PlayAudioEvents.Next) {
            nextSong(event.isShuffle, event.isCompleteMusic)
        } else if (event is PlayAudioEvents.Previous) {
            prevSong()
        } else if (event is PlayAudioEvents.SeekTo) {
            // Progress ticks are posted with fromUser false and are ignored here; only user seeks
            // move the player.
            if (event.fromUser) myMediaPlayer!!.setCurrentPosition(event.pos)
        } else if (event is PlayAudioEvents.SetPlayList) {
            setPlayList(event.listAudio, event.posStart, event.audioType)
        } else if (event is PlayAudioEvents.Stop) {
            removeHandlerSeekbarAudio()
            exitApplication()
        } else if (event is PlayAudioEvents.ShowPlayerFullScreen) {
            // Makes the next progress tick re-post the duration for the full-screen view, and
            // resumes playback if it is paused.
            isLoadCurrentSoundAgain = true
            if (!myMediaPlayer!!.isPlay()) {
                MyEvent.postPlayAudioEvent(PlayAudioEvents.Play)
            }
        }

        // Runs for every event, including the 200 ms progress ticks, so the session position stays
        // current.
        mediaSession.setPlaybackState(getPlayBackState())
    }

    /**
     * Registers for events once, creates the player, creates the notification channel and
     * registers the receiver for the notification actions.
     */
    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        myMediaPlayer = MyMediaPlayerRingtone(baseContext)

        // The media notification's channel (API 26+); the notification is built on CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(NEXT)
        intentFilter.addAction(PLAY)
        intentFilter.addAction(PREVIOUS)
        intentFilter.addAction(EXIT)

        notificationReceiver = NotificationReceiver()

        // Android 13 and later require an export flag for runtime receivers; these actions are
        // only broadcast from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                notificationReceiver,
                intentFilter,
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(notificationReceiver, intentFilter)
        }
    }

    /**
     * Cancels the ticks, stops the player, releases the session if one exists and unregisters from
     * the EventBus and the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeHandlerSeekbarAudio()
        myMediaPlayer?.stopPlay()
        if (::mediaSession.isInitialized) mediaSession.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver)
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The intent itself
     * is ignored.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

}
