/*
 * Shows a timed, paged onboarding sequence whose screens, per-page duration and closing button
 * title come from an OnboardingViewData parcelable in the fragment arguments. The progress view
 * drives paging through onPageAdvance and onPageReverse, which move currentPage and render that
 * screen with showPage, while holding either tap area pauses it. showPage applies the screen's
 * color scheme, text and images and reports each shown page to the tracker view model, which also
 * records taps, skips and CTA clicks. The CTA button appears only on the last page, and both it
 * and the dismiss button leave by popping the back stack.
 */
package com.zaltelor.mobile.offers.onboarding.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.crossFade
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.onboarding.tracking.OnboardingTracker
import com.zaltelor.mobile.offers.productpicker.presentation.data.ColorScheme
import com.zaltelor.mobile.offers.productpicker.presentation.data.OnboardingViewData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_offers_onboarding.*

class OffersOnboardingFragment : BaseFragment(), FullscreenConfigProvider,
    OnBoardingProgressView.PageListener {

    lateinit var onboardingData: OnboardingViewData
    // Set on each press and read on release to measure how long the press lasted.
    private var lastTouchTime: Long = 0L
    // Index into onboardingData.screens of the page on screen, kept between 0 and the last index
    // by onPageAdvance and onPageReverse.
    private var currentPage: Int = 0
    @Inject lateinit var factory: ViewModelFactory<OnboardingTracker>
    // Created lazily on first use in onViewCreated, after onAttach has injected factory.
    private val viewModelDelegate by viewModels<OnboardingTracker> { factory }

    override val layoutResource: Int = R.layout.fragment_offers_onboarding

    // Pauses the progress while pressed; a press held longer than the threshold consumes the release so no click fires.
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchTime = System.currentTimeMillis()
                progressView.pause()
                false
            }
            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                progressView.resume()
                // Returning true consumes the release: a 450 ms hold gives 450 > 300, so no click
                // and no page step, while a 200 ms tap returns false and the click listener runs.
                now - lastTouchTime > TAP_THRESHOLD_MS
            }
            else -> false
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is already set before anything can
        // touch viewModelDelegate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first, because initProgressView and bindListeners read onboardingData; missing
        // arguments or no parcelable under the key throw NullPointerException here.
        onboardingData = arguments?.getParcelable<OnboardingViewData>(ARGUMENT_KEY)!!

        initProgressView()
        bindListeners()
        viewModelDelegate.run {
            // Runs after showPage(0) in initProgressView has already reported page 0 to the
            // tracker.
            loadOffers(onboardingData.version.toString())
        }
    }

    private fun initProgressView() {
        progressView.apply {
            // One indicator per screen; the screens list must not be empty, since showPage(0)
            // below reads its first element.
            indicatorCount = onboardingData.screens.size
            setPageDuration(onboardingData.screenDuration)
            pageListener = this@OffersOnboardingFragment
            start()
        }

        showPage(0)
    }

    override fun onPageAdvance() {
        // On the last page an advance is ignored; with 3 screens, currentPage 2 returns here and
        // nothing changes.
        if (currentPage + 1 >= onboardingData.screens.size) return

        currentPage++

        showPage(currentPage)

        // Reaching the final index reveals the CTA with the dismiss title: with 3 screens this
        // happens when currentPage goes from 1 to 2, and every earlier page hides it.
        if (currentPage == onboardingData.screens.size - 1) {
            ctaButton.apply {
                crossFade(1000L, 800L)
                text = onboardingData.dismissCtaTitle
            }
        } else {
            ctaButton.setVisibleOrGone(false)
        }
    }

    override fun onPageReverse() {
        val lastPage = currentPage - 1

        // At page 0 a reverse does nothing; otherwise the CTA is hidden, because the previous page
        // can never be the last one.
        if (lastPage < 0) return else currentPage = lastPage

        showPage(currentPage)
        ctaButton.setVisibleOrGone(false)
    }

    override fun onComplete() {}

    private fun showPage(position: Int) {
        // Reads screens by index, so position must lie within its range or this throws.
        val page = onboardingData.screens[position]

        applyTheme(page.theme)

        pageTitle.text = page.title
        pageDescription.text = page.description

        Glide
            .with(this)
            .load(page.backgroundUrl)
            .also { it.crossFade() }
            .into(pageBackgroundImage)

        Glide
            .with(this)
            .load(page.iconUrl)
            .also { it.crossFade() }
            .into(pageIcon)

        pageTitle.crossFade(duration = 100L)
        pageDescription.crossFade(duration = 100L)
        pageIcon.crossFade(duration = 100L)
        pageBackgroundImage.crossFade(1500L, 100L, 0.5f)

        // Reports every display, including the first page shown from initProgressView and pages
        // revisited by reversing.
        viewModelDelegate.trackPageShown(position)
    }

    private fun applyTheme(colorScheme: ColorScheme) {

        // The defaults hold the dark palette, so a scheme other than DARK or LIGHT gets white text
        // on midnight_shade_64 and leaves the CTA button's background and text color as they were.
        var textColor = ContextCompat.getColor(requireContext(), R.color.white)
        var backgroundColor =
            ContextCompat.getColor(requireContext(), R.color.midnight_shade_64)

        when (colorScheme) {
            ColorScheme.DARK -> {
                textColor = ContextCompat.getColor(requireContext(), R.color.white)
                backgroundColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.midnight_shade_64
                )
                ctaButton
                    .setBackgroundResource(R.drawable.onboarding_cta_button_dark)
                ctaButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.pickled_bluewood
                    )
                )
            }
            ColorScheme.LIGHT -> {
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
                textColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.pickled_bluewood
                )
                ctaButton
                    .setBackgroundResource(R.drawable.onboarding_cta_button_light)
                ctaButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }
            else -> {
            }
        }

        parentLayout.setBackgroundColor(backgroundColor)
        pageTitle.setTextColor(textColor)
        pageDescription.setTextColor(textColor)
        // SRC_ATOP tints the icon and the dismiss button with the text color, so they contrast
        // with the chosen background.
        pageIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
        dismissButton.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun bindListeners() {
        previousPageTouch.setOnClickListener {
            progressView.reverse()
            viewModelDelegate.trackCardViewed(currentPage)
        }

        nextPageTouch.setOnClickListener {
            progressView.advance()
            viewModelDelegate.trackStepCompleted(currentPage)
        }

        previousPageTouch.setOnTouchListener(touchListener)
        nextPageTouch.setOnTouchListener(touchListener)

        // Dismiss and CTA both pop the back stack and differ only in the tracking event, with the
        // CTA also passing its title.
        dismissButton.setOnClickListener {
            viewModelDelegate.trackCardSkipped(currentPage)
            findNavController().popBackStack()
        }

        ctaButton.setOnClickListener {
            viewModelDelegate.trackCtaClicked(currentPage, onboardingData.dismissCtaTitle)
            findNavController().popBackStack()
        }
    }

    companion object {
        /**
         * Presses held longer than this many milliseconds count as holds rather than taps.
         */
        private const val TAP_THRESHOLD_MS = 300L
        private const val ARGUMENT_KEY = "on_boarding_data"
    }
}
