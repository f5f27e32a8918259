/*
 * Exposes the activity_permission layout as one object holding the root ConstraintLayout and seven
 * child views: two TextViews, an ImageView, a FrameLayout, a RelativeLayout, a TemplateView and a
 * SwitchCompat. inflate creates the tree from the layout resource and hands its root to bind. bind
 * searches for each child by id, records which id it is checking, and either constructs the
 * binding or throws with that id's resource name. Fields are final and set once by the private
 * constructor, so a binding never changes which views it refers to.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;
import com.cyrivia.ringtoneandroid.ads.TemplateView;

public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnGo;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final RelativeLayout lnTop;

    @NonNull
    public final TemplateView myTemplate;

    /**
     * Typed as SwitchCompat, so the element under this id must be that class or a subclass; any
     * other class fails inside bind with ClassCastException.
     */
    @NonNull
    public final SwitchCompat swAccessMusicAndAudioPermission;

    @NonNull
    public final TextView tvStatus;

    private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnGo, @NonNull ImageView ivLogo, @NonNull FrameLayout layoutAds,
            @NonNull RelativeLayout lnTop, @NonNull TemplateView myTemplate,
            @NonNull SwitchCompat swAccessMusicAndAudioPermission, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.ivLogo = ivLogo;
        this.layoutAds = layoutAds;
        this.lnTop = lnTop;
        this.myTemplate = myTemplate;
        this.swAccessMusicAndAudioPermission = swAccessMusicAndAudioPermission;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): nothing is attached, and the root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        // Attachment is done here by addView rather than by the inflater, so bind still receives
        // the layout's own root and not the parent. A null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error below.
        int id;
        missingId: {
            // Lookups go in field order and the first miss decides the reported id: if ivLogo and
            // tvStatus were both absent, only ivLogo would be named.
            id = R.id.btnGo;
            TextView btnGo = ViewBindings.findChildViewById(rootView, id);
            if (btnGo == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.lnTop;
            RelativeLayout lnTop = ViewBindings.findChildViewById(rootView, id);
            if (lnTop == null) {
                break missingId;
            }

            id = R.id.myTemplate;
            TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }

            id = R.id.swAccessMusicAndAudioPermission;
            SwitchCompat swAccessMusicAndAudioPermission = ViewBindings.findChildViewById(rootView, id);
            if (swAccessMusicAndAudioPermission == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views; the cast of the root is the one
            // step with no null check, and it throws ClassCastException if the top element is not
            // a ConstraintLayout.
            return new ActivityPermissionBinding((ConstraintLayout) rootView, btnGo, ivLogo,
                    layoutAds, lnTop, myTemplate, swAccessMusicAndAudioPermission, tvStatus);
        }
        // Entered only through break, with id still set to the failed lookup; getResourceName
        // gives its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
