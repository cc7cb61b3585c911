/*
 * Sealed base for the accounts list rows, each identified through Identifiable.
 */
package com.zaltelor.mobile.report.account.presentation.list.view.model

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class AccountsListItem : Identifiable
