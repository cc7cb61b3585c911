/*
 * Sealed root of StatusIdle and StatusReady, enabling exhaustive when checks.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class ViewStatus
