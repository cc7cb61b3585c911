/*
 * Builds a UserQuestionFinder through the module's provideDeviceUseCase. The AccountRepository and
 * PersonalDetailsMapper it passes are read from their providers only when get() is called, and in
 * that argument order.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.AccountRepository
import com.zaltelor.mobile.settings2.PersonalDetailsMapper
import com.zaltelor.mobile.settings2.UserQuestionFinder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class CacheAndStoreFactoryA(
  private val module: NotificationsModule,
  private val param0: Provider<AccountRepository>,
  private val param1: Provider<PersonalDetailsMapper>
) : Factory<UserQuestionFinder> {
  /**
   * Both providers are queried on every call, so this factory keeps no instance of its own.
   */
  override fun get(): UserQuestionFinder = provideDeviceUseCase(module, param0.get(),
      param1.get())

  public companion object {
    @JvmStatic
    public fun create(module: NotificationsModule,
        param0: Provider<AccountRepository>, param1: Provider<PersonalDetailsMapper>):
        CacheAndStoreFactoryA = CacheAndStoreFactoryA(module, param0, param1)

    // A null result from the module becomes a NullPointerException carrying this message.
    public fun provideDeviceUseCase(module: NotificationsModule,
        param0: AccountRepository, param1: PersonalDetailsMapper):
        UserQuestionFinder = Preconditions.checkNotNull(module.provideDeviceUseCase(param0,
        param1), "Cannot return null from a non-@Nullable @Provides method")
  }
}
