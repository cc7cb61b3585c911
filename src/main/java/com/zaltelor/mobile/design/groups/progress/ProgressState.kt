/*
 * The three states a progress step can have, each styled differently.
 */
package com.zaltelor.mobile.design.groups.progress

enum class ProgressState {
    COMPLETED, IN_PROGRESS, NOT_STARTED
}
