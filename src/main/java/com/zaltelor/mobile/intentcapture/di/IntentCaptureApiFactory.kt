/*
 * Dagger Factory that supplies the intent-capture Retrofit API. Each get() pulls a Retrofit from
 * its provider and passes it to the module's provider method. Nothing is cached, so every call
 * asks the module again.
 */
package com.zaltelor.mobile.intentcapture.di

import com.zaltelor.mobile.userintent.repository.UserIntentCaptureApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class IntentCaptureApiFactory(
  private val module: IntentCaptureModule,
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<UserIntentCaptureApi> {

  public override fun get(): UserIntentCaptureApi =
		provideIntentCaptureApi(module, retrofitProvider.get())

  companion object {
    @JvmStatic
    public fun create(module: IntentCaptureModule, retrofitProvider: Provider<Retrofit>):
        IntentCaptureApiFactory = IntentCaptureApiFactory(module, retrofitProvider)

    // checkNotNull throws a NullPointerException with this message if the module returns null.
    public fun provideIntentCaptureApi(module: IntentCaptureModule, retrofit: Retrofit):
        UserIntentCaptureApi = Preconditions.checkNotNull(module.provideIntentCaptureApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
