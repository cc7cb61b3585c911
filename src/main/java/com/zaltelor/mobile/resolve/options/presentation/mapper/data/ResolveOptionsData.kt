/*
 * Screen data: options split into recommended and others, plus the lender count.
 */
package com.zaltelor.mobile.resolve.options.presentation.mapper.data

data class ResolveOptionsData(val recommended: List<ResolveOption>, val others: List<ResolveOption>, val lenderCount: Int)
