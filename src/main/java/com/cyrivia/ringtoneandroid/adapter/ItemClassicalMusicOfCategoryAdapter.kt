/*
 * Shows classical music entries as rows with title, composer and a cover image, and highlights the
 * entry held in currentClassicalSelected. Each holder's bind reads its row's entry and the
 * adapter's current selection. It wires taps on the row and on the menu button to the two
 * constructor callbacks. filter swaps in a new list and lets DiffUtil post item-level changes
 * instead of reloading every row.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.LayoutItemClassicalMusicOfCategoryBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalContentImage

class ItemClassicalMusicOfCategoryAdapter(
    val mContext: Context,
    var classicalMusicContentList: List<ClassicalMusicContent>,
    val onItemClassicalMusicClick: (ClassicalMusicContent) -> Unit,
    val onClickMenuItem: ((ClassicalMusicContent) -> Unit)
) :
    RecyclerView.Adapter<ItemClassicalMusicOfCategoryAdapter.MyViewHolder>() {
    /**
     * Compared by equality in bind, and setting it does not redraw anything by itself, so the
     * highlight changes only on rows bound afterwards.
     */
    var currentClassicalSelected: ClassicalMusicContent? = null

    /**
     * Declared inner so bind can read mContext, the selection and the callbacks of the enclosing
     * adapter.
     */
    inner class MyViewHolder(private val binding: LayoutItemClassicalMusicOfCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(classicalMusicContent: ClassicalMusicContent) {
            // With a null selection no row is highlighted; otherwise the row equal to the
            // selection gets color_primary and every other row gets text_color_primary, which also
            // resets the color on recycled views.
            binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (currentClassicalSelected != null && currentClassicalSelected == classicalMusicContent) R.color.color_primary else R.color.text_color_primary
                )
            )
            binding.tvName.text = classicalMusicContent.name
            binding.tvNameArtist.text = classicalMusicContent.composer

            // The URL is derived from composer and category id, so entries sharing both show the
            // same picture.
            val url =
                getClassicalContentImage(
                    classicalMusicContent.composer, classicalMusicContent.classicalMusicCateId
                )
            binding.ivImage.loadViewByUrl(mContext, url)

            binding.layoutContainer.setOnClickListener {
                onItemClassicalMusicClick.invoke(classicalMusicContent)
            }
            binding.btnMenu.setOnClickListener {
                onClickMenuItem.invoke(classicalMusicContent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutItemClassicalMusicOfCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(classicalMusicContentList[position])
    }

    /**
     * The diff is computed against the old list before the field is replaced, and dispatched only
     * after, so the notifications it sends find getItemCount and onBindViewHolder already reading
     * the new list.
     */
    fun filter(filterList: List<ClassicalMusicContent>) {
        val diffCallBack = ItemDiffCallBack(classicalMusicContentList, filterList)
        val diffResult = DiffUtil.calculateDiff(diffCallBack)
        classicalMusicContentList = filterList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = classicalMusicContentList.size
}
