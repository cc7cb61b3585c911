/*
 * Sealed root for actions raised by the first-time-experience screen.
 */
package com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime

sealed class FirstTimeExperienceAction
