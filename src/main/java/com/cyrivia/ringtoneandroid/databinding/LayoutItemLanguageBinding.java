/*
 * Binds the layout_item_language layout, whose root is a CardView holding an image view, a
 * RadioButton and a text view, to typed fields. The inflate overloads create the tree and pass it
 * to bind, which looks up imgIconFlag, takes the root as itemLanguage, then looks up rbCheck and
 * txtNameCountry. The first null lookup throws a NullPointerException naming that id.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemLanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgIconFlag;

  @NonNull
  public final CardView itemLanguage;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final TextView txtNameCountry;

  private LayoutItemLanguageBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgIconFlag, @NonNull CardView itemLanguage,
      @NonNull RadioButton rbCheck, @NonNull TextView txtNameCountry) {
    this.rootView = rootView;
    this.imgIconFlag = imgIconFlag;
    this.itemLanguage = itemLanguage;
    this.rbCheck = rbCheck;
    this.txtNameCountry = txtNameCountry;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_language, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgIconFlag;
      AppCompatImageView imgIconFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFlag == null) {
        break missingId;
      }

      // itemLanguage is the root CardView itself, so it and getRoot return one object; a root that
      // is not a CardView throws ClassCastException here.
      CardView itemLanguage = (CardView) rootView;

      id = R.id.rbCheck;
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.txtNameCountry;
      TextView txtNameCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtNameCountry == null) {
        break missingId;
      }

      return new LayoutItemLanguageBinding((CardView) rootView, imgIconFlag, itemLanguage, rbCheck,
          txtNameCountry);
    }
    // For example, with imgIconFlag and rbCheck found but txtNameCountry missing, id is
    // R.id.txtNameCountry and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
