/*
 * Shows at most five ringtone categories in a RecyclerView, and turns the last slot into a "view
 * all" button when the list is long enough. getItemCount caps the count, and getItemViewType picks
 * the button type for position 4. onCreateViewHolder then inflates the matching holder, and
 * onBindViewHolder binds either a category row or the button. Category taps and the button tap go
 * to separate callbacks.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.databinding.LayoutItemRingtoneCateBinding
import com.cyrivia.ringtoneandroid.extension.ButtonViewAllViewHolder
import com.cyrivia.ringtoneandroid.extension.getLayoutBtnViewAllViewHolder
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import com.cyrivia.ringtoneandroid.viewmodel.getRingtoneCateImage

class RingtoneCategoryAdapter(
    private val mContext: Context,
    private val ringtoneCategoryList: List<Ringtone>,
    val onItemRingtoneCategoryClick: (Ringtone) -> Unit,
    val onViewAllClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_BTN_VIEW_ALL must match the value getItemViewType returns for the "view all" slot.
        return if (viewType == Constants.TYPE_BTN_VIEW_ALL) {
            parent.getLayoutBtnViewAllViewHolder()
        } else {
            val binding =
                LayoutItemRingtoneCateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            MyViewHolder(binding)
        }
    }

    // With five or more categories, the fifth slot becomes the "view all" button
    override fun getItemViewType(position: Int): Int {
        return if (ringtoneCategoryList.size >= 5 && position == 4)
            Constants.TYPE_BTN_VIEW_ALL else Constants.TYPE_ITEM
    }

    inner class MyViewHolder(private val binding: LayoutItemRingtoneCateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(ringtoneCategory: Ringtone) {
            binding.tvName.text = ringtoneCategory.cate_name.en

            val url: String = getRingtoneCateImage(ringtoneCategory.ringtone_id)

            binding.ivImage.loadViewByUrl(mContext, url, convertToDp = 150)

            binding.layoutContainer.setOnClickListener {
                onItemRingtoneCategoryClick.invoke(ringtoneCategory)
            }
        }

    }


    /**
     * For example, 3 categories give 3 rows. 12 categories give 5 slots: categories 0 to 3 and
     * then the button. With exactly 5 categories, the fifth category is therefore never shown.
     */
    override fun getItemCount(): Int {
        return if (ringtoneCategoryList.size < 5)
            ringtoneCategoryList.size
        else
            5
    }

    /**
     * Any holder that is not a MyViewHolder came from the view-all branch of onCreateViewHolder,
     * so the cast holds while both methods keep the same position-4 rule. When the button is
     * present, position 4 is never used to index the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            val ringtoneCategory: Ringtone = ringtoneCategoryList[position]
            holder.bind(ringtoneCategory)
        } else {
            (holder as ButtonViewAllViewHolder).bind(
                onButtonViewAllClick = onViewAllClick
            )
        }
    }
}
