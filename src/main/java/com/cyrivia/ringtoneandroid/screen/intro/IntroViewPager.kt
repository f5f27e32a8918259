/*
 * Adapts a list of Intro slides to a ViewPager2, inflating one page layout per slide and filling
 * it with the slide's image and title. The inner view holder reaches the adapter's context to load
 * images and resolve strings.
 */
package com.cyrivia.ringtoneandroid.screen.intro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyrivia.ringtoneandroid.databinding.LayoutItemIntroBinding

class IntroViewPager(
     val context: Context,
    private val introSlides: List<Intro>
) :
    RecyclerView.Adapter<IntroViewPager.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Passing parent with attachToRoot false gives correct layout params while leaving
        // attachment to the RecyclerView.
        val itemBinding = LayoutItemIntroBinding.inflate(LayoutInflater.from(context), parent , false)
        return MyViewHolder(itemBinding);
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(introSlides[position])
    }

    override fun getItemCount(): Int {
        return introSlides.size
    }

    //View Holder Class
    inner class MyViewHolder(private val binding:LayoutItemIntroBinding ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(slideIntro: Intro) {
            // Glide loads the drawable resource id straight into the image view.
            Glide.with(context).load(slideIntro.image).into(binding.ivIntro)

            binding.tvTitleIntro.text = context.getString(slideIntro.title)
        }
    }

}
