/*
 * Gives typed access to the views of the layout_item_sound_collection layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and forward its root to bind. bind
 * resolves seven required children in declaration order and only then calls the private
 * constructor, so a binding either has every field set or is never created. An absent child raises
 * a NullPointerException with that child's resource name.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemSoundCollectionBinding implements ViewBinding {
  /**
   * Returned by getRoot(). No public field refers to the root, so callers reach it only through
   * that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final ImageView ivSoundOther;

  @NonNull
  public final ImageView ivSoundRingtone;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final FrameLayout layoutImageSound;

  @NonNull
  public final FrameLayout layoutSoundOther;

  @NonNull
  public final TextView tvSoundName;

  private LayoutItemSoundCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivArrowRight, @NonNull ImageView ivSoundOther,
      @NonNull ImageView ivSoundRingtone, @NonNull CardView layoutImage,
      @NonNull FrameLayout layoutImageSound, @NonNull FrameLayout layoutSoundOther,
      @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivSoundOther = ivSoundOther;
    this.ivSoundRingtone = ivSoundRingtone;
    this.layoutImage = layoutImage;
    this.layoutImageSound = layoutImageSound;
    this.layoutSoundOther = layoutSoundOther;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSoundCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one; the caller must supply them
    // when adding it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSoundCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens below through addView, which dereferences
    // parent, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.layout_item_sound_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSoundCollectionBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be reported.
    int id;
    // Each null lookup breaks out of this block to the throw, bypassing the return. id is set
    // before every lookup, so the message names the right view.
    missingId: {
      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivSoundOther;
      ImageView ivSoundOther = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundOther == null) {
        break missingId;
      }

      id = R.id.ivSoundRingtone;
      ImageView ivSoundRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundRingtone == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutImageSound;
      FrameLayout layoutImageSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageSound == null) {
        break missingId;
      }

      id = R.id.layoutSoundOther;
      FrameLayout layoutSoundOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundOther == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes the root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LayoutItemSoundCollectionBinding((RelativeLayout) rootView, ivArrowRight,
          ivSoundOther, ivSoundRingtone, layoutImage, layoutImageSound, layoutSoundOther,
          tvSoundName);
    }
    // For example, if ivSoundOther is missing, the checks stop there, later views are never looked
    // up, and the message names ivSoundOther's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
