/*
 * Sends events and user identity to AppsFlyer, mirroring each call to the AnalyticsService first.
 * The constructor registers a conversion listener and starts tracking with the build's AppsFlyer
 * key. Conversion data is pushed into a BehaviorSubject that observeAttributes exposes, so each
 * new subscriber first gets the latest map. The AppsFlyerLib instance is looked up on every
 * access.
 */
package com.zaltelor.mobile.analytics.tracking

import android.annotation.SuppressLint
import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@SuppressLint("CheckResult")
class AppsFlyerTracker(
    private val application: Application,
    private val marketProvider: MarketManager,
    buildInfoProvider: BuildInfoProvider,
    private val flipperBridge: AnalyticsService
) : AnalyticsTracker {
    private val conversionSubject = BehaviorSubject.create<Map<String, String>>()

    private val appsFlyer: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()

    init {
        appsFlyer.registerConversionListener(application, object : AppsFlyerConversionListener{
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                // Drops entries with null values and turns the rest into strings. For example,
                // {media_source=x, cost=null, clicks=3} becomes {media_source=x, clicks="3"}. A
                // null map emits nothing.
                conversionData?.mapNotNull { entry ->
                    entry.value?.let { entry.key to it.toString() }
                }
                    ?.toMap()
                    ?.let { converted -> conversionSubject.onNext(converted) }
            }

            override fun onConversionDataFail(errorMessage: String?) {
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}

            override fun onAttributionFailure(title: String?) {}

        })
        appsFlyer.setCollectIMEI(false)
        appsFlyer.startTracking(application, buildInfoProvider.getAppsFlyerKey())
    }

    override fun trackEvent(eventName: String, eventAttributes: Map<String, Any>?, includeDefaultParams: Boolean) {
        // With defaults on, a copy of the attributes, or an empty map if they are null, gets
        // cs_site and device, overwriting any caller values under those keys. The caller's map is
        // left unchanged.
        val combinedAttributes = if (includeDefaultParams) {
            val attributes = eventAttributes?.toMutableMap() ?: mutableMapOf()
            attributes["cs_site"] = marketProvider.getMarket()
            attributes["device"] = "native_android"
            attributes
        } else {
            eventAttributes
        }
        flipperBridge.sendAnalyticsEvent("Appsflyer", "Track", eventName, combinedAttributes)
        appsFlyer.trackEvent(application, eventName, combinedAttributes)
    }

    override fun identify(identity: String) {
        flipperBridge.sendAnalyticsEvent("Appsflyer", "Identify", identity)
        appsFlyer.setCustomerUserId(identity)
    }

    override fun getAnonymousId(): String = appsFlyer.getAppsFlyerUID(application)

    override fun observeAttributes(): Observable<Map<String, String>> = conversionSubject
}
