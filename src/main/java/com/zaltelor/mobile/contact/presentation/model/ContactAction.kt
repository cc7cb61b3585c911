/*
 * A sealed action type whose only case is a navigation request carrying an Android id resource.
 */
package com.zaltelor.mobile.contact.presentation.model

import androidx.annotation.IdRes

sealed class ContactAction {
    data class Navigate(@IdRes val destinationId: Int) : ContactAction()
}
