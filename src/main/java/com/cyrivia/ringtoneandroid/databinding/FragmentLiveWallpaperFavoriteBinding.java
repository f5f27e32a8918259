/*
 * Binds the live wallpaper favorites screen: a RecyclerView, an included empty-state section and
 * an included favorites toolbar, all under a ConstraintLayout root. inflate funnels into bind.
 * bind looks up the three children in order and throws NullPointerException carrying the resource
 * name of the first missing one.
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

public final class FragmentLiveWallpaperFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The empty-state section reuses the binding type of the ringtone nothing-found layout.
   */
  @NonNull
  public final LayoutRingtoneNothingFoundBinding layoutNothingFound;

  @NonNull
  public final RecyclerView rvLiveWallpaperFavorite;

  @NonNull
  public final LayoutToolbarFavoriteBinding toolbar;

  private FragmentLiveWallpaperFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRingtoneNothingFoundBinding layoutNothingFound,
      @NonNull RecyclerView rvLiveWallpaperFavorite, @NonNull LayoutToolbarFavoriteBinding toolbar) {
    this.rootView = rootView;
    this.layoutNothingFound = layoutNothingFound;
    this.rvLiveWallpaperFavorite = rvLiveWallpaperFavorite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveWallpaperFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveWallpaperFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_live_wallpaper_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveWallpaperFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a tree missing both this section and the list reports
      // layoutNothingFound.
      id = R.id.layoutNothingFound;
      View layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }
      // The included view's own binding is built right away, before the remaining ids are looked
      // up.
      LayoutRingtoneNothingFoundBinding binding_layoutNothingFound = LayoutRingtoneNothingFoundBinding.bind(layoutNothingFound);

      id = R.id.rvLiveWallpaperFavorite;
      RecyclerView rvLiveWallpaperFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveWallpaperFavorite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarFavoriteBinding binding_toolbar = LayoutToolbarFavoriteBinding.bind(toolbar);

      // rootView is cast to ConstraintLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentLiveWallpaperFavoriteBinding((ConstraintLayout) rootView,
          binding_layoutNothingFound, rvLiveWallpaperFavorite, binding_toolbar);
    }
    // getResourceName maps the saved numeric id to its package:type/entry name for the message.
    // For example, when no toolbar child exists, the name of the toolbar id is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
