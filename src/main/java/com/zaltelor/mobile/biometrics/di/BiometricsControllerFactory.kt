/*
 * Builds the BiometricAvailability binding. Each get pulls a Context, a ModelBlocklist and a
 * BiometricsAnalytics from their providers and hands them to
 * BiometricsModule.provideBiometricsController, then null-checks the result. No instance is cached
 * here, so whether calls share objects depends on the providers given to create.
 */
package com.zaltelor.mobile.biometrics.di

import android.content.Context
import com.zaltelor.mobile.biometrics.ModelBlocklist
import com.zaltelor.mobile.biometrics.analytics.BiometricsAnalytics
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class BiometricsControllerFactory(
  private val module: BiometricsModule,
  private val contextProvider: Provider<Context>,
  private val gatekeeperProvider: Provider<ModelBlocklist>,
  private val analyticsProvider: Provider<BiometricsAnalytics>
) : Factory<BiometricAvailability> {
  /**
   * Providers are read in argument order, and one that throws stops the call before the module is
   * reached.
   */
  public override fun `get`(): BiometricAvailability = provideBiometricsController(module,
      contextProvider.`get`(), gatekeeperProvider.`get`(), analyticsProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: BiometricsModule,
      contextProvider: Provider<Context>,
      gatekeeperProvider: Provider<ModelBlocklist>,
      analyticsProvider: Provider<BiometricsAnalytics>
    ): BiometricsControllerFactory = BiometricsControllerFactory(module, contextProvider,
        gatekeeperProvider, analyticsProvider)

    // This static form takes ready values instead of providers, and checkNotNull throws with the
    // quoted message if the module returns null.
    @JvmStatic
    public fun provideBiometricsController(
      module: BiometricsModule,
      context: Context,
      biometricsGatekeeper: ModelBlocklist,
      biometricsAnalytics: BiometricsAnalytics
    ): BiometricAvailability = Preconditions.checkNotNull(module.provideBiometricsController(context,
        biometricsGatekeeper, biometricsAnalytics),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
