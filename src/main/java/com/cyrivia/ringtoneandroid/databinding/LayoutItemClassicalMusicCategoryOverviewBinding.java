/*
 * Binds the layout_item_classical_music_category_overview layout to typed fields: a
 * ConstraintLayout root holding two image views, a CardView and two text views. The inflate
 * overloads create the tree and pass its root to bind. bind checks the children in field order
 * (ivArrowRight, ivImage, layoutImage, tvName, tvNumberOfCompositions), with the root itself
 * standing in as layoutContainer. The first null lookup aborts with a NullPointerException naming
 * that id, so a returned binding always has all six view fields set.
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

public final class LayoutItemClassicalMusicCategoryOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberOfCompositions;

  private LayoutItemClassicalMusicCategoryOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatImageView ivImage,
      @NonNull ConstraintLayout layoutContainer, @NonNull CardView layoutImage,
      @NonNull TextView tvName, @NonNull TextView tvNumberOfCompositions) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivImage = ivImage;
    this.layoutContainer = layoutContainer;
    this.layoutImage = layoutImage;
    this.tvName = tvName;
    this.tvNumberOfCompositions = tvNumberOfCompositions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemClassicalMusicCategoryOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemClassicalMusicCategoryOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here regardless of attachToParent, so inflate returns the root itself;
    // attaching happens in the addView below.
    View root = inflater.inflate(R.layout.layout_item_classical_music_category_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemClassicalMusicCategoryOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      // Sits between two lookups but sets no id; if the root is not a ConstraintLayout this cast
      // throws ClassCastException instead of the missing-view error.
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

      id = R.id.tvNumberOfCompositions;
      TextView tvNumberOfCompositions = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfCompositions == null) {
        break missingId;
      }

      // Only reached after all five lookups return non-null views.
      return new LayoutItemClassicalMusicCategoryOverviewBinding((ConstraintLayout) rootView,
          ivArrowRight, ivImage, layoutContainer, layoutImage, tvName, tvNumberOfCompositions);
    }
    // With ivArrowRight, ivImage and layoutImage found but tvName missing, id holds R.id.tvName
    // and the lookup of tvNumberOfCompositions never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
