/*
 * Exception naming a required query parameter absent from a referrer query.
 */
package com.zaltelor.mobile.authentication.domain

class MissingReferrerParameterException(parameter: String) : Exception("Missing $parameter query parameter.")
