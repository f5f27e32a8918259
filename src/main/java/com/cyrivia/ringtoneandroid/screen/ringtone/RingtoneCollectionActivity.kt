/*
 * Shows one sound category as a list under a collapsing toolbar, with a search box, a native ad
 * and a reward-ad unlock flow. Data arrives through the view model's selectedSounds observer in
 * initData, which stores the full list, rebuilds the search filter, fills the header and decides
 * the free or locked UI. initData uses soundViewModel, which initControl assigns, so initControl
 * must run first. A tapped item selects its position in the view model, stores an intent for
 * PlaySoundActivity and calls showAds. The unlock button opens DialogUnlock, whose reward
 * callbacks end in onUserEarnedRewardCompleted, which marks the category free and pushes it back
 * to the view model.
 */
package com.cyrivia.ringtoneandroid.screen.ringtone

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.appbar.AppBarLayout
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.SoundItemCollectionAdapter
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.RewardAdsListener
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivityRingtoneCollectionBinding
import com.cyrivia.ringtoneandroid.dialog.DialogUnlock
import com.cyrivia.ringtoneandroid.extension.filterListWithDebounce
import com.cyrivia.ringtoneandroid.extension.hasPremium
import com.cyrivia.ringtoneandroid.extension.setMargins
import com.cyrivia.ringtoneandroid.extension.showKeyboard
import com.cyrivia.ringtoneandroid.model.SoundCategory
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent
import com.cyrivia.ringtoneandroid.viewmodel.SoundViewModel
import kotlin.math.abs

class RingtoneCollectionActivity :
    BaseViewBindingActivity<ActivityRingtoneCollectionBinding>({ ActivityRingtoneCollectionBinding.inflate(it) }),
    AppBarLayout.OnOffsetChangedListener, OnUserEarnedRewardListener, RewardAdsListener {
    // Created in initData; it shows either the full mListSound or a filtered subset from
    // initFilter.
    private lateinit var soundCollectionAdapter: SoundItemCollectionAdapter
    private lateinit var soundViewModel: SoundViewModel
    private var dialogUnlock: DialogUnlock? = null
    // Read from the category on each emission and forced true after a reward; showDialogUnlock
    // does nothing while it is true.
    private var isUnlocked = false
    // True when the collection is free or the user has premium; it drives the subtitle icon, the
    // top margin, the unlock buttons and onOffsetChanged.
    private var isFreeCategory = false
    // Always the full unfiltered list, so item clicks resolve positions against it even while a
    // search filter is active.
    private var mListSound: List<Any> = listOf()
    private var mSoundSelect: SoundCategory? = null
    // Set by onUserEarnedReward and consumed, then cleared, in onRewardAdDismissed.
    private var isUserEarnedReward = false
    // Keeps the native ad to one load per activity even though the observer can fire many times;
    // the free flag at the first emission decides whether it is shown.
    private var isLoadedNative = false

    override fun initControl() {
        soundViewModel = getSoundViewModel
    }

    override fun initData() {
        showDialogLoadData()
        mListSound = ArrayList()
        soundCollectionAdapter = SoundItemCollectionAdapter(this) {
            if (binding.layoutSearch.isVisible) {
                hideLayoutSearch()
            }
            // Uses the full list, not the filtered one: an item shown at position 0 of a search
            // result but stored at index 5 selects 5. An item that is not found gives -1.
            soundViewModel.selectSoundPosition(mListSound.indexOf(it))
            mIntent = Intent(this, PlaySoundActivity::class.java)
            showAds()
        }
        binding.rvCollectionRingtone.adapter = soundCollectionAdapter

        // The category is read at emission time. If it is null, the run block is skipped, so the
        // adapter is not updated and the loading dialog stays open.
        soundViewModel.selectedSounds.observe(this) { listSound ->
            val categorySelected = soundViewModel.selectedCategory.value
            mListSound = listSound
            // Re-registers the search filter on every emission so that it filters the newest list.
            initFilter()

            mSoundSelect = categorySelected

            mSoundSelect?.run {
                // Premium makes every category count as free.
                isFreeCategory = isSoundCollectionFree() || hasPremium()

                if (!isLoadedNative) {
                    Utils.loadNativeAds(
                        this@RingtoneCollectionActivity,
                        binding.myTemplate,
                        R.string.ringtone_collection_native_id,
                        AdsManager.isShowRingtoneCollectionNative && isFreeCategory
                    )
                    isLoadedNative = true
                }


                // Reflects an unlock already saved on the category, for example one set by
                // onUserEarnedRewardCompleted through updateSoundCategory.
                isUnlocked = isSoundCollectionUnlocked()
                if (isUnlocked) {
                    setUIUnlocked()
                }

                Glide.with(this@RingtoneCollectionActivity)
                    .load(linkImageCate)
                    .into(binding.categoryImage)
                binding.collapsingToolbar.title = categoryName

                val numberOfRingtones = getString(
                    R.string.txt_ringtones_lowcase,
                    numberOfSounds
                )

                val subtitle: CharSequence
                if (isFreeCategory) {
                    // trailing spaces leave room for the "free" icon drawn over the last character
                    val editedText = "${numberOfRingtones}   "
                    val builder = SpannableStringBuilder(editedText)

                    val imageSpan = ImageSpan(
                        this@RingtoneCollectionActivity,
                        R.drawable.ic_free
                    )

                    // The span covers only the last character. For "12 ringtones" plus three
                    // spaces (length 15) it spans 14..15, so the icon replaces the last space and
                    // the other two spaces act as a gap.
                    builder.setSpan(
                        imageSpan,
                        editedText.length - 1,
                        editedText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    subtitle = builder
                } else {
                    subtitle = numberOfRingtones
                }

                binding.collapsingToolbar.setSubtitle(subtitle)

                if (isFreeCategory) {
                    binding.btnUnlockCategoryExpanded.btnUnlockCategory.visibility = View.INVISIBLE
                    // The negative top margin pulls the content up when no unlock button is shown.
                    // showLayoutSearch resets it to 0 and hideLayoutSearch applies it again.
                    binding.layoutContainer.setMargins(
                        top = resources.getDimension(com.intuit.sdp.R.dimen._minus50sdp).toInt()
                    )
                } else {
                    binding.btnUnlockCategoryCollapsed.shimmerButton.startShimmerAnimation()
                    binding.btnUnlockCategoryExpanded.shimmerButton.startShimmerAnimation()

                    binding.btnUnlockCategoryExpanded.btnUnlockCategory.visibility = View.VISIBLE
                }
                // The collapsed button starts hidden; for locked categories onOffsetChanged
                // reveals it once the bar is fully collapsed.
                binding.btnUnlockCategoryCollapsed.btnUnlockCategory.visibility = View.INVISIBLE

                soundCollectionAdapter.updateList(mListSound)
                handleOnLayoutEmpty()
                hideDialogLoadData()
            }

        }
    }

    // Called after both full and filtered updates, so an empty search result also shows the
    // nothing-found layout.
    private fun handleOnLayoutEmpty() {
        binding.layoutNothingFound.root.setVisibility(
            if (soundCollectionAdapter.itemCount == 0) View.VISIBLE else View.GONE
        )
    }

    override fun setUI() {
        setSupportActionBar(binding.toolbar)
    }

    override fun handleEvents() {
        // The navigation icon calls showAds instead of finishing directly.
        binding.toolbar.setNavigationOnClickListener {
            showAds()
        }

        binding.btnGoPremium.setOnClickListener { goToPremiumActivity() }

        binding.btnSearch.setOnClickListener { showLayoutSearch() }

        binding.btnCloseLayoutSearch.setOnClickListener { hideLayoutSearch() }

        binding.btnUnlockCategoryCollapsed.btnUnlockCategory.setOnClickListener { showDialogUnlock() }

        binding.btnUnlockCategoryExpanded.btnUnlockCategory.setOnClickListener { showDialogUnlock() }
    }

    private fun initFilter() {
        // Items are matched by name according to their type. Any other type maps to "", which
        // matches only an empty query, so such items disappear as soon as text is typed.
        binding.edSearch.filterListWithDebounce(
            mListSound, 200, predicate = { item, query ->
                val name = when (item) {
                    is RingtoneContent -> {
                        item.name
                    }

                    is ClassicalMusicContent -> {
                        item.name
                    }

                    is BirdSound -> {
                        item.sound_name
                    }

                    else -> ""
                }
                name.contains(query, ignoreCase = true)
            }) { filteredList ->
            soundCollectionAdapter.updateList(filteredList)
            handleOnLayoutEmpty()
        }
    }

    private fun showDialogUnlock() {
        // The dialog is built once and reused on later taps.
        if (!isUnlocked && !isFreeCategory) {
            if (dialogUnlock == null) {
                dialogUnlock =
                    DialogUnlock.getInstance(this@RingtoneCollectionActivity, 0)
                        .setRewardAdsListener(this@RingtoneCollectionActivity, this@RingtoneCollectionActivity)
            }
            dialogUnlock?.show()
        }
    }

    // isUnlocked is set even when mSoundSelect is null, but in that case the category and the
    // buttons stay unchanged.
    private fun onUserEarnedRewardCompleted() {
        isUnlocked = true
        mSoundSelect?.let {
            // Mutates the category first, then passes that same object as both arguments of
            // updateSoundCategory.
            it.setCollectionFree()
            soundViewModel.updateSoundCategory(it, it)
            setUIUnlocked()
        }
    }

    private fun setUIUnlocked() {
        val unlockedText = "${getString(R.string.txt_unlocked)}"
        binding.btnUnlockCategoryExpanded.ivStatus.setImageResource(R.drawable.ic_unlocked)
        binding.btnUnlockCategoryCollapsed.ivStatus.setImageResource(R.drawable.ic_unlocked)
        binding.btnUnlockCategoryExpanded.tvUnlockCategory.setText(unlockedText)
        binding.btnUnlockCategoryCollapsed.tvUnlockCategory.setText(unlockedText)
        binding.btnUnlockCategoryExpanded.ivAd.visibility = View.GONE
        binding.btnUnlockCategoryCollapsed.ivAd.visibility = View.GONE
    }

    private fun showLayoutSearch() {
        binding.btnCloseLayoutSearch.visibility = View.VISIBLE
        binding.btnSearch.visibility = View.GONE
        binding.layoutSearch.visibility = View.VISIBLE
        binding.edSearch.requestFocus()
        binding.edSearch.showKeyboard()
        // Collapses the header so that the search field and results get the screen.
        binding.appBar.setExpanded(false)
        binding.rvCollectionRingtone.scrollToPosition(0)
        if (isFreeCategory) {
            // Drops the free-category negative margin while the bar is collapsed for search.
            binding.layoutContainer.setMargins(top = 0)
        }
    }

    private fun hideLayoutSearch() {
        binding.btnCloseLayoutSearch.visibility = View.GONE
        binding.btnSearch.visibility = View.VISIBLE
        binding.layoutSearch.visibility = View.GONE
        binding.edSearch.clearFocus()
        // Clearing the text lets the debounced filter restore the full list.
        binding.edSearch.text?.clear()
        binding.appBar.setExpanded(true)
        binding.rvCollectionRingtone.scrollToPosition(0)
        if (isFreeCategory) {
            binding.layoutContainer.setMargins(
                top = resources.getDimension(com.intuit.sdp.R.dimen._minus50sdp).toInt()
            )
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (appBarLayout == null) return
        // The bar counts as collapsed only at the exact full offset: with a scroll range of 300,
        // an offset of -300 is collapsed and -299 is not.
        val isCollapsed = abs(verticalOffset) == appBarLayout.totalScrollRange

        binding.categoryImage.setVisibility(
            if (isCollapsed) View.GONE else View.VISIBLE
        )
        // For free categories both unlock buttons keep the hidden state set in initData.
        if (!isFreeCategory) {
            binding.btnUnlockCategoryCollapsed.btnUnlockCategory.setVisibility(
                if (isCollapsed) View.VISIBLE else View.GONE
            )
            binding.btnUnlockCategoryExpanded.btnUnlockCategory.setVisibility(
                if (isCollapsed) View.INVISIBLE else View.VISIBLE
            )
            // INVISIBLE still occupies layout space, so clicks are also disabled to keep the
            // hidden expanded button from receiving taps.
            binding.btnUnlockCategoryExpanded.btnUnlockCategory.isClickable = !isCollapsed
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onStop so that offset callbacks arrive only while the screen
        // is active.
        binding.appBar.addOnOffsetChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding.appBar.removeOnOffsetChangedListener(this)
    }

    override fun onUserEarnedReward(p0: RewardItem) {
        isUserEarnedReward = true
    }

    override fun onRewardAdDismissed() {
        // Unlocks only if the reward was earned before the ad closed; the flag is then reset for
        // the next ad.
        if (isUserEarnedReward) {
            onUserEarnedRewardCompleted()
        }
        isUserEarnedReward = false
    }

    // A failed ad show still unlocks the category, without any reward being earned.
    override fun onShowFail() {
        isUserEarnedReward = false
        onUserEarnedRewardCompleted()
    }

    override fun onWaitReward() {
    }
}
