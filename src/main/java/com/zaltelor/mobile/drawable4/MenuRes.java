/*
 * Holds three int constants, 0x7f0e0000 to 0x7f0e0002, rising by one in listed order.
 */
package com.zaltelor.mobile.drawable4;

public final class MenuRes {
  public static final int activity_nav_drawer_drawer = 0x7f0e0000;

  public static final int entry_menu = 0x7f0e0001;

  public static final int menu_seasonal_images_preview = 0x7f0e0002;
}
