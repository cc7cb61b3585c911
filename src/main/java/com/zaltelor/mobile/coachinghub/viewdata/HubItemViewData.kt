package com.zaltelor.mobile.coachinghub.viewdata

import com.zaltelor.mobile.ui.recycler.adapter.Identifiable

/**
 * Sealed, so a when over hub rows must handle all four subclasses.
 */
sealed class HubItemViewData : Identifiable
