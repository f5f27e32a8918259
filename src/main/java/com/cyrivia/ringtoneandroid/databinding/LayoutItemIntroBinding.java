/*
 * Binds the layout_item_intro layout, a RelativeLayout root holding an image view and a text view,
 * to typed fields. inflate builds the tree and calls bind, which finds ivIntro and then
 * tvTitleIntro by id. bind throws a NullPointerException naming whichever id it could not find
 * first.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIntro;

  @NonNull
  public final TextView tvTitleIntro;

  private LayoutItemIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIntro, @NonNull TextView tvTitleIntro) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.tvTitleIntro = tvTitleIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is left to the addView below so the value
    // kept is the layout root.
    View root = inflater.inflate(R.layout.layout_item_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIntro;
      AppCompatImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.tvTitleIntro;
      TextView tvTitleIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIntro == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException at this cast.
      return new LayoutItemIntroBinding((RelativeLayout) rootView, ivIntro, tvTitleIntro);
    }
    // If ivIntro is found but tvTitleIntro is not, id is R.id.tvTitleIntro when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
