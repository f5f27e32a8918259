/*
 * Gives typed access to the views of the bird sound search fragment: the search field and its
 * buttons, a list container, an empty-state include and the results list. Callers get an instance
 * from inflate, which builds the view tree, or from bind on a tree they already have; both end in
 * bind, the only caller of the private constructor. bind looks up seven views in a fixed order,
 * wraps the include in its own binding, and throws on the first view it cannot find, so every
 * public field of a returned binding refers to a found view.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentSearchBirdSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClearText;

  @NonNull
  public final AppCompatImageView btnCloseLayoutSearch;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout layoutListBirdSound;

  /**
   * Holds a binding for an included layout rather than a view.
   */
  @NonNull
  public final LayoutRingtoneNothingFoundBinding layoutNothingFound;

  @NonNull
  public final RecyclerView rvBirdSoundsSearch;

  private FragmentSearchBirdSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClearText, @NonNull AppCompatImageView btnCloseLayoutSearch,
      @NonNull LinearLayout btnSearch, @NonNull EditText edSearch,
      @NonNull LinearLayout layoutListBirdSound,
      @NonNull LayoutRingtoneNothingFoundBinding layoutNothingFound,
      @NonNull RecyclerView rvBirdSoundsSearch) {
    this.rootView = rootView;
    this.btnClearText = btnClearText;
    this.btnCloseLayoutSearch = btnCloseLayoutSearch;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.layoutListBirdSound = layoutListBirdSound;
    this.layoutNothingFound = layoutNothingFound;
    this.rvBirdSoundsSearch = rvBirdSoundsSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBirdSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBirdSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the view is added by hand below; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_bird_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBirdSoundBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Each lookup records its id before searching, so a break always leaves id set to the view
      // that was missing.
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
      // The declared type decides the cast; a view under edSearch that is not an EditText throws
      // ClassCastException here.
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.layoutListBirdSound;
      LinearLayout layoutListBirdSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutListBirdSound == null) {
        break missingId;
      }

      id = R.id.layoutNothingFound;
      View layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }
      LayoutRingtoneNothingFoundBinding binding_layoutNothingFound = LayoutRingtoneNothingFoundBinding.bind(layoutNothingFound);

      id = R.id.rvBirdSoundsSearch;
      RecyclerView rvBirdSoundsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvBirdSoundsSearch == null) {
        break missingId;
      }

      // Returns only after all seven lookups succeed; the root itself must be a ConstraintLayout
      // for this cast.
      return new FragmentSearchBirdSoundBinding((ConstraintLayout) rootView, btnClearText,
          btnCloseLayoutSearch, btnSearch, edSearch, layoutListBirdSound, binding_layoutNothingFound,
          rvBirdSoundsSearch);
    }
    // getResourceName gives the full package:id/name form of the failing id, which becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
