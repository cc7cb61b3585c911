/*
 * Builds a TemporaryFileStore by passing a Context and a BuildInfoProvider to
 * RegistrationModule.provideRegistrationRepository. The constructor only stores the module and the
 * two providers. Nothing is resolved until get() runs: it pulls one value from each provider and
 * passes them to provide, which rejects a null result from the module.
 */
package com.zaltelor.mobile.di.providers2

import android.content.Context
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.registration.TemporaryFileStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ClientFactory(
    private val module: RegistrationModule,
    private val contextProvider: Provider<Context>,
    private val buildInfoProviderProvider: Provider<BuildInfoProvider>

) : Factory<TemporaryFileStore> {
    /**
     * Resolves contextProvider before buildInfoProviderProvider on every call and keeps no copy,
     * so each call asks the module again for its result.
     */
    override fun get(): TemporaryFileStore {
        return provide(module,
                contextProvider.get(),
                buildInfoProviderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: RegistrationModule,
            contextProvider: Provider<Context>,
            buildInfoProviderProvider: Provider<BuildInfoProvider>
        ): ClientFactory {
            return ClientFactory(
                    module,
                    contextProvider,
                    buildInfoProviderProvider

            )
        }

        fun provide(
            module: RegistrationModule,
            context: Context,
            buildInfoProvider: BuildInfoProvider
        ): TemporaryFileStore {
            return Preconditions.checkNotNull(
                    module.provideRegistrationRepository(
                            context,
                            buildInfoProvider),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}
