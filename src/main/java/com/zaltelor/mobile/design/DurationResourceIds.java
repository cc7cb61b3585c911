/*
 * Holds integer constants, one per name, that other code can refer to by name instead of by
 * number. Despite the class name, the names cover more than animation durations and delays: they
 * also include text line limits, character counts, orientations, opacities, a span and a services
 * version. So the class gathers integer values of several kinds. Every field is static final and
 * nothing here reads or changes them, so the class is never instantiated for its data.
 */
package com.zaltelor.mobile.design;

public final class DurationResourceIds {

    /**
     * Values rise with the names in alphabetical order but not always by one. For example,
     * 2131427332, 2131427334 to 2131427336, 2131427339 to 2131427341 and 2131427345 are not used
     * here.
     */
    public static final int abc_config_activityDefaultDur                 = 2131427328;
    public static final int abc_config_activityShortDur                   = 2131427329;
    public static final int activity_transition_fade_duration             = 2131427330;
    public static final int activity_transition_start_offset              = 2131427331;
    public static final int app_bar_elevation_anim_duration               = 2131427333;
    public static final int bottom_sheet_slide_duration                   = 2131427337;
    public static final int cancel_button_image_alpha                     = 2131427338;
    public static final int config_navAnimTime                            = 2131427342;
    public static final int config_tooltipAnimTime                        = 2131427343;
    public static final int context_notificat_duration                    = 2131427344;
    public static final int default_circle_indicator_orientation          = 2131427346;
    /**
     * This and several neighbours, such as the badge character count and the calendar orientation,
     * hold values that are not durations. Each constant only names a number and carries no unit.
     */
    public static final int design_snackbar_text_max_lines                = 2131427347;
    public static final int design_tab_indicator_anim_duration_ms         = 2131427348;
    public static final int donut_noise_opacity                           = 2131427349;
    public static final int google_play_services_version                  = 2131427351;
    public static final int hide_password_duration                        = 2131427352;
    public static final int mtrl_badge_max_character_count                = 2131427354;
    public static final int mtrl_btn_anim_delay_ms                        = 2131427355;
    public static final int mtrl_btn_anim_duration_ms                     = 2131427356;
    public static final int mtrl_calendar_header_orientation              = 2131427357;
    public static final int mtrl_calendar_selection_text_lines            = 2131427358;
    public static final int mtrl_calendar_year_selector_span              = 2131427359;
    public static final int mtrl_card_anim_delay_ms                       = 2131427360;
    public static final int mtrl_card_anim_duration_ms                    = 2131427361;
    public static final int mtrl_chip_anim_duration                       = 2131427362;
    public static final int mtrl_tab_indicator_anim_duration_ms           = 2131427363;
    public static final int pulse_duration                                = 2131427365;
    public static final int pulse_second_delay                            = 2131427366;
    public static final int pulse_second_delay_half                       = 2131427367;
    public static final int reveal_animation_duration                     = 2131427368;
    public static final int selector_enter_fade_duration                  = 2131427369;
    public static final int selector_exit_fade_duration                   = 2131427370;
    public static final int show_password_duration                        = 2131427371;
    public static final int slide_in_animation_duration                   = 2131427372;
    public static final int slide_in_card_duration                        = 2131427373;
    public static final int status_bar_notification_info_maxnum           = 2131427374;
}
