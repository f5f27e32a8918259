/*
 * Binds the ringtone section bottom-sheet layout: a LinearLayout holding an image inside a card, a
 * title block with title and content text, and an included section-item layout that has its own
 * binding. Both inflate overloads end in bind, which looks up six children by id in a fixed order
 * and builds the binding only when all are present. The first absent id stops the walk and is
 * reported by resource name in a NullPointerException. The nested binding is created as soon as
 * its root is found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentBottomSheetSectionRingtoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final CardView layoutImage;

  /**
   * Binding for the included section-item layout; that layout's views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final LayoutItemSectionRingtoneBinding layoutItemSectionRingtone;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentBottomSheetSectionRingtoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull CardView layoutImage,
      @NonNull LayoutItemSectionRingtoneBinding layoutItemSectionRingtone,
      @NonNull LinearLayout layoutTitle, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutImage = layoutImage;
    this.layoutItemSectionRingtone = layoutItemSectionRingtone;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSectionRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetSectionRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens below, and a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_section_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSectionRingtoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order ivImage, layoutImage, layoutItemSectionRingtone, layoutTitle, tvContent,
    // tvTitle decides which id the error names when several are missing; for instance, if both
    // layoutImage and tvTitle are absent, only layoutImage is reported.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutItemSectionRingtone;
      View layoutItemSectionRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSectionRingtone == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before layoutTitle, tvContent and
      // tvTitle are checked.
      LayoutItemSectionRingtoneBinding binding_layoutItemSectionRingtone = LayoutItemSectionRingtoneBinding.bind(layoutItemSectionRingtone);

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentBottomSheetSectionRingtoneBinding((LinearLayout) rootView, ivImage,
          layoutImage, binding_layoutItemSectionRingtone, layoutTitle, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
