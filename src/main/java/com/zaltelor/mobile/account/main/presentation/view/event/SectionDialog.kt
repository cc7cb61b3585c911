package com.zaltelor.mobile.account.main.presentation.view.event

/**
 * Sealed root of NoDialog and SectionErrorDialog, so a when can cover both.
 */
sealed class SectionDialog
