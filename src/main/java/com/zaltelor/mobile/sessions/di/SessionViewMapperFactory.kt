/*
 * Dagger factory that produces a DeviceSessionMapper: get() resolves the ResourceProvider and
 * hands it to SessionsModule.provideSessionViewModelMapper through provide().
 */
package com.zaltelor.mobile.sessions.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.managedevices.viewmodel.DeviceSessionMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SessionViewMapperFactory(
  private val module: SessionsModule,
  private val param0: Provider<ResourceProvider>
) : Factory<DeviceSessionMapper> {
  override fun get(): DeviceSessionMapper = provide(module, param0.get())

  companion object {
    @JvmStatic
    fun create(module: SessionsModule, param0: Provider<ResourceProvider>):
        SessionViewMapperFactory = SessionViewMapperFactory(module, param0)

    // A new mapper is built on every call, since the module constructs one each time and nothing
    // here caches it.
    fun provide(module: SessionsModule, param0: ResourceProvider): DeviceSessionMapper =
        Preconditions.checkNotNull(module.provideSessionViewModelMapper(param0),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
