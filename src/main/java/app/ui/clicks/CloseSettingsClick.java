/*
 * Click listener that closes a settings screen by calling onBackPressed on the AppCompatActivity
 * it was built with. It plays no animation and does nothing with the clicked view.
 */
package app.ui.clicks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SettingScreen;

import kotlin.jvm.internal.Intrinsics;

public final class CloseSettingsClick implements View.OnClickListener {

    public final AppCompatActivity screen;

    public CloseSettingsClick(final AppCompatActivity settingScreen) {

                this.screen = settingScreen;
            
    }

    @Override public final  void onClick(final View view) {

                final AppCompatActivity settingScreen = this.screen;
                // Throws if the captured screen is null, before back navigation is attempted.
                Intrinsics.checkNotNullParameter(settingScreen, "this$0");
                settingScreen.onBackPressed();
            
    }
}
