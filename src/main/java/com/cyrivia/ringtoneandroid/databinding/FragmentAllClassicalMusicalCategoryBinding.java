/*
 * Gives typed access to a layout with one RecyclerView and three included sub-layouts; the
 * included layouts are exposed as nested binding objects, not raw views. inflate inflates the
 * layout without attaching it and hands the root to bind. bind checks four ids in field order and
 * wraps each included layout right after it is found. If an id is missing, it throws naming the
 * first one, and no instance is returned.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentAllClassicalMusicalCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutGoPremiumBinding layoutGoPremium;

  /**
   * The class name of this binding differs from the field's id. It is built from the view found
   * under R.id.layoutRingtone and typed by the included layout.
   */
  @NonNull
  public final LayoutRingtoneCategoryBinding layoutRingtone;

  @NonNull
  public final RecyclerView rvClassicalMusicCategory;

  @NonNull
  public final LayoutToolbarSearchBinding toolbar;

  private FragmentAllClassicalMusicalCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGoPremiumBinding layoutGoPremium,
      @NonNull LayoutRingtoneCategoryBinding layoutRingtone,
      @NonNull RecyclerView rvClassicalMusicCategory, @NonNull LayoutToolbarSearchBinding toolbar) {
    this.rootView = rootView;
    this.layoutGoPremium = layoutGoPremium;
    this.layoutRingtone = layoutRingtone;
    this.rvClassicalMusicCategory = rvClassicalMusicCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllClassicalMusicalCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllClassicalMusicalCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. Attaching
    // happens below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_all_classical_musical_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllClassicalMusicalCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order. For example, when layoutGoPremium and layoutRingtone are
    // present but rvClassicalMusicCategory is not, both nested bindings have already been built
    // and are dropped. id holds R.id.rvClassicalMusicCategory, and toolbar is never looked up.
    missingId: {
      id = R.id.layoutGoPremium;
      View layoutGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoPremium == null) {
        break missingId;
      }
      LayoutGoPremiumBinding binding_layoutGoPremium = LayoutGoPremiumBinding.bind(layoutGoPremium);

      id = R.id.layoutRingtone;
      View layoutRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingtone == null) {
        break missingId;
      }
      LayoutRingtoneCategoryBinding binding_layoutRingtone = LayoutRingtoneCategoryBinding.bind(layoutRingtone);

      id = R.id.rvClassicalMusicCategory;
      RecyclerView rvClassicalMusicCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvClassicalMusicCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding binding_toolbar = LayoutToolbarSearchBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after all four lookups succeed.
      return new FragmentAllClassicalMusicalCategoryBinding((ConstraintLayout) rootView,
          binding_layoutGoPremium, binding_layoutRingtone, rvClassicalMusicCategory, binding_toolbar);
    }
    // This line is reached only through a break. The message carries the resource name of the id
    // held at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
