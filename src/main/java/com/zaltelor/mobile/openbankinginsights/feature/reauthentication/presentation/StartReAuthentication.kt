/*
 * Event carrying the bank accounts URL the view uses to start re-authentication.
 */
package com.zaltelor.mobile.openbankinginsights.feature.reauthentication.presentation

data class StartReAuthentication(
    val deepLink: String
) : ReAuthenticationEvent()
