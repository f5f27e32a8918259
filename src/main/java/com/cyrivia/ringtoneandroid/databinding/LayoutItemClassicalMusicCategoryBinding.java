/*
 * Binds the layout_item_classical_music_category layout, a LinearLayout root with an image view
 * and a text view inside, to typed fields. Callers either inflate the layout through the two
 * inflate overloads or pass an existing root to bind directly. Both routes end in bind, which
 * resolves ivClassicalMusicAlbum and tvName by id and treats the root as
 * layoutItemClassicalMusicAlbum.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemClassicalMusicCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClassicalMusicAlbum;

  @NonNull
  public final LinearLayout layoutItemClassicalMusicAlbum;

  @NonNull
  public final TextView tvName;

  private LayoutItemClassicalMusicCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClassicalMusicAlbum,
      @NonNull LinearLayout layoutItemClassicalMusicAlbum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClassicalMusicAlbum = ivClassicalMusicAlbum;
    this.layoutItemClassicalMusicAlbum = layoutItemClassicalMusicAlbum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, which is also layoutItemClassicalMusicAlbum.
    return rootView;
  }

  @NonNull
  public static LayoutItemClassicalMusicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemClassicalMusicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root receive layout params from it, yet attach is false so the
    // returned view is the root bind needs, not the parent.
    View root = inflater.inflate(R.layout.layout_item_classical_music_category, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemClassicalMusicCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClassicalMusicAlbum;
      AppCompatImageView ivClassicalMusicAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivClassicalMusicAlbum == null) {
        break missingId;
      }

      LinearLayout layoutItemClassicalMusicAlbum = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Construction happens only after both lookups succeed, so each public field of the result
      // is non-null.
      return new LayoutItemClassicalMusicCategoryBinding((LinearLayout) rootView,
          ivClassicalMusicAlbum, layoutItemClassicalMusicAlbum, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
