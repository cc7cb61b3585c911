package com.zaltelor.mobile.auth.token2

import java.util.Locale

/**
 * Formats access tokens in the bearer scheme expected by authenticated requests.
 */
object BearerTokenFormatter {

    /**
     * A fixed locale keeps the formatted header the same on every device locale, for example
     * "Bearer abc".
     */
    fun formatBearer(token: String): String = String.format(Locale.ENGLISH, "Bearer %s", token)
}
