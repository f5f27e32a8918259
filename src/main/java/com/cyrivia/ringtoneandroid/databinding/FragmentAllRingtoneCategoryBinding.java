/*
 * Gives typed access to a layout with two RecyclerViews, a LinearLayout and three included
 * sub-layouts; each included part is exposed through its own binding class. inflate inflates the
 * layout without attaching it and hands the root to bind. bind looks up six ids in field order,
 * building nested bindings immediately after their views are found. At the first missing id it
 * stops and throws with that id's resource name, so a returned instance always has every field
 * set.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentAllRingtoneCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding class follows the included layout, not this field's id, which is why the id
   * and the type have different names.
   */
  @NonNull
  public final LayoutClassicalMusicCategoryBinding layoutClassicalMusicAlbum;

  /**
   * A plain LinearLayout rather than a binding, because only this view is used and not its
   * children.
   */
  @NonNull
  public final LinearLayout layoutFeaturedRingtone;

  @NonNull
  public final LayoutGoPremiumBinding layoutGoPremium;

  /**
   * This field and rvRingtoneCategory are two separate lists, found under different ids.
   */
  @NonNull
  public final RecyclerView rvFeatureRingtone;

  @NonNull
  public final RecyclerView rvRingtoneCategory;

  @NonNull
  public final LayoutToolbarSearchBinding toolbar;

  private FragmentAllRingtoneCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutClassicalMusicCategoryBinding layoutClassicalMusicAlbum,
      @NonNull LinearLayout layoutFeaturedRingtone, @NonNull LayoutGoPremiumBinding layoutGoPremium,
      @NonNull RecyclerView rvFeatureRingtone, @NonNull RecyclerView rvRingtoneCategory,
      @NonNull LayoutToolbarSearchBinding toolbar) {
    this.rootView = rootView;
    this.layoutClassicalMusicAlbum = layoutClassicalMusicAlbum;
    this.layoutFeaturedRingtone = layoutFeaturedRingtone;
    this.layoutGoPremium = layoutGoPremium;
    this.rvFeatureRingtone = rvFeatureRingtone;
    this.rvRingtoneCategory = rvRingtoneCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllRingtoneCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllRingtoneCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. When attachToParent is true, the
    // root is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_all_ringtone_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllRingtoneCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if the first three views are found but
    // rvFeatureRingtone is not, two nested bindings and the LinearLayout have already been
    // obtained and are dropped. id holds R.id.rvFeatureRingtone, and rvRingtoneCategory and
    // toolbar are never searched.
    missingId: {
      id = R.id.layoutClassicalMusicAlbum;
      View layoutClassicalMusicAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassicalMusicAlbum == null) {
        break missingId;
      }
      LayoutClassicalMusicCategoryBinding binding_layoutClassicalMusicAlbum = LayoutClassicalMusicCategoryBinding.bind(layoutClassicalMusicAlbum);

      id = R.id.layoutFeaturedRingtone;
      LinearLayout layoutFeaturedRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeaturedRingtone == null) {
        break missingId;
      }

      id = R.id.layoutGoPremium;
      View layoutGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoPremium == null) {
        break missingId;
      }
      LayoutGoPremiumBinding binding_layoutGoPremium = LayoutGoPremiumBinding.bind(layoutGoPremium);

      id = R.id.rvFeatureRingtone;
      RecyclerView rvFeatureRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureRingtone == null) {
        break missingId;
      }

      id = R.id.rvRingtoneCategory;
      RecyclerView rvRingtoneCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtoneCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding binding_toolbar = LayoutToolbarSearchBinding.bind(toolbar);

      // This line is reached only when all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentAllRingtoneCategoryBinding((ConstraintLayout) rootView,
          binding_layoutClassicalMusicAlbum, layoutFeaturedRingtone, binding_layoutGoPremium,
          rvFeatureRingtone, rvRingtoneCategory, binding_toolbar);
    }
    // The exception message names the resource of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
