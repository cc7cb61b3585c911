/*
 * Supplies PromptStore by taking a PreferencesHolder from its provider on every get and passing it
 * to BiometricsModule.provideBiometricsStore, which wraps it in a PreferencesPromptStore.
 */
package com.zaltelor.mobile.biometrics.di

import com.zaltelor.mobile.biometrics.prompt.PromptStore
import com.zaltelor.mobile.core.provider.PreferencesHolder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class BiometricsStoreFactory(
  private val module: BiometricsModule,
  private val preferencesProvider: Provider<PreferencesHolder>
) : Factory<PromptStore> {
  public override fun `get`(): PromptStore = provideBiometricsStore(module, preferencesProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(module: BiometricsModule, preferencesProvider: Provider<PreferencesHolder>):
        BiometricsStoreFactory = BiometricsStoreFactory(module, preferencesProvider)

    // This method can also be called without a factory instance, and checkNotNull turns a null
    // from the module into an exception carrying the quoted message.
    @JvmStatic
    public fun provideBiometricsStore(module: BiometricsModule, preferences: PreferencesHolder):
        PromptStore = Preconditions.checkNotNull(module.provideBiometricsStore(preferences),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
