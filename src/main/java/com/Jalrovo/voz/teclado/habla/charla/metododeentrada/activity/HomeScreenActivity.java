/*
 * Home screen that binds seven image icons and a banner container from activity_home_screen and
 * gates three kinds of ads on remote settings. Every ad path hands an inner Function1 callback to
 * RemoteConfigManager.fetchAdSettings, and the callback acts only when its flag equals 1 and
 * isNetworkConnected returns true. The app-open ad goes through the OpenApp held by
 * GlobalConstant, the banner is loaded into or hidden in adLayoutBanner, and the interstitial goes
 * through InterstitialAdManager's shared instance. onCreate fetches for the app-open ad and the
 * banner, onResume fetches for the banner again, and the navigation listeners call
 * showInterstitialAd after starting a screen.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.GlobalConstant;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;

import app.rate.RateUsDialog;
import app.ads.interstitial.InterstitialAdManager;
import app.dialog.RateDialog;
import app.ui.clicks.HomeAdClickListener;
import app.ui.clicks.HomeTranslateClick;
import app.ui.clicks.OpenSettingsClick;
import app.ui.clicks.OpenThemesClick;
import app.ui.clicks.OpenTranslatorClick;
import app.ui.clicks.ShareClickListener;
import app.ui.clicks.StartHistoryClick;
import app.remote.fetch.RemoteConfigManager;
import app.feature.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Home screen that wires feature icons to click handlers and shows app-open, banner and
 * interstitial ads only when remote settings and isNetworkConnected allow.
 */
public final class HomeScreenActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The seven image fields start null and are assigned once in onCreate. Later reads go either
     * through the throwing getters below or through inline null checks.
     */
    public ImageView crownImage;
    public ImageView shareImage;
    public ImageView conversationImage;
    public ImageView textTranslateImage;
    public ImageView dictionaryImage;
    public ImageView keyboardSettingsImage;
    public ImageView themeImage;
    /**
     * Both banner callbacks read this container and either load an ad into it or set it GONE.
     */
    public FrameLayout adLayoutBanner;
    public final AlphaAnimation fadeAnimation = new AlphaAnimation(5.0f, 0.8f);

    // Shows the app-open ad when it is enabled in the remote settings.
    public final class OpenAppAdCallback extends Lambda implements Function1 {
        public OpenAppAdCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            RemoteAdSettings remoteAdSettings = (RemoteAdSettings) obj;
            // Throws if fetchAdSettings hands over null, before any flag is read.
            Intrinsics.checkNotNullParameter(remoteAdSettings, "it");
            // The ad loads only when the remote flag is exactly 1 and isNetworkConnected agrees; any other
            // value skips it silently.
            if (remoteAdSettings.getApp_open().getValue() == 1 && AppExtensionsKt.isNetworkConnected(HomeScreenActivity.this)) {
                Application application = HomeScreenActivity.this.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                Intrinsics.checkNotNullParameter(application, "<this>");
                // The OpenApp is taken only from a GlobalConstant application. Any other
                // Application type, or a GlobalConstant whose onTerminate has cleared openAppAds,
                // yields null and the load is skipped.
                OpenApp openApp = application instanceof GlobalConstant ? ((GlobalConstant) application).openAppAds : null;
                if (openApp != null) {
                    // loadAd is called each time this callback passes both checks. What a repeated
                    // call does is left to OpenApp.
                    openApp.loadAd();
                }
            }
            return Unit.INSTANCE;
        }
    }

    // Loads the home banner when enabled remotely, otherwise hides its container.
    public final class BannerAdCallback extends Lambda implements Function1 {
        public BannerAdCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            RemoteAdSettings remoteAdSettings = (RemoteAdSettings) obj;
            Intrinsics.checkNotNullParameter(remoteAdSettings, "it");
            // The home-banner flag must equal 1 and isNetworkConnected must be true. A flag of 0,
            // or no connection, falls to the else branch and hides the container.
            if (remoteAdSettings.getAd_banner_home().getValue() == 1 && AppExtensionsKt.isNetworkConnected(HomeScreenActivity.this)) {
                HomeScreenActivity homeScreenActivity = HomeScreenActivity.this;
                FrameLayout adLayoutBanner = homeScreenActivity.adLayoutBanner;
                // adLayoutBanner is assigned in onCreate before any fetchAdSettings call; a null
                // here throws through throwUninitializedPropertyAccessException with the property name.
                if (adLayoutBanner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adLayoutBanner");
                    throw null;
                }
                // The ad unit id is read from the ad_banner_home string resource and passed to
                // loadBannerAd together with the container.
                String adUnitId = homeScreenActivity.getString(R.string.ad_banner_home);
                Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.ad_banner_home)");
                AppExtensionsKt.loadBannerAd(homeScreenActivity, adLayoutBanner, adUnitId);
            } else {
                FrameLayout adLayoutBanner = HomeScreenActivity.this.adLayoutBanner;
                if (adLayoutBanner != null) {
                    // GONE, so the empty container takes no layout space while the banner is disabled.
                    adLayoutBanner.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adLayoutBanner");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same decision as BannerAdCallback, issued from onResume. Android calls onResume after
     * onCreate, so a fresh start runs the banner decision twice, once through each callback.
     */
    public final class BannerAdResumeCallback extends Lambda implements Function1 {
        public BannerAdResumeCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            RemoteAdSettings remoteAdSettings = (RemoteAdSettings) obj;
            Intrinsics.checkNotNullParameter(remoteAdSettings, "it");
            if (remoteAdSettings.getAd_banner_home().getValue() == 1 && AppExtensionsKt.isNetworkConnected(HomeScreenActivity.this)) {
                HomeScreenActivity homeScreenActivity = HomeScreenActivity.this;
                FrameLayout adLayoutBanner = homeScreenActivity.adLayoutBanner;
                if (adLayoutBanner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adLayoutBanner");
                    throw null;
                }
                String adUnitId = homeScreenActivity.getString(R.string.ad_banner_home);
                Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.ad_banner_home)");
                AppExtensionsKt.loadBannerAd(homeScreenActivity, adLayoutBanner, adUnitId);
            } else {
                FrameLayout adLayoutBanner = HomeScreenActivity.this.adLayoutBanner;
                if (adLayoutBanner != null) {
                    adLayoutBanner.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adLayoutBanner");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
    }

    // Shows an interstitial ad when it is enabled in the remote settings.
    public final class InterstitialAdCallback extends Lambda implements Function1 {
        public InterstitialAdCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            RemoteAdSettings remoteAdSettings = (RemoteAdSettings) obj;
            Intrinsics.checkNotNullParameter(remoteAdSettings, "it");
            // Requires the remote interstitial flag to equal 1 and a network connection. When both
            // hold, the shared InterstitialAdManager instance is asked to show over this activity.
            if (remoteAdSettings.getInteristitial_id().getValue() == 1 && AppExtensionsKt.isNetworkConnected(HomeScreenActivity.this)) {
                InterstitialAdManager.companion.getInstance().show(HomeScreenActivity.this);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Back never reaches super.onBackPressed, so this method alone does not close the screen. It
     * only opens one of two rating dialogs.
     */
    @Override
    public void onBackPressed() {
        // Reads isRateCompleted from the spanishkeyboard preferences in mode 0, defaulting to
        // false. True opens RateDialog; false or an absent key opens RateUsDialog with
        // inflateAndShow(true).
        if (getSharedPreferences("spanishkeyboard", 0).getBoolean("isRateCompleted", false)) {
            new RateDialog(this).show();
        } else {
            new RateUsDialog(this).inflateAndShow(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById below, or every lookup returns null and
        // the not-null checks throw.
        setContentView(R.layout.activity_home_screen);
        // Must be assigned before the fetchAdSettings calls below, because both banner callbacks
        // dereference adLayoutBanner.
        View adLayoutView = findViewById(R.id.adLayout);
        // checkNotNullExpressionValue throws at once if the layout lacks this id, so each field
        // assigned this way is non-null once onCreate gets past its check.
        Intrinsics.checkNotNullExpressionValue(adLayoutView, "findViewById(R.id.adLayout)");
        this.adLayoutBanner = (FrameLayout) adLayoutView;

        // Each fetchAdSettings call gets its own callback, so the app-open and banner decisions are
        // made independently.
        RemoteConfigManager.fetchAdSettings(this, new OpenAppAdCallback());
        RemoteConfigManager.fetchAdSettings(this, new BannerAdCallback());

        // The toolbar is cast without a null check, so the layout must contain R.id.tb or
        // setTitleTextColor throws.
        Toolbar toolbar = (Toolbar) findViewById(R.id.tb);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The title is a fixed string, applied only when setSupportActionBar has produced an
            // action bar.
            supportActionBar.setTitle("Spanish Voice Keyboard");
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        View crownView = findViewById(R.id.crown_image);
        Intrinsics.checkNotNullExpressionValue(crownView, "findViewById(R.id.crown_image)");
        Intrinsics.checkNotNullParameter((ImageView) crownView, "<set-?>");
        this.crownImage = (ImageView) crownView;
        View shareView = findViewById(R.id.share_Image);
        Intrinsics.checkNotNullExpressionValue(shareView, "findViewById(R.id.share_Image)");
        this.shareImage = (ImageView) shareView;
        View conversationView = findViewById(R.id.conversation_image);
        Intrinsics.checkNotNullExpressionValue(conversationView, "findViewById(R.id.conversation_image)");
        this.conversationImage = (ImageView) conversationView;
        View textTranslateView = findViewById(R.id.textTranslate_image);
        Intrinsics.checkNotNullExpressionValue(textTranslateView, "findViewById(R.id.textTranslate_image)");
        this.textTranslateImage = (ImageView) textTranslateView;
        View dictionaryView = findViewById(R.id.dictionary_image);
        Intrinsics.checkNotNullExpressionValue(dictionaryView, "findViewById(R.id.dictionary_image)");
        this.dictionaryImage = (ImageView) dictionaryView;
        View keyboardSettingsView = findViewById(R.id.keyboardsetting_img);
        Intrinsics.checkNotNullExpressionValue(keyboardSettingsView, "findViewById(R.id.keyboardsetting_img)");
        this.keyboardSettingsImage = (ImageView) keyboardSettingsView;
        View themeView = findViewById(R.id.theme_image);
        Intrinsics.checkNotNullExpressionValue(themeView, "findViewById(R.id.theme_image)");
        this.themeImage = (ImageView) themeView;
        // Each icon gets its own listener object constructed with this activity. Which screen each
        // one opens is decided inside those listener classes.
        getTextTranslateImage().setOnClickListener(new OpenTranslatorClick(this));
        getConversationImage().setOnClickListener(new HomeAdClickListener(this));
        getDictionaryImage().setOnClickListener(new HomeTranslateClick(this));
        getKeyboardSettingsImage().setOnClickListener(new OpenSettingsClick(this));
        // themeImage and crownImage are checked inline rather than through getters; a missing view
        // throws from Intrinsics.throwUninitializedPropertyAccessException.
        ImageView themeImage = this.themeImage;
        if (themeImage != null) {
            themeImage.setOnClickListener(new OpenThemesClick(this));
            ImageView imageView = this.crownImage;
            if (imageView != null) {
                imageView.setOnClickListener(new StartHistoryClick(this));
                getShareImage().setOnClickListener(new ShareClickListener(this));
                // Returning here is the normal path. The throws after it run only if crownImage or
                // themeImage is still null, and in either case the share listener is never set.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("crownImageView");
            throw null;
        }
        // Reached only when themeImage is null. The exception reports the property as themes.
        Intrinsics.throwUninitializedPropertyAccessException("themes");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets SettingScreen.fromStartup whenever the home screen is destroyed.
        SettingScreen.fromStartup = false;
    }

    /**
     * Each getter returns the view or throws via throwUninitializedPropertyAccessException naming the
     * property; none returns null.
     */
    public final ImageView getConversationImage() {
        ImageView imageView = this.conversationImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("conversation");
        throw null;
    }

    public final ImageView getDictionaryImage() {
        ImageView imageView = this.dictionaryImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dictionaryCard");
        throw null;
    }

    public final ImageView getKeyboardSettingsImage() {
        ImageView imageView = this.keyboardSettingsImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("keyboardSettings");
        throw null;
    }

    public final ImageView getShareImage() {
        ImageView imageView = this.shareImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareImageView");
        throw null;
    }

    public final ImageView getTextTranslateImage() {
        ImageView imageView = this.textTranslateImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textTranslate");
        throw null;
    }

    /**
     * Each call starts a new settings fetch. InterstitialAdCallback decides whether to show an ad
     * from the settings it receives.
     */
    public final void showInterstitialAd() {
        RemoteConfigManager.fetchAdSettings(this, new InterstitialAdCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super, so the banner flag and connectivity are checked again each time this
        // screen returns to the foreground.
        RemoteConfigManager.fetchAdSettings(this, new BannerAdResumeCallback());
    }
}
