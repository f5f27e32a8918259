/*
 * Gives typed, non-null access to the views of the activity_intro layout: the root
 * ConstraintLayout plus a TextView, a DotsIndicator, a FrameLayout, a RelativeLayout, a
 * TemplateView and a ViewPager2. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind resolves each child by id in a fixed order and only then calls the
 * private constructor. An instance therefore exists only when every view was found; otherwise bind
 * throws and names the first id that is absent.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityIntroBinding implements ViewBinding {
    /**
     * Same ConstraintLayout as container, since bind passes the one root view for both constructor
     * arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    /**
     * Not found by id but cast from the root, so it is identical to getRoot(); findChildViewById
     * searches only below the view it starts from, never the view itself.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final DotsIndicator dotIndicator;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final RelativeLayout layoutIndicator;

    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final ViewPager2 vpIntro;

    private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
            @NonNull ConstraintLayout container, @NonNull DotsIndicator dotIndicator,
            @NonNull FrameLayout layoutAds, @NonNull RelativeLayout layoutIndicator,
            @NonNull TemplateView myTemplate, @NonNull ViewPager2 vpIntro) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.container = container;
        this.dotIndicator = dotIndicator;
        this.layoutAds = layoutAds;
        this.layoutIndicator = layoutIndicator;
        this.myTemplate = myTemplate;
        this.vpIntro = vpIntro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so the caller must attach getRoot() itself, for
     * instance with setContentView.
     */
    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater even when attaching, because with true it would return
        // the parent instead of the layout root that bind must cast. The parent still supplies
        // layout params, and it must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error below.
        int id;
        missingId: {
            id = R.id.btnNext;
            // findChildViewById returns the view under a generic type, so a view of a different
            // class under this id fails here with ClassCastException rather than being reported as
            // missing.
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.dotIndicator;
            DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layoutIndicator;
            RelativeLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
            if (layoutIndicator == null) {
                break missingId;
            }

            id = R.id.myTemplate;
            TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }

            id = R.id.vpIntro;
            ViewPager2 vpIntro = ViewBindings.findChildViewById(rootView, id);
            if (vpIntro == null) {
                break missingId;
            }

            return new ActivityIntroBinding((ConstraintLayout) rootView, btnNext, container,
                    dotIndicator, layoutAds, layoutIndicator, myTemplate, vpIntro);
        }
        // Reached only through break, with id holding the failed lookup; getResourceName turns the
        // number into package:type/entry form, so a missing ViewPager2 gives a message ending in
        // id/vpIntro.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
