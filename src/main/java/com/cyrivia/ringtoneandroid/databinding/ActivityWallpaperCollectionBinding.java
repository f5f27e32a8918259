package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

/**
 * View binding for R.layout.activity_wallpaper_collection. layoutNothingFound is a nested binding
 * for the included empty-state layout.
 */
public final class ActivityWallpaperCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseLayoutSearch;

  @NonNull
  public final AppCompatImageView btnGoPremium;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final AppCompatImageView ivGradientBackSide;

  @NonNull
  public final LayoutNothingFoundBinding layoutNothingFound;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvCollectionWallpaper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNumberWallOfCate;

  @NonNull
  public final TextView tvWallCateName;

  private ActivityWallpaperCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseLayoutSearch, @NonNull AppCompatImageView btnGoPremium,
      @NonNull AppCompatImageView btnSearch, @NonNull AppCompatImageView categoryImage,
      @NonNull AppCompatEditText edSearch, @NonNull AppCompatImageView ivGradientBackSide,
      @NonNull LayoutNothingFoundBinding layoutNothingFound, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView rvCollectionWallpaper, @NonNull Toolbar toolbar,
      @NonNull TextView tvNumberWallOfCate, @NonNull TextView tvWallCateName) {
    this.rootView = rootView;
    this.btnCloseLayoutSearch = btnCloseLayoutSearch;
    this.btnGoPremium = btnGoPremium;
    this.btnSearch = btnSearch;
    this.categoryImage = categoryImage;
    this.edSearch = edSearch;
    this.ivGradientBackSide = ivGradientBackSide;
    this.layoutNothingFound = layoutNothingFound;
    this.layoutSearch = layoutSearch;
    this.rvCollectionWallpaper = rvCollectionWallpaper;
    this.toolbar = toolbar;
    this.tvNumberWallOfCate = tvNumberWallOfCate;
    this.tvWallCateName = tvWallCateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCloseLayoutSearch;
      AppCompatImageView btnCloseLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLayoutSearch == null) {
        break missingId;
      }

      id = R.id.btnGoPremium;
      AppCompatImageView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.edSearch;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivGradientBackSide;
      AppCompatImageView ivGradientBackSide = ViewBindings.findChildViewById(rootView, id);
      if (ivGradientBackSide == null) {
        break missingId;
      }

      id = R.id.layoutNothingFound;
      View layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }
      LayoutNothingFoundBinding binding_layoutNothingFound = LayoutNothingFoundBinding.bind(layoutNothingFound);

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rvCollectionWallpaper;
      RecyclerView rvCollectionWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionWallpaper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNumberWallOfCate;
      TextView tvNumberWallOfCate = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWallOfCate == null) {
        break missingId;
      }

      id = R.id.tvWallCateName;
      TextView tvWallCateName = ViewBindings.findChildViewById(rootView, id);
      if (tvWallCateName == null) {
        break missingId;
      }

      return new ActivityWallpaperCollectionBinding((ConstraintLayout) rootView,
          btnCloseLayoutSearch, btnGoPremium, btnSearch, categoryImage, edSearch,
          ivGradientBackSide, binding_layoutNothingFound, layoutSearch, rvCollectionWallpaper,
          toolbar, tvNumberWallOfCate, tvWallCateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
