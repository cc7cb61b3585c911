/*
 * Contract turning a status string into a display label, or null.
 */
package com.zaltelor.mobile.resolve.status

interface AccountStatusMapper {
    fun toLabel(currentStatus: String): String?
}
