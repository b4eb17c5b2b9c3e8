/*
 * Gson-mapped, Serializable model for one dictionary definition. The JSON keys definition,
 * example, synonyms and antonyms fill the fields defination, examples, synonyms and antonyms. Gson
 * binds by the @SerializedName keys, not the Java names, and @Keep stops code shrinking from
 * removing the class, so the mapping holds even when fields are renamed.
 */
package com.example.dictionary.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
final public class Definitions implements Serializable {
    @SerializedName("definition")
    private String defination;
    @SerializedName("example")
    private String examples;
    @SerializedName("synonyms")
    private List<String> synonyms;
    @SerializedName("antonyms")
    private List<String> antonyms;

    public final String getDefination() {
        return this.defination;
    }

    public final void setDefination(String defination) {
        this.defination = defination;
    }

    public final String getExamples() {
        return this.examples;
    }

    public final void setExamples(String examples) {
        this.examples = examples;
    }

    public final List<String> getSynonyms() {
        return this.synonyms;
    }

    public final void setSynonyms(List<String> synonyms) {
        this.synonyms = synonyms;
    }

    public final List<String> getAntonyms() {
        return this.antonyms;
    }

    public final void setAntonyms(List<String> antonyms) {
        this.antonyms = antonyms;
    }

    /**
     * Prints the Java field names, not the JSON keys; lists print through their own toString, and
     * a null field prints as null.
     */
    public String toString() {
        return "Definitions(defination=" + this.defination + ", " +
                "examples=" + this.examples + ", synonyms=" + this.synonyms + ", " +
                "antonyms=" + this.antonyms + ")";
    }
}
