/*
 * Describes an uploaded file by uuid, media type string and filename, all declared non-null.
 */
package com.zaltelor.mobile.forms.serializers

class UploadedFile(
  val uuid: String,
  val mediaType: String,
  val filename: String,
)
