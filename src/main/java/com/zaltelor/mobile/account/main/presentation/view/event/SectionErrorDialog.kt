package com.zaltelor.mobile.account.main.presentation.view.event

/**
 * Holds an error dialog's title, message and positive label as one SectionDialog case.
 */
data class SectionErrorDialog(
    val title: String,
    val message: String,
    val positiveLabel: String
) : SectionDialog()
