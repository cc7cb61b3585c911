/*
 * Exception subtype with no message or cause; only its class name carries meaning.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

class AuthFlowLoginFailureException : Exception()
