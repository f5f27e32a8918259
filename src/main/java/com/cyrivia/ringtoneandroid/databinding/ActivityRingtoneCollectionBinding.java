/*
 * Gives typed access to the views of the activity_ringtone_collection layout, including three
 * included sub-layouts that are wrapped in their own binding classes. Either inflate overload
 * creates the tree and hands its root to bind. bind looks up each required view by id in
 * declaration order, and for each included layout it binds the found view with the matching nested
 * binding. A null lookup ends the search with a NullPointerException naming that id; otherwise one
 * holder is built with a final reference per view.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

public final class ActivityRingtoneCollectionBinding implements ViewBinding {
  /**
   * Only readable through getRoot; the ConstraintLayout type follows from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btnCloseLayoutSearch;

  @NonNull
  public final AppCompatImageView btnGoPremium;

  @NonNull
  public final AppCompatImageView btnSearch;

  /**
   * This field and btnUnlockCategoryExpanded use the same nested binding class on two different
   * included views. They are told apart only by their outer ids, and each holds its own set of
   * child references.
   */
  @NonNull
  public final LayoutButtonUnlockCategoryBinding btnUnlockCategoryCollapsed;

  @NonNull
  public final LayoutButtonUnlockCategoryBinding btnUnlockCategoryExpanded;

  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final SubtitleCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView cv;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * A nested binding rather than a plain View, so the included view's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutNothingFoundBinding layoutNothingFound;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final RecyclerView rvCollectionRingtone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances come only from bind, once every outer view and every nested binding exists.
   */
  private ActivityRingtoneCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView btnCloseLayoutSearch,
      @NonNull AppCompatImageView btnGoPremium, @NonNull AppCompatImageView btnSearch,
      @NonNull LayoutButtonUnlockCategoryBinding btnUnlockCategoryCollapsed,
      @NonNull LayoutButtonUnlockCategoryBinding btnUnlockCategoryExpanded,
      @NonNull AppCompatImageView categoryImage,
      @NonNull SubtitleCollapsingToolbarLayout collapsingToolbar, @NonNull CardView cv,
      @NonNull AppCompatEditText edSearch, @NonNull ConstraintLayout layoutContainer,
      @NonNull LayoutNothingFoundBinding layoutNothingFound, @NonNull LinearLayout layoutSearch,
      @NonNull TemplateView myTemplate, @NonNull RecyclerView rvCollectionRingtone,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCloseLayoutSearch = btnCloseLayoutSearch;
    this.btnGoPremium = btnGoPremium;
    this.btnSearch = btnSearch;
    this.btnUnlockCategoryCollapsed = btnUnlockCategoryCollapsed;
    this.btnUnlockCategoryExpanded = btnUnlockCategoryExpanded;
    this.categoryImage = categoryImage;
    this.collapsingToolbar = collapsingToolbar;
    this.cv = cv;
    this.edSearch = edSearch;
    this.layoutContainer = layoutContainer;
    this.layoutNothingFound = layoutNothingFound;
    this.layoutSearch = layoutSearch;
    this.myTemplate = myTemplate;
    this.rvCollectionRingtone = rvCollectionRingtone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the same view bind received; it contains every view referenced by the fields,
    // including the included sub-layouts.
    return rootView;
  }

  @NonNull
  public static ActivityRingtoneCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so inflate always returns the new root
    // and not parent; parent is used only to produce the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_ringtone_collection, parent, false);
    if (attachToParent) {
      // parent is required to be non-null when attachToParent is true; a null parent here raises
      // NullPointerException from addView.
      parent.addView(root);
    }
    // Attachment comes first, so a failing bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneCollectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this block with id set to the lookup that returned null, skipping the
    // constructor and reaching the message code below.
    missingId: {
      // The lookup sequence decides which id the error names: if cv and toolbar were both absent,
      // cv is reported, because the search ends before toolbar is tried.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnCloseLayoutSearch;
      AppCompatImageView btnCloseLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLayoutSearch == null) {
        break missingId;
      }

      id = R.id.btnGoPremium;
      AppCompatImageView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnUnlockCategoryCollapsed;
      // The include is found first as a plain View, so if it is absent, the error names this outer
      // id rather than any id inside the included layout.
      View btnUnlockCategoryCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockCategoryCollapsed == null) {
        break missingId;
      }
      // Any exception from this nested bind ends the method at once, before later outer views such
      // as categoryImage are looked up.
      LayoutButtonUnlockCategoryBinding binding_btnUnlockCategoryCollapsed = LayoutButtonUnlockCategoryBinding.bind(btnUnlockCategoryCollapsed);

      id = R.id.btnUnlockCategoryExpanded;
      View btnUnlockCategoryExpanded = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockCategoryExpanded == null) {
        break missingId;
      }
      // The same include type as the collapsed button, bound separately on its own root view so it
      // gets a binding of its own.
      LayoutButtonUnlockCategoryBinding binding_btnUnlockCategoryExpanded = LayoutButtonUnlockCategoryBinding.bind(btnUnlockCategoryExpanded);

      id = R.id.categoryImage;
      AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      SubtitleCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.edSearch;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutNothingFound;
      View layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }
      // Nested binding for the third included layout; like the others, it is created before the
      // remaining outer lookups continue.
      LayoutNothingFoundBinding binding_layoutNothingFound = LayoutNothingFoundBinding.bind(layoutNothingFound);

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.myTemplate;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.rvCollectionRingtone;
      RecyclerView rvCollectionRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionRingtone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, regardless of
      // whether the child lookups succeeded.
      return new ActivityRingtoneCollectionBinding((ConstraintLayout) rootView, appBar,
          btnCloseLayoutSearch, btnGoPremium, btnSearch, binding_btnUnlockCategoryCollapsed,
          binding_btnUnlockCategoryExpanded, categoryImage, collapsingToolbar, cv, edSearch,
          layoutContainer, binding_layoutNothingFound, layoutSearch, myTemplate,
          rvCollectionRingtone, toolbar);
    }
    // getResourceName converts the failing numeric id to its package:type/entry form; an id with
    // no name in these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets every caller rely on bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
