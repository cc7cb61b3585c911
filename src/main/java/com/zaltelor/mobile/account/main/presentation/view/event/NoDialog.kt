/*
 * Singleton SectionDialog case; as an object, every use shares one instance.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

object NoDialog : SectionDialog()
