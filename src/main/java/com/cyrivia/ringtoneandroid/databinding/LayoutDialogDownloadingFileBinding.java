/*
 * Wraps the downloading-file dialog layout, whose FrameLayout root exposes no child views, so the
 * binding carries only that root. inflate builds the root and passes it to bind, which checks it
 * for null and casts it.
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

public final class LayoutDialogDownloadingFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutDialogDownloadingFileBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDownloadingFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDownloadingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the inflated root rather than parent. The root is added
    // to parent afterwards only when requested.
    View root = inflater.inflate(R.layout.layout_dialog_downloading_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDownloadingFileBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A root that is not a
    // FrameLayout then fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDialogDownloadingFileBinding((FrameLayout) rootView);
  }
}
