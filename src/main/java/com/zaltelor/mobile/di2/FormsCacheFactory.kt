/*
 * Supplies FormsRepository to Dagger by delegating to FormsModule.provideFormsRepository. The
 * factory stores the module and two Providers, and get resolves FormsApi and SchedulerProvider. It
 * then hands them, with the module, to the static provide, which null-checks the result.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.forms.api.FormsApi
import com.zaltelor.mobile.forms.api.FormsRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FormsCacheFactory(
    private val module: FormsModule,
    private val formsApiProvider: Provider<FormsApi>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<FormsRepository> {

    /**
     * Both Providers are queried on every call, so whether their instances are reused depends on
     * how those Providers are scoped.
     */
    override fun get(): FormsRepository = provide(
        module,
        formsApiProvider.get(),
        schedulerProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: FormsModule,
            formsApiProvider: Provider<FormsApi>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): FormsCacheFactory = FormsCacheFactory(
            module,
            formsApiProvider,
            schedulerProviderProvider
        )

        // Also callable directly with ready instances; a null from the module throws
        // NullPointerException with this message.
        fun provide(
            module: FormsModule,
            formsApi: FormsApi,
            schedulerProvider: SchedulerProvider
        ): FormsRepository = Preconditions.checkNotNull(
            module.provideFormsRepository(formsApi, schedulerProvider),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
