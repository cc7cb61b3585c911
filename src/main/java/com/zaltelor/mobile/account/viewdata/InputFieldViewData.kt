/*
 * Sealed root of input field view data; every field state exposes a string id.
 */
package com.zaltelor.mobile.account.viewdata

sealed class InputFieldViewData {
    abstract val id: String
}
