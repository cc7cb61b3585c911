/*
 * Sends app lifecycle, login, onboarding, marketing and accessibility events to Segment,
 * AppsFlyer, Blueshift and the `firebase` tracker. `trackAppResume` drives most of it, running
 * launch, first-open, Blueshift and install/update tracking in that order. Install/update
 * detection and the one-time AppsFlyer uid event keep their state in a private SharedPreferences
 * file. The launch flag lives only in memory, so it is reset whenever a new instance is created.
 */
package com.zaltelor.mobile.analytics4

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker as AppsFlyerWrapper
import com.zaltelor.mobile.analytics.tracking.BlueshiftApi
import com.zaltelor.mobile.analytics.tracking.EventTracker
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.settings2.AppOpenedTracker
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.utils.AccessibilityState
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.analytics.Callback
import java.util.Date

internal class AppAnalytics(
  private val context: Context,
  private val segment: SegmentWrapper,
  private val appsflyer: AppsFlyerWrapper,
  private val firebase: EventTracker,
  private val blueshift: BlueshiftApi,
  private val buildInfoProvider: BuildInfoProvider,
  private val installReferrerRetriever: Callback,
  private val applicationAlreadyOpenUseCase: AppOpenedTracker
) : AnalyticsTracker {

  /**
   * Set by the first `trackAppLaunched` call, so the launch event goes out once per instance even
   * though resume happens many times.
   */
  private var appLaunchTracked = false

  private fun trackAppLaunched() {
    if (appLaunchTracked) return

    segment.track(APP_LAUNCHED)

    appLaunchTracked = true
  }

  private fun enableBlueshift() {
    blueshift.trackAppOpen(true)
  }

  override fun trackSessionStart() {
    segment.reset()
  }

  /**
   * Every resume repeats all four steps. Each step guards itself (memory flag, `isAppOpened`, or
   * stored version), so only Blueshift's app-open call runs every time.
   */
  override fun trackAppResume() {
    trackAppLaunched()
    trackFirstOpen()
    enableBlueshift()
    trackAppInstallOrUpdate()
  }

  override fun trackLogout(routeUrl: String?) {
    segment.screen("/users/logout")

    // The logout screen is sent before `segment.reset()`, so it is recorded ahead of the reset.
    trackSessionStart()
  }

  override fun trackLogin(identity: String) {
    appsflyer.identify(identity)
  }

  @SuppressLint("CheckResult")
  override fun trackOnboardingComplete() {
    // Data reaches Segment only when `media_source` equals "Facebook Ads", ignoring case. A
    // missing key gives null, the comparison fails, and nothing is sent.
    appsflyer.observeAttributes().subscribe { data ->
      if (data["media_source"]?.equals("Facebook Ads", ignoreCase = true) == true)
        segment.track("mobile.facebook.info", data)
    }

    trackAppsFlyerUid()
  }

  private fun trackAppInstallOrUpdate() {
    val preferences = getPreferences()

    fun saveVersion() {
      preferences
        .edit()
        .putInt(PREF_KEY_APP_VERSION, buildInfoProvider.versionCode)
        .putString(PREF_KEY_APP_VERSION_NAME, buildInfoProvider.versionName)
        .apply()
    }

    when {
      // No stored version means first run: it sends the installed event, stamps the installation
      // date into Segment context, and saves the current version.
      !preferences.contains(PREF_KEY_APP_VERSION) -> {
        segment.track(APP_INSTALLED)

        segment.putContext(LAST_APP_INSTALLATION_DATE_CONTEXT_VALUE, Date())

        saveVersion()
      }
      else -> {
        val previousVersion = preferences.getInt(PREF_KEY_APP_VERSION, -1)
        // Only a strictly higher build sends the update. With 41 stored and 42 running, it tracks
        // previous_version "41" and saves 42. Equal or lower builds send nothing and leave the
        // stored values unchanged.
        if (previousVersion != -1 && previousVersion < buildInfoProvider.versionCode) {
          // `orEmpty` turns a missing stored name into "".
          val previousVersionName = preferences.getString(PREF_KEY_APP_VERSION_NAME, "").orEmpty()
          mapOf(
              "previous_version" to previousVersion.toString(),
              "previous_version_name" to previousVersionName
            )
            .also { previousVersionData -> segment.track(APP_UPDATED, previousVersionData) }
          saveVersion()
        }
      }
    }
  }

  private fun trackAppsFlyerUid() {
    val preferences = getPreferences()
    // Only the key's presence is checked. Once the flag is written, the uid event never fires
    // again for this preferences file.
    if (!preferences.contains(PREF_KEY_APPS_FLYER_RECORDED)) {
      mapOf("appsflyerUID" to appsflyer.getAnonymousId()).also { segment.track(APPS_FLYER_UID, it) }

      preferences.edit().putBoolean(PREF_KEY_APPS_FLYER_RECORDED, true).apply()
    }
  }

  /**
   * `firebase` receives only the name, while AppsFlyer also gets the optional map.
   */
  override fun trackMarketingConversions(eventName: String, map: Map<String, Any>?) {
    firebase.trackEvent(eventName)
    appsflyer.trackEvent(eventName, map)
  }

  private fun trackFirstOpen() {
    // Runs once per app, as `markAppOpened` flips the check. The first-open conversion is sent
    // before marking, and `installReferrerRetriever.onConfirm()` is called last.
    if (!applicationAlreadyOpenUseCase.isAppOpened()) {
      trackMarketingConversions(FIREBASE_FIRST_OPEN_EVENT_NAME)
      applicationAlreadyOpenUseCase.markAppOpened()
      installReferrerRetriever.onConfirm()
    }
  }

  override fun trackEvent(status: AccessibilityState) {
    val screenReaderEnabledData =
      when (status) {
        is AccessibilityState.Enabled ->
          mapOf(
            "status" to "enabled",
            "touchExplorationEnabled" to status.touchExplorationEnabled.toString(),
            "feedbackSpokenServiceEnabled" to status.feedbackSpokenServiceEnabled.toString()
          )
        AccessibilityState.Disabled -> mapOf("status" to "disabled")
        // Unavailable is reported as "unknown", and only Enabled carries the two service flags as
        // strings.
        AccessibilityState.Unavailable -> mapOf("status" to "unknown")
      }
    segment.track("tech_accessibility", screenReaderEnabledData)
  }

  /**
   * One private file, `app_installed`, holds the version code, version name and AppsFlyer flag.
   */
  private fun getPreferences(): SharedPreferences =
    context.getSharedPreferences(TAG, Context.MODE_PRIVATE)

  companion object {
    private const val TAG = "app_installed"

    private const val APP_LAUNCHED = "mobile_app_launched"
    private const val APP_INSTALLED = "mobile_app_installed"
    private const val APP_UPDATED = "mobile_app_updated"
    private const val APPS_FLYER_UID = "mobile.appsflyer.uid"
    private const val FIREBASE_FIRST_OPEN_EVENT_NAME = "First Open"

    private const val LAST_APP_INSTALLATION_DATE_CONTEXT_VALUE = "last_app_installation_date"
    private const val PREF_KEY_APP_VERSION = "app_version"
    private const val PREF_KEY_APPS_FLYER_RECORDED = "appsflyer_recorderd"
    private const val PREF_KEY_APP_VERSION_NAME = "app_version_name"
  }
}
