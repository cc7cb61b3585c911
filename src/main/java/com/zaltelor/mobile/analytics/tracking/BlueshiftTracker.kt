/*
 * Forwards app opens and user identity to Blueshift, mirroring each call to the AnalyticsService.
 * Construction initializes the SDK with the configured key and notification icon. It then runs
 * that initialization again on every market emission, so the key follows the current market.
 */
package com.zaltelor.mobile.analytics.tracking

import android.annotation.SuppressLint
import android.content.Context
import com.blueshift.Blueshift
import com.blueshift.model.Configuration
import com.blueshift.model.UserInfo
import com.zaltelor.mobile.app.config.AppConfiguration
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.market2.MarketManager

@SuppressLint("CheckResult")
class BlueshiftTracker(
    private val context: Context,
    private val configurationProvider: AppConfiguration,
    marketProvider: MarketManager,
    private val flipperBridge: AnalyticsService
) : BlueshiftApi {

    private val blueshift = Blueshift.getInstance(context)

    init {
        configure()

        marketProvider.observeMarket().subscribe {
            reinitialize()
        }
    }


    private fun reinitialize() {
        configure()
    }

    /**
     * The key is read on every call, so with MarketAppConfiguration it matches the market at that
     * moment. A null key is passed to setApiKey as it is.
     */
    private fun configure() {
        val configuration = Configuration().apply {
            setAppIcon(configurationProvider.getIconResId())
            setApiKey(configurationProvider.getKey())
        }
        blueshift.initialize(configuration)
    }

    override fun trackAppOpen(isNewSession: Boolean) {
        flipperBridge.sendAnalyticsEvent("Blueshift", "AppOpen", "-")
        blueshift.trackAppOpen(isNewSession)
    }

    /**
     * Stores the id and email in the persisted UserInfo, then identifies by customer id through
     * identifyCustomer.
     */
    override fun identify(uuid: String, userEmail: String) {
        // Set the userInfo to retailerCustomerId
        val userInfo = UserInfo.getInstance(context)
        userInfo.setRetailerCustomerId(uuid)
        userInfo.setEmail(userEmail)
        userInfo.save(context)

        flipperBridge.sendAnalyticsEvent("Blueshift", "Identify", uuid, mapOf(
            "email" to userEmail,
            "retailCustomerId" to uuid))

        //We now identify the customer by id
        identifyCustomer(uuid)
    }

    fun identifyCustomer(id: String, merge: Map<String, Any>? = null) {
        // A non-null merge map is copied into a new HashMap before it is passed on; null is passed
        // as null.
        blueshift.identifyUserByCustomerId(id, merge?.let { HashMap<String, Any>(merge) }, false)
    }
}
