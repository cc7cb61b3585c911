/*
 * Describes one progress step by its string resource and state.
 */
package com.zaltelor.mobile.design.groups.progress

interface ProgressItem {
    val descriptionResId: Int
    val state: ProgressState
}
