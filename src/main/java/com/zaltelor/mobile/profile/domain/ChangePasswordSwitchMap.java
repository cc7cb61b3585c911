/*
 * Fills an ordinal-indexed table for ChangePasswordErrorDto once, during class initialization.
 */
package com.zaltelor.mobile.profile.domain;

import com.zaltelor.mobile.profile.repository.model.ChangePasswordErrorDto;

// Maps change-password error ordinals to switch case indices.
public final class ChangePasswordSwitchMap {
  /**
   * ChangePasswordVerification maps to 1 and IdenticalPasswords to 2; any other constant reads 0,
   * Java's default for int arrays.
   */
  public static final int[] $SwitchMap$com$clearscore$mobile$profile$repository$model$ChangePasswordErrorDto = new int[ChangePasswordErrorDto.values().length];

  static {
    $SwitchMap$com$clearscore$mobile$profile$repository$model$ChangePasswordErrorDto[ChangePasswordErrorDto.ChangePasswordVerification.ordinal()] = 1;
    $SwitchMap$com$clearscore$mobile$profile$repository$model$ChangePasswordErrorDto[ChangePasswordErrorDto.IdenticalPasswords.ordinal()] = 2;
  }
}
