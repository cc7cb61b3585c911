/*
 * Builds the view data for each page of a five-page first-time walkthrough, turning a step value
 * into text and up to three buttons. Callers pass a step to mapStep, which picks one private
 * builder; each builder reads its strings through the resource provider on every call. Buttons
 * that lead on carry a nextStep, which gives the flow WELCOME, CREDIT, then either
 * STEP3_WITH_CREDIT and STEP4, or STEP3_NO_CREDIT. Buttons that end the flow or go elsewhere carry
 * a tracking event instead of a nextStep.
 */
package com.zaltelor.mobile.dashboard.presentation.ftw

import com.zaltelor.mobile.feature.R
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.dashboard.presentation.view.ftw.ActionButton
import com.zaltelor.mobile.dashboard.presentation.view.ftw.ButtonAction
import com.zaltelor.mobile.dashboard.presentation.view.ftw.ButtonStyle
import com.zaltelor.mobile.dashboard.presentation.view.ftw.ButtonTrackingEvent
import com.zaltelor.mobile.dashboard.presentation.view.ftw.FtwStep
import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwPageViewData

/**
 * Keeps no state beyond the provider, so one instance can serve every call, and each call builds a
 * fresh object.
 */
class FtwStepMapper(private val resourceProvider: ResourceProvider) {
    /**
     * Question page where all three buttons use the EMPTY style. Both "no" and "not sure" send the
     * same response and lead to STEP3_NO_CREDIT, so the flow branches only on an explicit yes.
     */
    private fun creditStep(): NoFileFtwPageViewData {
        return NoFileFtwPageViewData(
            body = resourceProvider.getString(R.string.nofile_ftw_step2_copy),
            primaryButtonText = ActionButton(
                text = resourceProvider.getString(R.string.yes),
                buttonStyle = ButtonStyle.EMPTY,
                responseAction = ButtonAction.CONFIRM_HAS_CREDIT,
                nextStep = FtwStep.STEP3_WITH_CREDIT
            ),
            secondaryButtonText = ActionButton(
                text = resourceProvider.getString(R.string.no),
                buttonStyle = ButtonStyle.EMPTY,
                responseAction = ButtonAction.CONTINUE_HAS_CREDIT_CONFIRM_NO_CREDIT,
                nextStep = FtwStep.STEP3_NO_CREDIT
            ),
            tertiaryButtonText = ActionButton(
                text = resourceProvider.getString(R.string.not_sure),
                buttonStyle = ButtonStyle.EMPTY,
                responseAction = ButtonAction.CONTINUE_HAS_CREDIT_CONFIRM_NO_CREDIT,
                nextStep = FtwStep.STEP3_NO_CREDIT
            )
        )
    }

    /**
     * End page of the no-credit branch: one filled button with no nextStep, which ends the flow
     * with the FINISH_NO_CREDIT event.
     */
    private fun step3NoCreditStep(): NoFileFtwPageViewData {
        return NoFileFtwPageViewData(
            body = resourceProvider.getString(R.string.nofile_ftw_step3_no_copy),
            primaryButtonText = ActionButton(
                text = resourceProvider.getString(R.string.button_lets_get_going),
                buttonStyle = ButtonStyle.FILL,
                responseAction = ButtonAction.EXIT,
                action = ButtonTrackingEvent.FINISH_NO_CREDIT
            )
        )
    }

    /**
     * Reached only from a yes on the credit page; its one button moves on to STEP4.
     */
    private fun step3WithCreditStep(): NoFileFtwPageViewData {
        return NoFileFtwPageViewData(
            body = resourceProvider.getString(R.string.nofile_ftw_step3_yes_copy),
            primaryButtonText = ActionButton(
                text = resourceProvider.getString(R.string.what_can_i_do),
                buttonStyle = ButtonStyle.FILL,
                responseAction = ButtonAction.CONTINUE,
                nextStep = FtwStep.STEP4
            )
        )
    }

    /**
     * The only page with a title and two body texts. The EMPTY button goes to the account with
     * CHECK_DETAILS, the FILL button exits with FINISH_WITH_CREDIT, and neither sets nextStep.
     */
    private fun step4Step(): NoFileFtwPageViewData {
        return NoFileFtwPageViewData(
            title = resourceProvider.getString(R.string.nofile_ftw_step4_title),
            body = resourceProvider.getString(R.string.nofile_ftw_step4_copy),
            secondBody = resourceProvider.getString(R.string.nofile_ftw_step4_copy2),
            primaryButtonText = ActionButton(
                text = resourceProvider.getString(R.string.check_details),
                buttonStyle = ButtonStyle.EMPTY,
                responseAction = ButtonAction.ACCOUNT,
                action = ButtonTrackingEvent.CHECK_DETAILS
            ),
            secondaryButtonText = ActionButton(
                text = resourceProvider.getString(R.string.button_continue),
                buttonStyle = ButtonStyle.FILL,
                responseAction = ButtonAction.EXIT,
                action = ButtonTrackingEvent.FINISH_WITH_CREDIT
            )
        )
    }

    /**
     * Entry page; its continue button moves to CREDIT.
     */
    private fun welcomeStep(): NoFileFtwPageViewData {
        return NoFileFtwPageViewData(
            title = resourceProvider.getString(R.string.nofile_ftw_step1_title),
            body = resourceProvider.getString(R.string.nofile_ftw_step1_copy),
            primaryButtonText = ActionButton(
                text = resourceProvider.getString(R.string.button_continue),
                buttonStyle = ButtonStyle.FILL,
                responseAction = ButtonAction.CONTINUE,
                nextStep = FtwStep.CREDIT
            )
        )
    }

    /**
     * The when is used as a value with no else branch, so the compiler needs a branch for each
     * FtwStep value, and a new step fails to compile until it is mapped here. For example,
     * mapStep(FtwStep.CREDIT) returns the yes/no/not-sure page.
     */
    fun mapStep(step: FtwStep): NoFileFtwPageViewData {
        return when (step) {
            FtwStep.STEP4 -> step4Step()
            FtwStep.STEP3_WITH_CREDIT -> step3WithCreditStep()
            FtwStep.STEP3_NO_CREDIT -> step3NoCreditStep()
            FtwStep.CREDIT -> creditStep()
            FtwStep.WELCOME -> welcomeStep()
        }
    }
}
