package com.zaltelor.mobile.forms.domain

/**
 * Event asking to leave the form for the product picker.
 */
object NavigateToProductPicker : FormsEvent()
