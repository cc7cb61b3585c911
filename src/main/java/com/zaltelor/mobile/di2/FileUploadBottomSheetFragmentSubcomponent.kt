package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.utility.fileupload.presentation.FileUploadBottomSheetFragment
import dagger.android.AndroidInjector

/**
 * Injects members into FileUploadBottomSheetFragment through dagger.android.
 */
interface FileUploadBottomSheetFragmentSubcomponent : AndroidInjector<FileUploadBottomSheetFragment> {

    /**
     * Factory that creates this subcomponent for one fragment instance.
     */
    interface Builder : AndroidInjector.Factory<FileUploadBottomSheetFragment>
}
