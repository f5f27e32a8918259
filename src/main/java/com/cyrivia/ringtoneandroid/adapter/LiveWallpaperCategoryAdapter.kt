/*
 * Shows a short preview of live wallpaper categories in at most five slots, where the fifth slot
 * becomes a view-all button once the list has five or more entries. getItemCount and
 * getItemViewType together decide the slots. onCreateViewHolder then builds an item holder or the
 * button holder according to the view type, and onBindViewHolder binds whichever it receives.
 * Category taps go to onItemWallpaperAlbumClick and button taps to onViewAllClick.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.databinding.LayoutItemCateLiveWallpaperBinding
import com.cyrivia.ringtoneandroid.extension.ButtonViewAllViewHolder
import com.cyrivia.ringtoneandroid.extension.getLayoutBtnViewAllViewHolder
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWallCateImage

class LiveWallpaperCategoryAdapter(
    private val mContext: Context,
    private val liveWallpaperCateList: List<LiveWallpaper>,
    val onItemWallpaperAlbumClick: ((LiveWallpaper) -> Unit), val onViewAllClick: (() -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MyViewHolder(private val binding: LayoutItemCateLiveWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(liveWallpaperCate: LiveWallpaper) {
            binding.tvName.text = liveWallpaperCate.cate_name
            val url =
                getLiveWallCateImage(liveWallpaperCate.wallpaper_id)
            binding.ivWallpaperAlbum.loadViewByUrl(mContext, url, size = 230)

            binding.layoutItemWallpaperAlbum.setOnClickListener {
                onItemWallpaperAlbumClick.invoke(liveWallpaperCate)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_BTN_VIEW_ALL must match the value returned by getItemViewType for the button slot.
        return if (viewType == Constants.TYPE_BTN_VIEW_ALL) {
            // Builds the holder that onBindViewHolder later casts to ButtonViewAllViewHolder when
            // it is not a MyViewHolder.
            parent.getLayoutBtnViewAllViewHolder()
        } else
            MyViewHolder(
                LayoutItemCateLiveWallpaperBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When the button exists, only positions 0 to 3 hold items, so the index here never goes
        // past the list.
        if (holder is MyViewHolder)
            holder.bind(liveWallpaperCateList[position])
        else (holder as ButtonViewAllViewHolder).bind(
            onViewAllClick,
            R.dimen.item_wallpaper_width_size,
            R.dimen.item_wallpaper_height_size
        )
    }

    /**
     * Caps at five slots: 3 categories give 3 item rows and no button, while 12 give positions 0
     * to 3 as items and position 4 as the button, so the fifth category onward is reached only
     * through view all.
     */
    override fun getItemCount(): Int {
        return if (liveWallpaperCateList.size < 5) liveWallpaperCateList.size
        else 5
    }

    // the fifth slot shows the "view all" button when the list is long enough
    override fun getItemViewType(position: Int): Int {
        // With exactly five categories, the fifth category is still replaced by the button.
        if (liveWallpaperCateList.size >= 5 && position == 4) return Constants.TYPE_BTN_VIEW_ALL
        return Constants.TYPE_ITEM
    }
}
