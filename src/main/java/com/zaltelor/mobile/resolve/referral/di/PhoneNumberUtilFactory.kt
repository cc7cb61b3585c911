/*
 * Supplies a PhoneNumberValidator to Dagger. Each get() takes a Context from its provider and
 * passes it to ResolveReferralModule.providePhoneNumberUtil. Nothing is stored, so every call asks
 * the module again.
 */
package com.zaltelor.mobile.resolve.referral.di

import android.content.Context
import com.zaltelor.mobile.core.utils.phone.PhoneNumberValidator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PhoneNumberUtilFactory(
  private val module: ResolveReferralModule,
  private val contextProvider: Provider<Context>
) : Factory<PhoneNumberValidator> {
  override fun get(): PhoneNumberValidator =
      providePhoneNumberUtil(module, contextProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: ResolveReferralModule,
      contextProvider: Provider<Context>
    ): PhoneNumberUtilFactory =
        PhoneNumberUtilFactory(module, contextProvider)

    // Static path for callers that already hold a Context. Preconditions.checkNotNull throws a
    // NullPointerException with the message below if the module returns null.
    fun providePhoneNumberUtil(
      module: ResolveReferralModule,
      context: Context
    ): PhoneNumberValidator =
        Preconditions.checkNotNull(
            module.providePhoneNumberUtil(context),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
