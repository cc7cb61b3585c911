/*
 * Contract to mark one task of one course complete, returned as a Completable.
 */
package com.zaltelor.mobile.coaching.domain.todo

import io.reactivex.Completable

interface CompleteTodoTaskUseCase {
    fun setTaskComplete(courseId: String, taskId: String): Completable
}
