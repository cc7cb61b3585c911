/*
 * Sealed root of the events ReAuthenticationViewModel posts to its view.
 */
package com.zaltelor.mobile.openbankinginsights.feature.reauthentication.presentation

sealed class ReAuthenticationEvent
