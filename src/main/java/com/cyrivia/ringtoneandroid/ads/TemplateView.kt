/*
 * Turns a NativeAd into visible views. init picks and inflates a template layout and looks up its
 * asset views once. setNativeAd then fills those views and registers each with the template's
 * NativeAdView.
 */
package com.cyrivia.ringtoneandroid.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyrivia.ringtoneandroid.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A slot for one native ad. It inflates the gnt_* template layout named by app:gnt_template_type
 * (gnt_medium_template_view when none is given) into itself and fills that template's views from
 * the NativeAd handed to setNativeAd. The small templates have no media view.
 */
class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var styles: NativeTemplateStyle? = null
    private val nativeAdView: NativeAdView
    private val primaryView: TextView
    private val bodyView: TextView
    private val callToActionView: TextView
    private val iconView: ImageView
    private val mediaView: MediaView?

    init {
        // The TypedArray is recycled in finally so that it is returned even if reading the
        // attribute throws.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0)
        val templateType = try {
            attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view)
        } finally {
            attributes.recycle()
        }
        // Inflated with this view as root, so the template becomes its child.
        LayoutInflater.from(context).inflate(templateType, this)
        // Every template must contain these ids; only media_view may be absent, which leaves
        // mediaView null.
        nativeAdView = findViewById(R.id.native_ad_view)
        primaryView = findViewById(R.id.primary)
        bodyView = findViewById(R.id.body)
        callToActionView = findViewById(R.id.cta)
        iconView = findViewById(R.id.icon)
        mediaView = findViewById(R.id.media_view)
    }

    fun setStyles(styles: NativeTemplateStyle) {
        this.styles = styles
    }

    /**
     * Shows the ad's headline, body, call to action, icon and media. A part the ad lacks is hidden.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        primaryView.text = nativeAd.headline
        // Each asset view is registered with the NativeAdView so that the ad can tie clicks and
        // impressions to it. The headline is shown even when it is empty.
        nativeAdView.setHeadlineView(primaryView)

        bodyView.text = nativeAd.body
        // Example: a null or empty body hides the view instead of leaving a blank line.
        bodyView.visibility = if (nativeAd.body.isNullOrEmpty()) View.GONE else View.VISIBLE
        nativeAdView.setBodyView(bodyView)

        callToActionView.text = nativeAd.callToAction
        callToActionView.visibility = if (nativeAd.callToAction.isNullOrEmpty()) View.GONE else View.VISIBLE
        nativeAdView.setCallToActionView(callToActionView)

        val icon = nativeAd.icon
        iconView.setImageDrawable(icon?.drawable)
        iconView.visibility = if (icon == null) View.GONE else View.VISIBLE
        nativeAdView.setIconView(iconView)

        mediaView?.let { nativeAdView.setMediaView(it) }
        // Called last, once every asset view has been filled and registered.
        nativeAdView.setNativeAd(nativeAd)
    }
}
