/*
 * Contract for reporting unknown web-app events and deeplink paths, with an optional document URL.
 */
package com.zaltelor.mobile.document.reporting

interface UnknownEventReporter {
    fun reportUnknownEvent(currentDocumentUrl: String?, eventName: String)
    fun reportUnknownDeeplink(currentDocumentUrl: String?, path: String)
}
