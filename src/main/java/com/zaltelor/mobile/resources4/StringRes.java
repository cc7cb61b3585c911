/*
 * Five name-to-int constants in ascending order; try_again_lockout is set in the static block, so
 * its value is read at run time.
 */
package com.zaltelor.mobile.resources4;

public final class StringRes {

  public static final int days_ago = 2131820544;

  public static final int hours_ago = 2131820548;

  public static final int minutes_ago = 2131820550;

  public static final int mtrl_badge_content_description = 2131820553;

  public static final int try_again_lockout;

  static {
    try_again_lockout = 2131820561;
  }
}
