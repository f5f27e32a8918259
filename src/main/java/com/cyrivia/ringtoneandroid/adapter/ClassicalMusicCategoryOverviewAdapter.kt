/*
 * Lists every classical music category with its image, name and composition count, and lets the
 * caller replace the list with a filtered one. filter diffs the current list against the new list,
 * swaps the backing list, and then dispatches the changes so RecyclerView updates only the rows
 * that differ. Each bound row forwards taps to the constructor callback.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.LayoutItemClassicalMusicCategoryOverviewBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalCateImage

class ClassicalMusicCategoryOverviewAdapter(
    private val mContext: Context,
    var classicalMusicCategoryList: List<ClassicalMusic>,
    val onItemClassicalMusicCategoryClick: (ClassicalMusic) -> Unit
) : RecyclerView.Adapter<ClassicalMusicCategoryOverviewAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemClassicalMusicCategoryOverviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(classicalMusicCategoryList[position])
    }

    fun filter(filterList: List<ClassicalMusic>) {
        // The diff has to be built while the field still holds the old list; otherwise it would
        // compare the new list with itself.
        val diffCallback = ItemDiffCallBack(classicalMusicCategoryList, filterList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Assign before dispatching, because the dispatched notifications lead RecyclerView to
        // read getItemCount and onBindViewHolder, which must already see the new list.
        classicalMusicCategoryList = filterList
        diffResult.dispatchUpdatesTo(this@ClassicalMusicCategoryOverviewAdapter)
    }

    override fun getItemCount() = classicalMusicCategoryList.size

    inner class MyViewHolder(private val binding: LayoutItemClassicalMusicCategoryOverviewBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(classicalMusicCategory: ClassicalMusic) {
            binding.tvName.text = classicalMusicCategory.cate_name
            val classicalCateImage = getClassicalCateImage(
                classicalMusicCategory.classical_id, classicalMusicCategory.cate_name, classicalMusicCategory.is_multiple_artis
            )
            binding.ivImage.loadViewByUrl(mContext, classicalCateImage)

            // For example, a number_of_music of 12 produces "12 " followed by the localized
            // compositions text.
            binding.tvNumberOfCompositions.text = buildString {
                append(classicalMusicCategory.number_of_music)
                append(" ")
                append(mContext.getText(R.string.txt_compositions))
            }

            binding.layoutContainer.setOnClickListener {
                onItemClassicalMusicCategoryClick.invoke(classicalMusicCategory)
            }
        }

    }
}
