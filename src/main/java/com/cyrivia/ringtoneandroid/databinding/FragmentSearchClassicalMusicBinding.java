/*
 * Gives typed access to the views of the classical music search fragment, which holds a toolbar, a
 * search row, a preview block, a most-popular list, a results list and an empty-state include.
 * inflate turns the layout into a view tree and hands it to bind, and bind alone calls the private
 * constructor. bind checks twelve child ids in a fixed order, stops at the first that has no view
 * and throws with that id's name, so a returned binding always carries all twelve references plus
 * the root.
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

public final class FragmentSearchClassicalMusicBinding implements ViewBinding {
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
   * A binding for an included layout, not a view, so its inner views are reached through it.
   */
  @NonNull
  public final LayoutRingtoneNothingFoundBinding layoutNothingFound;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchPreview;

  @NonNull
  public final RecyclerView rvClassicalMusicCategoryMostPopular;

  @NonNull
  public final RecyclerView rvClassicalMusicSearch;

  /**
   * Here the toolbar is a plain ConstraintLayout bound directly, not an included layout with its
   * own binding.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * All fields are final and set once here; the constructor is private so an instance exists only
   * after bind has found every view.
   */
  private FragmentSearchClassicalMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnBrowseAll,
      @NonNull AppCompatImageView btnClearText, @NonNull AppCompatImageView btnCloseLayoutSearch,
      @NonNull LinearLayout btnSearch, @NonNull EditText edSearch,
      @NonNull LayoutRingtoneNothingFoundBinding layoutNothingFound,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchPreview,
      @NonNull RecyclerView rvClassicalMusicCategoryMostPopular,
      @NonNull RecyclerView rvClassicalMusicSearch, @NonNull ConstraintLayout toolbar) {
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
    this.rvClassicalMusicCategoryMostPopular = rvClassicalMusicCategoryMostPopular;
    this.rvClassicalMusicSearch = rvClassicalMusicSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchClassicalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor sized by parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchClassicalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is done by hand below, and asking
    // for it with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_search_classical_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchClassicalMusicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent: the
      // earliest one in this block wins.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBrowseAll;
      // btnBrowseAll is typed as TextView, so the view found under that id must be a TextView or
      // the assignment throws ClassCastException.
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
      // The included view is found first, then handed to the include's own binding to look up its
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

      id = R.id.rvClassicalMusicCategoryMostPopular;
      RecyclerView rvClassicalMusicCategoryMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvClassicalMusicCategoryMostPopular == null) {
        break missingId;
      }

      id = R.id.rvClassicalMusicSearch;
      RecyclerView rvClassicalMusicSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvClassicalMusicSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last check; reaching the return below means every lookup found a view.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentSearchClassicalMusicBinding((ConstraintLayout) rootView, btnBack,
          btnBrowseAll, btnClearText, btnCloseLayoutSearch, btnSearch, edSearch,
          binding_layoutNothingFound, layoutSearch, layoutSearchPreview,
          rvClassicalMusicCategoryMostPopular, rvClassicalMusicSearch, toolbar);
    }
    // Only a break reaches here; for example, a tree missing layoutSearchPreview but holding all
    // earlier views gives a message ending in id/layoutSearchPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
