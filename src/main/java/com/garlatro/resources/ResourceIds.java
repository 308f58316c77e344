/*
 * Gives names to fixed int identifiers. Every member is a public static final int, and the class
 * has no methods and no instance state, so other code only reads these fields. Most fields get a
 * literal in their declaration, which makes them compile-time constants that javac copies into
 * each class that reads them. Four blank finals get their values in the static block instead, so
 * they are read from this class at run time. All values lie between 2130837504 and 2130837936, no
 * two fields share a value, and several numbers in that range belong to no field.
 */
package com.garlatro.resources;

/**
 * Holds only constants. With no declared constructor, Java supplies a public no-argument one, so
 * instances can be made but carry nothing, and final stops subclassing. Callers reach every value
 * as ResourceIds.name, with no instance needed.
 */
public final class ResourceIds{

    /**
     * This is the lowest value in the class. From here the literals rise by exactly one per field
     * up to arrow_right at 2130837590, so each field in this run equals 2130837504 plus its offset
     * from this one. For example, abc_ic_go is 24 fields further down and holds 2130837528.
     * Because these are compile-time constants, a changed literal reaches other classes only when
     * they are recompiled.
     */
    public static final int ab_g = 2130837504;
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837505;
    public static final int abc_action_bar_item_background_material = 2130837506;
    public static final int abc_btn_borderless_material = 2130837507;
    public static final int abc_btn_check_material = 2130837508;
    /**
     * The _000 and _015 pairs here, and the _00001 and _00012 pair below, take adjacent values in
     * name order. Nothing in this class ties the suffix digits to the numbers: _015 is 2130837510,
     * one above _000, not fifteen above it.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837509;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837510;
    public static final int abc_btn_colored_material = 2130837511;
    public static final int abc_btn_default_mtrl_shape = 2130837512;
    public static final int abc_btn_radio_material = 2130837513;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837514;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837516;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837517;
    public static final int abc_cab_background_internal_bg = 2130837518;
    public static final int abc_cab_background_top_material = 2130837519;

    /**
     * The blank line above marks no gap. abc_cab_background_top_material is 2130837519, and this
     * field continues at 2130837520.
     */
    public static final int abc_cab_background_top_mtrl_alpha = 2130837520;
    public static final int abc_control_background_material = 2130837521;
    public static final int abc_dialog_material_background = 2130837522;
    public static final int abc_edit_text_material = 2130837523;
    public static final int abc_ic_ab_back_material = 2130837524;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2130837525;
    public static final int abc_ic_clear_material = 2130837526;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837527;
    public static final int abc_ic_go = 2130837528;
    public static final int abc_ic_go_search_api_material = 2130837529;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_overflow_material = 2130837532;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
    public static final int abc_ic_search_api_material = 2130837536;
    /**
     * The full-star trio at 2130837537 to 2130837539 comes before the half-star trio at 2130837540
     * to 2130837542, and each trio runs 16dp, 36dp, 48dp.
     */
    public static final int abc_ic_star_black_16dp = 2130837537;
    public static final int abc_ic_star_black_36dp = 2130837538;
    public static final int abc_ic_star_black_48dp = 2130837539;
    public static final int abc_ic_star_half_black_16dp = 2130837540;
    public static final int abc_ic_star_half_black_36dp = 2130837541;
    public static final int abc_ic_star_half_black_48dp = 2130837542;
    public static final int abc_ic_voice_search_api_material = 2130837543;
    /**
     * In each _holo_dark and _holo_light pair from here to abc_list_selector_holo_light, the dark
     * field is one below its light partner, as at 2130837544 and 2130837545. abc_list_focused_holo
     * and abc_list_longpressed_holo have no partner and take 2130837547 and 2130837548.
     */
    public static final int abc_item_background_holo_dark = 2130837544;
    public static final int abc_item_background_holo_light = 2130837545;
    public static final int abc_list_divider_mtrl_alpha = 2130837546;
    public static final int abc_list_focused_holo = 2130837547;
    public static final int abc_list_longpressed_holo = 2130837548;
    public static final int abc_list_pressed_holo_dark = 2130837549;
    public static final int abc_list_pressed_holo_light = 2130837550;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837551;
    public static final int abc_list_selector_background_transition_holo_light = 2130837552;
    public static final int abc_list_selector_disabled_holo_dark = 2130837553;
    public static final int abc_list_selector_disabled_holo_light = 2130837554;
    public static final int abc_list_selector_holo_dark = 2130837555;
    public static final int abc_list_selector_holo_light = 2130837556;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837557;
    public static final int abc_popup_background_mtrl_mult = 2130837558;
    public static final int abc_ratingbar_indicator_material = 2130837559;
    public static final int abc_ratingbar_material = 2130837560;
    public static final int abc_ratingbar_small_material = 2130837561;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2130837562;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837563;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837564;
    public static final int abc_scrubber_primary_mtrl_alpha = 2130837565;
    public static final int abc_scrubber_track_mtrl_alpha = 2130837566;
    public static final int abc_seekbar_thumb_material = 2130837567;
    public static final int abc_seekbar_tick_mark_material = 2130837568;

    /**
     * This continues from abc_seekbar_tick_mark_material at 2130837568. The blank line above is
     * layout only.
     */
    public static final int abc_seekbar_track_material = 2130837569;
    public static final int abc_spinner_mtrl_am_alpha = 2130837570;
    public static final int abc_spinner_textfield_background_material = 2130837571;
    public static final int abc_switch_thumb_material = 2130837572;
    public static final int abc_switch_track_mtrl_alpha = 2130837573;
    public static final int abc_tab_indicator_material = 2130837574;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837575;
    public static final int abc_text_cursor_material = 2130837576;
    /**
     * The left, middle and right handles each take a dark value followed by a light value, filling
     * 2130837577 to 2130837582 two numbers per handle.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2130837577;
    public static final int abc_text_select_handle_left_mtrl_light = 2130837578;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2130837579;
    public static final int abc_text_select_handle_middle_mtrl_light = 2130837580;
    public static final int abc_text_select_handle_right_mtrl_dark = 2130837581;
    public static final int abc_text_select_handle_right_mtrl_light = 2130837582;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837583;
    public static final int abc_textfield_default_mtrl_alpha = 2130837584;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837585;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837586;
    public static final int abc_textfield_search_material = 2130837587;
    public static final int abc_vector_test = 2130837588;
    /**
     * arrow_down and arrow_right close the first unbroken run at 2130837589 and 2130837590.
     */
    public static final int arrow_down = 2130837589;
    public static final int arrow_right = 2130837590;

    /**
     * No field holds 2130837591 or 2130837592, so this pair starts at 2130837593. A new field
     * given one of those skipped numbers would not clash with any value declared in this class.
     */
    public static final int bg_fab_exclude_base = 2130837593;
    public static final int bg_fab_exclude_pressed = 2130837594;

    /**
     * No field holds 2130837595. The cast_ fields then rise by one per field from 2130837596, and
     * the run carries on through the common_ fields to cursor.
     */
    public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2130837596;
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2130837597;
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2130837598;
    public static final int cast_abc_scrubber_primary_mtrl_alpha = 2130837599;
    public static final int cast_album_art_placeholder = 2130837600;
    public static final int cast_album_art_placeholder_large = 2130837601;
    public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2130837602;
    public static final int cast_expanded_controller_bg_gradient_light = 2130837603;
    public static final int cast_expanded_controller_seekbar_thumb = 2130837604;
    public static final int cast_expanded_controller_seekbar_track = 2130837605;
    public static final int cast_ic_expanded_controller_closed_caption = 2130837606;
    public static final int cast_ic_expanded_controller_forward30 = 2130837607;
    public static final int cast_ic_expanded_controller_mute = 2130837608;
    public static final int cast_ic_expanded_controller_pause = 2130837609;
    public static final int cast_ic_expanded_controller_play = 2130837610;
    public static final int cast_ic_expanded_controller_rewind30 = 2130837611;
    public static final int cast_ic_expanded_controller_skip_next = 2130837612;
    public static final int cast_ic_expanded_controller_skip_previous = 2130837613;
    public static final int cast_ic_expanded_controller_stop = 2130837614;
    public static final int cast_ic_mini_controller_closed_caption = 2130837615;
    public static final int cast_ic_mini_controller_forward30 = 2130837616;
    public static final int cast_ic_mini_controller_mute = 2130837617;
    public static final int cast_ic_mini_controller_pause = 2130837618;
    public static final int cast_ic_mini_controller_pause_large = 2130837619;
    public static final int cast_ic_mini_controller_play = 2130837620;
    public static final int cast_ic_mini_controller_play_large = 2130837621;
    public static final int cast_ic_mini_controller_rewind30 = 2130837622;
    public static final int cast_ic_mini_controller_skip_next = 2130837623;
    public static final int cast_ic_mini_controller_skip_prev = 2130837624;
    public static final int cast_ic_mini_controller_stop = 2130837625;
    public static final int cast_ic_mini_controller_stop_large = 2130837626;
    /**
     * These three fields sit at 2130837627, 2130837628 and 2130837629. Here the digit suffix does
     * equal the offset from cast_ic_notification_0.
     */
    public static final int cast_ic_notification_0 = 2130837627;
    public static final int cast_ic_notification_1 = 2130837628;
    public static final int cast_ic_notification_2 = 2130837629;
    public static final int cast_ic_notification_connecting = 2130837630;
    public static final int cast_ic_notification_disconnect = 2130837631;
    public static final int cast_ic_notification_forward = 2130837632;
    public static final int cast_ic_notification_forward10 = 2130837633;
    public static final int cast_ic_notification_forward30 = 2130837634;
    public static final int cast_ic_notification_on = 2130837635;
    public static final int cast_ic_notification_pause = 2130837636;
    public static final int cast_ic_notification_play = 2130837637;
    public static final int cast_ic_notification_rewind = 2130837638;
    public static final int cast_ic_notification_rewind10 = 2130837639;
    public static final int cast_ic_notification_rewind30 = 2130837640;
    public static final int cast_ic_notification_skip_next = 2130837641;
    public static final int cast_ic_notification_skip_prev = 2130837642;
    public static final int cast_ic_notification_small_icon = 2130837643;
    public static final int cast_ic_notification_stop_live_stream = 2130837644;
    public static final int cast_ic_stop_circle_filled_grey600 = 2130837645;
    public static final int cast_ic_stop_circle_filled_white = 2130837646;
    public static final int cast_mini_controller_gradient_light = 2130837647;
    public static final int cast_mini_controller_progress_drawable = 2130837648;
    public static final int cast_skip_ad_label_border = 2130837649;
    public static final int common_full_open_on_phone = 2130837650;
    /**
     * The icon_ variants take 2130837651 to 2130837659 and the text_ variants take 2130837660 to
     * 2130837668. Both lists use the same suffix order: dark, dark_focused, dark_normal,
     * dark_normal_background, disabled, then the light set.
     */
    public static final int common_google_signin_btn_icon_dark = 2130837651;
    public static final int common_google_signin_btn_icon_dark_focused = 2130837652;
    public static final int common_google_signin_btn_icon_dark_normal = 2130837653;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2130837654;
    public static final int common_google_signin_btn_icon_disabled = 2130837655;
    public static final int common_google_signin_btn_icon_light = 2130837656;

    public static final int common_google_signin_btn_icon_light_focused = 2130837657;
    public static final int common_google_signin_btn_icon_light_normal = 2130837658;
    public static final int common_google_signin_btn_icon_light_normal_background = 2130837659;
    public static final int common_google_signin_btn_text_dark = 2130837660;
    public static final int common_google_signin_btn_text_dark_focused = 2130837661;
    public static final int common_google_signin_btn_text_dark_normal = 2130837662;
    public static final int common_google_signin_btn_text_dark_normal_background = 2130837663;
    public static final int common_google_signin_btn_text_disabled = 2130837664;
    public static final int common_google_signin_btn_text_light = 2130837665;
    public static final int common_google_signin_btn_text_light_focused = 2130837666;
    public static final int common_google_signin_btn_text_light_normal = 2130837667;
    public static final int common_google_signin_btn_text_light_normal_background = 2130837668;
    /**
     * cursor at 2130837669 ends this run. No field holds any of the eight numbers 2130837670 to
     * 2130837677, so the next value jumps to 2130837678.
     */
    public static final int cursor = 2130837669;

    public static final int exclude_button = 2130837678;

    /**
     * The six exo_controls_ fields take 2130837679 to 2130837684 in source order, directly after
     * exclude_button.
     */
    public static final int exo_controls_fastforward = 2130837679;
    public static final int exo_controls_next = 2130837680;
    public static final int exo_controls_pause = 2130837681;
    public static final int exo_controls_play = 2130837682;
    public static final int exo_controls_previous = 2130837683;
    public static final int exo_controls_rewind = 2130837684;

    /**
     * Values resume one past exo_controls_rewind and climb to hue at 2130837688. The two numbers
     * after hue are then skipped.
     */
    public static final int external_sd_permission = 2130837685;
    public static final int googleg_disabled_color_18 = 2130837686;
    public static final int googleg_standard_color_18 = 2130837687;
    public static final int hue = 2130837688;
    /**
     * This run starts at 2130837691 and has four fields, ending at 2130837694. No field holds
     * 2130837695, so ic_camera_alt_white_24dp begins the next run at 2130837696.
     */
    public static final int ic_arrow_back_white_48dp = 2130837691;
    public static final int ic_arrow_down_white_48dp = 2130837692;
    public static final int ic_audiotrack_dark = 2130837693;
    public static final int ic_audiotrack_light = 2130837694;
    public static final int ic_camera_alt_white_24dp = 2130837696;
    public static final int ic_dashboard_white_24dp = 2130837697;
    public static final int ic_delete_white_24dp = 2130837698;
    public static final int ic_dialog_close_dark = 2130837699;
    public static final int ic_dialog_close_light = 2130837700;
    public static final int ic_fab_exclude = 2130837701;
    public static final int ic_fab_mini_exclude = 2130837702;
    /**
     * The sixteen collapse fields, numbered 00 to 15, take consecutive values, so
     * ic_group_collapse_NN equals 2130837703 plus NN. For example, 07 gives 2130837710 and 15
     * gives 2130837718. The expand set below follows the same rule from 2130837719, so each
     * expand_NN is its collapse_NN plus 16.
     */
    public static final int ic_group_collapse_00 = 2130837703;
    public static final int ic_group_collapse_01 = 2130837704;
    public static final int ic_group_collapse_02 = 2130837705;
    public static final int ic_group_collapse_03 = 2130837706;
    public static final int ic_group_collapse_04 = 2130837707;
    public static final int ic_group_collapse_05 = 2130837708;
    public static final int ic_group_collapse_06 = 2130837709;
    public static final int ic_group_collapse_07 = 2130837710;
    public static final int ic_group_collapse_08 = 2130837711;
    public static final int ic_group_collapse_09 = 2130837712;
    public static final int ic_group_collapse_10 = 2130837713;
    public static final int ic_group_collapse_11 = 2130837714;
    public static final int ic_group_collapse_12 = 2130837715;
    public static final int ic_group_collapse_13 = 2130837716;
    public static final int ic_group_collapse_14 = 2130837717;
    public static final int ic_group_collapse_15 = 2130837718;
    public static final int ic_group_expand_00 = 2130837719;
    public static final int ic_group_expand_01 = 2130837720;
    public static final int ic_group_expand_02 = 2130837721;
    public static final int ic_group_expand_03 = 2130837722;
    public static final int ic_group_expand_04 = 2130837723;
    public static final int ic_group_expand_05 = 2130837724;
    public static final int ic_group_expand_06 = 2130837725;
    public static final int ic_group_expand_07 = 2130837726;
    public static final int ic_group_expand_08 = 2130837727;
    public static final int ic_group_expand_09 = 2130837728;
    public static final int ic_group_expand_10 = 2130837729;
    public static final int ic_group_expand_11 = 2130837730;
    public static final int ic_group_expand_12 = 2130837731;
    public static final int ic_group_expand_13 = 2130837732;
    public static final int ic_group_expand_14 = 2130837733;
    public static final int ic_group_expand_15 = 2130837734;
    public static final int ic_launcher = 2130837735;
    /**
     * The pause pair, 2130837736 and 2130837737, comes before the play pair, 2130837738 and
     * 2130837739. Within each pair the dark field is first.
     */
    public static final int ic_media_pause_dark = 2130837736;
    public static final int ic_media_pause_light = 2130837737;
    public static final int ic_media_play_dark = 2130837738;
    public static final int ic_media_play_light = 2130837739;
    public static final int ic_menu_folder = 2130837740;
    /**
     * The connected fields alternate _dark and _light for frames 00 to 22, two numbers per frame.
     * So _NN_dark is 2130837741 plus twice NN, and _NN_light is one more. Frame 10 gives
     * 2130837761 for dark and 2130837762 for light, which are the fields on each side of the blank
     * line below.
     */
    public static final int ic_mr_button_connected_00_dark = 2130837741;
    public static final int ic_mr_button_connected_00_light = 2130837742;
    public static final int ic_mr_button_connected_01_dark = 2130837743;
    public static final int ic_mr_button_connected_01_light = 2130837744;
    public static final int ic_mr_button_connected_02_dark = 2130837745;
    public static final int ic_mr_button_connected_02_light = 2130837746;
    public static final int ic_mr_button_connected_03_dark = 2130837747;
    public static final int ic_mr_button_connected_03_light = 2130837748;
    public static final int ic_mr_button_connected_04_dark = 2130837749;
    public static final int ic_mr_button_connected_04_light = 2130837750;
    public static final int ic_mr_button_connected_05_dark = 2130837751;
    public static final int ic_mr_button_connected_05_light = 2130837752;
    public static final int ic_mr_button_connected_06_dark = 2130837753;
    public static final int ic_mr_button_connected_06_light = 2130837754;
    public static final int ic_mr_button_connected_07_dark = 2130837755;
    public static final int ic_mr_button_connected_07_light = 2130837756;
    public static final int ic_mr_button_connected_08_dark = 2130837757;
    public static final int ic_mr_button_connected_08_light = 2130837758;
    public static final int ic_mr_button_connected_09_dark = 2130837759;
    public static final int ic_mr_button_connected_09_light = 2130837760;
    public static final int ic_mr_button_connected_10_dark = 2130837761;

    public static final int ic_mr_button_connected_10_light = 2130837762;
    public static final int ic_mr_button_connected_11_dark = 2130837763;
    public static final int ic_mr_button_connected_11_light = 2130837764;
    public static final int ic_mr_button_connected_12_dark = 2130837765;
    public static final int ic_mr_button_connected_12_light = 2130837766;
    public static final int ic_mr_button_connected_13_dark = 2130837767;
    public static final int ic_mr_button_connected_13_light = 2130837768;
    public static final int ic_mr_button_connected_14_dark = 2130837769;
    public static final int ic_mr_button_connected_14_light = 2130837770;
    public static final int ic_mr_button_connected_15_dark = 2130837771;
    public static final int ic_mr_button_connected_15_light = 2130837772;
    public static final int ic_mr_button_connected_16_dark = 2130837773;
    public static final int ic_mr_button_connected_16_light = 2130837774;
    public static final int ic_mr_button_connected_17_dark = 2130837775;
    public static final int ic_mr_button_connected_17_light = 2130837776;
    public static final int ic_mr_button_connected_18_dark = 2130837777;
    public static final int ic_mr_button_connected_18_light = 2130837778;
    public static final int ic_mr_button_connected_19_dark = 2130837779;
    public static final int ic_mr_button_connected_19_light = 2130837780;
    public static final int ic_mr_button_connected_20_dark = 2130837781;
    public static final int ic_mr_button_connected_20_light = 2130837782;
    public static final int ic_mr_button_connected_21_dark = 2130837783;
    public static final int ic_mr_button_connected_21_light = 2130837784;
    public static final int ic_mr_button_connected_22_dark = 2130837785;
    public static final int ic_mr_button_connected_22_light = 2130837786;
    /**
     * The connecting frames repeat the same two-per-frame layout, starting at 2130837787, one past
     * ic_mr_button_connected_22_light. Frame 22 therefore lands at 2130837787 plus 44, giving
     * 2130837831 for dark and 2130837832 for light.
     */
    public static final int ic_mr_button_connecting_00_dark = 2130837787;
    public static final int ic_mr_button_connecting_00_light = 2130837788;
    public static final int ic_mr_button_connecting_01_dark = 2130837789;
    public static final int ic_mr_button_connecting_01_light = 2130837790;
    public static final int ic_mr_button_connecting_02_dark = 2130837791;
    public static final int ic_mr_button_connecting_02_light = 2130837792;
    public static final int ic_mr_button_connecting_03_dark = 2130837793;
    public static final int ic_mr_button_connecting_03_light = 2130837794;
    public static final int ic_mr_button_connecting_04_dark = 2130837795;
    public static final int ic_mr_button_connecting_04_light = 2130837796;
    public static final int ic_mr_button_connecting_05_dark = 2130837797;
    public static final int ic_mr_button_connecting_05_light = 2130837798;
    public static final int ic_mr_button_connecting_06_dark = 2130837799;
    public static final int ic_mr_button_connecting_06_light = 2130837800;
    public static final int ic_mr_button_connecting_07_dark = 2130837801;
    public static final int ic_mr_button_connecting_07_light = 2130837802;
    public static final int ic_mr_button_connecting_08_dark = 2130837803;
    public static final int ic_mr_button_connecting_08_light = 2130837804;
    public static final int ic_mr_button_connecting_09_dark = 2130837805;
    public static final int ic_mr_button_connecting_09_light = 2130837806;
    public static final int ic_mr_button_connecting_10_dark = 2130837807;
    public static final int ic_mr_button_connecting_10_light = 2130837808;
    public static final int ic_mr_button_connecting_11_dark = 2130837809;
    public static final int ic_mr_button_connecting_11_light = 2130837810;
    public static final int ic_mr_button_connecting_12_dark = 2130837811;
    public static final int ic_mr_button_connecting_12_light = 2130837812;
    public static final int ic_mr_button_connecting_13_dark = 2130837813;
    public static final int ic_mr_button_connecting_13_light = 2130837814;
    public static final int ic_mr_button_connecting_14_dark = 2130837815;
    public static final int ic_mr_button_connecting_14_light = 2130837816;
    public static final int ic_mr_button_connecting_15_dark = 2130837817;
    public static final int ic_mr_button_connecting_15_light = 2130837818;
    public static final int ic_mr_button_connecting_16_dark = 2130837819;
    public static final int ic_mr_button_connecting_16_light = 2130837820;
    public static final int ic_mr_button_connecting_17_dark = 2130837821;
    public static final int ic_mr_button_connecting_17_light = 2130837822;
    public static final int ic_mr_button_connecting_18_dark = 2130837823;
    public static final int ic_mr_button_connecting_18_light = 2130837824;
    public static final int ic_mr_button_connecting_19_dark = 2130837825;
    public static final int ic_mr_button_connecting_19_light = 2130837826;
    public static final int ic_mr_button_connecting_20_dark = 2130837827;
    public static final int ic_mr_button_connecting_20_light = 2130837828;
    public static final int ic_mr_button_connecting_21_dark = 2130837829;
    public static final int ic_mr_button_connecting_21_light = 2130837830;
    public static final int ic_mr_button_connecting_22_dark = 2130837831;
    public static final int ic_mr_button_connecting_22_light = 2130837832;
    /**
     * Two dark and light pairs follow, dark first. Then ic_mr_button_grey at 2130837837 ends this
     * run.
     */
    public static final int ic_mr_button_disabled_dark = 2130837833;
    public static final int ic_mr_button_disabled_light = 2130837834;
    public static final int ic_mr_button_disconnected_dark = 2130837835;
    public static final int ic_mr_button_disconnected_light = 2130837836;
    public static final int ic_mr_button_grey = 2130837837;

    /**
     * This blank final is set to 2130837838 in the static block, one past ic_mr_button_grey and
     * one below ic_plusone_medium_off_client. It is not a compile-time constant, so it cannot
     * serve as a switch case label or as an annotation element value. Reading it from another
     * class first forces this class to initialize.
     */
    public static final int ic_play_36;
    /**
     * The four ic_plusone_ fields take 2130837839 to 2130837842 in source order.
     */
    public static final int ic_plusone_medium_off_client = 2130837839;
    public static final int ic_plusone_small_off_client = 2130837840;
    public static final int ic_plusone_standard_off_client = 2130837841;
    public static final int ic_plusone_tall_off_client = 2130837842;
    /**
     * Values keep rising by one per field to ic_vol_type_tv_light at 2130837849.
     */
    public static final int ic_share_white_24dp = 2130837843;
    public static final int ic_vol_type_speaker_dark = 2130837844;
    public static final int ic_vol_type_speaker_group_dark = 2130837845;
    public static final int ic_vol_type_speaker_group_light = 2130837846;
    public static final int ic_vol_type_speaker_light = 2130837847;
    public static final int ic_vol_type_tv_dark = 2130837848;
    public static final int ic_vol_type_tv_light = 2130837849;

    /**
     * This blank final gets 2130837850 in the static block, directly after ic_vol_type_tv_light.
     * Like the other static-block fields, it cannot appear as a switch case label.
     */
    public static final int image_selector;

    /**
     * This blank final gets 2130837852 in the static block. No field holds 2130837851, and the mr_
     * run further down starts at 2130837853, right after this value.
     */
    public static final int img_pin_hide;

    /**
     * These four garlatro_ values are not in source order. garlatro_mirror and garlatro_pro (2130837933,
     * 2130837934) are listed before garlatro_swaplive and garlatro_swapusnap (2130837931, 2130837932).
     * Do not assume that field order follows value order.
     */
    public static final int garlatro_mirror = 2130837933;
    public static final int garlatro_pro = 2130837934;

    /**
     * garlatro_swaplive sits one above thumb_small's 2130837930. Because of this, a lookup for the
     * field holding a given number must scan the whole class; it cannot stop once source order has
     * passed that number.
     */
    public static final int garlatro_swaplive = 2130837931;
    public static final int garlatro_swapusnap = 2130837932;
    /**
     * Values drop back here from garlatro_swapusnap's 2130837932 to 2130837853 and climb by one
     * per field to mr_vol_type_audiotrack_light at 2130837870. Each _dark field in this run is one
     * below its _light partner, while mr_group_collapse and mr_group_expand take 2130837863 and
     * 2130837864 between the pairs.
     */
    public static final int mr_button_connected_dark = 2130837853;
    public static final int mr_button_connected_light = 2130837854;
    public static final int mr_button_connecting_dark = 2130837855;
    public static final int mr_button_connecting_light = 2130837856;
    public static final int mr_button_dark = 2130837857;
    public static final int mr_button_light = 2130837858;
    public static final int mr_dialog_close_dark = 2130837859;
    public static final int mr_dialog_close_light = 2130837860;
    public static final int mr_dialog_material_background_dark = 2130837861;
    public static final int mr_dialog_material_background_light = 2130837862;
    public static final int mr_group_collapse = 2130837863;
    public static final int mr_group_expand = 2130837864;
    public static final int mr_media_pause_dark = 2130837865;
    public static final int mr_media_pause_light = 2130837866;
    public static final int mr_media_play_dark = 2130837867;
    public static final int mr_media_play_light = 2130837868;
    public static final int mr_vol_type_audiotrack_dark = 2130837869;
    public static final int mr_vol_type_audiotrack_light = 2130837870;
    /**
     * No field holds 2130837871, 2130837872 or 2130837873. The notification_ run starts at
     * 2130837874 and reaches notification_icon_background at 2130837881.
     */
    public static final int notification_action_background = 2130837874;
    public static final int notification_bg = 2130837875;
    public static final int notification_bg_low = 2130837876;
    public static final int notification_bg_low_normal = 2130837877;
    public static final int notification_bg_low_pressed = 2130837878;
    public static final int notification_bg_normal = 2130837879;

    public static final int notification_bg_normal_pressed = 2130837880;
    public static final int notification_icon_background = 2130837881;
    /**
     * These two values (2130837935, 2130837936) are the highest in the class and come after
     * garlatro_pro at 2130837934. The next line returns to 2130837882.
     */
    public static final int notification_template_icon_bg = 2130837935;
    public static final int notification_template_icon_low_bg = 2130837936;
    /**
     * Values resume at 2130837882, one past notification_icon_background. So the two template
     * fields above are the only ones in this stretch whose literals break ascending order. From
     * here, values rise by one per field up to target.
     */
    public static final int notification_tile_bg = 2130837882;
    public static final int notify_panel_notification_icon_bg = 2130837883;
    /**
     * The places_ and powered_by_ fields take 2130837884 to 2130837887, with each _dark field one
     * below its _light partner.
     */
    public static final int places_ic_clear = 2130837884;
    public static final int places_ic_search = 2130837885;
    public static final int powered_by_google_dark = 2130837886;
    public static final int powered_by_google_light = 2130837887;
    /**
     * The quantum_ fields run from 2130837888 to 2130837928, one per field in source order. The
     * blank lines above 2130837896, 2130837910 and 2130837918 mark no gaps.
     */
    public static final int quantum_ic_art_track_grey600_48 = 2130837888;
    public static final int quantum_ic_bigtop_updates_white_24 = 2130837889;
    public static final int quantum_ic_cast_connected_white_24 = 2130837890;
    public static final int quantum_ic_cast_white_36 = 2130837891;
    public static final int quantum_ic_clear_white_24 = 2130837892;
    public static final int quantum_ic_closed_caption_grey600_36 = 2130837893;
    public static final int quantum_ic_closed_caption_white_36 = 2130837894;
    public static final int quantum_ic_forward_10_white_24 = 2130837895;

    public static final int quantum_ic_forward_30_grey600_36 = 2130837896;
    public static final int quantum_ic_forward_30_white_24 = 2130837897;
    public static final int quantum_ic_forward_30_white_36 = 2130837898;
    public static final int quantum_ic_keyboard_arrow_down_white_36 = 2130837899;
    public static final int quantum_ic_pause_circle_filled_grey600_36 = 2130837900;
    public static final int quantum_ic_pause_circle_filled_white_36 = 2130837901;
    public static final int quantum_ic_pause_grey600_36 = 2130837902;
    public static final int quantum_ic_pause_grey600_48 = 2130837903;
    public static final int quantum_ic_pause_white_24 = 2130837904;
    public static final int quantum_ic_play_arrow_grey600_36 = 2130837905;
    public static final int quantum_ic_play_arrow_grey600_48 = 2130837906;
    public static final int quantum_ic_play_arrow_white_24 = 2130837907;
    public static final int quantum_ic_play_circle_filled_grey600_36 = 2130837908;
    public static final int quantum_ic_play_circle_filled_white_36 = 2130837909;

    public static final int quantum_ic_refresh_white_24 = 2130837910;
    public static final int quantum_ic_replay_10_white_24 = 2130837911;
    public static final int quantum_ic_replay_30_grey600_36 = 2130837912;
    public static final int quantum_ic_replay_30_white_24 = 2130837913;
    public static final int quantum_ic_replay_30_white_36 = 2130837914;
    public static final int quantum_ic_replay_white_24 = 2130837915;
    public static final int quantum_ic_skip_next_grey600_36 = 2130837916;
    public static final int quantum_ic_skip_next_white_24 = 2130837917;

    public static final int quantum_ic_skip_next_white_36 = 2130837918;
    public static final int quantum_ic_skip_previous_grey600_36 = 2130837919;
    public static final int quantum_ic_skip_previous_white_24 = 2130837920;
    public static final int quantum_ic_skip_previous_white_36 = 2130837921;
    public static final int quantum_ic_stop_grey600_36 = 2130837922;
    public static final int quantum_ic_stop_grey600_48 = 2130837923;
    public static final int quantum_ic_stop_white_24 = 2130837924;
    public static final int quantum_ic_volume_off_grey600_36 = 2130837925;
    public static final int quantum_ic_volume_off_white_36 = 2130837926;
    public static final int quantum_ic_volume_up_grey600_36 = 2130837927;
    public static final int quantum_ic_volume_up_white_36 = 2130837928;

    /**
     * target at 2130837929 is the last field with a literal in its declaration. thumb_small
     * continues the sequence at 2130837930 from the static block.
     */
    public static final int target = 2130837929;

    /**
     * This is a blank final, assigned 2130837930 in the static block. That places it between
     * target (2130837929) and garlatro_swaplive (2130837931), so the range from 2130837882 to
     * 2130837936 has no holes.
     */
    public static final int thumb_small;

    // Assigned at class initialization, so these values are not inlined into callers.
    static {
        // Java requires each blank final static to be assigned exactly once before the static
        // block ends. Dropping any of these four lines is a compile error, and so is also giving
        // one of these fields an initializer in its declaration. The assignments run once, when
        // the class is first initialized.
        ic_play_36 = 2130837838;
        // 2130837850 follows ic_vol_type_tv_light and leaves 2130837851 held by no field.
        image_selector = 2130837850;
        // 2130837852 sits directly below mr_button_connected_dark's 2130837853.
        img_pin_hide = 2130837852;
        thumb_small = 2130837930;
    }
}
