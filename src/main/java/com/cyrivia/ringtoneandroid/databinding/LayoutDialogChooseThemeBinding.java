/*
 * Binds the theme-choice dialog layout. Its FrameLayout root holds a cancel TextView, three
 * FrameLayout rows and three RadioButtons. inflate creates the tree from
 * R.layout.layout_dialog_choose_theme and passes it to bind. bind resolves all seven views by id
 * and only then calls the private constructor, so any binding it returns has every field set. The
 * fields are final references into that one view tree.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutDialogChooseThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final FrameLayout btnSetDarkTheme;

  @NonNull
  public final FrameLayout btnSetDefaultTheme;

  @NonNull
  public final FrameLayout btnSetLightTheme;

  @NonNull
  public final RadioButton rdDarkTheme;

  @NonNull
  public final RadioButton rdDefaultTheme;

  @NonNull
  public final RadioButton rdLightTheme;

  private LayoutDialogChooseThemeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull FrameLayout btnSetDarkTheme, @NonNull FrameLayout btnSetDefaultTheme,
      @NonNull FrameLayout btnSetLightTheme, @NonNull RadioButton rdDarkTheme,
      @NonNull RadioButton rdDefaultTheme, @NonNull RadioButton rdLightTheme) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetDarkTheme = btnSetDarkTheme;
    this.btnSetDefaultTheme = btnSetDefaultTheme;
    this.btnSetLightTheme = btnSetLightTheme;
    this.rdDarkTheme = rdDarkTheme;
    this.rdDefaultTheme = rdDefaultTheme;
    this.rdLightTheme = rdLightTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params matched to parent and
    // still return the inflated root itself. The root is then added by hand only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_choose_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogChooseThemeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id before searching, so a break leaves the id of the absent view. For
    // example, if btnSetDefaultTheme is missing, id ends as R.id.btnSetDefaultTheme and none of
    // the later views are searched.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSetDarkTheme;
      FrameLayout btnSetDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDarkTheme == null) {
        break missingId;
      }

      id = R.id.btnSetDefaultTheme;
      FrameLayout btnSetDefaultTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefaultTheme == null) {
        break missingId;
      }

      id = R.id.btnSetLightTheme;
      FrameLayout btnSetLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLightTheme == null) {
        break missingId;
      }

      id = R.id.rdDarkTheme;
      RadioButton rdDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (rdDarkTheme == null) {
        break missingId;
      }

      id = R.id.rdDefaultTheme;
      RadioButton rdDefaultTheme = ViewBindings.findChildViewById(rootView, id);
      if (rdDefaultTheme == null) {
        break missingId;
      }

      id = R.id.rdLightTheme;
      RadioButton rdLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (rdLightTheme == null) {
        break missingId;
      }

      // This line runs only when all seven lookups returned views. The root must be a FrameLayout
      // or the cast throws ClassCastException.
      return new LayoutDialogChooseThemeBinding((FrameLayout) rootView, btnCancel, btnSetDarkTheme,
          btnSetDefaultTheme, btnSetLightTheme, rdDarkTheme, rdDefaultTheme, rdLightTheme);
    }
    // getResourceName maps the int id back to its package:type/name string for the message. It
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
