/*
 * Holds 73 named int constants, one per name, so other code can refer to a value by name instead
 * of by raw number. Values run from 0x7f010000 to 0x7f010048, rising by exactly one per field in
 * the listed order, which is alphabetical by name. Every field is static final and set from a
 * constant expression, so Java inlines the value into each class that reads it. A changed number
 * here therefore reaches those callers only after they are recompiled.
 */
package com.zaltelor.mobile.drawable4;

public final class AnimationRes {
  /**
   * This is the first entry and every later field adds one, so a field's offset from here equals
   * its zero-based position in the list; for example, abc_tooltip_exit is the twelfth field and
   * holds 0x7f01000b, offset 11.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  public static final int activity_delayed_fade_in = 0x7f01000c;

  public static final int activity_delayed_fade_out = 0x7f01000d;

  public static final int activity_delayed_no_change = 0x7f01000e;

  public static final int activity_fade_out = 0x7f01000f;

  public static final int badge_popup_background_in = 0x7f010010;

  public static final int badge_popup_background_out = 0x7f010011;

  public static final int badge_popup_container_in = 0x7f010012;

  public static final int badge_popup_container_out = 0x7f010013;

  public static final int badge_row_text_in_anim = 0x7f010014;

  /**
   * The six btn_checkbox fields take the adjacent values 0x7f010015 through 0x7f01001a. The six
   * btn_radio fields below continue straight on at 0x7f01001b through 0x7f010020, so the two sets
   * never share a value.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;

  public static final int card_slide_in_from_right = 0x7f010021;

  public static final int context_notification_slide_in_from_top = 0x7f010022;

  public static final int design_bottom_sheet_slide_in = 0x7f010023;

  public static final int design_bottom_sheet_slide_out = 0x7f010024;

  public static final int design_snackbar_in = 0x7f010025;

  public static final int design_snackbar_out = 0x7f010026;

  /**
   * fade_in (0x7f010027) is a separate constant from abc_fade_in (0x7f010000), and slide_in_bottom
   * (0x7f01003f) is separate from abc_slide_in_bottom (0x7f010006); similar names never share a
   * value, so picking the wrong one silently yields a different number.
   */
  public static final int fade_in = 0x7f010027;

  public static final int fragment_close_enter = 0x7f010028;

  public static final int fragment_close_exit = 0x7f010029;

  public static final int fragment_fade_enter = 0x7f01002a;

  public static final int fragment_fade_exit = 0x7f01002b;

  public static final int fragment_fast_out_extra_slow_in = 0x7f01002c;

  public static final int fragment_open_enter = 0x7f01002d;

  public static final int fragment_open_exit = 0x7f01002e;

  public static final int item_animation_fall_down = 0x7f01002f;

  public static final int layout_animation_fade_in = 0x7f010030;

  public static final int layout_animation_fall_down = 0x7f010031;

  public static final int list_item_fall_down = 0x7f010032;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010033;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010034;

  public static final int mtrl_card_lowers_interpolator = 0x7f010035;

  public static final int nav_default_enter_anim = 0x7f010036;

  public static final int nav_default_exit_anim = 0x7f010037;

  public static final int nav_default_pop_enter_anim = 0x7f010038;

  public static final int nav_default_pop_exit_anim = 0x7f010039;

  public static final int no_change = 0x7f01003a;

  public static final int pimple_scale_up = 0x7f01003b;

  public static final int scale_down_to_top_right = 0x7f01003c;

  public static final int scale_up_from_center_with_alpha = 0x7f01003d;

  public static final int scale_up_from_top_right = 0x7f01003e;

  public static final int slide_in_bottom = 0x7f01003f;

  public static final int slide_in_from_left = 0x7f010040;

  public static final int slide_in_from_right = 0x7f010041;

  public static final int slide_in_left = 0x7f010042;

  public static final int slide_out_bottom = 0x7f010043;

  public static final int slide_out_right = 0x7f010044;

  public static final int slide_out_to_left = 0x7f010045;

  public static final int slide_out_to_right = 0x7f010046;

  public static final int translate_left_side = 0x7f010047;

  /**
   * This is the last and highest value. Since 0x48 is 72, the 73 fields fill the range from
   * 0x7f010000 with no gaps or repeats.
   */
  public static final int translate_right_side = 0x7f010048;
}
