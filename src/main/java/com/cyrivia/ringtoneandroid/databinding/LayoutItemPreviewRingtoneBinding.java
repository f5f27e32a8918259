/*
 * Binds the ringtone preview item, a LinearLayout that holds playback controls, a progress ring,
 * duration and name labels, and one nested section. inflate builds the layout and calls bind. bind
 * looks up each child by id in a fixed order and stores them in one immutable holder. The nested
 * section is stored as its own binding rather than as a plain view, so its children are reached
 * through layoutItemSectionRingtone.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemPreviewRingtoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPre;

  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final AppCompatImageView ivControlPlay;

  @NonNull
  public final FrameLayout layoutCenter;

  /**
   * Holds a binding object, not a view; it is built in bind from the child with id
   * layoutItemSectionRingtone, whose root is that included view.
   */
  @NonNull
  public final LayoutItemSectionRingtoneBinding layoutItemSectionRingtone;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNameRingtone;

  private LayoutItemPreviewRingtoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnPre,
      @NonNull ProgressBar circleProgress, @NonNull AppCompatImageView ivControlPlay,
      @NonNull FrameLayout layoutCenter,
      @NonNull LayoutItemSectionRingtoneBinding layoutItemSectionRingtone,
      @NonNull LinearLayout layoutPlay, @NonNull TextView tvDuration,
      @NonNull TextView tvNameRingtone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.circleProgress = circleProgress;
    this.ivControlPlay = ivControlPlay;
    this.layoutCenter = layoutCenter;
    this.layoutItemSectionRingtone = layoutItemSectionRingtone;
    this.layoutPlay = layoutPlay;
    this.tvDuration = tvDuration;
    this.tvNameRingtone = tvNameRingtone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPreviewRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPreviewRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the manual addView below runs
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_preview_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPreviewRingtoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPre;
      AppCompatImageView btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      ProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.ivControlPlay;
      AppCompatImageView ivControlPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivControlPlay == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      FrameLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      // The included section is first found as a plain View so a missing include goes through the
      // same missing-id path as every other child.
      id = R.id.layoutItemSectionRingtone;
      View layoutItemSectionRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSectionRingtone == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding. This runs before layoutPlay,
      // tvDuration and tvNameRingtone are checked, so any failure inside the nested bind surfaces
      // before those three are looked up.
      LayoutItemSectionRingtoneBinding binding_layoutItemSectionRingtone = LayoutItemSectionRingtoneBinding.bind(layoutItemSectionRingtone);

      id = R.id.layoutPlay;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNameRingtone;
      TextView tvNameRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRingtone == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is handed to the constructor; the root must
      // be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutItemPreviewRingtoneBinding((LinearLayout) rootView, btnNext, btnPre,
          circleProgress, ivControlPlay, layoutCenter, binding_layoutItemSectionRingtone, layoutPlay,
          tvDuration, tvNameRingtone);
    }
    // id holds the last id assigned before the break. For example, if btnNext and btnPre exist but
    // circleProgress does not, the message ends with the full resource name in the form
    // package:id/circleProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
