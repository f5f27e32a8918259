/*
 * Binds the views of the layout_bottom_nav layout to typed fields. It can inflate that layout or
 * wrap a root that is already inflated. Both inflate overloads end in bind, which looks up each
 * child by id and throws if one is missing. A returned binding therefore holds a reference to
 * every view. The root LinearLayout is kept twice, as rootView and as layoutBottomNav.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutBottomNavBinding implements ViewBinding {
  /**
   * Same object as layoutBottomNav. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnGoPremium;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final AppCompatImageView btnMenuNavigation;

  @NonNull
  public final LinearLayout layoutBottomNav;

  private LayoutBottomNavBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnGoPremium, @NonNull LinearLayout btnHome,
      @NonNull AppCompatImageView btnMenuNavigation, @NonNull LinearLayout layoutBottomNav) {
    this.rootView = rootView;
    this.btnGoPremium = btnGoPremium;
    this.btnHome = btnHome;
    this.btnMenuNavigation = btnMenuNavigation;
    this.layoutBottomNav = layoutBottomNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false, so the inflater can build layout
    // params from the parent without adding the view. The add happens below only when asked. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches. If btnHome is absent, id still holds R.id.btnHome at
    // the break, so the exception names btnHome, and btnMenuNavigation is never looked up.
    missingId: {
      id = R.id.btnGoPremium;
      AppCompatImageView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btnHome;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMenuNavigation;
      AppCompatImageView btnMenuNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuNavigation == null) {
        break missingId;
      }

      // The root is not looked up by id. It is cast, so a root that is not a LinearLayout throws
      // ClassCastException here, and only after all three children were found.
      LinearLayout layoutBottomNav = (LinearLayout) rootView;

      return new LayoutBottomNavBinding((LinearLayout) rootView, btnGoPremium, btnHome,
          btnMenuNavigation, layoutBottomNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
