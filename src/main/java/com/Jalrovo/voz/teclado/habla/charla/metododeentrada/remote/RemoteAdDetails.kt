/*
 * Holds one integer that Gson reads from the JSON key "value", defaulting to 1.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdDetails(
    @SerializedName("value")
    val value: Int = 1)
