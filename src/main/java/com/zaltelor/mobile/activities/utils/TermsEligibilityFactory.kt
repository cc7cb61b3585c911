/*
 * A factory creates a TermsEligibility from a ConfigurationProvider resolved through its Provider,
 * with no module and no null check.
 */
package com.zaltelor.mobile.activities.utils

import com.zaltelor.mobile.market4.ConfigurationProvider
import dagger.internal.Factory
import javax.inject.Provider

class TermsEligibilityFactory(
    private val factory: Provider<ConfigurationProvider>
) : Factory<TermsEligibility> {

    /**
     * Creates a new TermsEligibility on every call.
     */
    override fun get() = provide(factory.get())

    companion object {
        @JvmStatic
        fun create(factory: Provider<ConfigurationProvider>) = TermsEligibilityFactory(factory)

        fun provide(factory: ConfigurationProvider) = TermsEligibility(factory)
    }
}
