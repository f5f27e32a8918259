package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyrivia.ringtoneandroid.R;

/**
 * View binding for R.layout.activity_home_new: the toolbar, the three-page pager and the bottom
 * navigation bar that switches it.
 */
public final class ActivityHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatImageView btnGoPremium;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final ViewPager2 vpgHome;

  private ActivityHomeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull AppCompatImageView btnGoPremium,
      @NonNull AppCompatImageView btnSettings, @NonNull Toolbar toolbarHome,
      @NonNull ViewPager2 vpgHome) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnGoPremium = btnGoPremium;
    this.btnSettings = btnSettings;
    this.toolbarHome = toolbarHome;
    this.vpgHome = vpgHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnGoPremium;
      AppCompatImageView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.toolbarHome;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.vpgHome;
      ViewPager2 vpgHome = ViewBindings.findChildViewById(rootView, id);
      if (vpgHome == null) {
        break missingId;
      }

      return new ActivityHomeNewBinding((ConstraintLayout) rootView, bottomNavigation, btnGoPremium,
          btnSettings, toolbarHome, vpgHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
