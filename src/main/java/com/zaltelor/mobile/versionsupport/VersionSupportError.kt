/*
 * A sealed Exception base, so a when over its subtypes can be exhaustive.
 */
package com.zaltelor.mobile.versionsupport

sealed class VersionSupportError : Exception()
