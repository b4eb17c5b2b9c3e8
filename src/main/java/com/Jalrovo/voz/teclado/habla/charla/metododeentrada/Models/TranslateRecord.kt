/*
 * Holds one translation's languages, texts and two integer flags; every field is mutable and
 * defaults to null.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models

import androidx.annotation.Keep

@Keep
data class TranslateRecord(
    var translateFromLanguage: String? = null,
    var translateToLanguage: String? = null,
    var translateFromText: String? = null,
    var translateToText: String? = null,
    var inpFlag: Int? = null,
    var outFlag: Int? = null
)
