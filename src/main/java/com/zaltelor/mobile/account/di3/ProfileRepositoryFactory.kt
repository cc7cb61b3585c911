/*
 * Creates the AccountMainViewModel for Dagger, the widest factory in this package, with nine
 * providers feeding AccountModule.provideMyAccountViewModel. get resolves every provider and hands
 * the values to the static provideProfileRepository, which calls the module and rejects a null
 * result; create builds the factory from the module and providers. No instance is kept between
 * calls, so repeated get calls repeat the whole resolution.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.AccountMainViewModel
import com.zaltelor.mobile.account.main.presentation.viewmodel.SoftUpdateChecker
import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.session2.LogoutUseCase
import com.zaltelor.mobile.settings2.ShowUserQuestionsUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * All nine dependency types differ, so a misordered argument in get or create fails to compile
 * rather than wiring the wrong object.
 */
public class ProfileRepositoryFactory(
  private val module: AccountModule,
  private val profileUseCase: Provider<ProfileUseCase>,
  private val logoutUseCase: Provider<LogoutUseCase>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val buildInfoProvider: Provider<BuildInfoProvider>,
  private val sectionAnalytics: Provider<SectionAnalytics>,
  private val showUserQuestionsUseCase: Provider<ShowUserQuestionsUseCase>,
  private val configurationProvider: Provider<ConfigurationProvider>,
  private val bottomNavMenu: Provider<BottomNavMenu>,
  private val softUpdateChecker: Provider<SoftUpdateChecker>,
) : Factory<AccountMainViewModel> {
  /**
   * Resolution order follows the argument list, with profileUseCase first and softUpdateChecker
   * last; an exception from any provider aborts the call before the module runs.
   */
  override fun `get`(): AccountMainViewModel = provideProfileRepository(module,
      profileUseCase.get(), logoutUseCase.get(), resourceProvider.get(), buildInfoProvider.get(),
      sectionAnalytics.get(), showUserQuestionsUseCase.get(), configurationProvider.get(),
      bottomNavMenu.get(), softUpdateChecker.get())

  public companion object HELPER {
    // A plain pass-through to the constructor that reads none of the providers, so building the
    // factory creates no dependency.
    @JvmStatic
    public fun create(
      module: AccountModule,
      profileUseCase: Provider<ProfileUseCase>,
      logoutUseCase: Provider<LogoutUseCase>,
      resourceProvider: Provider<ResourceProvider>,
      buildInfoProvider: Provider<BuildInfoProvider>,
      sectionAnalytics: Provider<SectionAnalytics>,
      showUserQuestionsUseCase: Provider<ShowUserQuestionsUseCase>,
      configurationProvider: Provider<ConfigurationProvider>,
      bottomNavMenu: Provider<BottomNavMenu>,
      softUpdateChecker: Provider<SoftUpdateChecker>,
    ): ProfileRepositoryFactory = ProfileRepositoryFactory(module, profileUseCase, logoutUseCase,
        resourceProvider, buildInfoProvider, sectionAnalytics, showUserQuestionsUseCase,
        configurationProvider, bottomNavMenu, softUpdateChecker)

    // Callers holding ready instances can use this directly; a null from provideMyAccountViewModel
    // becomes a NullPointerException carrying the message below, so the declared non-null return
    // holds.
    @JvmStatic
    public fun provideProfileRepository(
      module: AccountModule,
      profileUseCase: ProfileUseCase,
      logoutUseCase: LogoutUseCase,
      resourceProvider: ResourceProvider,
      buildInfoProvider: BuildInfoProvider,
      sectionAnalytics: SectionAnalytics,
      showUserQuestionsUseCase: ShowUserQuestionsUseCase,
      configurationProvider: ConfigurationProvider,
      bottomNavMenu: BottomNavMenu,
      softUpdateChecker: SoftUpdateChecker,
    ): AccountMainViewModel =
        Preconditions.checkNotNull(module.provideMyAccountViewModel(profileUseCase, logoutUseCase,
        resourceProvider, buildInfoProvider, sectionAnalytics, showUserQuestionsUseCase,
        configurationProvider, bottomNavMenu, softUpdateChecker),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
