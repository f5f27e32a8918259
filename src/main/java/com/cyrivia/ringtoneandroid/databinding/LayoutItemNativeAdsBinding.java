/*
 * Wraps one inflated native ad list item in a typed holder. The item's root is a FrameLayout whose
 * one required child, an ad TemplateView, is found by id in bind and kept for callers to fill.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

public final class LayoutItemNativeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TemplateView itemAdsTemplate;

  private LayoutItemNativeAdsBinding(@NonNull FrameLayout rootView,
      @NonNull TemplateView itemAdsTemplate) {
    this.rootView = rootView;
    this.itemAdsTemplate = itemAdsTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added only when attachToParent is true, and parent must then be non-null.
    // Passing parent anyway lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.layout_item_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNativeAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemAdsTemplate;
      TemplateView itemAdsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (itemAdsTemplate == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here, after
      // the child lookup has succeeded.
      return new LayoutItemNativeAdsBinding((FrameLayout) rootView, itemAdsTemplate);
    }
    // itemAdsTemplate is the only child looked up, so the message always names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
