/*
 * Concrete Gson TypeToken subclass capturing List of Languages, so fromJson can recover the
 * generic element type.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.utility;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.Languages;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LanguageListTypeToken extends TypeToken<List<? extends Languages>> {

}
