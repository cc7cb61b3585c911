/*
 * A Dagger Factory that assembles a VersionSupportUseCase from six Providers through
 * VersionSupportModule.versionSupportUseCase. param0 to param5 follow the module method's
 * parameter order: repository, mapper, Labeled, NamedProvider, BuildInfoProvider, then the soft
 * update use case. Each get() resolves all six providers before calling the module. A provider
 * that builds new objects each time, such as VersionSupportRepositoryFactory, therefore gives
 * every use case its own instance.
 */
package com.zaltelor.mobile.versionsupport.di

import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.i.analytics.label.Labeled
import com.zaltelor.mobile.i.identity.NamedProvider
import com.zaltelor.mobile.versionsupport.domain.mapper.VersionSupportMapper
import com.zaltelor.mobile.versionsupport.repository.VersionSupportRepository
import com.zaltelor.mobile.versionsupport.usecase.SetSoftUpdateAvailableUseCase
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class VersionSupportUseCaseFactory(
  private val module: VersionSupportModule,
  private val param0: Provider<VersionSupportRepository>,
  private val param1: Provider<VersionSupportMapper>,
  private val param2: Provider<Labeled>,
  private val param3: Provider<NamedProvider>,
  private val param4: Provider<BuildInfoProvider>,
  private val param5: Provider<SetSoftUpdateAvailableUseCase>
) : Factory<VersionSupportUseCase> {
  /**
   * The providers are resolved left to right, one get() each, before the module method runs.
   */
  override fun get(): VersionSupportUseCase =
      provideVersionSupportUseCase(module, param0.get(), param1.get(),
      param2.get(), param3.get(),
      param4.get(), param5.get())

  companion object {
    @JvmStatic
    fun create(module: VersionSupportModule, param0:
        Provider<VersionSupportRepository>, param1: Provider<VersionSupportMapper>,
        param2: Provider<Labeled>,
        param3: Provider<NamedProvider>,
        param4: Provider<BuildInfoProvider>,
        param5: Provider<SetSoftUpdateAvailableUseCase>):
        VersionSupportUseCaseFactory = VersionSupportUseCaseFactory(module,
        param0, param1, param2,
        param3, param4, param5)

    // The arguments go to the module in their declared order. Build info and the soft update use
    // case are swapped later, inside the module's call to the implementation, not here. A null
    // result throws a NullPointerException with the message below.
    @JvmStatic
    fun provideVersionSupportUseCase(module: VersionSupportModule,
        param0: VersionSupportRepository, param1: VersionSupportMapper,
        param2: Labeled, param3: NamedProvider,
        param4: BuildInfoProvider, param5:
        SetSoftUpdateAvailableUseCase): VersionSupportUseCase =
        Preconditions.checkNotNull(module.versionSupportUseCase(param0,
        param1, param2, param3,
        param4, param5), "Cannot return null from a non-@Nullable @Provides method")
  }
}
