/*
 * Binds a layout whose root is itself a FragmentContainerView, reachable both through getRoot and
 * through navHostBirdSounds. inflate creates the view, and bind wraps it without any id lookup.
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

public final class FragmentBirdSoundBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final FragmentContainerView navHostBirdSounds;

  private FragmentBirdSoundBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostBirdSounds) {
    this.rootView = rootView;
    this.navHostBirdSounds = navHostBirdSounds;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirdSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirdSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bird_sound, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirdSoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done because the root is the container itself, so a root of any other
    // type throws ClassCastException here.
    FragmentContainerView navHostBirdSounds = (FragmentContainerView) rootView;

    return new FragmentBirdSoundBinding((FragmentContainerView) rootView, navHostBirdSounds);
  }
}
