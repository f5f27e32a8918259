/*
 * Binds the views of the layout_classical_music_category layout, whose root is a ConstraintLayout.
 * It can inflate the layout or wrap an existing root. Both inflate overloads end in bind. bind
 * looks up a header TextView, a RecyclerView and a title TextView by id and casts the root, which
 * it stores as both rootView and layoutClassicalMusicAlbum. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutClassicalMusicCategoryBinding implements ViewBinding {
  /**
   * Same object as layoutClassicalMusicAlbum. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnViewAllClassicalMusic;

  @NonNull
  public final ConstraintLayout layoutClassicalMusicAlbum;

  @NonNull
  public final RecyclerView rvClassicalMusic;

  @NonNull
  public final TextView tvClassicalMusic;

  /**
   * Both TextView parameters share a type. Swapping btnViewAllClassicalMusic and tvClassicalMusic
   * in the call from bind compiles but binds each to the other view.
   */
  private LayoutClassicalMusicCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnViewAllClassicalMusic,
      @NonNull ConstraintLayout layoutClassicalMusicAlbum, @NonNull RecyclerView rvClassicalMusic,
      @NonNull TextView tvClassicalMusic) {
    this.rootView = rootView;
    this.btnViewAllClassicalMusic = btnViewAllClassicalMusic;
    this.layoutClassicalMusicAlbum = layoutClassicalMusicAlbum;
    this.rvClassicalMusic = rvClassicalMusic;
    this.tvClassicalMusic = tvClassicalMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassicalMusicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassicalMusicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_classical_music_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassicalMusicCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: with rvClassicalMusic absent, id is R.id.rvClassicalMusic at the break.
    // tvClassicalMusic is not searched, and the message names rvClassicalMusic.
    missingId: {
      id = R.id.btnViewAllClassicalMusic;
      // The view with this id only has to be a TextView. The declared type sets the implicit cast,
      // and another class throws ClassCastException.
      TextView btnViewAllClassicalMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllClassicalMusic == null) {
        break missingId;
      }

      // This cast runs after only the first lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the RecyclerView and the title are checked.
      ConstraintLayout layoutClassicalMusicAlbum = (ConstraintLayout) rootView;

      id = R.id.rvClassicalMusic;
      RecyclerView rvClassicalMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvClassicalMusic == null) {
        break missingId;
      }

      id = R.id.tvClassicalMusic;
      TextView tvClassicalMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicalMusic == null) {
        break missingId;
      }

      return new LayoutClassicalMusicCategoryBinding((ConstraintLayout) rootView,
          btnViewAllClassicalMusic, layoutClassicalMusicAlbum, rvClassicalMusic, tvClassicalMusic);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName gives
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
