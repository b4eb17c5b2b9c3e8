/*
 * Sends text to a translation endpoint over HTTP and turns its JSON reply back into plain text.
 * Before sending, cleanTranslation swaps characters that might not survive the trip for marker
 * strings. requestTranslation fetches the reply, joins the translated pieces, records the detected
 * language when asked, and turns the markers back. Every error ends in a fixed failure string
 * rather than an exception.
 */
package app.feature

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

import org.json.JSONArray

class Translator(val context: Context, val callback: TranslateCallback) {

    /**
     * Set by requestTranslation only when isDetect is true and the reply has the expected shape,
     * and it keeps its previous value otherwise.
     */
    var detectedLanguage = ""

    interface TranslateCallback {
        fun onTranslated(translation: String)
    }

    // Replaces special characters with markers that survive translation
    fun cleanTranslation(text: String): String {
        var result = text
        // Markers are applied only when the text has & or a line break, otherwise %, - and # pass
        // through unchanged too. For example, "a & b\nc" becomes "a ^~^ b~~c". Each trim strips
        // leading and trailing characters up to space, line breaks included.
        if (text.contains("&") || text.contains("\n")) {
            result =
                result.trim { it <= ' ' }.transformWord("&")
                    .trim { it <= ' ' }.transformWord("%")
                    .trim { it <= ' ' }.transformWord("\n")
                    .trim { it <= ' ' }.transformWord("-")
                    .trim { it <= ' ' }.transformWord("#")
        }
        return result
    }

    private fun String.transformWord(word: String): String {
        if (word == "&") {
            return this.replace("&", "^~^")
        } else if (word == "%") {
            return this.replace("%", "!^")
        } else if (word == "-") {
            return this.replace("-", "")
        } else if (word == "\n") {
            return this.replace("\n", "~~")
        } else if (word == "#") {
            return this.replace("#", "")
        }
        return this
    }

    /**
     * Blocks the calling thread on network I/O, so on Android it must run off the main thread.
     */
    fun requestTranslation(targetUrl: String, isDetect: Boolean): String {

        val fail = "Fail to Translate"

        // Create URL
        val url: URL
        try {
            url = URL(targetUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return fail
        }

        // Open Connection
        val conn: HttpURLConnection
        try {
            conn = url.openConnection() as HttpURLConnection
        } catch (e: IOException) {
            e.printStackTrace()
            return fail
        }
        conn.setRequestProperty("User-Agent", "Mozilla/5.0")

        val reader: BufferedReader

        // Create BufferedReader
        try {
            reader = BufferedReader(InputStreamReader(conn.inputStream))
        } catch (e: IOException) {
            e.printStackTrace()
            return fail
        }
        val assignment = StringBuffer()
        var temp: String?

        // Read
        try {
            // Lines are joined without their line breaks, so the whole reply is parsed as one JSON
            // string.
            while (reader.readLine().also { temp = it } != null) {
                assignment.append(temp)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            try { reader.close() } catch (ignored: IOException) { }
            return fail
        }

        // Close BufferedReader
        try {
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return fail
        }


        var json = assignment.toString()

        // json transform to original text then assign to returnStr
        val sb = StringBuilder()
        var returnStr: String
        try {
            val root = JSONArray(json)
            // The reply must be an array whose first element lists segments, each beginning with a
            // piece of translated text; any cast or index error empties the result, which then
            // ends as the failure text.
            val segments = root[0] as JSONArray

            // detect language
            if (isDetect) {
                // last 객체
                val lastJsonArray = root[root.length() - 1] as JSONArray

                // 이 배열의 첫번째 객체는 JsonArray

                val lastObject = lastJsonArray[0] as JSONArray

                // This is read before the segments loop, so it can change even when a later
                // segment fails to parse.
                detectedLanguage = lastObject[0].toString()
            }

            for (i in 0 until segments.length()) {
                val segment = segments[i] as JSONArray
                sb.append(segment[0].toString())
            }

            returnStr = sb.toString()
        } catch (e: Exception) {
            returnStr = ""
        }

        // Each marker is restored in the spaced forms a translation may produce, the spaced ones
        // first so their spaces are consumed too: "50 !^ off" becomes "50%off".
        returnStr = returnStr.replace("~~ ", "\n")
        returnStr = returnStr.replace("~ ~ ", "\n")
        returnStr = returnStr.replace("~ ~", "\n")
        returnStr = returnStr.replace("~~", "\n")

        returnStr = returnStr.replace(" !^ ", "%")
        returnStr = returnStr.replace(" ! ^ ", "%")
        returnStr = returnStr.replace("! ^", "%")
        returnStr = returnStr.replace("!^", "%")

        returnStr = returnStr.replace(" ^ ~ ^ ", "&")
        returnStr = returnStr.replace("^ ~ ^", "&")
        returnStr = returnStr.replace(" ^~^ ", "&")
        returnStr = returnStr.replace("^~^", "&")



        if (returnStr.isEmpty()) {
            return fail
        }
        return returnStr
    }
}
