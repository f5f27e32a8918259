/*
 * Displays classical music categories in a RecyclerView that holds at most five slots, where the
 * last slot can be a shared view-all button instead of a category. getItemCount caps the slot
 * count and getItemViewType decides each slot's type. onCreateViewHolder and onBindViewHolder
 * branch on that type to build and fill either a category holder or a ButtonViewAllViewHolder.
 * Taps on a category go to onItemClassicalMusicClick, and taps on the button go to onViewAllClick.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.databinding.LayoutItemClassicalMusicCategoryBinding
import com.cyrivia.ringtoneandroid.extension.ButtonViewAllViewHolder
import com.cyrivia.ringtoneandroid.extension.getLayoutBtnViewAllViewHolder
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalCateImage

class ClassicalMusicCategoryAdapter(
    private val mContext: Context,
    private val classicalMusicCategoryList: List<ClassicalMusic>,
    val onItemClassicalMusicClick: (ClassicalMusic) -> Unit,
    val onViewAllClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_BTN_VIEW_ALL comes only from the view-all slot in getItemViewType. Every other type inflates a
        // category item.
        return if (viewType == Constants.TYPE_BTN_VIEW_ALL) {
            parent.getLayoutBtnViewAllViewHolder()
        } else {
            val binding = LayoutItemClassicalMusicCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            MyViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type follows getItemViewType, so the list is only indexed for item slots and
        // never at the view-all slot.
        if (holder is MyViewHolder) {
            holder.bind(classicalMusicCategoryList[position])
        } else {
            (holder as ButtonViewAllViewHolder).bind(
                onViewAllClick, R.dimen.item_size_medium, R.dimen.item_size_medium,
                R.drawable.bg_btn_view_all_oval
            )
        }
    }

    /**
     * For example, a 3-item list gives 3 slots, and an 8-item list gives 5 slots: four categories
     * plus the button. An empty list gives zero slots, so nothing is bound.
     */
    override fun getItemCount() = if (classicalMusicCategoryList.size < 5) {
        classicalMusicCategoryList.size
    } else {
        5
    }

    // With five or more items, the fifth slot shows the "view all" button instead of an item
    override fun getItemViewType(position: Int): Int {
        // Both this check and getItemCount use the threshold 5. If either one changes alone, the
        // button could be placed past the last slot, or a category could be shown in its place.
        return if (classicalMusicCategoryList.size >= 5 && position == 4) Constants.TYPE_BTN_VIEW_ALL else Constants.TYPE_ITEM
    }

    inner class MyViewHolder(private val binding: LayoutItemClassicalMusicCategoryBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(classicalMusicCategory: ClassicalMusic) {
            binding.tvName.text = classicalMusicCategory.cate_name
            // The picture comes from the id, the name and the multiple-artist flag together, so
            // two categories that share a name can still get different images.
            val classicalCateImage = getClassicalCateImage(
                classicalMusicCategory.classical_id, classicalMusicCategory.cate_name, classicalMusicCategory.is_multiple_artis
            )
            binding.ivClassicalMusicAlbum.loadViewByUrl(mContext, classicalCateImage, size = 150)
            // The listener is set again on every bind, so a recycled holder reports the category
            // it currently shows.
            binding.layoutItemClassicalMusicAlbum.setOnClickListener {
                onItemClassicalMusicClick.invoke(classicalMusicCategory)
            }
        }
    }
}
