/*
 * Shows live wallpaper thumbnails in a RecyclerView and reports taps through a callback.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the item at that position to
 * MyViewHolder.bind. bind builds the image URL from the category and wallpaper ids, loads it and
 * sets the click handler. filter swaps in a new list and updates only the rows that
 * ItemDiffCallBack reports as different.
 */
package com.cyrivia.ringtoneandroid.adapter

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

class LiveWallpaperContentAdapter(
    val mContext: Context,
    var liveWallpaperContentList: List<LiveWallpaperContent>,
    val onItemLiveWallpaperClick: (LiveWallpaperContent) -> Unit
) :
    RecyclerView.Adapter<LiveWallpaperContentAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val binding: LayoutItemLiveWallpaperOfCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(liveWallpaperContent: LiveWallpaperContent) {


            val url = getLiveWalContentImage(liveWallpaperContent.liveWallpaperCateId,liveWallpaperContent.wallpaper_id)

            binding.ivThumbLiveWallpaper.loadViewByUrl(
                mContext,
                url,
                convertToDp = 400,
            )


            // The listener is replaced on every bind, so a recycled holder reports the item it
            // shows now, not one it was bound to earlier.
            binding.layoutContainer.setOnClickListener {
                onItemLiveWallpaperClick.invoke(liveWallpaperContent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            LayoutItemLiveWallpaperOfCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return liveWallpaperContentList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val liveWallpaperContent = liveWallpaperContentList[position]
        holder.bind(liveWallpaperContent)
    }

    /**
     * The diff between the current list and filterList is computed on the calling thread before
     * the list is replaced, and then dispatched. The dispatch must come after the assignment,
     * because RecyclerView calls getItemCount and onBindViewHolder while it handles the
     * notifications.
     */
    fun filter(filterList: List<LiveWallpaperContent>) {
        val diffCallBack = ItemDiffCallBack(liveWallpaperContentList, filterList)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallBack)
        liveWallpaperContentList = filterList
        diffResult.dispatchUpdatesTo(this)
    }
}
