/*
 * Hosts a multi-step walkthrough as a reveal-animated screen, placing one NoFileFtwScrollFragment
 * per FtwStep in ftwContainer. Fragments call back through NavigationListener. onNextStep replaces
 * the page with a slide animation, while onAction ends the screen with RESULT_OK, optionally
 * carrying account_details_action under "id". Both finishing paths first subscribe to
 * finishFtwUseCase.enable() with empty callbacks.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.color as TemplateResourceIds
import com.zaltelor.mobile.R.anim as TransitionIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.dashboard.domain.DesktopDonutsSetting
import com.zaltelor.mobile.dashboard.presentation.view.RevealActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class NoFileFtwActivity : RevealActivity(), NoFileFtwScrollFragment.NavigationListener {

    @Inject
    lateinit var finishFtwUseCase: DesktopDonutsSetting

    override val contentLayoutRes = LayoutIds.activity_no_file_ftw

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so finishFtwUseCase is set before restored
        // fragments attach and can call back.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start, not on recreation, and isNext is false, so the first step
        // never slides in.
        if (savedInstanceState == null) {
            showStep(FtwStep.WELCOME)
        }
    }

    companion object {
        fun newIntent(activity: Activity, startX: Int, startY: Int): Intent {
            // The background color is handed to putRevealExtras as the title color, together with
            // startX and startY.
            val titleColor = ContextCompat.getColor(activity, TemplateResourceIds.no_file_ftw_background)

            val intent = Intent(activity, NoFileFtwActivity::class.java)

            putRevealExtras(intent, titleColor, startX, startY)

            return intent
        }
    }

    private fun showStep(ftwStep: FtwStep, isNext: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        if (isNext) {
            // Only enter and exit animations are given; the pop animations are 0 because these
            // transactions are not added to the back stack.
            transaction.setCustomAnimations(
                    TransitionIds.slide_in_left,
                    TransitionIds.slide_out_right,
                    0, 0)
        }
        // replace, not add, so the container holds one step fragment at a time.
        transaction.replace(
                ViewIds.ftwContainer,
                NoFileFtwScrollFragment.newInstance(ftwStep)
        )
        transaction.commit()
    }

    private fun openAccountDetails() {
        finishWithResult(Intent().putExtra("id", ViewIds.account_details_action))
    }

    @SuppressLint("CheckResult")
    private fun finishWithResult(data: Intent? = null) {
        // The outcome of enable() is ignored: errors are swallowed, and finish() runs without
        // waiting.
        finishFtwUseCase.enable().subscribe(EmptyCompletableAction, EmptyErrorConsumer)

        if (null != data) {
            setResult(Activity.RESULT_OK, data)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun onAction(action: ButtonTrackingEvent) {
        when (action) {
            ButtonTrackingEvent.CHECK_DETAILS -> {
                openAccountDetails()
            }
            ButtonTrackingEvent.FINISH_NO_CREDIT,
            ButtonTrackingEvent.FINISH_WITH_CREDIT -> {
                finishWithResult()
            }
        }
    }

    override fun onNextStep(nextStep: FtwStep) {
        showStep(nextStep, true)
    }
}
