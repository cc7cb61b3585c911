/*
 * Dagger Factory for the submit gateway. Each get() resolves a UserIntentRepository from its
 * provider and passes it to the module, which wraps it in SubmitUserIntentImpl. The repository
 * comes from the provider, so whether it is shared depends on how that provider is bound.
 */
package com.zaltelor.mobile.intentcapture.di

import com.zaltelor.mobile.userintent.domain.SubmitUserIntent
import com.zaltelor.mobile.userintent.repository.UserIntentRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class IntentCaptureGatewayFactory(
  private val module: IntentCaptureModule,
  private val repositoryProvider: Provider<UserIntentRepository>,
) : Factory<SubmitUserIntent> {

  public override fun get(): SubmitUserIntent =
		provideIntentCaptureGateway(module, repositoryProvider.get())

  companion object {
    @JvmStatic
    public fun create(module: IntentCaptureModule,
        repositoryProvider: Provider<UserIntentRepository>): IntentCaptureGatewayFactory =
		IntentCaptureGatewayFactory(module,
      repositoryProvider)

    // If the module returns null, a NullPointerException with the given message is thrown instead
    // of handing null onward.
    public fun provideIntentCaptureGateway(module: IntentCaptureModule,
        repository: UserIntentRepository): SubmitUserIntent =
		Preconditions.checkNotNull(module.provideIntentCaptureGateway(repository),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
