/*
 * Holds a mutable string set; each default instance gets its own empty HashSet.
 */
package com.zaltelor.mobile.resolve.selection

import java.util.HashSet

class SelectedData(val selectedData : MutableSet<String> = HashSet())
