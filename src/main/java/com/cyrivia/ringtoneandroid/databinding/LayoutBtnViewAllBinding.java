/*
 * Binds the layout_btn_view_all layout, whose only bound view is its FrameLayout root. That root
 * is stored both as rootView and as btnViewAll. bind searches for no children, so it cannot report
 * a missing view.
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

public final class LayoutBtnViewAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnViewAll;

  private LayoutBtnViewAllBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnViewAll) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtnViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. The view is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_btn_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnViewAllBinding bind(@NonNull View rootView) {
    // Makes a null root fail with the message "rootView" before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here. This is the only way bind
    // can fail for a non-null root.
    FrameLayout btnViewAll = (FrameLayout) rootView;

    return new LayoutBtnViewAllBinding((FrameLayout) rootView, btnViewAll);
  }
}
