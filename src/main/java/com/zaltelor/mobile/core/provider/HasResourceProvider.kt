package com.zaltelor.mobile.core.provider

import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Allows a particular class to retrieve a resource.
 */
interface HasResourceProvider {
    fun getResourceProvider(): ResourceProvider

    /**
     * These extensions must be imported to be used.
     */
    object ResourceHelpers {
        /**
         * Delegates to `resourceProvider.getQuantityString`, passing the quantity as the format argument
         */
        fun HasResourceProvider.getQuantityString(@PluralsRes id: Int, quantity: Int): String {
            // quantity goes in twice: once to pick the plural form and once to fill the
            // placeholder, so "%d items" reads "3 items".
            return getResourceProvider().getQuantityString(id, quantity, quantity)
        }

        /**
         * Delegates to `resourceProvider.getFormattedString(id: Int, vararg args: Any?)`
         */
        fun HasResourceProvider.getFormattedString(
            @StringRes id: Int,
            vararg args: Any?
        ): String {
            // The spread operator passes args on as separate varargs, not as one array argument.
            return getResourceProvider().getFormattedString(id, *args)
        }

        /**
         * Delegates to `resourceProvider.getString(id: Int)`
         */
        fun HasResourceProvider.getString(@StringRes id: Int): String {
            return getResourceProvider().getString(id)
        }

        /**
         * Delegates to `resourceProvider.getStringArray(id: Int)`
         */
        fun HasResourceProvider.getStringArray(@ArrayRes id: Int): Array<String> {
            return getResourceProvider().getStringArray(id)
        }
    }
}
