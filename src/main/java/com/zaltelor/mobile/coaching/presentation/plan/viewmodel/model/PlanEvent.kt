/*
 * Sealed base for one-off plan screen events, so a when over it can be exhaustive.
 */
package com.zaltelor.mobile.coaching.presentation.plan.viewmodel.model

sealed class PlanEvent
