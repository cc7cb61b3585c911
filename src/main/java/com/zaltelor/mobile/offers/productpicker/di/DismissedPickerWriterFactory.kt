/*
 * Supplies a DismissedPickerWriter to dependency injection: get pulls a KeyValueStore from its
 * provider and passes it to OffersModule.provideProductPickerPreferences.
 */
package com.zaltelor.mobile.offers.productpicker.di

import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.productpicker.data.DismissedPickerWriter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class DismissedPickerWriterFactory(
  private val module: OffersModule,
  private val userPreferencesProvider: Provider<KeyValueStore>,
) : Factory<DismissedPickerWriter> {
  /**
   * Asks the provider again on every call, so whether the same store is reused depends on that
   * provider's scoping.
   */
  override public fun `get`(): DismissedPickerWriter =
      provideInstance(module, userPreferencesProvider.get())

  public companion object {
    @JvmStatic
    public fun create(module: OffersModule, userPreferencesProvider: Provider<KeyValueStore>):
        DismissedPickerWriterFactory = DismissedPickerWriterFactory(module,
        userPreferencesProvider)

    // Throws a NullPointerException with the given message if the module returns null, so a null
    // writer never reaches an injection site.
    public fun provideInstance(module: OffersModule,
        userPreferences: KeyValueStore): DismissedPickerWriter =
        Preconditions.checkNotNull(module.provideProductPickerPreferences(userPreferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
