package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models

import androidx.annotation.Keep

/**
 * One entry of assets/languages.json: the name shown in the spinners and the code sent to the
 * translator and the speech recognizer.
 */
@Keep
data class Languages(
    val name: String,
    val code: String
)
