/*
 * Marker added via withAddedReason to non-network resume-session failures sent to the crash
 * reporter.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

class AuthFlowResumeSessionFailureException : Exception()
