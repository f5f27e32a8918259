/*
 * Wraps the base favourites layout, whose root is a ConstraintLayout, and exposes its discover
 * button, empty-state container, list and title as final fields. Either inflate overload builds
 * the view tree and hands the root to bind. bind looks up each required child by id and constructs
 * the binding only when all four are present; otherwise it throws, naming the first absent id.
 * Instances never change after construction, and getRoot returns the view that a fragment or
 * container should display.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentBaseFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDiscover;

  @NonNull
  public final LinearLayoutCompat layoutNothingFound;

  @NonNull
  public final RecyclerView rvItemFavourite;

  @NonNull
  public final TextView tvTitleFavorite;

  private FragmentBaseFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDiscover, @NonNull LinearLayoutCompat layoutNothingFound,
      @NonNull RecyclerView rvItemFavourite, @NonNull TextView tvTitleFavorite) {
    this.rootView = rootView;
    this.btnDiscover = btnDiscover;
    this.layoutNothingFound = layoutNothingFound;
    this.rvItemFavourite = rvItemFavourite;
    this.tvTitleFavorite = tvTitleFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params; attaching is always
    // false here and is done separately below, so the parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseFavouriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so after a break it names the view that was absent;
    // for example, with btnDiscover found but layoutNothingFound missing, the message names the
    // layoutNothingFound resource.
    missingId: {
      id = R.id.btnDiscover;
      TextView btnDiscover = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscover == null) {
        break missingId;
      }

      id = R.id.layoutNothingFound;
      LinearLayoutCompat layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }

      id = R.id.rvItemFavourite;
      RecyclerView rvItemFavourite = ViewBindings.findChildViewById(rootView, id);
      if (rvItemFavourite == null) {
        break missingId;
      }

      id = R.id.tvTitleFavorite;
      TextView tvTitleFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFavorite == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout, even
      // after every lookup has succeeded.
      return new FragmentBaseFavouriteBinding((ConstraintLayout) rootView, btnDiscover,
          layoutNothingFound, rvItemFavourite, tvTitleFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
