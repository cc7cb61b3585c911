/*
 * Same arrangement as the bottom-sheet subcomponent, but it injects FileUploadPreviewFragment, and
 * its nested factory creates the subcomponent for a fragment instance.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.utility.fileupload.presentation.FileUploadPreviewFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface FileUploadPreviewFragmentSubcomponent : AndroidInjector<FileUploadPreviewFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<FileUploadPreviewFragment>
}
