/*
 * Renders a fixed list of Welcome items, each with an image, a title and a selected state. The
 * selected flag lives on each Welcome object, not in the adapter. A click first runs the caller's
 * callback and then rebinds that row, so any change the callback makes to the item is redrawn at
 * once.
 */
package com.cyrivia.ringtoneandroid.screen.welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyrivia.ringtoneandroid.databinding.LayoutItemWelcomeBinding
import com.cyrivia.ringtoneandroid.extension.loadViewByGlide
import com.cyrivia.ringtoneandroid.model.Welcome

class LayoutItemWelcomeAdapter(
    val context: Context,
    private val lsItemWelcome: List<Welcome>,
    private val onItemClick: (Welcome) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayoutItemWelcomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this inner ViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        (holder as ViewHolder).onBind(lsItemWelcome[position])
    }

    override fun getItemCount(): Int {
        return lsItemWelcome.size
    }

    inner class ViewHolder(val binding: LayoutItemWelcomeBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun onBind(welcome: Welcome) {
            val isSelected = welcome.isSelected
            // The same flag drives both the radio view and the outline, so the two always agree
            // after a bind.
            binding.rdCheckItemWelcome.isSelected = isSelected
            binding.viewOutline.isSelected = isSelected
            binding.tvTitleWelcomeCollection.text = welcome.title
            binding.ivWelcome.loadViewByGlide(welcome.image)

            // The listener is set again on every bind, so a recycled row always acts on the item
            // it currently shows.
            binding.root.setOnClickListener {
                onItemClick(welcome)
                // The callback must change the Welcome before this call, because the rebind reads
                // the item's state again.
                notifyItemChanged(layoutPosition)
            }
        }
    }
}
