/*
 * Turns one inflated live wallpaper thumbnail cell into a typed holder. inflate creates the cell
 * from its layout and calls bind. bind checks the single required child by id and wraps it,
 * together with the root, in an immutable object.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemLiveWallpaperOfCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumbLiveWallpaper;

  /**
   * Refers to the same ConstraintLayout as rootView, so changing its padding or listeners changes
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  private LayoutItemLiveWallpaperOfCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivThumbLiveWallpaper,
      @NonNull ConstraintLayout layoutContainer) {
    this.rootView = rootView;
    this.ivThumbLiveWallpaper = ivThumbLiveWallpaper;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLiveWallpaperOfCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLiveWallpaperOfCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout params come from parent while the add happens
    // below only if requested; a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_item_live_wallpaper_of_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLiveWallpaperOfCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivThumbLiveWallpaper;
      AppCompatImageView ivThumbLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbLiveWallpaper == null) {
        break missingId;
      }

      // Taken by casting the root, so it can never be missing; a root of another type throws
      // ClassCastException before the constructor runs.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      return new LayoutItemLiveWallpaperOfCategoryBinding((ConstraintLayout) rootView,
          ivThumbLiveWallpaper, layoutContainer);
    }
    // Only ivThumbLiveWallpaper can trigger this path, so the message always names that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
