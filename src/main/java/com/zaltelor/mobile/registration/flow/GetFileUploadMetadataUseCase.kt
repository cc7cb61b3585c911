/*
 * Declares loading upload metadata as a Single of FileUploadMetadata.
 */
package com.zaltelor.mobile.registration.flow

import io.reactivex.Single

interface GetFileUploadMetadataUseCase {
    fun load(): Single<FileUploadMetadata>
}
