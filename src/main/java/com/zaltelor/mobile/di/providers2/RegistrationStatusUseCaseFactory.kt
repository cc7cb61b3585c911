/*
 * Same shape for GetFileUploadMetadataUseCase: get resolves a TemporaryFileStore from its
 * provider, and the static proxy calls RegistrationModule.provideRegistrationStatusUseCase with
 * it. create only wraps the constructor, and the proxy's null check turns a null module result
 * into a NullPointerException with a fixed message.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.registration.flow.GetFileUploadMetadataUseCase
import com.zaltelor.mobile.registration.TemporaryFileStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class RegistrationStatusUseCaseFactory(
  private val module: RegistrationModule,
  private val param0: Provider<TemporaryFileStore>
) : Factory<GetFileUploadMetadataUseCase> {
  /**
   * No caching: every get call runs the module method again.
   */
  public override fun `get`(): GetFileUploadMetadataUseCase =
      proxyProvideRegistrationStatusUseCase(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: RegistrationModule, param0: Provider<TemporaryFileStore>):
        RegistrationStatusUseCaseFactory = RegistrationStatusUseCaseFactory(module, param0)

    public fun proxyProvideRegistrationStatusUseCase(
      module: RegistrationModule,
      param0: TemporaryFileStore
    ): GetFileUploadMetadataUseCase {
      val result = module.provideRegistrationStatusUseCase(param0)
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
