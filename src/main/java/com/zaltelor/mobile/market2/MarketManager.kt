/*
 * Tracks the current market, publishes changes and persists the user's choice. On construction it
 * takes the first market it can find: the one saved in preferences, then the SIM country, then GB.
 * That market is emitted to a BehaviorSubject, so subscribers receive the latest value straight
 * away. saveMarket updates the value and stream, switches the app locale to match, and writes JSON
 * to preferences. setMarketInfo changes only the in-memory value and the stream.
 */
package com.zaltelor.mobile.market2

import com.zaltelor.mobile.core.market.domain.data.MarketInfo
import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.locale.LocaleManager
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

class MarketManager(
    localMarketProvider: SimMarketProvider,
    private val gson: Gson,
    csUserPreferences: PreferencesHolder,
    private val localeManager: LocaleManager
) {
    private val userPreferences = csUserPreferences.userPreferences
    private val marketSubject = BehaviorSubject.create<MarketInfo>()
    /**
     * Starts at GB and is replaced in init by the resolved market, which is always emitted.
     */
    private var currentMarketInfo = MarketInfo(MarketInfo.Market.GB)

    init {
        val resetMarketInfo = loadSavedMarket()
        val localMarketInfo = localMarketProvider.market?.let {
            MarketInfo(it)
        }
        // For example, with nothing saved and a SIM that maps to AU, this gives AU; with no SIM
        // market either, it gives GB.
        val initialMarketInfo = resetMarketInfo ?: localMarketInfo ?: MarketInfo(MarketInfo.Market.GB)
        currentMarketInfo = initialMarketInfo
        marketSubject.onNext(initialMarketInfo)
    }

    private fun resolveLocale(): Locale {
        return when(getMarket()) {
            MarketInfo.Market.GB -> Locale.UK
            MarketInfo.Market.ZA -> Locale("en", "ZA")
            MarketInfo.Market.AU -> Locale("en", "AU")
        }
    }

    private fun loadSavedMarket(): MarketInfo? {
        // An empty stored string is turned into null, so Gson parses nothing and returns null.
        val strMarket = userPreferences.getString("market_info")?.takeIf { it.isNotEmpty() }
        val resetMarketInfo = gson.fromJson(strMarket, MarketInfo::class.java)
        // A null result or a parsed object with no market makes the !! throw; runCatching turns
        // that into null, so the SIM fallback is used.
        return runCatching {
            resetMarketInfo.market!!
            resetMarketInfo
        }.getOrNull()
    }

    /**
     * Reads the in-memory value, which resolveLocale also uses to choose the locale.
     */
    fun getMarket() = currentMarketInfo.market

    fun observeMarket(): Observable<MarketInfo> = marketSubject

    fun saveMarket(market: MarketInfo.Market): Boolean {
        // This must run before the JSON and locale steps, because both read currentMarketInfo.
        // Passing the current market again still saves it and resets the locale, but nothing new
        // is emitted.
        setMarketInfo(MarketInfo(market))

        val marketInfo = gson.toJson(currentMarketInfo)
        localeManager.setLocale(resolveLocale())
        userPreferences.putString("market_info", marketInfo)
        // Always true; failures would surface as exceptions instead.
        return true
    }

    fun setMarketInfo(value: MarketInfo) {
        // An equal value is skipped, so subscribers never see two identical emissions in a row
        // from this method.
        if (currentMarketInfo == value) { return }
        currentMarketInfo = value
        marketSubject.onNext(value)
    }
}
