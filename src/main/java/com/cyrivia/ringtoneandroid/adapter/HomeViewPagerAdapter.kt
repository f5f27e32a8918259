/*
 * Supplies the three pages of a ViewPager2 hosted by an activity: ringtones, wallpapers and
 * favourites, in that order. createFragment builds a new fragment for each page through its
 * newInstance factory.
 */
package com.cyrivia.ringtoneandroid.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrivia.ringtoneandroid.screen.favourite.FavouriteFragment
import com.cyrivia.ringtoneandroid.screen.ringtone.RingtonesFragment
import com.cyrivia.ringtoneandroid.screen.wallpaper.WallpapersFragment

class HomeViewPagerAdapter(appCompatActivity: AppCompatActivity) : FragmentStateAdapter(appCompatActivity) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Every position past 1 falls to the favourites page. A fourth page needs both its own
        // branch here and a higher getItemCount.
        return when (position) {
            0 -> RingtonesFragment.newInstance()
            1 -> WallpapersFragment.newInstance()
            else -> FavouriteFragment.newInstance()
        }
    }
}
