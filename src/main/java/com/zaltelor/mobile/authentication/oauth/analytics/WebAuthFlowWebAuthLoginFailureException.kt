/*
 * Marker added to non-network web login failures sent to the crash reporter.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

class WebAuthFlowWebAuthLoginFailureException : Exception()
