/*
 * One choice in a ListProperties options list; selected marks it as chosen.
 */
package com.zaltelor.mobile.account.api.domain.model

data class Option(
    val label: String,
    val id: String,
    val icon: String?,
    val selected: Boolean
)
