/*
 * Supplies a LoadedUrlHelper by passing an ErrorReporter and a UrlProvider2 to
 * RegistrationModule.provideRegistrationErrorHandler. get() resolves the reporter first and the
 * URL provider second, then calls provide. UseCaseFactory also consumes UrlProvider2, so both
 * factories can draw on one provider.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.logging.ErrorReporter
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.registration.flow.LoadedUrlHelper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class StoreFactory(
    private val module: RegistrationModule,
    private val errorReporterProvider: Provider<ErrorReporter>,
    private val urlProviderProvider: Provider<UrlProvider2>

) : Factory<LoadedUrlHelper> {
    override fun get(): LoadedUrlHelper {
        return provide(module,
            errorReporterProvider.get(),
            urlProviderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: RegistrationModule,
            errorReporterProvider: Provider<ErrorReporter>,
            urlProviderProvider: Provider<UrlProvider2>
        ): StoreFactory {
            return StoreFactory(
                module,
                errorReporterProvider,
                urlProviderProvider

            )
        }

        fun provide(
            module: RegistrationModule,
            errorReporter: ErrorReporter,
            urlProvider: UrlProvider2
        ): LoadedUrlHelper {
            // checkNotNull returns the module's value unchanged when it is non-null and otherwise
            // throws NullPointerException with this message, so callers never see a null
            // LoadedUrlHelper.
            return Preconditions.checkNotNull(
                module.provideRegistrationErrorHandler(
                    errorReporter,
                    urlProvider),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}
