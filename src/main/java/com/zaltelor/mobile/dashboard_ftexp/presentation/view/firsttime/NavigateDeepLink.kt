/*
 * Action that carries a deep-link string to navigate to.
 */
package com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime

data class NavigateDeepLink(val deepLink: String) : FirstTimeExperienceAction()
