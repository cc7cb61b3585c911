/*
 * Sends the app's analytics events, screen views and user identities to Segment, and mirrors each
 * call to a separate AnalyticsService bridge. It also tracks a switch event whenever the observed
 * market changes. Each track and screen call merges a shared set of tracking properties (OS, app
 * version, market site, user details) with the caller's own, and caller values win on duplicate
 * keys. The current market and the identified user live in fields that are read each time
 * properties are built, so any change to them affects every later event.
 */
package com.zaltelor.mobile.analytics.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.zaltelor.mobile.user.info.UserInformation
import com.zaltelor.mobile.user.info.UserType
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.market.domain.data.MarketInfo
import com.zaltelor.mobile.core.market.domain.data.MarketInfo.Market
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.segment.analytics.ValueMap
import java.util.Locale

@SuppressLint("CheckResult")
class SegmentWrapperImpl(
    private val context: Context,
    marketProvider: MarketManager,
    private val buildInfoProvider: BuildInfoProvider,
    private val logger: Logger,
    private val flipperBridge: AnalyticsService
) : SegmentWrapper {

    /**
     * Assigned by initAnalytics during init. Because the property is lateinit, any use before that
     * point would throw.
     */
    private lateinit var analyticsInstance: Analytics
    /**
     * The current market. marketSite reads it for every property map, and onMarketChanged replaces
     * it.
     */
    private var market: Market
    /**
     * Set only through identify, and reset clears it through identify(null). It decides whether
     * the uuid and user_file_type tracking properties are sent.
     */
    private var userIdentity: UserInformation? = null

    /**
     * The subscription comes last, since a market the provider already holds is delivered
     * synchronously to onMarketChanged, which reads `market` and tracks with the analytics.
     */
    init {
        market = marketProvider.getMarket()
        initAnalytics()
        marketProvider.observeMarket()
            .subscribe(::onMarketChanged)
    }

    /**
     * Copies each entry into the given Segment map and returns that same map, so Properties and
     * Traits can be filled in one expression. A null source leaves the map empty.
     */
    private fun <T : ValueMap> putAllValues(map: T, values: Map<String, Any?>?): T {

        values?.forEach { entry ->
            map.putValue(entry.key, entry.value)
        }
        return map
    }

    /**
     * The switch is tracked before market is replaced, so the switch event's own cs_site still
     * carries the old market while market_new names the new one. A repeat of the current market
     * tracks nothing.
     */
    private fun onMarketChanged(marketInfo: MarketInfo) {
        val oldMarket = market
        val newMarket = marketInfo.market

        if (oldMarket != newMarket) {
            trackMarketSwitch(oldMarket, newMarket)
        }
        market = marketInfo.market
    }

    private fun commonProperties(): Map<String, Any> = mapOf(
        "cs_site" to marketSite(),
        "os_version" to Build.VERSION.RELEASE,
        "os_api_level" to Build.VERSION.SDK_INT
    )

    private fun marketSite() = market.csSite.lowercase(Locale.ENGLISH)

    /**
     * listOfNotNull drops the optional pairs. user_file_type appears only for a NO_FILE user, and
     * uuid only once an identity is set. With no identity, five keys remain.
     */
    private fun trackingProperties(): Map<String, Any?> = listOfNotNull(
        "os_version" to Build.VERSION.RELEASE,
        "os_api_level" to Build.VERSION.SDK_INT,
        "app_version" to buildInfoProvider.appVersion(),
        "device" to "native_android",
        "cs_site" to marketSite(),
        ("user_file_type" to "no_file")
            .takeIf { userIdentity?.userType == UserType.NO_FILE },
        userIdentity?.let { "uuid" to it.uuid }
    ).toMap()

    private fun initAnalytics() {
        val segmentBuilder = Analytics.Builder(context, buildInfoProvider.writeKey())
            .trackApplicationLifecycleEvents()

        analyticsInstance = segmentBuilder
            .build().apply {
                // Every event is sent with a masked IP address
                analyticsContext["ip"] = "0.0.0.0"
            }
    }

    private fun Map<String, Any?>?.toProperties(
    ): Properties {
        return putAllValues(Properties(), this)
    }

    private fun trackMarketSwitch(oldMarket: Market, newMarket: Market) =
        track(
            "be_market_switched", mapOf(
                "market_original" to oldMarket.csSite,
                "market_new" to newMarket.csSite
            )
        )

    // Track an event
    override fun track(eventName: String, eventProperties: Map<String, String>?) {
        // Caller properties are put after the shared ones, so a caller passing device would
        // replace native_android. The flush after each event asks Segment to upload its queue
        // right away.
        logger.logWarning("SegmentWrapperImpl", "Event: $eventName, properties: $eventProperties")
        val properties = buildMap {
            putAll(trackingProperties())
            eventProperties?.let { putAll(it) }
        }
        flipperBridge.sendAnalyticsEvent("Segment", "Track", eventName, properties)
        analyticsInstance.track(eventName, properties.toProperties())
        flush()
    }

    /**
     * Does nothing while no user is identified. Otherwise Segment's reset clears its stored
     * identity, and identify(null) then clears userIdentity without aliasing, since there is no
     * uuid.
     */
    override fun reset() {
      //reset Segment Analytics ID  
        if (getUserIdentity() != null ) {
            analyticsInstance.reset()
            identify(null)
        }
    }

    override fun getAnonymousId(): String = analyticsInstance.analyticsContext
        ?.traits()
        ?.anonymousId() ?: ""

    // Screen tracking
    override fun screen(screenName: String, properties: Map<String, String>?) {
        logger.logWarning("SegmentWrapperImpl", "Screen: $screenName, properties: $properties")
        // Uses the same merge as track, but no flush follows.
        val toProperties = buildMap {
            putAll(trackingProperties())
            properties?.let { putAll(it) }
        }
        flipperBridge.sendAnalyticsEvent("Segment", "ScreenView", screenName, toProperties)
        analyticsInstance.screen(screenName, toProperties.toProperties())
    }

    /**
     * A non-null identity without a uuid is stored for the tracking properties but sends no
     * identify call.
     */
    override fun identify(userInformation: UserInformation?) {
        userIdentity = userInformation
        userInformation?.uuid?.let { aliasUser(it) }
    }

    /**
     * Sends an identify with traits and no user ID. The named property is put last, so it replaces
     * a common property with the same key.
     */
    override fun putContext(propertyName: String, value: Any) {
        val properties = buildMap {
            putAll(commonProperties())
            put(propertyName, value)
        }
        flipperBridge.sendAnalyticsEvent("Segment", "Identify", "-", properties)
        analyticsInstance.identify(putAllValues(Traits(), properties))
    }

    override fun flush() = analyticsInstance.flush()

    fun aliasUser(newId: String) {
        val properties = putAllValues(Traits(), commonProperties())
        flipperBridge.sendAnalyticsEvent("Segment", "Alias", newId, properties)
        analyticsInstance.identify(newId, properties, null)
    }

    fun getUserIdentity(): UserInformation? {
        return userIdentity
    }
}
