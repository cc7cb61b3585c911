/*
 * The sealed root of all error states. Its subclasses must be declared in this package and module,
 * which lets a when over them be exhaustive.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

sealed class ErrorState
