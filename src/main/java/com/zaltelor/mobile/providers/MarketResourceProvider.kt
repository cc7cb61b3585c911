/*
 * Every read rebuilds the Resources through the locale manager's wrapped context. A locale change
 * therefore shows on the next call without recreating the provider.
 */
package com.zaltelor.mobile.providers

import android.content.Context
import android.content.res.Resources
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.locale.LocaleManagerProvider
import com.zaltelor.mobile.market2.MarketManager

/**
 * Reads the app's resources in the current market's locale: the market manager keeps the shared
 * locale manager in step with the market, and each read goes through a context in that locale.
 */
class MarketResourceProvider(
    private val context: Context,
    private val marketProvider: MarketManager
) : ResourceProvider {

    /**
     * A getter rather than a stored value: each access wraps the context again, so a read made
     * after the locale changes uses the new locale.
     */
    private val resources: Resources
        get() = LocaleManagerProvider.getLocaleManager().wrapContext(context).resources

    override fun getString(id: Int): String = resources.getString(id)

    override fun getStringArray(id: Int): Array<String> = resources.getStringArray(id)

    override fun getInt(id: Int): Int = resources.getInteger(id)

    /**
     * The args fill the string's format specifiers, formatted in the wrapped context's locale.
     */
    override fun getFormattedString(id: Int, vararg args: Any?): String = resources.getString(id, *args)

    override fun getQuantityString(id: Int, quantity: Int, vararg args: Any?): String =
        resources.getQuantityString(id, quantity, *args)

    /**
     * getDimension returns the dimension resource scaled to pixels for the current display
     * metrics.
     */
    override fun getFloat(id: Int): Float = resources.getDimension(id)
}
