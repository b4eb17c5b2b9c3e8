/*
 * One-argument Kotlin function that ResetFinishClick passes as its permission callback. Whatever
 * value it receives, it starts HomeScreenActivity from the captured screen and returns
 * Unit.INSTANCE.
 */
package app.ui.clicks;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SettingScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsFinishCallback extends Lambda implements Function1 {

    public final AppCompatActivity screen;

    public SettingsFinishCallback(final AppCompatActivity settingScreen) {
        super(1);

                this.screen = settingScreen;
            
    }

    @Override public final  Object invoke(final Object granted) {

                ((Boolean) granted).booleanValue();
                this.screen.startActivity(new Intent(this.screen, HomeScreenActivity.class));

                return Unit.INSTANCE;
            
    }
}
