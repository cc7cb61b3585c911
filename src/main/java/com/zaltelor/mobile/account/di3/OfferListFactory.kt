/*
 * Produces a PrivacySectionPresenter for Dagger by resolving six dependencies and passing them,
 * together with AccountModule, to providePrivacyViewModel. Control runs from get through the
 * static provideOfferList to the module, and create is the static entry that builds the factory
 * from providers. Every get call resolves all providers again and calls the module again.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.PrivacySectionPresenter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SendEmailVerificationUseCase
import com.zaltelor.mobile.settings2.MarketInfoUseCase
import com.zaltelor.mobile.settings2.RefreshMobileProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class OfferListFactory(
  private val module: AccountModule,
  private val resourceProvider: Provider<ResourceProvider>,
  private val sectionAnalytics: Provider<SectionAnalytics>,
  private val profileUseCase: Provider<ProfileUseCase>,
  private val refreshMobileProfileUseCase: Provider<RefreshMobileProfileUseCase>,
  private val marketInfoUseCase: Provider<MarketInfoUseCase>,
  private val sendEmailVerificationUseCase: Provider<SendEmailVerificationUseCase>,
) : Factory<PrivacySectionPresenter> {
  /**
   * All six Provider.get calls happen on every invocation, in declaration order; whether they hand
   * back shared or new objects depends on the providers themselves.
   */
  override fun `get`(): PrivacySectionPresenter = provideOfferList(module, resourceProvider.get(),
      sectionAnalytics.get(), profileUseCase.get(), refreshMobileProfileUseCase.get(),
      marketInfoUseCase.get(), sendEmailVerificationUseCase.get())

  public companion object HELPER {
    // Marked @JvmStatic so Java code can call OfferListFactory.create directly, not only through
    // the HELPER companion.
    @JvmStatic
    public fun create(
      module: AccountModule,
      resourceProvider: Provider<ResourceProvider>,
      sectionAnalytics: Provider<SectionAnalytics>,
      profileUseCase: Provider<ProfileUseCase>,
      refreshMobileProfileUseCase: Provider<RefreshMobileProfileUseCase>,
      marketInfoUseCase: Provider<MarketInfoUseCase>,
      sendEmailVerificationUseCase: Provider<SendEmailVerificationUseCase>,
    ): OfferListFactory = OfferListFactory(module, resourceProvider, sectionAnalytics, profileUseCase,
        refreshMobileProfileUseCase, marketInfoUseCase, sendEmailVerificationUseCase)

    // Usable without a factory instance; it adds only the non-null check, throwing
    // NullPointerException with the message when providePrivacyViewModel returns null.
    @JvmStatic
    public fun provideOfferList(
      module: AccountModule,
      resourceProvider: ResourceProvider,
      sectionAnalytics: SectionAnalytics,
      profileUseCase: ProfileUseCase,
      refreshMobileProfileUseCase: RefreshMobileProfileUseCase,
      marketInfoUseCase: MarketInfoUseCase,
      sendEmailVerificationUseCase: SendEmailVerificationUseCase,
    ): PrivacySectionPresenter =
        Preconditions.checkNotNull(module.providePrivacyViewModel(resourceProvider, sectionAnalytics,
        profileUseCase, refreshMobileProfileUseCase, marketInfoUseCase, sendEmailVerificationUseCase),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
