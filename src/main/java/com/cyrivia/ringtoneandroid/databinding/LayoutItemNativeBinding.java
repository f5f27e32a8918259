/*
 * Wraps a layout whose root view is itself an ad TemplateView. bind does no child lookup and
 * cannot report a missing id; the holder simply exposes the root twice.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

public final class LayoutItemNativeBinding implements ViewBinding {
  @NonNull
  private final TemplateView rootView;

  /**
   * Same instance as rootView; bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final TemplateView itemMyTemplate;

  private LayoutItemNativeBinding(@NonNull TemplateView rootView,
      @NonNull TemplateView itemMyTemplate) {
    this.rootView = rootView;
    this.itemMyTemplate = itemMyTemplate;
  }

  @Override
  @NonNull
  public TemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNativeBinding bind(@NonNull View rootView) {
    // Unlike the other binders, this one has no child to look up, so a null root is rejected
    // explicitly with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, so the layout's top element must
    // stay a TemplateView.
    TemplateView itemMyTemplate = (TemplateView) rootView;

    return new LayoutItemNativeBinding((TemplateView) rootView, itemMyTemplate);
  }
}
