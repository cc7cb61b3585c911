/*
 * Exposes the slide layout ids and looks up a slide's name by position.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.slides

internal interface GetOnBoardingSlidesUseCase {

    fun getSlideLayouts(): List<Int>

    fun getSlideName(index: Int): String
}
