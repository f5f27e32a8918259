/*
 * Gives typed access to the views of the favorites fragment layout. An instance is made only by
 * bind, and inflate also ends in bind after building the view tree. bind looks up the empty-state
 * include, the list and the toolbar include in that order, and throws on the first one that is
 * absent, so every field of a returned binding is set.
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

public final class FragmentRingtoneFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRingtoneNothingFoundBinding layoutNothingFound;

  @NonNull
  public final RecyclerView rvRingtoneFavorite;

  @NonNull
  public final LayoutToolbarFavoriteBinding toolbar;

  private FragmentRingtoneFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRingtoneNothingFoundBinding layoutNothingFound,
      @NonNull RecyclerView rvRingtoneFavorite, @NonNull LayoutToolbarFavoriteBinding toolbar) {
    this.rootView = rootView;
    this.layoutNothingFound = layoutNothingFound;
    this.rvRingtoneFavorite = rvRingtoneFavorite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingtoneFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still use it for layout
    // parameters; the view is added on the next line only when asked, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ringtone_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneFavoritesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.layoutNothingFound;
      View layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }
      // The included layout gets its own binding, which runs its own lookups inside the view just
      // found.
      LayoutRingtoneNothingFoundBinding binding_layoutNothingFound = LayoutRingtoneNothingFoundBinding.bind(layoutNothingFound);

      id = R.id.rvRingtoneFavorite;
      RecyclerView rvRingtoneFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtoneFavorite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarFavoriteBinding binding_toolbar = LayoutToolbarFavoriteBinding.bind(toolbar);

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRingtoneFavoritesBinding((ConstraintLayout) rootView,
          binding_layoutNothingFound, rvRingtoneFavorite, binding_toolbar);
    }
    // id still holds the lookup that failed, so if only the list is absent the message ends in
    // id/rvRingtoneFavorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
