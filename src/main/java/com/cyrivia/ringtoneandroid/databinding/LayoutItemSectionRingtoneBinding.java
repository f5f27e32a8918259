/*
 * Holds typed references to the 28 views of the layout_item_section_ringtone layout, whose root is
 * a FrameLayout. Most views come in sets that share a name suffix: a button, an icon, a progress
 * bar, a tick icon and a progress frame per set. The favorite set has only a button, an icon and a
 * text. Both inflate overloads build the tree and pass its root to bind, which resolves every
 * child in field order and creates the binding only after all of them are found.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

/**
 * Every field is final and is set once by the private constructor, which only bind calls.
 */
public final class LayoutItemSectionRingtoneBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); unlike the other views, it is the root itself, not
   * a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Six RelativeLayout containers, one for each set. The favorite set's members are spelled
   * btnFavorite, ivFavourite and tvFavorite, so a search by one spelling misses the icon.
   */
  @NonNull
  public final RelativeLayout btnFavorite;

  @NonNull
  public final RelativeLayout btnSaveMediaFolder;

  @NonNull
  public final RelativeLayout btnSetAlarm;

  @NonNull
  public final RelativeLayout btnSetContactRingtone;

  @NonNull
  public final RelativeLayout btnSetNotification;

  @NonNull
  public final RelativeLayout btnSetRingtone;

  /**
   * Five progress bars. The save-media one is named circleProgressSaveMedia, without the Folder
   * suffix that its button, icon, tick and frame carry.
   */
  @NonNull
  public final ProgressBar circleProgressSaveMedia;

  @NonNull
  public final ProgressBar circleProgressSetAlarm;

  @NonNull
  public final ProgressBar circleProgressSetContactRingtone;

  @NonNull
  public final ProgressBar circleProgressSetNotification;

  @NonNull
  public final ProgressBar circleProgressSetRingtone;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivSaveMediaFolder;

  @NonNull
  public final AppCompatImageView ivSetAlarm;

  @NonNull
  public final AppCompatImageView ivSetContactRingtone;

  @NonNull
  public final AppCompatImageView ivSetNotification;

  @NonNull
  public final AppCompatImageView ivSetRingtone;

  /**
   * Five tick icons, one for each set except favorite.
   */
  @NonNull
  public final AppCompatImageView ivTickSaveMediaFolder;

  @NonNull
  public final AppCompatImageView ivTickSetAlarm;

  @NonNull
  public final AppCompatImageView ivTickSetContactRingtone;

  @NonNull
  public final AppCompatImageView ivTickSetNotification;

  @NonNull
  public final AppCompatImageView ivTickSetRingtone;

  /**
   * Five FrameLayout frames, again one for each set except favorite.
   */
  @NonNull
  public final FrameLayout layoutProgressSaveMediaFolder;

  @NonNull
  public final FrameLayout layoutProgressSetAlarm;

  @NonNull
  public final FrameLayout layoutProgressSetContactRingtone;

  @NonNull
  public final FrameLayout layoutProgressSetNotification;

  @NonNull
  public final FrameLayout layoutProgressSetRingtone;

  @NonNull
  public final TextView tvFavorite;

  /**
   * Takes the 28 views in the same order that bind resolves them. The parameters are positional
   * and many share a type, so swapping two of the same type still compiles but binds the wrong
   * views.
   */
  private LayoutItemSectionRingtoneBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnFavorite, @NonNull RelativeLayout btnSaveMediaFolder,
      @NonNull RelativeLayout btnSetAlarm, @NonNull RelativeLayout btnSetContactRingtone,
      @NonNull RelativeLayout btnSetNotification, @NonNull RelativeLayout btnSetRingtone,
      @NonNull ProgressBar circleProgressSaveMedia, @NonNull ProgressBar circleProgressSetAlarm,
      @NonNull ProgressBar circleProgressSetContactRingtone,
      @NonNull ProgressBar circleProgressSetNotification,
      @NonNull ProgressBar circleProgressSetRingtone, @NonNull AppCompatImageView ivFavourite,
      @NonNull AppCompatImageView ivSaveMediaFolder, @NonNull AppCompatImageView ivSetAlarm,
      @NonNull AppCompatImageView ivSetContactRingtone,
      @NonNull AppCompatImageView ivSetNotification, @NonNull AppCompatImageView ivSetRingtone,
      @NonNull AppCompatImageView ivTickSaveMediaFolder,
      @NonNull AppCompatImageView ivTickSetAlarm,
      @NonNull AppCompatImageView ivTickSetContactRingtone,
      @NonNull AppCompatImageView ivTickSetNotification,
      @NonNull AppCompatImageView ivTickSetRingtone,
      @NonNull FrameLayout layoutProgressSaveMediaFolder,
      @NonNull FrameLayout layoutProgressSetAlarm,
      @NonNull FrameLayout layoutProgressSetContactRingtone,
      @NonNull FrameLayout layoutProgressSetNotification,
      @NonNull FrameLayout layoutProgressSetRingtone, @NonNull TextView tvFavorite) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnSaveMediaFolder = btnSaveMediaFolder;
    this.btnSetAlarm = btnSetAlarm;
    this.btnSetContactRingtone = btnSetContactRingtone;
    this.btnSetNotification = btnSetNotification;
    this.btnSetRingtone = btnSetRingtone;
    this.circleProgressSaveMedia = circleProgressSaveMedia;
    this.circleProgressSetAlarm = circleProgressSetAlarm;
    this.circleProgressSetContactRingtone = circleProgressSetContactRingtone;
    this.circleProgressSetNotification = circleProgressSetNotification;
    this.circleProgressSetRingtone = circleProgressSetRingtone;
    this.ivFavourite = ivFavourite;
    this.ivSaveMediaFolder = ivSaveMediaFolder;
    this.ivSetAlarm = ivSetAlarm;
    this.ivSetContactRingtone = ivSetContactRingtone;
    this.ivSetNotification = ivSetNotification;
    this.ivSetRingtone = ivSetRingtone;
    this.ivTickSaveMediaFolder = ivTickSaveMediaFolder;
    this.ivTickSetAlarm = ivTickSetAlarm;
    this.ivTickSetContactRingtone = ivTickSetContactRingtone;
    this.ivTickSetNotification = ivTickSetNotification;
    this.ivTickSetRingtone = ivTickSetRingtone;
    this.layoutProgressSaveMediaFolder = layoutProgressSaveMediaFolder;
    this.layoutProgressSetAlarm = layoutProgressSetAlarm;
    this.layoutProgressSetContactRingtone = layoutProgressSetContactRingtone;
    this.layoutProgressSetNotification = layoutProgressSetNotification;
    this.layoutProgressSetRingtone = layoutProgressSetRingtone;
    this.tvFavorite = tvFavorite;
  }

  /**
   * Returns the FrameLayout type rather than View, so callers can use FrameLayout methods without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutItemSectionRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSectionRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; a given parent only shapes the layout parameters. The
    // addView below is what attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_section_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, not only one from inflate. The root must be a
   * FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutItemSectionRingtoneBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call, and falls
    // through to the throw with id naming that view. findChildViewById searches only beneath the
    // root.
    missingId: {
      id = R.id.btnFavorite;
      RelativeLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnSaveMediaFolder;
      RelativeLayout btnSaveMediaFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMediaFolder == null) {
        break missingId;
      }

      id = R.id.btnSetAlarm;
      RelativeLayout btnSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAlarm == null) {
        break missingId;
      }

      id = R.id.btnSetContactRingtone;
      RelativeLayout btnSetContactRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetContactRingtone == null) {
        break missingId;
      }

      id = R.id.btnSetNotification;
      RelativeLayout btnSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSetNotification == null) {
        break missingId;
      }

      id = R.id.btnSetRingtone;
      RelativeLayout btnSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRingtone == null) {
        break missingId;
      }

      // From here on the five-member groups are checked. Each lookup runs only if every earlier
      // one succeeded, so with two views missing the message names the earlier one, e.g.
      // btnSetAlarm before circleProgressSetAlarm.
      id = R.id.circleProgressSaveMedia;
      ProgressBar circleProgressSaveMedia = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSaveMedia == null) {
        break missingId;
      }

      id = R.id.circleProgressSetAlarm;
      ProgressBar circleProgressSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSetAlarm == null) {
        break missingId;
      }

      id = R.id.circleProgressSetContactRingtone;
      ProgressBar circleProgressSetContactRingtone = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSetContactRingtone == null) {
        break missingId;
      }

      id = R.id.circleProgressSetNotification;
      ProgressBar circleProgressSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSetNotification == null) {
        break missingId;
      }

      id = R.id.circleProgressSetRingtone;
      ProgressBar circleProgressSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSetRingtone == null) {
        break missingId;
      }

      // All six icon ids must resolve to views beneath the root. Only presence in the tree
      // matters, since findViewById also finds views that are not visible.
      id = R.id.ivFavourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivSaveMediaFolder;
      AppCompatImageView ivSaveMediaFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveMediaFolder == null) {
        break missingId;
      }

      id = R.id.ivSetAlarm;
      AppCompatImageView ivSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivSetAlarm == null) {
        break missingId;
      }

      id = R.id.ivSetContactRingtone;
      AppCompatImageView ivSetContactRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivSetContactRingtone == null) {
        break missingId;
      }

      id = R.id.ivSetNotification;
      AppCompatImageView ivSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivSetNotification == null) {
        break missingId;
      }

      id = R.id.ivSetRingtone;
      AppCompatImageView ivSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivSetRingtone == null) {
        break missingId;
      }

      // Tick icons are looked up separately from the icons above, so each set needs two distinct
      // image views.
      id = R.id.ivTickSaveMediaFolder;
      AppCompatImageView ivTickSaveMediaFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivTickSaveMediaFolder == null) {
        break missingId;
      }

      id = R.id.ivTickSetAlarm;
      AppCompatImageView ivTickSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivTickSetAlarm == null) {
        break missingId;
      }

      id = R.id.ivTickSetContactRingtone;
      AppCompatImageView ivTickSetContactRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivTickSetContactRingtone == null) {
        break missingId;
      }

      id = R.id.ivTickSetNotification;
      AppCompatImageView ivTickSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivTickSetNotification == null) {
        break missingId;
      }

      id = R.id.ivTickSetRingtone;
      AppCompatImageView ivTickSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivTickSetRingtone == null) {
        break missingId;
      }

      // Frame lookups come after all the image views, matching the field order. A missing frame is
      // reported only after every button, bar and icon has been found.
      id = R.id.layoutProgressSaveMediaFolder;
      FrameLayout layoutProgressSaveMediaFolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSaveMediaFolder == null) {
        break missingId;
      }

      id = R.id.layoutProgressSetAlarm;
      FrameLayout layoutProgressSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSetAlarm == null) {
        break missingId;
      }

      id = R.id.layoutProgressSetContactRingtone;
      FrameLayout layoutProgressSetContactRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSetContactRingtone == null) {
        break missingId;
      }

      id = R.id.layoutProgressSetNotification;
      FrameLayout layoutProgressSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSetNotification == null) {
        break missingId;
      }

      id = R.id.layoutProgressSetRingtone;
      FrameLayout layoutProgressSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSetRingtone == null) {
        break missingId;
      }

      // Last lookup; the favorite text is the only TextView in this binding.
      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      // Reached only when all 28 views are non-null, so every @NonNull field holds. The cast
      // assumes a FrameLayout root.
      return new LayoutItemSectionRingtoneBinding((FrameLayout) rootView, btnFavorite,
          btnSaveMediaFolder, btnSetAlarm, btnSetContactRingtone, btnSetNotification,
          btnSetRingtone, circleProgressSaveMedia, circleProgressSetAlarm,
          circleProgressSetContactRingtone, circleProgressSetNotification,
          circleProgressSetRingtone, ivFavourite, ivSaveMediaFolder, ivSetAlarm,
          ivSetContactRingtone, ivSetNotification, ivSetRingtone, ivTickSaveMediaFolder,
          ivTickSetAlarm, ivTickSetContactRingtone, ivTickSetNotification, ivTickSetRingtone,
          layoutProgressSaveMediaFolder, layoutProgressSetAlarm, layoutProgressSetContactRingtone,
          layoutProgressSetNotification, layoutProgressSetRingtone, tvFavorite);
    }
    // For example, if only the favorite text is absent, id is R.id.tvFavorite here, and
    // getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
