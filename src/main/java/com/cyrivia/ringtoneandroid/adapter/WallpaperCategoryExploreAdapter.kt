/*
 * Lists wallpaper categories using the explore item layout, with each row showing a name, an item
 * count and a cover image. updateList diffs the held list against the new one, swaps the list in
 * and dispatches the changes. Each bind fills a MyViewHolder from one LiveWallpaper. A tap passes
 * that LiveWallpaper to onItemWallpaperAlbumClick.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.LayoutItemWallpaperCategoryExploreBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWallCateImage

class WallpaperCategoryExploreAdapter(
    private val mContext: Context,
    val onItemWallpaperAlbumClick: (LiveWallpaper) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var liveWallpaperCateList = mutableListOf<LiveWallpaper>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(updateList: MutableList<LiveWallpaper>) {
        val diffCallback = ItemDiffCallBack(liveWallpaperCateList, updateList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list must be swapped in before dispatching, because rebinding triggered by the
        // notifications reads liveWallpaperCateList.
        liveWallpaperCateList = updateList
        diffResult.dispatchUpdatesTo(this)
    }

    inner class MyViewHolder(val binding: LayoutItemWallpaperCategoryExploreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(liveWallpaperCate: LiveWallpaper) {

            binding.apply {
                tvWallpaperCateName.text = liveWallpaperCate.cate_name
                tvNumberOfWallpaper.text = liveWallpaperCate.number_of_items
                // A non-static category loads a url derived from wallpaper_id. A static one points
                // at a packaged drawable through an android.resource uri, so the loader sees a url
                // in both cases.
                val image = if (!liveWallpaperCate.isStaticWallpaper) getLiveWallCateImage(liveWallpaperCate.wallpaper_id)
                else "android.resource://${mContext.packageName}/${R.drawable.default_wall_cate_not_network}"
                ivWallpaperCategory.loadViewByUrl(mContext, url = image, width = 430)
                // Set again on every bind, capturing the current item, so recycled rows never
                // report a stale category.
                root.setOnClickListener {
                    onItemWallpaperAlbumClick.invoke(liveWallpaperCate)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            LayoutItemWallpaperCategoryExploreBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is valid because MyViewHolder is the only type onCreateViewHolder returns.
        val liveWallpaperCate = liveWallpaperCateList[position]
        (holder as MyViewHolder).bind(liveWallpaperCate)
    }

    override fun getItemCount(): Int = liveWallpaperCateList.size
}
