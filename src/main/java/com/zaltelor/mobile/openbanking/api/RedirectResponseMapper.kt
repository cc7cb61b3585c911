/*
 * Copies the redirect URL and success flag from the decoded response into OpenBankingRedirectData
 * without changing them.
 */
package com.zaltelor.mobile.openbanking.api

import com.zaltelor.mobile.openbanking.redirect.OpenBankingRedirectDto
import io.reactivex.functions.Function

internal object RedirectResponseMapper : Function<OpenBankingRedirectDto, OpenBankingRedirectData> {

    override fun apply(it: OpenBankingRedirectDto): OpenBankingRedirectData {
        return OpenBankingRedirectData(it.redirectUrl, it.success)
    }
}
