/*
 * Marker added via withAddedReason to non-network reauthentication failures sent to the crash
 * reporter.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

class AuthFlowReauthenticationFailureException : Exception()
