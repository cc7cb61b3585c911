/*
 * Supplies a SessionStore by passing a TemporaryFileStore to
 * RegistrationModule.provideRegistrationSessionUseCase. ClientFactory yields that same type, so it
 * can act as temporaryFileStoreProvider; get() here would then build the file store first and the
 * session store second.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.registration.flow.SessionStore
import com.zaltelor.mobile.registration.TemporaryFileStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProviderFactory(
    private val module: RegistrationModule,
    private val temporaryFileStoreProvider: Provider<TemporaryFileStore>

) : Factory<SessionStore> {
    override fun get(): SessionStore {
        return provide(module,
            temporaryFileStoreProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: RegistrationModule,
            temporaryFileStoreProvider: Provider<TemporaryFileStore>
        ): ProviderFactory {
            return ProviderFactory(
                module,
                temporaryFileStoreProvider

            )
        }

        fun provide(
            module: RegistrationModule,
            temporaryFileStore: TemporaryFileStore
        ): SessionStore {
            // A null from the module ends in a NullPointerException carrying the message below, so
            // no null SessionStore is returned.
            return Preconditions.checkNotNull(
                module.provideRegistrationSessionUseCase(
                    temporaryFileStore),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}
