/*
 * Maps a JSON object of named ad placements to one RemoteAdDetails each, which Gson fills by
 * reflection. Every property has a default, so Kotlin also generates a no-argument constructor.
 * When Gson uses that constructor, keys missing from the JSON keep their defaults instead of being
 * left null.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdSettings(
    @SerializedName("ad_banner_speakandtranslate")
    val ad_banner_speakandtranslate: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("ad_banner_home")
    val ad_banner_home: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("ad_banner_text_translator")
    val ad_banner_text_translator: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("ad_banner_dictionary")
    val ad_banner_dictionary: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("ad_banner_themes")
    val ad_banner_themes: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("ad_banner_setting")
    val ad_banner_setting: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("ad_banner_splash")
    val ad_banner_splash: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("interistitial_id")
    val interistitial_id: RemoteAdDetails = RemoteAdDetails(0),
    @SerializedName("admob_native_ad_speakTranslate")
    val admob_native_ad_speakTranslate: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("app_open")
    val app_open: RemoteAdDetails = RemoteAdDetails(1)
) {
    // Uses the default object representation instead of the generated one
    override fun toString(): String = super.toString()
}
