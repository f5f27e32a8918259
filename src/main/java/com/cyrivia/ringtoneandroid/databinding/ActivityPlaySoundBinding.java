/*
 * Maps the activity_play_sound layout onto twenty-one public fields: five AppCompatImageViews,
 * three TextViews, a SeekBar, a ProgressBar, a Toolbar, a Guideline, several layout containers and
 * one nested LayoutItemSectionRingtoneBinding for an included section. inflate builds the tree and
 * passes it to bind. bind performs twenty id lookups in field order, casts the root to fill main,
 * and hands the included section to that binding's own bind before the private constructor stores
 * everything. Any missing view aborts with a NullPointerException naming the first absent id, so
 * bind never returns a partial binding.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class ActivityPlaySoundBinding implements ViewBinding {
    /**
     * Same instance as main, so getRoot() and main are one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnFavorite;

    @NonNull
    public final AppCompatImageView btnGoPremium;

    @NonNull
    public final AppCompatImageView btnNextSound;

    @NonNull
    public final AppCompatImageView btnPlayControl;

    @NonNull
    public final AppCompatImageView btnPreSound;

    @NonNull
    public final LinearLayout control;

    @NonNull
    public final TextView currentSongProgress;

    @NonNull
    public final ConstraintLayout currentSongProgressWrap;

    /**
     * A Guideline is a ConstraintLayout positioning helper, yet it carries an id, so bind requires
     * it like any other view and fails if it is removed from the layout.
     */
    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final ImageView ivSoundOther;

    @NonNull
    public final ImageView ivSoundRingtone;

    @NonNull
    public final CardView layoutImage;

    @NonNull
    public final FrameLayout layoutImageSound;

    /**
     * Holds a binding, not a view: bind finds the included layout's root by id and wraps it, so
     * the section's inner views are reached through that binding rather than directly here.
     */
    @NonNull
    public final LayoutItemSectionRingtoneBinding layoutItemSectionRingtone;

    @NonNull
    public final ConstraintLayout layoutSoundOther;

    /**
     * Filled by casting the root, not by lookup, so it equals getRoot(); findChildViewById never
     * matches the view it starts from.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView totalSongDuration;

    @NonNull
    public final TextView tvSoundName;

    private ActivityPlaySoundBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnFavorite, @NonNull AppCompatImageView btnGoPremium,
            @NonNull AppCompatImageView btnNextSound, @NonNull AppCompatImageView btnPlayControl,
            @NonNull AppCompatImageView btnPreSound, @NonNull LinearLayout control,
            @NonNull TextView currentSongProgress,
            @NonNull ConstraintLayout currentSongProgressWrap, @NonNull Guideline guideTop,
            @NonNull ImageView ivSoundOther, @NonNull ImageView ivSoundRingtone,
            @NonNull CardView layoutImage, @NonNull FrameLayout layoutImageSound,
            @NonNull LayoutItemSectionRingtoneBinding layoutItemSectionRingtone,
            @NonNull ConstraintLayout layoutSoundOther, @NonNull ConstraintLayout main,
            @NonNull ProgressBar progressBarLoading, @NonNull SeekBar seekBar,
            @NonNull Toolbar toolbar, @NonNull TextView totalSongDuration,
            @NonNull TextView tvSoundName) {
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
        this.btnGoPremium = btnGoPremium;
        this.btnNextSound = btnNextSound;
        this.btnPlayControl = btnPlayControl;
        this.btnPreSound = btnPreSound;
        this.control = control;
        this.currentSongProgress = currentSongProgress;
        this.currentSongProgressWrap = currentSongProgressWrap;
        this.guideTop = guideTop;
        this.ivSoundOther = ivSoundOther;
        this.ivSoundRingtone = ivSoundRingtone;
        this.layoutImage = layoutImage;
        this.layoutImageSound = layoutImageSound;
        this.layoutItemSectionRingtone = layoutItemSectionRingtone;
        this.layoutSoundOther = layoutSoundOther;
        this.main = main;
        this.progressBarLoading = progressBarLoading;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.totalSongDuration = totalSongDuration;
        this.tvSoundName = tvSoundName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaySoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaySoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_play_sound, parent, false);
        // Attaching by addView instead of passing true to the inflater keeps root as the layout's
        // own top view, which bind needs to cast to ConstraintLayout; parent must be non-null here
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaySoundBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error below.
        int id;
        missingId: {
            // Each step records the id before searching, so on break id names the lookup that
            // failed; for example, with the five btn views present but control missing, id is
            // R.id.control.
            id = R.id.btnFavorite;
            AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = R.id.btnGoPremium;
            AppCompatImageView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnGoPremium == null) {
                break missingId;
            }

            id = R.id.btnNextSound;
            AppCompatImageView btnNextSound = ViewBindings.findChildViewById(rootView, id);
            if (btnNextSound == null) {
                break missingId;
            }

            id = R.id.btnPlayControl;
            AppCompatImageView btnPlayControl = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayControl == null) {
                break missingId;
            }

            id = R.id.btnPreSound;
            AppCompatImageView btnPreSound = ViewBindings.findChildViewById(rootView, id);
            if (btnPreSound == null) {
                break missingId;
            }

            id = R.id.control;
            LinearLayout control = ViewBindings.findChildViewById(rootView, id);
            if (control == null) {
                break missingId;
            }

            // Resource ids written with underscores, such as current_song_progress, correspond to
            // the camelCase fields; renaming the id in the layout changes which R.id constant
            // exists, so this line has to follow it.
            id = R.id.current_song_progress;
            TextView currentSongProgress = ViewBindings.findChildViewById(rootView, id);
            if (currentSongProgress == null) {
                break missingId;
            }

            id = R.id.current_song_progress_wrap;
            ConstraintLayout currentSongProgressWrap = ViewBindings.findChildViewById(rootView, id);
            if (currentSongProgressWrap == null) {
                break missingId;
            }

            id = R.id.guideTop;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.ivSoundOther;
            ImageView ivSoundOther = ViewBindings.findChildViewById(rootView, id);
            if (ivSoundOther == null) {
                break missingId;
            }

            id = R.id.ivSoundRingtone;
            ImageView ivSoundRingtone = ViewBindings.findChildViewById(rootView, id);
            if (ivSoundRingtone == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.layoutImageSound;
            FrameLayout layoutImageSound = ViewBindings.findChildViewById(rootView, id);
            if (layoutImageSound == null) {
                break missingId;
            }

            id = R.id.layoutItemSectionRingtone;
            // Typed as plain View because the included root is only passed to the nested binding's
            // bind below and is not stored itself.
            View layoutItemSectionRingtone = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemSectionRingtone == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any exception it throws
            // propagates unchanged and pre-empts a missing-view error for layoutSoundOther and
            // every later view.
            LayoutItemSectionRingtoneBinding binding_layoutItemSectionRingtone = LayoutItemSectionRingtoneBinding.bind(layoutItemSectionRingtone);

            id = R.id.layoutSoundOther;
            ConstraintLayout layoutSoundOther = ViewBindings.findChildViewById(rootView, id);
            if (layoutSoundOther == null) {
                break missingId;
            }

            // Sits between lookups but needs no null check: it is the root itself, and this cast
            // throws ClassCastException if the layout's top element is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.progress_bar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.total_song_duration;
            TextView totalSongDuration = ViewBindings.findChildViewById(rootView, id);
            if (totalSongDuration == null) {
                break missingId;
            }

            id = R.id.tvSoundName;
            TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundName == null) {
                break missingId;
            }

            // Passes the root twice, as rootView and as main, and passes the nested binding object
            // rather than the included view.
            return new ActivityPlaySoundBinding((ConstraintLayout) rootView, btnFavorite,
                    btnGoPremium, btnNextSound, btnPlayControl, btnPreSound, control,
                    currentSongProgress, currentSongProgressWrap, guideTop, ivSoundOther,
                    ivSoundRingtone, layoutImage, layoutImageSound, binding_layoutItemSectionRingtone,
                    layoutSoundOther, main, progressBarLoading, seekBar, toolbar, totalSongDuration,
                    tvSoundName);
        }
        // id still holds the constant from the failed step; getResourceName turns it into
        // package:type/entry form, so a missing toolbar yields a message ending in id/toolbar. The
        // exception type is NullPointerException even though nothing was dereferenced, so callers
        // catching that type will also catch this error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
