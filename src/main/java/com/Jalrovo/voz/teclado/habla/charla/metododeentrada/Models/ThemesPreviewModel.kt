/*
 * Holds an image id and a theme name as one immutable value.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models

import androidx.annotation.Keep

@Keep
data class ThemesPreviewModel(
    val imageId: Int,
    val themeName:String
)
