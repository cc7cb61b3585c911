/*
 * Defines a second table of named int constants, one per field, holding a subset of the names in
 * TransitionIds with the same value for each. Values rise with field order from 2130771968 to
 * 2130772038 without repeats. The numbering skips wherever TransitionIds has an entry that is
 * missing here. No methods or state exist beyond these values.
 */
package com.zaltelor.mobile.resources6;

public final class AnimationIds {
    /**
     * These static final literals are compile-time constants inlined into every reading class, so
     * edits reach callers only after those classes are recompiled. Keeping each value equal to the
     * same name in TransitionIds lets code move between the two classes without changing behavior.
     */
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
     * The values jump here from 2130771979 to 2130771989. The numbers 2130771980 to 2130771982 are
     * the activity_delayed entries found only in TransitionIds, and 2130771983 to 2130771988
     * appear in neither class.
     */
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
    public static final int design_bottom_sheet_slide_in = 2130772003;
    public static final int design_bottom_sheet_slide_out = 2130772004;
    public static final int design_snackbar_in = 2130772005;
    public static final int design_snackbar_out = 2130772006;
    /**
     * TransitionIds uses 2130772007 for fade_in, which has no counterpart here, hence the step
     * from 2130772006 to 2130772008.
     */
    public static final int fragment_close_enter = 2130772008;
    public static final int fragment_close_exit = 2130772009;
    public static final int fragment_fade_enter = 2130772010;
    public static final int fragment_fade_exit = 2130772011;
    public static final int fragment_fast_out_extra_slow_in = 2130772012;
    public static final int fragment_open_enter = 2130772013;
    public static final int fragment_open_exit = 2130772014;
    public static final int mtrl_bottom_sheet_slide_in = 2130772019;
    public static final int mtrl_bottom_sheet_slide_out = 2130772020;
    public static final int mtrl_card_lowers_interpolator = 2130772021;
    public static final int nav_default_enter_anim = 2130772022;
    public static final int nav_default_exit_anim = 2130772023;
    public static final int nav_default_pop_enter_anim = 2130772024;
    public static final int nav_default_pop_exit_anim = 2130772025;
    public static final int no_change = 2130772026;
    /**
     * After no_change the run skips to 2130772031, passing over 2130772027, which TransitionIds
     * uses for pimple_scale_up, and three further numbers.
     */
    public static final int slide_in_bottom = 2130772031;
    public static final int slide_in_from_left = 2130772032;
    public static final int slide_in_from_right = 2130772033;
    public static final int slide_in_left = 2130772034;
    public static final int slide_out_bottom = 2130772035;
    public static final int slide_out_right = 2130772036;
    public static final int slide_out_to_left = 2130772037;
    public static final int slide_out_to_right = 2130772038;
}
