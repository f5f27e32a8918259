package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

/**
 * View binding for R.layout.activity_apply_wallpaper_success. All fields are non-null after bind()
 * succeeds.
 */
public final class ActivityApplyWallpaperSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnGoPremium;

  @NonNull
  public final AppCompatImageView ivImageSuccess;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final Toolbar toolbar;

  private ActivityApplyWallpaperSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnGoPremium, @NonNull AppCompatImageView ivImageSuccess,
      @NonNull TemplateView myTemplate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnGoPremium = btnGoPremium;
    this.ivImageSuccess = ivImageSuccess;
    this.myTemplate = myTemplate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyWallpaperSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyWallpaperSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_wallpaper_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyWallpaperSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGoPremium;
      AppCompatImageView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.ivImageSuccess;
      AppCompatImageView ivImageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSuccess == null) {
        break missingId;
      }

      id = R.id.myTemplate;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityApplyWallpaperSuccessBinding((ConstraintLayout) rootView, btnGoPremium,
          ivImageSuccess, myTemplate, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
