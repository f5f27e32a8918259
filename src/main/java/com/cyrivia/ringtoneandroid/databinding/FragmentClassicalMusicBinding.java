/*
 * Binds a layout whose only bound view is its root FragmentContainerView, which getRoot returns
 * and navHostClassicalCategory also stores. bind does no id lookup; it only rejects null and casts
 * the root.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentClassicalMusicBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final FragmentContainerView navHostClassicalCategory;

  private FragmentClassicalMusicBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostClassicalCategory) {
    this.rootView = rootView;
    this.navHostClassicalCategory = navHostClassicalCategory;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classical_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicalMusicBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" on null even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so a root of any other type throws ClassCastException
    // here.
    FragmentContainerView navHostClassicalCategory = (FragmentContainerView) rootView;

    return new FragmentClassicalMusicBinding((FragmentContainerView) rootView,
        navHostClassicalCategory);
  }
}
