/*
 * The other ViewStatus singleton; comparing against it checks identity.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

object StatusReady : ViewStatus()
