/*
 * Binds the activity_language layout's root ConstraintLayout to six child views found by id: an
 * AppCompatImageView, two FrameLayouts, a TemplateView, a RecyclerView and a TextView. The inflate
 * overloads create the tree and delegate to bind, and bind can also be given a root that was
 * inflated elsewhere. Lookups run in field order and stop at the first miss, so a successful
 * binding guarantees that every public field is non-null.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * Only the root is private, and getRoot is the sole way to reach it; unlike the child fields
     * it comes from casting the view handed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnTickLanguage;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final FrameLayout layoutTop;

    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final TextView txtTitle;

    private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnTickLanguage, @NonNull FrameLayout layoutAds,
            @NonNull FrameLayout layoutTop, @NonNull TemplateView myTemplate,
            @NonNull RecyclerView rvLanguage, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnTickLanguage = btnTickLanguage;
        this.layoutAds = layoutAds;
        this.layoutTop = layoutTop;
        this.myTemplate = myTemplate;
        this.rvLanguage = rvLanguage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets LayoutInflater give the root the parent's layout
        // params. Attachment, if asked for, happens on the next line instead, so bind still
        // receives the layout's own root; parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error below.
        int id;
        missingId: {
            // Each step stores the id before searching, so a break leaves it pointing at the view
            // that was not found; for example, with btnTickLanguage and layoutAds present but
            // layoutTop absent, id ends as R.id.layoutTop.
            id = R.id.btnTickLanguage;
            AppCompatImageView btnTickLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnTickLanguage == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.myTemplate;
            TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }

            id = R.id.rvLanguage;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only
            // below the view it is given; a top element that is not a ConstraintLayout fails here
            // with ClassCastException.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, btnTickLanguage,
                    layoutAds, layoutTop, myTemplate, rvLanguage, txtTitle);
        }
        // Turns the int id back into its package:type/entry name so the error names the view, for
        // example ending in id/rvLanguage when the RecyclerView is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
