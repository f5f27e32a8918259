/*
 * Binds the ringtone category screen, whose ConstraintLayout root holds a single
 * FragmentContainerView child. bind checks for that one child and throws NullPointerException
 * naming its id when it is absent. Otherwise the binding holds the root and the container.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentRingtoneCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the live wallpaper binding, this container is a child of the root, not the root itself.
   */
  @NonNull
  public final FragmentContainerView navHostRingtoneCategory;

  private FragmentRingtoneCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostRingtoneCategory) {
    this.rootView = rootView;
    this.navHostRingtoneCategory = navHostRingtoneCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingtoneCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this layout's root. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_ringtone_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the only id to check, so any missing-view failure here names
      // navHostRingtoneCategory.
      id = R.id.navHostRingtoneCategory;
      FragmentContainerView navHostRingtoneCategory = ViewBindings.findChildViewById(rootView, id);
      if (navHostRingtoneCategory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRingtoneCategoryBinding((ConstraintLayout) rootView,
          navHostRingtoneCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
