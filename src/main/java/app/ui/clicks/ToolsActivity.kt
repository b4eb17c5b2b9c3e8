/*
 * Acts as a base activity whose subclasses call shared helpers for common tasks: setting up a
 * vertical list, copying and sharing text, opening the store page, starting speech recognition,
 * speaking with text-to-speech and moving to other activities. The helpers keep no state of their
 * own; each builds an intent or system call from its arguments with this activity as context.
 * Several report results through showToast, and a missing handling app is either shown as a toast
 * or passed over silently.
 */
package app.ui.clicks

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity
import java.util.Locale

open class ToolsActivity : AppCompatActivity() {
    /**
     * Looks the list up in the current content view, so setContentView must have run first; it is
     * set to a top-to-bottom linear layout with default item animations.
     */
    fun<T:RecyclerView.Adapter<*>> setUpRecyclerView(listId : Int, listAdapter : T) {
        val recyclerView : RecyclerView = findViewById(listId)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context,
                LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = listAdapter
        }
    }
    /**
     * Empty text leaves the clipboard untouched and shows the prompt toast instead of the success
     * message.
     */
    fun  copyText(text: String){
        var message = "Please enter some text";
        if (text.isNotEmpty()) {
            val clipboard: Any? = this.getSystemService(Context.CLIPBOARD_SERVICE)
            clipboard as ClipboardManager
            val newClip: ClipData = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(newClip)
            message = "text copied to clipboard";
        }
        showToast(message)
    }

     fun openAppInPlayStore() {
        // Uses the market scheme with this app's own package name, which opens only if a store app
        // handles it; otherwise the catch shows a toast.
        val uri = Uri.parse("market://details?id=" + this.packageName)
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this, " unable to find market app",
                Toast.LENGTH_LONG
            ).show()
        }
    }
     /**
      * languageCode is passed as the recognizer language. The result comes back to onActivityResult with
      * request code 1.
      */
     fun openSpeechToTextDialog(languageCode: String) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_dialog_text))
        try {
            startActivityForResult(intent, 1)
        } catch (ex: Exception) {
            // Any exception while launching, not only a missing recognizer, ends in this same
            // toast.
            Toast.makeText(this, "not supported", Toast.LENGTH_SHORT).show()
        }
    }

       /**
        * Opens the home screen and finishes this activity so it does not stay in the back stack,
        * and the zero arguments turn off the switch animation.
        */
       fun sendToMain() {
        val intent = Intent(this, HomeScreenActivity::class.java)
        startActivity(intent)
        this.overridePendingTransition(0, 0)
        this.finish()
    }


      fun shareApp() {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
            var shareMessage = "\n                \nLet me recommend you this application\n\n" +
                "https://play.google.com/store/apps/details?id=com.Jalrovo.voz.teclado.habla.charla.metododeentrada\n                \n                \n                "
            // trimIndent drops the blank first and last lines, and because the text lines start at
            // column zero no indent is cut from the rest.
            shareMessage = shareMessage.trimIndent()
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // A chooser lets the user pick the target app, and any exception in this block is
            // dropped without a message.
            startActivity(Intent.createChooser(sendIntent, "choose one"))

        } catch (ignored: Exception) {
        }
    }

    /**
     * Unlike shareApp, no chooser is used and startActivity has no try, so an
     * ActivityNotFoundException reaches the caller.
     */
    fun shareText(text: String) {
        if (text.isNotEmpty()) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        } else {
            showToast("Please enter some text")
        }
    }

    fun showToast(text : String) {
        val toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * QUEUE_FLUSH drops anything the engine is still speaking, and empty text speaks a fixed
     * reminder; every call uses the same utterance id.
     */
    fun speakText(tts: TextToSpeech, text: String) {
        val spokenText = text.ifEmpty { "You haven't typed text" }
        tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "speakId")
    }

    fun speakText(
        tts: TextToSpeech,
        text: String,
        pitch: Float,
        speed: Float,
        language: String,
    ) {
        val params = hashMapOf<String, String>()
        params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
        // Language, pitch and rate are set only for real text, so the reminder is spoken with
        // whatever settings the engine last had.
        val spokenText: String = if (text.isEmpty()) {
            "You haven't typed text"
        } else {
            // language is used as a locale language code, for example "es".
            tts.setLanguage(Locale(language))
            tts.setPitch(pitch)
            tts.setSpeechRate(speed)
            text
        }
        // This overload passes the utterance id in the parameter map, with the same id on every
        // call.
        tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, params)
    }

    fun <T>startActivityClearTask(cls: Class<T>){
        val intent = Intent(this, cls).apply {
            // If an instance of cls is already in the task, CLEAR_TOP removes the activities above
            // it. CLEAR_TASK takes effect only together with NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With CLEAR_TASK and NEW_TASK the old task is cleared, so going back from cls does not
        // return to this activity.
        startActivity(intent)
    }

    /**
     * Starts cls on top of this activity, which stays in the back stack.
     */
    fun <T>startNewActivity(cls: Class<T>){
        val intent = Intent(this, cls)
        startActivity(intent)
    }


}
