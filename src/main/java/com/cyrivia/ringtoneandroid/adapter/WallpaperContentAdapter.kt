/*
 * Shows the wallpapers of one category as thumbnails. updateList and filter both diff the current
 * list against a new one and swap it in, so a filtered result animates like any other update. Each
 * bind loads a thumbnail whose url is built from the wallpaper's category, id and static flag. A
 * tap reports the row's index, not the item; because liveWallpaperContentList is public, a caller
 * can look the item up by that index.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.databinding.LayoutItemLiveWallpaperOfCategoryBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalContentImage

class WallpaperContentAdapter(
    val mContext: Context,
    val onItemLiveWallpaperClick: (Int)->Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned by both updateList and filter, so the index sent on a tap refers to whichever
     * list is held at that moment.
     */
    var liveWallpaperContentList = mutableListOf<LiveWallpaperContent>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(updateList: MutableList<LiveWallpaperContent>) {
        val diffCallback = ItemDiffCallBack(liveWallpaperContentList, updateList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Swapped in before dispatching so that rebinding reads the new list.
        liveWallpaperContentList = updateList
        diffResult.dispatchUpdatesTo(this)
    }

    inner class MyViewHolder(val binding: LayoutItemLiveWallpaperOfCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(liveWallpaperContent: LiveWallpaperContent) {

            // The image url is built from category, id and the static flag.
            val imageUrl = getLiveWalContentImage(
                liveWallpaperContent.liveWallpaperCateId,
                liveWallpaperContent.wallpaper_id,
                liveWallpaperContent.isStaticWallpaper
            )

            binding.ivThumbLiveWallpaper.loadViewByUrl(
                mContext,
                url = imageUrl,
                width = 800
            )

            // layoutPosition is read when the tap happens, so after inserts or removals it still
            // matches the row's current place in liveWallpaperContentList.
            binding.layoutContainer.setOnClickListener {
                onItemLiveWallpaperClick.invoke(layoutPosition)
            }
        }

    }

    /**
     * Returns MyViewHolder, the only holder type, which is why the cast in onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutItemLiveWallpaperOfCategoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val liveWallpaperContent = liveWallpaperContentList[position]
        (holder as MyViewHolder).bind(liveWallpaperContent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(filterList: MutableList<LiveWallpaperContent>) {
        val diffCallback = ItemDiffCallBack(liveWallpaperContentList, filterList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        liveWallpaperContentList = filterList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = liveWallpaperContentList.size

}
