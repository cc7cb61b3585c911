/*
 * Supplies a CtaViewDataMapper to Dagger: get delegates to proxyProvideFlowState, which calls
 * OffersModule.provideFlowState and so builds a new mapper on each call.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class FlowStateFactory(private val module: OffersModule) : Factory<CtaViewDataMapper> {
  override fun get(): CtaViewDataMapper = proxyProvideFlowState(module)

  companion object {
    @JvmStatic
    fun create(module: OffersModule): FlowStateFactory = FlowStateFactory(module)

    // A null from the module fails here with NullPointerException rather than reaching the
    // injection site.
    fun proxyProvideFlowState(module: OffersModule): CtaViewDataMapper = Preconditions.checkNotNull(
        module.provideFlowState(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
