/*
 * Sealed base for hub list entries, with Identifiable giving each one an identifier.
 */
package com.zaltelor.mobile.coachinghub.viewdata

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class HubItemViewData : Identifiable
