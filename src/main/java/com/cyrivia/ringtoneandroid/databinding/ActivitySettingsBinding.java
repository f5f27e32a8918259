/*
 * Binds the views of the activity_settings layout to final typed fields, so callers can read and
 * update settings rows and value labels without calling findViewById. Both inflate overloads
 * inflate that layout and pass the root to bind. bind resolves each required id in a fixed order
 * and creates the holder only when every lookup returns a view. The first absent id ends the
 * search and is reported by name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Reached only through getRoot; holds the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is written once in the constructor and points at the live view in the tree,
   * not a copy of its state.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayout btnClearCache;

  @NonNull
  public final LinearLayout btnLanguages;

  @NonNull
  public final LinearLayout btnMoreApps;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnRateApp;

  @NonNull
  public final LinearLayout btnShareThisApp;

  @NonNull
  public final LinearLayout btnTermOfUse;

  @NonNull
  public final LinearLayout btnTheme;

  @NonNull
  public final LinearLayout btnVersion;

  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final LinearLayout layoutOther;

  /**
   * Typed as ConstraintLayout, so only ConstraintLayout and View methods are available through
   * this field, not those of a Toolbar widget.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCacheValue;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvThemeType;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only creator, and every argument it passes has already been checked
   * for null.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull LinearLayout btnClearCache,
      @NonNull LinearLayout btnLanguages, @NonNull LinearLayout btnMoreApps,
      @NonNull LinearLayout btnPrivacyPolicy, @NonNull LinearLayout btnRateApp,
      @NonNull LinearLayout btnShareThisApp, @NonNull LinearLayout btnTermOfUse,
      @NonNull LinearLayout btnTheme, @NonNull LinearLayout btnVersion,
      @NonNull LinearLayout layoutGeneral, @NonNull LinearLayout layoutOther,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvCacheValue,
      @NonNull TextView tvLanguageName, @NonNull TextView tvThemeType,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearCache = btnClearCache;
    this.btnLanguages = btnLanguages;
    this.btnMoreApps = btnMoreApps;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateApp = btnRateApp;
    this.btnShareThisApp = btnShareThisApp;
    this.btnTermOfUse = btnTermOfUse;
    this.btnTheme = btnTheme;
    this.btnVersion = btnVersion;
    this.layoutGeneral = layoutGeneral;
    this.layoutOther = layoutOther;
    this.toolbar = toolbar;
    this.tvCacheValue = tvCacheValue;
    this.tvLanguageName = tvLanguageName;
    this.tvThemeType = tvThemeType;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind; the whole settings tree lives under it.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the new root; parent,
    // when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    // Because attaching happens first, a missing view throws after root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out of this block skips the constructor; id then still names the lookup that
    // returned null, and execution continues to the message code.
    missingId: {
      // The order of these lookups decides which id is reported: with btnTheme and tvVersion both
      // absent, btnTheme is named, because tvVersion is never searched.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearCache;
      LinearLayout btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btnLanguages;
      LinearLayout btnLanguages = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguages == null) {
        break missingId;
      }

      id = R.id.btnMoreApps;
      LinearLayout btnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      LinearLayout btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btnShareThisApp;
      LinearLayout btnShareThisApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareThisApp == null) {
        break missingId;
      }

      id = R.id.btnTermOfUse;
      LinearLayout btnTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (btnTermOfUse == null) {
        break missingId;
      }

      id = R.id.btnTheme;
      LinearLayout btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.btnVersion;
      LinearLayout btnVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.layoutGeneral;
      LinearLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCacheValue;
      TextView tvCacheValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheValue == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tvThemeType;
      TextView tvThemeType = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeType == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even after
      // all the child lookups succeeded.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnBack, btnClearCache,
          btnLanguages, btnMoreApps, btnPrivacyPolicy, btnRateApp, btnShareThisApp, btnTermOfUse,
          btnTheme, btnVersion, layoutGeneral, layoutOther, toolbar, tvCacheValue, tvLanguageName,
          tvThemeType, tvVersion);
    }
    // getResourceName maps the failing id to its package:type/entry name; it throws
    // Resources.NotFoundException for an id with no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so bind's @NonNull promise to callers always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
