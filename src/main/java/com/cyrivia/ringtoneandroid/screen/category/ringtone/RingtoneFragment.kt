/*
 * Hosts a nested navigation graph for ringtone categories. When the fragment gets arguments, it
 * jumps straight to the category detail screen, forwarding CATEGORY_ID. It then records that the
 * list of all ringtones was skipped, and passes that flag to the back press setup.
 */
package com.cyrivia.ringtoneandroid.screen.category.ringtone

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.databinding.FragmentRingtoneCategoryBinding
import com.cyrivia.ringtoneandroid.extension.safelyNavigate

class RingtoneFragment :
    BaseRingtoneFragment<FragmentRingtoneCategoryBinding>(FragmentRingtoneCategoryBinding::inflate) {
    private lateinit var navController: NavController
    /**
     * This stays false unless arguments were supplied.
     */
    var isSkippedAllRingtone = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.navHostRingtoneCategory) as NavHostFragment
        navController = navHostFragment.navController

        // Check for the arguments
        arguments?.let {
            // categoryId may be null, and it is forwarded as is.
            val categoryId = it.getString("CATEGORY_ID")
            // If arguments are present, navigate to the category detail screen
            val bundle = Bundle().apply {
                putString("CATEGORY_ID", categoryId)
            }
            navController.safelyNavigate(R.id.go_to_ringtone_category_detail, bundle)
            // The flag must be set before setUpOnBackPress below, which receives its current
            // value.
            isSkippedAllRingtone = true
        }

        // Set up the custom back press handler.
        navController.setUpOnBackPress(isSkippedAllRingtone)
    }
}
