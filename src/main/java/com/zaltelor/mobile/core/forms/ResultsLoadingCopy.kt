/*
 * Defines the title and description text that a loading copy entry must expose.
 */
package com.zaltelor.mobile.core.forms

interface ResultsLoadingCopy {
    val title: String
    val description: String
}
