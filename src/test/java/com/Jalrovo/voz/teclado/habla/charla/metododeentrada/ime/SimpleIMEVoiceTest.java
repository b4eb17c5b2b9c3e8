package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SplashScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Job 11: voice input, the shortcut buttons and the banner of the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class SimpleIMEVoiceTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void noScreenInUse() {
        SimpleIME.isTranslatorOpen = false;
        SimpleIME.isSpeakTranslateOpen = false;
        SimpleIME.isDictionaryOpen = false;
        SimpleIME.isThemesOpen = false;
        SplashScreenActivity.openTranslatorNext = false;
    }

    private static Bundle results(String... texts) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(texts)));
        return bundle;
    }

    @Test
    public void micListensInSpanishAndCommitsTheResultOncePerUtterance() {
        ImeSession session = new ImeSession("com.example.notes");
        SimpleIME ime = session.ime;
        ime.micButton.performClick();
        assertEquals(View.VISIBLE, ime.bottomLayout.getVisibility());
        assertEquals(View.INVISIBLE, SimpleIME.parentLayout.getVisibility());
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Intent intent = shadowOf(recognizer).getLastRecognizerIntent();
        assertEquals("es-ES", intent.getStringExtra("android.speech.extra.LANGUAGE"));

        ime.onBeginningOfSpeech();
        shadowOf(recognizer).triggerOnResults(results("hola mundo", "ola mundo"));
        shadowOf(recognizer).triggerOnResults(results("hola mundo"));
        assertEquals(" hola mundo ", session.text());
        assertEquals(View.VISIBLE, ime.micButton.getVisibility());
        assertEquals(View.GONE, ime.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, SimpleIME.parentLayout.getVisibility());
    }

    @Test
    public void micWithoutNetworkOnlySaysSo() {
        ImeSession session = new ImeSession("com.example.notes");
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        session.ime.micButton.performClick();
        assertEquals("no internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, session.ime.bottomLayout.getVisibility());
    }

    @Test
    public void recognizerErrorShowsAToastAndRestoresTheKeys() {
        ImeSession session = new ImeSession("com.example.notes");
        session.ime.micButton.performClick();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("Please check mic permission or internet connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, session.ime.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, SimpleIME.parentLayout.getVisibility());
        assertEquals(View.GONE, session.ime.micOnButton.getVisibility());
    }

    @Test
    public void translateButtonOpensSplashWhenNoScreenIsInUseElseTheTranslator() {
        ImeSession session = new ImeSession("com.example.notes");
        SimpleIME ime = session.ime;
        ime.translateButton.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(SplashScreenActivity.openTranslatorNext);
        assertFalse(ime.translateButton.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ime.translateButton.isClickable());

        SimpleIME.isSpeakTranslateOpen = true;
        ime.translateButton.performClick();
        assertEquals(TranslatorActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SimpleIME.isTranslatorOpen = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ime.translateButton.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bannerShowsForOtherAppsAndHidesForListedPackages() {
        ImeSession other = new ImeSession("com.example.notes");
        assertEquals(View.VISIBLE, other.ime.adViewLayout.getVisibility());
        assertEquals(1, other.ime.adContainer.getChildCount());

        ImeSession chrome = new ImeSession("com.android.chrome");
        assertEquals(View.GONE, chrome.ime.adViewLayout.getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void bannerHidesInLandscape() {
        new ImeSession("com.example.notes");
        assertEquals(View.GONE, SimpleIME.inputRootLayout.findViewById(R.id.ad).getVisibility());
    }
}
