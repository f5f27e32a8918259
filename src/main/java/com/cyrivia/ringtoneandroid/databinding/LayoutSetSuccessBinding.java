/*
 * Wraps the layout_set_success view tree in a holder with typed references to its close button,
 * title row, success animation, ad template view and three nested category holders. The inflate
 * methods build the tree from the layout resource, while bind wraps a tree that already exists.
 * Both paths end in bind, which looks up every required child and returns a holder only when all
 * of them are found. The root is a NestedScrollView and is also stored as
 * layoutBottomSheetSetSuccess, so those two references point to one object. If any required view
 * is absent, the whole bind fails with a NullPointerException that names that view's id.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

public final class LayoutSetSuccessBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns; bind casts whatever view it receives to
   * NestedScrollView, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * The same object as rootView, taken from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final NestedScrollView layoutBottomSheetSetSuccess;

  /**
   * Holders for included layouts; each is built by the nested class's own bind, run on the child
   * view found under this root.
   */
  @NonNull
  public final LayoutClassicalMusicCategoryBinding layoutClassicalMusicAlbum;

  @NonNull
  public final LayoutRingtoneCategoryBinding layoutRingtoneCategory;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LayoutLiveWallpaperCategoryBinding layoutWallpaperAlbum;

  @NonNull
  public final LottieAnimationView ltAnimSuccess;

  @NonNull
  public final TemplateView myTemplateSuccess;

  @NonNull
  public final TextView txtTitle;

  private LayoutSetSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull NestedScrollView layoutBottomSheetSetSuccess,
      @NonNull LayoutClassicalMusicCategoryBinding layoutClassicalMusicAlbum,
      @NonNull LayoutRingtoneCategoryBinding layoutRingtoneCategory,
      @NonNull LinearLayout layoutTitle, @NonNull LayoutLiveWallpaperCategoryBinding layoutWallpaperAlbum,
      @NonNull LottieAnimationView ltAnimSuccess, @NonNull TemplateView myTemplateSuccess,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutBottomSheetSetSuccess = layoutBottomSheetSetSuccess;
    this.layoutClassicalMusicAlbum = layoutClassicalMusicAlbum;
    this.layoutRingtoneCategory = layoutRingtoneCategory;
    this.layoutTitle = layoutTitle;
    this.layoutWallpaperAlbum = layoutWallpaperAlbum;
    this.ltAnimSuccess = ltAnimSuccess;
    this.myTemplateSuccess = myTemplateSuccess;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to make layout params for the root, and
    // attaching is done separately below; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_set_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // There is no null check here because the root itself is used; a root that is not a
      // NestedScrollView fails at this cast, before any later view is checked.
      NestedScrollView layoutBottomSheetSetSuccess = (NestedScrollView) rootView;

      // Example: if btnClose is found but layoutClassicalMusicAlbum is not, the break leaves id
      // set to R.id.layoutClassicalMusicAlbum, and that id is what the exception names.
      id = R.id.layoutClassicalMusicAlbum;
      View layoutClassicalMusicAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassicalMusicAlbum == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so a view missing inside the
      // included layout throws from that nested bind, with its own id, before the later views here
      // are checked.
      LayoutClassicalMusicCategoryBinding binding_layoutClassicalMusicAlbum = LayoutClassicalMusicCategoryBinding.bind(layoutClassicalMusicAlbum);

      id = R.id.layoutRingtoneCategory;
      View layoutRingtoneCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingtoneCategory == null) {
        break missingId;
      }
      LayoutRingtoneCategoryBinding binding_layoutRingtoneCategory = LayoutRingtoneCategoryBinding.bind(layoutRingtoneCategory);

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutWallpaperAlbum;
      View layoutWallpaperAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallpaperAlbum == null) {
        break missingId;
      }
      LayoutLiveWallpaperCategoryBinding binding_layoutWallpaperAlbum = LayoutLiveWallpaperCategoryBinding.bind(layoutWallpaperAlbum);

      id = R.id.ltAnimSuccess;
      LottieAnimationView ltAnimSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ltAnimSuccess == null) {
        break missingId;
      }

      id = R.id.myTemplateSuccess;
      TemplateView myTemplateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (myTemplateSuccess == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each final field is filled.
      return new LayoutSetSuccessBinding((NestedScrollView) rootView, btnClose,
          layoutBottomSheetSetSuccess, binding_layoutClassicalMusicAlbum, binding_layoutRingtoneCategory,
          layoutTitle, binding_layoutWallpaperAlbum, ltAnimSuccess, myTemplateSuccess, txtTitle);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
