/*
 * Reads the feature flags lazily on subscription and maps them to the account section's
 * showUserQuestions flag, emitted as one boolean.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.market4.FeatureFlags
import io.reactivex.Single
import io.reactivex.functions.Function

class ShowUserQuestionsUseCaseImpl(private val marketConfigurationProvider: ConfigurationProvider) :
    ShowUserQuestionsUseCase {
    override fun execute(): Single<Boolean> {
        return Single.fromCallable { marketConfigurationProvider.features }
            .map(ShowUserQuestionsMapper)
    }

    /**
     * A stateless singleton mapper, so no new function object is created per call.
     */
    private object ShowUserQuestionsMapper : Function<FeatureFlags, Boolean> {
        override fun apply(flags: FeatureFlags): Boolean =
            flags.accountSectionConfiguration.showUserQuestions
    }
}
