/*
 * Gives typed access to a layout whose root is a FrameLayout with no child views bound, so the
 * binding only holds and returns that root. inflate inflates the layout without attaching it and
 * passes the root to bind.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentBaseBirdSoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBaseBirdSoundBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBirdSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBirdSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; it is attached by hand only when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_bird_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBirdSoundBinding bind(@NonNull View rootView) {
    // No children are searched here. bind fails only on a null root, reported with the parameter
    // name, or on a root that is not a FrameLayout, which fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBaseBirdSoundBinding((FrameLayout) rootView);
  }
}
