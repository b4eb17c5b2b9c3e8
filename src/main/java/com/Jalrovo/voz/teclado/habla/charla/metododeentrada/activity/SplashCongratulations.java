/*
 * Plays the process_complete.json Lottie animation once and runs OpenHomeRunnable 5000 ms after
 * onCreate. The empty onBackPressed swallows back presses, so the user cannot leave this screen
 * early with back.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.airbnb.lottie.LottieAnimationView;

import app.ui.clicks.OpenHomeRunnable;

public class SplashCongratulations extends AppCompatActivity {

    public LottieAnimationView animationView;

    @Override
    public void onBackPressed() {}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_congratulations);

        this.animationView = (LottieAnimationView) findViewById(R.id.animationComplete);
        this.animationView.setAnimation("process_complete.json");
        this.animationView.playAnimation();
        this.animationView.setRepeatCount(0);
        // onCreate runs on the main thread, so Looper.myLooper() is the main looper and the
        // runnable runs on the UI thread.
        new Handler(Looper.myLooper()).postDelayed(new OpenHomeRunnable(this), 5000);
    }
}
