/*
 * Lists wallpaper categories as rows showing a name, an item count and a cover image. updateList
 * diffs the held list against a new one and dispatches the changes. Each bind fills a MyViewHolder
 * from one LiveWallpaper and wires its click to onItemWallpaperAlbumClick. The cover comes from
 * the network for live categories and from a bundled drawable for static ones.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.LayoutItemWallpaperCategoryBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWallCateImage

class WallpaperCategoryAdapter(
    private val mContext: Context,
    val onItemWallpaperAlbumClick: (LiveWallpaper) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var liveWallpaperCateList = mutableListOf<LiveWallpaper>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(updateList: MutableList<LiveWallpaper>) {
        val diffCallback = ItemDiffCallBack(liveWallpaperCateList, updateList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Assigned before dispatchUpdatesTo so that rows rebound by the notifications read the new
        // list.
        liveWallpaperCateList = updateList
        diffResult.dispatchUpdatesTo(this)
    }

    inner class MyViewHolder(val binding: LayoutItemWallpaperCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(liveWallpaperCate: LiveWallpaper) {

            binding.apply {
                tvWallpaperCateName.text = liveWallpaperCate.cate_name
                tvNumberOfWallpaper.text = liveWallpaperCate.number_of_items
                // Static categories get an android.resource uri to a bundled drawable, so one
                // loadViewByUrl call covers both cases; live categories get a url built from
                // wallpaper_id.
                val image = if (!liveWallpaperCate.isStaticWallpaper) getLiveWallCateImage(liveWallpaperCate.wallpaper_id)
                else "android.resource://${mContext.packageName}/${R.drawable.default_wall_cate_not_network}"
                ivWallpaperCategory.loadViewByUrl(mContext, url = image, width = 430)
                // Reset on every bind so that a recycled row reports the category it now shows.
                root.setOnClickListener {
                    onItemWallpaperAlbumClick.invoke(liveWallpaperCate)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated unattached because RecyclerView attaches the row itself.
        return MyViewHolder(
            LayoutItemWallpaperCategoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        val liveWallpaperCate = liveWallpaperCateList[position]
        (holder as MyViewHolder).bind(liveWallpaperCate)
    }

    override fun getItemCount(): Int = liveWallpaperCateList.size
}
