/*
 * Holds int resource ids as static constants that other classes pass to Android resource lookups,
 * as UpgradeDialogClickListener does with
 * owner.getString(AdResourceIds.upgrade_dialog_no_select_msg). Most fields get their value from an
 * inline literal and are compile-time constants. The rest are declared blank and filled in by the
 * static initializer at the end of the class. The class has no methods and keeps no other state,
 * so reading a field is its only use. Entries are grouped by name rather than by number.
 */
package com.garlatro.ads;

/**
 * Marked final so it cannot be subclassed; every member is static, so code refers to entries as
 * AdResourceIds.name and needs no instance.
 */
public final class AdResourceIds {
	/**
	 * Blank final: it has no initializer here and is assigned in the static block below. Such a
	 * field is not a compile-time constant, so readers in other classes fetch it at run time after
	 * class initialization. It also cannot serve as a case label in a switch, unlike APRPS and
	 * APWES on the next lines.
	 */
	public static final int APGA;
	/**
	 * A field with an inline literal is a constant variable: javac copies the number into every
	 * class that reads it, so editing the value here only reaches those callers once they are
	 * recompiled as well.
	 */
	public static final int APRPS = 2131362151;
	public static final int APWES = 2131362152;
	public static final int a;
	public static final int aa = 2131362241;
	/**
	 * Together with accept and the cast_, common_, create_calendar_, debug_menu_, decline,
	 * exo_controls_, mr_, place_autocomplete_, search_menu_title, status_bar_, store_picture_ and
	 * wallet_ entries, the non-font abc_ ids form one unbroken run from 2131361792 to 2131361908.
	 * Because fields are declared in name order, neighbours in this file are not always neighbours
	 * in value: abc_capital_on is 2131361801, but the next line holds 2131362242.
	 */
	public static final int abc_action_bar_home_description = 2131361792;
	public static final int abc_action_bar_home_description_format = 2131361793;
	public static final int abc_action_bar_home_subtitle_description_format = 2131361794;
	public static final int abc_action_bar_up_description = 2131361795;
	public static final int abc_action_menu_overflow_description = 2131361796;
	public static final int abc_action_mode_done = 2131361797;
	public static final int abc_activity_chooser_view_see_all = 2131361798;
	public static final int abc_activitychooserview_choose_application = 2131361799;
	public static final int abc_capital_off = 2131361800;
	public static final int abc_capital_on = 2131361801;
	/**
	 * The twelve abc_font_family_ ids sit apart from the other abc_ ids, running consecutively
	 * from 2131362242 (body_1) to 2131362253 (title).
	 */
	public static final int abc_font_family_body_1_material = 2131362242;
	public static final int abc_font_family_body_2_material = 2131362243;
	public static final int abc_font_family_button_material = 2131362244;
	public static final int abc_font_family_caption_material = 2131362245;
	public static final int abc_font_family_display_1_material = 2131362246;
	public static final int abc_font_family_display_2_material = 2131362247;
	public static final int abc_font_family_display_3_material = 2131362248;
	public static final int abc_font_family_display_4_material = 2131362249;
	public static final int abc_font_family_headline_material = 2131362250;
	public static final int abc_font_family_menu_material = 2131362251;
	public static final int abc_font_family_subhead_material = 2131362252;
	public static final int abc_font_family_title_material = 2131362253;
	public static final int abc_search_hint = 2131361802;
	public static final int abc_searchview_description_clear = 2131361803;
	public static final int abc_searchview_description_query = 2131361804;
	public static final int abc_searchview_description_search = 2131361805;
	public static final int abc_searchview_description_submit = 2131361806;
	public static final int abc_searchview_description_voice = 2131361807;
	public static final int abc_shareactionprovider_share_with = 2131361808;
	public static final int abc_shareactionprovider_share_with_application = 2131361809;
	public static final int abc_toolbar_collapse_description = 2131361810;
	public static final int accept = 2131361811;
	public static final int account_type = 2131362258;
	/**
	 * The action_ ids have gaps: 2131361913, 2131361914 and 2131361915, then 2131361918 and
	 * 2131361923, so one entry's value cannot be worked out from another's.
	 */
	public static final int action_about = 2131361913;
	public static final int action_about_summury = 2131361914;
	public static final int action_grant_permistion_sdcard = 2131361915;
	public static final int action_invite = 2131361918;
	public static final int action_settings = 2131361923;
	public static final int activity_request = 2131362259;
	/**
	 * app_desc (2131362261) lies far from the numbered app_desc entries below, which occupy
	 * 2131361927 to 2131361939.
	 */
	public static final int app_desc = 2131362261;
	/**
	 * The numbered entries are declared in text order, which puts app_desc10 to app_desc13 between
	 * app_desc1 and app_desc2, and their values follow that same order. app_desc1 is 2131361927,
	 * app_desc10 is 2131361928 and app_desc2 is 2131361932, so app_descN is not app_desc1 plus N
	 * minus 1.
	 */
	public static final int app_desc1 = 2131361927;
	public static final int app_desc10 = 2131361928;
	public static final int app_desc11 = 2131361929;
	public static final int app_desc12 = 2131361930;
	public static final int app_desc13 = 2131361931;
	public static final int app_desc2 = 2131361932;
	public static final int app_desc3 = 2131361933;
	public static final int app_desc4 = 2131361934;
	public static final int app_desc5 = 2131361935;
	public static final int app_desc6 = 2131361936;
	public static final int app_desc7 = 2131361937;
	public static final int app_desc8 = 2131361938;
	public static final int app_desc9 = 2131361939;
	public static final int app_exit_msg = 2131361940;
	public static final int app_id;
	public static final int app_name = 2131361941;
	public static final int app_uri_desc = 2131362264;
	public static final int aprak = 2131362266;
	public static final int attention;
	public static final int audio_file_not_found = 2131361943;
	public static final int autoplay_reward_ad_summary = 2131361944;
	public static final int autoplay_reward_ad_title = 2131361945;
	public static final int b = 2131362268;
	public static final int banner_ad_unit_id;
	public static final int bb = 2131362271;
	public static final int billing_error_message = 2131361946;
	public static final int c;
	public static final int caller_id_summury = 2131361954;
	public static final int caller_id_title = 2131361955;
	public static final int cancel = 2131361957;
	public static final int cancelling = 2131361959;
	/**
	 * cast_ad_label through cast_unmute hold consecutive values from 2131361812 to 2131361850 in
	 * declaration order. The exceptions are cast_invalid_stream_duration_text and
	 * cast_invalid_stream_position_text (2131362276 and 2131362277), which lie outside that run
	 * without leaving a gap in it.
	 */
	public static final int cast_ad_label = 2131361812;
	public static final int cast_casting_to_device = 2131361813;
	public static final int cast_closed_captions = 2131361814;
	public static final int cast_closed_captions_unavailable = 2131361815;
	public static final int cast_disconnect = 2131361816;
	public static final int cast_expanded_controller_ad_image_description = 2131361817;
	public static final int cast_expanded_controller_ad_in_progress = 2131361818;
	public static final int cast_expanded_controller_background_image = 2131361819;
	public static final int cast_expanded_controller_live_stream_indicator = 2131361820;
	public static final int cast_expanded_controller_loading = 2131361821;
	public static final int cast_expanded_controller_skip_ad_label = 2131361822;
	public static final int cast_forward = 2131361823;
	public static final int cast_forward_10 = 2131361824;
	public static final int cast_forward_30 = 2131361825;
	public static final int cast_intro_overlay_button_text = 2131361826;
	public static final int cast_invalid_stream_duration_text = 2131362276;
	public static final int cast_invalid_stream_position_text = 2131362277;
	public static final int cast_mute = 2131361827;
	public static final int cast_notification_connected_message = 2131361828;
	public static final int cast_notification_connecting_message = 2131361829;
	public static final int cast_notification_disconnect = 2131361830;
	public static final int cast_pause = 2131361831;
	public static final int cast_play = 2131361832;
	public static final int cast_rewind = 2131361833;
	public static final int cast_rewind_10 = 2131361834;
	public static final int cast_rewind_30 = 2131361835;
	public static final int cast_seek_bar = 2131361836;
	public static final int cast_skip_next = 2131361837;
	public static final int cast_skip_prev = 2131361838;
	public static final int cast_stop = 2131361839;
	public static final int cast_stop_live_stream = 2131361840;
	public static final int cast_tracks_chooser_dialog_audio = 2131361841;
	public static final int cast_tracks_chooser_dialog_cancel = 2131361842;
	public static final int cast_tracks_chooser_dialog_closed_captions = 2131361843;
	public static final int cast_tracks_chooser_dialog_default_track_name = 2131361844;
	public static final int cast_tracks_chooser_dialog_no_audio_tracks = 2131361845;
	public static final int cast_tracks_chooser_dialog_no_text_tracks = 2131361846;
	public static final int cast_tracks_chooser_dialog_none = 2131361847;
	public static final int cast_tracks_chooser_dialog_ok = 2131361848;
	public static final int cast_tracks_chooser_dialog_subtitles = 2131361849;
	public static final int cast_unmute = 2131361850;
	public static final int cc = 2131362278;
	/**
	 * The common_google_play_services_ ids run consecutively from 2131361851 (enable_button) to
	 * 2131361864 (wear_update_text), and common_open_on_phone and the two common_signin_button_
	 * ids continue the run to 2131361867.
	 */
	public static final int common_google_play_services_enable_button = 2131361851;
	public static final int common_google_play_services_enable_text = 2131361852;
	public static final int common_google_play_services_enable_title = 2131361853;
	public static final int common_google_play_services_install_button = 2131361854;
	public static final int common_google_play_services_install_text = 2131361855;
	public static final int common_google_play_services_install_title = 2131361856;
	public static final int common_google_play_services_notification_ticker = 2131361857;
	public static final int common_google_play_services_unknown_issue = 2131361858;
	public static final int common_google_play_services_unsupported_text = 2131361859;
	public static final int common_google_play_services_update_button = 2131361860;
	public static final int common_google_play_services_update_text = 2131361861;
	public static final int common_google_play_services_update_title = 2131361862;
	public static final int common_google_play_services_updating_text = 2131361863;
	public static final int common_google_play_services_wear_update_text = 2131361864;
	public static final int common_open_on_phone = 2131361865;
	public static final int common_signin_button_text = 2131361866;
	public static final int common_signin_button_text_long = 2131361867;
	public static final int create_calendar_message = 2131361868;
	public static final int create_calendar_title = 2131361869;
	public static final int crp_dialog_message;
	public static final int d;
	public static final int data_column = 2131362285;
	public static final int dd = 2131362286;
	public static final int debug_menu_ad_information = 2131361870;
	public static final int debug_menu_creative_preview = 2131361871;
	public static final int debug_menu_title = 2131361872;
	public static final int debug_menu_troubleshooting = 2131361873;
	public static final int decline = 2131361874;
	public static final int dev_id = 2131362288;
	/**
	 * dialog_cancel, dialog_no and dialog_ok carry the consecutive ids 2131361977, 2131361978 and
	 * 2131361979, but only dialog_no is a compile-time constant. The other two are assigned in the
	 * static block, so dialog_no is the only one of the three usable as a switch case label.
	 */
	public static final int dialog_cancel;
	public static final int dialog_no = 2131361978;
	public static final int dialog_ok;
	public static final int e;
	public static final int ee;
	/**
	 * error_message_01 (2131361987, set in the static block) and error_message_02 (2131361988,
	 * inline) are adjacent ids declared in different ways. Renaming error_message_01 means
	 * changing both this declaration and its static assignment.
	 */
	public static final int error_message_01;
	public static final int error_message_02 = 2131361988;
	/**
	 * The seven exo_controls_ description ids are consecutive, from 2131361875 (fastforward) to
	 * 2131361881 (stop), in declaration order.
	 */
	public static final int exo_controls_fastforward_description = 2131361875;
	public static final int exo_controls_next_description = 2131361876;
	public static final int exo_controls_pause_description = 2131361877;
	public static final int exo_controls_play_description = 2131361878;
	public static final int exo_controls_previous_description = 2131361879;
	public static final int exo_controls_rewind_description = 2131361880;
	public static final int exo_controls_stop_description = 2131361881;
	public static final int external_sd_card_permission_dialog_msg = 2131362344;
	public static final int external_sd_card_permission_dialog_title = 2131362345;
	public static final int external_sd_card_uri = 2131362346;
	public static final int f = 2131362347;
	/**
	 * fb_banner_ad_unit_id and fb_intestitial_ad_unit_id are blank finals given 2131362348 and
	 * 2131362349 in the static block, so they are read at run time rather than inlined into
	 * callers.
	 */
	public static final int fb_banner_ad_unit_id;
	public static final int fb_intestitial_ad_unit_id;
	public static final int fcm_fallback_notification_channel_label = 2131362350;
	public static final int ff;
	public static final int forever = 2131361997;
	public static final int g = 2131362353;
	public static final int gg = 2131362366;
	public static final int h = 2131362371;
	public static final int hh = 2131362372;
	public static final int i;
	/**
	 * id0 to id9 are consecutive, so each idN equals 2131362376 plus N; for example, id7 is
	 * 2131362376 + 7 = 2131362383.
	 */
	public static final int id0 = 2131362376;
	public static final int id1 = 2131362377;
	public static final int id2 = 2131362378;
	public static final int id3 = 2131362379;
	public static final int id4 = 2131362380;
	public static final int id5 = 2131362381;
	public static final int id6 = 2131362382;
	public static final int id7 = 2131362383;
	public static final int id8 = 2131362384;
	public static final int id9 = 2131362385;
	public static final int ii;
	public static final int intestitial_ad_unit_id;
	public static final int invitation_cta = 2131362034;
	public static final int invitation_custom_image = 2131362388;
	public static final int invitation_deep_link = 2131362389;
	public static final int invitation_message = 2131362035;
	public static final int invitation_title = 2131362036;
	public static final int j = 2131362391;
	public static final int jj = 2131362392;
	public static final int k = 2131362393;
	public static final int k1 = 2131362394;
	public static final int k2 = 2131362395;
	public static final int k3 = 2131362396;
	public static final int k4 = 2131362397;
	public static final int k5 = 2131362398;
	public static final int k6 = 2131362399;
	public static final int k7 = 2131362400;
	public static final int k8 = 2131362401;
	public static final int k9 = 2131362402;
	public static final int kk = 2131362406;
	public static final int l = 2131362407;
	public static final int ll = 2131362409;
	public static final int m;
	/**
	 * The five garlatro_*_app_name ids span 2131362143 to 2131362147, but not in declaration
	 * order. garlatro_swaplive_app_name is lowest at 2131362143, garlatro_mirror_app_name is
	 * 2131362145, and garlatro_wallpaper_app_name is highest at 2131362147.
	 */
	public static final int garlatro_mirror_app_name = 2131362145;
	public static final int garlatro_pro_app_name = 2131362146;
	public static final int garlatro_swaplive_app_name = 2131362143;
	public static final int garlatro_swapusnap_app_name = 2131362144;
	public static final int garlatro_wallpaper_app_name = 2131362147;
	public static final int mm = 2131362411;
	public static final int monthly_subscription = 2131362039;
	public static final int more = 2131362040;
	/**
	 * The twenty mr_ ids are consecutive, from 2131361882 (mr_button_content_description) to
	 * 2131361901 (mr_user_route_category_name), in declaration order.
	 */
	public static final int mr_button_content_description = 2131361882;
	public static final int mr_cast_button_connected = 2131361883;
	public static final int mr_cast_button_connecting = 2131361884;
	public static final int mr_cast_button_disconnected = 2131361885;
	public static final int mr_chooser_searching = 2131361886;
	public static final int mr_chooser_title = 2131361887;
	public static final int mr_controller_album_art = 2131361888;
	public static final int mr_controller_casting_screen = 2131361889;
	public static final int mr_controller_close_description = 2131361890;
	public static final int mr_controller_collapse_group = 2131361891;
	public static final int mr_controller_disconnect = 2131361892;
	public static final int mr_controller_expand_group = 2131361893;
	public static final int mr_controller_no_info_available = 2131361894;
	public static final int mr_controller_no_media_selected = 2131361895;
	public static final int mr_controller_pause = 2131361896;
	public static final int mr_controller_play = 2131361897;
	public static final int mr_controller_stop = 2131361898;
	public static final int mr_controller_volume_slider = 2131361899;
	public static final int mr_system_route_name = 2131361900;
	public static final int mr_user_route_category_name = 2131361901;
	public static final int n = 2131362412;
	public static final int na_dialog_message = 2131362042;
	public static final int nn;
	public static final int o;
	public static final int oo;
	public static final int open = 2131362048;
	public static final int operation_failed = 2131362049;
	public static final int p;
	public static final int pic_image = 2131362422;
	public static final int place_autocomplete_clear_button = 2131361902;
	public static final int place_autocomplete_search_hint = 2131361903;
	public static final int pp;
	public static final int pro_app_link_summary = 2131362078;
	public static final int pro_app_link_title = 2131362079;
	public static final int promo_video_id = 2131362424;
	public static final int promo_video_title = 2131362080;
	public static final int purchase_success_message = 2131362081;
	public static final int q = 2131362425;
	public static final int qq = 2131362426;
	public static final int r;
	public static final int rate_us_summury = 2131362082;
	public static final int rate_us_title = 2131362083;
	/**
	 * reward_ad_completed, reward_ad_not_loaded, reward_button and the three reward_ ids after it
	 * run from 2131362086 to 2131362091, while reward_ad_unit_id (2131362428) sits outside that
	 * run.
	 */
	public static final int reward_ad_completed = 2131362086;
	public static final int reward_ad_not_loaded = 2131362087;
	public static final int reward_ad_unit_id = 2131362428;
	public static final int reward_button = 2131362088;
	public static final int reward_dialog_msg = 2131362089;
	public static final int reward_settings_screen_summary = 2131362090;
	public static final int reward_settings_screen_title = 2131362091;
	public static final int rr;
	public static final int rta_dialog_message = 2131362094;
	public static final int rta_dialog_ok = 2131362095;
	public static final int rta_dialog_title = 2131362096;
	public static final int s;
	/**
	 * sc1 to sc9 run from 2131362431 to 2131362439, each scN equal to 2131362430 plus N. sc5 keeps
	 * that pattern (2131362435) but is assigned in the static block, so it alone in the group is
	 * not a compile-time constant.
	 */
	public static final int sc1 = 2131362431;
	public static final int sc2 = 2131362432;
	public static final int sc3 = 2131362433;
	public static final int sc4 = 2131362434;
	public static final int sc5;
	public static final int sc6 = 2131362436;
	public static final int sc7 = 2131362437;
	public static final int sc8 = 2131362438;
	public static final int sc9 = 2131362439;
	public static final int search_menu_title = 2131361904;
	public static final int select_photo = 2131362098;
	public static final int select_video = 2131362099;
	public static final int share_app_link_summury = 2131362109;
	public static final int share_app_link_title = 2131362110;
	public static final int share_dialog_message = 2131362111;
	public static final int share_dialog_ok = 2131362112;
	public static final int share_dialog_title = 2131362113;
	public static final int share_using = 2131362114;
	public static final int ss;
	public static final int start = 2131362118;
	public static final int status_bar_notification_info_overflow = 2131361905;
	public static final int store_picture_message = 2131361906;
	public static final int store_picture_title = 2131361907;
	public static final int t = 2131362446;
	public static final int tagmanager_preview_dialog_button = 2131362447;
	public static final int tagmanager_preview_dialog_message = 2131362448;
	public static final int tagmanager_preview_dialog_title = 2131362449;
	public static final int time_to_Map = 2131362451;
	public static final int time_to_cap = 2131362452;
	public static final int tips = 2131362119;
	public static final int tordk = 2131362454;
	public static final int tt;
	public static final int turn_off_reward_dialog_summary = 2131362128;
	public static final int turn_off_reward_dialog_title = 2131362129;
	public static final int u = 2131362457;
	/**
	 * unity_game_id is an int, assigned 2131362458 in the static block, whereas
	 * UnityAdsHelper.initialize takes its game id as a String, so this field cannot be passed
	 * there as it is.
	 */
	public static final int unity_game_id;
	public static final int update_text = 2131362134;
	public static final int update_text2 = 2131362135;
	public static final int update_title = 2131362136;
	/**
	 * upgrade_button, upgrade_dialog_no_select_msg and upgrade_dialog_title get the consecutive
	 * ids 2131362137 to 2131362139 in the static block. When UpgradeDialogClickListener reads
	 * upgrade_dialog_no_select_msg, that access initializes this class first, so the static block
	 * has already run and the value is never seen unassigned.
	 */
	public static final int upgrade_button;
	public static final int upgrade_dialog_no_select_msg;
	public static final int upgrade_dialog_title;
	public static final int uu = 2131362459;
	public static final int v;
	public static final int vv = 2131362461;
	public static final int w = 2131362462;
	public static final int wallet_buy_button_place_holder = 2131361908;
	public static final int ww = 2131362479;
	public static final int x = 2131362480;
	public static final int xx = 2131362481;
	public static final int y;
	public static final int yearly_subscription = 2131362149;
	public static final int yy = 2131362483;
	public static final int z = 2131362484;
	public static final int zz = 2131362485;

	static {
		// Every reader takes the values assigned here at run time, so changing one takes effect
		// without rebuilding the classes that use it, unlike the inline constants above.
		APGA = 2131362150;
		a = 2131362240;
		app_id = 2131362262;
		attention = 2131361942;
		banner_ad_unit_id = 2131362270;
		c = 2131362275;
		crp_dialog_message = 2131361971;
		d = 2131362284;
		dialog_cancel = 2131361977;
		dialog_ok = 2131361979;
		e = 2131362295;
		ee = 2131362296;
		error_message_01 = 2131361987;
		fb_banner_ad_unit_id = 2131362348;
		fb_intestitial_ad_unit_id = 2131362349;
		ff = 2131362351;
		i = 2131362375;
		ii = 2131362386;
		intestitial_ad_unit_id = 2131362387;
		m = 2131362410;
		nn = 2131362413;
		o = 2131362414;
		oo = 2131362415;
		p = 2131362416;
		pp = 2131362423;
		r = 2131362427;
		rr = 2131362429;
		s = 2131362430;
		sc5 = 2131362435;
		ss = 2131362445;
		tt = 2131362456;
		unity_game_id = 2131362458;
		upgrade_button = 2131362137;
		upgrade_dialog_no_select_msg = 2131362138;
		upgrade_dialog_title = 2131362139;
		v = 2131362460;
		y = 2131362482;
	}
}
