package com.cyrivia.ringtoneandroid.screen.category.bird_sound

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.FragmentBirdSoundBinding

/**
 * Host of the bird sound section: its own nav graph (all sounds, search, favourites) runs in
 * navHostBirdSounds.
 */
class BirdSoundFragment :
    BaseBirdSoundFragment<FragmentBirdSoundBinding>(FragmentBirdSoundBinding::inflate) {
    private lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.navHostBirdSounds) as NavHostFragment
        navController = navHostFragment.navController

        // At the start of the section's graph, back leaves the section through the main graph.
        navController.setUpOnBackPress(false)
    }
}
