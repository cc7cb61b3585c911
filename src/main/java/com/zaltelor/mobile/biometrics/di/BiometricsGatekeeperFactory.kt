/*
 * Supplies ModelBlocklist by calling BiometricsModule.provideBiometricsGatekeeper on every get,
 * which returns a new DefaultModelBlocklist each time. A null result fails checkNotNull with the
 * quoted message.
 */
package com.zaltelor.mobile.biometrics.di

import com.zaltelor.mobile.biometrics.ModelBlocklist
import dagger.internal.Factory
import dagger.internal.Preconditions

public class BiometricsGatekeeperFactory(
  private val module: BiometricsModule
) : Factory<ModelBlocklist> {
  public override fun `get`(): ModelBlocklist = provideBiometricsGatekeeper(module)

  public companion object {
    @JvmStatic
    public fun create(module: BiometricsModule): BiometricsGatekeeperFactory =
        BiometricsGatekeeperFactory(module)

    @JvmStatic
    public fun provideBiometricsGatekeeper(module: BiometricsModule): ModelBlocklist =
        Preconditions.checkNotNull(module.provideBiometricsGatekeeper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
