/*
 * Copies three dependencies (a camera file handler, a permission helper and a view-model factory)
 * onto a FileUploadPreviewFragment by assigning its public lateinit properties. Each method sets
 * one property and nothing else, so the methods can be called in any order.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraFileHandler
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraPermissions
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewmodel.FileUploadPreviewViewModel

// Sets the injected dependencies of a FileUploadPreviewFragment
class FileUploadPreviewInjector {
  companion object {
    @JvmStatic
    fun injectCameraFileHandler(instance: FileUploadPreviewFragment, cameraFileHandler: CameraFileHandler) {
      instance.cameraFileHandler = cameraFileHandler
    }

    @JvmStatic
    fun injectFileUploadPermissionHelper(instance: FileUploadPreviewFragment, fileUploadPermissionHelper: CameraPermissions) {
      instance.fileUploadPermissionHelper = fileUploadPermissionHelper
    }

    @JvmStatic
    fun injectViewModelFactory(instance: FileUploadPreviewFragment, viewModelFactory: ViewModelFactory<FileUploadPreviewViewModel>) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
