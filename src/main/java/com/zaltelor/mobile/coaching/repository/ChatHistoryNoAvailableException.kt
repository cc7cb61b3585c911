/*
 * Signals that no cached chat history exists for the requested course.
 */
package com.zaltelor.mobile.coaching.repository

class ChatHistoryNoAvailableException : Exception()
