/*
 * Binds the ringtone preview screen: an included toolbar and a ViewPager2 under a ConstraintLayout
 * root. Both inflate methods inflate detached and pass the root to bind. bind resolves the toolbar
 * first, wraps it in ToolbarViewItemBinding, then finds the pager.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentPreviewRingtoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An included layout, so callers reach the toolbar's children through this binding.
   */
  @NonNull
  public final ToolbarViewItemBinding toolbar;

  @NonNull
  public final ViewPager2 vpRingtonePreviewPlay;

  private FragmentPreviewRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarViewItemBinding toolbar, @NonNull ViewPager2 vpRingtonePreviewPlay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vpRingtonePreviewPlay = vpRingtonePreviewPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns this layout's root rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewRingtoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The toolbar is checked before the pager, so a tree lacking both reports the toolbar id.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarViewItemBinding binding_toolbar = ToolbarViewItemBinding.bind(toolbar);

      id = R.id.vpRingtonePreviewPlay;
      ViewPager2 vpRingtonePreviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (vpRingtonePreviewPlay == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; otherwise ClassCastException is thrown.
      return new FragmentPreviewRingtoneBinding((ConstraintLayout) rootView, binding_toolbar,
          vpRingtonePreviewPlay);
    }
    // Converts the id held at the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
