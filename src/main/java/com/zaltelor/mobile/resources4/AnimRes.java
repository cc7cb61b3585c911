/*
 * Maps names to fixed int values that other code reads as static fields, with no methods and no
 * instance state. Values rise strictly in declaration order, from 2130771968 to 2130772040. Most
 * fields are compile-time constants, so a reference elsewhere copies the number into the caller at
 * compile time, and a change here only reaches callers once they are recompiled. The two fields
 * set in the static block are read at run time instead, and the first read of either one runs that
 * block.
 */
package com.zaltelor.mobile.resources4;

public final class AnimRes {

  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  /**
   * A blank final with no initializer, so it is not a constant expression: it cannot be a switch
   * case label, and every read goes through this class at run time.
   */
  public static final int activity_delayed_fade_in;

  /**
   * Same blank-final rule as the field above; the static block gives it 2130771981, one above
   * activity_delayed_fade_in, which keeps the ascending order.
   */
  public static final int activity_delayed_fade_out;

  /**
   * The sequence jumps from 2130771982 here to 2130771989 on the next field, so a value cannot be
   * derived by adding one to its neighbour.
   */
  public static final int activity_delayed_no_change = 2130771982;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771991;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;

  public static final int context_notification_slide_in_from_top = 2130772002;

  public static final int design_bottom_sheet_slide_in = 2130772003;

  public static final int design_bottom_sheet_slide_out = 2130772004;

  public static final int design_snackbar_in = 2130772005;

  public static final int design_snackbar_out = 2130772006;

  public static final int fade_in = 2130772007;

  public static final int fragment_close_enter = 2130772008;

  public static final int fragment_close_exit = 2130772009;

  public static final int fragment_fade_enter = 2130772010;

  public static final int fragment_fade_exit = 2130772011;

  public static final int fragment_fast_out_extra_slow_in = 2130772012;

  public static final int fragment_open_enter = 2130772013;

  public static final int fragment_open_exit = 2130772014;

  public static final int layout_animation_fade_in = 2130772016;

  public static final int mtrl_bottom_sheet_slide_in = 2130772019;

  public static final int mtrl_bottom_sheet_slide_out = 2130772020;

  public static final int mtrl_card_lowers_interpolator = 2130772021;

  public static final int nav_default_enter_anim = 2130772022;

  public static final int nav_default_exit_anim = 2130772023;

  public static final int nav_default_pop_enter_anim = 2130772024;

  public static final int nav_default_pop_exit_anim = 2130772025;

  public static final int no_change = 2130772026;

  public static final int pimple_scale_up = 2130772027;

  public static final int slide_in_bottom = 2130772031;

  public static final int slide_in_from_left = 2130772032;

  public static final int slide_in_from_right = 2130772033;

  public static final int slide_in_left = 2130772034;

  public static final int slide_out_bottom = 2130772035;

  public static final int slide_out_right = 2130772036;

  public static final int slide_out_to_left = 2130772037;

  public static final int slide_out_to_right = 2130772038;

  public static final int translate_left_side = 2130772039;

  public static final int translate_right_side = 2130772040;

  static {
    // Java requires both blank finals to be assigned exactly once before class initialization
    // ends, so removing either assignment is a compile error.
    activity_delayed_fade_in = 2130771980;
    activity_delayed_fade_out = 2130771981;
  }
}
