/*
 * Lists ringtones as rows with a name, a formatted duration and a gradient image picked by
 * position, and forwards row taps to onItemRingtoneClick. filter replaces the list and applies a
 * DiffUtil result, so only the changed rows are updated rather than the whole list.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.databinding.LayoutItemRingtoneOverviewBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.toDurationString
import com.cyrivia.ringtoneandroid.util.RingtoneGradientColorsDrawable
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent

class ItemRingtoneInCategoryAdapter(
    var ringtoneList: List<RingtoneContent>,
    val onItemRingtoneClick: (RingtoneContent) -> Unit
) :
    RecyclerView.Adapter<ItemRingtoneInCategoryAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val binding: LayoutItemRingtoneOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The duration is turned into milliseconds before formatting: a stored duration of 90 is
         * formatted from 90000.
         */
        fun bind(ringtone: RingtoneContent) {
            binding.tvName.text = ringtone.name

            // The gradient is chosen by the holder's adapter position, not by the ringtone, so the
            // same ringtone can show a different image after filtering moves it to another
            // position.
            val ringtoneGradientDrawable =
                RingtoneGradientColorsDrawable.getRingtoneGradientDrawableByIndex(adapterPosition)

            // duration is stored in seconds
            binding.tvDuration.text = ringtone.duration.toLong().times(1000).toDurationString()
            binding.ivImage.setImageDrawable(ringtoneGradientDrawable)

            binding.layoutContainer.setOnClickListener {
                onItemRingtoneClick.invoke(ringtone)
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutItemRingtoneOverviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(ringtoneList[position])
    }

    /**
     * Diffs against the current list, swaps the field, and only then dispatches, so the positions
     * RecyclerView is told about match the new list; an empty filterList removes every row.
     */
    fun filter(filterList: List<RingtoneContent>) {
        val diffCallBack = ItemDiffCallBack(ringtoneList, filterList)
        val diffResult = DiffUtil.calculateDiff(diffCallBack)
        ringtoneList = filterList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = ringtoneList.size
}
