/*
 * Gives typed access to a layout with one RecyclerView and an included toolbar, which is exposed
 * through its own binding class. inflate inflates the layout without attaching it and passes the
 * root to bind. bind checks the list id first and the toolbar id second. If a lookup fails, it
 * throws with the name of that id, so a layout missing both views reports only rvClassicalMusic.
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

public final class FragmentAllClassicalMusicOfCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvClassicalMusic;

  @NonNull
  public final LayoutToolbarSearchBinding toolbar;

  private FragmentAllClassicalMusicOfCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvClassicalMusic, @NonNull LayoutToolbarSearchBinding toolbar) {
    this.rootView = rootView;
    this.rvClassicalMusic = rvClassicalMusic;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllClassicalMusicOfCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllClassicalMusicOfCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; adding to parent happens below, only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_classical_music_of_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllClassicalMusicOfCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvClassicalMusic;
      RecyclerView rvClassicalMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvClassicalMusic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding binding_toolbar = LayoutToolbarSearchBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after both lookups have already succeeded.
      return new FragmentAllClassicalMusicOfCategoryBinding((ConstraintLayout) rootView,
          rvClassicalMusic, binding_toolbar);
    }
    // This line is reached only through a break, with id still holding the id that was not found.
    // getResourceName turns it into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
