/*
 * Lists ringtone categories and passes tapped categories to a callback. Each row shows the
 * category's English name and an image loaded from a URL built from its ringtone_id. The list is
 * fixed at construction and there is no filter method, so showing different categories needs a new
 * adapter.
 */
package com.cyrivia.ringtoneandroid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.databinding.LayoutItemRingtoneCateFeatureBinding
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import com.cyrivia.ringtoneandroid.viewmodel.getRingtoneCateImage

class RingtoneCategoryFeatureAdapter(
    private val mContext: Context,
    private val ringtoneCategoryList: List<Ringtone>,
    val onItemRingtoneCategoryClick: (Ringtone) -> Unit,
) :
    RecyclerView.Adapter<RingtoneCategoryFeatureAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val binding: LayoutItemRingtoneCateFeatureBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(ringtone: Ringtone) {
            binding.tvName.text =
                ringtone.cate_name.en


                val url: String = getRingtoneCateImage(ringtone.ringtone_id)

                binding.ivImage.loadViewByUrl(mContext, url)


            // The listener is reassigned on each bind so a recycled row reports its current
            // category.
            binding.layoutContainer.setOnClickListener {
                onItemRingtoneCategoryClick.invoke(ringtone)
            }
        }

    }


    /**
     * The row is inflated with attachToParent false because RecyclerView adds it to the parent
     * itself. parent is still passed so the row gets its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            LayoutItemRingtoneCateFeatureBinding.inflate(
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
}
