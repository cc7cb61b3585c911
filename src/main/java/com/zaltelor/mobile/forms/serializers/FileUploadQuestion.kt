/*
 * File upload question that adds to the shared question fields the create URL and document type
 * used for uploads and an optional list of already uploaded files. It also holds optional ranges
 * for the file count and for size in kilobytes, and an optional list of allowed extensions.
 */
package com.zaltelor.mobile.forms.serializers

class FileUploadQuestion                      (
    override val id              : String,
    override val type: ElementType,
    override val visibilityRule: Rule,
    override val title           : String,
    override val description     : String?,
    override val placeholder     : String?,
    override val error           : String?,
    override val validationRule  : Rule,
    val createUrl       : String,
    val documentType    : String,
    val initialValue    : List<UploadedFile>?,
    val numberOfFiles   : NumberRange?,
    val sizeKB          : NumberRange?,
    val allowedExtensions : List<String>?) : Question()
