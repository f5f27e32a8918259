/*
 * Binds the layout_item_bird_sound layout, a ConstraintLayout root with an image view and a text
 * view, to typed fields. inflate creates the tree and calls bind, which looks up ivBirdSound,
 * takes the root as layoutContainer and then looks up soundName. A null from either lookup throws
 * a NullPointerException naming the missing id.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemBirdSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBirdSound;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView soundName;

  private LayoutItemBirdSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBirdSound, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView soundName) {
    this.rootView = rootView;
    this.ivBirdSound = ivBirdSound;
    this.layoutContainer = layoutContainer;
    this.soundName = soundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBirdSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBirdSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true; the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.layout_item_bird_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBirdSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBirdSound;
      AppCompatImageView ivBirdSound = ViewBindings.findChildViewById(rootView, id);
      if (ivBirdSound == null) {
        break missingId;
      }

      // No id is recorded for this step because the root is cast, not searched, so a failure here
      // is a ClassCastException rather than the missing-view message.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.soundName;
      TextView soundName = ViewBindings.findChildViewById(rootView, id);
      if (soundName == null) {
        break missingId;
      }

      return new LayoutItemBirdSoundBinding((ConstraintLayout) rootView, ivBirdSound,
          layoutContainer, soundName);
    }
    // For example, if ivBirdSound is found but soundName is not, id was last set to
    // R.id.soundName, so getResourceName gives that view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
