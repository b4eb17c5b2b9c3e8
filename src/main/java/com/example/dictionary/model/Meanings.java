/*
 * Gson-mapped, Serializable model for one part of speech in a dictionary entry, together with the
 * Definitions listed under it.
 */
package com.example.dictionary.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
final public class Meanings implements Serializable {
    @SerializedName("partOfSpeech")
    private String partOfSpeech;
    /**
     * The JSON key definitions fills definationlist, so code that reads the entry uses
     * getDefinationlist while the wire name stays definitions.
     */
    @SerializedName("definitions")
    private List<Definitions> definationlist;

    public final String getPartOfSpeech() {
        return this.partOfSpeech;
    }

    public final void setPartOfSpeech(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }

    public final List<Definitions> getDefinationlist() {
        return this.definationlist;
    }

    public final void setDefinationlist(List<Definitions> definationlist) {
        this.definationlist = definationlist;
    }

    public String toString() {
        return "Meanings(partOfSpeech=" + this.partOfSpeech + ", definationlist=" + this.definationlist + ")";
    }
}
