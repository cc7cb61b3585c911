package com.zaltelor.mobile.forms.domain.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.forms.ui.FileUploadItem
import com.zaltelor.mobile.forms.ui.FormsAnswer
import com.zaltelor.mobile.forms.ui.FormsViewData
import com.zaltelor.mobile.forms.ui.NameValuePair
import com.zaltelor.mobile.forms.ui.SearchQuery
import com.zaltelor.mobile.forms.ui.UiButtonElement

/**
 * Screen events flow in through these calls; state flows out only through viewData, so a view
 * never reads fields of the implementation directly.
 */
interface FormsViewModelContract {
	val viewData: LiveData<Resource<FormsViewData>>

	/**
	 * Must run before any other event, since it supplies the schema and vertical later calls act
	 * on.
	 */
	fun onInitialize(schemaPath: String, verticalName: String, source: String, additionalParameters: Map<String, String>?)
	fun onFormsTableCollapsed(formId: String, isCollapsed: Boolean)
	fun onFormsAnswer(answer: FormsAnswer)
	fun onFormsButtonClick(url: String, isPost: Boolean, uiButtonElement: UiButtonElement?)
	fun onFormsSearchQuery(searchQuery: SearchQuery)
	fun onFormsIconRowClick(redirectUri: String)
	fun onFormsSearchResult(nameValuePair: NameValuePair)
	fun onFormsBack()
	fun onFormsCloseRequested()
	fun onUpRequested()
	fun onDestroyView()
	fun onLaunchFileUploadBottomSheet(fileUploadItem: FileUploadItem)
	/**
	 * The size is passed alongside the Uri so callers need not resolve the content again to read
	 * it.
	 */
	fun onFileToUploadSelected(tableIndex: Int, fileUri: Uri, fileSize: Long, fileUploadItem: FileUploadItem)
	fun onUploadFileRequested(fileUploadItem: FileUploadItem, fileUploadItemUri: Uri?, fileUploadItemSize: Long)
	fun onFileUploadRetryRequested(fileUploadItem: FileUploadItem)
	fun onFileUploadPreviewRequested(fileName: String, downloadUrl: String)
	/**
	 * The table row is identified by a String index here, unlike the Int tableIndex used when
	 * selecting a file.
	 */
	fun onFormsTableItemRemoved(index: String)
	fun downloadFile(url: String)
}
