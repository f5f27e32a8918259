/*
 * Binds the layout_item_cate_live_wallpaper layout, a LinearLayout root containing an image view
 * and a text view, to typed fields. The inflate overloads produce the tree and pass it to bind,
 * which finds ivWallpaperAlbum, reuses the root as layoutItemWallpaperAlbum and finds tvName. If a
 * lookup fails, bind throws a NullPointerException with the resource name of the first id not
 * found.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class LayoutItemCateLiveWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivWallpaperAlbum;

  @NonNull
  public final LinearLayout layoutItemWallpaperAlbum;

  @NonNull
  public final TextView tvName;

  private LayoutItemCateLiveWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivWallpaperAlbum,
      @NonNull LinearLayout layoutItemWallpaperAlbum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivWallpaperAlbum = ivWallpaperAlbum;
    this.layoutItemWallpaperAlbum = layoutItemWallpaperAlbum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCateLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot to a container itself
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCateLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_cate_live_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCateLiveWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivWallpaperAlbum;
      AppCompatImageView ivWallpaperAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperAlbum == null) {
        break missingId;
      }

      // layoutItemWallpaperAlbum and getRoot refer to the same LinearLayout; a root of another
      // type fails here with ClassCastException.
      LinearLayout layoutItemWallpaperAlbum = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemCateLiveWallpaperBinding((LinearLayout) rootView, ivWallpaperAlbum,
          layoutItemWallpaperAlbum, tvName);
    }
    // id is only read after a break, when it names the lookup that returned null, so the message
    // always identifies the first missing view in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
