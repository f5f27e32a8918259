/*
 * Holds typed references to the views of the layout_item_section_ringtone layout so callers reach
 * them without lookups by id. Both inflate overloads build the view tree and pass its root to
 * bind. bind fetches every required child and hands them to the private constructor, and it can
 * also be called directly on a root inflated elsewhere. If any required child cannot be found,
 * bind throws a NullPointerException naming that view's resource, so a partly filled binding is
 * never returned.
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

public final class LayoutItemRingtoneOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * bind does not look this up: it is the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  private LayoutItemRingtoneOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatImageView ivImage,
      @NonNull ConstraintLayout layoutContainer, @NonNull CardView layoutImage,
      @NonNull TextView tvDuration, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivImage = ivImage;
    this.layoutContainer = layoutContainer;
    this.layoutImage = layoutImage;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRingtoneOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRingtoneOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView call below does, and the parent is passed only
    // so the inflater can build layout parameters for it. So attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_item_ringtone_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRingtoneOverviewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // missing view. Lookups run in field order, so only the first missing view is reported.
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

      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemRingtoneOverviewBinding((ConstraintLayout) rootView, ivArrowRight,
          ivImage, layoutContainer, layoutImage, tvDuration, tvName);
    }
    // For example, a missing tvDuration leaves id equal to R.id.tvDuration, which getResourceName
    // expands into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
