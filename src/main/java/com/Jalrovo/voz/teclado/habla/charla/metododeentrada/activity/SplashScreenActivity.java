/*
 * Runs the splash screen. The splash layout is inflated lazily into a LoadingBinding. onCreate
 * then makes three remote ad-settings requests whose callbacks preload an interstitial and either
 * load or hide a splash banner. It also sets test device ids for the Mobile Ads SDK and copies a
 * saved "finishValue" flag into a static field. Finally it posts a SplashRevealRunnable six
 * seconds later on the main thread and gives the get-started button a SplashContinueListener
 * holding the same preferences. showInterstitialAd applies the same remote setting and
 * connectivity test used for loading to show the interstitial.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;

import app.ui.clicks.SplashContinueListener;
import app.ui.clicks.SplashRevealRunnable;
import app.feature.AppExtensionsKt;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.MobileAds;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.remote.fetch.RemoteConfigManager;
import app.ads.interstitial.InterstitialAdManager;
import app.binding.LoadingBinding;

public final class SplashScreenActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by all instances and readable without one; each onCreate overwrites
     * it with the stored preference value.
     */
    public static boolean splashFinished;
    public static boolean openDictionaryNext;
    public static boolean openThemesNext;
    /**
     * Kotlin Lazy built in the constructor; the layout is inflated on the first getValue call, not
     * when the activity object is created.
     */
    public final Lazy binding;
    /**
     * Found on the content view in onCreate and null before that, so the click listener is
     * attached only after a null check.
     */
    public ImageView getStartedButton;
    public static boolean openSpeakTranslateNext;
    public static boolean openTranslatorNext;
    public final AlphaAnimation fadeAnimation = new AlphaAnimation(5.0F, 0.8F);

    /**
     * Only sets up the lazy binding; no view work happens here, since the activity has no window
     * until it is attached, well after construction.
     */
    public SplashScreenActivity() {
        super();
        // Inflates the splash layout and binds its views, failing on the first missing one.
        final class BindingFactory extends Lambda implements Function0 {
            BindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflated with no parent, so the layout root is returned as is and later cast to
                // ConstraintLayout; the cast fails if the root is another type.
                View view = SplashScreenActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_splash_screen, null, false);
                // missingId is moved to each id just before that id is looked up, so a null result
                // leaves it naming the absent view; e.g. with adContainer and adLayout present but
                // getStarted absent, the checks fall through with missingId equal to
                // R.id.getStarted.
                int missingId = R.id.adContainer;
                LinearLayout adContainer = view.findViewById(R.id.adContainer);
                if (adContainer != null) {
                    missingId = R.id.adLayout;
                    FrameLayout adLayout = view.findViewById(R.id.adLayout);
                    if (adLayout != null) {
                        missingId = R.id.getStarted;
                        ImageView getStarted = view.findViewById(R.id.getStarted);
                        if (getStarted != null) {
                            missingId = R.id.image;
                            ImageView image = view.findViewById(R.id.image);
                            if (image != null) {
                                missingId = R.id.nativeAdLayoutHome;
                                ConstraintLayout nativeAdLayoutHome = view.findViewById(R.id.nativeAdLayoutHome);
                                if (nativeAdLayoutHome != null) {
                                    missingId = R.id.progressBar;
                                    ProgressBar progressBar = view.findViewById(R.id.progressBar);
                                    if (progressBar != null) {
                                        missingId = R.id.textView;
                                        TextView textView = view.findViewById(R.id.textView);
                                        if (textView != null) {
                                            LoadingBinding loadingBinding = new LoadingBinding((ConstraintLayout) view,
                                                    adContainer, adLayout, getStarted, image, nativeAdLayoutHome,
                                                    progressBar, textView);
                                            Intrinsics.checkNotNullExpressionValue(loadingBinding, "inflate(layoutInflater)");
                                            return loadingBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; the resource name
                // makes the message readable.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        BindingFactory inline = new BindingFactory();
        // LazyKt.lazy uses synchronized initialization by default, so the factory runs at most
        // once even if getBinding is reached from several threads.
        this.binding = LazyKt.lazy(inline);
    }

    public final LoadingBinding getBinding() {
        // The first call inflates the layout; later calls return the same LoadingBinding.
        return (LoadingBinding) this.binding.getValue();
    }

    /**
     * Shows the interstitial only when the remote getInteristitial_id value is exactly 1 and
     * isNetworkConnected allows it. Any other value does nothing. The check runs inside the
     * fetchAdSettings callback, so nothing is shown before settings are delivered.
     */
    public final void showInterstitialAd() {
        RemoteConfigManager.fetchAdSettings(this, new Function1() {
            @Override
            public Object invoke(Object it) {
                RemoteAdSettings settings = (RemoteAdSettings) it;
                Intrinsics.checkNotNullParameter(settings, "it");
                if (settings.getInteristitial_id().getValue() == 1 && AppExtensionsKt.isNetworkConnected(SplashScreenActivity.this)) {
                    InterstitialAdManager.companion.getInstance().show(SplashScreenActivity.this);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First getBinding call, so inflation happens here; a missing view throws before any of
        // the ad requests below start.
        this.setContentView(this.getBinding().rootView);
        // Uses the same remote value and connectivity test as showInterstitialAd, so both loading
        // and showing follow one remote switch.
        RemoteConfigManager.fetchAdSettings(this, new Function1() {
            @Override
            public Object invoke(Object it) {
                RemoteAdSettings settings = (RemoteAdSettings) it;
                Intrinsics.checkNotNullParameter(settings, "it");
                if (settings.getInteristitial_id().getValue() == 1 && AppExtensionsKt.isNetworkConnected(SplashScreenActivity.this)) {
                    InterstitialAdManager.companion.getInstance().loadAd(SplashScreenActivity.this);
                }

                return Unit.INSTANCE;
            }
        });
        // After the clear and addAll, testDeviceIds holds exactly the single entry of list.
        ArrayList testDeviceIds = new ArrayList();
        List list = Arrays.asList(new String[]{"your device id should go here"});
        testDeviceIds.clear();
        if (list != null) {
            testDeviceIds.addAll(list);
        }

        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        Intrinsics.checkNotNullExpressionValue(requestConfiguration, "Builder()\n            .s…should go here\")).build()");
        // Applies globally to Mobile Ads SDK requests made after this call.
        MobileAds.setRequestConfiguration(requestConfiguration);
        // The splash banner loads only when the ad_banner_splash value is 1 and ads are allowed.
        // Otherwise the container is set to GONE so it takes no space.
        RemoteConfigManager.fetchAdSettings(this, new Function1() {
            @Override
            public Object invoke(Object it) {
                RemoteAdSettings settings = (RemoteAdSettings) it;
                Intrinsics.checkNotNullParameter(settings, "it");
                if (settings.getAd_banner_splash().getValue() == 1 && AppExtensionsKt.isNetworkConnected(SplashScreenActivity.this)) {
                    SplashScreenActivity activity = SplashScreenActivity.this;
                    // checkNotNullExpressionValue throws if this binding field is null; the banner
                    // goes into this container using the ad unit id from string resources.
                    FrameLayout adLayout = activity.getBinding().adPlaceholderContainer;
                    Intrinsics.checkNotNullExpressionValue(adLayout, "binding.adLayout");
                    String adUnitId = SplashScreenActivity.this.getString(R.string.ad_banner_splash);
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.ad_banner_splash)");
                    AppExtensionsKt.loadBannerAd(activity, adLayout, adUnitId);
                } else {
                    SplashScreenActivity.this.getBinding().adPlaceholderContainer.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }
        });
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.getSharedPreferences("finish", 0);
        // Falls back to false when "finishValue" has never been written.
        splashFinished = sharedPreferences.getBoolean("finishValue", false);
        // Looked up on the content view set above, which is the binding's root.
        this.getStartedButton = this.findViewById(R.id.getStarted);
        (new Handler(Looper.getMainLooper())).postDelayed(new SplashRevealRunnable(this), 6000L);
        // Copied to a local so the null check and the listener call use the same reference.
        ImageView button = this.getStartedButton;
        if (button != null) {
            // The listener gets sharedPreferences, the same "finish" preferences read above.
            button.setOnClickListener(new SplashContinueListener(this, sharedPreferences));
        }

    }
}
