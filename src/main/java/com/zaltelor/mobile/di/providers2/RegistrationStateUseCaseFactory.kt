/*
 * Exposes RegistrationModule.provideRegistrationStateUseCase as a Dagger Factory for
 * DeleteDocumentFileUseCase. get asks its TemporaryFileStore provider for a store on every call
 * and passes it through the static proxy, so the store's lifetime is set by that provider's
 * binding while the use case is rebuilt each time.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.registration.flow.DeleteDocumentFileUseCase
import com.zaltelor.mobile.registration.TemporaryFileStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class RegistrationStateUseCaseFactory(
  private val module: RegistrationModule,
  private val param0: Provider<TemporaryFileStore>
) : Factory<DeleteDocumentFileUseCase> {
  public override fun `get`(): DeleteDocumentFileUseCase =
      proxyProvideRegistrationStateUseCase(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: RegistrationModule, param0: Provider<TemporaryFileStore>):
        RegistrationStateUseCaseFactory = RegistrationStateUseCaseFactory(module, param0)

    public fun proxyProvideRegistrationStateUseCase(
      module: RegistrationModule,
      param0: TemporaryFileStore
    ): DeleteDocumentFileUseCase {
      val result = module.provideRegistrationStateUseCase(param0)
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
