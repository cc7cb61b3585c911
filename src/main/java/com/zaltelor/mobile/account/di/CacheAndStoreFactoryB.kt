/*
 * Produces a UserQuestionsSource by handing an AccountRepository and a PersonalDetailsMapper,
 * fetched lazily from two providers, to the module's provideNotificationSettingsUseCase. It takes
 * the same inputs as CacheAndStoreFactoryA but calls a different module method for a different
 * type.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.AccountRepository
import com.zaltelor.mobile.settings2.PersonalDetailsMapper
import com.zaltelor.mobile.settings2.UserQuestionsSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class CacheAndStoreFactoryB(
  private val module: NotificationsModule,
  private val param0: Provider<AccountRepository>,
  private val param1: Provider<PersonalDetailsMapper>
) : Factory<UserQuestionsSource> {
  /**
   * param0 is read before param1, matching the module method's parameter order.
   */
  override fun get(): UserQuestionsSource = provideNotificationSettingsUseCase(module, param0.get(),
      param1.get())

  public companion object {
    @JvmStatic
    public fun create(module: NotificationsModule,
        param0: Provider<AccountRepository>, param1: Provider<PersonalDetailsMapper>):
        CacheAndStoreFactoryB = CacheAndStoreFactoryB(module, param0, param1)

    // A null from the module throws NullPointerException rather than being returned.
    public fun provideNotificationSettingsUseCase(module: NotificationsModule,
        param0: AccountRepository, param1: PersonalDetailsMapper):
        UserQuestionsSource = Preconditions.checkNotNull(module.provideNotificationSettingsUseCase(param0,
        param1), "Cannot return null from a non-@Nullable @Provides method")
  }
}
