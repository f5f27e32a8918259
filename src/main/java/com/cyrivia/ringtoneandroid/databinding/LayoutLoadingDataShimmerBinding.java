/*
 * Wraps a layout_loading_data_shimmer view whose FrameLayout root is the only thing exposed. No
 * children are looked up, so bind just checks the root and casts it.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutLoadingDataShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutLoadingDataShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDataShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDataShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation so the returned binding always wraps the inflated
    // root. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_data_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDataShimmerBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root is reported, with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoadingDataShimmerBinding((FrameLayout) rootView);
  }
}
