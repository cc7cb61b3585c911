/*
 * A loading screen that shows an image and cycles title and description copy in 2.5 second steps
 * driven by a CountDownTimer. startLoading resets state and starts the first pass, and each pass
 * that ends before completeLoading has been called starts another, non-initial pass. Once
 * loadingFinished is set, the timer ends early or at its end, shows the completion view and calls
 * the listener, at once or after 500 ms depending on a feature flag. The timer reference and the
 * finished flag are the state these methods share.
 */
package com.zaltelor.mobile.design.loading

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaltelor.mobile.core.forms.ResultsLoadingCopy
import com.zaltelor.mobile.core.utils.FeatureFlags
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.heading.CSHeading2

class RoundedImageLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Property initializers declared below run after this block, so it must not touch the
        // timer state.
        inflate(context, DesignLayouts.view_rounded_image_loading, this)
        context.obtainStyledAttributes(attrs, DesignStyleables.RoundedImageLoadingView).apply {
            try {
                val resourceId = getResourceId(DesignStyleables.RoundedImageLoadingView_imageResource, -1)
                setImage(resourceId)
            } finally {
                recycle()
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null
    private var loadingFinished = false

    private fun startLoadingAnimation(
        copyList: List<ResultsLoadingCopy>,
        isInitial: Boolean,
        onLoadingAnimationCompleteListener: () -> Unit,
    ) {
        // Example: three copies give a 7500 ms pass; an empty list still gets one 2500 ms step.
        val loopCount = if (copyList.isEmpty()) 1 else copyList.size
        val millis = 1000L
        val totalDuration = loopCount * (millis * 2.5)

        countDownTimer = object : CountDownTimer(totalDuration.toLong(), 100L) {
            private var previousStep: Int = -1
            private var currentStep: Int = -1
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds elapsed since the timer started
                val i =
                    (totalDuration / millis - Math.rint(millisUntilFinished / millis.toDouble()).toInt()).toInt()
                when {
                    i == 0 -> {
                        currentStep = 0
                    }
                    else -> {
                        // Example: 2600 ms elapsed gives step 1; at the very end the step can
                        // equal loopCount.
                        currentStep = ((totalDuration - millisUntilFinished) / (millis * 2.5)).toInt()
                    }
                }

                // Skipping step loopCount keeps updateLoadingText from indexing past the list.
                if (previousStep != currentStep && currentStep != loopCount) {

                    // Through ticks, the first pass ends early only from step 2 on, after steps 0
                    // and 1 were shown; later passes end at the next step change once loading is
                    // finished.
                    if ((currentStep >= 2 && loadingFinished) || (loadingFinished && !isInitial)) {
                        onFinish()
                    } else if (currentStep != previousStep) {
                        updateLoadingText(copyList, currentStep)
                        previousStep = currentStep
                    }
                }
            }

            override fun onFinish() {
                // Clearing the timer first lets the restart below store a fresh timer.
                cancelTimer()
                if (loadingFinished) {
                    findViewById<View>(DesignIds.loadingComplete)!!.visibility = View.VISIBLE
                    if (FeatureFlags.readEnabledFlag()) {
                        onLoadingAnimationCompleteListener.invoke()
                    } else {
                        Handler().postDelayed(CallbackRunnable(onLoadingAnimationCompleteListener), 500L)
                    }
                } else {
                    startLoadingAnimation(copyList, false, onLoadingAnimationCompleteListener)
                }
            }
        }
        countDownTimer?.start()
    }

    private fun updateLoadingText(
        copyList: List<ResultsLoadingCopy>,
        currentStep: Int,
    ) {
        if (copyList.isNotEmpty()) {
            // currentStep stays below loopCount, which equals the list size here, so the index is
            // in range.
            val copy = copyList[currentStep]
            findViewById<CSHeading2>(DesignIds.loadingTitle)!!.text = copy.title
            findViewById<CSBody1>(DesignIds.loadingDescription)!!.text = copy.description
        } else {
            findViewById<CSHeading2>(DesignIds.loadingTitle)!!.text = ""
            findViewById<CSBody1>(DesignIds.loadingDescription)!!.text = ""
        }
    }

    private fun setImage(@DrawableRes imageResourceId: Int) {
        if (imageResourceId != -1) {
            findViewById<ImageView>(DesignIds.loadingImage)!!.setImageResource(imageResourceId)
        }
    }

    fun cancelTimer() {
        // Nulling the reference makes a later completeLoading call skip onFinish.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun completeLoading() {
        loadingFinished = true
        if (FeatureFlags.readEnabledFlag()) {
            // With the flag on, finishing is forced at once, so the listener runs without waiting
            // for a step; with it off, the running timer sees the flag at its next step change or
            // at its end.
            countDownTimer?.onFinish()
        }
    }

    fun startLoading(
        imageUrl: String?,
        copyList: List<ResultsLoadingCopy>,
        onLoadingAnimationCompleteListener: () -> Unit,
    ) {
        cancelTimer()
        loadingFinished = false
        findViewById<View>(DesignIds.loadingComplete)!!.visibility = View.GONE
        // Without a URL, the image set from XML stays.
        imageUrl?.let {
            Glide.with(context)
                .load(imageUrl)
                .apply(RequestOptions().centerCrop())
                .into(findViewById<ImageView>(DesignIds.loadingImage)!!)
        }

        startLoadingAnimation(copyList, true, onLoadingAnimationCompleteListener)
    }
}
