/*
 * Builds the GetReferralLinkUseCase for Dagger. get() resolves a DiagnosisRepository and then a
 * ResolveDataMapper from their providers, and passes both to
 * ResolveReferralModule.provideReferralLinkUseCase. The class holds only the module and the two
 * providers and keeps no result, so every get() asks the module again.
 */
package com.zaltelor.mobile.resolve.referral.di

import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.resolve.referral.viewmodel.GetReferralLinkUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReferralLinkUseCaseFactory(
  private val module: ResolveReferralModule,
  private val repositoryProvider: Provider<DiagnosisRepository>,
  private val mapperProvider: Provider<ResolveDataMapper>
) : Factory<GetReferralLinkUseCase> {
  override fun get(): GetReferralLinkUseCase =
      provideReferralLinkUseCase(module, repositoryProvider.get(), mapperProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: ResolveReferralModule,
      repositoryProvider: Provider<DiagnosisRepository>,
      mapperProvider: Provider<ResolveDataMapper>
    ): ReferralLinkUseCaseFactory = ReferralLinkUseCaseFactory(
        module, repositoryProvider, mapperProvider
    )

    // Skips the providers for callers that already hold a repository and mapper. The module
    // returns a new GetReferralLinkUseCaseImpl on each call, and the null check throws a
    // NullPointerException with the given message if null comes back.
    fun provideReferralLinkUseCase(
      module: ResolveReferralModule,
      repository: DiagnosisRepository,
      mapper: ResolveDataMapper
    ): GetReferralLinkUseCase =
        Preconditions.checkNotNull(
            module.provideReferralLinkUseCase(repository, mapper),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
