/*
 * Shows the wallpapers of one selected category, with a header for that category and a search box
 * that filters the wallpapers by name. Each time the view model's selected contents change, the
 * screen stores the full list, binds the search filter to it, shows every item and redraws the
 * header. Tapping an item maps it back to its index in the unfiltered list and sends that index to
 * the view model. initData reads wallpaperViewModel, which is only assigned in initControl, so
 * initControl has to run first.
 */
package com.cyrivia.ringtoneandroid.screen.wallpaper

import android.content.Intent
import android.view.View
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.WallpaperContentAdapter
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivityWallpaperCollectionBinding
import com.cyrivia.ringtoneandroid.extension.filterListWithDebounce
import com.cyrivia.ringtoneandroid.extension.loadBlurImage
import com.cyrivia.ringtoneandroid.extension.loadViewByUrl
import com.cyrivia.ringtoneandroid.extension.setFullScreen
import com.cyrivia.ringtoneandroid.extension.setMargins
import com.cyrivia.ringtoneandroid.extension.showKeyboard
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModel
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWallCateImage

class WallpaperCollectionActivity :
    BaseViewBindingActivity<ActivityWallpaperCollectionBinding>(ActivityWallpaperCollectionBinding::inflate) {
    private var wallpaperCateSelected: LiveWallpaper? = null
    /**
     * Holds the full, unfiltered contents; the adapter may show only a filtered subset of it.
     */
    private lateinit var mListWallpaperContent: List<LiveWallpaperContent>
    private lateinit var wallpaperContentAdapter: WallpaperContentAdapter
    private lateinit var wallpaperViewModel: WallpaperViewModel

    override fun initData() {
        showDialogLoadData()
        mListWallpaperContent = arrayListOf()
        wallpaperContentAdapter = WallpaperContentAdapter(this) {
            // The tapped position belongs to the filtered list, so it is mapped back to the full
            // list. For example, if the fifth item overall is the only match, position 0 becomes
            // index 4. indexOf returns the first equal entry, or -1 if none is equal.
            wallpaperViewModel.selectWallpaperPosition(mListWallpaperContent.indexOf(wallpaperContentAdapter.liveWallpaperContentList[it]))
            mIntent = Intent(this@WallpaperCollectionActivity, WallpaperSlideListActivity::class.java)
            showAds()
        }
        binding.rvCollectionWallpaper.adapter = wallpaperContentAdapter
        // Each emission re-runs the whole setup and then hides the loading dialog that initData
        // opened.
        wallpaperViewModel.selectedWallpaperContents.observe(this) {
            wallpaperCateSelected = wallpaperViewModel.selectedCategory.value
            mListWallpaperContent = it
            initFilter()
            setUIWallpaperCategory()
            hideDialogLoadData()

        }
    }

    private fun handleOnLayoutEmpty() {
        binding.layoutNothingFound.apply {
            // This check runs after every full refresh and every filter result, so the empty-state
            // layout always matches what the adapter holds.
            if (wallpaperContentAdapter.itemCount == 0) {
                root.visibility = View.VISIBLE
            } else root.visibility = View.GONE
        }
    }

    private fun initFilter() {
        // Matching is a case-insensitive substring test, and it waits 200 ms after typing. An
        // empty query is contained in every name, so it matches all items.
        binding.edSearch.filterListWithDebounce(
            list = mListWallpaperContent,
            200L,
            predicate = { wallpaperContent, query ->
                wallpaperContent.name.contains(query, ignoreCase = true)
            },
            onResult = {
                wallpaperContentAdapter.updateList(it.toMutableList())
                handleOnLayoutEmpty()
            })
    }

    private fun setUIWallpaperCategory() {
        wallpaperContentAdapter.updateList(mListWallpaperContent.toMutableList())
        handleOnLayoutEmpty()
        wallpaperCateSelected?.let {
            // Static categories use a bundled drawable through an android.resource URI, while live
            // ones build their image from wallpaper_id. The same URL feeds both the blurred
            // backdrop and the category image.
            val urlWallCate: String = if (!it.isStaticWallpaper) {
                getLiveWallCateImage(it.wallpaper_id)
            } else {
                "android.resource://" + packageName + "/" + R.drawable.img_allah_staticwall
            }
            setGradientBackSide(urlWallCate)


            binding.tvWallCateName.text = it.cate_name
            binding.tvNumberWallOfCate.text = getString(
                R.string.txt_wallpapers_lowcase, it.number_of_items
            )
            binding.categoryImage.loadViewByUrl(
                context = this@WallpaperCollectionActivity, url = urlWallCate, duration = 300
            )
        }
    }

    private fun showLayoutSearch() {
        binding.apply {
            btnCloseLayoutSearch.visibility = View.VISIBLE
            btnSearch.visibility = View.GONE
            layoutSearch.visibility = View.VISIBLE
            edSearch.requestFocus()
            edSearch.showKeyboard()
            // Jumps to the top so the filtered results start in view.
            rvCollectionWallpaper.scrollToPosition(0)
        }
    }

    private fun hideLayoutSearch() {
        binding.apply {
            btnCloseLayoutSearch.visibility = View.GONE
            btnSearch.visibility = View.VISIBLE
            layoutSearch.visibility = View.GONE
            edSearch.clearFocus()
            // Closing the search also empties the query, so it is not kept for the next time
            // search opens.
            edSearch.text?.clear()
            rvCollectionWallpaper.scrollToPosition(0)
        }
    }

    private fun setGradientBackSide(urlImage: String) {
        binding.ivGradientBackSide.loadBlurImage(urlImage)
    }

    override fun initControl() {
        wallpaperViewModel = getWallpaperViewModel
    }

    override fun setUI() {
        setFullScreen(false)
        // The toolbar is pushed down by a fixed 25sdp top margin.
        binding.toolbar.setMargins(top = resources.getDimension(com.intuit.sdp.R.dimen._25sdp).toInt())
    }

    override fun handleEvents() {
        binding.toolbar.setNavigationOnClickListener {
            showAds()
        }
        binding.btnGoPremium.setOnClickListener {
            goToPremiumActivity()
        }
        binding.btnSearch.setOnClickListener {
            showLayoutSearch()
        }
        binding.btnCloseLayoutSearch.setOnClickListener {
            hideLayoutSearch()
        }
    }
}
