package app.ui.clicks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SettingScreen;

import app.feature.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the "finishValue" flag, then requests record-audio permission with SettingsFinishCallback
 * as the follow-up, which opens the home screen.
 */
public final class ResetFinishClick implements View.OnClickListener {

    public final SettingScreen screen;

    public ResetFinishClick(final SettingScreen settingScreen) {

                this.screen = settingScreen;
            
    }

    @Override public final  void onClick(final View view) {

                final SettingScreen settingScreen = this.screen;
                final Activity instance = SettingScreen.instance;
                Intrinsics.checkNotNullParameter(settingScreen, "this$0");
                final SharedPreferences.Editor edit = settingScreen.getSharedPreferences("finish", 0).edit();
                edit.putBoolean("finishValue", true);
                // apply() writes to disk asynchronously, so the flag is already set in memory when
                // the permission request starts.
                edit.apply();
                AppExtensionsKt.requestRecordAudioPermission(settingScreen, new SettingsFinishCallback(settingScreen));
            
    }
}
