/*
 * Shows live-wallpaper search results as one mixed list, where wallpaper categories, single live
 * wallpapers and section headings each get their own row layout. getItemViewType picks a layout
 * code from each element's runtime class. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder repeats the same class tests to cast the holder and fill it. filter replaces
 * the results through a DiffUtil pass, so only changed rows are redrawn. Taps go out through two
 * constructor callbacks, one for categories and one for single wallpapers, and heading rows have
 * no click handling.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.LayoutItemLiveWallpaperCategoryOverviewBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutItemLiveWallpaperOfCategoryBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutItemTitleTypeSearchBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.model.CategoryTitle
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWallCateImage
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalContentImage

/**
 * Elements must be LiveWallpaper, LiveWallpaperContent or CategoryTitle; any other class is typed
 * as a heading and then fails the CategoryTitle cast when bound.
 */
class SearchLiveWallpaperAdapter(
    private val mContext: Context,
    var liveWallpaperItems: List<Any>,
    private val onItemLiveWallpaperCateClick: (LiveWallpaper) -> Unit,
    private val onItemLiveWallpaperContentClick: (LiveWallpaperContent) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; 0 is the
     * fallback for every element that is neither kind of wallpaper, and any unmatched code also
     * gets a heading row.
     */
    var TYPE_CATEGORY_TITLE = 0
        private set
    val TYPE_CATEGORY = 1
    val TYPE_LIVE_WALLPAPER_CONTENT = 2

    /**
     * The diff is computed against the current list before the field is replaced, and it is
     * dispatched only afterwards, so RecyclerView reads the new size from getItemCount while it
     * applies the insert, remove and change notifications.
     */
    fun filter(filterList: List<Any>) {
        val result = DiffUtil.calculateDiff(ItemDiffCallBack(liveWallpaperItems, filterList))
        liveWallpaperItems = filterList
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CATEGORY -> {
                val binding = LayoutItemLiveWallpaperCategoryOverviewBinding.inflate(
                    android.view.LayoutInflater.from(parent.context), parent, false
                )
                CategoryViewHolder(binding)
            }

            TYPE_LIVE_WALLPAPER_CONTENT -> {
                val binding = LayoutItemLiveWallpaperOfCategoryBinding.inflate(
                    android.view.LayoutInflater.from(parent.context), parent, false
                )
                LiveWallpaperContentViewHolder(binding)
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
        return liveWallpaperItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These class tests must stay in step with getItemViewType, because each cast only
        // succeeds if this position's element class chose the holder that was created.
        val item = liveWallpaperItems[position]
        if (item is LiveWallpaperContent) {
            (holder as LiveWallpaperContentViewHolder).bind(item)
        } else if (item is LiveWallpaper) {
            (holder as CategoryViewHolder).bind(item)
        } else {
            (holder as TitleViewHolder).bind(item as CategoryTitle)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (liveWallpaperItems[position]) {
            is LiveWallpaper -> TYPE_CATEGORY
            is LiveWallpaperContent -> TYPE_LIVE_WALLPAPER_CONTENT
            else -> TYPE_CATEGORY_TITLE
        }
    }

    inner class CategoryViewHolder(private val binding: LayoutItemLiveWallpaperCategoryOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs again whenever the holder is recycled, so the click listener is replaced to capture
         * the category now shown.
         */
        fun bind(liveWallpaperCategory: LiveWallpaper) {
            with(binding) {
                val cateName = liveWallpaperCategory.cate_name
                tvName.text = cateName
                val imageUrl = getLiveWallCateImage(liveWallpaperCategory.wallpaper_id)
                ivImage.loadViewByUrl(mContext, imageUrl)
                // The item count fills the format argument of the string resource; for example, 12
                // is passed as number_of_items.
                tvNumberOfLiveWallpaper.text = mContext.getString(
                    R.string.txt_live_wallpapers_lowcase, liveWallpaperCategory.number_of_items
                )
                layoutContainer.setOnClickListener { onItemLiveWallpaperCateClick(liveWallpaperCategory) }
            }
        }
    }

    inner class LiveWallpaperContentViewHolder(private val binding: LayoutItemLiveWallpaperOfCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(liveWallpaperContent: LiveWallpaperContent) {
            binding.apply {
                // The thumbnail address needs both the category id and the wallpaper id, and it is
                // loaded with a height argument of 400.
                var imgThumbUrl = getLiveWalContentImage(
                    liveWallpaperContent.liveWallpaperCateId, liveWallpaperContent.wallpaper_id
                )
                ivThumbLiveWallpaper.loadViewByUrl(mContext, imgThumbUrl, height = 400)
                layoutContainer.setOnClickListener { onItemLiveWallpaperContentClick(liveWallpaperContent) }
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
