package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

/**
 * View binding for R.layout.activity_wallpaper_slide_list. All fields are non-null after bind()
 * succeeds.
 */
public final class ActivityWallpaperSlideListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApplyOrUnlock;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final AppCompatImageView btnGoPremium;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpLiveWallSlide;

  private ActivityWallpaperSlideListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApplyOrUnlock, @NonNull AppCompatImageView btnFavorite,
      @NonNull AppCompatImageView btnGoPremium, @NonNull TemplateView myTemplate,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 vpLiveWallSlide) {
    this.rootView = rootView;
    this.btnApplyOrUnlock = btnApplyOrUnlock;
    this.btnFavorite = btnFavorite;
    this.btnGoPremium = btnGoPremium;
    this.myTemplate = myTemplate;
    this.toolbar = toolbar;
    this.vpLiveWallSlide = vpLiveWallSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperSlideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperSlideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper_slide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperSlideListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApplyOrUnlock;
      TextView btnApplyOrUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyOrUnlock == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnGoPremium;
      AppCompatImageView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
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

      id = R.id.vpLiveWallSlide;
      ViewPager2 vpLiveWallSlide = ViewBindings.findChildViewById(rootView, id);
      if (vpLiveWallSlide == null) {
        break missingId;
      }

      return new ActivityWallpaperSlideListBinding((ConstraintLayout) rootView, btnApplyOrUnlock,
          btnFavorite, btnGoPremium, myTemplate, toolbar, vpLiveWallSlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
