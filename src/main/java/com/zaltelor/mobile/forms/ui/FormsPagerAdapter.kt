/*
 * A ViewPager adapter that builds one FormsPageView per UiForm in pages and hands every
 * constructor callback through to each page. The container is captured on the first
 * instantiateItem call. After that, assigning pages pushes updated forms into the pages already
 * attached, matched by form id, without recreating them. getItemPosition keeps a view while its
 * form id is still present and reports POSITION_NONE otherwise. That lets notifyDataSetChanged
 * drop pages whose form has gone; the pages setter does not call notifyDataSetChanged itself.
 */
package com.zaltelor.mobile.forms.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zaltelor.mobile.core.binding.getChildren

class FormsPagerAdapter(
    private val formsAnswerListener: (FormsAnswer) -> Unit,
    private val formsSubmitListener: (String, Boolean, UiButtonElement?) -> Unit,
    private val iconRowListener: (String) -> Unit,
    private val formsTableItemRemovedListener: (String) -> Unit,
    private val formsCollapseItemListener: (String, Boolean) -> Unit,
    private val formsSearchListener: (SearchQuery) -> Unit,
    private val formsLaunchUploadFileListener: (FileUploadItem) -> Unit,
    private val formsAcceptDocumentListener: (String, Boolean, UiButtonElement?) -> Unit,
    private val formsUploadRetryListener: (FileUploadItem) -> Unit,
    private val formsFilePreviewListener: (String, String) -> Unit
) : PagerAdapter() {

    /**
     * Set only by instantiateItem. Until the first page is built it stays uninitialized, and
     * refreshPageForms does nothing.
     */
    lateinit var container: ViewGroup

    var pages: List<UiForm> = listOf()
        set(value) {
            // The field is assigned before the refresh so that refreshPageForms matches against
            // the new list.
            field = value

            refreshPageForms()
        }

    private fun refreshPageForms() {
        if (::container.isInitialized) {
            // Only FormsPageView children are visited. A page whose id has no match in the new
            // list keeps its old form.
            container.getChildren<FormsPageView>().forEach { page: FormsPageView ->
                pages.find {
                    it.id == page.form.id
                }?.let { form ->
                    page.form = form
                }
            }
        }
    }

    override fun getCount() = pages.size

    /**
     * The object returned by instantiateItem is the view itself, so identity with the view is the
     * match.
     */
    override fun isViewFromObject(view: View, item: Any) = view == item

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
        container.removeView(item as View)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Only the first container passed in is kept; later calls reuse the stored reference.
        if (!this::container.isInitialized) this.container = container

        return FormsPageView(
            container.context,
            formsAnswerListener = formsAnswerListener,
            formsSubmitListener = formsSubmitListener,
            formsIconRowListener = iconRowListener,
            formsTableItemRemovedListener = formsTableItemRemovedListener,
            formsCollapseItemListener = formsCollapseItemListener,
            formsSearchListener = formsSearchListener,
            formsLaunchUploadFileListener = formsLaunchUploadFileListener,
            formsAcceptDocumentListener = formsAcceptDocumentListener,
            formsUploadRetryListener = formsUploadRetryListener,
            formsFilePreviewListener = formsFilePreviewListener
        ).also {
            // position must be within pages, or indexing throws.
            it.form = pages[position]

            container.addView(it)
        }
    }

    /**
     * Only the presence of the id is checked, so a form that moved to another index still reports
     * POSITION_UNCHANGED.
     */
    override fun getItemPosition(formsPageView: Any): Int {
        val pageId: String = (formsPageView as FormsPageView).form.id
        val anyMatching = pages.any { it.id == pageId }

        //Return POSITION_NONE if there is no any matching Id because view not found :(
        return if (anyMatching) POSITION_UNCHANGED else POSITION_NONE
    }
}
