/*
 * Supplies the DeviceNameProvider binding for Dagger by calling AuthModule.createEmptyUseCase,
 * which needs no other bindings, so this factory holds only the module.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.token.DeviceNameProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Dagger factory for the [DeviceNameProvider] binding of [AuthModule].
 */
class EmptyUseCaseProvider(
    private val module: AuthModule
) : Factory<DeviceNameProvider> {

    override fun get(): DeviceNameProvider {
        return provideDeviceNameProvider(module)
    }

    companion object {
        @JvmStatic
        fun create(module: AuthModule): EmptyUseCaseProvider = EmptyUseCaseProvider(module)

        @JvmStatic
        fun provideDeviceNameProvider(
            module: AuthModule
        ): DeviceNameProvider = Preconditions.checkNotNull(
            module.createEmptyUseCase(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
