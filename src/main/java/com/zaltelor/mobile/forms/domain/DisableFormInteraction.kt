/*
 * FormsEvent carrying one flag, shouldDisable, for turning form interaction off or back on.
 */
package com.zaltelor.mobile.forms.domain

data class DisableFormInteraction(val shouldDisable: Boolean): FormsEvent()
