/*
 * Binds the layout_go_premium layout, a FrameLayout root holding a TextView, to typed fields. The
 * inflate overloads create the tree and hand its root to bind, which finds the one child by id and
 * otherwise throws a NullPointerException carrying that id's resource name.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutGoPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGoPremium;

  @NonNull
  public final FrameLayout layoutGoPremium;

  private LayoutGoPremiumBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGoPremium,
      @NonNull FrameLayout layoutGoPremium) {
    this.rootView = rootView;
    this.btnGoPremium = btnGoPremium;
    this.layoutGoPremium = layoutGoPremium;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_go_premium, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGoPremium;
      TextView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      // layoutGoPremium is the root itself, so it is taken by a cast rather than a child lookup,
      // and this field and getRoot return the same view.
      FrameLayout layoutGoPremium = (FrameLayout) rootView;

      return new LayoutGoPremiumBinding((FrameLayout) rootView, btnGoPremium, layoutGoPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
