/*
 * Sealed root of every create-reminder screen state, so a when over its subtypes can be
 * exhaustive.
 */
package com.zaltelor.mobile.reminders.presentation.view.createreminder

sealed class CreateReminderViewState
