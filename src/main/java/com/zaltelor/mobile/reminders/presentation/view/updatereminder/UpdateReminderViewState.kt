/*
 * Sealed root of every update-reminder screen state, so a when over its subtypes can be
 * exhaustive.
 */
package com.zaltelor.mobile.reminders.presentation.view.updatereminder

sealed class UpdateReminderViewState
