/*
 * Builds the screen from a lazily created ListScreenBinding, wires the back, search, clear and mic
 * controls to listener classes, and asks remote config whether to load a banner. A search runs
 * prepareSearch, then searchWord fetches the word's entries on a background thread and passes the
 * status and body back to the UI thread. There showAnswer parses them with Gson into
 * DictionaryMainModel entries. The first entry is shown at once; with more than one, a DotsAdapter
 * lets the user pick another, which calls showEntry with that position. The entries list is the
 * state shared by showAnswer and showEntry and is replaced on each successful search.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;
import com.example.dictionary.model.DictionaryMainModel;
import com.google.gson.Gson;

import app.binding.ListScreenBinding;
import app.feature.AppExtensionsKt;
import app.remote.fetch.RemoteConfigManager;
import app.translate.ui.DictionaryAdapter;
import app.translate.ui.DotsAdapter;
import app.ui.clicks.BackClickListener;
import app.ui.clicks.ClearTextListener;
import app.ui.clicks.EditorActionListener;
import app.ui.clicks.SearchClickListener;
import app.ui.clicks.ToolsActivity;
import app.ui.clicks.TtsInitListener;
import app.ui.clicks.VoiceInputListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * English dictionary: a word is looked up at the dictionary service and its entries are shown, one
 * at a time, with a dot per entry to switch between them. SimpleIME.isDictionaryOpen is true while
 * this screen is in the foreground, which the keyboard's dictionary button reads as "dictionary on
 * screen".
 */
public final class DictionaryActivity extends ToolsActivity {
    public final AlphaAnimation clickAnimation = new AlphaAnimation(5.0F, 0.8F);
    /**
     * Created on the first getBinding call, which onCreate makes through setContentView before any
     * view lookup.
     */
    private final Lazy bindingLazy = LazyKt.lazy(new ActivityBindingFactory());
    public EditText searchInput;
    public TextToSpeech tts;
    public ImageView crossButtonDictionary;
    /**
     * The mic, which shares its place with the cross: hidden while a search result is shown.
     */
    public ImageView delayedIcon;
    private TextView wordTitle;
    private RecyclerView meaningsList;
    private RecyclerView dotsList;
    /**
     * Starts empty and is replaced only when a search returns at least one entry. showEntry
     * indexes into it, so every position it receives must come from dots built for this same list.
     */
    private List<DictionaryMainModel> entries = new ArrayList<>();

    public final ListScreenBinding getBinding() {
        // The cast is needed because Lazy is held raw. The factory either returns a
        // ListScreenBinding or throws.
        return (ListScreenBinding) bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search the activity's content view
        // and would return null without it.
        setContentView(getBinding().rootView);
        SimpleIME.isDictionaryOpen = true;
        searchInput = findViewById(R.id.search_input);
        crossButtonDictionary = findViewById(R.id.iv_cross);
        delayedIcon = findViewById(R.id.iv_dictionary_mic);
        wordTitle = findViewById(R.id.tv_word);
        meaningsList = findViewById(R.id.rv_meanings);
        dotsList = findViewById(R.id.rv_dots);
        // The engine is created once here and shut down only in onDestroy; onPause and
        // prepareSearch just stop the current speech.
        tts = new TextToSpeech(this, TtsInitListener.INSTANCE);

        getBinding().toolbarIcon.setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btn_search).setOnClickListener(new SearchClickListener(this));
        searchInput.setOnEditorActionListener(new EditorActionListener(this));
        crossButtonDictionary.setOnClickListener(new ClearTextListener(this));
        delayedIcon.setOnClickListener(new VoiceInputListener(this));

        // The banner decision arrives later through BannerAdSettingsListener, once the remote
        // settings are available.
        RemoteConfigManager.fetchAdSettings(this, new BannerAdSettingsListener());
    }

    /**
     * Runs before every search: the soft keyboard goes away, speech stops, and the cross takes the
     * mic's place so the search can be cleared.
     */
    public final void prepareSearch() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The search field's window token identifies this window, so the keyboard closes whichever
        // of its views has focus.
        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        tts.stop();
        delayedIcon.setVisibility(View.GONE);
        crossButtonDictionary.setVisibility(View.VISIBLE);
    }

    /**
     * Looks the word up off the main thread and shows the answer on it. The service answers an
     * unknown word with 404; any other failure gets a general message.
     */
    public final void searchWord(String word) {
        // The base address can be overridden with the system property dictionary.base.url.
        // Uri.encode escapes spaces and reserved characters, so "ice cream" becomes ice%20cream in
        // the path.
        String url = System.getProperty("dictionary.base.url", "https://api.dictionaryapi.dev") + "/api/v2/entries/en/" + Uri.encode(word);
        // Each search starts its own thread, and every thread posts its own answer, so with two
        // searches in flight the one that finishes last decides what is shown.
        new Thread(() -> {
            // -1 stands for "no HTTP status": a failed connection or read ends with -1 and no
            // body.
            int status = -1;
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                status = connection.getResponseCode();
                // Only a 200 body is read. For any other status the body stays null and showAnswer
                // decides by the code alone.
                if (status == 200) {
                    StringBuilder sb = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // readLine drops the line breaks, which the JSON does not need, so the
                            // lines are joined as they are.
                            sb.append(line);
                        }
                    }
                    body = sb.toString();
                }
            } catch (Exception e) {
                // Resetting to -1 also discards a status that was already read, so a 200 whose
                // body could not be read counts as a general failure and not as an empty answer.
                status = -1;
            }
            // Copies that never change are needed so the lambda below can capture the values.
            int finalStatus = status;
            String finalBody = body;
            // Views may only be touched on the main thread, so the result is posted there.
            runOnUiThread(() -> showAnswer(finalStatus, finalBody));
        }).start();
    }

    private void showAnswer(int status, String body) {
        // 404 is checked before any parsing, because its body was never read.
        if (status == 404) {
            showToast(getString(R.string.tr_word_not_found));
            return;
        }
        // Gson reads the top-level JSON array. A null body, for example after status -1 or 500,
        // skips parsing and lands in the failure branch below.
        DictionaryMainModel[] found = body != null ? new Gson().fromJson(body, DictionaryMainModel[].class) : null;
        if (found == null || found.length == 0) {
            showToast(getString(R.string.tr_dictionary_failed));
            return;
        }
        // Arrays.asList wraps the parsed array in a fixed-size list, which is only read from.
        entries = Arrays.asList(found);
        // Entry 0 is shown first, and the dots below start with 0 selected to match.
        showEntry(0);
        if (entries.size() > 1) {
            // With three entries, DotsAdapter gets 3 dots with dot 0 selected, and a tap calls
            // showEntry with that dot's position.
            dotsList.setAdapter(new DotsAdapter(entries.size(), 0, this, this::showEntry));
            dotsList.setVisibility(View.VISIBLE);
        } else {
            // A single entry needs no dots. Hiding them also removes the dots left over from an
            // earlier search that had several entries.
            dotsList.setVisibility(View.GONE);
        }
    }

    private void showEntry(int position) {
        // position must be inside entries; the only callers pass 0 or a dot position built for
        // this same list.
        DictionaryMainModel entry = entries.get(position);
        wordTitle.setText(entry.getWord());
        // A new adapter per entry replaces the previous entry's meanings, and each meaning's copy
        // action goes to copyText.
        meaningsList.setAdapter(new DictionaryAdapter(entry.getMeanings(), this, this::copyText));
    }

    /**
     * Request code 101 is VoiceInputListener's; the recognised phrase fills the search field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results of this request code that came back with RESULT_OK are used, and the list
        // is checked for null and emptiness before the first phrase is taken.
        if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> result = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (result != null && result.size() > 0) {
                // This only fills the field; the search itself is not started here.
                searchInput.setText(result.get(0));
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
        SimpleIME.isDictionaryOpen = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech stops when the screen leaves the foreground, so it does not continue over another
        // screen.
        tts.stop();
        SimpleIME.isDictionaryOpen = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the engine; tts is not used after this point.
        tts.shutdown();
        SimpleIME.isDictionaryOpen = false;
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
            if (settings.getAd_banner_dictionary().getValue() == 1 && AppExtensionsKt.isNetworkConnected(DictionaryActivity.this)) {
                AppExtensionsKt.loadBannerAd(DictionaryActivity.this, bannerLayout, getString(R.string.ad_banner_dictionary));
            } else {
                bannerLayout.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Inflates activity_dictionary and looks its views up in ListScreenBinding's order. id always
     * holds the id being looked up, so the exception names the first missing view.
     */
    private final class ActivityBindingFactory extends Lambda implements Function0 {
        ActivityBindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated without a parent; onCreate makes the root the content view.
            View view = getLayoutInflater().inflate(R.layout.activity_dictionary, null, false);
            int id;
            // Any failed lookup breaks out of this labelled block to the throw, so reaching the
            // return means all twelve views were found.
            missingId:
            {
                id = R.id.adContainer;
                LinearLayout adContainer = view.findViewById(id);
                if (adContainer == null) break missingId;
                id = R.id.adLayout;
                FrameLayout adLayout = view.findViewById(id);
                if (adLayout == null) break missingId;
                id = R.id.iv_cross;
                ImageView ivCross = view.findViewById(id);
                if (ivCross == null) break missingId;
                id = R.id.rv_meanings;
                RecyclerView rvMeanings = view.findViewById(id);
                if (rvMeanings == null) break missingId;
                id = R.id.rv_dots;
                RecyclerView rvDots = view.findViewById(id);
                if (rvDots == null) break missingId;
                id = R.id.search_input;
                EditText searchInput = view.findViewById(id);
                if (searchInput == null) break missingId;
                id = R.id.iv_dictionary_mic;
                ImageView ivMic = view.findViewById(id);
                if (ivMic == null) break missingId;
                id = R.id.iv_search;
                ImageView ivSearch = view.findViewById(id);
                if (ivSearch == null) break missingId;
                id = R.id.btn_search;
                CardView btnSearch = view.findViewById(id);
                if (btnSearch == null) break missingId;
                id = R.id.toolbar;
                Toolbar toolbar = view.findViewById(id);
                if (toolbar == null) break missingId;
                id = R.id.toolbar_back;
                ImageView toolbarBack = view.findViewById(id);
                if (toolbarBack == null) break missingId;
                id = R.id.tv_word;
                TextView tvWord = view.findViewById(id);
                if (tvWord == null) break missingId;
                // The root is cast to ConstraintLayout, so the layout's root must be one, or this
                // throws ClassCastException.
                return new ListScreenBinding((ConstraintLayout) view, adContainer, adLayout, ivCross, rvMeanings,
                        rvDots, searchInput, ivMic, ivSearch, btnSearch, toolbar, toolbarBack, tvWord);
            }
            // getResourceName turns the number into a name such as id/tv_word, prefixed with its
            // package, so the message names the view and not just its numeric id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
