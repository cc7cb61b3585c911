/*
 * Declares the Dagger subcomponent that performs member injection into
 * FileUploadBottomSheetFragment, with a nested Subcomponent.Factory that Dagger Android uses to
 * create it.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.utility.fileupload.presentation.FileUploadBottomSheetFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface FileUploadBottomSheetFragmentSubcomponent : AndroidInjector<FileUploadBottomSheetFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<FileUploadBottomSheetFragment>
}
