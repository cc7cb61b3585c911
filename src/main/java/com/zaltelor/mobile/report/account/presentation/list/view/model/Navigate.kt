/*
 * Navigation action holding a destination id and its argument Bundle.
 */
package com.zaltelor.mobile.report.account.presentation.list.view.model

import android.os.Bundle

data class Navigate(
    val id: Int,
    val bundle: Bundle
) : NavigationAction()
