/*
 * Lists countries as rows with a flag, a name and a radio button. onCreateViewHolder inflates a
 * row binding, and onBindViewHolder hands the country at that index to MyViewHolder.bind. The
 * selected index is read from the host LanguageActivity's mPosCheck, so the activity must update
 * it and rebind the rows to move the check.
 */
package com.cyrivia.ringtoneandroid.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyrivia.ringtoneandroid.databinding.LayoutItemLanguageBinding
import com.cyrivia.ringtoneandroid.language.activity.LanguageActivity
import com.cyrivia.ringtoneandroid.language.model.Country

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {
    var mContext: Context
    var countries: ArrayList<Country> = arrayListOf()

    interface OnItemLanguageListener {
        fun onItemLanguageClick(position: Int)
    }

    var onItemLanguageListener: OnItemLanguageListener

    /**
     * The caller's list is stored by reference, so later changes to it appear only after the
     * adapter is notified.
     */
    constructor(context: Context, list: ArrayList<Country>, onItemLanguageListener: OnItemLanguageListener) {
        mContext = context
        countries = list
        this.onItemLanguageListener = onItemLanguageListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(countries[position])
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    inner class MyViewHolder(private val binding: LayoutItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(country: Country) {
            // The icon is an Int drawable id. Glide loads it resized to 120 pixels, using the
            // application context rather than the activity.
            Glide.with(mContext.applicationContext).load(country.icon).override(120).into(binding.imgIconFlag)

            binding.txtNameCountry.text = country.name
            // mContext must be a LanguageActivity or this cast throws. The row is checked only
            // when its position equals mPosCheck.
            binding.rbCheck.isChecked = (mContext as LanguageActivity).mPosCheck == position

            binding.itemLanguage.isSelected = (mContext as LanguageActivity).mPosCheck == position
            // The row and the radio button report the same position, so the listener alone decides
            // the new selection.
            binding.itemLanguage.setOnClickListener {
                onItemLanguageListener.onItemLanguageClick(position)
            }

            binding.rbCheck.setOnClickListener {
                onItemLanguageListener.onItemLanguageClick(position)
            }
        }
    }

}
