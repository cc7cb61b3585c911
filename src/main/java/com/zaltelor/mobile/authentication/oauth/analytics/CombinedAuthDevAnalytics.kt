/*
 * Merges the error, flow and web-flow event interfaces into one type.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

interface CombinedAuthDevAnalytics :
    AuthErrorDevAnalytics,
    AuthFlowDevAnalytics,
    WebAuthFlowDevAnalytics
