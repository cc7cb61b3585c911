/*
 * Supplies the session-id clearing use case for Dagger by resolving an AuthRepository and passing
 * it to AuthModule.createClearSessionIdUseCase, with checkNotNull rejecting a null result. create
 * only builds the factory.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.ClearSessionIdUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the [ClearSessionIdUseCase] binding of [AuthModule].
 */
class ClearSessionIdUseCaseProvider(
    private val module: AuthModule,
    private val param0: Provider<AuthRepository>
) : Factory<ClearSessionIdUseCase> {

    /**
     * Every get() looks up the repository and calls the module again, so any reuse of the
     * singleton must come from the wrapping scope.
     */
    override fun get(): ClearSessionIdUseCase {
        return provideClearSessionIdUseCase(module, param0.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: AuthModule,
            param0: Provider<AuthRepository>
        ): ClearSessionIdUseCaseProvider = ClearSessionIdUseCaseProvider(module, param0)

        fun provideClearSessionIdUseCase(
            module: AuthModule,
            param0: AuthRepository
        ): ClearSessionIdUseCase = Preconditions.checkNotNull(
            module.createClearSessionIdUseCase(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
