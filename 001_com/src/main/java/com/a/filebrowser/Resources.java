/*
 * Holds int constants, grouped into Drawables and Strings, that the browser passes to Android
 * resource lookups: getString, Toast.makeText and the picker icon. Each value must equal the id
 * the app's resources assign to that entry; otherwise getString throws
 * Resources.NotFoundException, or the wrong text or image is shown.
 */
package com.a.filebrowser;

/**
 * Within this package, the simple name Resources refers to this class rather than the platform
 * class, unless a file imports the platform one by its full name.
 */
public final class Resources {

    /**
     * Every field is a static final int with a constant initializer, so Java copies the value into
     * each referencing class when compiling; changing a value here takes effect only after those
     * classes are recompiled.
     */
    public static final class Drawables {
        /**
         * Returned by FileBrowserFragment.getIconRes for the picker's icon.
         */
        public static final int ic_folder = 2130837623;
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
        public static final int extension = 2130837605;
        public static final int fab_background = 2130837606;
        public static final int ic_file = 2130837622;
        public static final int lc_exportdirecttopdf = 2130837627;
        public static final int notification_template_icon_bg = 2130837720;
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
        public static final int snackbar_background = 2130837642;
    }

    /**
     * String ids used with getString and Toast.makeText; the int overload of Toast.makeText
     * resolves the id itself, so a wrong value fails when the toast is built.
     */
    public static final class Strings {
        /**
         * Passed to setEmptyText in onActivityCreated and shown when the listing has no entries.
         */
        public static final int empty_directory = 2131165281;
        /**
         * Shown in the long toast raised when a storage-removal broadcast arrives.
         */
        public static final int storage_removed = 2131165283;

        public static final int downloading = 2131165294;
        public static final int dropbox = 2131165295;
        public static final int RID_STR_BTNNEW = 2131165235;
        public static final int STR_YES = 2131165270;
        public static final int STR_NO = 2131165257;
        public static final int STR_OK = 2131165258;
        public static final int STR_CANCEL = 2131165240;
        /**
         * Used by FileBrowserFragment.getTitle as the picker title.
         */
        public static final int STR_DESCRIPTION_LOCALE_VOLUME = 2131165250;
        public static final int abc_action_bar_home_description = 2131165184;
        public static final int abc_action_bar_home_description_format = 2131165305;
        public static final int abc_action_bar_home_subtitle_description_format = 2131165306;
        public static final int abc_action_bar_up_description = 2131165185;
        public static final int abc_action_menu_overflow_description = 2131165186;
        public static final int abc_action_mode_done = 2131165187;
        public static final int abc_activity_chooser_view_see_all = 2131165188;
        public static final int abc_activitychooserview_choose_application = 2131165189;
        public static final int abc_search_hint = 2131165307;
        public static final int abc_searchview_description_clear = 2131165190;
        public static final int abc_searchview_description_query = 2131165191;
        public static final int abc_searchview_description_search = 2131165192;
        public static final int abc_searchview_description_submit = 2131165193;
        public static final int abc_searchview_description_voice = 2131165194;
        public static final int abc_shareactionprovider_share_with = 2131165195;
        public static final int abc_shareactionprovider_share_with_application = 2131165196;
        public static final int abc_toolbar_collapse_description = 2131165308;
        public static final int appbar_scrolling_view_behavior = 2131165310;
        public static final int choose_file = 2131165280;
        public static final int cloud_storage = 2131165293;
        public static final int error_selecting_file = 2131165282;
        public static final int failed = 2131165296;
        public static final int feedback = 2131165297;
        public static final int get_pro = 2131165298;
        public static final int help_and_feedback = 2131165317;
        public static final int pro_title = 2131165302;
        public static final int status_bar_notification_info_overflow = 2131165321;
        public static final int success = 2131165303;
        public static final int synchronizing = 2131165304;
    }

}
