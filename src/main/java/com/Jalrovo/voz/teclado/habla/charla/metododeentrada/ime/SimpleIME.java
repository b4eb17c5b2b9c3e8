/*
 * Provides a soft-keyboard input method that types letters and symbols, inserts emoji from a
 * popup, takes voice input through the platform speech recognizer, and shows a banner ad row.
 * onCreateInputView builds the whole view tree, picks one of several keyboard views by the stored
 * theme index, and wires the toolbar buttons to listener objects that receive this service.
 * onStartInputView calls onCreateInputView again each time input starts, so every view field,
 * including the static ones shared with other classes, is replaced on each start. Key presses flow
 * through onPress, onKey and onRelease. Recognition results come back through the
 * RecognitionListener callbacks and are committed to the current editor.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import app.ime.listener.VoiceStopClickListener;
import app.ime.listener.ThemeNavClickListener;
import app.ime.listener.SpeechStartClickListener;
import app.ime.listener.SpeechStopClickListener;
import app.ime.listener.TranslatorNavClickListener;
import app.ime.listener.SpeakTranslateNavClickListener;
import app.ime.listener.DictionaryNavClickListener;
import app.ime.listener.ImeStateListener;
import app.ime.listener.CommitTextListener;
import app.ime.listener.ImeBindingCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import emoji.keyboard.popup.EmojiLayoutListener;
import emoji.keyboard.popup.EmojiPopup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own keyboard action listener and its own recognition listener. This class only
 * null-checks speechRecognizer before stopping it.
 */
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener,
                   RecognitionListener {

    /**
     * Static so that code holding no reference to the service can reach the layouts. Each call to
     * onCreateInputView overwrites them.
     */
    public static RelativeLayout parentLayout;
    public LinearLayout bottomLayout;

    /**
     * No method in this class reads or writes these static panel flags.
     */
    public static boolean isTranslatorOpen;
    public static RelativeLayout inputRootLayout;

    public ImageView micButton,
            micOnButton, translateButton, speakTranslateButton, dictionaryButton,
            themeButton;

    public FrameLayout adViewLayout;
    public EmojiPopup emojiPopup;
    public KeyboardView keyboardView;
    public Keyboard qwertyKeyboard, symbolsKeyboard, symbolsShiftKeyboard;
    /**
     * Holds composed text, but this class only shortens or clears it. Nothing here appends to it.
     */
    public StringBuilder composingText = new StringBuilder();
    /**
     * Read from preferences in onCreateInputView. Values 0 to 4 select a themed keyboard view. Any
     * other value leaves the default keyboard view with no theme styling.
     */
    public int themePos;
    /**
     * Toggled by code -1 and reset to false on each input start. It stays set after a letter is
     * typed, so it acts as a lock rather than a one-shot shift.
     */
    public boolean isShifted = false;
    /**
     * Read only in the space-key branch, where both outcomes commit the same space.
     */
    public String previousText;
    public ConstraintLayout itemsLayout;
    public InputConnection inputConnection;
    public static boolean isDictionaryOpen;
    public static boolean isThemesOpen;
    public View emojiView;
    public static boolean isSpeakTranslateOpen;
    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;
    public LottieAnimationView micAnimation;
    /**
     * Letters are appended in onKey's default branch. The buffer is trimmed on backspace and
     * cleared when the emoji popup opens.
     */
    public StringBuilder typedWord = new StringBuilder();
    /**
     * Reset in onBeginningOfSpeech and set in onResults, so at most one result is committed per
     * utterance when the else branch runs.
     */
    public boolean hasCommittedResult;
    public ImageView backButton;
    /**
     * Parallel arrays filled from the languages raw resource. Index i of each array describes the
     * same entry.
     */
    public String[] languageCodes;
    public String[] languageNames;
    public AdView adView;
    /**
     * UNDEFINED until the first onConfigurationChanged call. onStartInputView also checks the live
     * configuration, so an undefined value does not by itself hide ads.
     */
    public int orientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Advanced only on devices below Android P, cycling through 0 to 5. No method in this class
     * reads it.
     */
    public int adCounter = 0;
    public FrameLayout adContainer;

    /**
     * Backspace has three cases. With two or more composed characters, one is dropped from the
     * buffer only ("ab" becomes "a"). With exactly one, the buffer is emptied and an empty string
     * is committed. With none, a DEL key press is sent so the editor deletes its own text.
     */
    public final void handleBackspace() {
        int length = composingText.length();
        if (length > 1) {
            composingText.delete(length - 1, length);
        } else if (length > 0) {
            composingText.setLength(0); // Clear the StringBuilder
            // Commits an empty string with a cursor position of 0.
            getCurrentInputConnection().commitText("", 0);
        } else {
            // Nothing composed: delete from the editor instead
            getCurrentInputConnection()
                    .sendKeyEvent(
                            new KeyEvent(
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            // Both the down event and the up event are sent, so the editor receives a complete key
            // press.
            getCurrentInputConnection()
                    .sendKeyEvent(
                            new KeyEvent(
                                    KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }

    /**
     * Inflates a fresh view tree on every call, both when the framework calls it and when
     * onStartInputView does. All view fields, keyboards, icons and listeners are rebuilt each
     * time.
     */
    @Override
    public View onCreateInputView() {
        LayoutInflater inflater = getLayoutInflater();

        inputRootLayout = (RelativeLayout) inflater.inflate(R.layout.keyboard, null);
        itemsLayout = inputRootLayout.findViewById(R.id.items_layout);
        bottomLayout = inputRootLayout.findViewById(R.id.bottom_linear_layout);
        keyboardView = inputRootLayout.findViewById(R.id.keyboard);
        parentLayout = inputRootLayout.findViewById(R.id.parent_layout);
        micButton = inputRootLayout.findViewById(R.id.mic);
        micOnButton = inputRootLayout.findViewById(R.id.mic_on);
        backButton = inputRootLayout.findViewById(R.id.back);
        translateButton = inputRootLayout.findViewById(R.id.translate_btn);
        speakTranslateButton = inputRootLayout.findViewById(R.id.sp_translate);
        dictionaryButton = inputRootLayout.findViewById(R.id.dictionary_kb);
        themeButton = inputRootLayout.findViewById(R.id.theme);
        // New Keyboard objects are created on every inflation. updateKeyIcons matches its argument
        // against these current instances.
        qwertyKeyboard = new Keyboard(this, R.xml.qwerty_new_keyboard);
        symbolsKeyboard = new Keyboard(this, R.xml.symbols_new);
        symbolsShiftKeyboard = new Keyboard(this, R.xml.symbols_shift_new);
        adViewLayout = inputRootLayout.findViewById(R.id.layout_adView);
        adContainer = inputRootLayout.findViewById(R.id.ad_view_container);
        micAnimation = inputRootLayout.findViewById(R.id.animation);
        // Loads the Lottie animation by asset name and loops it without end.
        micAnimation.setAnimation("mic_animation.json");

        micAnimation.playAnimation();
        micAnimation.setRepeatCount(LottieDrawable.INFINITE);

        // Sets up the default keyboard view before the theme switch. Theme 0 uses this same view,
        // while themes 1 to 4 replace keyboardView with another view from the layout.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setKeyboard(qwertyKeyboard);
        keyboardView.setOnKeyboardActionListener(this);
        // THEME_POS comes from the private preferences file and defaults to 0 when it has never
        // been stored.
        themePos = getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE).getInt(
                "THEME_POS", 0);

        Log.d("Pos", "" + themePos);

        // Theme 0 keeps the default keyboard view and gives the keyboard view and the item row the
        // same background colour. Key previews stay off for this theme.
        if (themePos == 0) {

            keyboardView = inputRootLayout.findViewById(R.id.keyboard);
            keyboardView.setKeyboard(qwertyKeyboard);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setBackgroundResource(R.color.keybg);
            itemsLayout.setBackgroundResource(R.color.keybg);
            itemsLayout.setVisibility(View.VISIBLE);
            keyboardView.setVisibility(View.VISIBLE);
            itemsLayout.setVisibility(View.VISIBLE);
            micButton.setImageResource(R.drawable.ic_mic_black);
            micOnButton.setImageResource(R.drawable.ic_mic_green);
            themeButton.setImageResource(R.drawable.ic_theme_black);
            translateButton.setImageResource(R.drawable.ic_text_translate_black);
            dictionaryButton.setImageResource(R.drawable.ic_dictionary_black);
            speakTranslateButton.setImageResource(R.drawable.ic_speak___translate_black);
            // Positions 21, 29 and 35 in the qwerty key list get the drawables named for shift,
            // delete and enter. These positions depend on the key order in the qwerty XML layout
            // and must change if that order changes.
            List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();
            keyboardView.invalidateKey(21);
            keyboardView.invalidateKey(29);
            keyboardView.invalidateKey(35);

            keyList.get(21).icon = getResources().getDrawable(R.drawable.ic_shit_green);
            keyList.get(29).icon =
                    getResources().getDrawable(R.drawable.ic_delete_icon_green);
            keyList.get(35).icon = getResources().getDrawable(R.drawable.ic_enter_green);
            // The invalidateKey calls run before the icons are swapped, so this full invalidation
            // is the step that redraws the new icons.
            keyboardView.invalidateAllKeys();

        } else if (themePos == 1) {
            // Themes 1 to 4 each switch to a separate keyboard view and re-register this service
            // as its listener. They turn previews on, although onPress and onRelease override the
            // preview flag on every key.
            keyboardView = inputRootLayout.findViewById(R.id.keyboardBlue);
            keyboardView.setKeyboard(qwertyKeyboard);
            keyboardView.setPreviewEnabled(true);
            keyboardView.setBackgroundResource(R.drawable.purplebg);
            itemsLayout.setBackgroundResource(R.color.itemLayoutbgPurple);
            itemsLayout.setVisibility(View.VISIBLE);
            keyboardView.setOnKeyboardActionListener(this);
            keyboardView.setVisibility(View.VISIBLE);
            micButton.setImageResource(R.drawable.ic_mic_purple);
            micOnButton.setImageResource(R.drawable.ic_mic_green);
            themeButton.setImageResource(R.drawable.theme_white_icon);
            translateButton.setImageResource(R.drawable.ic_text_translate_white);
            dictionaryButton.setImageResource(R.drawable.ic_dictionary_white);
            speakTranslateButton.setImageResource(R.drawable.ic_speak___translate_white);
            List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();
            keyboardView.invalidateKey(21);
            keyboardView.invalidateKey(29);
            keyboardView.invalidateKey(35);

            keyList.get(21).icon = getResources().getDrawable(R.drawable.ic_shit_green);
            keyList.get(29).icon =
                    getResources().getDrawable(R.drawable.ic_delete_icon_green);
            keyList.get(35).icon = getResources().getDrawable(R.drawable.ic_enter_green);
            keyboardView.invalidateAllKeys();
        } else if (themePos == 2) {

            // Theme 2 sets no keyboard background here, so the keyboard view keeps the background
            // its layout defines.
            keyboardView = inputRootLayout.findViewById(R.id.keyboardBlack);
            keyboardView.setKeyboard(qwertyKeyboard);
            keyboardView.setPreviewEnabled(true);
            itemsLayout.setBackgroundResource(R.color.itemLayoutbgblackart);
            micButton.setImageResource(R.drawable.ic_mic_black);
            micOnButton.setImageResource(R.drawable.ic_mic_green);
            themeButton.setImageResource(R.drawable.theme_white_icon);
            translateButton.setImageResource(R.drawable.ic_text_translate_white);
            dictionaryButton.setImageResource(R.drawable.ic_dictionary_white);
            speakTranslateButton.setImageResource(R.drawable.ic_speak___translate_white);
            itemsLayout.setVisibility(View.VISIBLE);
            keyboardView.setOnKeyboardActionListener(this);
            keyboardView.setVisibility(View.VISIBLE);
            List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();
            keyboardView.invalidateKey(21);
            keyboardView.invalidateKey(29);
            keyboardView.invalidateKey(35);

            keyList.get(21).icon = getResources().getDrawable(R.drawable.ic_shit_green);
            keyList.get(29).icon =
                    getResources().getDrawable(R.drawable.ic_delete_icon_green);
            keyList.get(35).icon = getResources().getDrawable(R.drawable.ic_enter_green);
            keyboardView.invalidateAllKeys();
        } else if (themePos == 3) {

            // Theme 3 uses the green keyboard view, with the app's primary colour behind the item
            // row and an orange mic icon.
            keyboardView = inputRootLayout.findViewById(R.id.keyboardGreen);
            keyboardView.setKeyboard(qwertyKeyboard);
            keyboardView.setPreviewEnabled(true);
            itemsLayout.setBackgroundResource(R.color.colorPrimary);
            micButton.setImageResource(R.drawable.ic_mic_orange);
            micOnButton.setImageResource(R.drawable.ic_mic_green);
            themeButton.setImageResource(R.drawable.theme_white_icon);
            translateButton.setImageResource(R.drawable.ic_text_translate_white);
            dictionaryButton.setImageResource(R.drawable.ic_dictionary_white);
            speakTranslateButton.setImageResource(R.drawable.ic_speak___translate_white);
            itemsLayout.setVisibility(View.VISIBLE);
            keyboardView.setOnKeyboardActionListener(this);
            keyboardView.setVisibility(View.VISIBLE);
            List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();

            keyboardView.invalidateKey(21);
            keyboardView.invalidateKey(29);
            keyboardView.invalidateKey(35);

            keyList.get(21).icon = getResources().getDrawable(R.drawable.ic_shit_green);
            keyList.get(29).icon =
                    getResources().getDrawable(R.drawable.ic_delete_icon_green);
            keyList.get(35).icon = getResources().getDrawable(R.drawable.ic_enter_green);
            keyboardView.invalidateAllKeys();
        } else if (themePos == 4) {

            // Theme 4 uses the red keyboard view, but its item row uses the colour resource named
            // for blue.
            keyboardView = inputRootLayout.findViewById(R.id.keyboardRed);
            keyboardView.setKeyboard(qwertyKeyboard);
            keyboardView.setPreviewEnabled(true);

            itemsLayout.setBackgroundResource(R.color.itemLayoutbgblue);
            micButton.setImageResource(R.drawable.ic_mic_red);
            micOnButton.setImageResource(R.drawable.ic_mic_green);
            themeButton.setImageResource(R.drawable.theme_white_icon);
            translateButton.setImageResource(R.drawable.ic_text_translate_white);
            dictionaryButton.setImageResource(R.drawable.ic_dictionary_white);
            speakTranslateButton.setImageResource(R.drawable.ic_speak___translate_white);
            itemsLayout.setVisibility(View.VISIBLE);
            keyboardView.setOnKeyboardActionListener(this);
            keyboardView.setVisibility(View.VISIBLE);
            List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();
            keyboardView.invalidateKey(21);
            keyboardView.invalidateKey(29);
            keyboardView.invalidateKey(35);

            keyList.get(21).icon = getResources().getDrawable(R.drawable.ic_shit_green);
            keyList.get(29).icon =
                    getResources().getDrawable(R.drawable.ic_delete_icon_green);
            keyList.get(35).icon = getResources().getDrawable(R.drawable.ic_enter_green);
            keyboardView.invalidateAllKeys();
        }
        // Each listener receives this service and works on its public fields. Because the
        // listeners are created after the theme switch, they see the theme's keyboardView.
        micButton.setOnClickListener(new SpeechStartClickListener(this));
        micOnButton.setOnClickListener(new SpeechStopClickListener(this));
        backButton.setOnClickListener(new VoiceStopClickListener(this));

        themeButton.setOnClickListener(new ThemeNavClickListener(this));
        translateButton.setOnClickListener(new TranslatorNavClickListener(this));
        speakTranslateButton.setOnClickListener(
                new SpeakTranslateNavClickListener(this));
        dictionaryButton.setOnClickListener(new DictionaryNavClickListener(this));

        // Reads the raw resource one byte at a time. buffer.toString() then decodes the bytes with
        // the platform default charset.
        InputStream inputStream =
                getResources().openRawResource(R.raw.languages);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int c;
        try {
            while ((c = inputStream.read()) != -1) {
                buffer.write(c);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String text = buffer.toString();
        Log.v("Text Data", text);

        try {
            // Expects a JSON array of objects, each with string fields "name" and "code". If
            // parsing fails part-way, entries filled before the failure remain. If the text is not
            // an array, the fields keep their previous values (null on the first run).
            JSONArray jsonArray = new JSONArray(text);
            languageNames = new String[jsonArray.length()];
            languageCodes = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("name");
                String code = jsonObject.getString("code");
                Log.d("***name", name);
                languageNames[i] = name;
                languageCodes[i] = code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inputRootLayout;
    }

    /**
     * Handles each key in two phases: first it plays a click sound chosen by key code, then it
     * performs the key's action. The sound therefore plays even for layout-switch keys.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        char code = 0;

        try {
            // Caches the connection for the current editor. The cached value is reused by the key
            // branches below.
            inputConnection = getCurrentInputConnection();
            code = (char) primaryCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioManager audioManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int soundEffect;
        // -5 and -4 equal the platform Keyboard constants for delete and done. 10 is the newline
        // character and 32 is the space character.
        switch (primaryCode) {
            case -5:
                // Backspace
                soundEffect = AudioManager.FX_KEYPRESS_DELETE;
                break;
            case -4:
            case 10: // Enter key
                soundEffect = AudioManager.FX_KEYPRESS_RETURN;
                break;
            case 32: // Spacebar
                soundEffect = AudioManager.FX_KEYPRESS_SPACEBAR;
                break;
            default:
                // Play the default keypress sound
                soundEffect = AudioManager.FX_KEYPRESS_STANDARD;
                break;
        }
        audioManager.playSoundEffect(soundEffect);

        // Codes -20, -211 and -2 show the symbols layout, while -232 and -2232 show the shifted
        // symbols layout. Each of these, like -99, also stops any running speech recognition.
        switch (primaryCode) {
            case -99:
                // Returns to qwerty without calling updateKeyIcons, so the qwerty keys keep the
                // icons set in onCreateInputView.
                keyboardView.setKeyboard(qwertyKeyboard);
                if (speechRecognizer != null) speechRecognizer.stopListening();
                break;
            case -20:
                keyboardView.setKeyboard(symbolsKeyboard);
                updateKeyIcons(symbolsKeyboard, keyboardView,
                        R.drawable.ic_shit_green, R.drawable.ic_delete_icon_green,
                        R.drawable.ic_enter_green);
                if (speechRecognizer != null) speechRecognizer.stopListening();
                break;
            case -1:
                // setShifted updates the shift state of the current keyboard, and
                // invalidateAllKeys redraws the key labels in that state.
                isShifted = !isShifted;
                keyboardView.setShifted(isShifted);
                keyboardView.invalidateAllKeys();
                break;
            case -232:
                keyboardView.setKeyboard(symbolsShiftKeyboard);
                updateKeyIcons(symbolsShiftKeyboard, keyboardView,
                        R.drawable.ic_shit_green, R.drawable.ic_delete_icon_green,
                        R.drawable.ic_enter_green);
                if (speechRecognizer != null) speechRecognizer.stopListening();
                break;
            case -211:
                keyboardView.setKeyboard(symbolsKeyboard);
                updateKeyIcons(symbolsKeyboard, keyboardView,
                        R.drawable.ic_shit_green, R.drawable.ic_delete_icon_green,
                        R.drawable.ic_enter_green);

                if (speechRecognizer != null) speechRecognizer.stopListening();
                break;

            case -2232:
                keyboardView.setKeyboard(symbolsShiftKeyboard);
                updateKeyIcons(symbolsShiftKeyboard, keyboardView,
                        R.drawable.ic_shit_green, R.drawable.ic_delete_icon_green,
                        R.drawable.ic_enter_green);
                if (speechRecognizer != null) speechRecognizer.stopListening();
                break;

            case -2:
                keyboardView.setKeyboard(symbolsKeyboard);
                updateKeyIcons(symbolsKeyboard, keyboardView,
                        R.drawable.ic_shit_green, R.drawable.ic_delete_icon_green,
                        R.drawable.ic_enter_green);
                if (speechRecognizer != null) speechRecognizer.stopListening();
                break;
            case -5: // Delete (backspace)

                // handleBackspace does the actual deletion. The following deleteSurroundingText(0,
                // 0) call removes no characters.
                handleBackspace();
                inputConnection.deleteSurroundingText(0, 0);

                // Example: "cat" becomes "ca" from the substring, then setLength removes one more
                // character, leaving "c". A one-letter word ends up empty.
                if (typedWord.length() > 0) {
                    String word = typedWord.toString()
                                          .substring(0, (typedWord.length() - 1));
                    typedWord.delete(0, typedWord.length());
                    typedWord.append(word);
                    if (!(typedWord.length() == 0)) {
                        typedWord.setLength((typedWord.length()) - 1);
                    }
                } else {
                    typedWord.delete(0, typedWord.length());
                }
                break;
            case -4: // Enter
                // Sends Enter as a key press rather than committing a newline, so the editor
                // processes it as a key event.
                inputConnection
                        .sendKeyEvent(
                                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                inputConnection
                        .sendKeyEvent(
                                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                break;
            case 32:
                Log.d("**space", "" + code);

                // For primaryCode 32 the code is always ' '. isLetter is false for a space, so
                // each of the four branches commits a single space.
                if (code == ' ') {
                    try {
                        if (previousText != null && previousText.length() > 0) {
                            if (Character.isLetter(code) && isShifted) {
                                code = Character.toUpperCase(code);
                                inputConnection.commitText(String.valueOf(code),
                                        1);
                            } else {
                                inputConnection.commitText(String.valueOf(code),
                                        1);
                            }

                        } else {

                            if (Character.isLetter(code) && isShifted) {
                                code = Character.toUpperCase(code);
                                inputConnection.commitText(String.valueOf(code),
                                        1);
                            } else {
                                inputConnection.commitText(String.valueOf(code),
                                        1);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("SPACEE@@", e.getMessage());
                    }
                }
                break;
            // Each press builds a new emoji popup from a freshly inflated layout. The popup holds
            // listeners that call back into this service.
            case 787:
                // Emoji
                typedWord.delete(0, typedWord.length());
                keyboardView.setPreviewEnabled(false);

                emojiView = ((LayoutInflater) this.getBaseContext()
                                     .getSystemService(
                                             Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.emoji_listview_layout, null);
                emojiPopup = new EmojiPopup(emojiView, this);

                emojiPopup.rootView.getViewTreeObserver().addOnGlobalLayoutListener(

                        new EmojiLayoutListener(emojiPopup));
                PopupWindow popupWindow = emojiPopup;

                // The popup gets the current height of parentLayout and full width, and is
                // anchored to the bottom of the keyboard view. If the layout has not been measured
                // yet, the height is 0.
                int h = parentLayout.getHeight();
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(h);
                popupWindow.showAtLocation(keyboardView, Gravity.BOTTOM, 0, 0);

                EmojiPopup emojiPopup1 = emojiPopup;

                // The state, commit-text and binding callbacks are attached to the popup after it
                // is shown.
                emojiPopup1.stateListener = new ImeStateListener(this);

                emojiPopup1.commitTextListener = new CommitTextListener(this);

                emojiPopup1.bindingCallback = new ImeBindingCallback(this);
                break;
            default:
                // Example: with shift on, 'a' is committed as "A". Digits and punctuation are
                // committed unchanged whatever the shift state.
                if (Character.isLetter(code) && isShifted) {
                    code = Character.toUpperCase(code);
                    inputConnection.commitText(String.valueOf(code), 1);
                } else {
                    inputConnection.commitText(String.valueOf(code), 1);
                }

                // Append the key to typedWord
                typedWord.append(code);
                break;
        }
    }

    /**
     * Only logs the text, so keys that output text through this callback insert nothing.
     */
    @Override
    public void onText(CharSequence text) {
        Log.d("885655", text.toString());
    }

    /**
     * Switches layouts without calling updateKeyIcons, so the symbols keys keep whatever icons
     * they already have.
     */
    @Override
    public void swipeLeft() {
        keyboardView.setKeyboard(symbolsKeyboard);
    }

    @Override
    public void swipeRight() {
        keyboardView.setKeyboard(qwertyKeyboard);
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    /**
     * Previews are turned off for the listed special codes and on for every other key. This
     * overrides the preview setting each theme applies.
     */
    @Override
    public void onPress(int pcode) {
        Log.d("ONPRESS", "" + pcode);

        switch (pcode) {
            case 32:
            case 787:
            case -99:
            case -909:
            case -919:
            case -20:
            case -232:
            case -5:
            case -1:
            case -2:
            case -4:
            case -2232:
                keyboardView.setPreviewEnabled(false);
                break;

            default:
                keyboardView.setPreviewEnabled(true);
        }
    }

    /**
     * Turns previews off after every key release, so a preview shows only while a key is held.
     */
    @Override
    public void onRelease(int pcode) {
        Log.d("ONRELESE", "" + pcode);
        keyboardView.setPreviewEnabled(false);
    }

    @Override
    public void onDestroy() {
        // Releases the current banner before the service is destroyed.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /**
     * The resets below act on the views from the previous inflation. setInputView then replaces
     * those views with a freshly inflated tree, including a new keyboardView.
     */
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setKeyboard(qwertyKeyboard);
        keyboardView.setVisibility(View.VISIBLE);
        isShifted = false;
        keyboardView.setShifted(isShifted);
        keyboardView.invalidateAllKeys();
        itemsLayout.setVisibility(View.VISIBLE);
        // The catch also covers emojiPopup still being null before the first emoji key press.
        try {
            emojiPopup.dismiss();
            composingText.delete(0, composingText.length());
        } catch (Exception e) {
            e.printStackTrace();
        }

        setInputView(onCreateInputView());

        // Ads
        Boolean islandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Ads are shown only in portrait, judged by both the last reported change and the current
        // configuration, and only when a network is available.
        if (!(islandscape || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && isNetworkAvailable()) {

            // A fixed list of editor package names, including this app's own, hides the ad row.
            // Every other editor gets a banner.
            String editorPackage = getCurrentInputEditorInfo().packageName;
            switch (editorPackage) {

                case "com.google.android.gm":
                case "com.google.android.apps.navlite":
                case "com.google.android.apps.docs":
                case "com.google.android.apps.maps":
                case "com.android.vending":
                case "com.google.android.youtube":
                case "com.google.android.talk":
                case "com.google.android.googlequicksearchbox":
                case "com.google.android.apps.messaging":
                case "com.android.chrome":
                case "com.chrome.beta":
                case "com.chrome.dev":
                case "com.google.android.apps.subscriptions.red":
                case "com.google.android.apps.youtube.music":
                case "com.google.android.apps.youtube.kids":
                case "com.sh.smart.caller":
                case "com.Jalrovo.voz.teclado.habla.charla.metododeentrada":
                    adViewLayout.setVisibility(View.GONE);
                    break;

                default:
                    adViewLayout.setVisibility(View.VISIBLE);
                    // A new AdView is created on each input start and added to the freshly
                    // inflated adContainer; the previous one is destroyed.
                    if (adView != null) adView.destroy();
                    adView = new AdView(this);

                    // The ad unit id comes from a string resource.
                    adView.setAdUnitId(getString(R.string.ad_banner_home));
                    adContainer.addView(adView);
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = builder.build();
                    // Set the adSize.
                    adView.setAdSize(getAdSize());
                    // Start loading the ad in the background.
                    adView.loadAd(adRequest);

                    // The counter only runs below Android P. Its sixth increment wraps it back to
                    // 0.
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
                        adCounter++;
                        if (adCounter == 6) {
                            adCounter = 0;
                        }
                    }
            }
        } else {
            // When the device is in landscape or offline, the branch hides the view with id ad,
            // which is looked up separately from adViewLayout.
            View adview = inputRootLayout.findViewById(R.id.ad);
            adview.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when there is an active network that is both connected and available.
     * Returns false when there is no active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager)
                                              getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return networkInfo.isAvailable();
        } else {
            return false;
        }
    }

    /**
     * Chooses icon positions by which of the current three keyboards is passed in. The qwerty
     * branch ignores the icon arguments and uses fixed drawables. The symbols layouts place enter
     * at 33 (unshifted) or 32 (shifted). Any other keyboard returns unchanged.
     */
    public final void updateKeyIcons(Keyboard keyboard, KeyboardView keyboardView,
                                int shiftIcon, int deleteIcon, int enterIcon) {
        Keyboard.Key key;
        Drawable icon;

        if (keyboard.equals(qwertyKeyboard)) {
            // Update icons for the qwerty keyboard
            keyboardView.setKeyboard(keyboard);
            List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();

            // These invalidations come before the icon change. The invalidateAllKeys call at the
            // end is what redraws the new icons.
            keyboardView.invalidateKey(19);
            keyboardView.invalidateKey(27);
            keyboardView.invalidateKey(30);
            keyboardView.invalidateKey(33);

            keyList.get(19).icon = getResources().getDrawable(R.drawable.ic_shift_white);
            keyList.get(27).icon =
                    getResources().getDrawable(R.drawable.ic_delete_white);

            // Position 30 on qwerty receives the drawable named for a toggle rather than one named
            // for enter.
            key = keyList.get(30);
            icon = getResources().getDrawable(R.drawable.ic_eng_black_toggleoff);
        } else if (keyboard.equals(symbolsKeyboard)) {
            // Update icons for the symbols keyboard
            keyboardView.setKeyboard(keyboard);
            List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();

            keyboardView.invalidateKey(20);
            keyboardView.invalidateKey(28);
            keyboardView.invalidateKey(33);

            keyList.get(20).icon = getResources().getDrawable(shiftIcon);
            keyList.get(28).icon = getResources().getDrawable(deleteIcon);

            key = keyList.get(33);
            icon = getResources().getDrawable(enterIcon);
        } else if (keyboard.equals(symbolsShiftKeyboard)) {
            // Update icons for the symbols shift keyboard
            keyboardView.setKeyboard(symbolsShiftKeyboard);
            List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();

            keyboardView.invalidateKey(20);
            keyboardView.invalidateKey(28);
            keyboardView.invalidateKey(32);

            keyList.get(20).icon = getResources().getDrawable(shiftIcon);
            keyList.get(28).icon = getResources().getDrawable(deleteIcon);

            key = keyList.get(32);
            icon = getResources().getDrawable(enterIcon);
        } else return;

        // Set the icon and invalidate all keys
        key.icon = icon;
        // One full redraw covers both the icons set in each branch and the shared key assigned
        // just above.
        keyboardView.invalidateAllKeys();
    }

    @Override
    public void onBeginningOfSpeech() {
        // Clears the flag at the start of each utterance, so the next onResults call can commit
        // once.
        hasCommittedResult = false;
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stores the orientation that onStartInputView checks before showing an ad.
        orientation = newConfig.orientation;
    }

    @Override
    public void onEndOfSpeech() {
    }

    /**
     * Shows the same message for every error code and restores the idle mic layout: mic shown,
     * mic-on hidden, bottom row hidden, parent shown.
     */
    @Override
    public void onError(int error) {
        Toast.makeText(this,
                "Please check mic permission or internet connection.",
                Toast.LENGTH_SHORT).show();
        micButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        parentLayout.setVisibility(View.VISIBLE);
        micOnButton.setVisibility(View.GONE);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any hardware key press stops recognition before normal key handling continues.
        if (speechRecognizer != null) speechRecognizer.stopListening();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onResults(Bundle results) {
        // The top recognition match is at index 0. An empty list makes get(0) throw, and
        // requireNonNull throws if the results contain no list.
        ArrayList<String> matches = results.getStringArrayList(
                SpeechRecognizer.RESULTS_RECOGNITION);

        // The local previousText shadows the field. It is the top match with a leading space and
        // so is never null.
        String previousText = " " + Objects.requireNonNull(results.getStringArrayList(
                        SpeechRecognizer.RESULTS_RECOGNITION))
                                            .get(0);
        String newText = matches.get(0);
        Log.d("***result", "" + newText);
        newText.concat("");

        if (previousText == null || !(previousText.length() > 0)) {
            inputConnection = getCurrentInputConnection();
            inputConnection.commitText(newText + " ",1);
        } else {
            // Commits the spaced match once per utterance. Example: a match of "hello" is
            // committed as " hello ".
            if (!hasCommittedResult) {
                hasCommittedResult = true;

                inputConnection = getCurrentInputConnection();

                inputConnection.commitText(previousText + " ", 1);
            }
        }

        // Restores the idle mic layout after a result, the same way onError does.
        micButton.setVisibility(View.VISIBLE);
        micOnButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        parentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    /**
     * Converts the screen width from pixels to density-independent units for an adaptive banner.
     * Example: 1080 px at density 2.75 gives 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                                  .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The int cast truncates the width rather than rounding it.
        int adWidth = (int) (adWidthPixels / density);

        // Get the adaptive ad size to set on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
