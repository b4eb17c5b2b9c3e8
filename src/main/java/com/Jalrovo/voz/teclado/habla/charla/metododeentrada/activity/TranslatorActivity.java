/*
 * Builds the screen from a lazily created HomeBinding and fills both spinners from
 * SpinnerLanguageManager's list. LanguageSpinnerListener keeps inputLanguageCode and
 * outputLanguageCode in step with the spinners. The buttons are wired to click classes that take
 * this activity and work through its getters and public fields. TranslateTask later writes the
 * result into the output field and dismisses progressDialog. Speech input goes through
 * openSpeechToTextDialog and returns in onActivityResult, and a remote setting decides whether a
 * banner is loaded.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.Languages;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.utility.SpinnerLanguageManager;

import app.binding.HomeBinding;
import app.dialog.ProgressDialog;
import app.feature.AppExtensionsKt;
import app.remote.fetch.RemoteConfigManager;
import app.ui.clicks.BackClick;
import app.ui.clicks.ClearTextClick;
import app.ui.clicks.CopyClickListener;
import app.ui.clicks.ShareTextClick;
import app.ui.clicks.SpeakTextClick;
import app.ui.clicks.SwapLanguagesClick;
import app.ui.clicks.ToolsActivity;
import app.ui.clicks.TouchParentLockListener;
import app.ui.clicks.TranslateTextClick;
import app.ui.clicks.TtsInitListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Text translator: the input is translated from the source spinner's language to the target
 * spinner's language by TranslateTask. SimpleIME.isTranslatorOpen is true while this screen is in
 * the foreground, which the keyboard's translate button reads as "translator on screen".
 */
public final class TranslatorActivity extends ToolsActivity {
    /**
     * Request code of the speech dialog ToolsActivity.openSpeechToTextDialog opens.
     */
    public static final int REQUEST_CODE = 1;

    public final AlphaAnimation clickAnimation = new AlphaAnimation(5.0F, 0.8F);
    /**
     * Created on the first getBinding call, which onCreate makes through setContentView before any
     * view lookup.
     */
    private final Lazy bindingLazy = LazyKt.lazy(new ActivityBindingFactory());
    public TextToSpeech textToSpeech;
    public ImageView micImage;
    /**
     * These are language codes, not names. Both are set from positions 51 and 15 in onCreate, then
     * by the spinner listeners, and read when listening and by the click classes.
     */
    public String inputLanguageCode;
    public String outputLanguageCode;
    /**
     * Created in onCreate. TranslateTask's callback dismisses it once a text arrives.
     */
    public ProgressDialog progressDialog;
    /**
     * Found with findViewById after setContentView, so it is the same view the binding holds as
     * its output text.
     */
    private EditText outputEditText;
    private Spinner sourceLanguageSpinner;
    private Spinner targetLanguageSpinner;
    private List<Languages> languagesList;

    public final HomeBinding getBinding() {
        // The cast is needed because Lazy is held raw. The factory either returns a HomeBinding or
        // throws.
        return (HomeBinding) bindingLazy.getValue();
    }

    public final EditText getInputEditText() {
        // The input is read through the binding, while the output uses the field looked up in
        // onCreate; both point into the same inflated layout.
        return getBinding().inputText;
    }

    public final EditText getOutputEditText() {
        return outputEditText;
    }

    /**
     * The output text as the copy button reads it; the same view as getOutputEditText.
     */
    public final TextView getOutputView() {
        return outputEditText;
    }

    public final Spinner getSourceLanguageSpinner() {
        return sourceLanguageSpinner;
    }

    public final Spinner getTargetLanguageSpinner() {
        return targetLanguageSpinner;
    }

    public final void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any view attached to this window gives the token the keyboard is closed for.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The spinners start at the same positions as the speak-and-translate screen's (51 and 15), and
     * the two codes start from those positions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search the activity's content view
        // and would return null without it.
        setContentView(getBinding().rootView);
        SimpleIME.isTranslatorOpen = true;
        micImage = findViewById(R.id.iv_mic);
        outputEditText = findViewById(R.id.output_text);
        sourceLanguageSpinner = findViewById(R.id.source_spinner);
        targetLanguageSpinner = findViewById(R.id.target_spinner);
        // The engine is created once here; onPause only stops speech and onDestroy shuts it down.
        textToSpeech = new TextToSpeech(this, TtsInitListener.INSTANCE);
        progressDialog = new ProgressDialog(this);

        // The list's order is the spinner order. names is filled in the same order, so position n
        // on either spinner means languagesList.get(n).
        languagesList = SpinnerLanguageManager.INSTANCE.getLangList(this);
        ArrayList<String> names = new ArrayList<>();
        for (Languages languages : languagesList) {
            names.add(languages.getName());
        }
        // One adapter is shared by both spinners: they show the same names but keep their own
        // selections.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        arrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        sourceLanguageSpinner.setAdapter(arrayAdapter);
        targetLanguageSpinner.setAdapter(arrayAdapter);
        // languagesList must hold at least 52 entries, or get(51) below throws
        // IndexOutOfBoundsException.
        sourceLanguageSpinner.setSelection(51);
        targetLanguageSpinner.setSelection(15);
        // The codes are set here as well as by the listeners, so they hold the starting languages
        // even before any selection callback runs.
        inputLanguageCode = languagesList.get(51).getCode();
        outputLanguageCode = languagesList.get(15).getCode();
        // true marks the source side and false the target side, which decides which of the two
        // codes a selection changes.
        sourceLanguageSpinner.setOnItemSelectedListener(new LanguageSpinnerListener(true));
        targetLanguageSpinner.setOnItemSelectedListener(new LanguageSpinnerListener(false));

        // The text fields keep their own scroll gestures inside the screen's ScrollView.
        getBinding().inputText.setOnTouchListener(TouchParentLockListener.instance);
        outputEditText.setOnTouchListener(TouchParentLockListener.instance);
        getBinding().toolbarIcon.setOnClickListener(new BackClick(this));
        // Each click class gets this activity and works through its getters and fields, for
        // example the copy button through getOutputView.
        findViewById(R.id.iv_clear).setOnClickListener(new ClearTextClick(this));
        findViewById(R.id.iv_copy).setOnClickListener(new CopyClickListener(this));
        findViewById(R.id.iv_share).setOnClickListener(new ShareTextClick(this));
        findViewById(R.id.iv_speak).setOnClickListener(new SpeakTextClick(this));
        findViewById(R.id.iv_swap).setOnClickListener(new SwapLanguagesClick(this));
        findViewById(R.id.translate_button).setOnClickListener(new TranslateTextClick(this));
        // The recognizer listens in the source language; its result comes back with REQUEST_CODE.
        micImage.setOnClickListener(view -> {
            // The click animation runs on the tapped view before the speech dialog opens.
            view.startAnimation(clickAnimation);
            openSpeechToTextDialog(inputLanguageCode);
        });

        // The banner decision arrives later through BannerAdSettingsListener, once the remote
        // settings are available.
        RemoteConfigManager.fetchAdSettings(this, new BannerAdSettingsListener());
    }

    /**
     * A recognised phrase replaces the input text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only REQUEST_CODE with RESULT_OK is handled; other codes and a cancelled dialog leave
        // the input unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> result = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (result != null && result.size() > 0) {
                // The first phrase replaces the input text, but translation is not started here.
                getBinding().inputText.setText(result.get(0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes through sendToMain instead of the default finish.
        sendToMain();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Raised again on every return to the foreground, because onPause lowers it.
        SimpleIME.isTranslatorOpen = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech stops when the screen leaves the foreground, so it does not continue over another
        // screen.
        textToSpeech.stop();
        SimpleIME.isTranslatorOpen = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the engine; textToSpeech is not used after this point.
        textToSpeech.shutdown();
        SimpleIME.isTranslatorOpen = false;
    }

    /**
     * Keeps the language code of one side in step with its spinner.
     */
    private final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {
        private final boolean source;

        LanguageSpinnerListener(boolean source) {
            this.source = source;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The same index rule as the adapter applies: position is the index into
            // languagesList.
            String code = languagesList.get(position).getCode();
            if (source) {
                // Only the code changes here; the spinner itself already shows the new language.
                inputLanguageCode = code;
            } else {
                outputLanguageCode = code;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Loads the banner only when the remote value is 1 and the device is online. Otherwise the
     * banner area is hidden.
     */
    private final class BannerAdSettingsListener extends Lambda implements Function1 {
        BannerAdSettingsListener() {
            // Arity 1 matches Function1's single argument, the remote settings.
            super(1);
        }

        @Override
        public Object invoke(Object adSettings) {
            RemoteAdSettings settings = (RemoteAdSettings) adSettings;
            FrameLayout bannerLayout = getBinding().adPlaceholderContainer;
            // Both conditions are needed: with any other remote value, or with no connection, the
            // area is hidden instead of being left empty.
            if (settings.getAd_banner_text_translator().getValue() == 1 && AppExtensionsKt.isNetworkConnected(TranslatorActivity.this)) {
                AppExtensionsKt.loadBannerAd(TranslatorActivity.this, bannerLayout, getString(R.string.ad_banner_text_translator));
            } else {
                bannerLayout.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Inflates activity_translator and looks its views up in HomeBinding's order. id always holds
     * the id being looked up, so the exception names the first missing view.
     */
    private final class ActivityBindingFactory extends Lambda implements Function0 {
        ActivityBindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated without a parent; onCreate makes the root the content view.
            View view = getLayoutInflater().inflate(R.layout.activity_translator, null, false);
            int id;
            // Any failed lookup breaks out of this labelled block to the throw, so reaching the
            // return means all twenty-six views were found.
            missingId:
            {
                id = R.id.cl_body;
                ConstraintLayout clBody = view.findViewById(id);
                if (clBody == null) break missingId;
                id = R.id.main_container;
                LinearLayout mainContainer = view.findViewById(id);
                if (mainContainer == null) break missingId;
                id = R.id.adLayout;
                FrameLayout adLayout = view.findViewById(id);
                if (adLayout == null) break missingId;
                id = R.id.card_input;
                CardView cardInput = view.findViewById(id);
                if (cardInput == null) break missingId;
                id = R.id.card_result;
                CardView cardResult = view.findViewById(id);
                if (cardResult == null) break missingId;
                id = R.id.input_actions;
                ConstraintLayout inputActions = view.findViewById(id);
                if (inputActions == null) break missingId;
                id = R.id.output_actions;
                ConstraintLayout outputActions = view.findViewById(id);
                if (outputActions == null) break missingId;
                id = R.id.translate_bar;
                ConstraintLayout translateBar = view.findViewById(id);
                if (translateBar == null) break missingId;
                id = R.id.language_bar;
                ConstraintLayout languageBar = view.findViewById(id);
                if (languageBar == null) break missingId;
                id = R.id.iv_swap;
                ImageView ivSwap = view.findViewById(id);
                if (ivSwap == null) break missingId;
                id = R.id.iv_swap_arrow;
                ImageView ivSwapArrow = view.findViewById(id);
                if (ivSwapArrow == null) break missingId;
                id = R.id.input_text;
                EditText inputText = view.findViewById(id);
                if (inputText == null) break missingId;
                id = R.id.iv_clear;
                ImageView ivClear = view.findViewById(id);
                if (ivClear == null) break missingId;
                id = R.id.iv_mic;
                ImageView ivMic = view.findViewById(id);
                if (ivMic == null) break missingId;
                id = R.id.tv_input_heading;
                TextView tvInputHeading = view.findViewById(id);
                if (tvInputHeading == null) break missingId;
                id = R.id.tv_output_heading;
                TextView tvOutputHeading = view.findViewById(id);
                if (tvOutputHeading == null) break missingId;
                id = R.id.output_text;
                EditText outputText = view.findViewById(id);
                if (outputText == null) break missingId;
                id = R.id.iv_translate;
                ImageView ivTranslate = view.findViewById(id);
                if (ivTranslate == null) break missingId;
                id = R.id.iv_copy;
                ImageView ivCopy = view.findViewById(id);
                if (ivCopy == null) break missingId;
                id = R.id.source_spinner;
                Spinner sourceSpinner = view.findViewById(id);
                if (sourceSpinner == null) break missingId;
                id = R.id.target_spinner;
                Spinner targetSpinner = view.findViewById(id);
                if (targetSpinner == null) break missingId;
                id = R.id.translate_button;
                ConstraintLayout translateButton = view.findViewById(id);
                if (translateButton == null) break missingId;
                id = R.id.iv_share;
                ImageView ivShare = view.findViewById(id);
                if (ivShare == null) break missingId;
                id = R.id.toolbar;
                Toolbar toolbar = view.findViewById(id);
                if (toolbar == null) break missingId;
                id = R.id.toolbar_back;
                ImageView toolbarBack = view.findViewById(id);
                if (toolbarBack == null) break missingId;
                id = R.id.iv_speak;
                ImageView ivSpeak = view.findViewById(id);
                if (ivSpeak == null) break missingId;
                // The root is cast to ConstraintLayout, so the layout's root must be one, or this
                // throws ClassCastException.
                return new HomeBinding((ConstraintLayout) view, clBody, mainContainer, adLayout, cardInput, cardResult,
                        inputActions, outputActions, translateBar, languageBar, ivSwap, ivSwapArrow, inputText, ivClear,
                        ivMic, tvInputHeading, tvOutputHeading, outputText, ivTranslate, ivCopy, sourceSpinner,
                        targetSpinner, translateButton, ivShare, toolbar, toolbarBack, ivSpeak);
            }
            // getResourceName turns the number into a name such as id/iv_speak, prefixed with its
            // package, so the message names the view and not just its numeric id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
