/*
 * A data-free ErrorState singleton; checks against it need no property comparison.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

object Loading : ErrorState()
