/*
 * Binds the classical-music favourites layout: a ConstraintLayout with a list and two included
 * layouts, the empty-state view and the toolbar, each held through its own binding. inflate
 * delegates to bind, which finds layoutNothingFound, rvClassicalMusicFavorite and toolbar in that
 * order. The binding is constructed only if all three are found. An absent id ends the walk with a
 * NullPointerException carrying that id's resource name.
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

public final class FragmentClassicalMusicFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRingtoneNothingFoundBinding layoutNothingFound;

  @NonNull
  public final RecyclerView rvClassicalMusicFavorite;

  /**
   * Binding of the included toolbar layout, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarFavoriteBinding toolbar;

  private FragmentClassicalMusicFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRingtoneNothingFoundBinding layoutNothingFound,
      @NonNull RecyclerView rvClassicalMusicFavorite, @NonNull LayoutToolbarFavoriteBinding toolbar) {
    this.rootView = rootView;
    this.layoutNothingFound = layoutNothingFound;
    this.rvClassicalMusicFavorite = rvClassicalMusicFavorite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicalMusicFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicalMusicFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_classical_music_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicalMusicFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layoutNothingFound;
      // Retrieved as a plain View because only the binding that wraps it is stored.
      View layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }
      // Runs before the list is looked up, so the nested bind's own checks happen first.
      LayoutRingtoneNothingFoundBinding binding_layoutNothingFound = LayoutRingtoneNothingFoundBinding.bind(layoutNothingFound);

      id = R.id.rvClassicalMusicFavorite;
      RecyclerView rvClassicalMusicFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvClassicalMusicFavorite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarFavoriteBinding binding_toolbar = LayoutToolbarFavoriteBinding.bind(toolbar);

      return new FragmentClassicalMusicFavoriteBinding((ConstraintLayout) rootView,
          binding_layoutNothingFound, rvClassicalMusicFavorite, binding_toolbar);
    }
    // id still holds the id whose lookup returned null; for example, if rvClassicalMusicFavorite
    // is absent, the toolbar is never looked up and the message names rvClassicalMusicFavorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
