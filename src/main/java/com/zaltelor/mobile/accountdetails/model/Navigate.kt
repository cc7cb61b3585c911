/*
 * Navigation event carrying a destination id and an optional argument Bundle.
 */
package com.zaltelor.mobile.accountdetails.model

import android.os.Bundle

data class Navigate(
    val id: Int,
    val bundle: Bundle?
): AccountDetailsNavigation()
