/*
 * Binds the views of the layout_bottom_now_play_music layout to typed fields. It can inflate the
 * layout or take a root that is already inflated. Both inflate overloads end in bind. bind looks
 * up eleven children by id in a fixed order and casts the root to a LinearLayout, which it stores
 * as both rootView and layoutBottomNowPlaying. The first missing child stops the lookups and
 * raises a NullPointerException naming that id. No binding is ever built with a null field.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutBottomNowPlayMusicBinding implements ViewBinding {
  /**
   * Same object as layoutBottomNowPlaying. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvLeft;

  @NonNull
  public final AppCompatImageView ivNowPlaying;

  @NonNull
  public final LinearLayout layoutBottomNowPlaying;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final AppCompatImageView nextBtn;

  @NonNull
  public final AppCompatImageView pauseBtn;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final ConstraintLayout playStatesWrap;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvSongName;

  /**
   * Several parameters share a type: four AppCompatImageView, three LinearLayout, and two each of
   * ProgressBar and TextView. The call in bind must keep them aligned. For example, swapping
   * tvArtist and tvSongName, or progress and progressBarLoading, still compiles but binds the
   * wrong view.
   */
  private LayoutBottomNowPlayMusicBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvLeft, @NonNull AppCompatImageView ivNowPlaying,
      @NonNull LinearLayout layoutBottomNowPlaying, @NonNull LinearLayout layoutRight,
      @NonNull AppCompatImageView nextBtn, @NonNull AppCompatImageView pauseBtn,
      @NonNull AppCompatImageView playBtn, @NonNull ConstraintLayout playStatesWrap,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView tvArtist, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.cvLeft = cvLeft;
    this.ivNowPlaying = ivNowPlaying;
    this.layoutBottomNowPlaying = layoutBottomNowPlaying;
    this.layoutRight = layoutRight;
    this.nextBtn = nextBtn;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playStatesWrap = playStatesWrap;
    this.progress = progress;
    this.progressBarLoading = progressBarLoading;
    this.tvArtist = tvArtist;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNowPlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNowPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but never attaches there, so the layout params come from the
    // parent. The view is added by hand only when attachToParent is true. A null parent in that
    // case fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_now_play_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNowPlayMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order the fields are declared. For example, if nextBtn is missing,
    // the block breaks with id equal to R.id.nextBtn, and pauseBtn and everything after it are
    // never searched.
    missingId: {
      id = R.id.cvLeft;
      // findChildViewById is generic, and the declared local type decides the cast. A view with
      // this id that is not a CardView throws ClassCastException here rather than the missing-view
      // exception.
      CardView cvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cvLeft == null) {
        break missingId;
      }

      id = R.id.ivNowPlaying;
      AppCompatImageView ivNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivNowPlaying == null) {
        break missingId;
      }

      // This cast runs after only cvLeft and ivNowPlaying are found. A root that is not a
      // LinearLayout throws ClassCastException here, even when a later child such as layoutRight
      // is also missing.
      LinearLayout layoutBottomNowPlaying = (LinearLayout) rootView;

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pauseBtn;
      AppCompatImageView pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.playBtn;
      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playStatesWrap;
      ConstraintLayout playStatesWrap = ViewBindings.findChildViewById(rootView, id);
      if (playStatesWrap == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The resource id uses the name progress_bar_loading, not the field name. A missing view is
      // reported under that resource name.
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      return new LayoutBottomNowPlayMusicBinding((LinearLayout) rootView, cvLeft, ivNowPlaying,
          layoutBottomNowPlaying, layoutRight, nextBtn, pauseBtn, playBtn, playStatesWrap, progress,
          progressBarLoading, tvArtist, tvSongName);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // last id tried, which becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
