/*
 * Dagger factory that builds an ActiveSessionDetailViewModel. create() stores the module and four
 * Providers, and each get() resolves them in parameter order and passes the values to
 * SessionsModule.provideSessionDetailViewModel through provide().
 */
package com.zaltelor.mobile.sessions.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.managedevices.viewmodel.ActiveSessionDetailViewModel
import com.zaltelor.mobile.managedevices.viewmodel.DeviceDetailsMapper
import com.zaltelor.mobile.profile.domain.DeviceDeleter
import com.zaltelor.mobile.profile.domain.SessionProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SessionDetailViewModelFactory(
  private val module: SessionsModule,
  private val param0: Provider<ResourceProvider>,
  private val param1: Provider<SessionProvider>,
  private val param2: Provider<DeviceDeleter>,
  private val param3: Provider<DeviceDetailsMapper>
) : Factory<ActiveSessionDetailViewModel> {
  /**
   * Providers are resolved on every call and the module constructs a new view model each time, so
   * each call yields a separate instance.
   */
  override fun get(): ActiveSessionDetailViewModel = provide(module, param0.get(),
      param1.get(), param2.get(),
      param3.get())

  companion object {
    @JvmStatic
    fun create(
      module: SessionsModule,
      param0: Provider<ResourceProvider>,
      param1: Provider<SessionProvider>,
      param2: Provider<DeviceDeleter>,
      param3: Provider<DeviceDetailsMapper>
    ): SessionDetailViewModelFactory = SessionDetailViewModelFactory(module, param0,
        param1, param2, param3)

    // Callable directly with dependencies that are already resolved; checkNotNull throws if the
    // module returns null.
    fun provide(
      module: SessionsModule,
      param0: ResourceProvider,
      param1: SessionProvider,
      param2: DeviceDeleter,
      param3: DeviceDetailsMapper
    ): ActiveSessionDetailViewModel = Preconditions.checkNotNull(module.provideSessionDetailViewModel(param0,
        param1, param2, param3), "Cannot return null from a non-@Nullable @Provides method")
  }
}
