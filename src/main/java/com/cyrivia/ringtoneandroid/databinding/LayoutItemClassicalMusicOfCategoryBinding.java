/*
 * Binds the layout_item_classical_music_of_category layout to typed fields: a ConstraintLayout
 * root with btnMenu and ivImage image views, a CardView and two text views. bind resolves the five
 * children by id in field order and reuses the root as layoutContainer. Both inflate overloads
 * build the tree and then end in bind. A lookup that returns null stops bind at once and throws a
 * NullPointerException whose message carries that id's resource name.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemClassicalMusicOfCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameArtist;

  private LayoutItemClassicalMusicOfCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMenu, @NonNull AppCompatImageView ivImage,
      @NonNull ConstraintLayout layoutContainer, @NonNull CardView layoutImage,
      @NonNull TextView tvName, @NonNull TextView tvNameArtist) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.ivImage = ivImage;
    this.layoutContainer = layoutContainer;
    this.layoutImage = layoutImage;
    this.tvName = tvName;
    this.tvNameArtist = tvNameArtist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemClassicalMusicOfCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemClassicalMusicOfCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the layout root, which bind casts to
    // ConstraintLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_item_classical_music_of_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemClassicalMusicOfCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnMenu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // layoutContainer is the same object as the root returned by getRoot; no lookup or id update
      // happens for it.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameArtist;
      TextView tvNameArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArtist == null) {
        break missingId;
      }

      // Every field passed here was checked for null above, except layoutContainer, which is the
      // non-null root.
      return new LayoutItemClassicalMusicOfCategoryBinding((ConstraintLayout) rootView, btnMenu,
          ivImage, layoutContainer, layoutImage, tvName, tvNameArtist);
    }
    // For example, if btnMenu is missing, bind stops at the first check with id still R.id.btnMenu
    // and none of the later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
