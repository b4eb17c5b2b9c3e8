package app.ui.clicks;

import android.app.Activity;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SettingScreen;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the settings screen through onBackPressed, so any back handling SettingScreen defines
 * applies here too.
 */
public final class CloseSettingsClick implements View.OnClickListener {

    public final SettingScreen screen;

    public CloseSettingsClick(final SettingScreen settingScreen) {

                this.screen = settingScreen;
            
    }

    @Override public final  void onClick(final View view) {

                final SettingScreen settingScreen = this.screen;
                final Activity instance = SettingScreen.instance;
                Intrinsics.checkNotNullParameter(settingScreen, "this$0");
                settingScreen.onBackPressed();
            
    }
}
