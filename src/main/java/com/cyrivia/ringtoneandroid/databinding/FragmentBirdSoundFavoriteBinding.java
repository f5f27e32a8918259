/*
 * Binds the bird-sound favourites layout: a ConstraintLayout holding a list plus two included
 * layouts, the empty-state view and the toolbar, each wrapped in its own binding. inflate builds
 * the tree and delegates to bind, which finds the three children by id in a fixed order. It stops
 * at the first absent child with a NullPointerException naming that child. The nested bindings are
 * created during this walk, so their own bind calls run before the later ids are checked.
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

public final class FragmentBirdSoundFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included empty-state layout rather than a single view.
   */
  @NonNull
  public final LayoutRingtoneNothingFoundBinding layoutNothingFound;

  @NonNull
  public final RecyclerView rvBirdSoundFavorite;

  @NonNull
  public final LayoutToolbarFavoriteBinding toolbar;

  private FragmentBirdSoundFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRingtoneNothingFoundBinding layoutNothingFound,
      @NonNull RecyclerView rvBirdSoundFavorite, @NonNull LayoutToolbarFavoriteBinding toolbar) {
    this.rootView = rootView;
    this.layoutNothingFound = layoutNothingFound;
    this.rvBirdSoundFavorite = rvBirdSoundFavorite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirdSoundFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirdSoundFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bird_sound_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirdSoundFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layoutNothingFound;
      // Found as a plain View because the included layout's root is handed to its own binding's
      // bind instead of being stored directly.
      View layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }
      // Runs before rvBirdSoundFavorite is looked up, so an exception from the nested bind
      // surfaces even if later views are also absent.
      LayoutRingtoneNothingFoundBinding binding_layoutNothingFound = LayoutRingtoneNothingFoundBinding.bind(layoutNothingFound);

      id = R.id.rvBirdSoundFavorite;
      RecyclerView rvBirdSoundFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvBirdSoundFavorite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarFavoriteBinding binding_toolbar = LayoutToolbarFavoriteBinding.bind(toolbar);

      return new FragmentBirdSoundFavoriteBinding((ConstraintLayout) rootView,
          binding_layoutNothingFound, rvBirdSoundFavorite, binding_toolbar);
    }
    // Reached only through a break, when id is the first id in lookup order whose view was absent;
    // with layoutNothingFound and rvBirdSoundFavorite present but toolbar absent, the message
    // names the toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
