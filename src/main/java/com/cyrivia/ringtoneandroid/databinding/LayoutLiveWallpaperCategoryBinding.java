/*
 * Binds a section layout whose ConstraintLayout root holds a button-style TextView, a RecyclerView
 * and a title TextView. bind fetches the three children by ID and reuses the root as
 * layoutWallpaperAlbum, so getRoot and that field return the same object. Both inflate overloads
 * inflate layout_live_wallpaper_category and then call bind.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutLiveWallpaperCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnViewAllWallpapers;

  /**
   * Same object as rootView; it has no separate lookup.
   */
  @NonNull
  public final ConstraintLayout layoutWallpaperAlbum;

  @NonNull
  public final RecyclerView rvWallpapers;

  @NonNull
  public final TextView tvWallpapers;

  private LayoutLiveWallpaperCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnViewAllWallpapers, @NonNull ConstraintLayout layoutWallpaperAlbum,
      @NonNull RecyclerView rvWallpapers, @NonNull TextView tvWallpapers) {
    this.rootView = rootView;
    this.btnViewAllWallpapers = btnViewAllWallpapers;
    this.layoutWallpaperAlbum = layoutWallpaperAlbum;
    this.rvWallpapers = rvWallpapers;
    this.tvWallpapers = tvWallpapers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params and adding to it is a separate step, so the value
    // bound is always the inflated root.
    View root = inflater.inflate(R.layout.layout_live_wallpaper_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveWallpaperCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after this block can name whichever required child
    // was missing.
    missingId: {
      id = R.id.btnViewAllWallpapers;
      TextView btnViewAllWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllWallpapers == null) {
        break missingId;
      }

      // Cast without a lookup, so id still holds R.id.btnViewAllWallpapers here. This step cannot
      // break out, and a root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout layoutWallpaperAlbum = (ConstraintLayout) rootView;

      id = R.id.rvWallpapers;
      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpapers == null) {
        break missingId;
      }

      id = R.id.tvWallpapers;
      TextView tvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpapers == null) {
        break missingId;
      }

      return new LayoutLiveWallpaperCategoryBinding((ConstraintLayout) rootView, btnViewAllWallpapers,
          layoutWallpaperAlbum, rvWallpapers, tvWallpapers);
    }
    // If rvWallpapers is absent, the button lookup succeeded and id is R.id.rvWallpapers, so the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
