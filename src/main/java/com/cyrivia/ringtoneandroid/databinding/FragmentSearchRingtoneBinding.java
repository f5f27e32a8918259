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

/**
 * Typed handle on fragment_search_ringtone, the ringtone counterpart of
 * fragment_search_classical_music.
 */
public final class FragmentSearchRingtoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnBrowseAll;

  @NonNull
  public final AppCompatImageView btnCloseLayoutSearch;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LayoutRingtoneNothingFoundBinding layoutNothingFound;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchPreview;

  @NonNull
  public final RecyclerView rvRingtoneCategoryMostPopular;

  @NonNull
  public final RecyclerView rvRingtonesSearch;

  private FragmentSearchRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnBrowseAll,
      @NonNull AppCompatImageView btnCloseLayoutSearch, @NonNull LinearLayout btnSearch,
      @NonNull EditText edSearch, @NonNull LayoutRingtoneNothingFoundBinding layoutNothingFound,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchPreview,
      @NonNull RecyclerView rvRingtoneCategoryMostPopular,
      @NonNull RecyclerView rvRingtonesSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBrowseAll = btnBrowseAll;
    this.btnCloseLayoutSearch = btnCloseLayoutSearch;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.layoutNothingFound = layoutNothingFound;
    this.layoutSearch = layoutSearch;
    this.layoutSearchPreview = layoutSearchPreview;
    this.rvRingtoneCategoryMostPopular = rvRingtoneCategoryMostPopular;
    this.rvRingtonesSearch = rvRingtonesSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRingtoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBrowseAll;
      TextView btnBrowseAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseAll == null) {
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

      id = R.id.rvRingtoneCategoryMostPopular;
      RecyclerView rvRingtoneCategoryMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtoneCategoryMostPopular == null) {
        break missingId;
      }

      id = R.id.rvRingtonesSearch;
      RecyclerView rvRingtonesSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtonesSearch == null) {
        break missingId;
      }

      return new FragmentSearchRingtoneBinding((ConstraintLayout) rootView, btnBack, btnBrowseAll,
          btnCloseLayoutSearch, btnSearch, edSearch, binding_layoutNothingFound, layoutSearch,
          layoutSearchPreview, rvRingtoneCategoryMostPopular, rvRingtonesSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
