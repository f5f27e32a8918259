/*
 * Shows ringtone search results as one mixed list, where ringtone categories, single ringtones and
 * section headings each get their own row layout. getItemViewType maps each element's runtime
 * class to a private view-type code, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder then casts the holder using the same class tests. filter swaps in a new result
 * list through a DiffUtil pass. Taps on categories and on single ringtones go to separate
 * constructor callbacks, while headings only show text.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.databinding.LayoutItemRingtoneCategoryOverviewBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutItemRingtoneOverviewBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutItemTitleTypeSearchBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.extension.toDurationString
import com.cyrivia.ringtoneandroid.model.CategoryTitle
import com.cyrivia.ringtoneandroid.util.RingtoneGradientColorsDrawable
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent
import com.cyrivia.ringtoneandroid.viewmodel.getRingtoneCateImage
import com.cyrivia.ringtoneandroid.R

/**
 * Holds only Ringtone, RingtoneContent or CategoryTitle elements; any other class is typed as a
 * heading and then fails the cast when bound.
 */
class SearchRingtoneAdapter(
    private val mContext: Context,
    var ringtoneItems: List<Any>,
    private var onItemRingtoneCateClick: (Ringtone) -> Unit,
    private var onItemRingtoneContentClick: (RingtoneContent) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_CATEGORY_TITLE = 0
        private const val TYPE_CATEGORY = 1
        private const val TYPE_RINGTONE = 2
    }

    /**
     * The diff is computed from the old list before it is replaced and dispatched after the swap,
     * because the dispatched notifications make RecyclerView read the new getItemCount.
     */
    fun filter(filterList: List<Any>) {
        val result = DiffUtil.calculateDiff(ItemDiffCallBack(ringtoneItems, filterList))
        ringtoneItems = filterList
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CATEGORY -> {
                val binding = LayoutItemRingtoneCategoryOverviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CategoryViewHolder(binding)
            }

            TYPE_RINGTONE -> {
                val binding = LayoutItemRingtoneOverviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return RingtoneContentViewHolder(binding)
            }

            else -> {
                val binding = LayoutItemTitleTypeSearchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TitleViewHolder(binding)
            }

        }
    }

    override fun getItemCount(): Int {
        return ringtoneItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = ringtoneItems[position]

        // Each cast depends on the holder created for this position's view type, so these class
        // tests must match getItemViewType.
        if (item is RingtoneContent) {
            (holder as RingtoneContentViewHolder).bind(item)
        } else if (item is Ringtone) {
            (holder as CategoryViewHolder).bind(item)
        } else {
            (holder as TitleViewHolder).bind(item as CategoryTitle)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val itemObj = ringtoneItems[position]

        return if (itemObj is Ringtone) {
            TYPE_CATEGORY
        } else if (itemObj is RingtoneContent) {
            TYPE_RINGTONE
        } else {
            TYPE_CATEGORY_TITLE
        }
    }
    inner class CategoryViewHolder(private val binding: LayoutItemRingtoneCategoryOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ringtoneCategory: Ringtone) {
            with(binding) {
                // Only the English form of the category name is shown.
                tvName.text = ringtoneCategory.cate_name.en
                val imageUrl = getRingtoneCateImage(ringtoneCategory.ringtone_id)
                ivImage.loadViewByUrl(mContext, imageUrl)
                // The ringtone count fills the format argument of the lowercase ringtones string;
                // for example, 25 is passed as number_of_ringtones.
                tvNumberRingtone.text = mContext.getString(
                    R.string.txt_ringtones_lowcase,
                    ringtoneCategory.number_of_ringtones
                )
                layoutContainer.setOnClickListener { onItemRingtoneCateClick(ringtoneCategory) }

            }

        }
    }

    inner class RingtoneContentViewHolder(private val binding: LayoutItemRingtoneOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ringtone: RingtoneContent) {
            binding.apply {
                tvName.text = ringtone.name
                // The gradient is chosen from the holder's current list position rather than from
                // the ringtone, so the same ringtone can get another gradient after filter moves
                // it.
                val drawable = RingtoneGradientColorsDrawable.getRingtoneGradientDrawableByIndex(adapterPosition)
                // Duration is widened to Long before it is scaled by 1000, so the multiplication
                // is done in Long arithmetic; for example, 30 becomes 30000 before formatting.
                tvDuration.text = (ringtone.duration.toLong() * 1000).toDurationString()
                ivImage.setImageDrawable(drawable)
                // The listener is replaced on every bind so that a recycled row reports the
                // ringtone it now shows.
                layoutContainer.setOnClickListener { onItemRingtoneContentClick(ringtone) }
            }
        }
    }

    inner class TitleViewHolder(private val binding: LayoutItemTitleTypeSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: CategoryTitle) {
            binding.apply {
                tvTitle.text = title.text
            }
        }
    }
}
