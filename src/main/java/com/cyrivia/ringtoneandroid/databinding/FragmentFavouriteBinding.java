/*
 * Binds the favourites screen layout, a ConstraintLayout holding a TabLayout and a ViewPager2, and
 * exposes both as final fields. Either inflate overload inflates the layout and hands the root to
 * bind, which looks up the tab layout first and then the pager. The binding is built only when
 * both are present; otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyrivia.ringtoneandroid.R;

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Paired with vpFavourite in the same layout; bind returns only when both are non-null.
   */
  @NonNull
  public final TabLayout tabLayoutFavourite;

  @NonNull
  public final ViewPager2 vpFavourite;

  private FragmentFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutFavourite, @NonNull ViewPager2 vpFavourite) {
    this.rootView = rootView;
    this.tabLayoutFavourite = tabLayoutFavourite;
    this.vpFavourite = vpFavourite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With both views absent, the message names tabLayoutFavourite, because the walk stops at the
    // first missing id.
    missingId: {
      id = R.id.tabLayoutFavourite;
      TabLayout tabLayoutFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFavourite == null) {
        break missingId;
      }

      id = R.id.vpFavourite;
      ViewPager2 vpFavourite = ViewBindings.findChildViewById(rootView, id);
      if (vpFavourite == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentFavouriteBinding((ConstraintLayout) rootView, tabLayoutFavourite,
          vpFavourite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
