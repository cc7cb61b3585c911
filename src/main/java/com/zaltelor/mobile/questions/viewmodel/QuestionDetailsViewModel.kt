/*
 * Drives a question screen through a fixed sequence of steps. loadQuestion fetches the field and
 * maps it, with onUpdateRequested as its button action, then publishes it in viewData.
 * selectOption rewrites the options and enables the button only when the choice differs from the
 * original. onUpdateRequested sends the answer; on success it fetches the question again and maps
 * it to the thanks page. actionState carries one-off events such as loading, dialogs and idle.
 * Every subscription is passed to bind so it is tied to this view model.
 */
package com.zaltelor.mobile.questions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.questions.details.view.model.UserQuestionViewData
import com.zaltelor.mobile.account.questions.details.view.model.ViewElement
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.settings2.DetailsUpdater
import com.zaltelor.mobile.settings2.UserQuestionFinder
import com.zaltelor.mobile.settings2.UserQuestionNotFound
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.question.analytics.QuestionAnalytics
import com.zaltelor.mobile.questions.mapper.QuestionViewMapper
import com.zaltelor.mobile.question.state.ErrorDialog
import com.zaltelor.mobile.question.state.Idle
import com.zaltelor.mobile.question.state.Loading
import com.zaltelor.mobile.question.state.QuestionNotFound
import com.zaltelor.mobile.question.state.ViewState

class QuestionDetailsViewModel(
    private val getUserQuestionByIdUseCase: UserQuestionFinder,
    private val answerQuestionUseCase: DetailsUpdater,
    private val mapper: QuestionViewMapper,
    private val questionAnalytics: QuestionAnalytics,
    private val analytics: CrashReporter,
    private val resourceProvider: ResourceProvider
) : DisposableViewModel() {
    /**
     * Replaced by loadQuestion and by a shown thanks page. It stays null until loadQuestion runs,
     * so retry does nothing before that.
     */
    private var retryAction: (() -> Unit)? = null

    /**
     * Starts as Loading so observers show progress before the first fetch completes.
     */
    private val _viewDataState = MutableLiveData<Resource<UserQuestionViewData>>(Resource.Loading())
    val viewData: LiveData<Resource<UserQuestionViewData>> = _viewDataState

    private val _actionState = MutableLiveData<Event<ViewState>>()
    val actionState: LiveData<Event<ViewState>> = _actionState

    fun selectOption(item: ViewElement.ListOption) {
        // Selection is ignored until question data has loaded.
        val viewData = (this.viewData.value as? Resource.Data)?.data ?: return

        // The rebuilt list puts the non-option elements first and the options after them, which
        // keeps the order mapField produces.
        val untouchedElements = viewData.elements.filter { it !is ViewElement.ListOption }
        val elementsToModify = viewData.elements.filterIsInstance<ViewElement.ListOption>()
        val selectedOption = elementsToModify.firstOrNull { option ->
            option.selected
        }

        // Selecting the option that is already selected changes nothing
        if (item == selectedOption) {
            return
        }

        val newOptions = updateSelection(
            elementsToModify = elementsToModify,
            selectedOption = item
        )

        // The button is enabled only when the new choice differs from the original. With original
        // "a", picking "b" enables it, and picking "a" again disables it.
        val newViewData = viewData.copy(
            buttonEnabled = item.id != viewData.originalOptionId,
            elements = untouchedElements + newOptions
        )

        _viewDataState.setValue(Resource.Data(newViewData))
    }

    fun retry() {
        retryAction?.invoke()
    }

    /**
     * Does nothing if no data is loaded, no option is selected, or the selected option is still
     * the original one.
     */
    fun onUpdateRequested(questionId: String) {
        val viewData = (this.viewData.value as? Resource.Data)?.data ?: return

        viewData.elements
            .filterIsInstance<ViewElement.ListOption>()
            .firstOrNull { value -> value.selected }
            ?.let { item ->
                if (item.id != viewData.originalOptionId) {
                    // A loading event is posted before the request starts. It is cleared by the
                    // thanks result or replaced by the error dialog.
                    _actionState.setValue(Event(Loading(true)))

                    val answer = mapper.toAnswerRequest(viewData)

                    // A successful update chains into requestThanks. A failure shows the error
                    // dialog, and the question data stays in place.
                    answerQuestionUseCase.updateDetails(answer)
                        .subscribe({ requestThanks(questionId) }, ::onUpdateFailed)
                        .also(::bind)
                }
            }
    }

    /**
     * Marks each option selected exactly when it equals the passed item and clears every other
     * flag. Example: [a(selected), b] with b passed gives [a, b(selected)].
     */
    private fun updateSelection(
        elementsToModify: List<ViewElement.ListOption>,
        selectedOption: ViewElement.ListOption
    ): List<ViewElement.ListOption> =
        elementsToModify.map { it.copy(selected = it == selectedOption) }

    // Reloads the answered question to show its thanks page
    private fun requestThanks(questionId: String) {
        // The mapped result is nullable; a null, meaning there is no thanks page, becomes an Idle
        // event in onQuestionThanksSuccess.
        getUserQuestionByIdUseCase.findQuestion(questionId)
            .map {
                mapper.mapElement(
                    element = it,
                    buttonAction = ::onQuestionThanksFinished
                )
            }
            .subscribe(::onQuestionThanksSuccess, ::onQuestionThanksFailed)
            .also(::bind)
    }

    /**
     * The stored retry action only calls the analytics tracker; it does not fetch the question
     * again.
     */
    fun loadQuestion(id: String) {
        retryAction = { questionAnalytics.openQuestion(id) }

        // If mapField returns null, error throws an IllegalStateException, which reaches
        // onGetUserQuestionError and is published as Resource.Error.
        getUserQuestionByIdUseCase.findQuestion(id)
            .map { field: PersonalDetailField ->
                mapper.mapField(field, ::onUpdateRequested)
                    ?: error("Couldn't map field ${field.title}")
            }
            .subscribe(::onGetUserQuestionSuccess, ::onGetUserQuestionError)
            .also(::bind)
    }

    private fun onGetUserQuestionSuccess(viewData: UserQuestionViewData) {
        _viewDataState.setValue(Resource.Data(viewData))
    }

    private fun onQuestionThanksSuccess(viewData: UserQuestionViewData?) {
        if (viewData === null) {
            _actionState.setValue(Event(Idle))
        } else {
            // apply runs the analytics call once now and keeps the same lambda as the retry
            // action.
            retryAction = { questionAnalytics.viewQuestionSubmitted() }.apply { invoke() }

            _actionState.setValue(Event(Loading(false)))

            // Replacing viewData swaps the question screen for the thanks screen, whose button
            // leads to onQuestionThanksFinished.
            _viewDataState.setValue(Resource.Data(viewData))
        }
    }

    private fun onQuestionThanksFailed(error: Throwable) {
        // The answer was already saved, so only Idle is posted and no dialog is shown.
        analytics.recordNonFatal(error)
        _actionState.setValue(Event(Idle))
    }

    private fun onUpdateFailed(error: Throwable) {
        analytics.recordNonFatal(error)

        _actionState.setValue(
            Event(
                content = ErrorDialog(
                    title = resourceProvider.getString(Strings.question_answer_error_title),
                    message = resourceProvider.getString(Strings.question_answer_error_message),
                    positiveLabel = resourceProvider.getString(Strings.question_answer_error_positive_button)
                )
            )
        )
    }

    /**
     * The question id is not used; finishing the thanks screen only posts Idle.
     */
    private fun onQuestionThanksFinished(questionId: String) {
        _actionState.setValue(Event(Idle))
    }

    private fun onGetUserQuestionError(error: Throwable) {
        // A missing question is tracked and shown as a dialog event, and viewData keeps its
        // current value.
        if (error is UserQuestionNotFound) {
            questionAnalytics.trackGetUserQuestion(error.id)

            _actionState.setValue(
                Event(
                    QuestionNotFound(
                        title = resourceProvider.getString(Strings.question_not_found_error_title),
                        message = resourceProvider.getString(Strings.question_not_found_error_message),
                        positiveLabel = resourceProvider.getString(Strings.question_not_found_error_positive_button)
                    )
                )
            )
        } else {
            // Any other failure is reported and published as Resource.Error.
            analytics.recordNonFatal(error)
            _viewDataState.setValue(Resource.Error(error))
        }
    }
}
