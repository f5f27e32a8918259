/*
 * Gives typed access to the views of the new-ringtone fragment layout: a search row, an
 * empty-state include and a category list. inflate builds the view tree and passes it to bind,
 * which is the only place an instance is created. bind checks each view in a fixed order and stops
 * at the first one that is absent, naming it in the exception, so a binding it returns never lacks
 * a view.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

public final class FragmentRingtoneNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final LayoutNothingFoundBinding layoutNothingFound;

  @NonNull
  public final RecyclerView rvSoundCategory;

  private FragmentRingtoneNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnSearch, @NonNull AppCompatEditText edSearch,
      @NonNull LayoutNothingFoundBinding layoutNothingFound,
      @NonNull RecyclerView rvSoundCategory) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.layoutNothingFound = layoutNothingFound;
    this.rvSoundCategory = rvSoundCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingtoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent and inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters;
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_ringtone_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.btnSearch;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of being reported as missing.
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edSearch;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.layoutNothingFound;
      View layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }
      // The include is wrapped in its own binding class, which does its own lookups within that
      // view.
      LayoutNothingFoundBinding binding_layoutNothingFound = LayoutNothingFoundBinding.bind(layoutNothingFound);

      id = R.id.rvSoundCategory;
      RecyclerView rvSoundCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundCategory == null) {
        break missingId;
      }

      return new FragmentRingtoneNewBinding((ConstraintLayout) rootView, btnSearch, edSearch,
          binding_layoutNothingFound, rvSoundCategory);
    }
    // Reached only through a break, with id naming the view that was not found; for example, a
    // layout lacking edSearch yields a message ending in id/edSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
