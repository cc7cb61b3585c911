/*
 * Callbacks for info, details, dismiss and back events raised by a screen.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens

interface InfoScreenCallbacks {

    fun onInfoClicked()

    fun onDetailsClicked()

    fun onDismissed()

    fun onBackRequested()

}
