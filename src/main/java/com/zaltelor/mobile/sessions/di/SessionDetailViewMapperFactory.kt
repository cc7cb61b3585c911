/*
 * Dagger factory that produces a DeviceDetailsMapper: get() resolves the ResourceProvider from its
 * Provider and delegates to SessionsModule.provideSessionDetailViewModelMapper.
 */
package com.zaltelor.mobile.sessions.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.managedevices.viewmodel.DeviceDetailsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SessionDetailViewMapperFactory(
  private val module: SessionsModule,
  private val param0: Provider<ResourceProvider>
) : Factory<DeviceDetailsMapper> {
  override fun get(): DeviceDetailsMapper = provide(module, param0.get())

  companion object {
    @JvmStatic
    fun create(module: SessionsModule, param0: Provider<ResourceProvider>):
        SessionDetailViewMapperFactory = SessionDetailViewMapperFactory(module, param0)

    // The module method constructs a new mapper on every call, so each get() returns a fresh
    // instance. A null result would throw with the given message.
    fun provide(module: SessionsModule, param0: ResourceProvider): DeviceDetailsMapper =
        Preconditions.checkNotNull(module.provideSessionDetailViewModelMapper(param0),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
