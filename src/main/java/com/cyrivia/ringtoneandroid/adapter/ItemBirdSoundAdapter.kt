/*
 * Shows bird sounds as a RecyclerView list of rows with a name and an image. filter replaces the
 * list through a DiffUtil diff, so only the changed rows update. getItemCount and onBindViewHolder
 * both read the birdSoundList field, and a tap on a row passes that row's BirdSound to the
 * constructor callback.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.databinding.LayoutItemBirdSoundBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound
import com.cyrivia.ringtoneandroid.viewmodel.getBirdSoundImage

class ItemBirdSoundAdapter(
    private val mContext: Context,
    var birdSoundList: List<BirdSound>,
    val onItemBirdSoundClick: (BirdSound) -> Unit
) : RecyclerView.Adapter<ItemBirdSoundAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemBirdSoundBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(birdSoundList[position])
    }

    fun filter(filterList: List<BirdSound>) {
        val diffCallback = ItemDiffCallBack(birdSoundList, filterList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list is swapped after calculateDiff and before dispatch. This way the diff sees the
        // old list, while the rebinding triggered by dispatch sees the new one.
        birdSoundList = filterList
        diffResult.dispatchUpdatesTo(this@ItemBirdSoundAdapter)
    }

    override fun getItemCount() = birdSoundList.size

    inner class MyViewHolder(private val binding: LayoutItemBirdSoundBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(birdSound: BirdSound) {
            binding.soundName.text = birdSound.sound_name
            // The image is looked up from the sound name alone, so two sounds with the same name
            // show the same image.
            val birdSoundImage = getBirdSoundImage(birdSound.sound_name)
            binding.ivBirdSound.loadViewByUrl(mContext, birdSoundImage, size = 250)

            // The listener is reset on each bind, so a recycled row reports the sound it currently
            // displays.
            binding.layoutContainer.setOnClickListener {
                onItemBirdSoundClick.invoke(birdSound)
            }
        }

    }
}
