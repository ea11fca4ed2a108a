/*
 * Runs app startup behind the splash screen. onCreate starts two content downloads that only write
 * shared preferences, then fetches Remote Config. applyRemoteConfig stores feature toggles and
 * then either shows a maintenance screen or calls continueStartup. continueStartup configures
 * UserService, may exit early for a push notification or a launcher relaunch, initializes the
 * session, requests metadata and runs checkKillSwitch. That check's second Remote Config fetch
 * compares the minimum app version and then either blocks on an update dialog or calls
 * navigateAfterSplash. navigateAfterSplash routes authenticated users through loadUserData and
 * everyone else to DashboardActivity, then finishes.
 */
package com.seltatix.apps.NomNomStock.Views.Splash

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Managers.DataDownloadManager
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.HeroFeeds.HeroFeed
import com.seltatix.apps.NomNomStock.Model.HeroFeeds.HeroFeedResponse
import com.seltatix.apps.NomNomStock.Model.Sitecore.SiteCoreData
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService.SitecoreEndpoint
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader
import com.seltatix.apps.NomNomStock.Utils.DeviceUtis
import com.seltatix.apps.NomNomStock.Utils.JsonUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity
import com.seltatix.apps.NomNomStock.databinding.ActivitySplashBinding

import kotlinx.coroutines.runBlocking

import logging.ErrorLogger

import androidx.core.content.ContextCompat

import java.util.Date

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Set to true when the maintenance window is active and the downtime screen is shown. Startup
     * stops at that point.
     */
    private var isDownTime = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // onCreate does not use the results of these two loads. They only write the HomeVideo and
        // DeliveryFeeNote preferences.
        loadHeroFeed()
        loadSiteCoreData()

        // The rest of startup runs only from this fetch's completion listener, through
        // applyRemoteConfig.
        fetchRemoteConfig()
    }

    override fun useLightStatusBar(): Boolean {
        return true
    }

    /**
     * When DeviceUtis reports a rooted device, a dialog is shown. Its only button sends the user
     * to the home screen and finishes this activity.
     */
    fun checkForRootedDevice() {
        //In case device is rooted we can't use the app .
        if (DeviceUtis.isDeviceRooted(applicationContext)) {
            showAlertDialog("This device is rooted and App doesn't support it. best tKindly place your order at https://www.restaurant.example/ ")
        }
    }

    /**
     * Proceeds the user to the correct start screen and finishes the given activity
     * unless it is the dashboard.
     *
     * @param activity Activity param is being used to navigate user to correct start screen.
     * @param sessionCreated whether a session-created broadcast should be sent first
     */
    fun loadUserData(activity: Activity?, sessionCreated : Boolean) {
        // When requested, the session-created broadcast goes out before any navigation happens.
        if (sessionCreated) {
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext() , "BRSessionCreated")
        }

        val loggedInUser = UserService.sharedInstance().getLoggedInUser()
        // Navigation runs here only when both an activity and a logged-in user are present. With
        // no logged-in user, nothing is started by this method.
        if (activity != null && loggedInUser != null) {
            NomNomUtils.proceedUserToCorrectStartScreen(activity)
        }
        // A DashboardActivity caller is kept open. Any other caller, such as this splash when
        // called from navigateAfterSplash, is finished.
        if (activity !is DashboardActivity) {
            activity!!.finish()
        }
    }


    /**
     * Refreshes the force-logout flag, then runs a second Remote Config fetch with defaults from
     * default_firebase_config and a 15-second minimum fetch interval. Its completion decides
     * between the blocking update dialog and normal navigation.
     */
    private fun checkKillSwitch() {
        runBlocking {
            fetchForceLogoutFlag()

            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(15L)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.default_firebase_config)

            val activity = this@SplashActivity
            // This listener is not bound to the activity's lifecycle. The callback therefore
            // checks isFinishing and isDestroyed itself and drops the result once the splash has
            // gone.
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (activity.isFinishing || activity.isDestroyed) return@addOnCompleteListener
                    onRemoteConfigFetched(mFirebaseRemoteConfig, activity, task)
                }
        }
    }

    private fun onRemoteConfigFetched(
        mFirebaseRemoteConfig: FirebaseRemoteConfig,
        activity: SplashActivity,
        task: Task<Boolean>
    ) {
        // Every path except a required update marks the kill switch as checked and navigates on.
        // Those paths are a failed fetch, an empty AppVersion value, and an installed version that
        // meets the minimum.
        if (task.isSuccessful) {
            // The AppVersion config value is JSON that Gson maps to AppVersion, which supplies
            // minimumVersion and minimumVersionMessage.
            val jsonString =
                mFirebaseRemoteConfig.getString(activity.getString(R.string.AppVersion))
            if (jsonString.isNotEmpty()) {
                val appVersion: AppVersion =
                    Gson().fromJson(jsonString, AppVersion::class.java)
                val minimumVersion = appVersion.minimumVersion
                val minimumMessage = appVersion.minimumVersionMessage
                // The remote minimum version is compared with the installed version name. The
                // result alone decides whether the blocking update screen appears.
                val isUpdateRequired = NomNomUtils.checkAppVersion(
                    minimumVersion,
                    activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: "4.8.40"
                )
                if (isUpdateRequired) {
                    // Show the version update dialog
                    if (NomNomSharedPreferenceHandler.getInstance().contains("performedForceLogout")) {
                        // A stored performedForceLogout marker is removed before the update prompt
                        // appears.
                        NomNomSharedPreferenceHandler.delete("performedForceLogout")
                    }

                    val inflater = LayoutInflater.from(activity)
                    val popup_view: View
                    // A full-screen overlay is added over the existing content, so the splash
                    // behind the dialog is covered.
                    val kill_view = inflater.inflate(R.layout.fragment_app_kill_overlay, null)
                    activity.window.addContentView(kill_view, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )

                    popup_view = inflater.inflate(R.layout.custom_dialog_update_app, null)

                    val btnUpdate = popup_view.findViewById<Button>(R.id.update)
                    val tvMessage =
                        popup_view.findViewById<NomNomTextView>(R.id.text_message)
                    // When the remote message is empty, the text from the layout itself stays in
                    // place.
                    if (minimumMessage.isNotEmpty()) tvMessage.text = minimumMessage

                    btnUpdate.setOnClickListener { view -> openPlayStore(activity, view) }

                    val timerDialog = AlertDialog.Builder(activity)
                    timerDialog.setView(popup_view)
                    // The dialog cannot be cancelled, and its only button opens the store, so
                    // startup never goes past this point while an update is required.
                    timerDialog.setCancelable(false)
                    val appUpdateDialog = timerDialog.create()
                    appUpdateDialog.show()
                } else {
                    NomNomSharedPreferenceHandler.put(
                        activity.getString(R.string.AppKillSwitchChecked),
                        true
                    )

                    activity.navigateAfterSplash()
                }
            } else {
                NomNomSharedPreferenceHandler.put(
                    activity.getString(R.string.AppKillSwitchChecked),
                    true
                )

                activity.navigateAfterSplash()
            }
        } else {
            NomNomSharedPreferenceHandler.put(
                activity.getString(R.string.AppKillSwitchChecked),
                true
            )

            activity.navigateAfterSplash()
        }
    }

    private fun openPlayStore(activity: SplashActivity, view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("market://details?id=com.olo.ihop")
        TransitionManager.startActivity(activity, intent)
        activity.finish()
    }


    /**
     * This is the first Remote Config fetch. The listener is registered with this activity, so the
     * Tasks API removes it when the activity stops and the callback does not run afterwards.
     */
    private fun fetchRemoteConfig() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(15L)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        val activity = this
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                applyRemoteConfig(mFirebaseRemoteConfig, activity, task)
            }
    }

    private fun applyRemoteConfig(
        mFirebaseRemoteConfig: FirebaseRemoteConfig,
        activity: SplashActivity,
        task: Task<Boolean>
    ) {
        // Success or failure only changes the log line. The values below are read either way:
        // after a failed fetch they come from previously activated config, or Remote Config's
        // empty string and false when no value exists.
        if (task.isSuccessful) {
            Log.d("Firebase Remote Config", "Fetch and activate succeeded")
        } else {
            Log.d("Firebase Remote Config", "Fetch and activate Failed")
        }

        val jsonString =
            mFirebaseRemoteConfig.getString("maintenancesProd")

        val showSmgSurvey =
            mFirebaseRemoteConfig.getBoolean("showSMGSurveyProd")

        // The survey and XBOX toggles are stored on every run, including when startup later halts
        // for maintenance.
        NomNomSharedPreferenceHandler.put(
            activity.getString(R.string.IsActiveQUALTRICS),
            showSmgSurvey
        )

        val isActiveXBOX =
            mFirebaseRemoteConfig.getBoolean("xbox_stack_market_operational_toggle")

        NomNomSharedPreferenceHandler.put(
            activity.getString(R.string.IsActiveXBOX),
            isActiveXBOX
        )

        // An empty maintenancesProd value means no maintenance is configured, and startup
        // continues.
        if (jsonString.isNotEmpty()) {
            val builder = GsonBuilder()
            val gson = builder.create()

            // Malformed JSON is handled as if no maintenance were set: the parse gives null and
            // startup continues.
            val downtimes: Array<AppDownTime>? = try {
                gson.fromJson(jsonString, Array<AppDownTime>::class.java)
            } catch (e: JsonParseException) {
                null
            }
            // Only the first entry of the array is checked, and later entries are ignored. An
            // empty array gives null here and also continues startup.
            val downtime = downtimes?.firstOrNull()
            if (downtime == null) {
                activity.continueStartup()
                return
            }
            // Example with the window 10:00–12:00: at 11:00 this returns true and the downtime
            // screen is shown; at 12:01 startup continues.
            val isInDowntime = activity.isInDowntimeWindow(
                downtime.downTimeStart,
                downtime.downTimeEnd
            )

            // During downtime the spinner and the welcome texts are hidden, and the downtime image
            // and message are shown. continueStartup is never called, so the user stays on this
            // screen.
            if (isInDowntime) {
                isDownTime = true
                binding.splashMain.background =
                    ContextCompat.getDrawable(activity, R.drawable.downtime_background)
                binding.progressSpinner.visibility = View.INVISIBLE
                binding.welcomeText.visibility = View.INVISIBLE
                binding.fetchingInfoText.visibility = View.INVISIBLE
                binding.ivDownTime.visibility = View.VISIBLE
                binding.tvDowntime.text = downtime.message
                binding.tvDowntime.visibility = View.VISIBLE
            } else {
                activity.continueStartup()
            }
        } else {
            activity.continueStartup()
        }
    }


    /**
     * Returns true after navigating when a launcher MAIN intent started this activity but it is
     * not the root of its task. The caller then skips session setup, metadata and the kill-switch
     * check.
     */
    private fun handleLauncherRelaunch(): Boolean {
        // Relaunched from the launcher while the app task already exists: skip the splash flow.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null
            && intent.action == Intent.ACTION_MAIN
        ) {
            navigateAfterSplash()
            return true
        }
        return false
    }

    /**
     * Only a push-notification launch with an authenticated user takes a shortcut:
     * DashboardActivity opens with openRewards set to true and the splash finishes.
     * Unauthenticated pushes return false and go through normal startup.
     */
    private fun handlePushNotificationIntent(): Boolean {
        val intent: Intent? = getIntent()
        if (intent != null) {
            if (intent.getBooleanExtra("isPushNotification", false)) {
                // push notification and user is logged in. Open the rewards on the dashboard.
                if (UserService.sharedInstance().isUserAuthenticated()) {
                    val bundle = Bundle()
                    bundle.putBoolean("openRewards", true)
                    TransitionManager.startActivity(
                        this@SplashActivity, DashboardActivity::class.java, bundle
                    )
                    finish()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Uses the same settings and defaults as checkKillSwitch. The result is handled only in
     * applyForceLogoutFlag, and checkKillSwitch does not read it.
     */
    private fun fetchForceLogoutFlag() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(15L)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.default_firebase_config)
        val activity = this
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                applyForceLogoutFlag(firebaseRemoteConfig, activity, task)
            }

    }

    private fun applyForceLogoutFlag(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        activity: SplashActivity,
        task: Task<Boolean>
    ) {
        // A failed fetch leaves the stored force-logout flag unchanged. A successful one
        // overwrites it with the remote boolean.
        if (task.isSuccessful) {
            val forceLogout = firebaseRemoteConfig.getBoolean(activity.getString(R.string.is_ForceLogout_EnabledProd))

            NomNomSharedPreferenceHandler.put(
                activity.resources.getString(R.string.is_ForceLogoutEnabled),
                forceLogout
            )
        }
    }


    private fun loadHeroFeed() {
        val activity = this
        AsyncLoader.load { fetchHeroFeedVideo(activity) }
    }

    /**
     * Stores the hero feed video under HomeVideo, or an empty string when the response, its
     * heroFeed or its video is missing, so an older value is replaced. Any exception is printed
     * and leaves the stored value as it was.
     */
    private fun fetchHeroFeedVideo(activity: SplashActivity) {
        try {
            SitecoreNewHostService.setUpOkHttpClient(null, null)
            val rawData =
                SitecoreNewHostService.sharedInstance()
                    .sendGet(SitecoreEndpoint.getNewsHeroFeed, arrayOfNulls<Any>(1))
                    .toString()
            val heroFeedResponse: HeroFeedResponse? = activity.parseHeroFeedResponse(rawData)
            val heroFeed: HeroFeed? = heroFeedResponse?.heroFeed


            if (heroFeed != null && !heroFeed.video.isNullOrEmpty()) {
                NomNomSharedPreferenceHandler.put(
                    activity.getString(R.string.HomeVideo), heroFeed.video.toString()
                )
            } else {
                NomNomSharedPreferenceHandler.put(
                    activity.getString(R.string.HomeVideo), ""
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadSiteCoreData() {
        val activity = this
        AsyncLoader.load { fetchSiteCoreData(activity) }
    }


    /**
     * Stores the parsed SiteCore data, written back to JSON with Gson, under DeliveryFeeNote. When
     * parsing fails it stores an empty string, so readers of that key must handle both forms.
     */
    private fun fetchSiteCoreData(activity: SplashActivity) {
        try {
            SitecoreNewHostService.setUpOkHttpClient(null, null)
            val rawData =
                SitecoreNewHostService.sharedInstance()
                    .sendGet(SitecoreEndpoint.appversion, arrayOfNulls<Any>(1))
                    .toString()
            val siteCoreData: SiteCoreData? = activity.parseSiteCoreData(rawData)

            if (siteCoreData != null) {
                NomNomSharedPreferenceHandler.put(
                    activity.getString(R.string.DeliveryFeeNote), Gson().toJson(siteCoreData)
                )
            } else {
                NomNomSharedPreferenceHandler.put(
                    activity.getString(R.string.DeliveryFeeNote), ""
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If session initialization throws, the user session is cleared. The exception is only
     * printed, and startup continues.
     */
    private fun initializeSession() {
        try {
            UserService.sharedInstance().initializeUserSession()
        } catch (e: Exception) {
            e.printStackTrace()
            if (UserService.sharedInstance() != null) {
                UserService.sharedInstance().clearUserSession()
            }
        }
    }

    /**
     * Both bounds are inclusive. With a 10:00–12:00 window, a current time of exactly 10:00 is
     * neither before the start nor after the end, so it returns true; 12:01 is after the end and
     * returns false.
     */
    private fun isInDowntimeWindow(startDate: Date, endDate: Date): Boolean {
        val currentDate = Date()

        if (currentDate.before(startDate) || currentDate.after(endDate)) {
            return false
        }
        return true
    }


    private fun continueStartup() {
        try {
            // Any exception from configure is swallowed, so startup goes on. This call runs before
            // the shortcut checks, which query UserService.
            UserService.configure(
                UserService.UserProvider.Olo,
                null,
                NomNomApplication.isIDMService
            )
        } catch (ignored: java.lang.Exception) {
        }


        // Each shortcut navigates by itself when it returns true, so session setup, metadata and
        // the kill-switch check are skipped.
        if (handlePushNotificationIntent() || handleLauncherRelaunch()) return

        initializeSession()

        // download and process metadata
        DataDownloadManager.fetchMetaData()

        // The literal AppKillSwitchChecked key is reset to false before each kill-switch check.
        NomNomSharedPreferenceHandler.put("AppKillSwitchChecked", false)
        checkKillSwitch()
    }

    /**
     * Returns null for null input or for any parse failure, logging through ErrorLogger.
     * JsonSyntaxException is caught before its parent JsonParseException so that each gets its own
     * log message.
     */
    private fun parseHeroFeedResponse(jsonString: String?): HeroFeedResponse? {
        if (jsonString == null) {
            return null
        }

        return try {
            val gson = JsonUtils.gson
            val type = object : TypeToken<HeroFeedResponse?>() {}.type
            gson.fromJson(jsonString, type)
        } catch (e: JsonSyntaxException) {
            ErrorLogger.d(e, "Invalid JSON syntax")
            null
        } catch (e: JsonParseException) {
            ErrorLogger.d(e, "Error parsing JSON")
            null
        } catch (e: Exception) {
            ErrorLogger.d(e, "Unexpected error during JSON parsing")
            null
        }
    }


    /**
     * Follows the same null-returning parse as parseHeroFeedResponse, with SiteCoreData as the
     * target type.
     */
    private fun parseSiteCoreData(jsonString: String?): SiteCoreData? {
        if (jsonString == null) {
            return null
        }

        return try {
            val gson = JsonUtils.gson
            val type = object : TypeToken<SiteCoreData?>() {}.type
            gson.fromJson(jsonString, type)
        } catch (e: JsonSyntaxException) {
            ErrorLogger.d(e, "Invalid JSON syntax")
            null
        } catch (e: JsonParseException) {
            ErrorLogger.d(e, "Error parsing JSON")
            null
        } catch (e: Exception) {
            ErrorLogger.d(e, "Unexpected error during JSON parsing")
            null
        }
    }


    /**
     * Method to build and display an AlertDialog
     *
     * @param message the body of the dialog
     */
    private fun showAlertDialog(message: String) {
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle("Alert")
        alertDialog.setMessage(message)

        val activity = this
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK") { dialog, which ->
            goToHomeScreen(activity, dialog, which)
        }
        alertDialog.show()
    }

    /**
     * Dismisses the dialog, sends the user to the device home screen with a new-task intent, and
     * finishes the splash.
     */
    private fun goToHomeScreen(activity: SplashActivity, dialog: DialogInterface, which: Int) {
        //Dismissing dialog
        dialog.dismiss()

        //exiting app
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Authenticated users see a welcome line built from the logged-in user's first name before
     * loadUserData routes them. Everyone else goes straight to DashboardActivity.
     * overridePendingTransition(0, 0) suppresses the transition animation, and the splash finishes
     * in both cases.
     */
    private fun navigateAfterSplash() {
        if (UserService.sharedInstance().isUserAuthenticated) {
            ErrorLogger.e("user is authenticated")
            val welCome = resources.getString(
                R.string.splashWelcome,
                UserService.sharedInstance().loggedInUser.firstName
            )
            binding.welcomeText.text = welCome
            binding.welcomeText.visibility = View.VISIBLE
            binding.fetchingInfoText.visibility = View.VISIBLE
            loadUserData(this@SplashActivity, false)
            overridePendingTransition(0, 0)
        } else {
            ErrorLogger.e("user is not authenticated")
            TransitionManager.startActivity(this@SplashActivity, DashboardActivity::class.java)
            overridePendingTransition(0, 0)
        }
        finish()
    }
}
