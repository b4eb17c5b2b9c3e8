/*
 * Turns recognised speech into translated text in either direction between two spinner-chosen
 * languages, keeps a newest-first history in a RecyclerView and reads each result aloud. A mic tap
 * starts the platform speech recogniser, and onActivityResult routes the result, sometimes through
 * an interstitial ad flow, to actionTranslationOne or actionTranslationTwo. Those push row flags
 * and headings, show a progress dialog and start translateMyText on the IO dispatcher. The
 * Translator is built with the callback from getInterface, whose onTranslated either adds and
 * speaks the record or undoes the pending row labels. The label lists gain an entry at index 0
 * before each translation and lose it on failure, so once it settles row i of every list describes
 * the same translation, and remote ad settings decide whether banner and interstitial ads load.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.rate.ActivityDialog;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.Languages;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.TranslateRecord;
import app.translate.ui.TranslateHistoryAdapter;
import app.remote.fetch.RemoteConfigManager;
import app.binding.EmptyStateBinding;
import app.binding.SettingsBinding;
import app.dialog.ProgressDialog;
import app.feature.AppExtensionsKt;
import app.feature.TranslateWordLambda;
import app.feature.TranslationErrorHandler;
import app.feature.Translator;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;
import app.ads.interstitial.FullScreenCallback;
import app.ads.interstitial.InterstitialAdManager;
import ads.nativead.AdLoadFailureLogger;
import ads.nativead.NativeAdCallback;
import ads.nativead.NativeAdDisplay;
import ads.nativead.NativeAdHelper;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;
import app.ui.clicks.ActionTranslationCallbackA;
import app.ui.clicks.ActionTranslationCallbackB;
import app.ui.clicks.ToolsActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.utility.SpinnerLanguageManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class SpeakAndTranaslateActivity extends ToolsActivity {
    /**
     * Built on the first getBinding call through ActivityBindingFactory; later calls return the
     * same SettingsBinding.
     */
    private final Lazy bindingLazy = LazyKt.lazy(new ActivityBindingFactory());
    /**
     * Played on toolbarIcon before leaving the screen; getButtonClick exposes it.
     */
    private final AlphaAnimation buttonClick = new AlphaAnimation(5.0F, 0.8F);
    /**
     * Counts recognition results from both mics together. It starts at 1, so the first result
     * raises it to 2 and takes the ad path in onActivityResult.
     */
    private int adCounterSpeakTrans = 1;
    private LinearLayout adContainer;
    /**
     * Newest record at index 0: addAndUpdateList inserts there, and onItemDelete removes by row
     * index.
     */
    private ArrayList<TranslateRecord> translateRecordList = new ArrayList();
    private TranslateHistoryAdapter translatorAdaptor;
    private Translator translator;
    private TextToSpeech tts;
    private FrameLayout adLayoutBanner;
    /**
     * Per-row language headings that run parallel to translateRecordList. The action methods fill
     * them at index 0, and removeRowLabels empties them.
     */
    private ArrayList<String> inputLanguageHeadingList;
    private ArrayList<String> outputLanguagesHeadingList;
    private ProgressDialog progressDialog;
    /**
     * Languages of the left and right sides. The action methods re-read them from the spinner
     * positions, the switcher swaps them, and the mic clicks pass their codes to the recogniser.
     */
    Languages leftLanguage;
    Languages rightLanguage;
    /**
     * Direction of the translation in flight, set just before translateMyText and read by
     * onTranslated to name the record's languages.
     */
    private Languages fromLanguage;
    private Languages toLanguage;
    private ImageView switcher;
    /**
     * Source text of the pending translation, kept for onTranslated, which receives only the
     * output.
     */
    private String translateFromText;
    /**
     * Row flags that run parallel to translateRecordList; they are created in doInitializer.
     */
    private ArrayList<Integer> inputImages;
    private ArrayList<Integer> outputImages;
    private ImageView iconPlaceholder;

    String inputLanguageHeading = "";
    String outputLanguageHeading = "";
    /**
     * Values copied into the row lists on each recognition. This class only reads inputFlag,
     * outputFlag and the two heading strings; the fields are package-private.
     */
    int inputFlag;
    int outputFlag;


    /**
     * Languages in spinner order. A spinner position indexes straight into this list because
     * populateSpinnersData builds both adapters from it in the same order.
     */
    List<? extends Languages> languagesList;

    /**
     * onActivityResult compares the request code against the literals 1 and 2, which equal these
     * two constants.
     */
    private final int REQUEST_CODE_SPEECH_INPUT = 1;
    private final int REQUEST_CODE_SPEECH_OUTPUT = 2;

    private final SettingsBinding getBinding() {
        return (SettingsBinding) bindingLazy.getValue();
    }

    public final AlphaAnimation getButtonClick() {
        return buttonClick;
    }

    /**
     * Inserts at index 0 to match the labels the action method already put at index 0, then points
     * the adapter at the list and redraws every row. scheduleLayoutAnimation replays the
     * RecyclerView's layout animation on the next layout.
     */
    private void addAndUpdateList(TranslateRecord translateRecord) {
        translateRecordList.add(0, translateRecord);
        TranslateHistoryAdapter adapter = this.translatorAdaptor;
        adapter.itemList = translateRecordList;
        adapter.notifyDataSetChanged();
        getBinding().recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Loads one native ad for the history list.
     */
    private final void loadListAd() {
        // The listener is handed to NativeAdDisplay. NativeAdLoadedListener is what stores a
        // delivered ad in translatorAdaptor and refreshes the rows.
        final NativeAdLoadedListener listener = new NativeAdLoadedListener();
        NativeAdDisplay display = new NativeAdDisplay(this, listener, null);
        String adUnitId = getString(R.string.admob_native_ad_speakTranslate);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);
        NativeAdCallback callback = new NativeAdCallback(display);
        adLoaderBuilder.forNativeAd(callback);
        // video options with start muted enabled
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        // Load failures go to AdLoadFailureLogger; nothing here retries the request.
        AdLoadFailureLogger adListener = new AdLoadFailureLogger();
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Brief confirmation after a delete. It inflates delete_success, checks its two views the same
     * way ActivityBindingFactory does, shows them over a transparent window (colour 0) and closes
     * the dialog after 1000 ms if it is still open.
     */
    private void showDialog() {
        ActivityDialog successDialog = new ActivityDialog(this);
        View view = LayoutInflater.from(successDialog.activity).inflate(R.layout.delete_success, null, false);
        int id = R.id.imageView4;
        ImageView imageView = view.findViewById(R.id.imageView4);
        if (imageView != null) {
            id = R.id.textView4;
            TextView textView = view.findViewById(R.id.textView4);
            if (textView != null) {
                EmptyStateBinding binding = new EmptyStateBinding((ConstraintLayout) view, imageView, textView);
                successDialog.binding = binding;
                successDialog.setContentView(binding.rootView);
                successDialog.setCancelable(true);
                Window window = successDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(0));
                successDialog.show();
                // The isShowing check skips a dialog that is already closed, since
                // setCancelable(true) lets back or an outside tap close it first.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (successDialog.isShowing()) {
                        successDialog.dismiss();
                    }
                }, 1000);
                return;
            }
        }
        // Reached only when one of the two views is missing; id names the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }



    /**
     * Takes the target code before the source code. On empty text, the action method has already
     * pushed labels at index 0 and shown the progress dialog, so both are undone here. Otherwise
     * the translation runs in a fresh coroutine scope on Dispatchers.IO.
     */
    private void translateMyText(String text, String outputCode, String inputCode) {
        if (text.length() == 0) {
            showToast(getString(R.string.empty_text_msg));
            removeRowLabels(0);
            ProgressDialog progressDialog = this.progressDialog;
            progressDialog.dismiss();
            return;
        }
        // Shared by TranslateWordLambda and TranslationErrorHandler, so the completion handler
        // sees whatever the coroutine stored in it.
        Ref.ObjectRef<String> requestedText = new Ref.ObjectRef<>();
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslateWordLambda(requestedText, this.translator, text, outputCode, inputCode, null));
        TranslationErrorHandler error = new TranslationErrorHandler(this.translator, requestedText);
        // invokeOnCompletion runs the handler once the job ends, whether it finished, failed or
        // was cancelled.
        job.invokeOnCompletion(error);
    }

    /**
     * Handles speech spoken in the left language and translates it into the right one. The four
     * history lists get their flag and heading at index 0 here, before any result exists. The
     * adapter receives them together with translateRecordList, whose entry is inserted at index 0
     * only when onTranslated succeeds; a failure removes them again.
     */
    public final void actionTranslationOne(Intent intent) {
        List<? extends Languages> list;
        ArrayList<String> result = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
        if (result != null && result.size() > 0) {
            // Only the first, top-ranked recognition hypothesis is used.
            translateFromText = result.get(0);
            List<? extends Languages> list2 = this.languagesList;
            // Both spinner positions are read now, so the languages are whatever is selected when
            // the result arrives.
            this.leftLanguage = list2 != null ? list2.get(getBinding().leftSpinner.getSelectedItemPosition()) : null;
            list = this.languagesList;
            this.rightLanguage = list != null ? list.get(getBinding().rightSpinner.getSelectedItemPosition()) : null;
            Dialog dialog = this.progressDialog;
            dialog.show();
            ArrayList<Integer> arrayList = this.inputImages;
            arrayList.add(0, Integer.valueOf(this.inputFlag));
            ArrayList<Integer> arrayList2 = this.outputImages;
            arrayList2.add(0, Integer.valueOf(this.outputFlag));
            ArrayList<String> arrayList3 = this.inputLanguageHeadingList;
            arrayList3.add(0, this.inputLanguageHeading);
            ArrayList<String> arrayList4 = this.outputLanguagesHeadingList;
            arrayList4.add(0, this.outputLanguageHeading);
            String text = result.get(0);
            Languages outputLanguage = this.rightLanguage;
            // Example: left Spanish and right English. Speech from micSpeakAndTranslate sends the
            // Spanish code as inputCode and the English code as outputCode, and the row shows
            // inputFlag on its input side.
            String outputCode = outputLanguage.getCode();
            Languages inputLanguage = this.leftLanguage;
            String inputCode = inputLanguage.getCode();
            this.fromLanguage = inputLanguage;
            this.toLanguage = outputLanguage;
            translateMyText(text, outputCode, inputCode);
        }
    }

    /**
     * Mirror of actionTranslationOne for speech in the right language: the source is rightLanguage
     * and the target is leftLanguage. The flags and headings go into the row lists swapped, so the
     * row's input side shows the language actually spoken. Example: with left Spanish and right
     * English, speaking English gives an English-to-Spanish record whose input side carries
     * outputFlag and outputLanguageHeading.
     */
    public final void actionTranslationTwo(Intent intent) {
        List<? extends Languages> list;
        ArrayList<String> result = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
        if (result != null && result.size() > 0) {
            translateFromText = result.get(0);
            List<? extends Languages> list2 = this.languagesList;
            this.leftLanguage = list2 != null ? list2.get(getBinding().leftSpinner.getSelectedItemPosition()) : null;
            list = this.languagesList;
            this.rightLanguage = list != null ? list.get(getBinding().rightSpinner.getSelectedItemPosition()) : null;
            Dialog dialog = this.progressDialog;
            dialog.show();
            ArrayList<Integer> arrayList = this.inputImages;
            arrayList.add(0, Integer.valueOf(this.outputFlag));
            ArrayList<Integer> arrayList2 = this.outputImages;
            arrayList2.add(0, Integer.valueOf(this.inputFlag));
            ArrayList<String> arrayList3 = this.inputLanguageHeadingList;
            arrayList3.add(0, this.outputLanguageHeading);
            ArrayList<String> arrayList4 = this.outputLanguagesHeadingList;
            arrayList4.add(0, this.inputLanguageHeading);
            String text = result.get(0);
            Languages outputLanguage = this.leftLanguage;
            String outputCode = outputLanguage.getCode();
            Languages inputLanguage = this.rightLanguage;
            String inputCode = inputLanguage.getCode();
            this.fromLanguage = inputLanguage;
            this.toLanguage = outputLanguage;
            translateMyText(text, outputCode, inputCode);
        }
    }
    /**
     * Must run after setContentView, because the findViewById calls search the content view. It
     * also creates the four label lists and languagesList before populateSpinnersData and
     * initListRecyclerView use them. The first fetchAdSettings preloads an interstitial when the
     * settings enable it and the device is online.
     */
    private final void doInitializer() {
        RemoteConfigManager.fetchAdSettings(this, new InterstitialSettingsListener());
        View findViewById = findViewById(R.id.adContainer);
        this.adContainer = (LinearLayout)findViewById;
        View findViewById2 = findViewById(R.id.switcherConversation);
        this.switcher = (ImageView)findViewById2;
        View findViewById3 = findViewById(R.id.adLayout);
        this.adLayoutBanner = (FrameLayout)findViewById3;
        View findViewById4 = findViewById(R.id.iv_placeholder);
        this.iconPlaceholder = (ImageView)findViewById4;
        // SimpleIME.isSpeakTranslateOpen is true while this screen is in use. onPause and onDestroy clear
        // it, and onResume sets it again.
        SimpleIME.isSpeakTranslateOpen = true;
        this.inputImages = new ArrayList();
        this.outputImages = new ArrayList();
        this.inputLanguageHeadingList = new ArrayList();
        this.outputLanguagesHeadingList = new ArrayList();

        // The engine's init status is ignored.
        this.tts = new TextToSpeech(this, status -> {
        });

        this.languagesList = SpinnerLanguageManager.INSTANCE.getLangList(this);
        this.progressDialog = new ProgressDialog(this);
        // The Translator is built with the callback from getInterface, the only place in this
        // class where onTranslated is defined.
        this.translator = new Translator(this, this.getInterface());

    }


    /**
     * Builds the row actions handed to TranslateHistoryAdapter; each one works on the translated
     * text of the record the adapter passes in.
     */
    private TranslateHistoryAdapter.ItemActionListener getClickInterface() {
        return new TranslateHistoryAdapter.ItemActionListener() {

            // Visibility 0 is View.VISIBLE and 8 is View.GONE. The two icons are always set
            // opposite, so exactly one shows: up while the actions row is open, down
            // while it is closed.
            @Override
            public void onActionsToggle(LinearLayout actions, ImageView up, ImageView down) {
                if (actions.getVisibility() != 0) {
                    actions.setVisibility(0);
                    down.setVisibility(8);
                    up.setVisibility(0);
                    return;
                }
                actions.setVisibility(8);
                up.setVisibility(8);
                down.setVisibility(0);
            }

            @Override
            public void onItemCopy(int i, TranslateRecord translateRecord) {
                // copyText, shareText and speakText are inherited from ToolsActivity.
                ToolsActivity activity = SpeakAndTranaslateActivity.this;
                String text = translateRecord.getTranslateToText();
                activity.copyText(text);
            }


            @Override
            public void onItemSpeak(int i, TranslateRecord translateRecord) {
                // Uses the same engine that reads results aloud in onTranslated, so the stop in
                // onPause also halts this speech.
                TextToSpeech textToSpeech = SpeakAndTranaslateActivity.this.tts;
                SpeakAndTranaslateActivity activity = SpeakAndTranaslateActivity.this;
                String text = translateRecord.getTranslateToText();
                activity.speakText(textToSpeech, text);
            }


            // Stops any speech first so the row being removed is not still being read aloud.
            // translateRecordList and the four flag and heading lists lose index i here.
            @Override
            public void onItemDelete(int i, TranslateRecord translateRecord, LinearLayout actions, ImageView up, ImageView down) {
                TextToSpeech textToSpeech = SpeakAndTranaslateActivity.this.tts;
                if (textToSpeech.isSpeaking()) {
                    TextToSpeech textToSpeech2 = SpeakAndTranaslateActivity.this.tts;
                    textToSpeech2.stop();
                }
                SpeakAndTranaslateActivity.this.translateRecordList.remove(i);
                SpeakAndTranaslateActivity.this.removeRowLabels(i);
                SpeakAndTranaslateActivity.this.showDialog();
                actions.setVisibility(8);
                up.setVisibility(8);
                down.setVisibility(0);
                TranslateHistoryAdapter recyclerAdapter = SpeakAndTranaslateActivity.this.translatorAdaptor;
                recyclerAdapter.notifyDataSetChanged();
                // When the last row goes, the placeholder returns and the list and ad container
                // hide. A native ad the adapter already holds is then passed to
                // NativeAdHelper.showNativeAd.
                if (SpeakAndTranaslateActivity.this.translateRecordList.size() == 0) {
                    SpeakAndTranaslateActivity.this.showMainLayout();
                    TranslateHistoryAdapter myAdapter = SpeakAndTranaslateActivity.this.translatorAdaptor;
                    NativeAd nativeAd = myAdapter.nativeAd;
                    if (nativeAd != null) {
                        NativeAdHelper.INSTANCE.showNativeAd(SpeakAndTranaslateActivity.this, nativeAd, null);
                    }
                }
            }

            @Override
            public void onItemShare(int i, TranslateRecord translateRecord) {
                ToolsActivity activity = SpeakAndTranaslateActivity.this;
                String text = translateRecord.getTranslateToText();
                activity.shareText(text);
            }
        };
    }

    /**
     * On success, builds a TranslateRecord from the pending source text and direction, inserts it
     * and dismisses the progress dialog. It also speaks the translation and requests a native ad
     * only while the adapter holds none. A null or empty output goes to translateFailed, which
     * drops the index-0 labels.
     */
    private final Translator.TranslateCallback getInterface() {
        return new Translator.TranslateCallback() {

            @Override
            public void onTranslated(String outputText) {
                String resultText = outputText;
                if (resultText != null) {
                    if (resultText.length() == 0) {
                        translateFailed();
                        return;
                    }
                    // The record's language names come from fromLanguage and toLanguage, and its
                    // source text from translateFromText, which the action method set.
                    TranslateRecord translateRecord = new TranslateRecord();
                    Languages languages = fromLanguage;
                    translateRecord.setTranslateFromLanguage(languages.getName());
                    Languages languages2 = toLanguage;
                    translateRecord.setTranslateToLanguage(languages2.getName());
                    translateRecord.setTranslateFromText(translateFromText);
                    translateRecord.setTranslateToText(resultText);
                    addAndUpdateList(translateRecord);
                    // Only the first result switches to the list view; later results find the list
                    // already visible.
                    if (!translateListShowing()) {
                        showTranslateList();
                    }
                    progressDialog.dismiss();
                    TextToSpeech textToSpeech = tts;
                    String text = translateRecord.getTranslateToText();
                    speakText(textToSpeech, text);
                    TranslateHistoryAdapter adapter = translatorAdaptor;
                    // nativeAd is set by NativeAdLoadedListener, so once an ad has arrived, later
                    // results do not request another.
                    if (adapter.nativeAd == null) {
                        loadListAd();
                    }
                    return;
                }
                translateFailed();
            }
        };
    }

    /**
     * Holds back the recognition result until the remote ad settings arrive.
     * InterstitialAdFlowListener then shows an interstitial or runs the matching action method
     * directly.
     */
    private final void handleInterstitialAd(Intent resultIntent, int requestCode) {
        RemoteConfigManager.fetchAdSettings(this, new InterstitialAdFlowListener(resultIntent, requestCode));
    }

    /**
     * Needs the lists created in doInitializer. The adapter receives translateRecordList plus the
     * four row label lists in that order.
     */
    private final void initListRecyclerView() {
        TranslateHistoryAdapter.ItemActionListener actionListener = getClickInterface();

        this.translatorAdaptor = new TranslateHistoryAdapter(actionListener, this.translateRecordList, this.inputImages, this.outputImages, this.inputLanguageHeadingList, this.outputLanguagesHeadingList);
        getBinding().recyclerView.setAdapter(this.translatorAdaptor);
    }
    /**
     * true is passed for leftSpinner and false for rightSpinner.
     */
    private final AdapterView.OnItemSelectedListener leftSpinnerListener(boolean left) {
        // Each spinner gets its own SpeakTranslateSpinnerListener, told which side it serves and
        // given this activity.
        return new SpeakTranslateSpinnerListener(left, this);
    }
    /**
     * micSpeakAndTranslate recognises in leftLanguage with code 1, and micConversation2 in rightLanguage with code
     * 2. The catch turns a missing speech recogniser, which makes startActivityForResult throw,
     * into a toast.
     */
    private void onClickListeners() {
        // The recogniser listens in leftLanguage's code; free_form is the general dictation
        // language model of RecognizerIntent.
        getBinding().micSpeakAndTranslate.setOnClickListener(view -> {
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            Languages languages = leftLanguage;
            intent.putExtra("android.speech.extra.LANGUAGE", languages.getCode());
            intent.putExtra("android.speech.extra.PROMPT", "Speak");
            try {
                startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT);
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Same as the left mic, but it listens in rightLanguage's code and returns request code 2.
        getBinding().micConversation2.setOnClickListener(view -> {
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            Languages languages = rightLanguage;
            intent.putExtra("android.speech.extra.LANGUAGE", languages.getCode());
            intent.putExtra("android.speech.extra.PROMPT", "Speak");
            try {
                startActivityForResult(intent, REQUEST_CODE_SPEECH_OUTPUT);
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        getBinding().toolbarIcon.setOnClickListener(view -> {
            view.startAnimation(buttonClick);
            onBackPressed();
        });
        // Swaps the two spinner selections, then swaps leftLanguage and rightLanguage the same
        // way. Example: left at 51 and right at 15 become left 15 and right 51.
        ImageView imageView = switcher;
        imageView.setOnClickListener(view -> {
            // The left position is saved before the left spinner changes; otherwise both spinners
            // would end on the old right position.
            int leftPosition = getBinding().leftSpinner.getSelectedItemPosition();
            SettingsBinding settingsBinding = getBinding();
            settingsBinding.leftSpinner.setSelection(getBinding().rightSpinner.getSelectedItemPosition());
            getBinding().rightSpinner.setSelection(leftPosition);
            Languages previousLeft = leftLanguage;
            leftLanguage = rightLanguage;
            rightLanguage = previousLeft;
        });
    }
    /**
     * Both spinners share one adapter of names in languagesList order, so a selected position maps
     * straight back into languagesList. collectionSizeOrDefault only presizes the names list to
     * the source size.
     */
    private void populateSpinnersData() {
        List<? extends Languages> list = this.languagesList;
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Languages languages : list) {
            names.add(languages.getName());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, names);
        arrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        getBinding().leftSpinner.setAdapter(arrayAdapter);
        getBinding().rightSpinner.setAdapter(arrayAdapter);
        // Starting positions index into languagesList; they are applied before spinnersListeners
        // attaches the listeners.
        getBinding().leftSpinner.setSelection(51);
        getBinding().rightSpinner.setSelection(15);
    }
    /**
     * Empty-state view: hides the list and the ad container and shows the placeholder.
     * showTranslateList does the reverse.
     */
    private void showMainLayout() {
        LinearLayout linearLayout = this.adContainer;
        linearLayout.setVisibility(View.GONE);
        getBinding().recyclerView.setVisibility(View.GONE);
        ImageView imageView = this.iconPlaceholder;
        imageView.setVisibility(View.VISIBLE);
    }
    private void showTranslateList() {
        // 0 is View.VISIBLE.
        getBinding().recyclerView.setVisibility(0);
        LinearLayout linearLayout = this.adContainer;
        linearLayout.setVisibility(View.VISIBLE);
        ImageView imageView = this.iconPlaceholder;
        imageView.setVisibility(View.GONE);
    }


    private void spinnersListeners() {
        // true marks the left spinner and false the right, as leftSpinnerListener expects.
        getBinding().leftSpinner.setOnItemSelectedListener(leftSpinnerListener(true));
        getBinding().rightSpinner.setOnItemSelectedListener(leftSpinnerListener(false));
    }

    /**
     * Drops the flags and headings of row i, so the four lists stay in step with
     * translateRecordList.
     */
    private void removeRowLabels(int i) {
        this.inputImages.remove(i);
        this.outputImages.remove(i);
        this.inputLanguageHeadingList.remove(i);
        this.outputLanguagesHeadingList.remove(i);
    }

    /**
     * Undo path for a failed result. The index-0 labels pushed by the action method are dropped
     * because no record will be inserted, and the progress dialog closes.
     */
    private void translateFailed() {
        showToast("Failed to translate");
        removeRowLabels(0);
        ProgressDialog progressDialog = this.progressDialog;
        progressDialog.dismiss();
    }

    /**
     * onTranslated uses this to switch to the list only while it is hidden.
     */
    private boolean translateListShowing() {
        return getBinding().recyclerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // every second recognition result goes through the interstitial ad first
        if (requestCode != 1) {
            // Request code 2 comes from micConversation2, which recognises in rightLanguage. Any other
            // request code is ignored.
            if (requestCode == 2 && resultCode == -1 && intent != null) {
                // The counter is shared with the request-code-1 branch. Example: from 1, the first
                // result from either mic makes it 2 (even, ad path), the second makes it 3 (odd,
                // direct translation) and the third makes it 4 (ad path).
                this.adCounterSpeakTrans++;
                if (this.adCounterSpeakTrans % 2 == 0) {
                    // The intent and request code travel with the ad flow, so the translation can
                    // still run once the ad path finishes.
                    handleInterstitialAd(intent, 2);
                    return;
                } else {
                    this.actionTranslationTwo(intent);
                    return;
                }
            }
            return;
        }
        // Request code 1 comes from micSpeakAndTranslate, which recognises in leftLanguage. A resultCode of
        // -1 is Activity.RESULT_OK.
        if (resultCode == -1 && intent != null) {
            this.adCounterSpeakTrans++;
            if (this.adCounterSpeakTrans % 2 == 0) {
                handleInterstitialAd(intent, 1);
                return;
            } else {
                this.actionTranslationOne(intent);
                return;
            }
        }
    }

    /**
     * 268468224 is Intent.FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK. The home screen starts
     * without a transition and this activity finishes. toolbarIcon routes here as well.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. getBinding inflates the layout for setContentView, doInitializer
        // needs that view, populateSpinnersData needs languagesList, and initListRecyclerView
        // needs the lists. The banner fetch then fills or hides adLayout.
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().rootView);
        this.doInitializer();
        this.populateSpinnersData();
        this.spinnersListeners();
        this.onClickListeners();
        this.initListRecyclerView();

        RemoteConfigManager.fetchAdSettings(this, new BannerAdSettingsListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TextToSpeech textToSpeech = this.tts;
        // shutdown releases the speech engine; onDestroy is its last use here.
        textToSpeech.shutdown();
        SimpleIME.isSpeakTranslateOpen = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        TextToSpeech textToSpeech = this.tts;
        // stop cuts off speech when the screen leaves the foreground; the engine stays alive for
        // onResume.
        textToSpeech.stop();
        SimpleIME.isSpeakTranslateOpen = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        SimpleIME.isSpeakTranslateOpen = true;

        // Runs on every resume, including the one right after onCreate, so the banner settings are
        // fetched again at startup.
        RemoteConfigManager.fetchAdSettings(this, new ResumeBannerAdListener());
    }

    /**
     * Builds the binding on first getBinding call, which is the setContentView in onCreate. id
     * always holds the ID being checked, so the exception names the first view that is missing.
     */
    private final class ActivityBindingFactory extends Lambda implements Function0 {
        ActivityBindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
            // built.
            View view = getLayoutInflater()
                    .inflate(R.layout.activity_speak_and_tranaslate, null, false);
            int id = R.id.adContainer;
            LinearLayout adContainer = view.findViewById(R.id.adContainer);
            if (adContainer != null) {
                id = R.id.adLayout;
                FrameLayout adLayout = view.findViewById(R.id.adLayout);
                if (adLayout != null) {
                    id = R.id.cardView2;
                    CardView cardView2 = view.findViewById(R.id.cardView2);
                    if (cardView2 != null) {
                        id = R.id.cardViewConversation;
                        CardView cardViewConversation = view.findViewById(R.id.cardViewConversation);
                        if (cardViewConversation != null) {
                            id = R.id.iv_placeholder;
                            ImageView ivPlaceholder = view.findViewById(R.id.iv_placeholder);
                            if (ivPlaceholder != null) {
                                id = R.id.leftSpinner;
                                Spinner leftSpinner = view.findViewById(R.id.leftSpinner);
                                if (leftSpinner != null) {
                                    id = R.id.mic_conversation_2;
                                    ImageView micConversation2 = view.findViewById(R.id.mic_conversation_2);
                                    if (micConversation2 != null) {
                                        id = R.id.mic_speak_and_translate;
                                        ImageView micSpeakAndTranslate = view.findViewById(R.id.mic_speak_and_translate);
                                        if (micSpeakAndTranslate != null) {
                                            id = R.id.rightSpinner;
                                            Spinner rightSpinner = view.findViewById(R.id.rightSpinner);
                                            if (rightSpinner != null) {
                                                id = R.id.rvTranslation;
                                                RecyclerView rvTranslation = view.findViewById(R.id.rvTranslation);
                                                if (rvTranslation != null) {
                                                    id = R.id.switcherConversation;
                                                    ImageView switcherConversation = view.findViewById(R.id.switcherConversation);
                                                    if (switcherConversation != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = view.findViewById(R.id.toolbar);
                                                        if (toolbar != null) {
                                                            id = R.id.toolbar_back;
                                                            ImageView toolbarBack = view.findViewById(R.id.toolbar_back);
                                                            if (toolbarBack != null) {
                                                                id = R.id.translateActions;
                                                                ConstraintLayout translateActions = view.findViewById(R.id.translateActions);
                                                                if (translateActions != null) {
                                                                    return new SettingsBinding((ConstraintLayout) view, adContainer, adLayout, cardView2, cardViewConversation, ivPlaceholder, leftSpinner, micConversation2, micSpeakAndTranslate, rightSpinner, rvTranslation, switcherConversation, toolbar, toolbarBack, translateActions);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    /**
     * Receives the loaded NativeAd, stores it on translatorAdaptor and redraws every row. The
     * adapter's nativeAd also gates loadListAd in onTranslated and feeds NativeAdHelper in
     * onItemDelete.
     */
    private final class NativeAdLoadedListener extends Lambda implements Function1 {
        NativeAdLoadedListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object ad) {
            final TranslateHistoryAdapter adapter = SpeakAndTranaslateActivity.this.translatorAdaptor;
            adapter.nativeAd = (NativeAd)ad;
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }


    /**
     * Preloads an interstitial through the InterstitialAdManager singleton only when the remote
     * interstitial value is 1 and the device is online; otherwise nothing loads.
     */
    private final class InterstitialSettingsListener extends Lambda implements Function1 {
        InterstitialSettingsListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object adSettings) {
            RemoteAdSettings settings = (RemoteAdSettings) adSettings;
            if (settings.getInteristitial_id().getValue() == 1 && AppExtensionsKt.isNetworkConnected(SpeakAndTranaslateActivity.this)) {
                SpeakAndTranaslateActivity activity = SpeakAndTranaslateActivity.this;
                InterstitialAdManager.companion.getInstance().loadAd(activity);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Carries one recognition result and its request code through the ad settings fetch. With
     * interstitials off or no network, the result goes straight to actionTranslationOne for code 1
     * and to actionTranslationTwo for any other code. Otherwise a loaded ad is shown with a
     * FullScreenCallback wrapping callbackA and callbackB, and with no loaded ad callbackB runs at
     * once. Both callbacks are built from the same request code, activity and intent.
     */
    private final class InterstitialAdFlowListener extends Lambda implements Function1 {
        private final Intent resultIntent;
        private final int requestCode;

        InterstitialAdFlowListener(Intent resultIntent, int requestCode) {
            super(1);
            this.resultIntent = resultIntent;
            this.requestCode = requestCode;
        }

        @Override
        public final Object invoke(Object adSettings) {
            RemoteAdSettings ads = (RemoteAdSettings) adSettings;
            if (ads.getInteristitial_id().getValue() == 1 && AppExtensionsKt.isNetworkConnected(SpeakAndTranaslateActivity.this)) {
                ActionTranslationCallbackA callbackA = new ActionTranslationCallbackA(requestCode, SpeakAndTranaslateActivity.this, resultIntent);
                ActionTranslationCallbackB callbackB = new ActionTranslationCallbackB(requestCode, SpeakAndTranaslateActivity.this, resultIntent);
                InterstitialAdManager instance = InterstitialAdManager.companion.getInstance();
                SpeakAndTranaslateActivity activity = SpeakAndTranaslateActivity.this;
                Log.d("interstitialAdFlow", "Showing Ad ...");
                if (System.currentTimeMillis() - 0L <= 35000L) {
                    Log.d("adsTag", "ads was showing in 40 seconds");
                } else {
                    InterstitialAd ad = instance.loadedAd;
                    if (ad != null) {
                        Log.d("interstitialAdFlow", "Ad is not null , Calling show and setting listener ...");
                        // The full-screen callback is attached before show(activity), so it is in
                        // place when the ad starts showing.
                        ad.setFullScreenContentCallback(new FullScreenCallback(instance, activity, callbackA, callbackB, null));
                        instance.adShowing = false;
                        ad.show(activity);
                        Log.d("interstitialAdFlow", "applying safe listener ... ");
                        // onReady keeps callbackB, and safeCheckTask is queued 1000 ms out.
                        // Removing it first leaves a single pending check even when the flow runs
                        // twice.
                        instance.onReady = callbackB;
                        Handler handler = instance.handler;
                        handler.removeCallbacks(instance.safeCheckTask);
                        Handler delayedHandler = instance.handler;
                        delayedHandler.postDelayed(instance.safeCheckTask, 1000);
                    } else {
                        Log.d("interstitialAdFlow", "Ad is null , not showing ...");
                        callbackB.invoke();
                    }
                }
            } else if (requestCode == 1) {
                SpeakAndTranaslateActivity.this.actionTranslationOne(resultIntent);
            } else {
                SpeakAndTranaslateActivity.this.actionTranslationTwo(resultIntent);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs once from onCreate. It loads the banner into adLayout when the remote banner value is 1
     * and the device is online; otherwise it sets adLayout to GONE so the frame takes no space.
     */
    private final class BannerAdSettingsListener extends Lambda implements Function1 {
        BannerAdSettingsListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object adSettings) {
            RemoteAdSettings config = (RemoteAdSettings) adSettings;
            if (config.getAd_banner_speakandtranslate().getValue() == 1 && AppExtensionsKt.isNetworkConnected(SpeakAndTranaslateActivity.this)) {
                SpeakAndTranaslateActivity activity = SpeakAndTranaslateActivity.this;
                FrameLayout bannerLayout = activity.adLayoutBanner;
                String id = SpeakAndTranaslateActivity.this.getString(R.string.ad_banner_speakandtranslate);
                AppExtensionsKt.loadBannerAd(activity, bannerLayout, id);
            } else {
                FrameLayout banner = SpeakAndTranaslateActivity.this.adLayoutBanner;
                banner.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same decision as BannerAdSettingsListener, made again on each onResume.
     */
    private final class ResumeBannerAdListener extends Lambda implements Function1 {
        ResumeBannerAdListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object adSettings) {
            RemoteAdSettings settings = (RemoteAdSettings) adSettings;
            if (settings.getAd_banner_speakandtranslate().getValue() == 1 && AppExtensionsKt.isNetworkConnected(SpeakAndTranaslateActivity.this)) {
                SpeakAndTranaslateActivity activity = SpeakAndTranaslateActivity.this;
                FrameLayout bannerLayout = activity.adLayoutBanner;
                String id = SpeakAndTranaslateActivity.this.getString(R.string.ad_banner_speakandtranslate);
                AppExtensionsKt.loadBannerAd(activity, bannerLayout, id);
            } else {
                FrameLayout banner = SpeakAndTranaslateActivity.this.adLayoutBanner;
                banner.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }
    }
}
