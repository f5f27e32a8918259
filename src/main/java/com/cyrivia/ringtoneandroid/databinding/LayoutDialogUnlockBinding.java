/*
 * Binds the unlock dialog layout. Its FrameLayout root holds two AppCompatImageViews, two
 * RelativeLayouts and two TextViews. inflate builds the tree and hands it to bind, which checks
 * all six ids in field order and throws at the first absent one. Callers therefore either get a
 * binding with every field set or no binding at all.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutDialogUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RelativeLayout btnGetPremium;

  @NonNull
  public final RelativeLayout btnWatchAdsToDownload;

  @NonNull
  public final AppCompatImageView ivAds;

  @NonNull
  public final TextView tvDownloadNow;

  @NonNull
  public final TextView tvGetPremium;

  /**
   * The constructor is private, so instances come only through bind, which passes it only views it
   * actually found.
   */
  private LayoutDialogUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RelativeLayout btnGetPremium,
      @NonNull RelativeLayout btnWatchAdsToDownload, @NonNull AppCompatImageView ivAds,
      @NonNull TextView tvDownloadNow, @NonNull TextView tvGetPremium) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGetPremium = btnGetPremium;
    this.btnWatchAdsToDownload = btnWatchAdsToDownload;
    this.ivAds = ivAds;
    this.tvDownloadNow = tvDownloadNow;
    this.tvGetPremium = tvGetPremium;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater's return value the inflated FrameLayout, not parent, and
    // bind needs that FrameLayout. Passing parent still yields fitting layout params, and
    // attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUnlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For example, if ivAds is missing, btnClose and both RelativeLayouts were found, id is left
    // at R.id.ivAds, and the two TextViews are never searched.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGetPremium;
      // A view with this id but of a different class fails the typed assignment with
      // ClassCastException instead of reaching this null check.
      RelativeLayout btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.btnWatchAdsToDownload;
      RelativeLayout btnWatchAdsToDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAdsToDownload == null) {
        break missingId;
      }

      id = R.id.ivAds;
      AppCompatImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.tvDownloadNow;
      TextView tvDownloadNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadNow == null) {
        break missingId;
      }

      id = R.id.tvGetPremium;
      TextView tvGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPremium == null) {
        break missingId;
      }

      // This line runs only when all six lookups succeeded. The root must be a FrameLayout for the
      // cast to pass.
      return new LayoutDialogUnlockBinding((FrameLayout) rootView, btnClose, btnGetPremium,
          btnWatchAdsToDownload, ivAds, tvDownloadNow, tvGetPremium);
    }
    // getResourceName converts the failing id to its package:type/name string. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
