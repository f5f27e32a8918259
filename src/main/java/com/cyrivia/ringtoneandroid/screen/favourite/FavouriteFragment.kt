/*
 * A favourites screen with two tabs. A ViewPager2 hosts a ringtone page and a wallpaper page, each
 * built by BaseFavouriteFragment.newInstance. TabLayoutMediator labels the tabs so they match the
 * page positions.
 */
package com.cyrivia.ringtoneandroid.screen.favourite

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.base.BaseNewFragment
import com.cyrivia.ringtoneandroid.databinding.FragmentFavouriteBinding

class FavouriteFragment : BaseNewFragment<FragmentFavouriteBinding>(FragmentFavouriteBinding::inflate) {

    companion object {
        fun newInstance(): FavouriteFragment {
            return FavouriteFragment()
        }
    }

    override fun initModel() {
    }

    override fun initData() {
    }

    override fun setUI() {
        // The adapter is bound to this fragment, so the pages live in its child fragment manager.
        val pagerAdapter = object : FragmentStateAdapter(this@FavouriteFragment) {
            override fun getItemCount(): Int {
                return 2 // Two tabs
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 maps to type 0, the ringtones; position 1 maps to type 1, the
                // wallpapers.
                return if (position == 0) {
                    BaseFavouriteFragment.newInstance(0)
                } else {
                    BaseFavouriteFragment.newInstance(1)
                }
            }
        }
        _binding.vpFavourite.apply {
            adapter = pagerAdapter
            // With only two pages, a limit of 2 keeps both pages created while either one is
            // shown.
            offscreenPageLimit = 2
        }

        TabLayoutMediator(_binding.tabLayoutFavourite, _binding.vpFavourite) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.txt_ringtone)
                1 -> tab.text = getString(R.string.txt_wallpaper)
            }
        }.attach()
    }

    override fun handleEvents() {
    }
}
