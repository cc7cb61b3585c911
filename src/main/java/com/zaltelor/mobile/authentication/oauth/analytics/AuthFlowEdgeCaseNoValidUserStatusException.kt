/*
 * Message-less exception that trackLoginFailure creates and reports when login fails.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

class AuthFlowEdgeCaseNoValidUserStatusException : Exception()
