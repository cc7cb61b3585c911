/*
 * Supplies a QuotationSearchesPresenter by calling
 * AccountModule.provideQuotationSearchesViewModel. The factory holds the module and three
 * providers: resources, the soft-search enabled use case and the products preference setter. get
 * resolves all three on each call and passes them to the companion's provide. provide calls the
 * module and throws if the module returns null.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.account.main.presentation.viewmodel.QuotationSearchesPresenter
import com.zaltelor.mobile.settings2.ProductsPreferenceSetter
import com.zaltelor.mobile.settings2.SoftSearchEnabledUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The three provider fields are kept unresolved until get, so every get call triggers a fresh
 * lookup from each provider.
 */
public class CacheStoreFactory(
  private val module: AccountModule,
  private val param0: Provider<ResourceProvider>,
  private val param1: Provider<SoftSearchEnabledUseCase>,
  private val param2: Provider<ProductsPreferenceSetter>,
) : Factory<QuotationSearchesPresenter> {
  /**
   * Argument order must match provideQuotationSearchesViewModel: resources, soft-search use case,
   * then preference setter. Swapping providers of distinct types would not compile, but reordering
   * the module's parameters requires updating this call.
   */
  public override fun `get`(): QuotationSearchesPresenter = 
      CacheStoreFactory.provide(module, param0.`get`(), param1.`get`(),
      param2.`get`())

  public companion object {
    // JvmStatic exposes create as a static method to Java, and create only forwards its arguments
    // to the constructor.
    @JvmStatic
    public fun create(
      module: AccountModule,
      param0: Provider<ResourceProvider>,
      param1: Provider<SoftSearchEnabledUseCase>,
      param2: Provider<ProductsPreferenceSetter>,
    ): CacheStoreFactory = CacheStoreFactory(module, param0, param1, param2)

    // A null from the module fails checkNotNull with the message shown. Any other result is
    // returned as is.
    public fun provide(
      module: AccountModule,
      param0: ResourceProvider,
      param1: SoftSearchEnabledUseCase,
      param2: ProductsPreferenceSetter,
    ): QuotationSearchesPresenter = 
        Preconditions.checkNotNull(module.provideQuotationSearchesViewModel(param0, param1, param2),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
