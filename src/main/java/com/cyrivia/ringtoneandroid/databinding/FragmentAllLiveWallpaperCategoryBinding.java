/*
 * Gives typed access to a layout that has one RecyclerView and three included sub-layouts, each
 * included part wrapped in its own binding class. inflate inflates the layout without attaching it
 * and passes the root to bind. bind looks up four ids in field order and builds the nested
 * bindings as it goes. A missing id ends the lookups and throws with that id's resource name, so
 * nothing is returned.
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

public final class FragmentAllLiveWallpaperCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutGoPremiumBinding layoutGoPremium;

  /**
   * This field uses the same binding type as layoutRingtone in the classical-music category
   * binding, but here it is found under the id layoutRingtoneCategory.
   */
  @NonNull
  public final LayoutRingtoneCategoryBinding layoutRingtoneCategory;

  @NonNull
  public final RecyclerView rvLiveWallpaperCategory;

  @NonNull
  public final LayoutToolbarSearchBinding toolbar;

  private FragmentAllLiveWallpaperCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGoPremiumBinding layoutGoPremium,
      @NonNull LayoutRingtoneCategoryBinding layoutRingtoneCategory,
      @NonNull RecyclerView rvLiveWallpaperCategory, @NonNull LayoutToolbarSearchBinding toolbar) {
    this.rootView = rootView;
    this.layoutGoPremium = layoutGoPremium;
    this.layoutRingtoneCategory = layoutRingtoneCategory;
    this.rvLiveWallpaperCategory = rvLiveWallpaperCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllLiveWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllLiveWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root. When
    // attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_all_live_wallpaper_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllLiveWallpaperCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if layoutGoPremium is found but layoutRingtoneCategory is not, only the premium
    // binding has been built. id holds R.id.layoutRingtoneCategory, and the RecyclerView and
    // toolbar are not searched.
    missingId: {
      id = R.id.layoutGoPremium;
      View layoutGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoPremium == null) {
        break missingId;
      }
      LayoutGoPremiumBinding binding_layoutGoPremium = LayoutGoPremiumBinding.bind(layoutGoPremium);

      id = R.id.layoutRingtoneCategory;
      View layoutRingtoneCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingtoneCategory == null) {
        break missingId;
      }
      LayoutRingtoneCategoryBinding binding_layoutRingtoneCategory = LayoutRingtoneCategoryBinding.bind(layoutRingtoneCategory);

      id = R.id.rvLiveWallpaperCategory;
      RecyclerView rvLiveWallpaperCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveWallpaperCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding binding_toolbar = LayoutToolbarSearchBinding.bind(toolbar);

      // The cast requires the root to be a ConstraintLayout. The instance is created only after
      // every required view has been found.
      return new FragmentAllLiveWallpaperCategoryBinding((ConstraintLayout) rootView,
          binding_layoutGoPremium, binding_layoutRingtoneCategory, rvLiveWallpaperCategory,
          binding_toolbar);
    }
    // id is the id of the view whose lookup returned null. Its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
