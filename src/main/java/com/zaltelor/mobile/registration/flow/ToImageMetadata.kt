package com.zaltelor.mobile.registration.flow

import io.reactivex.functions.Function

internal object ToImageMetadata : Function<String, FileUploadMetadata> {
    override fun apply(uri: String): FileUploadMetadata {
        // Accepts any image type, with the new temporary URI as target.
        return FileUploadMetadata("image/*", uri)
    }
}
