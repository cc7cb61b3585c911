/*
 * Describes what an input-field screen can observe, namely field state and one-shot dialog events,
 * and the three actions it can request: load a section, change an item and save.
 */
package com.zaltelor.mobile.account.inputfields.presentation

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.account.viewdata.DialogEvent
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource

interface AccountInputFieldContract<DataType, Item> {
    val viewData: LiveData<Resource<DataType>>
    val dialogData: LiveData<Event<DialogEvent>>
    fun fetchField(sectionId: String)
    fun updateItem(item: Item)
    fun patchPersonalDetail()
}
