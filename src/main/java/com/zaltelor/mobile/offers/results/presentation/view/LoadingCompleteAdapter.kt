/*
 * Adapts a plain callback into TwoPhaseLoadingDonutView's completion listener, calling it whenever
 * the animation completes.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import com.zaltelor.mobile.design.common.TwoPhaseLoadingDonutView

internal class LoadingCompleteAdapter(private val callback: () -> Unit) :
    TwoPhaseLoadingDonutView.LoadingCompleteListener {
    override fun onAnimationComplete() {
        callback()
    }
}
