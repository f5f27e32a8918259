/*
 * Holds typed references to the views of one live-wallpaper slide: a thumbnail image, a card
 * container, a circular progress indicator and an ExoPlayer PlayerView, all under a
 * ConstraintLayout root. The inflate methods create the tree from layout_slide_item_live_wallpaper
 * and then hand it to bind. Bind finds the four children in a fixed order and builds the holder
 * only if all four exist. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.ringtoneandroid.R;

public final class LayoutSlideItemLiveWallpaperBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumbLiveWallpaper;

  @NonNull
  public final CardView layoutContainer;

  @NonNull
  public final CircularProgressIndicator progressLoad;

  @NonNull
  public final PlayerView videoLiveWallPaper;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private LayoutSlideItemLiveWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivThumbLiveWallpaper, @NonNull CardView layoutContainer,
      @NonNull CircularProgressIndicator progressLoad, @NonNull PlayerView videoLiveWallPaper) {
    this.rootView = rootView;
    this.ivThumbLiveWallpaper = ivThumbLiveWallpaper;
    this.layoutContainer = layoutContainer;
    this.progressLoad = progressLoad;
    this.videoLiveWallPaper = videoLiveWallPaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideItemLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideItemLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and parent still supplies
    // layout params when it is given; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_slide_item_live_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideItemLiveWallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order and id is updated before each one, so if both progressLoad
      // and videoLiveWallPaper are missing, the message names progressLoad.
      id = R.id.ivThumbLiveWallpaper;
      AppCompatImageView ivThumbLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbLiveWallpaper == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      CardView layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.progressLoad;
      CircularProgressIndicator progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.videoLiveWallPaper;
      PlayerView videoLiveWallPaper = ViewBindings.findChildViewById(rootView, id);
      if (videoLiveWallPaper == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root of the wrong class
      // throws ClassCastException here, not earlier.
      return new LayoutSlideItemLiveWallpaperBinding((ConstraintLayout) rootView,
          ivThumbLiveWallpaper, layoutContainer, progressLoad, videoLiveWallPaper);
    }
    // Runs only when a break has left the block, with id holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
