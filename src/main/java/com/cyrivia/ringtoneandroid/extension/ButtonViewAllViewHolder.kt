/*
 * Provides a RecyclerView holder for a "view all" button and a ViewGroup factory that inflates it.
 * Callers create the holder with getLayoutBtnViewAllViewHolder, then call bind to size, style and
 * wire the button. Each bind sets the size, background and click action afresh, so a recycled
 * holder keeps nothing from its last use.
 */
package com.cyrivia.ringtoneandroid.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.LayoutBtnViewAllBinding

class ButtonViewAllViewHolder(private val binding: LayoutBtnViewAllBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        onButtonViewAllClick : () -> Unit,
        widthDimen: Int = R.dimen.item_size_large,
        heightDimen: Int = R.dimen.item_size_large,
        background: Int = R.drawable.bg_btn_view_all_rec
    ) {
        binding.btnViewAll.apply {
            // widthDimen and heightDimen are dimension resource ids; they are resolved to pixels,
            // truncated to Int and written into the existing layoutParams in place.
            layoutParams.width = resources.getDimension(widthDimen).toInt()
            layoutParams.height = resources.getDimension(heightDimen).toInt()
            setBackgroundResource(background)
            setOnClickListener {
                onButtonViewAllClick()
            }
        }
    }
}

fun ViewGroup.getLayoutBtnViewAllViewHolder(): ButtonViewAllViewHolder {
    // attachToRoot is false because RecyclerView adds the view itself; the parent is still passed
    // so the layout params fit it.
    return ButtonViewAllViewHolder(
        LayoutBtnViewAllBinding.inflate(LayoutInflater.from(context), this, false)
    )
}
