/*
 * Dagger factory that supplies NetworkState from SettingsModule; get delegates to the static
 * provideSettingsValues, which asks the module again on each call.
 */
package com.zaltelor.mobile.settings.di

import com.zaltelor.mobile.core.utils.NetworkState
import dagger.internal.Factory
import dagger.internal.Preconditions

class SettingsValuesFactory(
  private val module: SettingsModule
) : Factory<NetworkState> {
  override fun get(): NetworkState = provideSettingsValues(module)

  companion object {
    @JvmStatic
    fun createFactory(module: SettingsModule): SettingsValuesFactory =
        SettingsValuesFactory(module)

    // checkNotNull throws with the given message if the module ever returns null.
    @JvmStatic
    fun provideSettingsValues(module: SettingsModule): NetworkState =
        Preconditions.checkNotNull(module.provideSettingsValues(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
