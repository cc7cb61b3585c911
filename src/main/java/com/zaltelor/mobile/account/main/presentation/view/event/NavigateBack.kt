/*
 * A SectionDialog event with no data; every use refers to one instance.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

object NavigateBack : SectionDialog()
