/*
 * Defines how stored dismissed ids are read, returned as a set with no duplicates.
 */
package com.zaltelor.mobile.productpicker.data

public interface DismissedIdsReader {

  public fun getDismissedIds(): Set<String>
}
