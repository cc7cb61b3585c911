/*
 * Lists the states one file upload can be in.
 */
package com.zaltelor.mobile.forms.domain

/**
 * State of one uploaded file: COMPLETED for files the server already holds, SUCCESS for uploads
 * finished in this session.
 */
enum class UploadState {
    INPROGRESS,
    ERROR,
    SUCCESS,
    COMPLETED
}
