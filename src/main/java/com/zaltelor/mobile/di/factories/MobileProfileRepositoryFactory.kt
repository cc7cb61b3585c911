/*
 * Dagger Factory for the ProfileDataSource binding. Each get() resolves a SchedulerProvider first,
 * then a MobileProfileApi, from their providers and passes both to
 * ProfileModule.provideMobileProfileRepository. The factory itself keeps no instance, so every
 * get() calls the module again. Any one-per-user sharing that the @UserScoped annotation on the
 * module method calls for has to come from whatever holds this factory.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.data.ProfileDataSource
import com.zaltelor.mobile.di.data.api.MobileProfileApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MobileProfileRepositoryFactory(
    private val module: ProfileModule,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val mobileProfileApiProvider: Provider<MobileProfileApi>
) : Factory<ProfileDataSource> {
    override fun get(): ProfileDataSource {
        return provideMobileProfileRepository(
            module, schedulerProviderProvider.get(), mobileProfileApiProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ProfileModule,
            schedulerProviderProvider: Provider<SchedulerProvider>,
            mobileProfileApiProvider: Provider<MobileProfileApi>
        ): MobileProfileRepositoryFactory {
            return MobileProfileRepositoryFactory(
                module, schedulerProviderProvider, mobileProfileApiProvider
            )
        }

        fun provideMobileProfileRepository(
            module: ProfileModule,
            schedulerProvider: SchedulerProvider,
            mobileProfileApi: MobileProfileApi
        ): ProfileDataSource {
            // A null from the module surfaces here as a NullPointerException carrying this message
            // rather than failing later at a use site.
            return Preconditions.checkNotNull(
                module.provideMobileProfileRepository(schedulerProvider, mobileProfileApi),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
