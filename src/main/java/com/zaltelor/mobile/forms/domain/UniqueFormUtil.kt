/*
 * Adds and removes a random per-load suffix on form ids.
 */
package com.zaltelor.mobile.forms.domain

import java.util.UUID
import javax.inject.Inject

/**
 * Form ids are 36-character UUIDs; a random suffix makes each loaded page distinct, so the same
 * form loaded twice is shown as two pages.
 */
class UniqueFormUtil @Inject constructor() {

    fun getUniqueIdentifier(formId: String): String = formId + UUID.randomUUID().toString()

    /**
     * Keeps the first 36 characters, which drops the suffix getUniqueIdentifier added.
     */
    fun removeUniqueIdentifier(formId: String): String = formId.take(UUID_LENGTH)

    private companion object {
        const val UUID_LENGTH = 36
    }
}
