/*
 * Writing counterpart to DismissedIdsReader, recording one dismissed id per call.
 */
package com.zaltelor.mobile.productpicker.data

public interface DismissedPickerWriter {

  public fun dismiss(id: String)
}
