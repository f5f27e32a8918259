/*
 * Shows mixed search results in one list: title rows, classical music categories and single
 * pieces, with the layout chosen by each element's runtime type. getItemViewType maps the type to
 * a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the
 * holder by checking the item's type again, so these three must stay in step. filter replaces the
 * list and uses DiffUtil to work out the row changes. Clicks on a category, a piece or a piece's
 * menu button go to separate callbacks.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.LayoutItemClassicalMusicCategoryOverviewBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutItemClassicalMusicOfCategoryBinding
import com.cyrivia.ringtoneandroid.databinding.LayoutItemTitleTypeSearchBinding
import com.cyrivia.ringtoneandroid.diff_callback.ItemDiffCallBack
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.model.CategoryTitle
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalCateImage
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalContentImage

class SearchClassicalMusicAdapter(
    private val mContext: Context,
    var classicalMusicItems: List<Any>,
    private val onClickMenuItem: (ClassicalMusicContent) -> Unit,
    private val onItemClassicalMusicCateClick: (ClassicalMusic) -> Unit,
    private val onItemClassicalMusicContentClick: (ClassicalMusicContent) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any element that is neither ClassicalMusic nor ClassicalMusicContent maps to
     * TYPE_CATEGORY_TITLE.
     */
    companion object {
        private const val TYPE_CATEGORY_TITLE = 0
        private const val TYPE_CATEGORY = 1
        private const val TYPE_CLASSICAL_MUSIC_CONTENT = 2
    }

    /**
     * Each bound piece is compared to this value with ==. Changing it does not rebind any rows, so
     * a row's text colour only changes when that row is bound again.
     */
    var currentClassicalSelected: Any? = null

    inner class ClassicalMusicContentViewHolder(private val binding: LayoutItemClassicalMusicOfCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(classicalMusicContent: ClassicalMusicContent) {
            binding.apply {
                // The name uses color_primary when this piece equals the selection and
                // text_color_primary otherwise.
                tvName.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (currentClassicalSelected == classicalMusicContent) R.color.color_primary else R.color.text_color_primary
                    )
                )

                tvName.text = classicalMusicContent.name
                tvNameArtist.text = classicalMusicContent.composer

                // The image URL comes from the piece's composer and category id.
                val imageUrl = getClassicalContentImage(classicalMusicContent.composer, classicalMusicContent.classicalMusicCateId)
                ivImage.loadViewByUrl(mContext, imageUrl)
                layoutContainer.setOnClickListener {
                    onItemClassicalMusicContentClick.invoke(classicalMusicContent)
                }

                // The menu button has its own callback, separate from a tap on the row.
                btnMenu.setOnClickListener {
                    onClickMenuItem.invoke(classicalMusicContent)
                }
            }
        }
    }

    inner class CategoryViewHolder(private val binding: LayoutItemClassicalMusicCategoryOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(classicalMusicCategory: ClassicalMusic) {
            binding.apply {
                val fileCount = classicalMusicCategory.number_of_music
                val cateName = classicalMusicCategory.cate_name
                val isMultipleArtist = classicalMusicCategory.is_multiple_artis

                tvName.text = cateName

                // The category image URL depends on the id, the name and the multiple-artist flag.
                val imageUrl = getClassicalCateImage(
                    classicalMusicCategory.classical_id, cateName,
                    isMultipleArtist
                )
                ivImage.loadViewByUrl(mContext, imageUrl)
                // Shows the count, a space, then the text of R.string.txt_compositions.
                tvNumberOfCompositions.text = "$fileCount ${mContext.getText(R.string.txt_compositions)}"
                layoutContainer.setOnClickListener {
                    onItemClassicalMusicCateClick.invoke(classicalMusicCategory)
                }
            }
        }
    }

    /**
     * Title rows only show the CategoryTitle text and have no click handling.
     */
    inner class TitleViewHolder(private val binding: LayoutItemTitleTypeSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: CategoryTitle) {
            binding.tvTitle.text = title.text
        }
    }

    /**
     * The diff is worked out against the old list before the field is replaced. The updates are
     * sent only after the swap, so getItemCount and onBindViewHolder already see the new list when
     * the notifications arrive. Items count as the same according to ItemDiffCallBack, and the
     * diff runs on the calling thread.
     */
    fun filter(filterList: List<Any>) {
        val result = DiffUtil.calculateDiff(ItemDiffCallBack(classicalMusicItems, filterList))
        classicalMusicItems = filterList
        result.dispatchUpdatesTo(this)
    }

    /**
     * The else branch handles TYPE_CATEGORY_TITLE and any other view type value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CATEGORY -> {
                val binding = LayoutItemClassicalMusicCategoryOverviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CategoryViewHolder(binding)
            }

            TYPE_CLASSICAL_MUSIC_CONTENT -> {
                val binding = LayoutItemClassicalMusicOfCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ClassicalMusicContentViewHolder(binding)
            }

            else -> {
                val binding = LayoutItemTitleTypeSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TitleViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = classicalMusicItems.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every element must be a ClassicalMusicContent, a ClassicalMusic or a CategoryTitle. The
        // casts below depend on getItemViewType having picked the matching holder for this
        // position.
        when (val item = classicalMusicItems[position]) {
            is ClassicalMusicContent -> {
                (holder as ClassicalMusicContentViewHolder).bind(item)
            }
            is ClassicalMusic -> {
                (holder as CategoryViewHolder).bind(item)
            }
            else -> {
                (holder as TitleViewHolder).bind(item as CategoryTitle)
            }
        }
    }

    /**
     * A class that is both ClassicalMusic and ClassicalMusicContent would match the first check
     * here but the first check in onBindViewHolder, which tests in the reverse order.
     */
    override fun getItemViewType(position: Int): Int {
        return when (classicalMusicItems[position]) {
            is ClassicalMusic -> TYPE_CATEGORY
            is ClassicalMusicContent -> TYPE_CLASSICAL_MUSIC_CONTENT
            else -> TYPE_CATEGORY_TITLE
        }
    }
}
