/*
 * Click listener that requests the record-audio permission on the given activity, passing a
 * SettingScreen.InputMethodPickerAction built from that activity as the callback. It neither
 * animates nor locks the view, so every tap makes a new request.
 */
package app.ui.clicks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SettingScreen;

import app.feature.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAboutDialogClick implements View.OnClickListener {

    public final AppCompatActivity screen;

    public OpenAboutDialogClick(final AppCompatActivity settingScreen) {

                this.screen = settingScreen;
            
    }

    @Override public final  void onClick(final View view) {

                final AppCompatActivity settingScreen = this.screen;
                Intrinsics.checkNotNullParameter(settingScreen, "this$0");
                AppExtensionsKt.requestRecordAudioPermission(settingScreen, new SettingScreen.InputMethodPickerAction(settingScreen));
            
    }
}
