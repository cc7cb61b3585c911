/*
 * Supplies Account instances for Dagger. get() takes a FormCreationNavigator from the provider and
 * hands it, with the AppModule, to the static provideAccount, which asks the module for the value
 * and refuses null. Nothing is cached, so each get() call repeats both steps.
 */
package com.zaltelor.mobile.forms.di;

import com.zaltelor.mobile.b0.navigation.FormCreationNavigator;
import com.zaltelor.mobile.util.Account;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountFactory implements Factory<Account> {
  private final AppModule module;
  
  private final Provider<FormCreationNavigator> provider;
  
  public AccountFactory(AppModule module, Provider<FormCreationNavigator> navigatorProvider) {
    this.module = module;
    this.provider = navigatorProvider;
  }
  
  public static AccountFactory create(AppModule module, Provider<FormCreationNavigator> navigatorProvider) {
    return new AccountFactory(module, navigatorProvider);
  }
  
  public static Account provideAccount(AppModule module, FormCreationNavigator navigator) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so get() never hands out null.
    return (Account)Preconditions.checkNotNull(module.provideOffersNavigationInterceptor(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Account get() {
    return provideAccount(this.module, (FormCreationNavigator)this.provider.get());
  }
}
