/*
 * Binds a welcome item layout with a ConstraintLayout root to four required children: an image, a
 * second image view named rdCheckItemWelcome, a title TextView and a plain View named viewOutline.
 * bind looks each up in a fixed order and stops at the first absent one. Both inflate overloads
 * reach bind after inflating layout_item_welcome.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWelcome;

  @NonNull
  public final AppCompatImageView rdCheckItemWelcome;

  @NonNull
  public final TextView tvTitleWelcomeCollection;

  /**
   * Typed only as View, so any view class in the layout with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewOutline;

  private LayoutItemWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWelcome, @NonNull AppCompatImageView rdCheckItemWelcome,
      @NonNull TextView tvTitleWelcomeCollection, @NonNull View viewOutline) {
    this.rootView = rootView;
    this.ivWelcome = ivWelcome;
    this.rdCheckItemWelcome = rdCheckItemWelcome;
    this.tvTitleWelcomeCollection = tvTitleWelcomeCollection;
    this.viewOutline = viewOutline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is what gets bound and returned, whether or not it is then added to
    // parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivWelcome, rdCheckItemWelcome, tvTitleWelcomeCollection, then viewOutline; when
    // several are missing, only the first in that order is reported.
    missingId: {
      id = R.id.ivWelcome;
      AppCompatImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.rdCheckItemWelcome;
      AppCompatImageView rdCheckItemWelcome = ViewBindings.findChildViewById(rootView, id);
      if (rdCheckItemWelcome == null) {
        break missingId;
      }

      id = R.id.tvTitleWelcomeCollection;
      TextView tvTitleWelcomeCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWelcomeCollection == null) {
        break missingId;
      }

      id = R.id.viewOutline;
      View viewOutline = ViewBindings.findChildViewById(rootView, id);
      if (viewOutline == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new LayoutItemWelcomeBinding((ConstraintLayout) rootView, ivWelcome, rdCheckItemWelcome,
          tvTitleWelcomeCollection, viewOutline);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/viewOutline for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
