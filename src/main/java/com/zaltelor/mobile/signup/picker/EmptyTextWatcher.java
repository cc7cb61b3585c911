/*
 * Gives empty bodies to two TextWatcher callbacks, so the events fired before and after an edit
 * are ignored.
 */
package com.zaltelor.mobile.signup.picker;

import android.text.Editable;
import android.text.TextWatcher;

// Subclasses only need to implement onTextChanged.
public abstract class EmptyTextWatcher implements TextWatcher {
  @Override
  public void afterTextChanged(Editable s) {}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
