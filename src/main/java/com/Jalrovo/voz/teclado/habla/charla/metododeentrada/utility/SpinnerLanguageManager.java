/*
 * Singleton that supplies a list of Languages read from the app's languages.json asset, decoded as
 * UTF-8 and parsed by Gson through LanguageListTypeToken. getLangList returns the static langList
 * when it is set and otherwise falls back to fetchLanguages. A failure while opening or reading
 * the asset yields null instead of an exception.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.utility;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.Languages;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;

@Keep
final public class SpinnerLanguageManager {
    @Nullable
    private static List<? extends Languages> langList = null;

    public static final SpinnerLanguageManager INSTANCE = new SpinnerLanguageManager();

    private SpinnerLanguageManager() {
    }

    @Nullable
    public final List<Languages> getLangList(@NonNull Context context) {
        if (langList == null) {
            return fetchLanguages(context);
        }

        return (List<Languages>) langList;
    }

    // Parses the bundled languages.json asset; returns null if it can't be read.
    @Nullable
    private List<Languages> fetchLanguages(@NonNull Context context) {
        String langJSONString = null;
        try {
            InputStream langsInputStream = context.getAssets().open("languages.json");
            String text;
            // try-with-resources closes the reader, and with it the asset stream, even when a read
            // throws.
            try (Reader reader = new BufferedReader(
                    new InputStreamReader(langsInputStream, Charset.forName("UTF-8")), 8192)) {
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                int read;
                // read returns -1 at end of stream, which ends the loop; each pass appends a chunk
                // of up to 8192 chars.
                while ((read = reader.read(buffer)) >= 0) {
                    writer.write(buffer, 0, read);
                }
                text = writer.toString();
            }
            langJSONString = text;
        } catch (Exception ignore) {
        }

        // A null here means opening or reading the asset threw and the exception was swallowed
        // above.
        if (langJSONString == null) {
            return null;
        }

        // Parsing sits outside the try, so malformed JSON makes Gson throw to the caller rather
        // than return null.
        return new Gson().fromJson(langJSONString, new LanguageListTypeToken().getType());
    }
}
