/*
 * Binds the layout_ringtone_category layout to typed fields: two TextViews, a RecyclerView and the
 * root ConstraintLayout. Both inflate overloads end in bind. bind resolves the three child ids in
 * order and takes the root by cast, throwing with the missing id's resource name if a lookup comes
 * back null.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

/**
 * Binding for layout_ringtone_category. Its root is also one of the bound views, so
 * layoutRingtoneCategory and getRoot() are the same object.
 */
public final class LayoutRingtoneCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnViewAllRingtones;

  @NonNull
  public final ConstraintLayout layoutRingtoneCategory;

  @NonNull
  public final RecyclerView rvRingtones;

  @NonNull
  public final TextView tvRingtones;

  private LayoutRingtoneCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnViewAllRingtones, @NonNull ConstraintLayout layoutRingtoneCategory,
      @NonNull RecyclerView rvRingtones, @NonNull TextView tvRingtones) {
    this.rootView = rootView;
    this.btnViewAllRingtones = btnViewAllRingtones;
    this.layoutRingtoneCategory = layoutRingtoneCategory;
    this.rvRingtones = rvRingtones;
    this.tvRingtones = tvRingtones;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRingtoneCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached, with parent used only for layout params, attached with addView
   * only when asked, then bound. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutRingtoneCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ringtone_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRingtoneCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnViewAllRingtones;
      TextView btnViewAllRingtones = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllRingtones == null) {
        break missingId;
      }

      // Not looked up, because the root carries this id; the root is cast directly. A root that is
      // not a ConstraintLayout throws ClassCastException here, after btnViewAllRingtones was found
      // but before the remaining lookups run.
      ConstraintLayout layoutRingtoneCategory = (ConstraintLayout) rootView;

      id = R.id.rvRingtones;
      RecyclerView rvRingtones = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtones == null) {
        break missingId;
      }

      id = R.id.tvRingtones;
      TextView tvRingtones = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtones == null) {
        break missingId;
      }

      return new LayoutRingtoneCategoryBinding((ConstraintLayout) rootView, btnViewAllRingtones,
          layoutRingtoneCategory, rvRingtones, tvRingtones);
    }
    // id still holds whichever of the three lookups failed; the root's own id is never stored in
    // id, so it is never the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
