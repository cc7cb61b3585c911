/*
 * Supplies a SetUnusedCreditToggleUseCase by reading a PreferencesHolder from its provider and
 * passing it to InsightsModule.provideSetUnusedCreditToggleUseCase. RepositoryFactory takes this
 * use case type as one of its inputs.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.insights.mapper.SetUnusedCreditToggleUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class GatewayFactory(
  private val module: InsightsModule,
  private val preferencesHolderProvider: Provider<PreferencesHolder>,
) : Factory<SetUnusedCreditToggleUseCase> {
  /**
   * The PreferencesHolder is requested on every call, and the factory keeps no built use case.
   */
  override fun `get`(): SetUnusedCreditToggleUseCase =
      provide(module, preferencesHolderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(module: InsightsModule, preferencesHolderProvider: Provider<PreferencesHolder>):
        GatewayFactory = GatewayFactory(module, preferencesHolderProvider)

    // A null from the module throws a NullPointerException instead of being returned.
    public fun provide(module: InsightsModule, preferencesHolder: PreferencesHolder):
        SetUnusedCreditToggleUseCase =
        Preconditions.checkNotNull(module.provideSetUnusedCreditToggleUseCase(preferencesHolder), "Cannot return null from a non-@Nullable @Provides method")
  }
}
