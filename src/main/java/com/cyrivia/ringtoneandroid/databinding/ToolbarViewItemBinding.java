/*
 * Holds the toolbar item view tree: back, menu and search buttons, a favourite icon, and a
 * LinearLayout for the right-side buttons, under a ConstraintLayout root. The inflate methods
 * create the tree from toolbar_view_item and then call bind. Bind searches for each of the five
 * children in turn and returns the holder only when all are present. A missing child produces a
 * NullPointerException whose message names the first id not found. The field set matches the
 * search toolbar holder except that ivFavourite takes the place of a title TextView.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class ToolbarViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final AppCompatImageView btnSearch;

  /**
   * Its type is AppCompatImageView, like the three buttons, and bind finds it by its own id in the
   * same way.
   */
  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final LinearLayout layoutButtonRight;

  private ToolbarViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnMenu,
      @NonNull AppCompatImageView btnSearch, @NonNull AppCompatImageView ivFavourite,
      @NonNull LinearLayout layoutButtonRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnSearch = btnSearch;
    this.ivFavourite = ivFavourite;
    this.layoutButtonRight = layoutButtonRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the addView below does the attaching, and
    // it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.toolbar_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores id before it searches, so a null result breaks out with that id; for
      // example, if ivFavourite is absent, layoutButtonRight is never searched for and the message
      // names ivFavourite.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.layoutButtonRight;
      LinearLayout layoutButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonRight == null) {
        break missingId;
      }

      // All five references are non-null at this point; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ToolbarViewItemBinding((ConstraintLayout) rootView, btnBack, btnMenu, btnSearch,
          ivFavourite, layoutButtonRight);
    }
    // Runs only when a break has left the block, and it turns the stored id into a resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
