/*
 * Sealed root that NavigateAdvice and SubmitCompletedDiagnosisFailed extend, so a when over it can
 * be exhaustive.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation

sealed class DiagnosisEvent
