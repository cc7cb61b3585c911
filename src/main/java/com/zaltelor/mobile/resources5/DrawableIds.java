/*
 * Names a fixed int identifier for each entry, one public static final field apiece, and nothing
 * here computes, checks or changes them at run time. Values rise strictly from 0x7f08007e to
 * 0x7f08026e in the same order that the field names sort by character code, and every value keeps
 * the upper 16 bits 0x7f08. All but three fields are constant expressions set where they are
 * declared. The three ic_marketing_opt_in fields are declared blank and get their values in the
 * static block at the end, which changes how and when readers see them.
 */
package com.zaltelor.mobile.resources5;

/**
 * Holds only static fields, so code reads each value as DrawableIds.name; because every field is
 * final, none can be reassigned once the class is initialized.
 */
public final class DrawableIds {

    /**
     * Lowest value in the class. In decimal, 0x7f08007e is 2131230846: 0x7f080000 is 2131230720
     * and 0x7e adds 126. Every value stays below 0x80000000, so each is a positive int and prints
     * without a minus sign in decimal logs.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08007e;
    public static final int abc_action_bar_item_background_material = 0x7f08007f;
    public static final int abc_btn_borderless_material = 0x7f080080;
    public static final int abc_btn_check_material = 0x7f080081;
    /**
     * This value sits one above abc_btn_check_material (0x7f080081 to 0x7f080082). Such adjacency
     * follows only from name order, so never derive one identifier by adding an offset to another.
     */
    public static final int abc_btn_check_material_anim = 0x7f080082;
    /**
     * Names ending in _000 and _015 are separate fields with consecutive values 0x7f080083 and
     * 0x7f080084; the digits in a name say nothing about the value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080083;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080084;
    public static final int abc_btn_colored_material = 0x7f080085;
    public static final int abc_btn_default_mtrl_shape = 0x7f080086;
    public static final int abc_btn_radio_material = 0x7f080087;
    public static final int abc_btn_radio_material_anim = 0x7f080088;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080089;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08008a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08008b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08008c;
    public static final int abc_cab_background_internal_bg = 0x7f08008d;
    public static final int abc_cab_background_top_material = 0x7f08008e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08008f;
    public static final int abc_control_background_material = 0x7f080090;
    public static final int abc_dialog_material_background = 0x7f080091;
    public static final int abc_edit_text_material = 0x7f080092;
    public static final int abc_ic_ab_back_material = 0x7f080093;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080094;
    public static final int abc_ic_clear_material = 0x7f080095;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080096;
    public static final int abc_ic_go_search_api_material = 0x7f080097;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080098;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080099;
    public static final int abc_ic_menu_overflow_material = 0x7f08009a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08009b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08009c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08009d;
    public static final int abc_ic_search_api_material = 0x7f08009e;
    public static final int abc_ic_star_black_16dp = 0x7f08009f;
    /**
     * The 16dp, 36dp and 48dp variants take 0x7f08009f, 0x7f0800a0 and 0x7f0800a1. Each size is a
     * distinct identifier, and nothing here picks one from a size number.
     */
    public static final int abc_ic_star_black_36dp = 0x7f0800a0;
    public static final int abc_ic_star_black_48dp = 0x7f0800a1;
    public static final int abc_ic_star_half_black_16dp = 0x7f0800a2;
    public static final int abc_ic_star_half_black_36dp = 0x7f0800a3;
    public static final int abc_ic_star_half_black_48dp = 0x7f0800a4;
    public static final int abc_ic_voice_search_api_material = 0x7f0800a5;
    public static final int abc_item_background_holo_dark = 0x7f0800a6;
    public static final int abc_item_background_holo_light = 0x7f0800a7;
    public static final int abc_list_divider_material = 0x7f0800a8;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800a9;
    public static final int abc_list_focused_holo = 0x7f0800aa;
    public static final int abc_list_longpressed_holo = 0x7f0800ab;
    public static final int abc_list_pressed_holo_dark = 0x7f0800ac;
    public static final int abc_list_pressed_holo_light = 0x7f0800ad;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800ae;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800af;
    /**
     * Dark and light variants such as these sit at consecutive values (0x7f0800b0, 0x7f0800b1),
     * but the class pairs nothing, so each call site picks the variant by name.
     */
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800b0;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800b1;
    public static final int abc_list_selector_holo_dark = 0x7f0800b2;
    public static final int abc_list_selector_holo_light = 0x7f0800b3;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800b4;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800b5;
    public static final int abc_ratingbar_indicator_material = 0x7f0800b6;
    public static final int abc_ratingbar_material = 0x7f0800b7;
    public static final int abc_ratingbar_small_material = 0x7f0800b8;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b9;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800ba;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800bb;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800bc;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800bd;
    public static final int abc_seekbar_thumb_material = 0x7f0800be;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800bf;
    public static final int abc_seekbar_track_material = 0x7f0800c0;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800c1;
    public static final int abc_spinner_textfield_background_material = 0x7f0800c2;
    public static final int abc_switch_thumb_material = 0x7f0800c3;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800c4;
    public static final int abc_tab_indicator_material = 0x7f0800c5;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800c6;
    public static final int abc_text_cursor_material = 0x7f0800c7;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0800c8;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0800c9;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0800ca;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0800cb;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0800cc;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0800cd;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800ce;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800cf;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800d0;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800d1;
    public static final int abc_textfield_search_material = 0x7f0800d2;
    /**
     * This closes a run with no holes: the names from abc_ab_share_pack_mtrl_alpha to here take
     * every value from 0x7f08007e to 0x7f0800d3, which is 0xd3 - 0x7e + 1 = 86 fields.
     */
    public static final int abc_vector_test = 0x7f0800d3;
    /**
     * From here on, values skip numbers: this one is 0x7f0800d4 and the next is 0x7f0800d7. The
     * count of fields no longer equals the span of values, so a numeric range between two fields
     * is not a list of fields.
     */
    public static final int account_icon_outline = 0x7f0800d4;
    public static final int avd_hide_password = 0x7f0800d7;
    public static final int avd_show_password = 0x7f0800d8;
    public static final int background_loading_donut = 0x7f0800da;
    public static final int bg_account_image_white_circle = 0x7f0800e0;
    public static final int bg_account_status = 0x7f0800e1;
    public static final int bg_banner = 0x7f0800e2;
    /**
     * bg_tag at 0x7f0800ee sits 12 above bg_banner at 0x7f0800e2; as with every step in this
     * class, the size of the gap carries no meaning that code should rely on.
     */
    public static final int bg_tag = 0x7f0800ee;
    public static final int blue_button_tint = 0x7f0800f2;
    public static final int blue_chill_button_tint = 0x7f0800f3;
    public static final int bottom_navigation_dashboard_background = 0x7f0800f5;
    public static final int bs_carousel_next = 0x7f0800f7;
    public static final int bs_carousel_previous = 0x7f0800f8;
    public static final int btn_blue = 0x7f0800f9;
    public static final int btn_blue_bg = 0x7f0800fa;
    public static final int btn_blue_chill_bg = 0x7f0800fb;
    public static final int btn_blue_disabled_bg = 0x7f0800fc;
    public static final int btn_blue_pressed_bg = 0x7f0800fd;
    /**
     * 0x7f080101 follows btn_blue_pressed_bg at 0x7f0800fd, a step of 4, while the four
     * btn_checkbox and four btn_radio fields below run one apart up to 0x7f080109.
     */
    public static final int btn_blue_selector = 0x7f080101;
    public static final int btn_checkbox_checked_mtrl = 0x7f080102;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080103;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080104;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080105;
    public static final int btn_radio_off_mtrl = 0x7f080106;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080107;
    public static final int btn_radio_on_mtrl = 0x7f080108;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080109;
    public static final int chip_background = 0x7f080111;
    public static final int chip_stroke = 0x7f080112;
    public static final int chip_text = 0x7f080113;
    public static final int circle = 0x7f080114;
    public static final int circle_white = 0x7f080115;
    /**
     * common_full_open_on_phone starts the common_ fields at 0x7f080117, one below the first of
     * the eighteen signin fields that follow.
     */
    public static final int common_full_open_on_phone = 0x7f080117;
    public static final int common_google_signin_btn_icon_dark = 0x7f080118;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080119;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f08011a;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08011b;
    public static final int common_google_signin_btn_icon_disabled = 0x7f08011c;
    public static final int common_google_signin_btn_icon_light = 0x7f08011d;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f08011e;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f08011f;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080120;
    /**
     * The icon and text variants of each state fill two consecutive blocks, 0x7f080118 to
     * 0x7f080120 and 0x7f080121 to 0x7f080129, nine values each; icon comes before text because of
     * name order.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f080121;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080122;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080123;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080124;
    public static final int common_google_signin_btn_text_disabled = 0x7f080125;
    public static final int common_google_signin_btn_text_light = 0x7f080126;
    public static final int common_google_signin_btn_text_light_focused = 0x7f080127;
    public static final int common_google_signin_btn_text_light_normal = 0x7f080128;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080129;
    public static final int cross_sell_background = 0x7f08012c;
    public static final int default_card = 0x7f080131;
    public static final int design_bottom_navigation_item_background = 0x7f080132;
    public static final int design_fab_background = 0x7f080133;
    public static final int design_ic_visibility = 0x7f080134;
    public static final int design_ic_visibility_off = 0x7f080135;
    public static final int design_password_eye = 0x7f080136;
    public static final int design_snackbar_background = 0x7f080137;
    public static final int divider_line = 0x7f080139;
    public static final int divider_line_start_offset = 0x7f08013a;
    public static final int donut_overlay = 0x7f08013c;
    public static final int down = 0x7f08013d;
    public static final int edit_text_bottom_line_disabled = 0x7f08013e;
    public static final int edit_text_bottom_line_disabled_grey = 0x7f08013f;
    public static final int edit_text_bottom_line_error = 0x7f080140;
    public static final int edit_text_bottom_line_focused = 0x7f080141;
    public static final int edit_text_bottom_line_normal = 0x7f080142;
    public static final int edit_text_bottom_line_normal_grey = 0x7f080143;
    public static final int edit_text_bottom_line_selector = 0x7f080144;
    public static final int edit_text_cursor = 0x7f080145;
    public static final int edit_text_cursor_orange = 0x7f080146;
    public static final int edit_text_settings_bottom_line_selector = 0x7f080147;
    public static final int eligibility_label_rectangle = 0x7f080148;
    public static final int elipsis_circle = 0x7f080149;
    /**
     * floating_help_56 precedes floating_help_bg because digits sort before letters by character
     * code, and the values follow that order: 0x7f080152, then 0x7f080153.
     */
    public static final int floating_help_56 = 0x7f080152;
    public static final int floating_help_bg = 0x7f080153;
    public static final int floating_help_layer_list = 0x7f080154;
    public static final int googleg_disabled_color_18 = 0x7f080157;
    public static final int googleg_standard_color_18 = 0x7f080158;
    public static final int help_button_background = 0x7f080159;
    public static final int hero_ratings_negative_cta_bg = 0x7f08015a;
    public static final int hero_ratings_positive_cta_bg = 0x7f08015b;
    public static final int ic_account = 0x7f08015e;
    /**
     * ic_account is 0x7f08015e and ic_arrow_back is 0x7f080177, a jump of 0x19 = 25 with no fields
     * between them, the widest step so far in the class.
     */
    public static final int ic_arrow_back = 0x7f080177;
    public static final int ic_arrow_down = 0x7f080178;
    public static final int ic_arrow_down_24dp = 0x7f080179;
    /**
     * ic_arrow_up at 0x7f08017b comes two after ic_arrow_down_24dp at 0x7f080179, because down and
     * down_24dp both sort before up.
     */
    public static final int ic_arrow_up = 0x7f08017b;
    public static final int ic_baseline_document = 0x7f08017d;
    public static final int ic_baseline_document_white = 0x7f08017e;
    public static final int ic_baseline_photo = 0x7f080180;
    public static final int ic_baseline_photo_camera = 0x7f080181;
    public static final int ic_baseline_photo_camera_white = 0x7f080182;
    public static final int ic_baseline_photo_white = 0x7f080183;
    public static final int ic_chat = 0x7f080187;
    public static final int ic_check_circle_loading = 0x7f080188;
    public static final int ic_chevron = 0x7f08018a;
    public static final int ic_close = 0x7f08018c;
    public static final int ic_close_backgroud = 0x7f08018d;
    public static final int ic_close_cross = 0x7f08018e;
    public static final int ic_close_white = 0x7f08018f;
    public static final int ic_credit_card_multiple = 0x7f080195;
    public static final int ic_cross = 0x7f080197;
    public static final int ic_cs_logo = 0x7f080198;
    public static final int ic_document = 0x7f08019c;
    public static final int ic_dot_selected = 0x7f08019d;
    public static final int ic_dot_unselected = 0x7f08019e;
    public static final int ic_download = 0x7f0801a0;
    public static final int ic_eligibility_info = 0x7f0801a3;
    public static final int ic_expand_more = 0x7f0801a4;
    public static final int ic_fingerprint = 0x7f0801a9;
    public static final int ic_help_question_mark = 0x7f0801b1;
    public static final int ic_info = 0x7f0801b2;
    public static final int ic_lightbulb = 0x7f0801b5;
    public static final int ic_link = 0x7f0801b6;
    public static final int ic_loans = 0x7f0801b8;
    /**
     * Declared without a value, so this is a blank final: the language requires the static block
     * to assign it exactly once. It is not a constant expression, so it cannot serve as a switch
     * case label or as an annotation value.
     */
    public static final int ic_marketing_opt_in_content_icon;
    /**
     * The constant fields have their values copied into callers when those callers are compiled.
     * Each read of this field instead loads it from the class at run time and, if needed, first
     * initializes DrawableIds.
     */
    public static final int ic_marketing_opt_in_core_icon;
    /**
     * Until the static block runs, these three read as 0, which only code running during this
     * class's own initialization could observe; afterwards they hold 0x7f0801c2 to 0x7f0801c4.
     */
    public static final int ic_marketing_opt_in_product_recommendations_icon;
    /**
     * 0x7f0801c7 comes after the three blank fields, whose later values 0x7f0801c2 to 0x7f0801c4
     * fit between ic_loans at 0x7f0801b8 and this one, so name order and value order still agree.
     */
    public static final int ic_more = 0x7f0801c7;
    public static final int ic_mtrl_checked_circle = 0x7f0801c9;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801ca;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801cb;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801cc;
    public static final int ic_navigation_covid_hub = 0x7f0801ce;
    public static final int ic_protect = 0x7f0801d5;
    /**
     * The empty and full star fields are consecutive, 0x7f0801e4 and 0x7f0801e5; the class stores
     * no link between them, so code that switches between the two must name both.
     */
    public static final int ic_star_variant_empty = 0x7f0801e4;
    public static final int ic_star_variant_full = 0x7f0801e5;
    public static final int ic_success_tick_circle = 0x7f0801eb;
    public static final int ic_target = 0x7f0801ec;
    public static final int ic_tick_circle = 0x7f0801f0;
    public static final int ic_timeline_legacy = 0x7f0801f2;
    public static final int ic_web_link = 0x7f0801f9;
    public static final int icon_loading_done = 0x7f0801fb;
    public static final int icon_navigation_back = 0x7f0801fc;
    public static final int inapp_icon_background = 0x7f0801fd;
    public static final int input_field_error_icon = 0x7f0801fe;
    public static final int input_field_password_icon = 0x7f0801ff;
    public static final int input_field_password_icon_visibility = 0x7f080200;
    public static final int input_field_password_icon_visibility_off = 0x7f080201;
    public static final int input_field_warning_icon = 0x7f080202;
    public static final int introbutton_behaviour_first = 0x7f080204;
    public static final int introbutton_behaviour_last = 0x7f080205;
    public static final int introbutton_behaviour_next = 0x7f080206;
    public static final int introbutton_behaviour_previous = 0x7f080207;
    public static final int introbutton_behaviour_progress = 0x7f080208;
    /**
     * Seven material_ic fields run one apart from 0x7f08020d to 0x7f080213, and the mtrl fields
     * follow directly from 0x7f080214.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f08020d;
    public static final int material_ic_clear_black_24dp = 0x7f08020e;
    public static final int material_ic_edit_black_24dp = 0x7f08020f;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080210;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080211;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080212;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080213;
    public static final int mtrl_dialog_background = 0x7f080214;
    public static final int mtrl_dropdown_arrow = 0x7f080215;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080216;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080217;
    public static final int mtrl_ic_cancel = 0x7f080218;
    public static final int mtrl_ic_error = 0x7f080219;
    public static final int mtrl_popupmenu_background = 0x7f08021a;
    public static final int mtrl_popupmenu_background_dark = 0x7f08021b;
    public static final int mtrl_tabs_default_indicator = 0x7f08021c;
    public static final int navigation_empty_icon = 0x7f08021d;
    public static final int navigation_notification_dot = 0x7f08021e;
    public static final int notification_action_background = 0x7f08021f;
    /**
     * The notification background variants take the consecutive values 0x7f080220 to 0x7f080225;
     * by name order the low variants come before the normal ones.
     */
    public static final int notification_bg = 0x7f080220;
    public static final int notification_bg_low = 0x7f080221;
    public static final int notification_bg_low_normal = 0x7f080222;
    public static final int notification_bg_low_pressed = 0x7f080223;
    public static final int notification_bg_normal = 0x7f080224;
    public static final int notification_bg_normal_pressed = 0x7f080225;
    public static final int notification_big_icon_overlay = 0x7f080226;
    /**
     * notification_icon at 0x7f08022b follows notification_big_icon_overlay at 0x7f080226 because
     * "big" sorts before "icon"; the values step by 5 here.
     */
    public static final int notification_icon = 0x7f08022b;
    public static final int notification_icon_background = 0x7f08022c;
    public static final int notification_small_icon_bg = 0x7f08022d;
    public static final int notification_template_icon_bg = 0x7f08022e;
    public static final int notification_template_icon_low_bg = 0x7f08022f;
    public static final int notification_tile_bg = 0x7f080230;
    public static final int notify_panel_notification_icon_bg = 0x7f080234;
    public static final int offers_ribbon = 0x7f080236;
    public static final int offers_ribbon_delta = 0x7f080237;
    public static final int preapproved = 0x7f08023e;
    public static final int preference_list_divider_material = 0x7f08023f;
    public static final int primary_button_dark_drawable = 0x7f080240;
    public static final int primary_button_drawable = 0x7f080241;
    public static final int rating_star_variant = 0x7f080247;
    public static final int report_floating_action_bar_layer_list = 0x7f08024a;
    public static final int report_floating_action_bar_oval = 0x7f08024b;
    public static final int round_button_no_stroke = 0x7f08024e;
    public static final int round_disabled_light_grey_background = 0x7f08024f;
    public static final int round_new_blue_background = 0x7f080250;
    public static final int round_white_background = 0x7f080252;
    public static final int round_white_border = 0x7f080253;
    public static final int score_area_donut = 0x7f080254;
    public static final int secondary_button_dark_drawable = 0x7f080255;
    public static final int secondary_button_drawable = 0x7f080256;
    public static final int shape_circle = 0x7f080258;
    public static final int special_link_selector = 0x7f080259;
    public static final int submit_background_selector = 0x7f08025b;
    public static final int switch_thumb_selector = 0x7f08025c;
    public static final int switch_track_selector = 0x7f08025d;
    public static final int tertiary_button_dark_drawable = 0x7f08025f;
    public static final int tertiary_button_drawable = 0x7f080260;
    public static final int test_custom_background = 0x7f080261;
    public static final int text_view_selector = 0x7f080262;
    public static final int tick_circle_green = 0x7f080263;
    public static final int toolbar_drop_shadow = 0x7f080266;
    public static final int toolbar_drop_shadow_from_bottom = 0x7f080267;
    public static final int tooltip_frame_dark = 0x7f080268;
    public static final int tooltip_frame_light = 0x7f080269;
    public static final int transparent_placeholder = 0x7f08026a;
    /**
     * up (0x7f08026b) and down (0x7f08013d) are far apart because values follow name order, not
     * meaning.
     */
    public static final int up = 0x7f08026b;
    public static final int walkthrough_pimple = 0x7f08026d;
    /**
     * Highest value in the class, 0x7f08026e. The 300 fields lie between 0x7f08007e and here, a
     * span of 0x26e - 0x7e + 1 = 497 values.
     */
    public static final int walkthrough_pimple_glow = 0x7f08026e;

    static {
        // Runs once when DrawableIds is initialized, after the declarations above, and is the only
        // place these three fields are set. Giving them values at their declarations instead would
        // make them constant expressions like the other fields.
        ic_marketing_opt_in_content_icon = 0x7f0801c2;
        // 0x7f0801c3 lies one above the content icon and one below the product recommendations
        // icon, which keeps the three in name order.
        ic_marketing_opt_in_core_icon = 0x7f0801c3;
        // This is the last statement of the initializer; once it finishes, all 300 fields hold
        // their final values and no code in the class changes them.
        ic_marketing_opt_in_product_recommendations_icon = 0x7f0801c4;
    }
}
