/*
 * Dagger factory that builds a SessionsViewModel. create() stores the module and four Providers,
 * and get() resolves them and calls SessionsModule.provideSessionsViewModel through provide().
 */
package com.zaltelor.mobile.sessions.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.managedevices.viewmodel.DeviceSessionMapper
import com.zaltelor.mobile.managedevices.viewmodel.SessionsViewModel
import com.zaltelor.mobile.profile.domain.DevicesDeleter
import com.zaltelor.mobile.profile.domain.SessionProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SessionsViewModelFactory(
  private val module: SessionsModule,
  private val param0: Provider<ResourceProvider>,
  private val param1: Provider<SessionProvider>,
  private val param2: Provider<DevicesDeleter>,
  private val param3: Provider<DeviceSessionMapper>
) : Factory<SessionsViewModel> {
  /**
   * The Providers are resolved afresh on each call, in parameter order: ResourceProvider,
   * SessionProvider, DevicesDeleter, then DeviceSessionMapper. With the unscoped module method,
   * each call yields a new view model.
   */
  override fun get(): SessionsViewModel = provide(module, param0.get(),
      param1.get(), param2.get(),
      param3.get())

  companion object {
    @JvmStatic
    fun create(
      module: SessionsModule,
      param0: Provider<ResourceProvider>,
      param1: Provider<SessionProvider>,
      param2: Provider<DevicesDeleter>,
      param3: Provider<DeviceSessionMapper>
    ): SessionsViewModelFactory = SessionsViewModelFactory(module, param0, param1,
        param2, param3)

    // Usable without Providers when the values are already at hand; checkNotNull turns a null from
    // the module into an exception carrying the given message.
    fun provide(
      module: SessionsModule,
      param0: ResourceProvider,
      param1: SessionProvider,
      param2: DevicesDeleter,
      param3: DeviceSessionMapper
    ): SessionsViewModel = Preconditions.checkNotNull(module.provideSessionsViewModel(param0, param1,
        param2, param3), "Cannot return null from a non-@Nullable @Provides method")
  }
}
