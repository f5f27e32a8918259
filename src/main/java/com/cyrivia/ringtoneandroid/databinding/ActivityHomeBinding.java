package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

/**
 * View binding for R.layout.activity_home. bottomNav and layoutBottomNowPlaying are nested
 * bindings for included layouts; navHostMain holds the NavHostFragment of the main graph.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsBanner;

  @NonNull
  public final LayoutBottomNavBinding bottomNav;

  @NonNull
  public final LayoutBottomNowPlayMusicBinding layoutBottomNowPlaying;

  @NonNull
  public final FragmentContainerView navHostMain;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adsBanner,
      @NonNull LayoutBottomNavBinding bottomNav,
      @NonNull LayoutBottomNowPlayMusicBinding layoutBottomNowPlaying,
      @NonNull FragmentContainerView navHostMain) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.bottomNav = bottomNav;
    this.layoutBottomNowPlaying = layoutBottomNowPlaying;
    this.navHostMain = navHostMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adsBanner;
      FrameLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      LayoutBottomNavBinding binding_bottomNav = LayoutBottomNavBinding.bind(bottomNav);

      id = R.id.layoutBottomNowPlaying;
      View layoutBottomNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNowPlaying == null) {
        break missingId;
      }
      LayoutBottomNowPlayMusicBinding binding_layoutBottomNowPlaying = LayoutBottomNowPlayMusicBinding.bind(layoutBottomNowPlaying);

      id = R.id.nav_host_main;
      FragmentContainerView navHostMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostMain == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, adsBanner, binding_bottomNav,
          binding_layoutBottomNowPlaying, navHostMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
