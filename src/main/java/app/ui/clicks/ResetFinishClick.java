/*
 * Click listener that stores finishValue = true in the SharedPreferences file named "finish". It
 * then requests the record-audio permission with a SettingsFinishCallback, which opens the home
 * screen.
 */
package app.ui.clicks;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.feature.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ResetFinishClick implements View.OnClickListener {

    public final AppCompatActivity screen;

    public ResetFinishClick(final AppCompatActivity settingScreen) {

                this.screen = settingScreen;
            
    }

    @Override public final  void onClick(final View view) {

                final AppCompatActivity settingScreen = this.screen;
                Intrinsics.checkNotNullParameter(settingScreen, "this$0");
                // Mode 0 is Context.MODE_PRIVATE. apply commits to memory at once and writes to
                // disk in the background, so the permission request below does not wait for the
                // write.
                final SharedPreferences.Editor edit = settingScreen.getSharedPreferences("finish", 0).edit();
                edit.putBoolean("finishValue", true);
                edit.apply();
                AppExtensionsKt.requestRecordAudioPermission(settingScreen, new SettingsFinishCallback(settingScreen));
            
    }
}
