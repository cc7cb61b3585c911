/*
 * Loads the user's questions as list rows and turns row clicks into navigation actions. loadItems
 * maps fields from the user questions source to title rows, logging errors before passing them on.
 * onItemClick reads the row type set in that mapping and posts an OpenQuestionDetail or OpenQuiz
 * action, wrapped in an Event, into state.
 */
package com.zaltelor.mobile.questions.presentation

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.main.presentation.view.event.QuizEvent
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData.TitleRowViewData
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.settings2.UserQuestionsSource
import com.zaltelor.mobile.account.api.domain.model.ListProperties
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.api.domain.model.QuizProperties
import com.zaltelor.mobile.account.main.presentation.viewmodel.ItemListViewModel
import io.reactivex.Single

class QuestionsPresenter(
    resourceProvider: ResourceProvider,
    private val getUserQuestionsUseCase: UserQuestionsSource
) : ItemListViewModel(resourceProvider) {

    /**
     * Written with setValue, so clicks must arrive on the main thread.
     */
    val state: MutableLiveData<Event<QuestionAction>> = MutableLiveData()

    override fun getTitleResId(): Int = Strings.user_questions_title

    override fun loadItems(): Single<List<RowViewData>> {
        // Defer calls execute at subscription, not when loadItems runs, so each subscription
        // fetches again.
        return Single.defer(getUserQuestionsUseCase::execute)
            .map { data ->
                data.mapNotNull(::toViewItem)
            }
            .doOnError(ErrorLogger.instance)
    }

    /**
     * Row types other than a question or a quiz are ignored and emit nothing.
     */
    override fun onItemClick(item: RowViewData) {
        when (val row = item.type) {
            is QuizEvent.Question -> state.setValue(Event(OpenQuestionDetail(row.id)))
            is QuizEvent.Quiz -> state.setValue(Event(OpenQuiz(row.id)))
            else -> Unit
        }
    }

    /**
     * Fields with other properties return null, and mapNotNull drops them. A list field whose
     * value is null shows its empty value hint instead, while a quiz row always shows the hint.
     */
    private fun toViewItem(field: PersonalDetailField): RowViewData? = when (val row = field.properties) {
        is ListProperties -> TitleRowViewData(
            QuizEvent.Question(row.id), field.title, row.value ?: row.emptyValueHint, enabled = true
        )
        is QuizProperties -> TitleRowViewData(
            QuizEvent.Quiz(row.id), field.title, row.emptyValueHint, enabled = true
        )
        else -> null
    }
}
