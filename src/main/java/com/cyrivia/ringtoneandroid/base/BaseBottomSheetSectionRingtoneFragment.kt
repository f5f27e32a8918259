/*
 * Shows a bottom sheet with actions for one ringtone: favorite, save to the media folder, and set
 * as ringtone, contact ringtone, notification or alarm. Each action button first requires a
 * non-empty ringtoneName, which setUI fills, and then goes through the host activity's permission
 * checks before calling RingtoneUtils with this fragment as the listener. RingtoneUtils reports
 * back through onStartDownload, onDownloadSuccess and onDownloadFailure. These swap the matching
 * button's icon, spinner and tick, using the shared RingtoneUtils.mCurrentTypeRingtoneUtil to pick
 * the button. Subclasses supply the favorite toggle and call setUI once the view exists.
 */
package com.cyrivia.ringtoneandroid.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.callback.HandleRingtoneDownloadListener
import com.cyrivia.ringtoneandroid.databinding.FragmentBottomSheetSectionRingtoneBinding
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.util.RingtoneUtils

import java.io.File

abstract class BaseBottomSheetSectionRingtoneFragment : BottomSheetDialogFragment(),
    HandleRingtoneDownloadListener {

    /**
     * The delegate inflates the layout itself, so onCreateView only hands back its root and
     * ignores the inflater and container it is given.
     */
    private val mBinding : FragmentBottomSheetSectionRingtoneBinding by viewBinding(createMethod = CreateMethod.INFLATE)
    /**
     * Set in onAttach; it is the host activity that runs the permission checks and the contact
     * picker, and it supplies strings and the toast context.
     */
    lateinit var mContext : HomeActivity

    /**
     * This default is passed unchanged to every RingtoneUtils call unless something reassigns the
     * property before a button is pressed.
     */
    var urlRingtone = "https://media.example/app/calltheme/ringtone/1.mp3"
    /**
     * Stays empty until setUI runs, and while it is empty every download or set action button does
     * nothing.
     */
    var ringtoneName = ""

    override fun onAttach(context : Context) {
        super.onAttach(context)
        // This fragment must be hosted by HomeActivity; any other host makes this cast throw
        // ClassCastException.
        mContext = (context as HomeActivity)
    }
    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        return mBinding.root
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here, before the dialog is built, because the dialog is created
        // with the style active at that point.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleEvent()
    }

    /**
     * Subclasses apply the favorite change and return the new state, and the click handler shows
     * that state on the button.
     */
    abstract fun btnFavoriteClickEvent() : Boolean

    private fun handleEvent() {

        mBinding.run {
            layoutItemSectionRingtone.run {

                btnFavorite.setOnClickListener {
                    val isFavorite = btnFavoriteClickEvent()
                    setUIFavorite(isFavorite)
                    // The sheet closes right after each favorite toggle, so the new label is only
                    // briefly visible.
                    dialog?.dismiss()
                }

                btnSaveMediaFolder.setOnClickListener {
                    if (ringtoneName.isNotEmpty()) {
                        // A visible spinner means the action is running, and a visible tick means
                        // it already succeeded. Either one blocks a repeat tap, so after a success
                        // the button stays inert, while a failure hides the tick and allows a
                        // retry.
                        if (circleProgressSaveMedia.visibility != View.VISIBLE && ivTickSaveMediaFolder.visibility != View.VISIBLE) {
                            checkExternalPermission {
                                // Saving needs only storage access, so it skips the write-settings
                                // check that the system-sound actions below require.
                                RingtoneUtils.downloadRingtone(
                                    urlRingtone,
                                    ringtoneName,
                                    this@BaseBottomSheetSectionRingtoneFragment
                                ) {}
                            }
                        }
                    }
                }

                btnSetRingtone.setOnClickListener {
                    if (ringtoneName.isNotEmpty()) {
                        if (circleProgressSetRingtone.visibility != View.VISIBLE && ivTickSetRingtone.visibility != View.VISIBLE) {
                            checkExternalPermission {
                                // Storage is checked first and write-settings second, and the
                                // second check is only requested once the first callback fires.
                                checkWriteSettingPermission {
                                    RingtoneUtils.setAsRingtone(
                                        mContext,
                                        urlRingtone,
                                        ringtoneName,
                                        this@BaseBottomSheetSectionRingtoneFragment,
                                        {}
                                    )
                                }
                            }
                        }
                    }
                }

                btnSetContactRingtone.setOnClickListener {
                    if (ringtoneName.isNotEmpty()) {
                        if (circleProgressSetContactRingtone.visibility != View.VISIBLE && ivTickSetContactRingtone.visibility != View.VISIBLE) {
                            checkExternalPermission {
                                // The contact ringtone needs no write-settings check; the activity
                                // picks a contact and passes its Uri on to RingtoneUtils.
                                mContext.getContact { contactUri ->
                                    RingtoneUtils.setRingtoneForContact(
                                        mContext,
                                        contactUri,
                                        urlRingtone,
                                        ringtoneName,
                                        this@BaseBottomSheetSectionRingtoneFragment,
                                        {}
                                    )
                                }
                            }
                        }
                    }
                }

                btnSetNotification.setOnClickListener {
                    if (ringtoneName.isNotEmpty()) {
                        if (circleProgressSetNotification.visibility != View.VISIBLE && ivTickSetNotification.visibility != View.VISIBLE) {
                            checkExternalPermission {
                                checkWriteSettingPermission {
                                    RingtoneUtils.setAsNotification(
                                        mContext,
                                        urlRingtone,
                                        ringtoneName,
                                        this@BaseBottomSheetSectionRingtoneFragment,
                                        {}
                                    )
                                }
                            }
                        }
                    }
                }

                btnSetAlarm.setOnClickListener {
                    if (ringtoneName.isNotEmpty()) {
                        if (circleProgressSetAlarm.visibility != View.VISIBLE && ivTickSetAlarm.visibility != View.VISIBLE) {
                            checkExternalPermission {
                                checkWriteSettingPermission {
                                    RingtoneUtils.setAsAlarm(
                                        mContext,
                                        urlRingtone,
                                        ringtoneName,
                                        this@BaseBottomSheetSectionRingtoneFragment,
                                        {}
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

     /**
      * The action is wrapped so that it is dropped if the fragment is no longer attached by the
      * time the permission callback arrives.
      */
     fun checkExternalPermission(onPermissionGranted: () -> Unit) {
         mContext.checkExternalStorage(
             onPermissionGranted = {
                 // Only run the action while the fragment is still attached
                 if (!isRemoving && !isDetached && isAdded) {
                     onPermissionGranted()
                 }
             }
         )
    }

     /**
      * Unlike checkExternalPermission, this passes the callback through without an attachment
      * check.
      */
     fun checkWriteSettingPermission(onPermissionGranted: () -> Unit) {
         mContext.checkWriteSettingsPermission(
            onPermissionGranted
        )
    }

    /**
     * Storing title in ringtoneName is what enables the action buttons.
     */
    fun setUI(title: String, content: String, urlImage: String, isFavorite: Boolean) {
        mBinding.run {
            ringtoneName = title

            tvTitle.text = ringtoneName
            tvContent.text = content
            ivImage.loadViewByUrl(requireContext(), urlImage)

            // The favorite button is shown only when the arguments carry IS_SET_FAVORITE set to
            // true, and it is hidden when that flag is absent. Without any arguments bundle, both
            // its visibility and its favorite state are left untouched.
            arguments?.let { bundle ->
                val isSetFavorite = bundle.getBoolean("IS_SET_FAVORITE", false)
                layoutItemSectionRingtone.btnFavorite.visibility = if (!isSetFavorite) View.GONE else View.VISIBLE
                setUIFavorite(isFavorite)
            }
        }
    }

    private fun setUIFavorite(isFavorite: Boolean) {
        mBinding.run {
            layoutItemSectionRingtone.run {
                btnFavorite.isSelected = isFavorite
                // A false state shows the add label and a true state shows the remove label, while
                // isSelected drives the button's selected drawable.
                tvFavorite.text = if (!isFavorite) mContext.getString(R.string.txt_add_to_favorites) else mContext.getString(R.string.txt_remove_from_favorites)
            }
        }
    }

    override fun onDownloadSuccess(file: File) {

        // Callbacks can arrive after the sheet has closed, and leaving early then avoids touching
        // the binding or showing a toast for a detached fragment.
        if (!this.isAdded) return

        // Passing true makes hideLoadingView show the tick, which blocks that action from being
        // repeated.
        hideLoadingView(true)

        Toast.makeText(
            mContext,
            mContext.getString(R.string.txt_successfully),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDownloadFailure() {

        if (!this.isAdded) return

        // Passing false hides the tick and restores the icon, so the same button can be tapped
        // again.
        hideLoadingView(false)
        Toast.makeText(
            mContext,
            mContext.getString(R.string.txt_failed),
            Toast.LENGTH_SHORT
        ).show()

    }

    /**
     * Unlike the success and failure callbacks, this one updates the views without checking
     * isAdded.
     */
    override fun onStartDownload() {
        showLoadingView()
    }

    private fun showLoadingView() {
        mBinding.run {
            layoutItemSectionRingtone.run {
                // The button is chosen from RingtoneUtils' shared current type, not from the
                // button that was tapped here, so that value must already name this action when
                // the download starts. Any other value leaves all the buttons unchanged.
                when (RingtoneUtils.mCurrentTypeRingtoneUtil) {
                    RingtoneUtils.RingtoneUtilType.SAVE_MEDIA_FOLDER -> {
                        ivSaveMediaFolder.visibility = View.GONE
                        circleProgressSaveMedia.visibility = View.VISIBLE
                    }
                    RingtoneUtils.RingtoneUtilType.SET_RING_TONE -> {
                        ivSetRingtone.visibility = View.GONE
                        circleProgressSetRingtone.visibility = View.VISIBLE
                    }
                    RingtoneUtils.RingtoneUtilType.SET_CONTACT_RINGTONE -> {
                        ivSetContactRingtone.visibility = View.GONE
                        circleProgressSetContactRingtone.visibility = View.VISIBLE
                    }
                    RingtoneUtils.RingtoneUtilType.SET_NOTIFICATION -> {
                        ivSetNotification.visibility = View.GONE
                        circleProgressSetNotification.visibility = View.VISIBLE
                    }
                    RingtoneUtils.RingtoneUtilType.SET_ALARM -> {
                        ivSetAlarm.visibility = View.GONE
                        circleProgressSetAlarm.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }
    /**
     * This reads the same shared type as showLoadingView, so the type must not change between
     * start and finish. For example, a successful SET_ALARM shows ivTickSetAlarm, restores
     * ivSetAlarm and hides circleProgressSetAlarm.
     */
    private fun hideLoadingView(isSuccess: Boolean) {
        mBinding.run {
            layoutItemSectionRingtone.run {
                when (RingtoneUtils.mCurrentTypeRingtoneUtil) {
                    RingtoneUtils.RingtoneUtilType.SAVE_MEDIA_FOLDER -> {
                        ivTickSaveMediaFolder.visibility = if (isSuccess) View.VISIBLE else View.GONE
                        ivSaveMediaFolder.visibility = View.VISIBLE
                        circleProgressSaveMedia.visibility = View.GONE
                    }

                    RingtoneUtils.RingtoneUtilType.SET_RING_TONE -> {
                        ivTickSetRingtone.visibility = if (isSuccess) View.VISIBLE else View.GONE
                        ivSetRingtone.visibility = View.VISIBLE
                        circleProgressSetRingtone.visibility = View.GONE
                    }

                    RingtoneUtils.RingtoneUtilType.SET_CONTACT_RINGTONE -> {
                        ivTickSetContactRingtone.visibility =
                            if (isSuccess) View.VISIBLE else View.GONE
                        ivSetContactRingtone.visibility = View.VISIBLE
                        circleProgressSetContactRingtone.visibility = View.GONE
                    }

                    RingtoneUtils.RingtoneUtilType.SET_NOTIFICATION -> {
                        ivTickSetNotification.visibility = if (isSuccess) View.VISIBLE else View.GONE
                        ivSetNotification.visibility = View.VISIBLE
                        circleProgressSetNotification.visibility = View.GONE
                    }

                    RingtoneUtils.RingtoneUtilType.SET_ALARM -> {
                        ivTickSetAlarm.visibility = if (isSuccess) View.VISIBLE else View.GONE
                        ivSetAlarm.visibility = View.VISIBLE
                        circleProgressSetAlarm.visibility = View.GONE
                    }

                    else -> {}
                }
            }
        }
    }
}
