/*
 * A Dagger Factory that builds a VersionSupportRepository through
 * VersionSupportModule.versionSupportRepository, taking the API and the SchedulerProvider from two
 * Providers. param0 always supplies the API and param1 the scheduler provider. create, the
 * constructor and the module call must keep that order.
 */
package com.zaltelor.mobile.versionsupport.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.versionsupport.repository.VersionSupportApi
import com.zaltelor.mobile.versionsupport.repository.VersionSupportRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class VersionSupportRepositoryFactory(
  private val module: VersionSupportModule,
  private val param0: Provider<VersionSupportApi>,
  private val param1: Provider<SchedulerProvider>
) : Factory<VersionSupportRepository> {
  /**
   * Both providers are resolved on every get(). Because the module method has no scope annotation,
   * each call also builds a new repository.
   */
  override fun get(): VersionSupportRepository =
      provideVersionSupportRepository(module, param0.get(),
      param1.get())

  companion object {
    @JvmStatic
    fun create(module: VersionSupportModule, param0:
        Provider<VersionSupportApi>, param1: Provider<SchedulerProvider>):
        VersionSupportRepositoryFactory = VersionSupportRepositoryFactory(module,
        param0, param1)

    // A null from the module fails here with a NullPointerException instead of being returned.
    @JvmStatic
    fun provideVersionSupportRepository(module: VersionSupportModule,
        param0: VersionSupportApi, param1: SchedulerProvider):
        VersionSupportRepository =
        Preconditions.checkNotNull(module.versionSupportRepository(param0,
        param1), "Cannot return null from a non-@Nullable @Provides method")
  }
}
