/*
 * Loads image upload metadata by asking the TemporaryFileStore for a temporary file URI.
 */
package com.zaltelor.mobile.registration.flow

import com.zaltelor.mobile.registration.TemporaryFileStore
import io.reactivex.Single

internal class ImageUploadMetadataSourceImpl(
        private val registrationRepository: TemporaryFileStore
) : GetFileUploadMetadataUseCase {

    override fun load(): Single<FileUploadMetadata> {
        return registrationRepository.createTempFileUri()
                .map(ToImageMetadata)
                .onErrorReturn(ErrorToImageMetadata)
    }
}
