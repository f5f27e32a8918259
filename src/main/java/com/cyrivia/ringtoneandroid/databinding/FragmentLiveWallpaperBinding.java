/*
 * Binds a layout whose root view is itself a FragmentContainerView, so one view serves as both the
 * root and the navigation host field. There are no children to look up, so bind only checks for
 * null and casts.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentLiveWallpaperBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostLiveWallpaper;

  private FragmentLiveWallpaperBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostLiveWallpaper) {
    this.rootView = rootView;
    // Both fields hold the same object; navHostLiveWallpaper is an alias of rootView.
    this.navHostLiveWallpaper = navHostLiveWallpaper;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterward so that bind gets
    // the container view itself.
    View root = inflater.inflate(R.layout.fragment_live_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveWallpaperBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for child lookups. A root that is not a
    // FragmentContainerView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView navHostLiveWallpaper = (FragmentContainerView) rootView;

    return new FragmentLiveWallpaperBinding((FragmentContainerView) rootView, navHostLiveWallpaper);
  }
}
