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

/**
 * View binding for R.layout.fragment_wallpapers: the list of wallpaper categories.
 */
public final class FragmentWallpapersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLiveWallpaper;

  private FragmentWallpapersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLiveWallpaper) {
    this.rootView = rootView;
    this.rvLiveWallpaper = rvLiveWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallpapers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpapersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvLiveWallpaper;
      RecyclerView rvLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveWallpaper == null) {
        break missingId;
      }

      return new FragmentWallpapersBinding((ConstraintLayout) rootView, rvLiveWallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
