package com.zaltelor.mobile.registration.flow

import io.reactivex.functions.Function

internal object ErrorToImageMetadata : Function<Throwable, FileUploadMetadata> {
    /**
     * The error is dropped, so callers see only the missing fileUri.
     */
    override fun apply(error: Throwable) = FileUploadMetadata("image/*")
}
