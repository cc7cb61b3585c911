/*
 * Implements the combined interface by class delegation alone, routing each call to the injected
 * object for that interface. A method name shared by two interfaces would need an explicit
 * override.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

class DelegatingAuthDevAnalytics(
    private val authErrorDevAnalytics: AuthErrorDevAnalytics,
    private val authFlowDevAnalytics: AuthFlowDevAnalytics,
    private val webAuthFlowDevAnalytics: WebAuthFlowDevAnalytics,
) : CombinedAuthDevAnalytics,
    AuthErrorDevAnalytics by authErrorDevAnalytics,
    AuthFlowDevAnalytics by authFlowDevAnalytics,
    WebAuthFlowDevAnalytics by webAuthFlowDevAnalytics
