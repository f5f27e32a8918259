/*
 * Robolectric tests that drive HomeActivity into the ringtone section and through its categories,
 * a category's list, the swipeable preview pages, favourites and search. setUp prepares the
 * catalogs, waits for the dashboard's ringtone list to fill and taps "view all", keeping the
 * RingtoneFragment that opens. openPreview then walks the section's inner nav host from the
 * featured "Love" category to its second ringtone, and each test acts on the preview pages reached
 * through page(), which forces a layout so a pager page can be read like a list row. The setting
 * tests control Settings.System.canWrite through the write-settings app-op and answer the
 * activity's result requests themselves, then poll Settings.System and the latest dialog for the
 * outcome.
 */
package com.cyrivia.ringtoneandroid.home

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.extension.ringtoneDao
import com.cyrivia.ringtoneandroid.screen.category.ringtone.AllRingtoneCategoryFragment
import com.cyrivia.ringtoneandroid.screen.category.ringtone.PreviewRingtoneFragment
import com.cyrivia.ringtoneandroid.screen.category.ringtone.RingtoneDetailFragment
import com.cyrivia.ringtoneandroid.screen.category.ringtone.RingtoneFavoritesFragment
import com.cyrivia.ringtoneandroid.screen.category.ringtone.RingtoneFragment
import com.cyrivia.ringtoneandroid.screen.category.ringtone.SearchRingtoneFragment
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.screen.home.HomeFragment
import com.cyrivia.ringtoneandroid.sounds.PlaySoundTest
import com.cyrivia.ringtoneandroid.sounds.ScannerShadow
import com.cyrivia.ringtoneandroid.util.DownloadRingtone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The ringtone section of HomeActivity: categories, a category's ringtones, the preview pages, search, favourites. */
@RunWith(RobolectricTestRunner::class)
class HomeRingtoneSectionTest {
    /**
     * A getter, so each read returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The activity itself is kept; the tests need it for startActivityForResult records and
     * results, and for its nav controller.
     */
    private lateinit var home: HomeActivity
    private lateinit var section: RingtoneFragment

    @Before
    fun setUp() {
        FreshApp.withCatalogs()
        // setup() takes the activity through create, start, resume and visible.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dashboard = current(home.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!) as HomeFragment
        // Waits for the dashboard's ringtone list to hold its three entries before using "view
        // all".
        idleUntil { dashboard._binding.layoutRingtoneCategory.rvRingtones.adapter?.itemCount == 3 }
        dashboard._binding.layoutRingtoneCategory.btnViewAllRingtones.performClick()
        // Runs the posted navigation so the lookup below finds the section rather than the
        // dashboard.
        idle()
        section = current(home.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!) as RingtoneFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(condition: () -> Boolean) = FreshApp.idleUntil(condition)

    /**
     * After a navigation the shown destination is the most recently added child of the nav host,
     * hence last().
     */
    private fun current(host: Fragment) = (host as NavHostFragment).childFragmentManager.fragments.last()

    /**
     * Two nav hosts deep: nav_host_main holds the section, and navHostRingtoneCategory holds the
     * screen in view.
     */
    private fun screen() = current(section.childFragmentManager.findFragmentById(R.id.navHostRingtoneCategory)!!)

    private fun row(list: RecyclerView, position: Int): View {
        // The whole window is measured and laid out first, each at exactly 1080×1920 (1 shl 30 is
        // MeasureSpec.EXACTLY), and then the list gets its own pass so lists deep in the hierarchy
        // have view holders too.
        home.window.decorView.apply { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
        list.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); list.layout(0, 0, 1080, 1920)
        // Null until laid out, so the !! fails the test if the position is not bound after the
        // passes above.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, its first child, so a page is read as a
     * row of that list.
     */
    private fun page(pager: ViewPager2, position: Int) = row(pager.getChildAt(0) as RecyclerView, position)

    /**
     * The stream address of a ringtone; for example url("1", "102") gives BASE_URL +
     * "/app/RingtoneForAndroid/ringtones/1/102.ogg", used to register media with ShadowMediaPlayer
     * and to compare with the adapter's playing URL.
     */
    private fun url(cate: String, id: String) = "${Constants.BASE_URL}/app/RingtoneForAndroid/ringtones/$cate/$id.ogg"

    /** Categories -> "Love" -> "Forever Yours": the preview opens at that ringtone. */
    private fun openPreview(): PreviewRingtoneFragment {
        val all = screen() as AllRingtoneCategoryFragment
        // Waits for two featured categories, then checks the plain category list holds one; row 0
        // of the featured list is expected to be "Love".
        idleUntil { all._binding.rvFeatureRingtone.adapter?.itemCount == 2 }
        assertEquals(1, all._binding.rvRingtoneCategory.adapter!!.itemCount)
        row(all._binding.rvFeatureRingtone, 0).findViewById<View>(R.id.layoutContainer).performClick()
        idle()
        val detail = screen() as RingtoneDetailFragment
        assertEquals("Love", detail._binding.toolbar.tvTitleToolbar.text.toString())
        // The second ringtone in Love; per the doc comment it is "Forever Yours".
        row(detail._binding.rvRingtoneCategoryDetail, 1).findViewById<View>(R.id.layoutContainer).performClick()
        idle()
        return screen() as PreviewRingtoneFragment
    }

    /** What the system's write-settings screen changes: the app-op Settings.System.canWrite reads. */
    private fun canWrite(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)

    /**
     * If there is no dialog the text is null and toString() gives "null", so this never throws and
     * the polls that call it simply keep waiting.
     */
    private fun successTitle() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtTitle)?.text.toString()

    @Test
    fun previewPlaysAndTheHeartIsStored() {
        val preview = openPreview()
        val pager = preview._binding.vpRingtonePreviewPlay
        assertEquals(1, pager.currentItem)
        // Registers 31_000 ms of audio with no preparation delay for this URL, so
        // ShadowMediaPlayer can prepare it instead of failing on an unknown source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url("1", "102")), ShadowMediaPlayer.MediaInfo(31_000, 0))
        page(pager, 1).findViewById<View>(R.id.ivControlPlay).performClick()
        idle()
        assertEquals(url("1", "102"), preview.playPreviewViewPagerAdapter.mCurrentUrlPlaying)
        // The play control's tag reports its state; "playing" means the adapter started this
        // page's URL.
        assertEquals("playing", page(pager, 1).findViewById<View>(R.id.ivControlPlay).tag)

        preview._binding.toolbar.ivFavourite.performClick()
        // Read right after the click with no idle, so the heart is stored synchronously; category
        // "1", content 1 is the ringtone opened.
        assertTrue(app.ringtoneDao.findRingtoneCateById("1")!!.contents[1].isFavourite)

        // The toolbar menu's favourites list shows it.
        preview._binding.toolbar.btnMenu.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Robolectric shows no popup menu, so the favourites item is passed straight to the menu's
        // listener.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_favorites))
        idle()
        val favourites = screen() as RingtoneFavoritesFragment
        assertEquals(1, favourites._binding.rvRingtoneFavorite.adapter!!.itemCount)
    }

    @Test
    @Config(shadows = [ScannerShadow::class])
    fun setAsRingtoneAfterGrantingWriteSettings() {
        // Media and contacts permissions are granted up front, so only the write-settings check is
        // left to ask for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Registers a test contacts provider under the real authority, so the contact update lands
        // in rows the last assertion can read.
        val contacts = Robolectric.setupContentProvider(PlaySoundTest.Contacts::class.java, ContactsContract.AUTHORITY)
        // ERRORED makes canWrite false, so the first set action must send the user to the
        // write-settings screen.
        canWrite(AppOpsManager.MODE_ERRORED)
        val pager = openPreview()._binding.vpRingtonePreviewPlay

        // The system's write-settings screen opens; it comes back RESULT_CANCELED even when access was given.
        page(pager, 1).findViewById<View>(R.id.btnSetRingtone).performClick()
        // Takes the recorded startActivityForResult call, including the request the result must be
        // matched to.
        val asked = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.action)
        // Access is granted before the result arrives, so the app must check canWrite again rather
        // than trust the result code.
        canWrite(AppOpsManager.MODE_ALLOWED)
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        // The ringtone is written after a download, so the setting is polled until it appears.
        idleUntil { Settings.System.getString(app.contentResolver, Settings.System.RINGTONE) != null }
        val file = File(DownloadRingtone.getRingtoneFilePath("Forever Yours"))
        // The default ringtone is set to the file URI of the downloaded ringtone, which must hold
        // data.
        assertEquals(Uri.fromFile(file).toString(), Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
        assertTrue(file.length() > 0)
        assertEquals("Forever Yours ${app.getString(R.string.txt_set_as_ringtone)} ${app.getString(R.string.txt_successfully)}", successTitle())

        // canWrite is now allowed, so this goes straight through without another request.
        page(pager, 1).findViewById<View>(R.id.btnSetNotification).performClick()
        idleUntil { Settings.System.getString(app.contentResolver, Settings.System.NOTIFICATION_SOUND) != null }
        // The alarm goes through a new MediaStore row (the activity's resolver numbers its first insert 1).
        val mediaRow = Uri.parse("${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}/1")
        val copied = ByteArrayOutputStream()
        // Every byte the app writes into that MediaStore row goes into copied, so its size can be
        // compared with the ringtone file's.
        shadowOf(app.contentResolver).registerOutputStream(mediaRow, copied)
        page(pager, 1).findViewById<View>(R.id.btnSetAlarm).performClick()
        idleUntil { Settings.System.getString(app.contentResolver, Settings.System.ALARM_ALERT) != null }
        // The alarm points at the MediaStore row, not at the file URI the ringtone used.
        assertEquals(mediaRow.toString(), Settings.System.getString(app.contentResolver, Settings.System.ALARM_ALERT))
        assertEquals(file.length(), copied.size().toLong())
        assertTrue(successTitle().contains(app.getString(R.string.txt_set_as_alarm)))

        // Contact ringtone: the contact picker opens, and the chosen contact, once updated, ends in the success sheet.
        page(pager, 1).findViewById<View>(R.id.btnSetContactRingtone).performClick()
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The pick result hands back this contact; its row in the test provider is where the
        // custom ringtone is expected.
        val contact = Uri.parse("content://com.android.contacts/contacts/7")
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))
        idleUntil { successTitle().contains(app.getString(R.string.txt_set_as_contact_ringtone)) }
        // The contact's CUSTOM_RINGTONE is the URI the shadowed scanner reports, so the file goes
        // through the scanner before the contact is updated.
        assertEquals(ScannerShadow.URI.toString(), contacts.rows.getValue(contact).getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))
    }

    @Test
    fun categoriesListTheClassicalAlbumsBeforeTheirViewModelHasThem() {
        // Goes back up to the dashboard so the section can be opened again under different
        // conditions.
        home.mainNavController.navigateUp()
        idle()
        val dashboard = current(home.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!) as HomeFragment
        // Clearing the dashboard view model's event data before "view all" means the section opens
        // with no classical albums cached; the wait below then shows it loads them on its own.
        dashboard.mClassicalMusicViewModel.classicalMusicEventData.value = null
        dashboard._binding.layoutRingtoneCategory.btnViewAllRingtones.performClick()
        idle()
        section = current(home.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!) as RingtoneFragment
        val all = screen() as AllRingtoneCategoryFragment
        idleUntil { all._binding.layoutClassicalMusicAlbum.rvClassicalMusic.adapter?.itemCount == 3 }
    }

    @Test
    fun writeSettingsRefusedSetsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // canWrite stays false for the whole test, so the cancelled result below finds access
        // still refused.
        canWrite(AppOpsManager.MODE_ERRORED)
        val pager = openPreview()._binding.vpRingtonePreviewPlay
        page(pager, 1).findViewById<View>(R.id.btnSetNotification).performClick()
        val asked = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        // Advances the looper clock two seconds so any delayed work would have run; after that
        // nothing is set and no success sheet exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.NOTIFICATION_SOUND))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun saveKeepsTheFileAndSearchFindsByName() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val preview = openPreview()
        val pager = preview._binding.vpRingtonePreviewPlay
        // The next button moves the pager from page 1 to page 2.
        page(pager, 1).findViewById<View>(R.id.btnNext).performClick()
        assertEquals(2, pager.currentItem)
        // Saving writes the file at DownloadRingtone's path for the ringtone's title and ends in
        // the success sheet, whose title starts with that name.
        page(pager, 2).findViewById<View>(R.id.btnSaveMediaFolder).performClick()
        val file = File(DownloadRingtone.getRingtoneFilePath("First Dance"))
        idleUntil { successTitle().startsWith("First Dance") }
        assertTrue(file.length() > 0)

        preview._binding.toolbar.btnSearch.performClick()
        idle()
        // Search opens from the preview's toolbar, inside the same section nav host.
        val search = screen() as SearchRingtoneFragment
        // Before typing: the most-popular categories (Funny, Classic Phone).
        assertEquals(2, search._binding.rvRingtoneCategoryMostPopular.adapter!!.itemCount)
        search._binding.btnSearch.performClick()
        // Setting the text after btnSearch drives the search; two rows are expected, and position
        // 1 is the one tapped.
        search._binding.edSearch.setText("bell")
        idleUntil { search._binding.rvRingtonesSearch.adapter!!.itemCount == 2 }
        row(search._binding.rvRingtonesSearch, 1).findViewById<View>(R.id.layoutContainer).performClick()
        idle()
        val desk = screen() as PreviewRingtoneFragment
        // The category name is read through its en field, so the preview opens in "Classic Phone",
        // at index 1 of that category.
        assertEquals("Classic Phone", desk.mRingtoneViewModel.currentRingtone.value!!.cate_name.en)
        assertEquals(1, desk._binding.vpRingtonePreviewPlay.currentItem)
    }
}
