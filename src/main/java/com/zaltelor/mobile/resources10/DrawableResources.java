/*
 * Declares int constants, one per name, with no methods, no instance state and no logic beyond
 * assigning values. Most fields take their value in the declaration, so they are compile-time
 * constants copied into any class that reads them. edit_text_cursor and the three ic_market fields
 * are blank finals set in the static block at the end, so they are read at run time, and only once
 * this class has been initialized. Names appear in sorted order with values rising alongside, so
 * every value is distinct and lies between 2131230846 and 2131231342.
 */
package com.zaltelor.mobile.resources10;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a public one,
 * though an instance adds nothing because every member is static. Every value here is larger than
 * any in AnimationResources, whose highest is 2130772040, so no int appears in both classes.
 */
public final class DrawableResources {
    /**
     * Values run without a break from 2131230846 here to account_icon_outline at 2131230932,
     * eighty-seven fields, so within this run each field holds exactly one more than the field
     * above it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230846;
    public static final int abc_action_bar_item_background_material = 2131230847;
    public static final int abc_btn_borderless_material = 2131230848;
    public static final int abc_btn_check_material = 2131230849;
    public static final int abc_btn_check_material_anim = 2131230850;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230851;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230852;
    public static final int abc_btn_colored_material = 2131230853;
    public static final int abc_btn_default_mtrl_shape = 2131230854;
    public static final int abc_btn_radio_material = 2131230855;
    public static final int abc_btn_radio_material_anim = 2131230856;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230857;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230858;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230859;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230860;
    public static final int abc_cab_background_internal_bg = 2131230861;
    public static final int abc_cab_background_top_material = 2131230862;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230863;
    public static final int abc_control_background_material = 2131230864;
    public static final int abc_dialog_material_background = 2131230865;
    public static final int abc_edit_text_material = 2131230866;
    public static final int abc_ic_ab_back_material = 2131230867;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230868;
    public static final int abc_ic_clear_material = 2131230869;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230870;
    public static final int abc_ic_go_search_api_material = 2131230871;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230872;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230873;
    public static final int abc_ic_menu_overflow_material = 2131230874;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230875;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230876;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230877;
    public static final int abc_ic_search_api_material = 2131230878;
    public static final int abc_ic_star_black_16dp = 2131230879;
    public static final int abc_ic_star_black_36dp = 2131230880;
    public static final int abc_ic_star_black_48dp = 2131230881;
    public static final int abc_ic_star_half_black_16dp = 2131230882;
    public static final int abc_ic_star_half_black_36dp = 2131230883;
    public static final int abc_ic_star_half_black_48dp = 2131230884;
    public static final int abc_ic_voice_search_api_material = 2131230885;
    public static final int abc_item_background_holo_dark = 2131230886;
    public static final int abc_item_background_holo_light = 2131230887;
    public static final int abc_list_divider_material = 2131230888;
    public static final int abc_list_divider_mtrl_alpha = 2131230889;
    public static final int abc_list_focused_holo = 2131230890;
    public static final int abc_list_longpressed_holo = 2131230891;
    public static final int abc_list_pressed_holo_dark = 2131230892;
    public static final int abc_list_pressed_holo_light = 2131230893;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230894;
    public static final int abc_list_selector_background_transition_holo_light = 2131230895;
    public static final int abc_list_selector_disabled_holo_dark = 2131230896;
    public static final int abc_list_selector_disabled_holo_light = 2131230897;
    public static final int abc_list_selector_holo_dark = 2131230898;
    public static final int abc_list_selector_holo_light = 2131230899;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230900;
    public static final int abc_popup_background_mtrl_mult = 2131230901;
    public static final int abc_ratingbar_indicator_material = 2131230902;
    public static final int abc_ratingbar_material = 2131230903;
    public static final int abc_ratingbar_small_material = 2131230904;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230905;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230906;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230907;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230908;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230909;
    public static final int abc_seekbar_thumb_material = 2131230910;
    public static final int abc_seekbar_tick_mark_material = 2131230911;
    public static final int abc_seekbar_track_material = 2131230912;
    public static final int abc_spinner_mtrl_am_alpha = 2131230913;
    public static final int abc_spinner_textfield_background_material = 2131230914;
    public static final int abc_switch_thumb_material = 2131230915;
    public static final int abc_switch_track_mtrl_alpha = 2131230916;
    public static final int abc_tab_indicator_material = 2131230917;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230918;
    public static final int abc_text_cursor_material = 2131230919;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230920;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230921;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230922;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230923;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230924;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230925;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230926;
    public static final int abc_textfield_default_mtrl_alpha = 2131230927;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230928;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230929;
    public static final int abc_textfield_search_material = 2131230930;
    public static final int abc_vector_test = 2131230931;
    public static final int account_icon_outline = 2131230932;
    /**
     * After account_icon_outline at 2131230932 the sequence skips 2131230933 and 2131230934, so
     * stepping by one from a field's value does not reliably reach the next field.
     */
    public static final int avd_hide_password = 2131230935;
    public static final int avd_show_password = 2131230936;
    /**
     * 2131230937, 2131230939 and 2131230940 belong to no field here; each jump of more than one
     * between neighbouring lines marks values this class does not name.
     */
    public static final int background_loading_donut = 2131230938;
    public static final int benefit_item_email = 2131230941;
    public static final int benefit_item_secure = 2131230942;
    public static final int benefit_item_time = 2131230943;
    public static final int bg_account_image_white_circle = 2131230944;
    public static final int bg_account_status = 2131230945;
    public static final int bg_banner = 2131230946;
    public static final int bg_default_blur = 2131230948;
    /**
     * bg_tag jumps ten past bg_default_blur, from 2131230948 to 2131230958, leaving the nine
     * values between unnamed.
     */
    public static final int bg_tag = 2131230958;
    public static final int biometrics_ic_cs_logo_login = 2131230960;
    public static final int biometrics_ic_login_lock = 2131230961;
    public static final int blue_button_tint = 2131230962;
    public static final int blue_chill_button_tint = 2131230963;
    public static final int bottom_navigation_dashboard_background = 2131230965;
    public static final int bs_carousel_next = 2131230967;
    public static final int bs_carousel_previous = 2131230968;
    public static final int btn_blue = 2131230969;
    public static final int btn_blue_bg = 2131230970;
    public static final int btn_blue_chill_bg = 2131230971;
    public static final int btn_blue_disabled_bg = 2131230972;
    public static final int btn_blue_pressed_bg = 2131230973;
    /**
     * btn_blue_selector follows btn_blue_pressed_bg at a distance of four, 2131230973 to
     * 2131230977, so three values go unnamed.
     */
    public static final int btn_blue_selector = 2131230977;
    public static final int btn_checkbox_checked_mtrl = 2131230978;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230979;
    public static final int btn_checkbox_unchecked_mtrl = 2131230980;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230981;
    public static final int btn_radio_off_mtrl = 2131230982;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230983;
    public static final int btn_radio_on_mtrl = 2131230984;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230985;
    /**
     * chip_background at 2131230993 comes eight after btn_radio_on_to_off_mtrl_animation at
     * 2131230985.
     */
    public static final int chip_background = 2131230993;
    public static final int chip_stroke = 2131230994;
    public static final int chip_text = 2131230995;
    public static final int circle = 2131230996;
    public static final int circle_white = 2131230997;
    /**
     * From here to common_google_signin_btn_text_light_normal_background the values are unbroken,
     * 2131230999 through 2131231017, nineteen fields in a row.
     */
    public static final int common_full_open_on_phone = 2131230999;
    public static final int common_google_signin_btn_icon_dark = 2131231000;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231001;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231002;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231003;
    public static final int common_google_signin_btn_icon_disabled = 2131231004;
    public static final int common_google_signin_btn_icon_light = 2131231005;
    public static final int common_google_signin_btn_icon_light_focused = 2131231006;
    public static final int common_google_signin_btn_icon_light_normal = 2131231007;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231008;
    public static final int common_google_signin_btn_text_dark = 2131231009;
    public static final int common_google_signin_btn_text_dark_focused = 2131231010;
    public static final int common_google_signin_btn_text_dark_normal = 2131231011;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231012;
    public static final int common_google_signin_btn_text_disabled = 2131231013;
    public static final int common_google_signin_btn_text_light = 2131231014;
    public static final int common_google_signin_btn_text_light_focused = 2131231015;
    public static final int common_google_signin_btn_text_light_normal = 2131231016;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231017;
    public static final int cross_sell_background = 2131231020;
    public static final int default_card = 2131231025;
    public static final int design_bottom_navigation_item_background = 2131231026;
    public static final int design_fab_background = 2131231027;
    public static final int design_ic_visibility = 2131231028;
    public static final int design_ic_visibility_off = 2131231029;
    public static final int design_password_eye = 2131231030;
    public static final int design_snackbar_background = 2131231031;
    public static final int divider_line = 2131231033;
    public static final int divider_line_start_offset = 2131231034;
    public static final int donut_overlay = 2131231036;
    public static final int down = 2131231037;
    public static final int edit_text_bottom_line_disabled = 2131231038;
    public static final int edit_text_bottom_line_disabled_grey = 2131231039;
    public static final int edit_text_bottom_line_error = 2131231040;
    public static final int edit_text_bottom_line_focused = 2131231041;
    public static final int edit_text_bottom_line_normal = 2131231042;
    public static final int edit_text_bottom_line_normal_grey = 2131231043;
    public static final int edit_text_bottom_line_selector = 2131231044;
    /**
     * Blank final: it has no initializer here and takes 2131231045 in the static block, where Java
     * requires exactly one assignment, so deleting that line or assigning it twice stops
     * compilation. Because it is not a constant variable, it cannot be a switch case label or
     * annotation value: case DrawableResources.edit_text_bottom_line_selector compiles, but case
     * DrawableResources.edit_text_cursor does not. Its value still fits the sorted order, sitting
     * between 2131231044 above and 2131231046 below.
     */
    public static final int edit_text_cursor;
    public static final int edit_text_cursor_orange = 2131231046;
    public static final int edit_text_settings_bottom_line_selector = 2131231047;
    public static final int eligibility_label_rectangle = 2131231048;
    public static final int elipsis_circle = 2131231049;
    public static final int fingerprint_dialog_error_to_fp = 2131231052;
    public static final int fingerprint_dialog_fp_to_error = 2131231053;
    /**
     * floating_help_56 is five past fingerprint_dialog_fp_to_error, 2131231053 to 2131231058.
     */
    public static final int floating_help_56 = 2131231058;
    public static final int floating_help_bg = 2131231059;
    public static final int floating_help_layer_list = 2131231060;
    public static final int googleg_disabled_color_18 = 2131231063;
    public static final int googleg_standard_color_18 = 2131231064;
    public static final int help_button_background = 2131231065;
    public static final int hero_ratings_negative_cta_bg = 2131231066;
    public static final int hero_ratings_positive_cta_bg = 2131231067;
    public static final int ic_account = 2131231070;
    /**
     * ic_arrow_back at 2131231095 is twenty-five past ic_account at 2131231070, the widest jump in
     * the class, with twenty-four values between them unnamed.
     */
    public static final int ic_arrow_back = 2131231095;
    public static final int ic_arrow_down = 2131231096;
    public static final int ic_arrow_down_24dp = 2131231097;
    public static final int ic_arrow_up = 2131231099;
    public static final int ic_baseline_document = 2131231101;
    public static final int ic_baseline_document_white = 2131231102;
    public static final int ic_baseline_photo = 2131231104;
    public static final int ic_baseline_photo_camera = 2131231105;
    public static final int ic_baseline_photo_camera_white = 2131231106;
    public static final int ic_baseline_photo_white = 2131231107;
    /**
     * ic_chat at 2131231111 begins four consecutive fields, ending at ic_chevron at 2131231114.
     */
    public static final int ic_chat = 2131231111;
    public static final int ic_check_circle_loading = 2131231112;
    public static final int ic_check_mark = 2131231113;
    public static final int ic_chevron = 2131231114;
    public static final int ic_close = 2131231116;
    public static final int ic_close_backgroud = 2131231117;
    public static final int ic_close_cross = 2131231118;
    public static final int ic_close_white = 2131231119;
    public static final int ic_credit_card_multiple = 2131231125;
    public static final int ic_cross = 2131231127;
    public static final int ic_cs_logo = 2131231128;
    public static final int ic_document = 2131231132;
    public static final int ic_dot_selected = 2131231133;
    public static final int ic_dot_unselected = 2131231134;
    public static final int ic_download = 2131231136;
    public static final int ic_drop_down_arrow = 2131231137;
    public static final int ic_eligibility_info = 2131231139;
    public static final int ic_expand_more = 2131231140;
    public static final int ic_fingerprint = 2131231145;
    public static final int ic_help_question_mark = 2131231153;
    public static final int ic_info = 2131231154;
    public static final int ic_lightbulb = 2131231157;
    public static final int ic_link = 2131231158;
    public static final int ic_loans = 2131231160;
    /**
     * ic_market_au, ic_market_gb and ic_market_za are blank finals like edit_text_cursor; the
     * static block gives them 2131231167, 2131231168 and 2131231169 in that order. A class that
     * reads any of them makes this class initialize first, which runs the block, whereas a class
     * that reads only constant fields such as ic_more gets the value copied in at compile time and
     * triggers nothing. Changing their values here reaches already compiled callers without
     * recompiling them, unlike ic_loans above or ic_more below.
     */
    public static final int ic_market_au;
    public static final int ic_market_gb;
    public static final int ic_market_za;
    public static final int ic_more = 2131231175;
    public static final int ic_mtrl_checked_circle = 2131231177;
    public static final int ic_mtrl_chip_checked_black = 2131231178;
    public static final int ic_mtrl_chip_checked_circle = 2131231179;
    public static final int ic_mtrl_chip_close_circle = 2131231180;
    public static final int ic_navigation_covid_hub = 2131231182;
    public static final int ic_protect = 2131231189;
    /**
     * ic_star_variant_empty at 2131231204 is fifteen past ic_protect at 2131231189.
     */
    public static final int ic_star_variant_empty = 2131231204;
    public static final int ic_star_variant_full = 2131231205;
    public static final int ic_success_tick_circle = 2131231211;
    public static final int ic_target = 2131231212;
    public static final int ic_tick_circle = 2131231216;
    public static final int ic_timeline_legacy = 2131231218;
    public static final int ic_web_link = 2131231225;
    /**
     * From icon_loading_done through input_field_warning_icon the values run unbroken, 2131231227
     * to 2131231234, eight fields.
     */
    public static final int icon_loading_done = 2131231227;
    public static final int icon_navigation_back = 2131231228;
    public static final int inapp_icon_background = 2131231229;
    public static final int input_field_error_icon = 2131231230;
    public static final int input_field_password_icon = 2131231231;
    public static final int input_field_password_icon_visibility = 2131231232;
    public static final int input_field_password_icon_visibility_off = 2131231233;
    public static final int input_field_warning_icon = 2131231234;
    /**
     * The five introbutton fields run unbroken, 2131231236 to 2131231240.
     */
    public static final int introbutton_behaviour_first = 2131231236;
    public static final int introbutton_behaviour_last = 2131231237;
    public static final int introbutton_behaviour_next = 2131231238;
    public static final int introbutton_behaviour_previous = 2131231239;
    public static final int introbutton_behaviour_progress = 2131231240;
    /**
     * A second long unbroken run starts here: 2131231245 up to notification_big_icon_overlay at
     * 2131231270, twenty-six consecutive values.
     */
    public static final int material_ic_calendar_black_24dp = 2131231245;
    public static final int material_ic_clear_black_24dp = 2131231246;
    public static final int material_ic_edit_black_24dp = 2131231247;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231248;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231249;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231250;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231251;
    public static final int mtrl_dialog_background = 2131231252;
    public static final int mtrl_dropdown_arrow = 2131231253;
    public static final int mtrl_ic_arrow_drop_down = 2131231254;
    public static final int mtrl_ic_arrow_drop_up = 2131231255;
    public static final int mtrl_ic_cancel = 2131231256;
    public static final int mtrl_ic_error = 2131231257;
    public static final int mtrl_popupmenu_background = 2131231258;
    public static final int mtrl_popupmenu_background_dark = 2131231259;
    public static final int mtrl_tabs_default_indicator = 2131231260;
    public static final int navigation_empty_icon = 2131231261;
    public static final int navigation_notification_dot = 2131231262;
    public static final int notification_action_background = 2131231263;
    public static final int notification_bg = 2131231264;
    public static final int notification_bg_low = 2131231265;
    public static final int notification_bg_low_normal = 2131231266;
    public static final int notification_bg_low_pressed = 2131231267;
    public static final int notification_bg_normal = 2131231268;
    public static final int notification_bg_normal_pressed = 2131231269;
    public static final int notification_big_icon_overlay = 2131231270;
    /**
     * notification_icon at 2131231275 leaves 2131231271 through 2131231274 unnamed after
     * notification_big_icon_overlay.
     */
    public static final int notification_icon = 2131231275;
    public static final int notification_icon_background = 2131231276;
    public static final int notification_small_icon_bg = 2131231277;
    public static final int notification_template_icon_bg = 2131231278;
    public static final int notification_template_icon_low_bg = 2131231279;
    public static final int notification_tile_bg = 2131231280;
    public static final int notify_panel_notification_icon_bg = 2131231284;
    public static final int offers_ribbon = 2131231286;
    public static final int offers_ribbon_delta = 2131231287;
    /**
     * preapproved jumps seven past offers_ribbon_delta, from 2131231287 to 2131231294, and four
     * fields then run on to 2131231297.
     */
    public static final int preapproved = 2131231294;
    public static final int preference_list_divider_material = 2131231295;
    public static final int primary_button_dark_drawable = 2131231296;
    public static final int primary_button_drawable = 2131231297;
    public static final int purple_background_transparent_gradient = 2131231302;
    public static final int rating_star_variant = 2131231303;
    public static final int report_floating_action_bar_layer_list = 2131231306;
    public static final int report_floating_action_bar_oval = 2131231307;
    public static final int round_button_no_stroke = 2131231310;
    public static final int round_disabled_light_grey_background = 2131231311;
    public static final int round_new_blue_background = 2131231312;
    /**
     * round_white_background skips 2131231313 after round_new_blue_background, then values run on
     * unbroken through secondary_button_drawable at 2131231318.
     */
    public static final int round_white_background = 2131231314;
    public static final int round_white_border = 2131231315;
    public static final int score_area_donut = 2131231316;
    public static final int secondary_button_dark_drawable = 2131231317;
    public static final int secondary_button_drawable = 2131231318;
    public static final int shape_circle = 2131231320;
    public static final int special_link_selector = 2131231321;
    public static final int submit_background_selector = 2131231323;
    public static final int switch_thumb_selector = 2131231324;
    public static final int switch_track_selector = 2131231325;
    public static final int tertiary_button_dark_drawable = 2131231327;
    public static final int tertiary_button_drawable = 2131231328;
    public static final int test_custom_background = 2131231329;
    public static final int text_view_selector = 2131231330;
    public static final int tick_circle_green = 2131231331;
    /**
     * The last run, from toolbar_drop_shadow through walkthrough_pimple_glow, covers 2131231334 to
     * 2131231342, and walkthrough_pimple_glow holds the largest value in the class.
     */
    public static final int toolbar_drop_shadow = 2131231334;
    public static final int toolbar_drop_shadow_from_bottom = 2131231335;
    public static final int tooltip_frame_dark = 2131231336;
    public static final int tooltip_frame_light = 2131231337;
    public static final int transparent_placeholder = 2131231338;
    public static final int up = 2131231339;
    public static final int validation_icon = 2131231340;
    public static final int walkthrough_pimple = 2131231341;
    public static final int walkthrough_pimple_glow = 2131231342;

    static {
        // Runs once, on the first use that initializes the class, and is the only place the four
        // fields declared without a value receive one; the compiler rejects the class if any is
        // left unassigned or assigned twice. 2131231045 fills the slot between
        // edit_text_bottom_line_selector and edit_text_cursor_orange, and 2131231167 to 2131231169
        // sit between ic_loans and ic_more, so the ascending order of the whole class holds.
        edit_text_cursor = 2131231045;
        ic_market_au = 2131231167;
        ic_market_gb = 2131231168;
        ic_market_za = 2131231169;
    }
}
