/*
 * Sealed base for edit destinations, where each subtype supplies the navigation id to open.
 */
package com.zaltelor.mobile.accountdetails.model

sealed class AccountDetailsEditPage {
    abstract val navigationId: Int
}
