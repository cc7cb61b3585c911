/*
 * Wraps RegistrationModule.provideProspectIdUseCase as a Dagger Factory so the component can ask
 * for a ProspectIdProvider on demand. get resolves the TemporaryFileStore through its provider at
 * call time, then hands module and store to the static proxy, which runs the module method and
 * checks the result.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.registration.flow.ProspectIdProvider
import com.zaltelor.mobile.registration.TemporaryFileStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProspectIdUseCaseFactory(
  private val module: RegistrationModule,
  private val param0: Provider<TemporaryFileStore>
) : Factory<ProspectIdProvider> {
  /**
   * Unscoped: each call builds a new ProspectIdProvider.
   */
  public override fun `get`(): ProspectIdProvider =
      proxyProvideProspectIdUseCase(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: RegistrationModule, param0: Provider<TemporaryFileStore>):
        ProspectIdUseCaseFactory = ProspectIdUseCaseFactory(module, param0)

    public fun proxyProvideProspectIdUseCase(module: RegistrationModule,
        param0: TemporaryFileStore): ProspectIdProvider {
      val result = module.provideProspectIdUseCase(param0)
      // Dagger's checkNotNull throws a NullPointerException carrying this message if the module
      // ever returns null.
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
