/*
 * Binds the home screen layout: it inflates R.layout.fragment_home and looks up the toolbar row,
 * the settings button, the ad TemplateView and a top premium LinearLayout. It also wraps five
 * included sections in their own binding objects. Both inflate methods end in bind, and callers
 * can also call bind directly on a view they already hold. bind checks every required child before
 * it builds the holder, so a finished instance has every field set, and no field changes
 * afterward.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appToolbarLayout;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final TemplateView homeTemplateView;

  /**
   * Included sections are held as their own binding objects, so their children are reached through
   * these fields rather than as direct views.
   */
  @NonNull
  public final LayoutClassicalMusicCategoryBinding layoutClassicalMusicAlbum;

  @NonNull
  public final LayoutGoBirdSoundBinding layoutGoBirdSound;

  @NonNull
  public final LayoutGoPremiumBinding layoutGoPremium;

  /**
   * A direct LinearLayout in this layout, unlike layoutGoPremium, which is an included section
   * bound separately.
   */
  @NonNull
  public final LinearLayout layoutGoPremiumTop;

  @NonNull
  public final LayoutRingtoneCategoryBinding layoutRingtoneCategory;

  @NonNull
  public final LayoutLiveWallpaperCategoryBinding layoutWallpaperAlbum;

  /**
   * Private, so instances come only from bind, which has already confirmed that none of these
   * arguments is null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appToolbarLayout, @NonNull AppCompatImageView btnSettings,
      @NonNull TemplateView homeTemplateView,
      @NonNull LayoutClassicalMusicCategoryBinding layoutClassicalMusicAlbum,
      @NonNull LayoutGoBirdSoundBinding layoutGoBirdSound,
      @NonNull LayoutGoPremiumBinding layoutGoPremium, @NonNull LinearLayout layoutGoPremiumTop,
      @NonNull LayoutRingtoneCategoryBinding layoutRingtoneCategory,
      @NonNull LayoutLiveWallpaperCategoryBinding layoutWallpaperAlbum) {
    this.rootView = rootView;
    this.appToolbarLayout = appToolbarLayout;
    this.btnSettings = btnSettings;
    this.homeTemplateView = homeTemplateView;
    this.layoutClassicalMusicAlbum = layoutClassicalMusicAlbum;
    this.layoutGoBirdSound = layoutGoBirdSound;
    this.layoutGoPremium = layoutGoPremium;
    this.layoutGoPremiumTop = layoutGoPremiumTop;
    this.layoutRingtoneCategory = layoutRingtoneCategory;
    this.layoutWallpaperAlbum = layoutWallpaperAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater generates no layout params from the root's
    // layout_ attributes, and the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent, when given, only supplies layout
    // params for the root. Attaching happens below so that bind receives this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry this layout's ids. The root itself must be a
   * ConstraintLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both appToolbarLayout and
      // btnSettings are absent, only appToolbarLayout is reported.
      id = R.id.appToolbarLayout;
      ConstraintLayout appToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarLayout == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.homeTemplateView;
      TemplateView homeTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (homeTemplateView == null) {
        break missingId;
      }

      id = R.id.layoutClassicalMusicAlbum;
      // An included layout is found as a plain View and passed to its binding's bind before the
      // next id is tried.
      View layoutClassicalMusicAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassicalMusicAlbum == null) {
        break missingId;
      }
      LayoutClassicalMusicCategoryBinding binding_layoutClassicalMusicAlbum = LayoutClassicalMusicCategoryBinding.bind(layoutClassicalMusicAlbum);

      id = R.id.layoutGoBirdSound;
      View layoutGoBirdSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoBirdSound == null) {
        break missingId;
      }
      LayoutGoBirdSoundBinding binding_layoutGoBirdSound = LayoutGoBirdSoundBinding.bind(layoutGoBirdSound);

      id = R.id.layoutGoPremium;
      View layoutGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoPremium == null) {
        break missingId;
      }
      LayoutGoPremiumBinding binding_layoutGoPremium = LayoutGoPremiumBinding.bind(layoutGoPremium);

      id = R.id.layoutGoPremiumTop;
      LinearLayout layoutGoPremiumTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoPremiumTop == null) {
        break missingId;
      }

      id = R.id.layoutRingtoneCategory;
      View layoutRingtoneCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingtoneCategory == null) {
        break missingId;
      }
      LayoutRingtoneCategoryBinding binding_layoutRingtoneCategory = LayoutRingtoneCategoryBinding.bind(layoutRingtoneCategory);

      id = R.id.layoutWallpaperAlbum;
      View layoutWallpaperAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallpaperAlbum == null) {
        break missingId;
      }
      LayoutLiveWallpaperCategoryBinding binding_layoutWallpaperAlbum = LayoutLiveWallpaperCategoryBinding.bind(layoutWallpaperAlbum);

      // Reached only when every lookup above succeeded, so each local passed here is non-null.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appToolbarLayout, btnSettings,
          homeTemplateView, binding_layoutClassicalMusicAlbum, binding_layoutGoBirdSound,
          binding_layoutGoPremium, layoutGoPremiumTop, binding_layoutRingtoneCategory,
          binding_layoutWallpaperAlbum);
    }
    // Turns the numeric id kept at the break into its full resource name. For example, a missing
    // btnSettings gives a name ending in id/btnSettings, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
