/*
 * Dagger Factory for GetUserIntentConfig. Each get() resolves a repository and a mapper from their
 * providers and passes them to the module, which combines them in GetUserIntentConfigImpl. Each
 * call builds a new use case, because no instance is kept.
 */
package com.zaltelor.mobile.intentcapture.di

import com.zaltelor.mobile.userintent.domain.GetUserIntentConfig
import com.zaltelor.mobile.userintent.domain.mapper.UserIntentDataMapper
import com.zaltelor.mobile.userintent.repository.UserIntentRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class IntentCaptureUseCaseFactory(
  private val module: IntentCaptureModule,
  private val repositoryProvider: Provider<UserIntentRepository>,
  private val mapperProvider: Provider<UserIntentDataMapper>,
) : Factory<GetUserIntentConfig> {

  /**
   * The repository is resolved before the mapper, matching the order of the module method's
   * parameters.
   */
  public override fun get(): GetUserIntentConfig {
    return provideIntentCaptureUseCase(module, repositoryProvider.get(), mapperProvider.get())
  }

  companion object {
    @JvmStatic
    public fun create(
      module: IntentCaptureModule,
      repositoryProvider: Provider<UserIntentRepository>,
      mapperProvider: Provider<UserIntentDataMapper>,
    ): IntentCaptureUseCaseFactory = IntentCaptureUseCaseFactory(module, repositoryProvider, mapperProvider)

    /**
     * A null result from the module is turned into a NullPointerException carrying this message.
     */
    public fun provideIntentCaptureUseCase(
      module: IntentCaptureModule,
      repository: UserIntentRepository,
      mapper: UserIntentDataMapper,
    ): GetUserIntentConfig = Preconditions.checkNotNull(module.provideIntentCaptureUseCase(repository, mapper), "Cannot return null from a non-@Nullable @Provides method")
  }
}
