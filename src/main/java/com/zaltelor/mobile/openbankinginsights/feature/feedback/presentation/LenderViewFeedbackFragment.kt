/*
 * Shows a lender feedback form whose radio groups, pills and free-text field each pass the user's
 * current answers to LenderViewFeedbackViewModel. The submit button is enabled only while the
 * ViewModel's submitEnabled value is true. Dagger sets the factory in onAttach, and the ViewModel
 * is built lazily from that factory the first time onViewCreated reads it. onViewCreated then
 * wires toolbar navigation, the observer and every listener against the inflated view. Pressing
 * submit calls clearAnswers on the ViewModel.
 */
package com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.input.CSInputField
import com.zaltelor.mobile.design.selectors.CSPill
import com.zaltelor.mobile.openbankinginsights.R
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback.LenderViewFeedbackViewModel
import com.google.android.material.chip.ChipGroup
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LenderViewFeedbackFragment : BaseFragment(), FullscreenConfigProvider {

    override val layoutResource: Int = R.layout.fragment_feedback
    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfigProvider.presets.defaultConfig

    @Inject
    lateinit var factory: ViewModelFactory<LenderViewFeedbackViewModel>
    /**
     * The lazy delegate reads factory on first access, so any read of viewModel before injection
     * fails on the unset lateinit field.
     */
    private val viewModel by viewModels<LenderViewFeedbackViewModel> {
        factory
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before any view work, so factory is set by the
        // time onViewCreated first touches viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The fragment itself is passed as owner. Each emitted Boolean goes straight to onNext,
        // which sets the submit button's enabled state.
        viewModel.submitEnabled.observeWithOwner(this) {
            onNext(it)
        }
        bindListeners()
    }

    private fun onUsefulnessChecked(group: RadioGroup, radioButtonId: Int) {
        // The ViewModel receives the checked button's visible text, not its id, so the answer
        // strings come from the layout's labels.
        val radioButton = group.findViewById<RadioButton>(radioButtonId)
        viewModel.toggleAnswer(radioButton.text.toString())
    }

    private fun onAccurateDataChecked(group: RadioGroup, radioButtonId: Int) {
        val radioButton = group.findViewById<RadioButton>(radioButtonId)
        viewModel.selectAnswer(radioButton.text.toString())
    }

    private fun updateSelectedChips() {
        val chipIds = requireView().findViewById<ChipGroup>(R.id.chipGroup).checkedChipIds
        // Sends the whole set of checked labels on every change, not just the one that changed.
        // For example, with two pills checked, checking a third sends all three labels.
        val labels = chipIds.map {
            requireView().findViewById<ChipGroup>(R.id.chipGroup).findViewById<CSPill>(it).text.toString()
        }
        viewModel.submitChips(labels)
    }

    private fun onNext(enabled: Boolean) {
        requireView().findViewById<CSPrimaryButton>(R.id.submitFeedback).apply {
            isEnabled = enabled
        }
    }

    private fun bindListeners() {
        requireView().findViewById<RadioGroup>(R.id.usefulnessRadioGroup).setOnCheckedChangeListener { group, id ->
            onUsefulnessChecked(group, id)
        }
        requireView().findViewById<RadioGroup>(R.id.accurateDataRadioGroup).setOnCheckedChangeListener { group, id ->
            onAccurateDataChecked(group, id)
        }
        // Every direct child of chipGroup must be a CSPill, or the cast throws ClassCastException.
        // Listeners are attached only to the children present at this point.
        requireView().findViewById<ChipGroup>(R.id.chipGroup).children.forEach {
            (it as CSPill).setOnCheckedChangeListener { _, _ ->
                updateSelectedChips()
            }
        }
        // Each text change forwards the field's full current text, not a diff.
        requireView().findViewById<CSInputField>(R.id.freeTextInput).onTextChanged {
            viewModel.submitFeedbackText(it.toString())
        }
        requireView().findViewById<CSPrimaryButton>(R.id.submitFeedback).setOnClickListener {
            viewModel.clearAnswers()
        }
    }
}
