/*
 * Maps names to fixed int identifiers for drawables, view ids and layouts, with each kind in its
 * own nested holder class that other code reads by qualified name, such as
 * AppResources.IdRes.file_name. No method runs here. The only code is a static initializer in each
 * nested class, which fills the few fields that have no value at their declaration. Those fields
 * are read from this class at run time, while every other field is a compile-time constant copied
 * into the code that uses it. No value repeats, whether within a holder class or across all three.
 */
package com.pelrefen.lib;

/**
 * Holds no state of its own; every field in the nested classes is static final, so each value is
 * fixed once its holder class has been initialized.
 */
public final class AppResources {

    /**
     * Drawable values run from 2130837504 up to 2130837720 with gaps, so code must name each field
     * and cannot loop over a numeric range to reach them all.
     */
    public static final class DrawableRes {

        // Assigned in the static initializer below, so they are not compile-time constants.
        public static final int extension;
        public static final int ic_file;
        public static final int ic_folder;
        public static final int lc_exportdirecttopdf;
        public static final int odb;
        public static final int odf;
        public static final int odg;
        public static final int odm;
        public static final int odp;
        public static final int ods;
        public static final int odt;
        public static final int otg;
        public static final int oth;
        public static final int otp;
        public static final int ots;
        public static final int ott;

        /**
         * Fields with an initializer are constant variables, so the compiler copies their values
         * into each class that uses them; changing one here means recompiling those users, and
         * reading one never triggers initialization of DrawableRes.
         */
        public static final int fab_background = 2130837606;
        public static final int snackbar_background = 2130837642;

        /**
         * The abc_ run rises by exactly one per line in declaration order, from 2130837504 here to
         * 2130837562 for abc_textfield_search_material, so abc_btn_borderless_material is
         * 2130837504 + 1 = 2130837505.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        public static final int abc_btn_borderless_material = 2130837505;
        public static final int abc_btn_check_material = 2130837506;
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
        public static final int abc_btn_default_mtrl_shape = 2130837509;
        public static final int abc_btn_radio_material = 2130837510;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
        public static final int abc_cab_background_internal_bg = 2130837517;
        public static final int abc_cab_background_top_material = 2130837518;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
        public static final int abc_dialog_material_background_dark = 2130837520;
        public static final int abc_dialog_material_background_light = 2130837521;
        public static final int abc_edit_text_material = 2130837522;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
        public static final int abc_ic_clear_mtrl_alpha = 2130837524;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
        public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
        public static final int abc_item_background_holo_dark = 2130837535;
        public static final int abc_item_background_holo_light = 2130837536;
        public static final int abc_list_divider_mtrl_alpha = 2130837537;
        public static final int abc_list_focused_holo = 2130837538;
        public static final int abc_list_longpressed_holo = 2130837539;
        public static final int abc_list_pressed_holo_dark = 2130837540;
        public static final int abc_list_pressed_holo_light = 2130837541;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
        public static final int abc_list_selector_background_transition_holo_light = 2130837543;
        public static final int abc_list_selector_disabled_holo_dark = 2130837544;
        public static final int abc_list_selector_disabled_holo_light = 2130837545;
        public static final int abc_list_selector_holo_dark = 2130837546;
        public static final int abc_list_selector_holo_light = 2130837547;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
        public static final int abc_popup_background_mtrl_mult = 2130837549;
        public static final int abc_ratingbar_full_material = 2130837550;
        public static final int abc_spinner_mtrl_am_alpha = 2130837551;
        public static final int abc_spinner_textfield_background_material = 2130837552;
        public static final int abc_switch_thumb_material = 2130837553;
        public static final int abc_switch_track_mtrl_alpha = 2130837554;
        public static final int abc_tab_indicator_material = 2130837555;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
        public static final int abc_text_cursor_mtrl_alpha = 2130837557;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
        public static final int abc_textfield_default_mtrl_alpha = 2130837559;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
        public static final int abc_textfield_search_material = 2130837562;
        /**
         * This is the highest drawable value, 2130837720, far past the 2130837642 of
         * snackbar_background, which shows how wide the gaps between runs can be.
         */
        public static final int notification_template_icon_bg = 2130837720;

        static {
            // These values interleave with the constant fields: extension is 2130837605 and
            // fab_background is 2130837606, so a new value has to be checked against both groups
            // to avoid a repeat.
            extension = 2130837605;
            ic_file = 2130837622;
            ic_folder = 2130837623;
            lc_exportdirecttopdf = 2130837627;
            // From odb at 2130837630 through ott at 2130837641 the values rise by one per line,
            // and snackbar_background at 2130837642 continues that run directly.
            odb = 2130837630;
            odf = 2130837631;
            odg = 2130837632;
            odm = 2130837633;
            odp = 2130837634;
            ods = 2130837635;
            odt = 2130837636;
            otg = 2130837637;
            oth = 2130837638;
            otp = 2130837639;
            ots = 2130837640;
            ott = 2130837641;
        }
    }

    /**
     * Fields are sorted by name, not by value, and the values span 2131623936 to 2131624112; every
     * one is above every drawable and layout value, so an id never equals a value in the other two
     * classes.
     */
    public static final class IdRes {

        /**
         * Name order and value order differ: action0 is 2131624100, near the top of the range,
         * while action_bar_activity_content two lines down is 2131623936, the lowest id.
         */
        public static final int action0 = 2131624100;
        public static final int action_bar = 2131624031;
        public static final int action_bar_activity_content = 2131623936;
        public static final int action_bar_container = 2131624030;
        public static final int action_bar_root = 2131624026;
        public static final int action_bar_spinner = 2131623937;
        public static final int action_bar_subtitle = 2131624003;
        public static final int action_bar_title = 2131624002;
        public static final int action_context_bar = 2131624032;
        public static final int action_divider = 2131624104;
        public static final int action_menu_divider = 2131623938;
        public static final int action_menu_presenter = 2131623939;
        public static final int action_mode_bar = 2131624028;
        public static final int action_mode_bar_stub = 2131624027;
        public static final int action_mode_close_button = 2131624004;
        public static final int activity_chooser_view_content = 2131624005;
        public static final int alertTitle = 2131624015;
        public static final int always = 2131623981;
        public static final int beginning = 2131623977;
        public static final int bottom = 2131623962;
        public static final int buttonPanel = 2131624021;
        public static final int cancel_action = 2131624101;
        public static final int center = 2131623963;
        public static final int center_horizontal = 2131623964;
        public static final int center_vertical = 2131623965;
        public static final int checkbox = 2131624023;
        public static final int chronometer = 2131624107;
        public static final int clip_horizontal = 2131623966;
        public static final int clip_vertical = 2131623967;
        public static final int collapseActionView = 2131623982;
        public static final int contentPanel = 2131624016;
        public static final int custom = 2131624020;
        public static final int customPanel = 2131624019;
        public static final int decor_content_parent = 2131624029;
        public static final int default_activity_button = 2131624008;
        public static final int dialog = 2131623992;
        public static final int disableHome = 2131623949;
        public static final int dropdown = 2131623993;
        public static final int edit_query = 2131624033;
        public static final int end = 2131623968;
        public static final int end_padder = 2131624112;
        public static final int enterAlways = 2131623956;
        public static final int enterAlwaysCollapsed = 2131623957;
        public static final int exitUntilCollapsed = 2131623958;
        public static final int expand_activities_button = 2131624006;
        public static final int expanded_menu = 2131624022;
        // Assigned in the static initializer below, so they are not compile-time constants.
        public static final int file_icon;
        /**
         * file_name is 2131624067, one above file_icon, and both sit in the gap between
         * select_dialog_listview at 2131624045 and snackbar_text at 2131624091, so neither repeats
         * a constant field.
         */
        public static final int file_name;
        /**
         * Constant fields resume here; like the drawable constants, their values are copied into
         * using classes at compile time.
         */
        public static final int fill = 2131623969;
        public static final int fill_horizontal = 2131623970;
        public static final int fill_vertical = 2131623971;
        public static final int fixed = 2131623994;
        public static final int home = 2131623940;
        public static final int homeAsUp = 2131623950;
        public static final int icon = 2131624010;
        public static final int ifRoom = 2131623983;
        public static final int image = 2131624007;
        public static final int info = 2131624111;
        public static final int left = 2131623972;
        public static final int line1 = 2131624105;
        public static final int line3 = 2131624109;
        public static final int listMode = 2131623946;
        public static final int list_item = 2131624009;
        public static final int media_actions = 2131624103;
        public static final int middle = 2131623978;
        public static final int mini = 2131623976;
        public static final int multiply = 2131623997;
        public static final int never = 2131623984;
        public static final int none = 2131623951;
        public static final int normal = 2131623947;
        public static final int parallax = 2131623960;
        public static final int parentPanel = 2131624012;
        public static final int pin = 2131623961;
        public static final int progress_circular = 2131623941;
        public static final int progress_horizontal = 2131623942;
        public static final int radio = 2131624025;
        public static final int right = 2131623973;
        public static final int screen = 2131623998;
        public static final int scroll = 2131623959;
        public static final int scrollView = 2131624017;
        public static final int scrollable = 2131623995;
        public static final int search_badge = 2131624035;
        public static final int search_bar = 2131624034;
        public static final int search_button = 2131624036;
        public static final int search_close_btn = 2131624041;
        public static final int search_edit_frame = 2131624037;
        public static final int search_go_btn = 2131624043;
        public static final int search_mag_icon = 2131624038;
        public static final int search_plate = 2131624039;
        public static final int search_src_text = 2131624040;
        public static final int search_voice_btn = 2131624044;
        public static final int select_dialog_listview = 2131624045;
        public static final int shortcut = 2131624024;
        public static final int showCustom = 2131623952;
        public static final int showHome = 2131623953;
        public static final int showTitle = 2131623954;
        public static final int snackbar_action = 2131624092;
        public static final int snackbar_text = 2131624091;
        public static final int split_action_bar = 2131623943;
        public static final int src_atop = 2131623999;
        public static final int src_in = 2131624000;
        public static final int src_over = 2131624001;
        public static final int start = 2131623974;
        public static final int status_bar_latest_event_content = 2131624102;
        public static final int submit_area = 2131624042;
        public static final int tabMode = 2131623948;
        public static final int text = 2131624110;
        public static final int text2 = 2131624108;
        public static final int textSpacerNoButtons = 2131624018;
        public static final int time = 2131624106;
        public static final int title = 2131624011;
        public static final int title_template = 2131624014;
        public static final int top = 2131623975;
        public static final int topPanel = 2131624013;
        public static final int up = 2131623944;
        public static final int useLogo = 2131623955;
        public static final int view_offset_helper = 2131623945;
        public static final int withText = 2131623985;
        public static final int wrap_content = 2131623996;

        static {
            file_icon = 2131624066;
            file_name = 2131624067;
        }
    }

    /**
     * Layout values run from 2130903040 to 2130903101, with gaps such as 2130903065 and 2130903071
     * between runs, so these values are not dense either.
     */
    public static final class LayoutRes {

        public static final int abc_action_bar_title_item = 2130903040;
        public static final int abc_action_bar_up_container = 2130903041;
        public static final int abc_action_bar_view_list_nav_layout = 2130903042;
        public static final int abc_action_menu_item_layout = 2130903043;
        public static final int abc_action_menu_layout = 2130903044;
        public static final int abc_action_mode_bar = 2130903045;
        public static final int abc_action_mode_close_item_material = 2130903046;
        public static final int abc_activity_chooser_view = 2130903047;
        public static final int abc_activity_chooser_view_list_item = 2130903048;
        public static final int abc_alert_dialog_material = 2130903049;
        public static final int abc_dialog_title_material = 2130903050;
        public static final int abc_expanded_menu_layout = 2130903051;
        public static final int abc_list_menu_item_checkbox = 2130903052;
        public static final int abc_list_menu_item_icon = 2130903053;
        public static final int abc_list_menu_item_layout = 2130903054;
        public static final int abc_list_menu_item_radio = 2130903055;
        public static final int abc_popup_menu_item_layout = 2130903056;
        public static final int abc_screen_content_include = 2130903057;
        public static final int abc_screen_simple = 2130903058;
        public static final int abc_screen_simple_overlay_action_mode = 2130903059;
        public static final int abc_screen_toolbar = 2130903060;
        public static final int abc_search_dropdown_item_icons_2line = 2130903061;
        public static final int abc_search_view = 2130903062;
        public static final int abc_select_dialog_material = 2130903063;
        public static final int abc_simple_dropdown_hint = 2130903064;
        /**
         * The design_ run starts at 2130903066, one past the gap after abc_simple_dropdown_hint at
         * 2130903064, and rises by one per line up to 2130903070.
         */
        public static final int design_navigation_item = 2130903066;
        public static final int design_navigation_item_header = 2130903067;
        public static final int design_navigation_item_separator = 2130903068;
        public static final int design_navigation_item_subheader = 2130903069;
        public static final int design_navigation_menu = 2130903070;
        /**
         * The snackbar and tab layouts take 2130903079 through 2130903082, consecutive with no
         * gaps.
         */
        public static final int layout_snackbar = 2130903079;
        public static final int layout_snackbar_include = 2130903080;
        public static final int layout_tab_icon = 2130903081;
        public static final int layout_tab_text = 2130903082;
        /**
         * The notification layouts take 2130903087 through 2130903094, one per line in declaration
         * order.
         */
        public static final int notification_media_action = 2130903087;
        public static final int notification_media_cancel_action = 2130903088;
        public static final int notification_template_big_media = 2130903089;
        public static final int notification_template_big_media_narrow = 2130903090;
        public static final int notification_template_lines = 2130903091;
        public static final int notification_template_media = 2130903092;
        public static final int notification_template_part_chronometer = 2130903093;
        public static final int notification_template_part_time = 2130903094;
        public static final int select_dialog_item_material = 2130903097;
        public static final int select_dialog_multichoice_material = 2130903098;
        public static final int select_dialog_singlechoice_material = 2130903099;
        public static final int support_simple_spinner_dropdown_item = 2130903101;

        // Assigned in the static initializer below, so it is not a compile-time constant.
        public static final int file;

        static {
            // 2130903072 falls in the gap between design_navigation_menu at 2130903070 and
            // layout_snackbar at 2130903079, so it repeats none of the constant layout values.
            file = 2130903072;
        }
    }
}
