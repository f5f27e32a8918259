/*
 * Shows the user's favourite wallpapers in a three-column grid and prepares the slide viewer for
 * the one tapped. initData subscribes to the view model's favourite wallpapers. setUI creates the
 * adapter, whose tap handler reads the latest list. Each emission replaces the shared list field
 * and refreshes the adapter and the list view. A tap sends the list and then the tapped position
 * to the shared view model, stores an intent on the host activity, then calls showAds.
 */
package com.cyrivia.ringtoneandroid.screen.favourite

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.adapter.WallpaperContentAdapter
import com.cyrivia.ringtoneandroid.extension.mySharePre
import com.cyrivia.ringtoneandroid.screen.wallpaper.WallpaperSlideListActivity
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModel

class WallpaperFavouriteFragment : BaseFavouriteFragment() {

    private lateinit var wallpaperContentAdapter: WallpaperContentAdapter
    private lateinit var mListWallpaperContent: List<LiveWallpaperContent>
    private lateinit var wallpaperViewModel: WallpaperViewModel


    override fun getFavouriteAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return wallpaperContentAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Three items per row.
        return GridLayoutManager(baseActivity, 3)
    }

    override fun getListFavoriteName(): List<String> {
        return baseActivity.mySharePre.getListFavouriteWallPaper()
    }

    override fun initModel() {
        wallpaperViewModel = baseActivity.getWallpaperViewModel
    }

    override fun initData() {
        // Starting empty means the tap handler never reads an unset field before the first
        // emission.
        mListWallpaperContent = mutableListOf()
        wallpaperViewModel.favoriteWallpapers.observe(this, Observer { listWallpaperContentFavourite ->
            mListWallpaperContent = listWallpaperContentFavourite
            // The adapter receives a new mutable list. Replacing the field later does not change
            // what the adapter already holds.
            wallpaperContentAdapter.updateList(mListWallpaperContent.toMutableList())
            updateRecycleView()
        })
    }

    override fun setUI() {
        // The adapter is created here rather than in initData. The observer above therefore needs
        // setUI to have run before its first delivery.
        wallpaperContentAdapter = WallpaperContentAdapter(baseActivity) {
            wallpaperViewModel.selectWallpaperContents(mListWallpaperContent)
            // The position is the value the adapter passes to this callback, used without a lookup
            // in the list.
            wallpaperViewModel.selectWallpaperPosition(it)
            baseActivity.mIntent = Intent(baseActivity, WallpaperSlideListActivity::class.java)
            baseActivity.showAds()
        }
        setUIFavorite()
    }

    override fun handleEvents() {
        _binding.btnDiscover.setOnClickListener {
            discover()
        }
    }
}
