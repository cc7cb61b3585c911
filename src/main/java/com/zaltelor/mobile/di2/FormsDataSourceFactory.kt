/*
 * Supplies FileUploadRepository to Dagger via FormsModule.provideFileUploadRepository, which needs
 * FormsApi, FormsExternalApi and SchedulerProvider. The factory holds a Provider for each, and get
 * resolves them in that order. It passes them, with the module, to the static provide, which
 * null-checks the module's result. create only stores the Providers, so nothing is resolved until
 * get runs.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.forms.api.FormsApi
import com.zaltelor.mobile.resources9.fileupload.upload.repository.FileUploadRepository
import com.zaltelor.mobile.resources9.fileupload.upload.repository.FormsExternalApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FormsDataSourceFactory(
    private val module: FormsModule,
    private val formsApiProvider: Provider<FormsApi>,
    private val formsExternalApiProvider: Provider<FormsExternalApi>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<FileUploadRepository> {

    /**
     * The three dependencies are resolved fresh on each call; whether they are shared instances is
     * up to their Providers.
     */
    override fun get(): FileUploadRepository = provide(
        module,
        formsApiProvider.get(),
        formsExternalApiProvider.get(),
        schedulerProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: FormsModule,
            formsApiProvider: Provider<FormsApi>,
            formsExternalApiProvider: Provider<FormsExternalApi>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): FormsDataSourceFactory = FormsDataSourceFactory(
            module,
            formsApiProvider,
            formsExternalApiProvider,
            schedulerProviderProvider
        )

        // The argument order must follow the module method's parameters, and a null return throws
        // NullPointerException with the message below.
        fun provide(
            module: FormsModule,
            formsApi: FormsApi,
            formsExternalApi: FormsExternalApi,
            schedulerProvider: SchedulerProvider
        ): FileUploadRepository = Preconditions.checkNotNull(
            module.provideFileUploadRepository(formsApi, formsExternalApi, schedulerProvider),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
