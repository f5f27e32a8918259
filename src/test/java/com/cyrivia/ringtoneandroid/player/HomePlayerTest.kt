/*
 * Shared base for Robolectric tests of HomeActivity's classical-music and bird-sound players.
 * setUp prepares the catalogs, registers every piece and bird sound with ShadowMediaPlayer under
 * the URL the app will stream from, creates PlayAudioService by hand and makes it the answer to
 * any bindService for that component, then starts HomeActivity and waits for the classical album
 * list. The helpers find fragments in the main nav host and in the sections' inner nav hosts, lay
 * lists out so their rows exist, click and idle, and poll with a wall-clock limit. openMozart and
 * openBirds walk from the home screen into a section, and playing() reports the service's current
 * title with its play state so tests can wait on both at once.
 */
package com.cyrivia.ringtoneandroid.player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings.System
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.extension.birdSoundDao
import com.cyrivia.ringtoneandroid.extension.classicalMusicDao
import com.cyrivia.ringtoneandroid.screen.bottomsheet.BottomSheetPlayAudioFragment
import com.cyrivia.ringtoneandroid.screen.category.bird_sound.AllBirdSoundFragment
import com.cyrivia.ringtoneandroid.screen.category.bird_sound.BirdSoundFragment
import com.cyrivia.ringtoneandroid.screen.category.classic_music.AllClassicalMusicOfCategoryFragment
import com.cyrivia.ringtoneandroid.screen.category.classic_music.AllClassicalMusicalCategoryFragment
import com.cyrivia.ringtoneandroid.screen.category.classic_music.ClassicalMusicFragment
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.screen.home.HomeFragment
import com.cyrivia.ringtoneandroid.service.PlayAudioService
import com.cyrivia.ringtoneandroid.viewmodel.getBirdSoundUrl
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalAudioUrl
import java.time.Duration
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Shared steps of the player tests: the bundled catalogs, the media PlayAudioService streams, the
 * service the sections bind, and HomeActivity on its home screen.
 */
abstract class HomePlayerTest {
    /**
     * A getter, so every read returns the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp; the same instance the sections bind, so tests can read its player and
     * notifications.
     */
    lateinit var service: PlayAudioService
    lateinit var home: HomeActivity
    /**
     * The controller is kept so a subclass can save state and destroy the activity.
     */
    lateinit var homeController: ActivityController<HomeActivity>

    @Before
    fun setUp() {
        FreshApp.withCatalogs()
        // Every catalog piece is registered before the activity starts, because ShadowMediaPlayer
        // fails to prepare a source it has no media info for.
        for (cate in app.classicalMusicDao.getAllClassicalMusic()) for (piece in cate.contents)
            media(getClassicalAudioUrl(piece.classical_id, cate.classical_id), piece.duration)
        for (bird in app.birdSoundDao.getAllBirdSound()) media(getBirdSoundUrl(bird.bird_sound_id), bird.duration)
        // Robolectric creates no service itself: this one answers the sections' bindService.
        service = Robolectric.setupService(PlayAudioService::class.java)
        // The binder from onBind is returned to every bindService for PlayAudioService, so the
        // sections connect to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayAudioService::class.java), service.onBind(Intent())
        )
        homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = homeController.get()
        // The home screen counts as ready once the classical album list holds its three entries.
        idleUntil { homeFragment()._binding.layoutClassicalMusicAlbum.rvClassicalMusic.adapter?.itemCount == 3 }
    }

    /**
     * Turns catalog seconds into milliseconds with no preparation delay; for example 31 becomes
     * 31_000.
     */
    fun media(url: String, seconds: Int) = ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0)
    )

    /**
     * Polls until check is true, failing with "timed out" after 10 s of wall-clock time.
     */
    fun idleUntil(check: () -> Boolean) {
        val end = java.lang.System.currentTimeMillis() + 10_000
        // runCatching counts a throwing check as false, so conditions that use !! on fragments not
        // yet shown just keep the poll going.
        while (!runCatching(check).getOrDefault(false)) {
            check(java.lang.System.currentTimeMillis() < end) { "timed out" }
            // Each round moves the looper clock 20 ms and sleeps 10 ms of real time so work on
            // other threads can move on too.
            idleFor(20)
            Thread.sleep(10)
        }
    }

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun mainFragments() =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).childFragmentManager.fragments

    /**
     * single() fails the test unless exactly one HomeFragment is in the main nav host.
     */
    fun homeFragment() = mainFragments().filterIsInstance<HomeFragment>().single()

    /**
     * reified lets the fragment type be filtered at runtime; null when that screen is not showing.
     */
    inline fun <reified F : Fragment> shown(): F? = mainFragments().filterIsInstance<F>().lastOrNull()

    /**
     * Looks one level deeper, in the nav host a section fragment holds under navHost.
     */
    inline fun <reified F : Fragment> child(host: Fragment, navHost: Int): F? =
        (host.childFragmentManager.findFragmentById(navHost) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    fun RecyclerView.row(position: Int): View {
        // A tall exact size (1000×8000) so many rows are bound after one layout pass; without it
        // the list has no view holders and the !! below fails.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 8000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        // Runs what the click posted, such as a navigation or a started playback.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * PlayAudioService.mCurrentAudio is read from the class, not the instance; a missing player
     * counts as not playing.
     */
    fun playing() = PlayAudioService.mCurrentAudio?.title to (service.myMediaPlayer?.isPlay() == true)

    /** Home → classical music "view all" → category Mozart: its pieces. */
    fun openMozart(): AllClassicalMusicOfCategoryFragment {
        homeFragment()._binding.layoutClassicalMusicAlbum.btnViewAllClassicalMusic.performClick()
        idleUntil { shown<ClassicalMusicFragment>() != null }
        val classical = shown<ClassicalMusicFragment>()!!
        // Waits for the category list's adapter, which is set once its data arrives; row 0 is then
        // the Mozart category.
        idleUntil { child<AllClassicalMusicalCategoryFragment>(classical, R.id.navHostClassicalCategory)?._binding?.rvClassicalMusicCategory?.adapter != null }
        val categories = child<AllClassicalMusicalCategoryFragment>(classical, R.id.navHostClassicalCategory)!!
        click(categories._binding.rvClassicalMusicCategory.row(0), R.id.layoutContainer)
        idleUntil { child<AllClassicalMusicOfCategoryFragment>(classical, R.id.navHostClassicalCategory)?._binding?.rvClassicalMusic?.adapter != null }
        // The type argument comes from the return type, so this returns the category's list of
        // pieces.
        return child(classical, R.id.navHostClassicalCategory)!!
    }

    /**
     * requireView throws if the full-screen player is not shown or has no view.
     */
    fun player(): View = shown<BottomSheetPlayAudioFragment>()!!.requireView()

    /** Home → bird sounds: the section's list of all sounds. */
    fun openBirds(): AllBirdSoundFragment {
        homeFragment()._binding.layoutGoBirdSound.layoutBirdSounds.performClick()
        // The !! inside the poll throws until the bird section is shown, which runCatching treats
        // as not ready yet.
        idleUntil { child<AllBirdSoundFragment>(shown<BirdSoundFragment>()!!, R.id.navHostBirdSounds)!!._binding.rvAllBirdSounds.adapter != null }
        return child(shown<BirdSoundFragment>()!!, R.id.navHostBirdSounds)!!
    }

    /**
     * Opens the bird section from home and taps the given row's container.
     */
    fun playBird(position: Int) = click(openBirds()._binding.rvAllBirdSounds.row(position), R.id.layoutContainer)
}
