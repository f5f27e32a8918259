/*
 * Renders a list of ringtone preview cards, each with a name, a duration, a play/stop control,
 * previous/next buttons and five action buttons that show one of three states: idle, loading
 * spinner or tick. The adapter holds plain URL strings that its owner sets to mark which ringtone
 * is playing, which one is downloading and which one was last applied for each action. Each bind
 * compares those strings with the card's own URL, which is built from the category id and the
 * ringtone id. Clicks go to the RingtonePlayerEvent callback with the URL, name or position. A
 * card shows a new state only after these fields change and the item is bound again.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.callback.RingtonePlayerEvent
import com.cyrivia.ringtoneandroid.databinding.LayoutItemPreviewRingtoneBinding
import com.cyrivia.ringtoneandroid.extension.toDurationString
import com.cyrivia.ringtoneandroid.util.RingtoneGradientColorsDrawable
import com.cyrivia.ringtoneandroid.util.RingtoneUtils.RingtoneUtilType
import com.cyrivia.ringtoneandroid.util.RingtoneUtils.mCurrentTypeRingtoneUtil
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent
import com.cyrivia.ringtoneandroid.viewmodel.getRingtoneUrl

class RingtonePlayerAdapter(
    private val ringtoneCateId: String,
    private val ringtoneList: List<RingtoneContent>,
    private val ringtonePlayerEvent: RingtonePlayerEvent
) :
    RecyclerView.Adapter<RingtonePlayerAdapter.MyViewHolder>() {

    /**
     * URL of the ringtone now playing. A card counts as playing only when its built URL equals
     * this string exactly.
     */
    var mCurrentUrlPlaying: String = ""
    /**
     * This flag is shared by all cards rather than tied to one URL. While it is true, every card
     * hides its play control, and only the playing card shows the spinner.
     */
    var isLoadingRingtone = false
    /**
     * URL of the ringtone being fetched for an action. It is read together with the shared
     * mCurrentTypeRingtoneUtil to choose which single action spinner appears on the matching card.
     */
    var mCurrentUrlLoadingToDownload: String = ""

    /**
     * Each of these five fields holds the URL last applied for one action. The matching card shows
     * that action's tick and ignores further clicks on that button.
     */
    var mCurrentRingtoneSaveMediaFolder: String = ""
    var mCurrentRingtoneSetAsRingtone: String = ""
    var mCurrentRingtoneContactRingtone: String = ""
    var mCurrentRingtoneSetNotification: String = ""
    var mCurrentRingtoneSetAlarm: String = ""

    inner class MyViewHolder(private val binding: LayoutItemPreviewRingtoneBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads the adapter's fields at bind time, and the click lambdas capture the flags
         * computed here. A card's guards and play/stop choice therefore stay as they were until
         * the card is bound again.
         */
        fun bind(ringtone: RingtoneContent) = binding.run {
            val adapter = this@RingtonePlayerAdapter
            val nameRingtone = ringtone.name
            tvNameRingtone.text = nameRingtone

            // The gradient is picked by list position, so a card's colour follows its slot in the
            // list rather than the ringtone it shows.
            val backgroundPlayLayout =
                RingtoneGradientColorsDrawable.getRingtoneGradientDrawableByIndex(adapterPosition)

            val mRingtoneUrl = getRingtoneUrl(adapter.ringtoneCateId, ringtone.ringtone_id)

            // Compares this card's URL with mCurrentUrlPlaying to decide whether this card is the
            // one playing.
            val mIsPlaying = adapter.mCurrentUrlPlaying == mRingtoneUrl

            circleProgress.visibility =
                if (mIsPlaying && adapter.isLoadingRingtone) View.VISIBLE else View.GONE
            ivControlPlay.visibility =
                if (adapter.isLoadingRingtone) View.GONE else View.VISIBLE

            val mResourceImagePlaying =
                if (mIsPlaying) R.drawable.ic_mp_pause else R.drawable.ic_mp_play

            // The tag records the icon actually shown, so the click handler reads it to choose
            // between play and stop.
            val mTagImagePlaying = if (mIsPlaying) "playing" else "stopped"
            ivControlPlay.setImageResource(mResourceImagePlaying)
            ivControlPlay.tag = mTagImagePlaying

            layoutPlay.background = backgroundPlayLayout

            // Duration is stored in seconds and multiplied by 1000 before formatting, e.g. 30
            // becomes 30000.
            tvDuration.text = (ringtone.duration.toLong() * 1000).toDurationString()

            // The first card hides Previous and the last card hides Next, so a one-item list hides
            // both.
            btnPre.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE
            btnNext.visibility =
                if (adapterPosition == adapter.itemCount - 1) View.GONE else View.VISIBLE

            // Each loading flag needs both a URL match and the matching action type, so at most
            // one of the five is true for a card.
            val mIsLoadingSaveMediaFolder =
                adapter.mCurrentUrlLoadingToDownload == mRingtoneUrl && RingtoneUtilType.SAVE_MEDIA_FOLDER == mCurrentTypeRingtoneUtil
            val mIsLoadingSetRingtone = adapter.mCurrentUrlLoadingToDownload == mRingtoneUrl &&
                    RingtoneUtilType.SET_RING_TONE == mCurrentTypeRingtoneUtil
            val mIsLoadingSetNotification = adapter.mCurrentUrlLoadingToDownload == mRingtoneUrl &&
                    RingtoneUtilType.SET_NOTIFICATION == mCurrentTypeRingtoneUtil
            val mIsLoadingSetAlarm = adapter.mCurrentUrlLoadingToDownload == mRingtoneUrl &&
                    RingtoneUtilType.SET_ALARM == mCurrentTypeRingtoneUtil
            val mIsLoadingContactRingtone = adapter.mCurrentUrlLoadingToDownload == mRingtoneUrl &&
                    RingtoneUtilType.SET_CONTACT_RINGTONE == mCurrentTypeRingtoneUtil

            // Tick flags depend only on URL equality, so one card can show several ticks at once.
            val mIsSetSaveMediaFolder =
                adapter.mCurrentRingtoneSaveMediaFolder == mRingtoneUrl
            val mIsSetRingtone =
                adapter.mCurrentRingtoneSetAsRingtone == mRingtoneUrl
            val mIsContactRingtone =
                adapter.mCurrentRingtoneContactRingtone == mRingtoneUrl
            val mIsSetNotification =
                adapter.mCurrentRingtoneSetNotification == mRingtoneUrl
            val mIsSetAlarm =
                adapter.mCurrentRingtoneSetAlarm == mRingtoneUrl

            layoutItemSectionRingtone.run {
                ivSaveMediaFolder.visibility =
                    if (mIsLoadingSaveMediaFolder) View.GONE else View.VISIBLE
                ivSetContactRingtone.visibility =
                    if (mIsLoadingContactRingtone) View.GONE else View.VISIBLE
                ivSetRingtone.visibility =
                    if (mIsLoadingSetRingtone) View.GONE else View.VISIBLE
                ivSetNotification.visibility =
                    if (mIsLoadingSetNotification) View.GONE else View.VISIBLE
                ivSetAlarm.visibility =
                    if (mIsLoadingSetAlarm) View.GONE else View.VISIBLE

                circleProgressSaveMedia.visibility =
                    if (mIsLoadingSaveMediaFolder) View.VISIBLE else View.GONE
                circleProgressSetContactRingtone.visibility =
                    if (mIsLoadingContactRingtone) View.VISIBLE else View.GONE
                circleProgressSetRingtone.visibility =
                    if (mIsLoadingSetRingtone) View.VISIBLE else View.GONE
                circleProgressSetNotification.visibility =
                    if (mIsLoadingSetNotification) View.VISIBLE else View.GONE
                circleProgressSetAlarm.visibility =
                    if (mIsLoadingSetAlarm) View.VISIBLE else View.GONE

                ivTickSaveMediaFolder.visibility =
                    if (mIsSetSaveMediaFolder) View.VISIBLE else View.GONE
                ivTickSetRingtone.visibility =
                    if (mIsSetRingtone) View.VISIBLE else View.GONE
                ivTickSetContactRingtone.visibility =
                    if (mIsContactRingtone) View.VISIBLE else View.GONE
                ivTickSetNotification.visibility =
                    if (mIsSetNotification) View.VISIBLE else View.GONE
                ivTickSetAlarm.visibility =
                    if (mIsSetAlarm) View.VISIBLE else View.GONE

                // click for layout section ringtone
                btnSaveMediaFolder.setOnClickListener {
                    // Skips the callback while the action is loading or already applied, which
                    // stops repeat requests from a double tap.
                    if (!mIsLoadingSaveMediaFolder && !mIsSetSaveMediaFolder)
                        adapter.ringtonePlayerEvent.saveMediaFolder(
                            mRingtoneUrl,
                            nameRingtone,
                            adapterPosition
                        )
                }
                btnSetRingtone.setOnClickListener {
                    if (!mIsLoadingSetRingtone && !mIsSetRingtone)
                        adapter.ringtonePlayerEvent.setRingtone(
                            mRingtoneUrl, nameRingtone, adapterPosition
                        )
                }
                btnSetContactRingtone.setOnClickListener {
                    if (!mIsLoadingContactRingtone && !mIsContactRingtone)
                        adapter.ringtonePlayerEvent.setContactRingtone(
                            mRingtoneUrl,
                            nameRingtone,
                            adapterPosition
                        )
                }
                btnSetNotification.setOnClickListener {
                    if (!mIsLoadingSetNotification && !mIsSetNotification)
                        adapter.ringtonePlayerEvent.setNotification(
                            mRingtoneUrl,
                            nameRingtone,
                            adapterPosition
                        )
                }
                btnSetAlarm.setOnClickListener {
                    if (!mIsLoadingSetAlarm && !mIsSetAlarm)
                        adapter.ringtonePlayerEvent.setAlarm(
                            mRingtoneUrl,
                            nameRingtone,
                            adapterPosition
                        )
                }
            }

            // Sends only the current position. The callback decides which item is the previous
            // one.
            btnPre.setOnClickListener {
                adapter.ringtonePlayerEvent.onPreRingtone(adapterPosition)
            }
            btnNext.setOnClickListener {
                adapter.ringtonePlayerEvent.onNextRingtone(adapterPosition)
            }
            // A "stopped" tag asks to play this card's URL. Any other tag sends a stop with no
            // URL.
            ivControlPlay.setOnClickListener {
                if (ivControlPlay.tag == "stopped")
                    adapter.ringtonePlayerEvent.onPlayRingtone(mRingtoneUrl)
                else
                    adapter.ringtonePlayerEvent.onStopRingtone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemPreviewRingtoneBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Each holder wraps a binding inflated without attaching it to the parent, as RecyclerView
        // requires.
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position comes from RecyclerView and indexes the list given to the constructor. That
        // list is never replaced here.
        holder.bind(ringtoneList[position])
    }

    /**
     * The count equals the list size. Bind also compares adapterPosition with itemCount to hide
     * the Next button on the last card.
     */
    override fun getItemCount() = ringtoneList.size
}
