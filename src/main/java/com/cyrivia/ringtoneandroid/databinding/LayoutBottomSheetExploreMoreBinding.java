/*
 * Binds the views of the layout_bottom_sheet_explore_more layout to typed fields. It can inflate
 * the layout or wrap a root that is already inflated. Both inflate overloads end in bind. bind
 * looks up thirteen children by id: a close icon, four RelativeLayout entries, and for each entry
 * an icon and an arrow icon. The first absent child ends the lookups with a NullPointerException
 * naming its id. Otherwise the root is cast to a LinearLayout and every view is handed to the
 * private constructor.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutBottomSheetExploreMoreBinding implements ViewBinding {
  /**
   * getRoot returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RelativeLayout btnGoToBirdSounds;

  @NonNull
  public final RelativeLayout btnGoToClassicalMusic;

  @NonNull
  public final RelativeLayout btnGoToRingtones;

  @NonNull
  public final RelativeLayout btnGoToWallpapers;

  @NonNull
  public final AppCompatImageView ivArrowBirdSounds;

  @NonNull
  public final AppCompatImageView ivArrowClassicalMusic;

  @NonNull
  public final AppCompatImageView ivArrowRingtone;

  @NonNull
  public final AppCompatImageView ivArrowWallpapers;

  @NonNull
  public final AppCompatImageView ivBirdSounds;

  @NonNull
  public final AppCompatImageView ivClassicalMusic;

  @NonNull
  public final AppCompatImageView ivRingtone;

  @NonNull
  public final AppCompatImageView ivWallpapers;

  @NonNull
  public final LinearLayout layoutBottomSheetExploreMore;

  /**
   * Nine parameters are AppCompatImageView and four are RelativeLayout. Arguments in the call
   * from bind must stay in this order, because a swap between same-typed views compiles but binds
   * the wrong view.
   */
  private LayoutBottomSheetExploreMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RelativeLayout btnGoToBirdSounds,
      @NonNull RelativeLayout btnGoToClassicalMusic, @NonNull RelativeLayout btnGoToRingtones,
      @NonNull RelativeLayout btnGoToWallpapers, @NonNull AppCompatImageView ivArrowBirdSounds,
      @NonNull AppCompatImageView ivArrowClassicalMusic,
      @NonNull AppCompatImageView ivArrowRingtone,
      @NonNull AppCompatImageView ivArrowWallpapers, @NonNull AppCompatImageView ivBirdSounds,
      @NonNull AppCompatImageView ivClassicalMusic, @NonNull AppCompatImageView ivRingtone,
      @NonNull AppCompatImageView ivWallpapers,
      @NonNull LinearLayout layoutBottomSheetExploreMore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoToBirdSounds = btnGoToBirdSounds;
    this.btnGoToClassicalMusic = btnGoToClassicalMusic;
    this.btnGoToRingtones = btnGoToRingtones;
    this.btnGoToWallpapers = btnGoToWallpapers;
    this.ivArrowBirdSounds = ivArrowBirdSounds;
    this.ivArrowClassicalMusic = ivArrowClassicalMusic;
    this.ivArrowRingtone = ivArrowRingtone;
    this.ivArrowWallpapers = ivArrowWallpapers;
    this.ivBirdSounds = ivBirdSounds;
    this.ivClassicalMusic = ivClassicalMusic;
    this.ivRingtone = ivRingtone;
    this.ivWallpapers = ivWallpapers;
    this.layoutBottomSheetExploreMore = layoutBottomSheetExploreMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetExploreMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false gives the root layout params from that parent
    // without adding it. The explicit addView below adds it only on request. It fails with a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_explore_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetExploreMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fourteen lookups are impossible here: only thirteen ids are searched, because the root is
    // cast rather than found. Example: with btnGoToRingtones absent, id is R.id.btnGoToRingtones
    // at the break, and btnGoToWallpapers and all the icons go unchecked.
    missingId: {
      id = R.id.btnClose;
      // The generic lookup casts to the declared local type. A view with this id of another class
      // throws ClassCastException instead of the missing-view exception.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoToBirdSounds;
      // The four btnGoTo entries are RelativeLayout containers, not buttons. A view of any other
      // class under one of these ids fails the implicit cast.
      RelativeLayout btnGoToBirdSounds = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToBirdSounds == null) {
        break missingId;
      }

      id = R.id.btnGoToClassicalMusic;
      RelativeLayout btnGoToClassicalMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToClassicalMusic == null) {
        break missingId;
      }

      id = R.id.btnGoToRingtones;
      RelativeLayout btnGoToRingtones = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToRingtones == null) {
        break missingId;
      }

      id = R.id.btnGoToWallpapers;
      RelativeLayout btnGoToWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToWallpapers == null) {
        break missingId;
      }

      // The arrow icons come first, then the plain icons, each group in the order bird sounds,
      // classical music, ringtone, wallpapers. The constructor call below follows the same order.
      id = R.id.ivArrowBirdSounds;
      AppCompatImageView ivArrowBirdSounds = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBirdSounds == null) {
        break missingId;
      }

      id = R.id.ivArrowClassicalMusic;
      AppCompatImageView ivArrowClassicalMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowClassicalMusic == null) {
        break missingId;
      }

      id = R.id.ivArrowRingtone;
      AppCompatImageView ivArrowRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRingtone == null) {
        break missingId;
      }

      id = R.id.ivArrowWallpapers;
      AppCompatImageView ivArrowWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowWallpapers == null) {
        break missingId;
      }

      id = R.id.ivBirdSounds;
      AppCompatImageView ivBirdSounds = ViewBindings.findChildViewById(rootView, id);
      if (ivBirdSounds == null) {
        break missingId;
      }

      id = R.id.ivClassicalMusic;
      AppCompatImageView ivClassicalMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivClassicalMusic == null) {
        break missingId;
      }

      id = R.id.ivRingtone;
      AppCompatImageView ivRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivRingtone == null) {
        break missingId;
      }

      id = R.id.ivWallpapers;
      AppCompatImageView ivWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpapers == null) {
        break missingId;
      }

      // The root cast comes only after all thirteen lookups succeed. A wrong root type is therefore
      // reported only when no child is missing. layoutBottomSheetExploreMore and rootView are the
      // same object.
      LinearLayout layoutBottomSheetExploreMore = (LinearLayout) rootView;

      return new LayoutBottomSheetExploreMoreBinding((LinearLayout) rootView, btnClose,
          btnGoToBirdSounds, btnGoToClassicalMusic, btnGoToRingtones, btnGoToWallpapers,
          ivArrowBirdSounds, ivArrowClassicalMusic, ivArrowRingtone, ivArrowWallpapers, ivBirdSounds,
          ivClassicalMusic, ivRingtone, ivWallpapers, layoutBottomSheetExploreMore);
    }
    // Only a break reaches this line, so id is always the lookup that returned null.
    // getResourceName turns it into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
