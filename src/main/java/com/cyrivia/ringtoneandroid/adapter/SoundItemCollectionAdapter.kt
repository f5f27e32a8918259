/*
 * Shows a mixed list of ringtones, bird sounds and classical pieces, all held as Any, in a
 * RecyclerView. updateList diffs the held list against a new one and dispatches the changes.
 * onBindViewHolder then hands each item to SoundViewHolder.onBind, which picks the title and image
 * source by the item's runtime type. Ringtones get a bundled gradient in one image view, the other
 * types get a url-loaded image in a second view, and every row returns its item through
 * onItemClick.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.data.RingtoneCategoryData
import com.cyrivia.ringtoneandroid.databinding.LayoutItemSoundCollectionBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent
import com.cyrivia.ringtoneandroid.viewmodel.getBirdSoundImage
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalContentImage

class SoundItemCollectionAdapter(val mContext: Context,
                                 private val onItemClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only ever replaced by updateList, never edited in place; its size is the item count.
     */
    private var mListSound: List<Any> = mutableListOf()
    private var birdSoundCateName: String? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(updateList: List<Any>) {
        val diffCallback = ItemDiffCallBack(mListSound, updateList)
        // calculateDiff runs on the calling thread, so a long list costs time on whatever thread
        // calls updateList.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Stored before dispatching because the notifications make RecyclerView rebind rows, and
        // those binds must read the new list.
        mListSound = updateList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is one holder type. The binding is inflated without attaching because RecyclerView
        // adds the view to its parent itself.
        return SoundViewHolder(
            LayoutItemSoundCollectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mListSound.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check always passes, since onCreateViewHolder only creates SoundViewHolder.
        if (holder is SoundViewHolder) {
            val sound = mListSound[position]
            holder.onBind(sound)
        }
    }

    inner class SoundViewHolder(val binding: LayoutItemSoundCollectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(sound: Any) {

            // Exactly one of the two image views is shown per bind, so a recycled row never keeps
            // the other type's image visible.
            val isRingtone = sound is RingtoneContent
            // Set on every bind; a marquee-ellipsized TextView scrolls only while selected.
            binding.tvSoundName.isSelected = true
            binding.ivSoundRingtone.isVisible = isRingtone
            binding.layoutSoundOther.isVisible = !isRingtone

            if (isRingtone) {
                // The gradient is chosen by the row's layout position rather than by the ringtone,
                // so the same ringtone can get a different gradient after the list changes.
                binding.ivSoundRingtone.setImageResource(
                    RingtoneCategoryData.getImageCollectionItemGradient(layoutPosition)
                )
                binding.tvSoundName.text = sound.name
            } else {
                val image: String
                when (sound) {
                    is BirdSound -> {
                        binding.tvSoundName.text = sound.sound_name
                        // The bird image url is derived from the sound name alone.
                        image = getBirdSoundImage(sound.sound_name)
                    }
                    is ClassicalMusicContent -> {
                        binding.tvSoundName.text = sound.name
                        // The classical image depends on both the composer and the category id.
                        image = getClassicalContentImage(
                            sound.composer,
                            sound.classicalMusicCateId
                        )
                    }
                    else -> image = ""
                }
                binding.ivSoundOther.loadViewByUrl(
                    mContext,
                    image
                )
            }

            // The listener is reset on each bind and captures the item bound now, so a recycled
            // row reports what it currently shows.
            binding.root.setOnClickListener {
                onItemClick.invoke(sound)
            }
        }
    }
}
