/*
 * An error state that carries only an app id string and none of the dialog fields.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

data class MoveToPlayStore(val appId: String) : ErrorState()
