/*
 * Builds ProductsPreferenceSetter for the dependency graph. get() pulls a ProfileDataSource from
 * its provider and passes it to the static provideMobileProfileUseCase. That method calls
 * NotificationsModule.provideMobileProfileUseCase and throws a NullPointerException if the result
 * is null.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.ProductsPreferenceSetter
import com.zaltelor.mobile.profile.data.ProfileDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class MobileProfileUseCaseFactory(
    private val module: NotificationsModule,
    private val mobileProfileRepositoryProvider: Provider<ProfileDataSource>
) : Factory<ProductsPreferenceSetter> {
    /**
     * The provider is queried on every call, so each setter wraps whatever ProfileDataSource that
     * provider yields at that moment.
     */
    public override fun `get`(): ProductsPreferenceSetter =
        provideMobileProfileUseCase(module, mobileProfileRepositoryProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: NotificationsModule,
            mobileProfileRepositoryProvider: Provider<ProfileDataSource>
        ): MobileProfileUseCaseFactory =
            MobileProfileUseCaseFactory(module, mobileProfileRepositoryProvider)

        // Callable without a factory instance; the module's result goes through checkNotNull
        // before it is returned.
        public fun provideMobileProfileUseCase(module: NotificationsModule,
            mobileProfileRepository: ProfileDataSource): ProductsPreferenceSetter{
            val result  = module.provideMobileProfileUseCase(mobileProfileRepository)
            return Preconditions.checkNotNull(result ,   "Cannot return null from a non-@Nullable @Provides method")
        }

    }
}
