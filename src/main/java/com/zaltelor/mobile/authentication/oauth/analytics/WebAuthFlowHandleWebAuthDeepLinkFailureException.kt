/*
 * Marker added to each deep-link handling failure sent to the crash reporter.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

class WebAuthFlowHandleWebAuthDeepLinkFailureException : Exception()
