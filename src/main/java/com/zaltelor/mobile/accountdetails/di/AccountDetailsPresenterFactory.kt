/*
 * Produces PersonalDetailViewModel objects for Dagger by resolving four providers and routing
 * their values through AccountDetailsModule.provideAccountDetailsPresenter. create only stores the
 * module and providers in a new factory, and the view model is built later, in get. The static
 * provideAccountDetailsPresenter can also be called directly with values already resolved. It
 * throws from Preconditions.checkNotNull if the module returns null.
 */
package com.zaltelor.mobile.accountdetails.di

import com.zaltelor.mobile.personaldetails.mapper.PersonalDetailMapper
import com.zaltelor.mobile.personaldetails.presentation.PersonalDetailViewModel
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.settings2.PersonalDetailsSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * param0 through param3 are passed by position to the module as source, crash reporter, resource
 * provider and mapper, in that order.
 */
class AccountDetailsPresenterFactory(
    private val module: AccountDetailsModule,
    private val param0: Provider<PersonalDetailsSource>,
    private val param1: Provider<CrashReporter>,
    private val param2: Provider<ResourceProvider>,
    private val param3: Provider<PersonalDetailMapper>
  ) : Factory<PersonalDetailViewModel> {

    /**
     * Resolves all four providers on every call, in parameter order, before the module builds the
     * view model.
     */
    override fun get(): PersonalDetailViewModel =
        provideAccountDetailsPresenter(
          module,
          param0.get(),
          param1.get(),
          param2.get(),
          param3.get()
        )

    companion object {
        @JvmStatic
        fun create(
            module: AccountDetailsModule,
            param0: Provider<PersonalDetailsSource>,
            param1: Provider<CrashReporter>,
            param2: Provider<ResourceProvider>,
            param3: Provider<PersonalDetailMapper>
        ): AccountDetailsPresenterFactory {
          return AccountDetailsPresenterFactory(module, param0, param1, param2, param3)
        }
        fun provideAccountDetailsPresenter(
            module: AccountDetailsModule,
            param0: PersonalDetailsSource,
            param1: CrashReporter,
            param2: ResourceProvider,
            param3: PersonalDetailMapper
        ): PersonalDetailViewModel =
            Preconditions.checkNotNull(
            module.provideAccountDetailsPresenter(
              param0,
              param1,
              param2,
              param3
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
