/*
 * Shows every live wallpaper category as a row with its name, cover image and item count, sending
 * row taps to onItemLiveWallpaperCategoryClick. Unlike LiveWallpaperCategoryAdapter, it has no cap
 * and no view-all button. It can swap its list through filter, which applies a DiffUtil result.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.LayoutItemLiveWallpaperCategoryOverviewBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWallCateImage

class LiveWallpaperCategoryOverviewAdapter(
    private val mContext: Context,
    var liveWallpaperCategoryList: List<LiveWallpaper>,
    val onItemLiveWallpaperCategoryClick: (LiveWallpaper) -> Unit
) :
    RecyclerView.Adapter<LiveWallpaperCategoryOverviewAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val binding: LayoutItemLiveWallpaperCategoryOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(liveWallpaperCategory: LiveWallpaper) {
            binding.tvName.text = liveWallpaperCategory.cate_name
            // The cover comes only from wallpaper_id, so two categories with the same id share an
            // image.
            val url = getLiveWallCateImage(liveWallpaperCategory.wallpaper_id)
            binding.ivImage.loadViewByUrl(mContext, url)
            // number_of_items is passed as a format argument to txt_live_wallpapers_lowcase, so
            // the count text follows that resource's wording in each locale.
            binding.tvNumberOfLiveWallpaper.text = mContext.getString(
                R.string.txt_live_wallpapers_lowcase,
                liveWallpaperCategory.number_of_items
            )

            binding.layoutContainer.setOnClickListener {
                onItemLiveWallpaperCategoryClick.invoke(liveWallpaperCategory)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutItemLiveWallpaperCategoryOverviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(liveWallpaperCategoryList[position])
    }

    /**
     * Diffs the current list against filterList first, then replaces the field and dispatches, so
     * the adapter already reports the new size when RecyclerView applies the updates; an empty
     * filterList removes every row.
     */
    fun filter(filterList: List<LiveWallpaper>) {
        val diffCallBack = ItemDiffCallBack(liveWallpaperCategoryList, filterList)
        val diffResult = DiffUtil.calculateDiff(diffCallBack)
        liveWallpaperCategoryList = filterList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = liveWallpaperCategoryList.size
}
