/*
 * Shows the favourite ringtones as a list of rows, each with the name, a duration built from
 * seconds, a gradient background chosen by row position and a click handler that reports the item
 * and its position. filter updates the held list in place toward a new list and sends one remove
 * or insert notification per changed item. When either list is empty it instead swaps or clears
 * the whole list and refreshes everything at once.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.databinding.LayoutItemRingtoneOverviewBinding
import com.cyrivia.ringtoneandroid.extension.toDurationString
import com.cyrivia.ringtoneandroid.util.RingtoneGradientColorsDrawable
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent

class RingtoneFavoriteAdapter(
    var ringtoneContentList: List<RingtoneContent>,
    val onItemRingtoneClick: (RingtoneContent, Int) -> Unit,
) : RecyclerView.Adapter<RingtoneFavoriteAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val binding: LayoutItemRingtoneOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The gradient depends on the row's position, so the same ringtone can get a different
         * background after it moves and is bound again.
         */
        fun bind(ringtoneContent: RingtoneContent) {
            binding.apply {
                tvName.text = ringtoneContent.name
                val bg = RingtoneGradientColorsDrawable.getRingtoneGradientDrawableByIndex(adapterPosition)
                // duration is stored in seconds
                tvDuration.text = (ringtoneContent.duration.toLong() * 1000).toDurationString()

                ivImage.setImageDrawable(bg)
                // adapterPosition is read when the click happens, not at bind time, so the
                // callback gets the row's current position.
                layoutContainer.setOnClickListener {
                    onItemRingtoneClick.invoke(ringtoneContent, adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemRingtoneOverviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int = ringtoneContentList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(ringtoneContentList[position])
    }
    /**
     * Surviving items keep their order, and new ones are appended at the end rather than placed
     * where they sit in filterList. For example, [A,B,C] filtered by [B,D] removes A at index 0,
     * then C at index 1, then inserts D at index 1, giving [B,D]. The in-place branches need the
     * held list to be an ArrayList.
     */
    fun filter(filterList: List<RingtoneContent>) {
        if (ringtoneContentList.isEmpty()) {
            ringtoneContentList = filterList
            notifyDataSetChanged()
        } else {
            if (filterList.isEmpty()) {
                (ringtoneContentList as ArrayList).clear()
                notifyDataSetChanged()
            } else {
                // filter returns a separate list, so removing from the held list does not disturb
                // this loop. Each index is looked up again because every removal shifts the later
                // positions down by one.
                ringtoneContentList.filter { !filterList.contains(it) }.forEach { ringtoneContent ->
                    val index = ringtoneContentList.indexOf(ringtoneContent)
                    (ringtoneContentList as ArrayList).removeAt(index)
                    notifyItemRemoved(index)
                }
                filterList.forEach { ringtoneContent ->
                    if (!ringtoneContentList.contains(ringtoneContent)) {
                        (ringtoneContentList as ArrayList).add(ringtoneContent)
                        // New items always land at the end, so the notified position is the last
                        // index after the add.
                        notifyItemInserted(ringtoneContentList.size - 1)
                    }
                }
            }
        }
    }
}
