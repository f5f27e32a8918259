/*
 * Gives typed access to a layout holding one RecyclerView and two included sub-layouts, each
 * exposed as its own binding object. inflate inflates the layout without attaching it and passes
 * the root to bind. bind checks three ids in field order and wraps each included layout with that
 * layout's binding class as soon as its view is found. If any id is missing, it throws with the
 * resource name of the first missing one.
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

public final class FragmentAllBirdSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the binding of the included layout, not a raw view, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutGoPremiumBinding layoutGoPremium;

  @NonNull
  public final RecyclerView rvAllBirdSounds;

  @NonNull
  public final LayoutToolbarSearchBinding toolbar;

  private FragmentAllBirdSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGoPremiumBinding layoutGoPremium, @NonNull RecyclerView rvAllBirdSounds,
      @NonNull LayoutToolbarSearchBinding toolbar) {
    this.rootView = rootView;
    this.layoutGoPremium = layoutGoPremium;
    this.rvAllBirdSounds = rvAllBirdSounds;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllBirdSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllBirdSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the layout root itself. When attachToParent
    // is true, the root is added to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_all_bird_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllBirdSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutGoPremium;
      View layoutGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoPremium == null) {
        break missingId;
      }
      // The found view is wrapped at once, before the next id is checked. If a later view turns
      // out to be missing, this binding is dropped when the exception is thrown.
      LayoutGoPremiumBinding binding_layoutGoPremium = LayoutGoPremiumBinding.bind(layoutGoPremium);

      id = R.id.rvAllBirdSounds;
      RecyclerView rvAllBirdSounds = ViewBindings.findChildViewById(rootView, id);
      if (rvAllBirdSounds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding binding_toolbar = LayoutToolbarSearchBinding.bind(toolbar);

      return new FragmentAllBirdSoundBinding((ConstraintLayout) rootView, binding_layoutGoPremium,
          rvAllBirdSounds, binding_toolbar);
    }
    // id still holds the id that was not found. For example, if rvAllBirdSounds is missing, the
    // message names that id and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
