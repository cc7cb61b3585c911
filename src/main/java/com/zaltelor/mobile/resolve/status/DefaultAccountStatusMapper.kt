/*
 * Turns an account status code into a localized label through the resource provider. It returns
 * null for codes it does not recognise.
 */
package com.zaltelor.mobile.resolve.status

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.res.StringRes

class DefaultAccountStatusMapper(private val resourceProvider: ResourceProvider) : AccountStatusMapper {

    // "D" marks a defaulted account; a number is the count of missed payments.
    override fun toLabel(currentStatus: String): String? {
        return when {
            // The match ignores case, so lowercase d is accepted too.
            currentStatus.equals("D", true) -> {
                resourceProvider.getString(StringIds.defaulted_label)
            }
            // Example: 3 parses, so the plural resource gets 3 as both quantity and format
            // argument. abc fails both checks and yields null.
            currentStatus.toIntOrNull() != null -> {
                val statusNumber = currentStatus.toInt()
                resourceProvider.getQuantityString(
                    StringRes.missed_payments,
                    statusNumber,
                    statusNumber)
            }
            else -> null
        }
    }
}
