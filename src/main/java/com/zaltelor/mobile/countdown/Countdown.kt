/*
 * Contract for a start/stop seconds countdown observed through LiveData.
 */
package com.zaltelor.mobile.countdown

import androidx.lifecycle.LiveData

interface Countdown {

  fun setSeconds(seconds: Int)
  fun getSeconds(): LiveData<Int>

  fun start()
  fun stop()
}
