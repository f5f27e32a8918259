/*
 * Turns one inflated ringtone category overview row into a holder of typed view references. Both
 * inflate methods create the row from its layout and pass its root to bind. bind resolves five
 * children by id in a fixed order, takes the root ConstraintLayout as layoutContainer, and returns
 * one immutable object. getRoot gives callers the view to place in a list or parent.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemRingtoneCategoryOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Not a child view: this is rootView itself, taken by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextView tvName;

  /**
   * Required by bind like the other labels; a layout without this id fails at bind time, not when
   * the label is first used.
   */
  @NonNull
  public final TextView tvNumberRingtone;

  private LayoutItemRingtoneCategoryOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatImageView ivImage,
      @NonNull ConstraintLayout layoutContainer, @NonNull CardView layoutImage,
      @NonNull TextView tvName, @NonNull TextView tvNumberRingtone) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivImage = ivImage;
    this.layoutContainer = layoutContainer;
    this.layoutImage = layoutImage;
    this.tvName = tvName;
    this.tvNumberRingtone = tvNumberRingtone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRingtoneCategoryOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRingtoneCategoryOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root layout params for that parent without
    // adding it; the view joins the parent below only if attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_ringtone_category_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRingtoneCategoryOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast sits between lookups but cannot send control to the missing-id path; a root of
      // another type throws ClassCastException here instead.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Checked last, so if this label is the only thing missing, every earlier lookup has already
      // passed and id holds this value at the break.
      id = R.id.tvNumberRingtone;
      TextView tvNumberRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRingtone == null) {
        break missingId;
      }

      return new LayoutItemRingtoneCategoryOverviewBinding((ConstraintLayout) rootView, ivArrowRight,
          ivImage, layoutContainer, layoutImage, tvName, tvNumberRingtone);
    }
    // id keeps the value of the failed lookup. For example, if layoutImage is absent, the two
    // image lookups have passed, and the message ends with the full resource name in the form
    // package:id/layoutImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
