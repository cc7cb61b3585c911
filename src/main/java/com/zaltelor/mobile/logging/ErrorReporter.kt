/*
 * Contract for passing a caught Throwable to an error sink.
 */
package com.zaltelor.mobile.logging

interface ErrorReporter {
    fun reportError(throwable: Throwable)
}
