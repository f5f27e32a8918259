/*
 * Gives typed access to the views of the live wallpaper search fragment: toolbar controls, the
 * search field with its clear and close buttons, a search preview area, a most-popular list, a
 * results list and an empty-state include. Both inflate methods end in bind, which is the only
 * path to the private constructor. bind resolves twelve child ids one after another and throws
 * NullPointerException naming the first id with no view, so no field of a returned binding is left
 * null.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentSearchLiveWallpaperBinding implements ViewBinding {
  /**
   * The tree's root view, returned by getRoot; bind casts the view it was given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnBrowseAll;

  @NonNull
  public final AppCompatImageView btnClearText;

  @NonNull
  public final AppCompatImageView btnCloseLayoutSearch;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final EditText edSearch;

  /**
   * Wraps an included layout in its own binding instead of holding the view itself.
   */
  @NonNull
  public final LayoutRingtoneNothingFoundBinding layoutNothingFound;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchPreview;

  @NonNull
  public final RecyclerView rvLiveWallpaperCategoryMostPopular;

  @NonNull
  public final RecyclerView rvLiveWallpaperSearch;

  /**
   * Bound as a ConstraintLayout directly rather than through an include binding.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private FragmentSearchLiveWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnBrowseAll,
      @NonNull AppCompatImageView btnClearText, @NonNull AppCompatImageView btnCloseLayoutSearch,
      @NonNull LinearLayout btnSearch, @NonNull EditText edSearch,
      @NonNull LayoutRingtoneNothingFoundBinding layoutNothingFound,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchPreview,
      @NonNull RecyclerView rvLiveWallpaperCategoryMostPopular,
      @NonNull RecyclerView rvLiveWallpaperSearch, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBrowseAll = btnBrowseAll;
    this.btnClearText = btnClearText;
    this.btnCloseLayoutSearch = btnCloseLayoutSearch;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.layoutNothingFound = layoutNothingFound;
    this.layoutSearch = layoutSearch;
    this.layoutSearchPreview = layoutSearchPreview;
    this.rvLiveWallpaperCategoryMostPopular = rvLiveWallpaperCategoryMostPopular;
    this.rvLiveWallpaperSearch = rvLiveWallpaperSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout parameters from it; the root is
    // added only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_live_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLiveWallpaperBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // id is assigned before each search so that a break leaves it naming the view that could not
      // be found.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBrowseAll;
      // The generic lookup casts to the declared type; a view of another class under btnBrowseAll
      // throws ClassCastException instead of breaking out.
      TextView btnBrowseAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseAll == null) {
        break missingId;
      }

      id = R.id.btnClearText;
      AppCompatImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.btnCloseLayoutSearch;
      AppCompatImageView btnCloseLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLayoutSearch == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.layoutNothingFound;
      View layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }
      // The found view is passed to the include's binding, which looks up the include's own
      // children.
      LayoutRingtoneNothingFoundBinding binding_layoutNothingFound = LayoutRingtoneNothingFoundBinding.bind(layoutNothingFound);

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchPreview;
      LinearLayout layoutSearchPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchPreview == null) {
        break missingId;
      }

      id = R.id.rvLiveWallpaperCategoryMostPopular;
      // A missing list id here breaks out after the nine earlier lookups have already passed.
      RecyclerView rvLiveWallpaperCategoryMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveWallpaperCategoryMostPopular == null) {
        break missingId;
      }

      id = R.id.rvLiveWallpaperSearch;
      RecyclerView rvLiveWallpaperSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveWallpaperSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentSearchLiveWallpaperBinding((ConstraintLayout) rootView, btnBack,
          btnBrowseAll, btnClearText, btnCloseLayoutSearch, btnSearch, edSearch,
          binding_layoutNothingFound, layoutSearch, layoutSearchPreview,
          rvLiveWallpaperCategoryMostPopular, rvLiveWallpaperSearch, toolbar);
    }
    // The resource name has the package:id/name form, so a missing edSearch gives a message ending
    // in id/edSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
