/*
 * Binds the ad-loading dialog layout, a RelativeLayout root containing one ProgressBar,
 * circleProgress. inflate creates the tree, adds it to a parent when asked, and hands it to bind.
 * bind requires circleProgress to be present and otherwise throws an exception naming that id.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutDialogLoadAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circleProgress;

  private LayoutDialogLoadAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circleProgress) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the inflated RelativeLayout itself, which bind
    // needs, while parent still gives the root suitable layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_load_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadAdsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.circleProgress;
      ProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type, or the cast throws
      // ClassCastException.
      return new LayoutDialogLoadAdsBinding((RelativeLayout) rootView, circleProgress);
    }
    // On this path id can only be R.id.circleProgress, so the message always carries that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
