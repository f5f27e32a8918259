/*
 * An abstract base for one favourites tab. newInstance picks the ringtone or wallpaper subclass
 * and stores the type as the SCREEN argument. A subclass calls setUIFavorite, which reads that
 * type, loads the favourite names from the subclass, sets the title and attaches the subclass's
 * layout manager and adapter. updateRecycleView later switches between the list and the
 * placeholder by item count.
 */
package com.cyrivia.ringtoneandroid.screen.favourite

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.base.BaseNewFragment
import com.cyrivia.ringtoneandroid.databinding.FragmentBaseFavouriteBinding
import kotlin.jvm.JvmStatic

abstract class BaseFavouriteFragment :
    BaseNewFragment<FragmentBaseFavouriteBinding>(FragmentBaseFavouriteBinding::inflate) {
    /**
     * 0 means ringtones and 1 means wallpaper, as in newInstance.
     */
    private var screenType = 0 // 0 for ringtones, 1 for wallpaper

    private lateinit var mListFavoriteName: List<String>

    companion object {
        @JvmStatic
        fun newInstance(type: Int): BaseFavouriteFragment {
            val fragment: BaseFavouriteFragment =
                if (type == 0) RingtonesFavouriteFragment()
                else WallpaperFavouriteFragment()

            val bundle = Bundle()
            bundle.putInt("SCREEN", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setUIFavorite() {
        // Retrieve the screen type from the arguments.
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a missing argument is treated as
            // ringtones.
            screenType = it.getInt("SCREEN")
        }

        // This must run before getListItemFavorite, because the lateinit field throws until it is
        // assigned.
        mListFavoriteName = getListFavoriteName()
        // Set the title based on the screen type.
        _binding.tvTitleFavorite.text =
            if (screenType == 0)
                getString(R.string.txt_add_your_favorite_ringtones_now)
            else
                getString(R.string.txt_add_your_favorite_wallpapers_now)

        // Setup the RecyclerView.
        setUIForRecycleView()
    }

    fun getListItemFavorite(): List<String> {
        return mListFavoriteName
    }

    fun discover() {
        // screenType is passed through so the home screen matches this tab.
        baseActivity.goToHomeScreen(screenType, true)
    }

    abstract fun getListFavoriteName(): List<String>

    private fun setUIForRecycleView() {
        _binding.rvItemFavourite.layoutManager = getLayoutManager()
        _binding.rvItemFavourite.adapter = getFavouriteAdapter()
    }

    abstract fun getLayoutManager(): RecyclerView.LayoutManager?

    abstract fun getFavouriteAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

    fun updateRecycleView() {
        // The count comes from whatever adapter the subclass returns on this call.
        val size = getFavouriteAdapter().itemCount

        _binding.rvItemFavourite.visibility = if (size > 0) View.VISIBLE else View.GONE
        // A count of 0 shows the placeholder and hides the list.
        _binding.layoutNothingFound.visibility = if (size > 0) View.GONE else View.VISIBLE
    }
}
