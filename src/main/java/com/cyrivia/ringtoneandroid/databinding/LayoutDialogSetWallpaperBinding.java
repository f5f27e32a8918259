/*
 * Binds the set-wallpaper dialog layout. Its LinearLayoutCompat root holds a close
 * AppCompatImageView, three TextViews and a TemplateView from the app's ads package. inflate
 * creates the tree and passes it to bind. bind resolves the five views in field order and builds
 * the binding only when every one is found, otherwise throwing with the first missing id.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

public final class LayoutDialogSetWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView btnSetOnBothScreen;

  @NonNull
  public final TextView btnSetOnHomeScreen;

  @NonNull
  public final TextView btnSetOnLockScreen;

  /**
   * Typed as the app's TemplateView, so the layout's myTemplate element must be that class. A
   * different class makes the typed assignment in bind throw ClassCastException rather than reach
   * the null check.
   */
  @NonNull
  public final TemplateView myTemplate;

  private LayoutDialogSetWallpaperBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView btnSetOnBothScreen,
      @NonNull TextView btnSetOnHomeScreen, @NonNull TextView btnSetOnLockScreen,
      @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSetOnBothScreen = btnSetOnBothScreen;
    this.btnSetOnHomeScreen = btnSetOnHomeScreen;
    this.btnSetOnLockScreen = btnSetOnLockScreen;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated LinearLayoutCompat instead of parent. Passing
    // parent still supplies matching layout params, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_dialog_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSetWallpaperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order is btnClose, the three TextViews, then myTemplate. For example, with
    // btnSetOnHomeScreen missing, id ends as R.id.btnSetOnHomeScreen, and neither
    // btnSetOnLockScreen nor myTemplate is searched.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSetOnBothScreen;
      TextView btnSetOnBothScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOnBothScreen == null) {
        break missingId;
      }

      id = R.id.btnSetOnHomeScreen;
      TextView btnSetOnHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOnHomeScreen == null) {
        break missingId;
      }

      id = R.id.btnSetOnLockScreen;
      TextView btnSetOnLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOnLockScreen == null) {
        break missingId;
      }

      id = R.id.myTemplate;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // This line is reached only with all five views found. The root must be a LinearLayoutCompat
      // or the cast throws ClassCastException.
      return new LayoutDialogSetWallpaperBinding((LinearLayoutCompat) rootView, btnClose,
          btnSetOnBothScreen, btnSetOnHomeScreen, btnSetOnLockScreen, myTemplate);
    }
    // id names the view that broke the search, turned into its package:type/name string by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
