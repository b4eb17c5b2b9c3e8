/*
 * Guides the user through enabling this app's keyboard and then choosing it as the default input
 * method. The screen tracks its progress in a three-step state. onCreate binds the views, loads
 * the ads, sets the click handlers and registers a receiver for input method changes. onResume
 * rebuilds the state from InputMethodManager and the secure default-input-method setting, and
 * updateIcons then redraws the button and illustration. The shared backAllowed flag decides
 * whether the toolbar back arrow shows and where Back leads.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity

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

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME

import app.ui.clicks.CloseSettingsClick
import app.ui.clicks.ResetFinishClick
import app.ui.clicks.OpenAboutDialogClick
import ads.nativead.AdLoadFailureLogger
import ads.nativead.NativeAdLoader
import app.feature.AppExtensionsKt.loadBannerAd

class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared by every instance and read in onCreate and onBackPressed, so it must be set
         * before this activity is launched.
         */
        @JvmField
        var backAllowed = false
    }

    lateinit var adLayoutBanner: FrameLayout                    // ads
    var settingButton: ImageView? = null
    var finishButton: ImageView? = null
    var settingIllustration: ImageView? = null

    // 1 = keyboard not enabled, 2 = enabled but not selected, 3 = selected as default
    var state = 1
    lateinit var inputMethodChangeReceiver: InputMethodChangeReceiver
    lateinit var inputMethodManager: InputMethodManager
    /**
     * Taken from the "HomeScreen" extra and false when the extra is absent. The receiver uses it
     * to decide whether to stay on this screen or leave after a non-default change.
     */
    var cameFromHomeScreen = false
    var toolbarBack: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val intent = intent
        cameFromHomeScreen = intent?.getBooleanExtra("HomeScreen", false) ?: false

        adLayoutBanner = findViewById(R.id.adLayout)
        toolbarBack = findViewById(R.id.toolbar_back)
        settingButton = findViewById(R.id.setting_button)
        finishButton = findViewById(R.id.finish_button)

        // ads
        loadBannerAd(this, adLayoutBanner, getString(R.string.ad_banner_setting))
        NativeAdLoader.loadNativeAd(this, AdLoadFailureLogger(), null, R.string.admob_native_ad_settings, 4)

        // Toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar4))
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setTitle("")

        inputMethodChangeReceiver = InputMethodChangeReceiver()

        val intentFilter = IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED)
        // Registered here and unregistered in onDestroy, so the two calls must stay paired across
        // the activity's lifetime.
        registerReceiver(inputMethodChangeReceiver, intentFilter)

        getSharedPreferences("amharickeyboard", Context.MODE_PRIVATE)
        SettingScreen.currentActivity = this
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        settingIllustration = findViewById(R.id.setting_illustration)

        settingButton?.setOnClickListener(OpenAboutDialogClick(this))
        finishButton?.setOnClickListener(ResetFinishClick(this))

        if (backAllowed) {
            toolbarBack?.visibility = View.VISIBLE
        } else {
            toolbarBack?.visibility = View.GONE
        }

        // Follows from backAllowed set just above, so the close listener is attached only when the
        // arrow is shown.
        val isToolbarVisible = toolbarBack?.visibility == View.VISIBLE

        if (isToolbarVisible) {
            toolbarBack?.setOnClickListener(CloseSettingsClick(this))
        }
    }

    override fun onResume() {
        super.onResume()
        // Matches on package name only, so any input method from this package counts as enabled.
        val isAnyIMEEnabled = inputMethodManager.enabledInputMethodList.any {
            packageName.toString() == it.packageName
        }
        if (isAnyIMEEnabled) {
            state = 2
            // For example, if the keyboard is enabled but another keyboard is the default, state
            // stays 2. If it is also the default, state becomes 3. If it is not in the enabled
            // list, state becomes 1.
            if (isDefaultImeSelected()) {
                state = 3
            }
        } else {
            state = 1
        }

        updateIcons()
    }

    fun updateIcons() {
        // Any state outside 1 to 3 leaves the current images unchanged.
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
                settingIllustration?.setImageResource(R.drawable.ic__rd_dot)
            }
        }
    }

    fun isDefaultImeSelected(): Boolean {
        // The setting holds a flattened component name. A string that cannot be parsed gives null,
        // which never equals the component built below.
        val selectedInputMethodId = ComponentName.unflattenFromString(
            Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        )
        // ComponentName equality compares both package and class, so only SimpleIME in this
        // package counts.
        return ComponentName(this, SimpleIME::class.java) == selectedInputMethodId
    }

    override fun onBackPressed() {
        // Without permission to go back, the screen replaces itself with HomeScreenActivity and
        // finishes, so Back cannot return here.
        if (backAllowed) {
            super.onBackPressed()
        } else {
            // Back is not allowed, navigate to HomeScreenActivity
            val intent = Intent(this, HomeScreenActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    inner class InputMethodChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                OpenApp.isShowingAd = false
                // Becoming the default always leaves the screen. A non-default change leaves only
                // when the user came from the home screen; otherwise the screen stays and shows
                // state 2.
                if (isDefaultImeSelected()) {
                    onBackPressed()
                } else {
                    if (!cameFromHomeScreen) {
                        // Set without checking the enabled list; onResume recomputes the real
                        // state when the activity returns to the foreground.
                        state = 2

                    } else {
                        onBackPressed()
                    }
                }
                updateIcons()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the receiver stops getting broadcasts for a
        // destroyed activity.
        unregisterReceiver(inputMethodChangeReceiver)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
