/*
 * Binds the layout_item_sound_category layout to typed fields for its image card, two text views,
 * arrow icon and container. inflate creates the view tree and delegates to bind, which checks each
 * required child before building the binding. The first absent child ends binding with a
 * NullPointerException carrying its resource name.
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

public final class LayoutItemSoundCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * The same object as rootView: bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberRingtone;

  private LayoutItemSoundCategoryBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutItemSoundCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSoundCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, then added by hand below. The parent
    // only informs the layout parameters and must be non-null when attaching.
    View root = inflater.inflate(R.layout.layout_item_sound_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSoundCategoryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be reported.
    int id;
    // A null from any lookup breaks to the throw below with id still naming that view.
    // findChildViewById searches only beneath the root, never the root itself.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException before the remaining lookups run.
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

      id = R.id.tvNumberRingtone;
      TextView tvNumberRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRingtone == null) {
        break missingId;
      }

      return new LayoutItemSoundCategoryBinding((ConstraintLayout) rootView, ivArrowRight, ivImage,
          layoutContainer, layoutImage, tvName, tvNumberRingtone);
    }
    // Reached only through a break, so id is always a view that was required but absent, e.g.
    // R.id.tvName when the name text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
