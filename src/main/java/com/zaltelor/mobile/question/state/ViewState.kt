package com.zaltelor.mobile.question.state

// States rendered by the question details screen
sealed class ViewState
