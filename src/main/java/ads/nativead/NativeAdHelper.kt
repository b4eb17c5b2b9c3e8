/*
 * Fills a mobile-ads native ad view from a NativeAd and puts it on screen. populateAdView
 * registers each asset view by its layout id, then sets the text, image or rating and a visibility
 * for each asset. It calls setNativeAd last, so the views are already registered when the ad is
 * bound. showNativeAd inflates the ad layout, populates it and swaps it into a FrameLayout.
 */
package ads.nativead

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

import com.google.android.gms.ads.nativead.NativeAd

object NativeAdHelper {
    fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // These registrations must come before setNativeAd at the end, and every lookup assumes
        // the inflated layout defines these ids.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)

        // Gán MediaView
        nativeAd.mediaContent?.let { mediaContent ->
            adView.mediaView?.apply { setMediaContent(mediaContent) }
        }

        // Body
        if (nativeAd.body == null) {
            // INVISIBLE keeps the body's space in the layout, and the !! throws if the layout has
            // no ad_body view.
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        // Headline
        if (nativeAd.headline == null) {
            adView.headlineView?.visibility = View.GONE
        } else {
            adView.headlineView?.visibility = View.VISIBLE
            (adView.headlineView as TextView).text = nativeAd.headline
        }

        // CTA button
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // Icon
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        // Star rating
        nativeAd.starRating?.let { rating ->
            adView.starRatingView?.visibility = View.VISIBLE
            // A rating takes the body's place: the body is hidden here even if it was made visible
            // above.
            adView.bodyView?.visibility = View.GONE
            (adView.starRatingView as RatingBar).rating = rating.toFloat()
        } ?: run {
            adView.starRatingView?.visibility = View.GONE
            // Without a rating the body is shown again only if the ad has one, and a null body
            // stays INVISIBLE from above.
            nativeAd.body?.let { body ->
                (adView.bodyView as TextView).text = body
                adView.bodyView?.visibility = View.VISIBLE
            }
        }

        // ⚠️ BẮT BUỘC: Gán lại nativeAd vào adView
        adView.setNativeAd(nativeAd)
    }

    // Hàm hiển thị Native Ad vào FrameLayout
    fun Activity.showNativeAd(nativeAd: NativeAd, layout: FrameLayout?) {
        // No parent is given, so the layout root's own layout attributes are dropped when it is
        // inflated.
        val inflatedView =
            layoutInflater.inflate(R.layout.layout_native_ad, null) as NativeAdView
        populateAdView(nativeAd, inflatedView)
        (layout ?: findViewById<FrameLayout>(R.id.nativeAdFrame))?.apply {
            removeAllViews()
            addView(inflatedView)
        }
    }
}
