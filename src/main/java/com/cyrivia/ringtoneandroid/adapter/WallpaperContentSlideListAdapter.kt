/*
 * Drives a RecyclerView slider in which each wallpaper item shows either a still image or a
 * thumbnail that can be swapped for a video. updateList replaces the backing list and dispatches
 * DiffUtil changes, and onBindViewHolder sends each item to the static or live bind path of the
 * single holder type. The shared field mCurrentPosPlay picks the one position that loads its
 * video, while every other live holder stops its player and falls back to the thumbnail. Callers
 * set that position and then rebind the affected items.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.databinding.LayoutSlideItemLiveWallpaperBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadVideoView
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalContentImage
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalVideo

class WallpaperContentSlideListAdapter(
    private val mContext: Context,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position whose live item loads its video. It starts at 0, so the first item plays until
     * setCurrentPosPlay changes it.
     */
    private var mCurrentPosPlay = 0
    /**
     * Written only by the reveal callback in onBindLiveWallpaper and read through
     * getPosWalPlayEnd. It stays 0 until some video view has been shown.
     */
    private var mCurrentPosEndPlay = 0

    private var mListLiveWallpaperContent: MutableList<LiveWallpaperContent> = mutableListOf()

    fun updateList(updateList: MutableList<LiveWallpaperContent>) {
        // The diff is computed against the old list before it is replaced. The new list is
        // installed before dispatching, so RecyclerView reads counts and items from it while it
        // applies the notifications.
        val diff = ItemDiffCallBack(mListLiveWallpaperContent, updateList)
        val result = DiffUtil.calculateDiff(diff)
        // The caller's list is kept by reference, so later edits to it bypass the diff until
        // updateList is called again.
        mListLiveWallpaperContent = updateList
        result.dispatchUpdatesTo(this)
    }

    fun getCurrentPosPlay(): Int {
        return mCurrentPosPlay
    }

    /**
     * This only stores the position. Holders that are already bound keep their state until they
     * are bound again.
     */
    fun setCurrentPosPlay(currentPosPlay: Int) {
        this.mCurrentPosPlay = currentPosPlay
    }

    fun getPosWalPlayEnd(): Int {
        return mCurrentPosEndPlay
    }

    inner class SlideItemViewHolder(private val binding: LayoutSlideItemLiveWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBindLiveWallpaper(liveWallpaperContent: LiveWallpaperContent) {
            // With mCurrentPosPlay at 2, the holder at position 2 takes the video branch, and the
            // holders at 1 and 3 show only their thumbnails.
            val isPlay = mCurrentPosPlay == layoutPosition
            val wallpaper_id = liveWallpaperContent.wallpaper_id
            val imageUrl =
                getLiveWalContentImage(liveWallpaperContent.liveWallpaperCateId, wallpaper_id)
            val liveWalVideo =
                getLiveWalVideo(liveWallpaperContent.liveWallpaperCateId, wallpaper_id)
            binding.ivThumbLiveWallpaper.loadViewByUrl(mContext, imageUrl, duration = 1000)
            if (isPlay) {
                binding.progressLoad.visibility = View.VISIBLE
                binding.videoLiveWallPaper.loadVideoView(
                    liveWalVideo,
                    mContext,
                    {},
                    {
                        // This callback swaps the thumbnail for the video and records which
                        // adapter position reached that state.
                        mCurrentPosEndPlay = adapterPosition
                        binding.progressLoad.visibility = View.GONE
                        binding.ivThumbLiveWallpaper.visibility = View.GONE
                        binding.videoLiveWallPaper.visibility = View.VISIBLE
                    }) {
                    // The trailing callback clears the loading state and leaves only the thumbnail
                    // visible.
                    binding.ivThumbLiveWallpaper.visibility = View.VISIBLE
                    binding.progressLoad.visibility = View.GONE
                    binding.videoLiveWallPaper.visibility = View.GONE
                }
            } else {
                try {
                    // A recycled holder may still own a player from an earlier live bind. Pausing
                    // it, stopping it and seeking to 0 keeps a slide that is not in focus silent
                    // and leaves it at the start.
                    if (binding.videoLiveWallPaper.player != null) {
                        val player = binding.videoLiveWallPaper.player
                        player!!.playWhenReady = false
                        player.stop()
                        player.seekTo(0)
                    }
                } catch (e: Exception) {
                    // A failure while stopping is shown as a short toast with the exception
                    // message. Binding then continues and still shows the thumbnail.
                    Toast.makeText(mContext, e.message.toString(), Toast.LENGTH_SHORT).show()
                }
                binding.ivThumbLiveWallpaper.visibility = View.VISIBLE
                binding.progressLoad.visibility = View.GONE
                binding.videoLiveWallPaper.visibility = View.GONE
            }
        }

        /**
         * Static items show only the image. A holder recycled from a live item has its player
         * stopped and its video view hidden.
         */
        fun onBindStaticWallpaper(liveWallpaperContent: LiveWallpaperContent) {
            val wallpaper_id = liveWallpaperContent.wallpaper_id
            val imageUrl =
                getLiveWalContentImage(liveWallpaperContent.liveWallpaperCateId, wallpaper_id, true)
            binding.ivThumbLiveWallpaper.loadViewByUrl(mContext, imageUrl, duration = 800)
            binding.videoLiveWallPaper.player?.stop()
            binding.ivThumbLiveWallpaper.visibility = View.VISIBLE
            binding.progressLoad.visibility = View.GONE
            binding.videoLiveWallPaper.visibility = View.GONE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = LayoutSlideItemLiveWallpaperBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SlideItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val liveWallpaperContent = mListLiveWallpaperContent[position]
        // The casts always succeed because onCreateViewHolder only builds SlideItemViewHolder.
        if (liveWallpaperContent.isStaticWallpaper) {
            (holder as SlideItemViewHolder).onBindStaticWallpaper(liveWallpaperContent)
        } else {
            (holder as SlideItemViewHolder).onBindLiveWallpaper(liveWallpaperContent)
        }
    }

    override fun getItemCount(): Int {
        return mListLiveWallpaperContent.size
    }


}
