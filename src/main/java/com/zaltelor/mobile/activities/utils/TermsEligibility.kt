/*
 * Decides whether an account needs terms handling, and gates every check on the market
 * configuration's gdprEnabled flag.
 */
package com.zaltelor.mobile.activities.utils

import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.profile.domain.verification.AccountModel
import javax.inject.Inject

class TermsEligibility @Inject constructor(private val marketConfig: ConfigurationProvider) {
    private val isFeatureEnabled: Boolean get() = marketConfig.termsAndConditionsConfiguration.gdprEnabled

    /**
     * True when the flag is on and either the agreed terms version is below 4 or the
     * marketing-preferences version is below 2.
     */
    fun isTermsActionRequired(accountModel: AccountModel?) = isFeatureEnabled &&
        (isPendingAcceptance(accountModel) || isLegacyAccount(accountModel))

    /**
     * A null account defaults to version 2, so it is not legacy; an account at version 1 is
     * legacy.
     */
    fun isLegacyAccount(accountModel: AccountModel?) =
        isFeatureEnabled && (accountModel?.marketingPreferencesVersion ?: 2) < 2

    /**
     * A null account is never pending. An agreed version of 3 is pending, and 4 is not.
     */
    fun isPendingAcceptance(accountModel: AccountModel?) =
        isFeatureEnabled && accountModel != null && accountModel.tncAgreedVersion < 4
}
