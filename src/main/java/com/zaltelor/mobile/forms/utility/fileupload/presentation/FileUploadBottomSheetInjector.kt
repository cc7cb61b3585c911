/*
 * Copies three dependencies (a camera file handler, a permission helper and a view-model factory)
 * onto a FileUploadBottomSheetFragment by assigning its public properties. Each method sets one
 * property and nothing else, so the methods can be called in any order.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraFileHandler
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraPermissions
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewmodel.FileUploadViewModel

// Sets the injected dependencies of a FileUploadBottomSheetFragment
class FileUploadBottomSheetInjector {
  companion object {
    @JvmStatic
    fun injectCameraFileHandler(instance: FileUploadBottomSheetFragment, cameraFileHandler: CameraFileHandler) {
      instance.cameraFileHandler = cameraFileHandler
    }

    @JvmStatic
    fun injectFileUploadPermissionHelper(instance: FileUploadBottomSheetFragment, fileUploadPermissionHelper: CameraPermissions) {
      instance.fileUploadPermissionHelper = fileUploadPermissionHelper
    }

    @JvmStatic
    fun injectViewModelFactory(instance: FileUploadBottomSheetFragment, viewModelFactory: ViewModelFactory<FileUploadViewModel>) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
