/*
 * Base fragment for screens hosted in HomeActivity: it inflates a view binding through a factory,
 * shares four activity-scoped view models, and routes ads, permissions, navigation and the shared
 * "set success" bottom sheet through the host activity. onAttach stores the host, onCreateView
 * builds the binding, and onViewCreated creates the sheet once per activity and toggles the menu
 * and banner. Each click handler first waits for an interstitial through showAdsInter, then hides
 * the sheet, optionally selects the item in a view model, pops the main controller once and
 * navigates. Any member that touches mContext must run after onAttach, or it throws
 * UninitializedPropertyAccessException.
 */
package com.cyrivia.ringtoneandroid.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsListener
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.data.DataType
import com.cyrivia.ringtoneandroid.databinding.LayoutSetSuccessBinding
import com.cyrivia.ringtoneandroid.extension.isMyServiceRunning
import com.cyrivia.ringtoneandroid.extension.safelyNavigate
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.screen.home.HomeFragment
import com.cyrivia.ringtoneandroid.screen.premium.PremiumActivity
import com.cyrivia.ringtoneandroid.screen.settings.SettingsActivity
import com.cyrivia.ringtoneandroid.service.PlayAudioService
import com.cyrivia.ringtoneandroid.viewmodel.BirdSoundViewModel
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicEvent
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicViewModel
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperEvent
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperViewModel
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneEvent
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneViewModel

/**
 * VB is the screen's binding type; bindingFactory receives only the inflater, so the root is
 * created without the container as parent.
 */
open class BaseFragment<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> VB,
) : Fragment() {

    /**
     * Reassigned on every onCreateView, so after the view is recreated it points at the new view;
     * reading it before the first onCreateView throws.
     */
    lateinit var _binding: VB
    private val binding get() = _binding

    /**
     * activityViewModels scopes these to the host activity, so every fragment in it shares the
     * same instances and their state.
     */
    val mRingtoneViewModel: RingtoneViewModel by activityViewModels()
    val mClassicalMusicViewModel: ClassicalMusicViewModel by activityViewModels()
    val mBirdSoundViewModel: BirdSoundViewModel by activityViewModels()
    val mLiveWallpaperViewModel: LiveWallpaperViewModel by activityViewModels()

    lateinit var mContext: HomeActivity
    private var dialogLoadData: Dialog? = null
    private lateinit var popupMenuToolbar: PopupMenu

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with ClassCastException if any other activity hosts the fragment.
        mContext = context as HomeActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = bindingFactory.invoke(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, but the guard inside builds the dialog only once per
        // activity.
        initBottomSheetSetSuccessDialog()

        // HomeFragment hides the menu and banner, and every other subclass shows them, so leaving
        // home for another screen restores them.
        if (this is HomeFragment) {
            mContext.hideMenuNavigation()
            mContext.hideAdsBanner()
        } else {
            mContext.showMenuNavigation()
            mContext.showAdsBanner()
        }
    }

    fun showDialogLoading() {}

    fun hideDialogLoading() {}

    /**
     * The callback runs only after AdsManager reports onAdDismissed; onWaitAds shows the
     * activity's loading dialog while an ad is pending.
     */
    fun showAdsInter(onAdsDismiss: () -> Unit) {
        AdsManager.showAds(mContext, object : AdsListener {
            override fun onAdDismissed() {
                // The callback runs before the loading dialog is dismissed, so its navigation
                // starts while the dialog is still up.
                onAdsDismiss.invoke()
                mContext.dismissDialogLoadAds()
            }

            override fun onWaitAds() {
                mContext.showDialogLoadAds()
            }
        })
    }

    fun startPlayMusicService(serviceConnection: ServiceConnection) {
        // The connection is bound whether or not the service is already running, so the caller
        // always gets onServiceConnected.
        val serviceIntent = Intent(mContext, PlayAudioService::class.java)
        mContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        // Starting it as well as binding makes it a started service, which under Android rules
        // keeps running after the connection is unbound until it is stopped.
        if (!mContext.isMyServiceRunning(PlayAudioService::class.java)) {
            mContext.startService(serviceIntent)
        }
    }

    /**
     * Back presses pop within this controller, and only at the graph's start destination are they
     * passed to the activity's main controller.
     */
    fun NavController.setUpOnBackPress(
        isSkipped: Boolean,
    ) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // This is null before a graph is set; that case falls through to navigateUp on
                // this controller.
                val currentDestination = currentDestination

                // At the start of this graph, leave it through the main controller
                if (currentDestination != null && graph.startDestinationId == currentDestination.id) {
                    mContext.mainNavController.navigateUp()
                } else {
                    this@setUpOnBackPress.navigateUp()
                }
            }
        }
        // The callback is tied to this fragment's view, so it is removed with the view. The
        // dispatcher uses the most recently added enabled one.
        mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Read from the activity on each access, so all fragments share one sheet layout instance.
     */
    val mLayoutSetSuccessBinding: LayoutSetSuccessBinding
        get() = mContext.layoutSetSuccessBinding

    private fun initBottomSheetSetSuccessDialog() {
        // The click lambdas capture the fragment that first ran this, so later fragments never
        // become their receiver, and an override of onViewAllLiveWallpaperClick only takes effect
        // if that first fragment's class has it.
        if (!mContext.isBottomSheetSetSuccessDialogInitiated()) {
            mContext.bottomSheetSetSuccessDialog =
                BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
            val bottomSheetSetSuccessDialog = mContext.bottomSheetSetSuccessDialog
            bottomSheetSetSuccessDialog.setContentView(mLayoutSetSuccessBinding.root)
            val layoutBinding = mLayoutSetSuccessBinding
            layoutBinding.layoutRingtoneCategory.btnViewAllRingtones.setOnClickListener {
                onViewAllRingtoneCategoryClick()
            }
            layoutBinding.layoutWallpaperAlbum.btnViewAllWallpapers.setOnClickListener {
                onViewAllLiveWallpaperClick()
            }
            layoutBinding.layoutClassicalMusicAlbum.btnViewAllClassicalMusic.setOnClickListener {
                onViewAllClassicalMusicCateClick()
            }
            layoutBinding.btnClose.setOnClickListener {
                bottomSheetSetSuccessDialog.dismiss()
            }
        }
    }

    /**
     * The section matching type is hidden so the sheet suggests only other categories; for
     * RINGTONES the ringtone section is GONE while the wallpaper and classical sections are
     * VISIBLE. The title joins name, action and the localized suffix with spaces.
     */
    fun showBottomSheetSetSuccess(type: DataType, name: String, action: String) {
        // getString throws IllegalStateException when the fragment is detached, so the call
        // returns early without showing anything.
        if (!isAdded) return
        if (type == DataType.LIVE_WALLPAPER) {
            mLayoutSetSuccessBinding.layoutWallpaperAlbum.root.visibility = View.GONE
        } else {
            mLayoutSetSuccessBinding.layoutWallpaperAlbum.root.visibility = View.VISIBLE
        }
        if (type == DataType.RINGTONES) {
            mLayoutSetSuccessBinding.layoutRingtoneCategory.root.visibility = View.GONE
        } else {
            mLayoutSetSuccessBinding.layoutRingtoneCategory.root.visibility = View.VISIBLE
        }
        if (type == DataType.CLASSICAL_MUSIC) {
            mLayoutSetSuccessBinding.layoutClassicalMusicAlbum.root.visibility = View.GONE
        } else {
            mLayoutSetSuccessBinding.layoutClassicalMusicAlbum.root.visibility = View.VISIBLE
        }

        mLayoutSetSuccessBinding.ltAnimSuccess.playAnimation()
        mLayoutSetSuccessBinding.txtTitle.text =
            "$name $action ${getString(R.string.txt_successfully)}"
        mContext.showBottomSheetSetSuccess()
    }

    fun checkExternalPermission(onPermissionGranted: () -> Unit) {
        mContext.checkExternalStorage(onPermissionGranted)
    }

    fun checkWriteSettingPermission(onPermissionGranted: () -> Unit) {
        mContext.checkWriteSettingsPermission(onPermissionGranted)
    }

    /**
     * Unlike goToPremiumActivity, this and goToSettingActivity do not start the activity here;
     * they only set mIntent and call the activity's showAds.
     */
    fun goToHomeActivity() {
        mContext.mIntent = Intent(mContext, HomeActivity::class.java)
        mContext.showAds(true)
    }

    fun goToSettingActivity() {
        mContext.mIntent = null
        mContext.mIntent = Intent(mContext, SettingsActivity::class.java)
        mContext.showAds()
    }

    fun goToPremiumActivity() {
        // Started at once with no ad, and mIntent is cleared afterwards.
        mContext.mIntent = Intent(mContext, PremiumActivity::class.java)
        mContext.startActivity(mContext.mIntent)
        mContext.mIntent = null
    }

    fun showPopupMenuToolbar(view: View, onFavoritesClick: () -> Unit) {
        // A new menu is built on every call, and the field keeps only the latest one.
        popupMenuToolbar = PopupMenu(mContext, view)
        val menuInflater = popupMenuToolbar.menuInflater
        menuInflater.inflate(R.menu.popup_menu_toolbar, popupMenuToolbar.menu)

        // setForceShowIcon exists only from API 29 (Q); on older versions the menu is shown
        // without forcing icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupMenuToolbar.setForceShowIcon(true)
        }
        popupMenuToolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_favorites -> {
                    popupMenuToolbar.dismiss()
                    onFavoritesClick.invoke()
                    true
                }

                R.id.menu_settings -> {
                    popupMenuToolbar.dismiss()
                    goToSettingActivity()
                    true
                }

                else -> true
            }
        }

        popupMenuToolbar.show()
    }

    /**
     * Uses viewLifecycleOwner, so it must be called after onCreateView. Each call adds another
     * observer that LiveData removes when the view is destroyed; a new observer also receives the
     * latest stored event at once, and calling this twice runs onFetchSuccess twice per event.
     */
    fun fetchAndHandleDataRingtoneCategory(onFetchSuccess: (RingtoneEvent) -> Unit) {
        mRingtoneViewModel.ringtoneEventData.observe(viewLifecycleOwner) {
            if (it is RingtoneEvent.Result) {
                onFetchSuccess.invoke(it)
            } else {
                showDialogLoading()
            }
        }
    }

    /**
     * Unlike the ringtone variant, events other than Result are ignored, with no loading call.
     */
    fun fetchAndHandleDataClassicalMusicAlbum(onFetchSuccess: (ClassicalMusicEvent) -> Unit) {
        mClassicalMusicViewModel.classicalMusicEventData.observe(viewLifecycleOwner) {
            if (it is ClassicalMusicEvent.Result) {
                onFetchSuccess.invoke(it)
            }
        }
    }

    fun fetchAndHandleDataLiveWallpaper(onFetchSuccess: (LiveWallpaperEvent) -> Unit) {
        mLiveWallpaperViewModel.getLiveWallpaperEventData().observe(viewLifecycleOwner) {
            if (it is LiveWallpaperEvent.Result) {
                onFetchSuccess.invoke(it)
            }
        }
    }

    /**
     * The item is stored in the shared view model and its id is passed under "CATEGORY_ID", so the
     * target screen can read either one.
     */
    fun onItemRingtoneCategoryClick(ringtoneCategory: Ringtone) {
        showAdsInter {
            mContext.hideBottomSheetSetSuccess()
            mRingtoneViewModel.selectRingtone(ringtoneCategory)
            val bundle = Bundle()
            bundle.putString("CATEGORY_ID", ringtoneCategory.ringtone_id)
            // Popping the main controller first means the category screen takes the current
            // screen's place on the back stack instead of stacking on top of it.
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.go_to_ringtone_category, bundle)
        }
    }

    fun onViewAllRingtoneCategoryClick() {
        showAdsInter {
            mContext.hideBottomSheetSetSuccess()
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.go_to_ringtone_category)
        }
    }

    fun onItemClassicMusicAlbumClick(classicalMusicCategory: ClassicalMusic) {
        showAdsInter {
            mContext.hideBottomSheetSetSuccess()
            mClassicalMusicViewModel.selectClassicalMusic(classicalMusicCategory)
            val bundle = Bundle()
            bundle.putString("CATEGORY_ID", classicalMusicCategory.classical_id)
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.go_to_classical_music_category, bundle)
        }
    }

    fun onViewAllClassicalMusicCateClick() {
        showAdsInter {
            mContext.hideBottomSheetSetSuccess()
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.go_to_classical_music_category)
        }
    }

    fun onItemLiveWallpaperClick(liveWallpaper: LiveWallpaper) {
        showAdsInter {
            mContext.hideBottomSheetSetSuccess()
            mLiveWallpaperViewModel.selectLiveWallpaper(liveWallpaper)
            val bundle = Bundle()
            bundle.putString("CATEGORY_ID", liveWallpaper.wallpaper_id)
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.go_to_live_wallpaper, bundle)
        }
    }

    /**
     * The only open click handler, so it is the only one a subclass can override.
     */
    open fun onViewAllLiveWallpaperClick() {
        showAdsInter {
            mContext.hideBottomSheetSetSuccess()
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.go_to_live_wallpaper)
        }
    }

    /**
     * Unlike the item handlers, this selects nothing in a view model and passes no arguments.
     */
    fun onViewAllBirdSoundClick() {
        showAdsInter {
            mContext.hideBottomSheetSetSuccess()
            mainNavController.navigateUp()
            mainNavController.safelyNavigate(R.id.go_to_bird_sound)
        }
    }

    /**
     * Resolved from the activity on each access rather than cached in this fragment.
     */
    private val mainNavController get() = mContext.mainNavController
}
