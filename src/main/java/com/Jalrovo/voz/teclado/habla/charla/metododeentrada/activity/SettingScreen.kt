/*
 * Walks the user through turning on this app's keyboard and making it the default, then shows
 * progress as one of three states. onResume works out state 1, 2 or 3 from the enabled input
 * method list and the secure default setting, and updateButtonImages turns that state into button
 * and dot images. A broadcast receiver is registered in onCreate and unregistered in onDestroy;
 * when the input method changes, it leaves the screen once this keyboard is the default.
 * InputMethodPickerAction reads the same state to choose between the system settings page and the
 * picker. Remote ad settings decide whether ads load, and the companion holds shared static flags.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings
import com.airbnb.lottie.LottieAnimationView
import app.ads.interstitial.InterstitialAdManager
import app.binding.SplashAnimationBinding
import app.feature.AppExtensionsKt.isNetworkConnected
import app.feature.AppExtensionsKt.loadBannerAd
import app.ime.setup.ImeSetupService
import app.remote.fetch.RemoteConfigManager
import app.ui.clicks.CloseSettingsClick
import app.ui.clicks.OpenAboutDialogClick
import app.ui.clicks.ResetFinishClick

/**
 * The state field holds 1 when no enabled input method comes from this package, 2 when one is
 * enabled but is not the default, and 3 when SimpleIME is the default.
 */
class SettingScreen : AppCompatActivity() {
    var settingButton: ImageView? = null
    var finishButton: ImageView? = null
    var settingIllustration: ImageView? = null
    lateinit var receiver: InputMethodChangeReceiver
    lateinit var inputMethodManager: InputMethodManager
    var fromHome: Boolean = false
    lateinit var adLayoutBanner: FrameLayout
    var toolbarBack: ImageView? = null
    var state: Int = 1

    // Inflates activity_main and fails if a required view is missing
    val binding: SplashAnimationBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // missingId is moved forward before each lookup, so the exception reports the first view
        // that was not found; for example, if setting_button is absent, the error names
        // setting_button's resource.
        var missingId = R.id.adContainer
        val adContainer = view.findViewById<LinearLayout>(R.id.adContainer)
        if (adContainer != null) {
            missingId = R.id.adLayout
            val adLayout = view.findViewById<FrameLayout>(R.id.adLayout)
            if (adLayout != null) {
                missingId = R.id.animationComplete
                val animationComplete = view.findViewById<LottieAnimationView>(R.id.animationComplete)
                if (animationComplete != null) {
                    missingId = R.id.constraintLayout
                    val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraintLayout)
                    if (constraintLayout != null) {
                        missingId = R.id.finish_button
                        val finish = view.findViewById<ImageView>(R.id.finish_button)
                        if (finish != null) {
                            missingId = R.id.mainScreenConstraintLayout
                            val mainLayout = view.findViewById<ConstraintLayout>(R.id.mainScreenConstraintLayout)
                            if (mainLayout != null) {
                                missingId = R.id.setting_button
                                val setting = view.findViewById<ImageView>(R.id.setting_button)
                                if (setting != null) {
                                    missingId = R.id.setting_illustration
                                    val illustration = view.findViewById<ImageView>(R.id.setting_illustration)
                                    if (illustration != null) {
                                        missingId = R.id.toolbar4
                                        val toolbar = view.findViewById<Toolbar>(R.id.toolbar4)
                                        if (toolbar != null) {
                                            missingId = R.id.toolbar_back
                                            val back = view.findViewById<ImageView>(R.id.toolbar_back)
                                            if (back != null) {
                                                // The root cast requires activity_main's top-level
                                                // view to be a ConstraintLayout.
                                                return@lazy SplashAnimationBinding(
                                                    view as ConstraintLayout,
                                                    adContainer, adLayout, animationComplete,
                                                    constraintLayout, finish, mainLayout, setting,
                                                    illustration, toolbar, back
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val isDefaultInputMethod: Boolean
        get() {
            // Reads the flattened component name of the current default keyboard and compares it
            // with SimpleIME's ComponentName, so only that exact service class counts, not any
            // service from this package.
            val defaultImeId =
                Settings.Secure.getString(this.contentResolver, "default_input_method")
            val enabledComponent = ComponentName.unflattenFromString(defaultImeId)
            val ourComponent = ComponentName(this, SimpleIME::class.java)
            return ourComponent == enabledComponent
        }

    /**
     * Used as a callback whose granted argument is not read. The state comes from a SettingScreen
     * if the host is one, and otherwise from the host cast to MainActivity.
     */
    class InputMethodPickerAction(val screen: AppCompatActivity) :
        (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            // Elvis binds tighter than ==, so the state chosen by the Elvis expression is the
            // value compared with 1.
            if ((screen as? SettingScreen)?.state ?: (screen as MainActivity).state == 1) {
                // The OpenApp flag is set before leaving for system settings, and the receiver
                // clears it again when the input method changes.
                OpenApp.isOpeningSettings = true
                screen.startActivityForResult(
                    Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),
                    0
                )
                // ImeSetupService is started together with the settings page, but only on the
                // state-1 path.
                screen.startService(Intent(screen, ImeSetupService::class.java))
            } else {
                // In states 2 and 3 the keyboard is already enabled, so the system picker is shown
                // instead of the settings page.
                val imm = screen.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showInputMethodPicker()
            }
        }
    }


    /**
     * Any state other than 1, 2 or 3 leaves both images as they are.
     */
    fun updateButtonImages() {
        when (state) {
            1 -> {
                settingButton?.setImageResource(R.drawable.ic_setting_button)
                settingIllustration?.setImageResource(R.drawable.ic_first_dot)
            }

            2 -> {
                settingButton?.setImageResource(R.drawable.ic_enable_button)
                settingIllustration?.setImageResource(R.drawable.ic__nd_dot)
            }

            3 -> {
                settingButton?.setImageResource(R.drawable.ic_disable_button)
                settingIllustration?.setImageResource(com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R.drawable.ic__rd_dot)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here runs the lazy inflation, so the findViewById calls below find views
        // in that same inflated tree.
        setContentView(binding.rootView)

        var intent = getIntent()
        if (intent != null) {
            fromHome = intent.getBooleanExtra("HomeScreen", false)
        }
        adLayoutBanner = findViewById(R.id.adLayout)
        toolbarBack = findViewById<ImageView?>(R.id.toolbar_back)


        this.settingButton = this.findViewById(R.id.setting_button)
        this.finishButton = this.findViewById(R.id.finish_button)



        // A banner setting of 1 loads a banner and shows an interstitial when there is a network
        // connection; any other value, or having no network, hides the banner container.
        RemoteConfigManager.fetchAdSettings(this@SettingScreen) { adSettings: RemoteAdSettings ->
                if (adSettings.ad_banner_setting.value == 1) {
                    if (isNetworkConnected(this@SettingScreen)) {
                        InterstitialAdManager.companion.getInstance().show(this@SettingScreen)
                        loadBannerAd(
                            this@SettingScreen,
                            adLayoutBanner,
                            this@SettingScreen.getString(R.string.ad_banner_setting)
                        )
                    } else {
                        adLayoutBanner.setVisibility(View.GONE)
                    }
                } else {
                    adLayoutBanner.setVisibility(View.GONE)
                }
            }

        binding.animationView.playAnimation()
        // A repeat count of 0 makes the Lottie animation play once.
        binding.animationView.setRepeatCount(0)



        setSupportActionBar(findViewById<Toolbar?>(R.id.toolbar4))
        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setTitle("")
        }


        // Registered here and unregistered in onDestroy, so this pairing must stay balanced across
        // the lifecycle.
        receiver = InputMethodChangeReceiver()
        val filter = IntentFilter()
        filter.addAction("android.intent.action.INPUT_METHOD_CHANGED")
        registerReceiver(receiver, filter)
        getSharedPreferences("amharickeyboard", 0)


        // This instance is published through the static currentActivity field.
        currentActivity = this

        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager


        settingIllustration = findViewById(R.id.setting_illustration)

        // Setup listeners
        this.settingButton?.setOnClickListener(
            OpenAboutDialogClick(this@SettingScreen)
        )

        this.finishButton?.setOnClickListener(ResetFinishClick(this@SettingScreen))

        // check fromStartup true or not
        if (fromStartup) {
            // The back arrow shows only when the shared fromStartup flag was set before this
            // screen opened.
            toolbarBack?.setVisibility(View.VISIBLE)
        } else {
            toolbarBack?.setVisibility(View.GONE)
        }

        //Visiblity for toolbar back button
        if (toolbarBack?.getVisibility() == View.VISIBLE) {
            // Because the click handler is attached only when the arrow is visible, in practice it
            // is attached only in the fromStartup case.
            toolbarBack?.setOnClickListener(
                CloseSettingsClick(
                    this@SettingScreen
                )
            )
        }
    }

    /**
     * The state is recomputed on every resume, so changes made in system settings appear as soon
     * as the user comes back.
     */
    override fun onResume() {
        super.onResume()

        val packageName = this.getPackageName()
        var found = false
        // A match on package name alone is enough here, so any input method from this app counts
        // as enabled.
        for (imi in inputMethodManager.getEnabledInputMethodList()) {
            if (packageName == imi.packageName) {
                found = true
                break
            }
        }

        if (found) {
            state = 2

            // Being the default outranks being enabled; for example, enabled but not default gives
            // 2, and enabled and default gives 3.
            if (isDefaultInputMethod) {
                state = 3
            }
        } else {
            state = 1
        }
        updateButtonImages()
    }

    /**
     * With fromStartup set, back works as usual; otherwise the home screen is launched and this
     * screen finishes, so back never returns to an empty task.
     */
    override fun onBackPressed() {
        if (fromStartup) {
            super.onBackPressed()
        } else {
            val intent = Intent(this@SettingScreen, HomeScreenActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        // The receiver is lateinit, so this relies on onCreate having assigned it.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Inner class, so it can read and change the activity's state and call onBackPressed directly.
     */
    inner class InputMethodChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getAction() == "android.intent.action.INPUT_METHOD_CHANGED") {
                OpenApp.isOpeningSettings = false
                // Once this keyboard is the default, the screen leaves through onBackPressed,
                // which uses the same fromStartup routing.
                if (isDefaultInputMethod) {
                    onBackPressed()
                } else {
                    // When the screen was not opened from home, a non-default change moves the
                    // state to 2; when it was opened from home, the screen leaves instead.
                    if (!fromHome) {
                        state = 2
                    } else {
                        onBackPressed()
                    }
                }
                updateButtonImages()
            }
        }
    }

    companion object {
        @JvmField
        var fromStartup = false
        @JvmField
        var currentActivity: Activity? = null
    }
}
