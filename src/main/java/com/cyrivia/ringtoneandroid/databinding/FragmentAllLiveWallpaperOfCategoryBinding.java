/*
 * Gives typed access to a layout with one RecyclerView and an included toolbar, which is exposed
 * as a nested binding. inflate inflates the layout without attaching it and passes the root to
 * bind. bind searches for the list first and the toolbar second. The first id that is not found is
 * named in the exception it throws.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentAllLiveWallpaperOfCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLiveWallpaperOfCategory;

  @NonNull
  public final LayoutToolbarSearchBinding toolbar;

  private FragmentAllLiveWallpaperOfCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLiveWallpaperOfCategory, @NonNull LayoutToolbarSearchBinding toolbar) {
    this.rootView = rootView;
    this.rvLiveWallpaperOfCategory = rvLiveWallpaperOfCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllLiveWallpaperOfCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The no-parent form: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllLiveWallpaperOfCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root. The manual addView below runs
    // only when attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_live_wallpaper_of_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllLiveWallpaperOfCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If rvLiveWallpaperOfCategory is missing, id stays R.id.rvLiveWallpaperOfCategory and toolbar
    // is never searched. The toolbar lookup runs only when the list exists.
    missingId: {
      id = R.id.rvLiveWallpaperOfCategory;
      RecyclerView rvLiveWallpaperOfCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveWallpaperOfCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding binding_toolbar = LayoutToolbarSearchBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown here.
      return new FragmentAllLiveWallpaperOfCategoryBinding((ConstraintLayout) rootView,
          rvLiveWallpaperOfCategory, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
