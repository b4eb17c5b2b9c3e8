/*
 * Top-level Gson model for a dictionary lookup: the word, its origin and a list of Meanings, each
 * of which holds Definitions in turn. Fields bind by their @SerializedName keys. Being
 * Serializable lets the model travel in a Bundle or Intent extra, provided the lists it holds are
 * serializable too.
 */
package com.example.dictionary.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
final public class DictionaryMainModel implements Serializable {
    @SerializedName("word")
    private String word;
    @SerializedName("origin")
    private String origin;
    @SerializedName("meanings")
    private List<Meanings> meanings;

    public final String getWord() {
        return this.word;
    }

    public final void setWord(String word) {
        this.word = word;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final void setOrigin(String origin) {
        this.origin = origin;
    }

    public final List<Meanings> getMeanings() {
        return this.meanings;
    }

    public final void setMeanings(List<Meanings> meanings) {
        this.meanings = meanings;
    }

    /**
     * Nested Meanings render through their own toString, so the output includes every definition.
     */
    public String toString() {
        return "DictionaryMainModel(word=" + this.word + ", origin=" + this.origin + ", meanings=" + this.meanings + ")";
    }
}
