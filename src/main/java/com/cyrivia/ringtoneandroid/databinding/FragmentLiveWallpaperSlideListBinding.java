/*
 * Binds the live wallpaper slide screen: a ViewPager2, favorite and set-as-wallpaper image
 * buttons, header and gradient images, and a loading ProgressBar. It also holds section and
 * set-as-wall containers and an included toolbar. inflate creates the ConstraintLayout tree
 * detached, optionally adds it to a parent, and passes it to bind. bind resolves nine children in
 * a fixed order and throws NullPointerException naming the first absent one; otherwise every field
 * is set once.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentLiveWallpaperSlideListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final AppCompatImageView btnSetAsLiveWallpaper;

  /**
   * Looked up by R.id.header_background, so the field name does not match the id's spelling.
   */
  @NonNull
  public final AppCompatImageView headerBackground;

  @NonNull
  public final AppCompatImageView ivGradientBackSide;

  @NonNull
  public final RelativeLayout layoutSectionLiveWallpaper;

  @NonNull
  public final FrameLayout layoutSetAsWall;

  /**
   * Looked up by R.id.progress_bar_loading; the id is snake_case while the field is camelCase.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * The included toolbar is held as its binding, not as a View.
   */
  @NonNull
  public final ToolbarViewItemBinding toolbar;

  @NonNull
  public final ViewPager2 vpLiveWallSlide;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private FragmentLiveWallpaperSlideListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnFavorite, @NonNull AppCompatImageView btnSetAsLiveWallpaper,
      @NonNull AppCompatImageView headerBackground, @NonNull AppCompatImageView ivGradientBackSide,
      @NonNull RelativeLayout layoutSectionLiveWallpaper, @NonNull FrameLayout layoutSetAsWall,
      @NonNull ProgressBar progressBarLoading, @NonNull ToolbarViewItemBinding toolbar,
      @NonNull ViewPager2 vpLiveWallSlide) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnSetAsLiveWallpaper = btnSetAsLiveWallpaper;
    this.headerBackground = headerBackground;
    this.ivGradientBackSide = ivGradientBackSide;
    this.layoutSectionLiveWallpaper = layoutSectionLiveWallpaper;
    this.layoutSetAsWall = layoutSetAsWall;
    this.progressBarLoading = progressBarLoading;
    this.toolbar = toolbar;
    this.vpLiveWallSlide = vpLiveWallSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveWallpaperSlideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveWallpaperSlideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns this layout's root rather than the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_live_wallpaper_slide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveWallpaperSlideListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // First lookup. When several views are absent, the earliest in this sequence is the one
      // named in the error.
      id = R.id.btnFavorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnSetAsLiveWallpaper;
      AppCompatImageView btnSetAsLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAsLiveWallpaper == null) {
        break missingId;
      }

      id = R.id.header_background;
      AppCompatImageView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.ivGradientBackSide;
      AppCompatImageView ivGradientBackSide = ViewBindings.findChildViewById(rootView, id);
      if (ivGradientBackSide == null) {
        break missingId;
      }

      id = R.id.layoutSectionLiveWallpaper;
      RelativeLayout layoutSectionLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionLiveWallpaper == null) {
        break missingId;
      }

      id = R.id.layoutSetAsWall;
      FrameLayout layoutSetAsWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetAsWall == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a generic View because it is an included layout; ToolbarViewItemBinding.bind then
      // wraps it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarViewItemBinding binding_toolbar = ToolbarViewItemBinding.bind(toolbar);

      id = R.id.vpLiveWallSlide;
      ViewPager2 vpLiveWallSlide = ViewBindings.findChildViewById(rootView, id);
      if (vpLiveWallSlide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException rather
      // than the missing-view error.
      return new FragmentLiveWallpaperSlideListBinding((ConstraintLayout) rootView, btnFavorite,
          btnSetAsLiveWallpaper, headerBackground, ivGradientBackSide, layoutSectionLiveWallpaper,
          layoutSetAsWall, progressBarLoading, binding_toolbar, vpLiveWallSlide);
    }
    // For example, without a vpLiveWallSlide child, id still holds R.id.vpLiveWallSlide here, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
