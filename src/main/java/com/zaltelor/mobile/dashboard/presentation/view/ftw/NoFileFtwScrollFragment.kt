/*
 * Renders one walkthrough step. The FtwStep argument is sent to FtwViewModel.showStep, and each
 * page the model emits is bound into the title, the body, an optional second body and up to three
 * buttons. A button tap notifies the host through NavigationListener, preferring nextStep over
 * action, and is then reported to the view model. The header fades and shifts as the page scrolls;
 * its height is measured in a pre-draw pass, which is also where the scroll listener is attached.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.dashboard.presentation.ftw.FtwViewModel
import com.zaltelor.mobile.dashboard.presentation.ftw.FtwViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.parseHtml
import com.zaltelor.mobile.dashboard.presentation.view.data.DonutSize
import com.zaltelor.mobile.dashboard.presentation.view.data.NoFileScoreDonutPageViewData
import com.zaltelor.mobile.dashboard.presentation.view.pages.primary.DonutNofileScoreView
import com.zaltelor.mobile.design.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NoFileFtwScrollFragment : BaseFragment(), NestedScrollView.OnScrollChangeListener {

    /**
     * newInstance writes under this key and onViewCreated reads it back.
     */
    private val stepArgumentKey = "FTW_STEP"

    @Inject
    lateinit var viewModelFactory: FtwViewModelFactory

    private lateinit var viewModel: FtwViewModel

    /**
     * This is null when the host does not implement NavigationListener; taps then reach only the
     * view model.
     */
    private var listener: NavigationListener? = null

    /**
     * Stays 0 until the pre-draw pass measures the header, which is the same pass that attaches
     * the scroll listener.
     */
    private var headerHeight = 0f

    /**
     * The header shift in pixels at full fade, read from a dimension resource in onViewCreated.
     */
    private var parallaxOffset = 0f

    companion object {
        fun newInstance(step: FtwStep): NoFileFtwScrollFragment {
            val fragment = NoFileFtwScrollFragment()

            val args = Bundle().apply {
                putSerializable(fragment.stepArgumentKey, step)
            }

            fragment.arguments = args
            return fragment
        }
    }

    override val layoutResource: Int
        get() = LayoutIds.fragment_no_file_ftw_scroll

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // as? leaves listener null instead of throwing when the host lacks the interface.
        listener = context as? NavigationListener
    }

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Fades linearly over one header height and clamps at 0. For example, with headerHeight
        // 200, scrollY 50 gives 0.75 and scrollY 300 gives 0.
        val alpha = Math.max(1f - scrollY / headerHeight, 0f)
        val header = requireView().findViewById<ConstraintLayout>(ViewIds.ftwScrollViewHeader)!!
        header.setAlpha(alpha)
        // The shift grows as the header fades: with parallaxOffset 40 and alpha 0.75, the header
        // moves down 10 pixels.
        header.setTranslationY((parallaxOffset * (1f - alpha)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires a fragment built by newInstance; if the argument is missing, this cast throws.
        val step = arguments?.getSerializable(stepArgumentKey) as FtwStep

        when (step) {
            FtwStep.WELCOME -> {
                // Only the welcome step shows the header and fills its donut with fixed values.
                requireView().findViewById<ConstraintLayout>(ViewIds.ftwScrollViewHeader)!!.setVisibility(View.VISIBLE)
                requireView().findViewById<DonutNofileScoreView>(ViewIds.noFileFtwDonut)!!.viewData =
                        NoFileScoreDonutPageViewData(
                                0,
                                "700",
                                getString(StringIds.build_your_score),
                                DonutSize.SMALL
                        )
            }
            FtwStep.STEP3_WITH_CREDIT -> {
                // This step left-aligns the body copy; other steps keep the layout's gravity.
                requireView().findViewById<TextView>(ViewIds.ftwBodyCopy)!!.setGravity(Gravity.START)
            }
            else -> {
                // NOP
            }
        }
        // Waits until just before drawing, when the header has a measured height.
        requireView().findViewById<ConstraintLayout>(ViewIds.ftwScrollViewHeader)!!.getViewTreeObserver().addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val view : View? = getView()?.findViewById<ConstraintLayout>(ViewIds.ftwScrollViewHeader)
                if (null != view) {
                    // Removed on its first successful run, so wiring and measuring happen once.
                    view.getViewTreeObserver().removeOnPreDrawListener(this)
                    // Attached in the same synchronous pass that sets headerHeight below, so
                    // scroll callbacks see the measured value.
                    requireView().findViewById<NestedScrollView>(ViewIds.ftwScrollView)!!.setOnScrollChangeListener(this@NoFileFtwScrollFragment)
                    headerHeight = view.getMeasuredHeight().toFloat()
                }
                // Returning true lets the current draw proceed.
                return true;
            }
        })

        parallaxOffset = getResources().getDimension(DimenIds.no_file_ftw_scroll_header_parallax_offset);

        viewModel = obtainViewModel(viewModelFactory, FtwViewModel::class.java)

        viewModel.getViewData().observeResourceCallbacks(this, onNext = ::onNewData)

        // The step is requested only after the observer is registered.
        viewModel.showStep(step)
    }

    private fun onNewData(pageData: NoFileFtwPageViewData) {
        // Optional parts are only ever made visible here, never hidden, so absent ones keep the
        // layout's visibility.
        pageData.title?.let {
            requireView().findViewById<TextView>(ViewIds.ftwBodyTitle)!!.apply {
                visibility = View.VISIBLE
                text = it
            }

        }
        val body = requireView().findViewById<TextView>(ViewIds.ftwBodyCopy)!!
        // The body is always set and parsed as HTML.
        body.text = pageData.body.parseHtml()

        pageData.secondBody?.let {
            // A second body also reveals ftwOrLayout.
            requireView().findViewById<ConstraintLayout>(ViewIds.ftwOrLayout)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.ftwBodyCopy2)!!.apply {
                visibility = View.VISIBLE
                text = it.parseHtml()
            }
        }

        // The primary button is always bound; the secondary and tertiary buttons only when
        // present.
        bindButton(requireView().findViewById<Button>(ViewIds.ftwPrimaryButton)!!, pageData.primaryButtonText)

        pageData.secondaryButtonText?.let {
            bindButton(requireView().findViewById<Button>(ViewIds.ftwSecondaryButton)!!, it)
        }

        pageData.tertiaryButtonText?.let {
            bindButton(requireView().findViewById<Button>(ViewIds.ftwTertiaryButton)!!, it)
        }
    }

    private fun bindButton(button: Button, actionButton: ActionButton) {
        button.apply {
            visibility = View.VISIBLE
            text = actionButton.text
            setTextColor(ContextCompat.getColorStateList(context, actionButton.buttonStyle.colorRes))
            actionButton.buttonStyle.backgroundRes?.let {
                // mutate() gives this button its own drawable state, so changes do not spread to
                // other users of the resource.
                val drawable = ContextCompat.getDrawable(context, it)?.mutate()
                background = drawable
            }
            setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    when {
                        // nextStep wins: a button with both fields never sends its tracking event.
                        actionButton.nextStep != null -> {
                            listener?.onNextStep(actionButton.nextStep)
                        }
                        actionButton.action != null -> {
                            listener?.onAction(actionButton.action)
                        }
                        else -> {
                            // NOP
                        }
                    }
                    // Runs on every tap, after any listener call, even when neither field is set.
                    viewModel.onActionClicked(actionButton)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity; onAttach obtains it by casting the context.
     */
    interface NavigationListener {
        fun onAction(action: ButtonTrackingEvent)
        fun onNextStep(nextStep: FtwStep)
    }
}
