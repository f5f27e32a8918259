package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

/**
 * View binding for R.layout.activity_apply_ringtone_success. layoutWallpapers is a nested binding
 * for the included wallpaper category row.
 */
public final class ActivityApplyRingtoneSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnExplore;

  @NonNull
  public final TextView btnMoreRingtone;

  @NonNull
  public final LayoutLiveWallpaperCategoryBinding layoutWallpapers;

  @NonNull
  public final TemplateView myTemplate;

  private ActivityApplyRingtoneSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDone, @NonNull TextView btnExplore, @NonNull TextView btnMoreRingtone,
      @NonNull LayoutLiveWallpaperCategoryBinding layoutWallpapers,
      @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnExplore = btnExplore;
    this.btnMoreRingtone = btnMoreRingtone;
    this.layoutWallpapers = layoutWallpapers;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyRingtoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRingtoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_ringtone_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRingtoneSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnExplore;
      TextView btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btnMoreRingtone;
      TextView btnMoreRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreRingtone == null) {
        break missingId;
      }

      id = R.id.layoutWallpapers;
      View layoutWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallpapers == null) {
        break missingId;
      }
      LayoutLiveWallpaperCategoryBinding binding_layoutWallpapers = LayoutLiveWallpaperCategoryBinding.bind(layoutWallpapers);

      id = R.id.myTemplate;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      return new ActivityApplyRingtoneSuccessBinding((ConstraintLayout) rootView, btnDone,
          btnExplore, btnMoreRingtone, binding_layoutWallpapers, myTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
