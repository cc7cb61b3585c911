/*
 * Holds int constants; the two assigned in the static block are not compile-time constants, so
 * callers read them at runtime rather than inlining them.
 */
package com.zaltelor.mobile.resources3;

public final class Strings {
  public static final int days_ago = 2131820544;

  public static final int hours_ago = 2131820548;

  public static final int minutes_ago = 2131820550;

  public static final int mtrl_badge_content_description = 2131820553;

  public static final int verify_code_attempts_remaining;

  public static final int verify_code_resend_code_in_seconds;

  static {
    verify_code_attempts_remaining = 2131820562;
    verify_code_resend_code_in_seconds = 2131820563;
  }
}
