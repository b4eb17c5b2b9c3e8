/*
 * Activity that, on creation, starts ShowAdsActivity as the root of a new task;
 * FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK clears any activities already in that task
 * first.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AdsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launchIntent = new Intent(this, ShowAdsActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(launchIntent);
    }
}
