/*
 * Binds a layout_nothing_found view whose root is a LinearLayoutCompat. The same root is exposed
 * through getRoot and the layoutNothingFound field, and bind performs no child lookups.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutNothingFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayoutCompat layoutNothingFound;

  private LayoutNothingFoundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutNothingFound) {
    this.rootView = rootView;
    this.layoutNothingFound = layoutNothingFound;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNothingFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNothingFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The view is added to parent afterward only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nothing_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNothingFoundBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
    final LinearLayoutCompat layoutNothingFound = (LinearLayoutCompat) rootView;

    return new LayoutNothingFoundBinding((LinearLayoutCompat) rootView, layoutNothingFound);
  }
}
