/*
 * Binds the ringtone category detail screen: a RecyclerView and an included search toolbar under a
 * ConstraintLayout root. inflate passes the detached root to bind. bind finds the list, then the
 * toolbar view, wraps the toolbar in LayoutToolbarSearchBinding and builds the holder.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentRingtoneDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRingtoneCategoryDetail;

  /**
   * The search toolbar is held as its nested binding, and its inner views are reached through it.
   */
  @NonNull
  public final LayoutToolbarSearchBinding toolbar;

  private FragmentRingtoneDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRingtoneCategoryDetail, @NonNull LayoutToolbarSearchBinding toolbar) {
    this.rootView = rootView;
    this.rvRingtoneCategoryDetail = rvRingtoneCategoryDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingtoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root. The parent, if given, only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_ringtone_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The list is resolved before the toolbar, so with both absent the error names
      // rvRingtoneCategoryDetail.
      id = R.id.rvRingtoneCategoryDetail;
      RecyclerView rvRingtoneCategoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtoneCategoryDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view is known to exist.
      LayoutToolbarSearchBinding binding_toolbar = LayoutToolbarSearchBinding.bind(toolbar);

      return new FragmentRingtoneDetailBinding((ConstraintLayout) rootView,
          rvRingtoneCategoryDetail, binding_toolbar);
    }
    // For example, a tree that has the list but no toolbar child leaves id at R.id.toolbar, and
    // the message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
