/*
 * Binds a loading overlay whose RelativeLayout root contains a ProgressBar. bind finds the
 * ProgressBar by ID and exposes the root both through getRoot and as layoutLoading.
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

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final RelativeLayout layoutLoading;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circleProgress, @NonNull RelativeLayout layoutLoading) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound regardless of attachToParent, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // circleProgress is the only lookup that can fail, so a thrown message always names that ID.
    missingId: {
      id = R.id.circleProgress;
      ProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // The root is reused rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout layoutLoading = (RelativeLayout) rootView;

      return new LayoutLoadingBinding((RelativeLayout) rootView, circleProgress, layoutLoading);
    }
    // getResourceName yields a form like package:id/circleProgress for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
