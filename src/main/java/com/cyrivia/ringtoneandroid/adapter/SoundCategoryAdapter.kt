/*
 * Shows sound categories as rows, with one native ad row at index AdsManager.posNativeInRingtones
 * while the list is long enough and filtering is off. Rows at or after the ad slot read the
 * category one index earlier. updateList compares the old and new lists with ItemDiffCallBack and
 * notifies the view, using isFiltering, nativeAd and isAdRowShown to choose between removing the
 * ad slot and a full refresh. The ad itself is loaded by the first AdsViewHolder bind and reused
 * by later binds.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.databinding.LayoutItemNativeAdsBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutItemSoundCategoryBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.model.SoundCategory

class SoundCategoryAdapter(
    val mContext: Context,
    private val onItemClick: (SoundCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updateList and never changed in place.
     */
    private var mListSoundCategory: List<SoundCategory> = mutableListOf()

    /**
     * While true, getItemCount, getItemViewType and onBindViewHolder all act as if no ad row
     * exists.
     */
    private var isFiltering = false

    // Whether the rows last reported to the list include the ad row
    private var isAdRowShown = false

    /**
     * Only sets the flag without notifying, so the caller should follow it with updateList for the
     * row count and notifications to match.
     */
    fun setIsFiltering(isFiltering: Boolean) {
        this.isFiltering = isFiltering
    }

    fun updateList(updateList: List<SoundCategory>) {
        // The diff is computed before mListSoundCategory is replaced, so it compares the previous
        // list with the new one.
        val diffCallBack = ItemDiffCallBack(mListSoundCategory, updateList)
        val diffResult = DiffUtil.calculateDiff(diffCallBack)
        mListSoundCategory = updateList
        // With an ad loaded during filtering, the ad slot is reported removed if it was shown
        // before this update. In every other case the whole list is refreshed. The diff is
        // dispatched after either path.
        if (nativeAd != null) {
            if (isFiltering) {
                if (isAdRowShown) notifyItemRemoved(AdsManager.posNativeInRingtones)
            } else {
                notifyDataSetChanged()
            }
        } else {
            notifyDataSetChanged()
        }
        // The item count is larger than the list only when the ad row is counted. The result is
        // kept for the next updateList.
        isAdRowShown = itemCount > mListSoundCategory.size
        diffResult.dispatchUpdatesTo(this)
    }

    inner class AdsViewHolder(val binding: LayoutItemNativeAdsBinding) : ViewHolder(binding.root) {
        fun onBind() {
            // The first bind starts the load and stores the result through the callback, and later
            // binds reuse that stored ad.
            if (nativeAd == null) {
                Utils.loadItemNativeAds(
                    mContext,
                    binding.itemAdsTemplate,
                    R.string.ringtone_item_category_ringtone_native_id,
                    AdsManager.isShowItemRingtoneCategoryNative
                ) { nativeAd = it }
            } else {
                Utils.setNativeAdToTemplateView(binding.itemAdsTemplate, nativeAd!!)
            }
        }
    }

    inner class SoundViewHolder(val binding: LayoutItemSoundCategoryBinding) :
        ViewHolder(binding.root) {

        fun onBind(soundCategory: SoundCategory) {
            binding.tvName.text = soundCategory.categoryName
            // The row's subtitle is the sound count formatted into a string resource.
            binding.tvNumberRingtone.text = mContext.getString(
                R.string.txt_ringtones_lowcase,
                soundCategory.numberOfSounds
            )

            binding.ivImage.loadViewByUrl(mContext,
                soundCategory.linkImageCate,
                radiusCorner = 400)

            binding.root.setOnClickListener {
                onItemClick(soundCategory)
            }
        }
    }

    /**
     * Shared by every AdsViewHolder. Once it is set, a filtering updateList removes the ad row.
     */
    var nativeAd: NativeAd? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_ADS) {
            AdsViewHolder(
                LayoutItemNativeAdsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else SoundViewHolder(
            LayoutItemSoundCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // The condition means size >= posNativeInRingtones. For instance, with a slot of 3, three
        // categories give 4 rows with the ad last, and two categories give 2 rows.
        return if (mListSoundCategory.size > AdsManager.posNativeInRingtones - 1 && !isFiltering) {
            mListSoundCategory.size + 1
        } else {
            mListSoundCategory.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The ad slot index is the only position that can be an ad row. While filtering it
            // holds an ordinary category.
            AdsManager.posNativeInRingtones -> {
                if (isFiltering) TYPE_ITEM_SOUND else TYPE_ADS
            }

            else -> TYPE_ITEM_SOUND
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is AdsViewHolder) {
            holder.onBind()
        } else if (holder is SoundViewHolder) {
            // Rows after the ad slot are shifted by one. With a slot of 3, position 4 reads
            // mListSoundCategory[3], and positions 0 to 2 read their own index.
            val soundCategory = if (position >= AdsManager.posNativeInRingtones && !isFiltering) {
                mListSoundCategory[position - 1]
            } else {
                mListSoundCategory[position]
            }
            holder.onBind(soundCategory)
        }
    }

    /**
     * Only the fact that the two view type values differ matters to the adapter.
     */
    companion object {
        const val TYPE_ITEM_SOUND = 1
        const val TYPE_ADS = 0
    }

}
