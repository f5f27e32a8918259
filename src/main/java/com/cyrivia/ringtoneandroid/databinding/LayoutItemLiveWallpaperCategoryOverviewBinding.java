/*
 * Turns one inflated live wallpaper category overview row into a holder of typed view references,
 * so callers skip repeated id lookups. Both inflate methods build the row from its layout resource
 * and pass the root to bind. bind resolves each child by id in a fixed order and stores them in
 * one immutable object. getRoot returns the outer ConstraintLayout, which is also exposed as
 * layoutContainer.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemLiveWallpaperCategoryOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberOfLiveWallpaper;

  private LayoutItemLiveWallpaperCategoryOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatImageView ivImage,
      @NonNull ConstraintLayout layoutContainer, @NonNull CardView layoutImage,
      @NonNull TextView tvName, @NonNull TextView tvNumberOfLiveWallpaper) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivImage = ivImage;
    this.layoutContainer = layoutContainer;
    this.layoutImage = layoutImage;
    this.tvName = tvName;
    this.tvNumberOfLiveWallpaper = tvNumberOfLiveWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLiveWallpaperCategoryOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a parent, and attach is false,
    // so the row is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLiveWallpaperCategoryOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params suited to that
    // parent without adding the view; the view is added by hand below only on request. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_item_live_wallpaper_category_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLiveWallpaperCategoryOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step cannot hit the missing-view path; a root
      // that is not a ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumberOfLiveWallpaper;
      TextView tvNumberOfLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfLiveWallpaper == null) {
        break missingId;
      }

      return new LayoutItemLiveWallpaperCategoryOverviewBinding((ConstraintLayout) rootView,
          ivArrowRight, ivImage, layoutContainer, layoutImage, tvName, tvNumberOfLiveWallpaper);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if tvName is
    // absent, ivArrowRight, ivImage and layoutImage have already passed, and the message ends with
    // the full resource name in the form package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
