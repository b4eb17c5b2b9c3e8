package app.ui.clicks;

import android.app.Activity;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.InputMethodPickerAction;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SettingScreen;

import app.feature.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests record-audio permission with InputMethodPickerAction as the follow-up. Nothing here
 * opens a dialog itself.
 */
public final class OpenAboutDialogClick implements View.OnClickListener {

    public final SettingScreen screen;

    public OpenAboutDialogClick(final SettingScreen settingScreen) {

                this.screen = settingScreen;
            
    }

    @Override public final  void onClick(final View view) {

                final SettingScreen settingScreen = this.screen;
                final Activity instance = SettingScreen.instance;
                Intrinsics.checkNotNullParameter(settingScreen, "this$0");
                // A new InputMethodPickerAction bound to this screen is created on each click.
                AppExtensionsKt.requestRecordAudioPermission(settingScreen, new InputMethodPickerAction(settingScreen));
            
    }
}
