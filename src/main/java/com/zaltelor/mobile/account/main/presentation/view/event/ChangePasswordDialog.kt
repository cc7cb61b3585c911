/*
 * Sealed root of ChangePasswordSuccess and ChangePasswordFailed, so a when can cover both.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class ChangePasswordDialog
