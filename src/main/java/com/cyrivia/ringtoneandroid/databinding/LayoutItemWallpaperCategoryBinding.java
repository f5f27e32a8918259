/*
 * Binds an item layout with a ConstraintLayout root to its image view and two text views, looked
 * up by ID. Both inflate overloads end in bind, so a view from either path, or one inflated
 * elsewhere, gets the same checks. Callers then read the three public fields and getRoot.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemWallpaperCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWallpaperCategory;

  @NonNull
  public final TextView tvNumberOfWallpaper;

  @NonNull
  public final TextView tvWallpaperCateName;

  private LayoutItemWallpaperCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWallpaperCategory,
      @NonNull TextView tvNumberOfWallpaper, @NonNull TextView tvWallpaperCateName) {
    this.rootView = rootView;
    this.ivWallpaperCategory = ivWallpaperCategory;
    this.tvNumberOfWallpaper = tvNumberOfWallpaper;
    this.tvWallpaperCateName = tvWallpaperCateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the inflated root while parent still supplies
    // layout params. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_wallpaper_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWallpaperCategoryBinding bind(@NonNull View rootView) {
    // id always holds the ID last looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup that finds nothing breaks out of this block; the method returns from inside it
    // only when all three views exist.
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

      return new LayoutItemWallpaperCategoryBinding((ConstraintLayout) rootView, ivWallpaperCategory,
          tvNumberOfWallpaper, tvWallpaperCateName);
    }
    // For example, if the image is found but tvNumberOfWallpaper is not, id is
    // R.id.tvNumberOfWallpaper and the message ends with its resource name in
    // package:id/tvNumberOfWallpaper form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
