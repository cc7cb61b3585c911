/*
 * A VersionSupportError subtype that adds no message, cause or fields.
 */
package com.zaltelor.mobile.versionsupport

class VersionNoLongerSupported : VersionSupportError()
