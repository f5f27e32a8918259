/*
 * Binds an explore-list item layout whose root is a FrameLayout to one image view and two text
 * views, found by ID. Both inflate overloads funnel into bind, which checks every required child
 * before building the holder, so a returned binding never has a null field.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemWallpaperCategoryExploreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivWallpaperCategory;

  @NonNull
  public final TextView tvNumberOfWallpaper;

  @NonNull
  public final TextView tvWallpaperCateName;

  private LayoutItemWallpaperCategoryExploreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivWallpaperCategory, @NonNull TextView tvNumberOfWallpaper,
      @NonNull TextView tvWallpaperCateName) {
    this.rootView = rootView;
    this.ivWallpaperCategory = ivWallpaperCategory;
    this.tvNumberOfWallpaper = tvNumberOfWallpaper;
    this.tvWallpaperCateName = tvWallpaperCateName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWallpaperCategoryExploreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWallpaperCategoryExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the inflated root as the return value.
    // Parent must be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_item_wallpaper_category_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWallpaperCategoryExploreBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path can report which view was absent.
    int id;
    missingId: {
      id = R.id.ivWallpaperCategory;
      AppCompatImageView ivWallpaperCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperCategory == null) {
        break missingId;
      }

      id = R.id.tvNumberOfWallpaper;
      TextView tvNumberOfWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfWallpaper == null) {
        break missingId;
      }

      id = R.id.tvWallpaperCateName;
      TextView tvWallpaperCateName = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperCateName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a FrameLayout; any other root type
      // throws ClassCastException.
      return new LayoutItemWallpaperCategoryExploreBinding((FrameLayout) rootView, ivWallpaperCategory,
          tvNumberOfWallpaper, tvWallpaperCateName);
    }
    // If tvWallpaperCateName alone is missing, the two earlier lookups pass, id ends as
    // R.id.tvWallpaperCateName, and the thrown message names that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
