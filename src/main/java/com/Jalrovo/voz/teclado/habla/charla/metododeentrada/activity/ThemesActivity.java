/*
 * Shows the keyboard-themes list. The layout is inflated lazily into a RecyclerScreenBinding, a
 * ThemesAdapter fills the recycler, and the toolbar icon gets a ThemesBackListener. In onCreate,
 * one remote ad-settings request checks the ad_banner_themes value and connectivity. Depending on
 * the result, it either shows the interstitial and loads a banner into adBannerLayout, or hides
 * that layout. Back navigation replaces the whole task with HomeScreenActivity.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;

import app.ui.clicks.ThemesBackListener;
import app.ui.clicks.ToolsActivity;
import app.translate.ui.ThemesAdapter;
import app.feature.AppExtensionsKt;
import app.binding.RecyclerScreenBinding;
import app.remote.fetch.RemoteConfigManager;
import app.ads.interstitial.InterstitialAdManager;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lists keyboard themes. It keeps SimpleIME.isThemesOpen true while this screen is in the
 * foreground.
 */
public final class ThemesActivity extends ToolsActivity {
    /**
     * Set in onCreate by findViewById after setContentView; the ad callback throws if it is still
     * null when the callback runs.
     */
    public FrameLayout adBannerLayout;
    public final Lazy binding;
    /**
     * Final, set once to 0 in the static block at class load.
     */
    public static final int defaultValue;

    public ThemesActivity() {
        super();
        // Inflates the themes layout and binds its views, failing on the first missing one.
        final class BindingFactory extends Lambda implements Function0 {
            BindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                View view = ThemesActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_themes, null, false);
                // missingId follows each lookup so the exception names the first absent view; e.g.
                // with the recycler present but toolbar3 absent, the message uses the resource
                // name of R.id.toolbar3.
                int missingId = R.id.adContainer;
                LinearLayout adContainer = view.findViewById(R.id.adContainer);
                if (adContainer != null) {
                    missingId = R.id.adLayout;
                    FrameLayout adLayout = view.findViewById(R.id.adLayout);
                    if (adLayout != null) {
                        missingId = R.id.rvThemes;
                        RecyclerView rvThemes = view.findViewById(R.id.rvThemes);
                        if (rvThemes != null) {
                            missingId = R.id.toolbar3;
                            Toolbar toolbar = view.findViewById(R.id.toolbar3);
                            if (toolbar != null) {
                                missingId = R.id.toolbar_back;
                                ImageView toolbarBack = view.findViewById(R.id.toolbar_back);
                                if (toolbarBack != null) {
                                    missingId = R.id.tv_videoSong_header;
                                    TextView header = view.findViewById(R.id.tv_videoSong_header);
                                    if (header != null) {
                                        RecyclerScreenBinding screenBinding = new RecyclerScreenBinding((ConstraintLayout) view,
                                                adContainer, adLayout, rvThemes, toolbar, toolbarBack, header);
                                        Intrinsics.checkNotNullExpressionValue(screenBinding, "inflate(layoutInflater)");
                                        return screenBinding;
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        BindingFactory inline = new BindingFactory();
        // Nothing is inflated until getBinding is first called, which happens in onCreate.
        this.binding = LazyKt.lazy(inline);
    }

    public final RecyclerScreenBinding getBinding() {
        return (RecyclerScreenBinding)this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates through the lazy binding and sets it as the content view; the findViewById
        // below needs this to have run first.
        this.setContentView(this.getBinding().rootView);
        View view = this.findViewById(R.id.adLayout);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.adLayout)");
        // The cast assumes adLayout is a FrameLayout in this layout; the binding above already
        // looked it up as one.
        this.adBannerLayout = (FrameLayout)view;
        RemoteConfigManager.fetchAdSettings(this, new Function1() {
            @Override
            public Object invoke(Object it) {
                RemoteAdSettings settings = (RemoteAdSettings) it;
                Intrinsics.checkNotNullParameter(settings, "it");
                // With the value 1 and a connection, the interstitial is shown and the banner is
                // loaded. Any other value, or no connection, only hides the banner layout.
                if (settings.getAd_banner_themes().getValue() == 1 && AppExtensionsKt.isNetworkConnected(ThemesActivity.this)) {
                    InterstitialAdManager.companion.getInstance().show(ThemesActivity.this);
                    ThemesActivity activity = ThemesActivity.this;
                    FrameLayout adLayout = activity.adBannerLayout;
                    if (adLayout == null) {
                        // The Intrinsics call throws UninitializedPropertyAccessException, so the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("adLayoutBanner");
                        throw null;
                    }

                    String adUnitId = activity.getString(R.string.ad_banner_themes);
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.ad_banner_themes)");
                    AppExtensionsKt.loadBannerAd(activity, adLayout, adUnitId);
                } else {
                    FrameLayout adLayout = ThemesActivity.this.adBannerLayout;
                    if (adLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adLayoutBanner");
                        throw null;
                    }

                    // GONE, so the hidden banner takes no layout space.
                    adLayout.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }
        });
        // Also set in onResume, which always follows onCreate, so the flag is true while the
        // screen is visible either way.
        SimpleIME.isThemesOpen = true;
        ThemesAdapter themesAdapter = new ThemesAdapter(this);
        RecyclerView recyclerView = this.getBinding().recyclerView;
        // The adapter gets this activity as its context.
        recyclerView.setAdapter(themesAdapter);
        this.getBinding().toolbarIcon.setOnClickListener(new ThemesBackListener(this));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeScreenActivity.class);
        // NEW_TASK with CLEAR_TASK discards the current task, so HomeScreenActivity becomes its
        // root and pressing back there does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        // Zero for both animations disables the transition.
        this.overridePendingTransition(0, 0);
        // Finishing ends this instance; its onPause and onDestroy then clear
        // SimpleIME.isThemesOpen.
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SimpleIME.isThemesOpen = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause so the flag is false whenever another screen covers this one, not only
        // after destruction.
        SimpleIME.isThemesOpen = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the flag when the screen comes back after onPause.
        SimpleIME.isThemesOpen = true;
    }

    static {
        defaultValue = 0;
    }
}
