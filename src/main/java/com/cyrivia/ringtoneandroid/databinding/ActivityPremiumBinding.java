/*
 * Holds typed references to the views of the activity_premium layout, so callers reach each view
 * through a field instead of repeated id lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds every required child by id in a fixed sequence
 * and constructs the holder only after all of them are present. Every field is final, so one
 * binding always reflects the single view tree it was built from.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the bound root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and refers to the very view object found
   * in the tree, so any change made through it shows in the displayed layout.
   */
  @NonNull
  public final VideoView bgPremium;

  @NonNull
  public final RelativeLayout btnChooseMonth;

  @NonNull
  public final RelativeLayout btnChooseWeek;

  @NonNull
  public final RelativeLayout btnChooseYear;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayout layoutContinue;

  @NonNull
  public final RadioButton rdMonth;

  @NonNull
  public final RadioButton rdWeek;

  @NonNull
  public final RadioButton rdYear;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvPriceWeek;

  @NonNull
  public final TextView tvPriceYear;

  @NonNull
  public final TextView tvTitleGradient;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView bgPremium,
      @NonNull RelativeLayout btnChooseMonth, @NonNull RelativeLayout btnChooseWeek,
      @NonNull RelativeLayout btnChooseYear, @NonNull AppCompatImageView btnClose,
      @NonNull TextView btnContinue, @NonNull LinearLayout layoutContinue,
      @NonNull RadioButton rdMonth, @NonNull RadioButton rdWeek, @NonNull RadioButton rdYear,
      @NonNull RelativeLayout top, @NonNull TextView tvDes, @NonNull TextView tvMonth,
      @NonNull TextView tvPriceMonth, @NonNull TextView tvPriceWeek, @NonNull TextView tvPriceYear,
      @NonNull TextView tvTitleGradient, @NonNull TextView tvWeek, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.bgPremium = bgPremium;
    this.btnChooseMonth = btnChooseMonth;
    this.btnChooseWeek = btnChooseWeek;
    this.btnChooseYear = btnChooseYear;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.layoutContinue = layoutContinue;
    this.rdMonth = rdMonth;
    this.rdWeek = rdWeek;
    this.rdYear = rdYear;
    this.top = top;
    this.tvDes = tvDes;
    this.tvMonth = tvMonth;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceWeek = tvPriceWeek;
    this.tvPriceYear = tvPriceYear;
    this.tvTitleGradient = tvTitleGradient;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, which is the top of the tree holding every
    // field's view.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout_ attributes are not resolved against any container;
    // this form suits a root that becomes a whole screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; parent only supplies layout
    // parameters for the root. Attaching is done below, so the method returns the new root,
    // whereas inflating with attach set would return the parent.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any break jumps past the constructor call to the error code, with id still holding the
    // resource id whose lookup returned null.
    missingId: {
      // The search order sets which id is named when several are absent: with tvPriceMonth and
      // tvYear both missing, the search stops at tvPriceMonth and never reaches tvYear.
      id = R.id.bgPremium;
      VideoView bgPremium = ViewBindings.findChildViewById(rootView, id);
      if (bgPremium == null) {
        break missingId;
      }

      id = R.id.btnChooseMonth;
      RelativeLayout btnChooseMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseMonth == null) {
        break missingId;
      }

      id = R.id.btnChooseWeek;
      RelativeLayout btnChooseWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseWeek == null) {
        break missingId;
      }

      id = R.id.btnChooseYear;
      RelativeLayout btnChooseYear = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseYear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layoutContinue;
      LinearLayout layoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.rdMonth;
      RadioButton rdMonth = ViewBindings.findChildViewById(rootView, id);
      if (rdMonth == null) {
        break missingId;
      }

      id = R.id.rdWeek;
      RadioButton rdWeek = ViewBindings.findChildViewById(rootView, id);
      if (rdWeek == null) {
        break missingId;
      }

      id = R.id.rdYear;
      RadioButton rdYear = ViewBindings.findChildViewById(rootView, id);
      if (rdYear == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvPriceMonth;
      TextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonth == null) {
        break missingId;
      }

      id = R.id.tvPriceWeek;
      TextView tvPriceWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeek == null) {
        break missingId;
      }

      id = R.id.tvPriceYear;
      TextView tvPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYear == null) {
        break missingId;
      }

      id = R.id.tvTitleGradient;
      TextView tvTitleGradient = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGradient == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child lookup succeeded.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, bgPremium, btnChooseMonth,
          btnChooseWeek, btnChooseYear, btnClose, btnContinue, layoutContinue, rdMonth, rdWeek,
          rdYear, top, tvDes, tvMonth, tvPriceMonth, tvPriceWeek, tvPriceYear, tvTitleGradient,
          tvWeek, tvYear);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id has no such name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
