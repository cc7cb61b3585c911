/*
 * A SectionDialog event that carries a URL; equal URLs give equal events.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

data class NavigateToHelp(val url: String) : SectionDialog()
