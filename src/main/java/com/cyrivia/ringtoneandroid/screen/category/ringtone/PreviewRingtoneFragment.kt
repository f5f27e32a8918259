/*
 * Shows one category's ringtone contents as swipeable ViewPager2 pages, previews the selected item
 * through a single MyMediaPlayerRingtone, and applies download or set-as actions to it.
 * onViewCreated creates the player, then loads the category asynchronously; only when that load
 * returns is the adapter built, so every path that touches the adapter must wait for it. The
 * adapter calls back through RingtonePlayerEvent for play, stop, paging and set actions.
 * RingtoneUtils reports download progress through HandleRingtoneDownloadListener. The fragment
 * mirrors play, loading and result state into adapter fields and then refreshes the affected page.
 */
package com.cyrivia.ringtoneandroid.screen.category.ringtone

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.RingtonePlayerAdapter
import com.cyrivia.ringtoneandroid.callback.HandleRingtoneDownloadListener
import com.cyrivia.ringtoneandroid.callback.RingtonePlayerEvent
import com.cyrivia.ringtoneandroid.data.DataType
import com.cyrivia.ringtoneandroid.databinding.FragmentPreviewRingtoneBinding
import com.cyrivia.ringtoneandroid.extension.ringtoneDao
import com.cyrivia.ringtoneandroid.util.MyMediaPlayerRingtone
import com.cyrivia.ringtoneandroid.util.RingtoneUtils
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent
import java.io.File

class PreviewRingtoneFragment :
    BaseRingtoneFragment<FragmentPreviewRingtoneBinding>(FragmentPreviewRingtoneBinding::inflate),
    RingtonePlayerEvent,
    HandleRingtoneDownloadListener {

    /**
     * Page index of the item that the last save or set action started on, so download callbacks
     * refresh that page rather than the visible one; it is reset to 0 only after a failed
     * download.
     */
    var mPosRingtoneUtil: Int = 0
    lateinit var playPreviewViewPagerAdapter: RingtonePlayerAdapter
    private lateinit var mMediaPlayerRingtone: MyMediaPlayerRingtone
    /**
     * Category returned by the fetch; stays null until that callback runs, and initUI relies on it
     * being set by then.
     */
    private var currentRingtoneSelected: Ringtone? = null
    private lateinit var mListRingtone: List<RingtoneContent>
    /**
     * Index of the opening page, clamped to 0 when the wanted content is not found in the list.
     */
    private var posRingtone: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player is built before setUI so that playback callbacks arriving after the load can
        // use it.
        initMediaPlayer()
        setUI()
        handleEvent()
    }

    private fun handleEvent() {
        _binding.apply {

            toolbar.btnBack.setOnClickListener {
                showAdsInter {
                    findNavController().navigateUp()
                }
            }

            toolbar.ivFavourite.setOnClickListener {
                it.isSelected = !it.isSelected
                // The visible page is read at click time, so the flag always follows the current
                // page, not posRingtone.
                val pos = _binding.vpRingtonePreviewPlay.currentItem

                // Both the in-memory list entry and the stored category's entry at the same index
                // are updated, then the whole Ringtone is written back through the DAO.
                mListRingtone[pos].isFavourite = it.isSelected

                currentRingtoneSelected?.apply {
                    contents[pos].isFavourite = it.isSelected
                    mContext.ringtoneDao.update(this)
                }


            }

            toolbar.btnSearch.setOnClickListener {
                gotoSearchRingtone()
            }

            toolbar.btnMenu.setOnClickListener {
                showPopupMenuToolbarRingtone(it)
            }
        }
    }

    //region init MediaPlayer
    private fun isMediaPlayerRingtoneInitialized(): Boolean {
        // Both checks are needed because the adapter only exists after the asynchronous fetch;
        // stop requests from onPause or page changes before then must be ignored.
        return ::mMediaPlayerRingtone.isInitialized &&
                ::playPreviewViewPagerAdapter.isInitialized
    }

    private fun initMediaPlayer() {
        mMediaPlayerRingtone = MyMediaPlayerRingtone(mContext)
    }

    private fun setUI() {
        showDialogLoading()
        fetchItemRingtoneCategorySelected { bannerRingtone ->
            currentRingtoneSelected = bannerRingtone
            mListRingtone = bannerRingtone.contents
            val ringtoneId = (arguments?.getString("RINGTONE_ID"))
            // The content already chosen in the view model wins; only without it is the
            // RINGTONE_ID argument matched, and first throws if no content has that id.
            val currentRingtone =
                mRingtoneViewModel.getCurrentRingtoneContent()
                    ?: mListRingtone.first {
                        it.ringtone_id == ringtoneId
                    }

            // indexOf gives -1 when the view-model content is not in this category's list, for
            // example 7 items without a match, and the next step turns that into page 0.
            val index = mListRingtone.indexOf(currentRingtone)
            posRingtone = if(index >= 0) {
                index
            }else{
                0
            }

            initUI()
            hideDialogLoading()
        }

    }

    //endregion

    //region show and init Banner ViewPager
    private fun initUI() {
        // The favourite icon is set from the opening item because onPageSelected may not report
        // it.
        _binding.toolbar.ivFavourite.isSelected = mListRingtone[posRingtone].isFavourite
        playPreviewViewPagerAdapter =
            RingtonePlayerAdapter(
                currentRingtoneSelected!!.ringtone_id,
                mListRingtone,
                this
            )
        _binding.vpRingtonePreviewPlay.apply {
            adapter = playPreviewViewPagerAdapter
            isUserInputEnabled = true

            setCurrentItem(1, false)

            // With clipping off, neighbouring pages stay visible next to the current one, and the
            // 30 px margin transformer spaces them apart.
            clipToPadding = false
            clipChildren = false

            setCurrentItem(posRingtone, false)

            val compositePageTransformer = CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(30))
            }
            setPageTransformer(compositePageTransformer)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(pos: Int) {
                    super.onPageSelected(pos)
                    // Any preview is stopped on every page change so audio never continues for a
                    // page the user left.
                    stopRingtone()

                    val ringtone = mListRingtone[pos]

                    _binding.toolbar.ivFavourite.isSelected = ringtone.isFavourite

                    // Keeps the view model's current content in step with the pager, which setUI
                    // reads first when the screen is rebuilt.
                    mRingtoneViewModel.selectRingtoneContent(ringtone)
                }
            })
        }

    }

    //endregion

    //region onEvent Media
    private fun playRingtone(linkRingtone: String) {
        Log.d("=666666666666666666", "playRingtone:$linkRingtone ")

        // Stopping first keeps at most one preview active and clears the previous page's playing
        // state.
        stopRingtone()
        mMediaPlayerRingtone.playRingtone(
            path = linkRingtone,
            onPrepare = {
                playPreviewViewPagerAdapter.mCurrentUrlPlaying = linkRingtone
                playPreviewViewPagerAdapter.isLoadingRingtone = true
            },
            onReady = {
                playPreviewViewPagerAdapter.isLoadingRingtone = false
                notifyCurrentRingtone()
            },
            onError = {
                playPreviewViewPagerAdapter.isLoadingRingtone = false
            }
        )
    }

    private fun stopRingtone() {
        if(!isMediaPlayerRingtoneInitialized()) return
        // An empty URL tells the adapter that nothing is playing; the current page is then redrawn
        // to show it.
        playPreviewViewPagerAdapter.mCurrentUrlPlaying = ""
        playPreviewViewPagerAdapter.isLoadingRingtone = false
        mMediaPlayerRingtone.stopPlay()
        notifyCurrentRingtone()
    }

    private fun notifyCurrentRingtone() {
        playPreviewViewPagerAdapter.notifyItemChanged(_binding.vpRingtonePreviewPlay.currentItem)
    }

    private fun notifyItemUtil(){
        playPreviewViewPagerAdapter.notifyItemChanged(mPosRingtoneUtil)
    }

    override fun onNextRingtone(position: Int) {
        // Paging is done by moving the pager one step, which in turn fires onPageSelected and
        // stops playback.
        _binding.vpRingtonePreviewPlay.currentItem = position + 1
    }

    override fun onPreRingtone(position: Int) {
        _binding.vpRingtonePreviewPlay.currentItem = position - 1
    }

    override fun onPlayRingtone(urlRingtone: String) {
        playRingtone(urlRingtone)
    }

    override fun onStopRingtone() {
        stopRingtone()
    }

    override fun onDownloadSuccess(file: File) {
        // Clearing the downloading URL and refreshing page mPosRingtoneUtil removes the download
        // indicator from the page that started it.
        playPreviewViewPagerAdapter.mCurrentUrlLoadingToDownload = ""
        notifyItemUtil()
    }

    override fun onDownloadFailure() {
        playPreviewViewPagerAdapter.mCurrentUrlLoadingToDownload = ""
        notifyItemUtil()
        Toast.makeText(mContext, getString(R.string.txt_download_ringtone_failed), Toast.LENGTH_SHORT).show()
        mPosRingtoneUtil = 0
    }

    override fun onStartDownload() {
        // The URL being downloaded is read from RingtoneUtils' shared state rather than passed in.
        playPreviewViewPagerAdapter.mCurrentUrlLoadingToDownload = RingtoneUtils.currentUrlRingtoneDownload
        notifyItemUtil()
    }

    override fun saveMediaFolder(urlRingtone: String, ringtoneName: String, position: Int) {
        val message = getString(R.string.txt_saved)

        // The position is stored only after permission is granted, so a denied request leaves the
        // previous value.
        checkExternalPermission {
            mPosRingtoneUtil = position
            RingtoneUtils.downloadRingtone(
                url = urlRingtone,
                ringtoneName = ringtoneName,
                handleRingtoneDownloadListener = this,
                onSetSuccess = {
                    showBottomSheetSetSuccess(DataType.RINGTONES, ringtoneName, message)
                    playPreviewViewPagerAdapter.mCurrentRingtoneSaveMediaFolder = urlRingtone
                    Toast.makeText(
                        mContext,
                        "$ringtoneName ${getString(R.string.txt_saved_successfully)}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    override fun setContactRingtone(urlRingtone: String, ringtoneName: String, position: Int) {
        val message = getString(R.string.txt_set_as_contact_ringtone)

        // A contact ringtone needs the picked contact's URI but not the write-settings permission
        // that the system ringtone, notification and alarm actions require.
        checkExternalPermission {
            mContext.getContact { contactIdUri ->
                mPosRingtoneUtil = position
                RingtoneUtils.setRingtoneForContact(mContext, contactIdUri, urlRingtone, ringtoneName, this) {
                    showBottomSheetSetSuccess(DataType.RINGTONES, ringtoneName, message)

                    // Each success records the URL in its own adapter field, so the adapter can
                    // mark which item each action was applied to.
                    playPreviewViewPagerAdapter.mCurrentRingtoneContactRingtone = urlRingtone
                }
            }
        }
    }

    override fun setRingtone(urlRingtone: String, ringtoneName: String, position: Int) {
        val message = getString(R.string.txt_set_as_ringtone)

        checkExternalPermission {
            // System sounds need both storage and write-settings permission; the nested callbacks
            // run in that order.
            checkWriteSettingPermission {
                mPosRingtoneUtil = position
                RingtoneUtils.setAsRingtone(mContext, urlRingtone, ringtoneName, this) {
                    showBottomSheetSetSuccess(DataType.RINGTONES, ringtoneName, message)

                    playPreviewViewPagerAdapter.mCurrentRingtoneSetAsRingtone = urlRingtone
                }
            }
        }
    }

    override fun setNotification(urlRingtone: String, ringtoneName: String, position: Int) {
        val message = getString(R.string.txt_set_as_notification_sound)

        checkExternalPermission {
            checkWriteSettingPermission {
                mPosRingtoneUtil = position
                RingtoneUtils.setAsNotification(mContext, urlRingtone, ringtoneName, this) {
                    showBottomSheetSetSuccess(DataType.RINGTONES, ringtoneName, message)

                    playPreviewViewPagerAdapter.mCurrentRingtoneSetNotification = urlRingtone
                }
            }
        }
    }

    override fun setAlarm(urlRingtone: String, ringtoneName: String, position: Int) {
        val message = getString(R.string.txt_set_as_alarm)

        checkExternalPermission {
            checkWriteSettingPermission {
                mPosRingtoneUtil = position
                RingtoneUtils.setAsAlarm(mContext, urlRingtone, ringtoneName, this) {
                    showBottomSheetSetSuccess(DataType.RINGTONES, ringtoneName, message)

                    playPreviewViewPagerAdapter.mCurrentRingtoneSetAlarm = urlRingtone
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Pausing stops the preview so audio does not keep playing while the screen is hidden.
        stopRingtone()
    }

    override fun onDestroy() {
        // Playback is stopped before super.onDestroy so the player is released while the
        // fragment's state is still in place.
        stopRingtone()
        super.onDestroy()
    }

//endregion
}
