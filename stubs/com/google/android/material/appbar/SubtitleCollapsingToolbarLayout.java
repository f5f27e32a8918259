// Stand-in for the add-on com.google.android.material.appbar.SubtitleCollapsingToolbarLayout (a
// CollapsingToolbarLayout with a subtitle; no registry serves it). The subtitle (text or spans, e.g. an ImageSpan)
// shows under the expanded title, in expandedSubtitleTextAppearance, and fades out as the bar collapses.
// XML attributes (src/main/res/values/attrs_subtitle_collapsing.xml): app:subtitle, app:expandedSubtitleTextAppearance.
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.R;

public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private final TextView subtitleView;
    private final int titleMarginBottom;
    private final AppBarLayout.OnOffsetChangedListener fadeOnCollapse;

    public SubtitleCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleMarginBottom = getExpandedTitleMarginBottom();
        subtitleView = new TextView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        params.setMarginStart(getExpandedTitleMarginStart());
        params.bottomMargin = titleMarginBottom;
        addView(subtitleView, params);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SubtitleCollapsingToolbarLayout);
        int appearance = a.getResourceId(R.styleable.SubtitleCollapsingToolbarLayout_expandedSubtitleTextAppearance, 0);
        if (appearance != 0) subtitleView.setTextAppearance(appearance);
        setSubtitle(a.getText(R.styleable.SubtitleCollapsingToolbarLayout_subtitle));
        a.recycle();
        fadeOnCollapse = (appBar, verticalOffset) -> {
            int range = getHeight() - getMinimumHeight();
            subtitleView.setAlpha(range <= 0 ? 1f : 1f - Math.min(1f, -verticalOffset / (float) range));
        };
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // drawn over the children the layout file adds (the header image)
        subtitleView.bringToFront();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the expanded title sits just above the subtitle
        int marginBottom = titleMarginBottom
                + (subtitleView.getVisibility() == View.GONE ? 0 : subtitleView.getMeasuredHeight());
        if (getExpandedTitleMarginBottom() != marginBottom) setExpandedTitleMarginBottom(marginBottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof AppBarLayout) ((AppBarLayout) getParent()).addOnOffsetChangedListener(fadeOnCollapse);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (getParent() instanceof AppBarLayout) ((AppBarLayout) getParent()).removeOnOffsetChangedListener(fadeOnCollapse);
        super.onDetachedFromWindow();
    }
}
