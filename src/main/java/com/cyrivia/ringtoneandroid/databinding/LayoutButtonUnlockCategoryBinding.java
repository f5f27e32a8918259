/*
 * Binds the views of the layout_button_unlock_category layout, whose root is a ShimmerLayout from
 * the shimmerlayout library. It can inflate the layout or wrap an existing root. Both inflate
 * overloads end in bind. bind looks up four children by id in a fixed order and casts the root,
 * which it stores as both rootView and shimmerButton. The first missing child stops the lookups
 * and raises a NullPointerException naming its id.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutButtonUnlockCategoryBinding implements ViewBinding {
  /**
   * Same object as shimmerButton. getRoot returns it.
   */
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final RelativeLayout btnUnlockCategory;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ShimmerLayout shimmerButton;

  @NonNull
  public final TextView tvUnlockCategory;

  private LayoutButtonUnlockCategoryBinding(@NonNull ShimmerLayout rootView,
      @NonNull RelativeLayout btnUnlockCategory, @NonNull ImageView ivAd,
      @NonNull AppCompatImageView ivStatus, @NonNull ShimmerLayout shimmerButton,
      @NonNull TextView tvUnlockCategory) {
    this.rootView = rootView;
    this.btnUnlockCategory = btnUnlockCategory;
    this.ivAd = ivAd;
    this.ivStatus = ivStatus;
    this.shimmerButton = shimmerButton;
    this.tvUnlockCategory = tvUnlockCategory;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonUnlockCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonUnlockCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is added afterwards
    // when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_button_unlock_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonUnlockCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if ivAd is missing, id holds R.id.ivAd when the block breaks. ivStatus and
    // tvUnlockCategory are then never searched, and the message names ivAd.
    missingId: {
      id = R.id.btnUnlockCategory;
      RelativeLayout btnUnlockCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockCategory == null) {
        break missingId;
      }

      id = R.id.ivAd;
      // ivAd is declared as ImageView while ivStatus is AppCompatImageView. The declared type sets
      // the implicit cast, so this id accepts any ImageView, including an AppCompatImageView.
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The cast runs between lookups. A root that is not a ShimmerLayout throws
      // ClassCastException here, before tvUnlockCategory is checked, even if that view is also
      // missing.
      ShimmerLayout shimmerButton = (ShimmerLayout) rootView;

      id = R.id.tvUnlockCategory;
      TextView tvUnlockCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockCategory == null) {
        break missingId;
      }

      return new LayoutButtonUnlockCategoryBinding((ShimmerLayout) rootView, btnUnlockCategory, ivAd,
          ivStatus, shimmerButton, tvUnlockCategory);
    }
    // Only a break reaches this line. getResourceName expands the last id tried into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
