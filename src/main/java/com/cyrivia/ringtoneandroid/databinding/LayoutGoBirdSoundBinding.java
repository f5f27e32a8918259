/*
 * Holds typed references to the views of the layout_go_bird_sound layout: a FrameLayout root with
 * a CardView, a LinearLayout and a TextView below it. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up the three children in field order and builds the holder
 * only once all are found. The first lookup that returns null ends the search with a
 * NullPointerException naming that id.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutGoBirdSoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btnGoBirdSounds;

  @NonNull
  public final LinearLayout layoutBirdSounds;

  @NonNull
  public final TextView tvBirdSounds;

  private LayoutGoBirdSoundBinding(@NonNull FrameLayout rootView,
      @NonNull CardView btnGoBirdSounds, @NonNull LinearLayout layoutBirdSounds,
      @NonNull TextView tvBirdSounds) {
    this.rootView = rootView;
    this.btnGoBirdSounds = btnGoBirdSounds;
    this.layoutBirdSounds = layoutBirdSounds;
    this.tvBirdSounds = tvBirdSounds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoBirdSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoBirdSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the inflater returns the layout's own root, which bind expects,
    // while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.layout_go_bird_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoBirdSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGoBirdSounds;
      CardView btnGoBirdSounds = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBirdSounds == null) {
        break missingId;
      }

      id = R.id.layoutBirdSounds;
      LinearLayout layoutBirdSounds = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirdSounds == null) {
        break missingId;
      }

      id = R.id.tvBirdSounds;
      TextView tvBirdSounds = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdSounds == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new LayoutGoBirdSoundBinding((FrameLayout) rootView, btnGoBirdSounds, layoutBirdSounds,
          tvBirdSounds);
    }
    // Reached only by a break, so id is the lookup that failed: with btnGoBirdSounds found but
    // layoutBirdSounds not, the message names layoutBirdSounds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
