/*
 * Binds a list of live wallpaper items where every row shows a rounded thumbnail, but only the row
 * whose adapter position equals mCurrentPosPlay loads and plays its video. Every other row stops
 * and rewinds any player its view still holds, then falls back to the thumbnail. mCurrentPosPlay
 * is a public var the adapter never changes itself, so moving playback means setting it and then
 * rebinding the old and new rows. The video callbacks write mCurrentPosEndPlay once a video is
 * ready. Taps on a row go straight to onLiveWallpaperItemClick with that row's item.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.databinding.LayoutSlideItemLiveWallpaperBinding
import com.cyrivia.ringtoneandroid.extension.loadVideoView
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalContentImage
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalVideo

class SlideItemLiveWallpaperAdapter(
    private val mContext: Context,
    private val mListLiveWallpaperContent: List<LiveWallpaperContent>,
    private val onLiveWallpaperItemClick: (LiveWallpaperContent) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class SlideItemViewHolder(private val binding: LayoutSlideItemLiveWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(liveWallpaperContent: LiveWallpaperContent) {
            // Both position fields start at 0, so until the caller changes mCurrentPosPlay only
            // the row at position 0 plays.
            val checkPlayVideo = mCurrentPosPlay == adapterPosition

            // The thumbnail and video URLs are both derived from the same pair of category id and
            // wallpaper id.
            val imageUrl = getLiveWalContentImage(liveWallpaperContent.liveWallpaperCateId, liveWallpaperContent.wallpaper_id)
            val videoUrl = getLiveWalVideo(liveWallpaperContent.liveWallpaperCateId, liveWallpaperContent.wallpaper_id)

            binding.ivThumbLiveWallpaper.loadViewByUrl(mContext, imageUrl,
                radiusCorner = 500)

            // The progress indicator stays visible until onReady hides it, and the thumbnail stays
            // until the video is ready.
            if (checkPlayVideo) {
                binding.progressLoad.visibility = View.VISIBLE
                // onReady swaps the thumbnail for the video and records this position in
                // mCurrentPosEndPlay, onFinish restores the thumbnail, and onIdle does nothing.
                binding.videoLiveWallPaper.loadVideoView(videoUrl, mContext,
                    onIdle = {

                    },
                    onReady = {
                        mCurrentPosEndPlay = adapterPosition
                        binding.progressLoad.visibility = View.GONE
                        binding.ivThumbLiveWallpaper.visibility = View.GONE
                        binding.videoLiveWallPaper.visibility = View.VISIBLE
                    },
                    onFinish = {
                        binding.ivThumbLiveWallpaper.visibility = View.VISIBLE
                        binding.progressLoad.visibility = View.GONE
                        binding.videoLiveWallPaper.visibility = View.GONE
                    }

                )

            } else {
                // View holders are reused, so a row bound to a non-playing position may still
                // carry a player from an earlier bind. Stopping and seeking to 0 keeps it from
                // playing on.
                try {
                    if (binding.videoLiveWallPaper.player != null) {
                        binding.videoLiveWallPaper.player!!.playWhenReady = false
                        binding.videoLiveWallPaper.player!!.stop()
                        binding.videoLiveWallPaper.player!!.seekTo(0)
                    }
                } catch (e: Exception) {
                    // Any exception from the player calls is shown as a toast instead of being
                    // thrown, so the visibility reset below still runs.
                    Toast.makeText(mContext, e.message.toString(), Toast.LENGTH_SHORT).show()
                }
                binding.ivThumbLiveWallpaper.visibility = View.VISIBLE
                binding.progressLoad.visibility = View.GONE
                binding.videoLiveWallPaper.visibility = View.GONE
            }

            // The listener is set again on every bind, so a reused view reports its current item
            // rather than an earlier one.
            binding.layoutContainer.setOnClickListener {
                onLiveWallpaperItemClick(liveWallpaperContent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutSlideItemLiveWallpaperBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SlideItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val liveWallpaperContent = mListLiveWallpaperContent[position]
        (holder as SlideItemViewHolder).onBind(liveWallpaperContent)
    }

    override fun getItemCount(): Int {
        return mListLiveWallpaperContent.size
    }

    /**
     * Read in onBind. Callers change it and must then rebind the affected rows themselves.
     */
    var mCurrentPosPlay = 0
    /**
     * Written only from the onReady callback and never read within this adapter.
     */
    var mCurrentPosEndPlay = 0
}
