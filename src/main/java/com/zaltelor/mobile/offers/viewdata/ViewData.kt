package com.zaltelor.mobile.offers.viewdata

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

/**
 * A row of the offers results list; its identifier is the row's stable id.
 */
abstract class ViewData : Identifiable
