/*
 * Shows one form page as a vertical list. The view inflates its layout and builds a delegate
 * adapter whose delegates each draw one element kind and pass user actions out through the
 * listener lambdas given to the constructor. It then attaches that adapter to the page's
 * RecyclerView. Assigning form diffs the old page's elements against the new ones and pushes the
 * changes into the adapter. Because it needs those listeners, it can be built only in code, not
 * inflated from XML.
 */
package com.zaltelor.mobile.forms.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.forms.ui.adapters.ChoiceQuestionAdapter
import com.zaltelor.mobile.forms.ui.adapters.CheckboxGroupDelegate
import com.zaltelor.mobile.forms.ui.adapters.DateQuestionAdapter
import com.zaltelor.mobile.forms.ui.adapters.EulaViewDelegate
import com.zaltelor.mobile.forms.ui.adapters.FileUploadAdapter
import com.zaltelor.mobile.forms.ui.adapters.FormButtonDelegate
import com.zaltelor.mobile.forms.ui.adapters.HeroImageAdapter
import com.zaltelor.mobile.forms.ui.adapters.MarkdownQuestionAdapter
import com.zaltelor.mobile.forms.ui.adapters.NumberQuestionAdapter
import com.zaltelor.mobile.forms.ui.adapters.RadioQuestionDelegate
import com.zaltelor.mobile.forms.ui.adapters.SearchQuestionDelegate
import com.zaltelor.mobile.forms.ui.adapters.UiTableDelegate
import com.zaltelor.mobile.forms.ui.adapters.FormTextDelegate
import kotlinx.android.synthetic.main.fragment_forms_page.view.*

@SuppressLint("ViewConstructor")
class FormsPageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    formsAnswerListener: (FormsAnswer) -> Unit,
    formsSubmitListener: (String, Boolean, UiButtonElement?) -> Unit,
    formsIconRowListener: (String) -> Unit,
    formsTableItemRemovedListener: (String) -> Unit,
    formsCollapseItemListener: (String, Boolean) -> Unit,
    formsSearchListener: (SearchQuery) -> Unit,
    formsLaunchUploadFileListener: (FileUploadItem) -> Unit,
    formsAcceptDocumentListener: (id: String, accepted: Boolean, button: UiButtonElement?) -> Unit,
    formsUploadRetryListener: (FileUploadItem) -> Unit,
    formsFilePreviewListener: (filePath: String, mediaType: String) -> Unit
) : LinearLayout(context, attrs, defStyleAttr) {

    // Declared before the adapter and the recycler setup, because Kotlin runs initializers in
    // declaration order and the layout must be inflated before the second init block reads
    // formPageRecycler.
    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_forms_page, this, true)
        orientation = VERTICAL
    }

    // The setter diffs the outgoing field's elements against the incoming ones before storing the
    // new form, so the old list is still reachable. The default UiForm() is stored without calling
    // the setter, so the first assignment diffs from its elements.
    var form: UiForm = UiForm()
        set(value) {
            updateItems(field.elements, value.elements)
            field = value
        }

    // Each delegate gets only the listeners it forwards events through, while
    // MarkdownQuestionAdapter and HeroImageAdapter get none. The list stays empty until a form is
    // assigned.
    private val adapter = DelegateAdapter(
        DelegateManager(
            NumberQuestionAdapter(formsAnswerListener),
            ChoiceQuestionAdapter(formsAnswerListener),
            RadioQuestionDelegate(formsAnswerListener),
            FormButtonDelegate(formsSubmitListener),
            FormTextDelegate(formsAnswerListener),
            CheckboxGroupDelegate(formsAnswerListener),
            DateQuestionAdapter(formsAnswerListener),
            MarkdownQuestionAdapter(),
            UiTableDelegate(formsSubmitListener, formsIconRowListener, formsTableItemRemovedListener, formsCollapseItemListener),
            SearchQuestionDelegate(formsAnswerListener, formsSearchListener),
            HeroImageAdapter(),
            FileUploadAdapter(formsAnswerListener, formsLaunchUploadFileListener, formsUploadRetryListener, formsFilePreviewListener),
            EulaViewDelegate(formsAcceptDocumentListener)
        )
    ).apply { setItems(emptyList()) }

    // Must follow the adapter property, which is initialized earlier in declaration order, because
    // it attaches that adapter.
    init {
        formPageRecycler.layoutManager = LinearLayoutManager(context)
        // With a fixed size, item inserts and removals do not make the RecyclerView remeasure
        // itself.
        formPageRecycler.setHasFixedSize(true)
        formPageRecycler.adapter = adapter
    }

    // Called only from the form setter, with the previous and the incoming element lists.
    private fun updateItems(oldList: List<UiElement>, newList: List<UiElement>) {
        // Pages that don't start with a hero image get vertical padding around the list
        if (newList.isNotEmpty() && newList[0] !is UiHeroImageElement) {
            // With clipToPadding off, rows scroll through the padded area instead of being cut off
            // at its edge. getDimension returns pixels as a float and toInt truncates it, so 20.6
            // becomes 20.
            formPageRecycler?.apply {
                clipToPadding = false
                setPadding(
                    0,
                    resources.getDimension(R.dimen.margin_20dp).toInt(),
                    0,
                    resources.getDimension(R.dimen.margin_16dp).toInt()
                )
            }
        }

        // QuestionDiffCallback decides which elements are the same item and which have changed.
        // The resulting inserts, removals, moves and changes go to the adapter as item
        // notifications, and then the adapter's list is replaced with newList.
        val diff = DiffUtil.calculateDiff(QuestionDiffCallback(oldList, newList))
        diff.dispatchUpdatesTo(adapter)
        adapter.setItems(newList)
    }
}
