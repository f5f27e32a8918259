/*
 * Lists ringtone categories with their name, image and ringtone count, and passes tapped
 * categories to a callback. onBindViewHolder hands the item at each position to MyViewHolder.bind,
 * which fills the row from the Ringtone fields. filter replaces the list and updates only the rows
 * that ItemDiffCallBack reports as changed, so callers pass the full filtered list each time.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.LayoutItemRingtoneCategoryOverviewBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import com.cyrivia.ringtoneandroid.viewmodel.getRingtoneCateImage

class RingtoneCategoryOverviewAdapter(
    private val mContext: Context,
    var ringtoneCategoryList: List<Ringtone>,
    val onItemRingtoneCategoryClick: (Ringtone) -> Unit
) :
    RecyclerView.Adapter<RingtoneCategoryOverviewAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val binding: LayoutItemRingtoneCategoryOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(ringtoneCategory: Ringtone) {
            binding.tvName.text = ringtoneCategory.cate_name.en

            val url: String = getRingtoneCateImage(ringtoneCategory.ringtone_id)

            binding.ivImage.loadViewByUrl(mContext, url)

            // Fills the count into the txt_ringtones_lowcase string resource as its format
            // argument.
            binding.tvNumberRingtone.text = mContext.getString(
                R.string.txt_ringtones_lowcase,
                ringtoneCategory.number_of_ringtones
            )

            binding.layoutContainer.setOnClickListener {
                onItemRingtoneCategoryClick.invoke(ringtoneCategory)
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            LayoutItemRingtoneCategoryOverviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return ringtoneCategoryList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val ringtoneCategory: Ringtone = ringtoneCategoryList[position]
        holder.bind(ringtoneCategory)
    }

    /**
     * The diff is computed from the old list before the assignment. Assigning first would make
     * both sides of the diff the same list. dispatchUpdatesTo comes last because the notified
     * RecyclerView reads the new list through getItemCount and onBindViewHolder.
     */
    fun filter(filterList: List<Ringtone>) {
        val diffCallBack = ItemDiffCallBack(ringtoneCategoryList, filterList)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallBack)
        ringtoneCategoryList = filterList
        diffResult.dispatchUpdatesTo(this)
    }
}
