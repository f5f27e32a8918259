/*
 * Binds layout_dialog_watch_ads_2nd. Its FrameLayout root holds a close AppCompatImageView, a
 * CardView btnWatchAds2nd, two more AppCompatImageViews and a title TextView. inflate creates the
 * tree and passes it to bind. bind looks up the five views in field order and constructs the
 * binding only if none is missing, otherwise throwing with that view's resource name.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutDialogWatchAds2ndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * The type comes from androidx.cardview, so the layout element with this id must be a CardView
   * or subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CardView btnWatchAds2nd;

  @NonNull
  public final AppCompatImageView ivAds;

  @NonNull
  public final AppCompatImageView ivCollectionTypeWatchAds;

  @NonNull
  public final TextView tvTitleCollectionWatchAds;

  private LayoutDialogWatchAds2ndBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull CardView btnWatchAds2nd,
      @NonNull AppCompatImageView ivAds, @NonNull AppCompatImageView ivCollectionTypeWatchAds,
      @NonNull TextView tvTitleCollectionWatchAds) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnWatchAds2nd = btnWatchAds2nd;
    this.ivAds = ivAds;
    this.ivCollectionTypeWatchAds = ivCollectionTypeWatchAds;
    this.tvTitleCollectionWatchAds = tvTitleCollectionWatchAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWatchAds2ndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWatchAds2ndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated FrameLayout rather than parent, while parent still shapes
    // its layout params. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_dialog_watch_ads_2nd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWatchAds2ndBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is stored before its search, so a break leaves the failing one. For example, a
    // missing ivCollectionTypeWatchAds leaves id at that value, and tvTitleCollectionWatchAds is
    // never checked.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnWatchAds2nd;
      CardView btnWatchAds2nd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAds2nd == null) {
        break missingId;
      }

      id = R.id.ivAds;
      AppCompatImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.ivCollectionTypeWatchAds;
      AppCompatImageView ivCollectionTypeWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionTypeWatchAds == null) {
        break missingId;
      }

      id = R.id.tvTitleCollectionWatchAds;
      TextView tvTitleCollectionWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollectionWatchAds == null) {
        break missingId;
      }

      // This line is reached only with all five views present. The root must be a FrameLayout or
      // the cast throws ClassCastException.
      return new LayoutDialogWatchAds2ndBinding((FrameLayout) rootView, btnClose, btnWatchAds2nd,
          ivAds, ivCollectionTypeWatchAds, tvTitleCollectionWatchAds);
    }
    // The message carries the package:type/name string for id. getResourceName throws
    // Resources.NotFoundException if these resources lack the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
