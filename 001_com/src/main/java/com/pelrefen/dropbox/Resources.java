/*
 * Holds integer constants, grouped by kind into nested classes for strings, drawables, one menu
 * and view ids, that other code passes wherever a numeric handle of that kind is expected. Nothing
 * here runs logic or keeps mutable state; the classes only attach names to numbers. Each field is
 * a static final int with a literal initializer, so Java copies its value into every class that
 * reads it at compile time. Changing a number here therefore has no effect on already compiled
 * callers until they are rebuilt as well.
 */
package com.pelrefen.dropbox;

/**
 * Serves only as a namespace and declares no members of its own, so callers write
 * Resources.Strings.x, Resources.Ids.y and so on; the four nested classes do not refer to one
 * another.
 */
public final class Resources {

	/**
	 * The fields are not listed in numeric order, and no two of them share a value, so a number
	 * read back from elsewhere maps to at most one name in this class.
	 */
	public static final class Strings {
		/**
		 * From app_name through get_pro the values rise by one per line, then pro_title jumps by
		 * four, from get_pro's value plus one to plus four; nothing depends on declaration order,
		 * so only the numbers themselves must stay as they are.
		 */
		public static final int app_name = 2131165292;
		public static final int cloud_storage = 2131165293;
		public static final int downloading = 2131165294;
		public static final int dropbox = 2131165295;
		public static final int failed = 2131165296;
		public static final int feedback = 2131165297;
		public static final int get_pro = 2131165298;
		public static final int pro_title = 2131165302;
		public static final int success = 2131165303;
		public static final int synchronizing = 2131165304;
		/**
		 * Written after synchronizing but numbered above the abc_ entries that follow it, which
		 * shows that the order of lines in this class carries no meaning.
		 */
		public static final int help_and_feedback = 2131165317;
		public static final int appbar_scrolling_view_behavior = 2131165310;
		public static final int abc_toolbar_collapse_description = 2131165308;
		public static final int abc_search_hint = 2131165307;
		public static final int abc_action_bar_home_subtitle_description_format = 2131165306;
		public static final int abc_action_bar_home_description_format = 2131165305;
		/**
		 * These six abc_ values sit below every upper-case constant, while the abc_ entries just
		 * above them sit above those constants, so a range check on the numbers cannot separate
		 * the abc_ names from the others.
		 */
		public static final int abc_activitychooserview_choose_application = 2131165189;
		public static final int abc_activity_chooser_view_see_all = 2131165188;
		public static final int abc_action_mode_done = 2131165187;
		public static final int abc_action_menu_overflow_description = 2131165186;
		public static final int abc_action_bar_up_description = 2131165185;
		public static final int abc_action_bar_home_description = 2131165184;
		/**
		 * Because these are constant variables, they can serve directly as switch case labels, for
		 * example a case STR_OK branch, which would not compile if the fields were assigned at run
		 * time.
		 */
		public static final int RID_STR_BTNNEW = 2131165235;
		public static final int STR_CANCEL = 2131165240;
		public static final int STR_DESCRIPTION_LOCALE_VOLUME = 2131165250;
		public static final int STR_NO = 2131165257;
		public static final int STR_OK = 2131165258;
		public static final int STR_YES = 2131165270;
		/**
		 * The searchview and shareactionprovider entries fill the values just after
		 * abc_activitychooserview_choose_application, so together with the block above they form
		 * one unbroken run of thirteen numbers.
		 */
		public static final int abc_searchview_description_voice = 2131165194;
		public static final int abc_searchview_description_submit = 2131165193;
		public static final int abc_searchview_description_search = 2131165192;
		public static final int abc_searchview_description_query = 2131165191;
		public static final int abc_searchview_description_clear = 2131165190;
		public static final int abc_shareactionprovider_share_with_application = 2131165196;
		public static final int abc_shareactionprovider_share_with = 2131165195;
		/**
		 * Holds the largest value in the class, four above help_and_feedback, and sits apart from
		 * the runs above.
		 */
		public static final int status_bar_notification_info_overflow = 2131165321;
	}

	/**
	 * Every value here is distinct, so a drawable number maps back to a single name; the class
	 * makes no promise about which numbers are free, so a new entry must be given one that no
	 * field here already uses.
	 */
	public static final class Drawables {
		/**
		 * Sits three below odb, and the two values in between are taken by no field in this class.
		 */
		public static final int lc_exportdirecttopdf = 2130837627;

		/**
		 * The twelve fields from odb to ott take consecutive values, one apart in the listed
		 * order, so a lookup by name stays correct even though nothing here relies on that
		 * arithmetic.
		 */
		public static final int odb = 2130837630;
		public static final int odf = 2130837631;
		public static final int odg = 2130837632;
		public static final int odm = 2130837633;
		public static final int odp = 2130837634;
		public static final int ods = 2130837635;
		public static final int odt = 2130837636;
		public static final int otg = 2130837637;
		public static final int oth = 2130837638;
		public static final int otp = 2130837639;
		public static final int ots = 2130837640;
		public static final int ott = 2130837641;

		/**
		 * Unlike the odb run, these icon values are not consecutive in listing order: ic_launcher
		 * is declared before ic_file and ic_folder but numbered above both.
		 */
		public static final int ic_action_new = 2130837617;
		public static final int ic_dropbox = 2130837620;
		public static final int ic_launcher = 2130837625;

		/**
		 * ic_file and ic_folder are one apart, and either one can be chosen per entry by a plain
		 * conditional because both are int constants.
		 */
		public static final int ic_file = 2130837622;
		public static final int ic_folder = 2130837623;

		/**
		 * The abc_ entries below share their range with fab_background, extension and
		 * snackbar_background and follow no numeric order.
		 */
		public static final int abc_ratingbar_full_material = 2130837550;
		public static final int abc_textfield_default_mtrl_alpha = 2130837559;
		public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
		public static final int abc_dialog_material_background_dark = 2130837520;
		public static final int abc_dialog_material_background_light = 2130837521;
		/**
		 * The largest value among the drawables, well above the abc_ range around it.
		 */
		public static final int notification_template_icon_bg = 2130837720;
		public static final int abc_text_cursor_mtrl_alpha = 2130837557;
		public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
		public static final int abc_ic_clear_mtrl_alpha = 2130837524;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
		public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
		public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
		public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
		public static final int abc_textfield_search_material = 2130837562;
		public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
		public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
		public static final int abc_item_background_holo_dark = 2130837535;
		public static final int abc_item_background_holo_light = 2130837536;
		public static final int abc_spinner_textfield_background_material = 2130837552;
		public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
		public static final int abc_spinner_mtrl_am_alpha = 2130837551;
		public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
		public static final int abc_cab_background_top_material = 2130837518;
		public static final int abc_edit_text_material = 2130837522;

		public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
		public static final int abc_cab_background_internal_bg = 2130837517;
		public static final int abc_switch_track_mtrl_alpha = 2130837554;
		public static final int abc_switch_thumb_material = 2130837553;
		public static final int abc_list_pressed_holo_light = 2130837541;
		public static final int abc_list_selector_disabled_holo_light = 2130837545;
		public static final int abc_list_selector_disabled_holo_dark = 2130837544;
		public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
		public static final int abc_list_selector_background_transition_holo_light = 2130837543;
		/**
		 * The suffix numbers in these names are part of the identifiers only; _015 is numbered one
		 * above _000 even though it is listed first.
		 */
		public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
		public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
		public static final int abc_btn_radio_material = 2130837510;
		public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
		public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
		/**
		 * One above extension, declared further down, which again shows that position in the
		 * source and value are unrelated.
		 */
		public static final int fab_background = 2130837606;

		/**
		 * The check_to_on pair repeats the pattern of the radio pair above, with _015 listed first
		 * yet numbered one higher than _000.
		 */
		public static final int abc_btn_default_mtrl_shape = 2130837509;
		public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
		public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
		public static final int abc_btn_check_material = 2130837506;
		public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
		public static final int abc_tab_indicator_material = 2130837555;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
		public static final int extension = 2130837605;
		/**
		 * The switch_to_on pair is listed in rising order with consecutive values, unlike the
		 * radio and check pairs.
		 */
		public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
		public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
		public static final int abc_list_selector_holo_light = 2130837547;
		public static final int abc_list_selector_holo_dark = 2130837546;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
		public static final int abc_popup_background_mtrl_mult = 2130837549;
		public static final int abc_list_divider_mtrl_alpha = 2130837537;
		public static final int abc_list_focused_holo = 2130837538;
		public static final int abc_list_longpressed_holo = 2130837539;
		public static final int abc_list_pressed_holo_dark = 2130837540;
		public static final int abc_btn_borderless_material = 2130837505;
		/**
		 * The last drawable, one above ott, so the odb run and this entry together close that part
		 * of the range.
		 */
		public static final int snackbar_background = 2130837642;
	}

	/**
	 * Holds a single constant whose value lies far from every other class here, so a menu number
	 * cannot be confused with a string, drawable or id number.
	 */
	public static final class Menus {
		public static final int file_picker_menu = 2131689474;
	}

	/**
	 * The names that read as layout options, such as left, fill, always or never, and those that
	 * read as views, such as title or checkbox, are all plain ints here; what each one means is
	 * set by whatever reads it, not by this class.
	 */
	public static final class Ids {
		/**
		 * media_actions, action_divider and the line1, time, chronometer, text2, line3 and info
		 * entries further down occupy one tight numeric band, though they are spread across the
		 * listing.
		 */
		public static final int media_actions = 2131624103;
		public static final int action_divider = 2131624104;
		/**
		 * The only id here that matches the name of an entry in the menu resource group, yet its
		 * value follows the same scheme as the other ids rather than the menu one.
		 */
		public static final int menu_add = 2131624163;
		public static final int action_mode_close_button = 2131624004;
		public static final int alertTitle = 2131624015;
		public static final int action_bar_subtitle = 2131624003;
		public static final int action_bar_title = 2131624002;
		public static final int action_bar = 2131624031;
		public static final int image = 2131624007;
		public static final int action_bar_activity_content = 2131623936;
		public static final int contentPanel = 2131624016;
		public static final int parentPanel = 2131624012;
		public static final int action_menu_divider = 2131623938;
		public static final int up = 2131623944;
		public static final int expanded_menu = 2131624022;
		public static final int view_offset_helper = 2131623945;
		public static final int action_bar_container = 2131624030;
		public static final int action_menu_presenter = 2131623939;
		public static final int topPanel = 2131624013;
		public static final int line3 = 2131624109;
		public static final int title = 2131624011;
		public static final int buttonPanel = 2131624021;
		public static final int action_bar_spinner = 2131623937;
		public static final int custom = 2131624020;
		public static final int line1 = 2131624105;
		public static final int snackbar_text = 2131624091;
		public static final int checkbox = 2131624023;
		public static final int action_bar_root = 2131624026;
		public static final int cancel_action = 2131624101;
		public static final int radio = 2131624025;
		public static final int shortcut = 2131624024;
		public static final int action_mode_bar_stub = 2131624027;
		public static final int chronometer = 2131624107;
		public static final int customPanel = 2131624019;
		public static final int scrollView = 2131624017;
		public static final int textSpacerNoButtons = 2131624018;
		public static final int icon = 2131624010;
		public static final int progress_horizontal = 2131623942;
		public static final int title_template = 2131624014;
		public static final int action_mode_bar = 2131624028;
		public static final int info = 2131624111;
		public static final int snackbar_action = 2131624092;
		public static final int progress_circular = 2131623941;
		public static final int split_action_bar = 2131623943;
		public static final int list_item = 2131624009;
		public static final int middle = 2131623978;
		public static final int src_over = 2131624001;
		public static final int src_atop = 2131623999;
		/**
		 * file_icon and file_name are one apart, so code that fills both from one item can rely on
		 * neither matching any other id shown here.
		 */
		public static final int file_icon = 2131624066;
		public static final int none = 2131623951;
		public static final int expand_activities_button = 2131624006;
		public static final int homeAsUp = 2131623950;
		public static final int file_name = 2131624067;
		public static final int activity_chooser_view_content = 2131624005;
		public static final int center_vertical = 2131623965;
		public static final int search_badge = 2131624035;
		public static final int search_edit_frame = 2131624037;
		public static final int search_mag_icon = 2131624038;
		public static final int center = 2131623963;
		public static final int dropdown = 2131623993;
		public static final int search_plate = 2131624039;
		public static final int fill_horizontal = 2131623970;
		public static final int mini = 2131623976;
		public static final int beginning = 2131623977;
		public static final int end_padder = 2131624112;
		public static final int disableHome = 2131623949;
		public static final int left = 2131623972;
		public static final int center_horizontal = 2131623964;
		public static final int submit_area = 2131624042;
		public static final int right = 2131623973;
		public static final int action_context_bar = 2131624032;
		public static final int screen = 2131623998;
		public static final int src_in = 2131624000;
		/**
		 * end and start are separate numbers, as are left and right; code that treats them as
		 * equal must compare them explicitly.
		 */
		public static final int end = 2131623968;
		public static final int wrap_content = 2131623996;
		public static final int search_button = 2131624036;
		public static final int search_go_btn = 2131624043;
		public static final int search_close_btn = 2131624041;
		public static final int search_src_text = 2131624040;
		public static final int parallax = 2131623960;
		public static final int tabMode = 2131623948;
		public static final int select_dialog_listview = 2131624045;
		public static final int normal = 2131623947;
		public static final int pin = 2131623961;
		public static final int search_voice_btn = 2131624044;
		public static final int search_bar = 2131624034;
		public static final int enterAlways = 2131623956;
		public static final int exitUntilCollapsed = 2131623958;
		public static final int scroll = 2131623959;
		public static final int collapseActionView = 2131623982;
		public static final int time = 2131624106;
		public static final int always = 2131623981;
		public static final int default_activity_button = 2131624008;
		public static final int enterAlwaysCollapsed = 2131623957;
		public static final int top = 2131623975;
		public static final int text2 = 2131624108;
		public static final int start = 2131623974;
		public static final int text = 2131624110;
		public static final int withText = 2131623985;
		public static final int clip_vertical = 2131623967;
		public static final int listMode = 2131623946;
		public static final int useLogo = 2131623955;
		public static final int clip_horizontal = 2131623966;
		public static final int showCustom = 2131623952;
		public static final int showHome = 2131623953;
		public static final int never = 2131623984;
		public static final int showTitle = 2131623954;
		public static final int bottom = 2131623962;
		public static final int multiply = 2131623997;
		public static final int ifRoom = 2131623983;
		public static final int dialog = 2131623992;
		public static final int scrollable = 2131623995;
		public static final int fill = 2131623969;
		public static final int fill_vertical = 2131623971;
		public static final int home = 2131623940;
		public static final int fixed = 2131623994;
		public static final int action0 = 2131624100;
		public static final int decor_content_parent = 2131624029;
		public static final int edit_query = 2131624033;
		/**
		 * The last id, one below cancel_action; like every field here it is a compile-time
		 * constant, so renumbering it requires rebuilding each caller that reads it.
		 */
		public static final int status_bar_latest_event_content = 2131624102;
	}

}
