/*
 * ReasonsEvent holding an Int id and an optional Bundle, which defaults to null.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation

import android.os.Bundle

data class Navigate(val id: Int, val bundle: Bundle? = null) : ReasonsEvent()
