/*
 * Marker added to each open-web-login failure sent to the crash reporter.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

class WebAuthFlowOpenWebAuthLoginFailureException : Exception()
