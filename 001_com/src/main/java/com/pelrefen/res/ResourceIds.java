/*
 * Declares integer constants that name the application's packaged resources, grouped into nested
 * classes by kind: styles, view ids, drawables, menus, strings, layouts, XML files and raw files.
 * There are no methods and no mutable state; every field is a public static final int set from a
 * literal, so each one is a compile-time constant. Each value follows the Android resource id
 * layout 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index. All values in one
 * nested class share the same upper 16 bits, for example 0x7f09 in Style and 0x7f0e in Id. A
 * constant only resolves if its number matches the resource table packaged with the application.
 */
package com.pelrefen.res;

/**
 * Resource ids of the application's packaged resources.
 */
public final class ResourceIds {

    /**
     * Every value in this class begins with 0x7f09, so only the low 16 bits, the entry index,
     * differ between styles. Fields are listed by name, not by index, so source order tells
     * nothing about index order. A new constant must use the index that the packaged resource
     * table gives that style. A number picked by counting upward from a neighbour can resolve to a
     * different style or to none.
     */
    public final static class Style {

        /**
         * Because the field is static, final and set from a literal, javac copies the number into
         * every class that reads it instead of reading it here at run time. A changed value
         * therefore reaches only the callers that are recompiled afterwards, and the constant can
         * also serve as a switch case label. As a worked number, 0x7f090077 is 2131296375 in
         * decimal; any id with top byte 0x7f stays below Integer.MAX_VALUE (0x7fffffff), so every
         * value in this file is a positive int.
         */
        public static final int AlertDialog_AppCompat = 0x7f090077;
        public static final int AlertDialog_AppCompat_Light = 0x7f090078;
        public static final int Animation_AppCompat_Dialog = 0x7f090079;
        public static final int Animation_AppCompat_DropDownUp = 0x7f09007a;
        /**
         * The three AppTheme entries hold indices 0x0006, 0x0004 and 0x0005, near the start of the
         * style block, while their neighbours in the listing hold 0x0077 and above. Each is a
         * distinct id, so selecting one of them by number never picks up another.
         */
        public static final int AppTheme_Light = 0x7f090006;
        public static final int AppTheme_Black = 0x7f090004;
        public static final int AppTheme_Fullscreen = 0x7f090005;
        public static final int Base_AlertDialog_AppCompat = 0x7f09007b;
        public static final int Base_AlertDialog_AppCompat_Light = 0x7f09007c;
        public static final int Base_Animation_AppCompat_Dialog = 0x7f09007d;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x7f09007e;
        /**
         * Names are sorted by ASCII, where an upper-case letter (such as 'B', 66) comes before '_'
         * (95). For that reason DialogWindowTitleBackground appears above
         * DialogWindowTitle_AppCompat, even though its index, 0x0080, is one higher than the
         * latter's 0x007f.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f090080;
        public static final int Base_DialogWindowTitle_AppCompat = 0x7f09007f;
        public static final int Base_TextAppearance_AppCompat = 0x7f090032;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f090033;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f090034;
        /**
         * The Button text appearance holds index 0x001c, far below the indices around it (0x0033
         * to 0x0035). Sorting by name puts it here regardless of its number, so no id in this list
         * can be predicted from its position.
         */
        public static final int Base_TextAppearance_AppCompat_Button = 0x7f09001c;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x7f090035;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f090036;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f090037;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f090038;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f090039;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x7f09003a;
        /**
         * The six Base_TextAppearance_AppCompat Inverse variants (plain, Large, Medium, Small,
         * Subhead and Title) hold the consecutive low indices 0x0007 to 0x000c. Their non-inverse
         * partners sit between 0x003b and 0x0044.
         */
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f090007;
        public static final int Base_TextAppearance_AppCompat_Large = 0x7f09003b;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f090008;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f09003c;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f09003d;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x7f09003e;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f090009;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x7f09003f;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f090081;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f090040;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f090041;
        public static final int Base_TextAppearance_AppCompat_Small = 0x7f090042;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f09000a;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f090043;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f09000b;
        public static final int Base_TextAppearance_AppCompat_Title = 0x7f090044;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f09000c;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f090045;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f090046;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f090047;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f090048;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f090049;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f09004a;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f09004b;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f090082;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f09004c;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f09004d;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f09004e;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f09004f;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f090083;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f090050;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f090051;
        /**
         * Base_ThemeOverlay names sort above Base_Theme_ names because 'O' (79) precedes '_' (95)
         * in ASCII. Their indices, 0x008c to 0x0090, run in the same order as the five names.
         */
        public static final int Base_ThemeOverlay_AppCompat = 0x7f09008c;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f09008d;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f09008e;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f09008f;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f090090;
        public static final int Base_Theme_AppCompat = 0x7f090052;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x7f090084;
        public static final int Base_Theme_AppCompat_Dialog = 0x7f09000d;
        /**
         * Index 0x0002 yields the full id 0x7f090002. Only the low 16 bits are small; the package
         * and type bytes keep the value far from zero.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f090002;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f090085;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f090086;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f090087;
        public static final int Base_Theme_AppCompat_Light = 0x7f090053;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f090088;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f09000e;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f090003;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f090089;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f09008a;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f09008b;
        /**
         * Names that carry numbers are compared character by character, not numerically. So the V7
         * entries follow the V21 entries: '7' sorts after '2'. Their indices reflect the same
         * split, with V11 and V12 at 0x000f to 0x0019, V21 at 0x0054 to 0x0057, and V7 at 0x0091
         * to 0x0096.
         */
        public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f09000f;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f090010;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f090018;
        public static final int Base_V12_Widget_AppCompat_EditText = 0x7f090019;
        public static final int Base_V21_Theme_AppCompat = 0x7f090054;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f090055;
        public static final int Base_V21_Theme_AppCompat_Light = 0x7f090056;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f090057;
        public static final int Base_V7_Theme_AppCompat = 0x7f090091;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f090092;
        public static final int Base_V7_Theme_AppCompat_Light = 0x7f090093;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f090094;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f090095;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x7f090096;
        /**
         * Within the Base_Widget_AppCompat group, "Button" precedes "ButtonBar", which precedes
         * "Button_Borderless". Indices jump accordingly, from 0x005d to 0x0061 to 0x009d and back
         * to 0x005e, so a neighbour's value is no guide when adding an entry here.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 0x7f090097;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f090098;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f090099;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f090058;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f090059;
        public static final int Base_Widget_AppCompat_ActionButton = 0x7f09005a;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f09005b;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f09005c;
        public static final int Base_Widget_AppCompat_ActionMode = 0x7f09009a;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f09009b;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f09001a;
        public static final int Base_Widget_AppCompat_Button = 0x7f09005d;
        public static final int Base_Widget_AppCompat_ButtonBar = 0x7f090061;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f09009d;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f09005e;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f09005f;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f09009c;
        public static final int Base_Widget_AppCompat_Button_Small = 0x7f090060;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f090062;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f090063;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f09009e;
        /**
         * This entry holds index 0x0000, the lowest in the style block. The full id 0x7f090000 is
         * still nonzero, so it is not confused with 0, the value that Resources.getIdentifier
         * returns for a name it cannot find.
         */
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f090000;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f09009f;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f090064;
        public static final int Base_Widget_AppCompat_EditText = 0x7f09001b;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0900a0;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0900a1;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0900a2;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f090065;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f090066;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f090067;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f090068;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f090069;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f09006a;
        public static final int Base_Widget_AppCompat_ListView = 0x7f09006b;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f09006c;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f09006d;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x7f09006e;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f09006f;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0900a3;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x7f090011;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f090012;
        public static final int Base_Widget_AppCompat_RatingBar = 0x7f090070;
        public static final int Base_Widget_AppCompat_SearchView = 0x7f0900a4;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0900a5;
        public static final int Base_Widget_AppCompat_Spinner = 0x7f090013;
        public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f090071;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f090072;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f090073;
        public static final int Base_Widget_AppCompat_Toolbar = 0x7f0900a6;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f090074;
        public static final int Base_Widget_Design_TabLayout = 0x7f0900a7;
        /**
         * The eight Platform_ ids are spread across three index ranges: 0x0014 to 0x0017, 0x001d
         * to 0x001e, and 0x0075 to 0x0076. Members of one name family need not share a contiguous
         * run.
         */
        public static final int Platform_AppCompat = 0x7f090014;
        public static final int Platform_AppCompat_Light = 0x7f090015;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f090075;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f090076;
        public static final int Platform_V11_AppCompat = 0x7f090016;
        public static final int Platform_V11_AppCompat_Light = 0x7f090017;
        public static final int Platform_V14_AppCompat = 0x7f09001d;
        public static final int Platform_V14_AppCompat_Light = 0x7f09001e;
        /**
         * The fourteen RtlOverlay ids fill indices 0x0024 through 0x0031 exactly once each (0x31 −
         * 0x24 + 1 = 14). The listing order differs from the index order only where the sorting
         * rule described at SearchView_MagIcon applies.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f090024;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f090025;
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x7f090026;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f090027;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f090028;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f090029;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f09002a;
        /**
         * "SearchView" sorts before "Search_" because 'V' (86) precedes '_' (95). So index 0x0030
         * is listed ahead of the Search_DropDown entries at 0x002b to 0x002f, and the last
         * RtlOverlay line jumps back to 0x0031.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f090030;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f09002b;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f09002c;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f09002d;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f09002e;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f09002f;
        public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f090031;
        /**
         * The TextAppearance_AppCompat entries run without a break from 0x00a8 to 0x00d1, one
         * index per line. That is 0xd1 − 0xa8 + 1 = 42 ids, so here source order and index order
         * agree.
         */
        public static final int TextAppearance_AppCompat = 0x7f0900a8;
        public static final int TextAppearance_AppCompat_Body1 = 0x7f0900a9;
        public static final int TextAppearance_AppCompat_Body2 = 0x7f0900aa;
        public static final int TextAppearance_AppCompat_Button = 0x7f0900ab;
        public static final int TextAppearance_AppCompat_Caption = 0x7f0900ac;
        public static final int TextAppearance_AppCompat_Display1 = 0x7f0900ad;
        public static final int TextAppearance_AppCompat_Display2 = 0x7f0900ae;
        public static final int TextAppearance_AppCompat_Display3 = 0x7f0900af;
        public static final int TextAppearance_AppCompat_Display4 = 0x7f0900b0;
        public static final int TextAppearance_AppCompat_Headline = 0x7f0900b1;
        public static final int TextAppearance_AppCompat_Inverse = 0x7f0900b2;
        public static final int TextAppearance_AppCompat_Large = 0x7f0900b3;
        public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0900b4;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0900b5;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0900b6;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0900b7;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0900b8;
        public static final int TextAppearance_AppCompat_Medium = 0x7f0900b9;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0900ba;
        public static final int TextAppearance_AppCompat_Menu = 0x7f0900bb;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0900bc;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0900bd;
        public static final int TextAppearance_AppCompat_Small = 0x7f0900be;
        public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0900bf;
        public static final int TextAppearance_AppCompat_Subhead = 0x7f0900c0;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0900c1;
        public static final int TextAppearance_AppCompat_Title = 0x7f0900c2;
        public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0900c3;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0900c4;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0900c5;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0900c6;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0900c7;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0900c8;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0900c9;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0900ca;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0900cb;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0900cc;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0900cd;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0900ce;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0900cf;
        public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0900d0;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0900d1;
        /**
         * The six Design text appearances continue the run above with indices 0x00d2 to 0x00d7,
         * and the Widget entries that follow the StatusBar group resume it at 0x00d8.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f0900d2;
        public static final int TextAppearance_Design_Error = 0x7f0900d3;
        public static final int TextAppearance_Design_Hint = 0x7f0900d4;
        public static final int TextAppearance_Design_Snackbar_Action = 0x7f0900d5;
        public static final int TextAppearance_Design_Snackbar_Message = 0x7f0900d6;
        public static final int TextAppearance_Design_Tab = 0x7f0900d7;
        /**
         * The five StatusBar entries hold low indices, 0x001f to 0x0023. Sorting by name places
         * them between indices 0x00d7 and 0x00d8, which interrupts the otherwise ascending run.
         */
        public static final int TextAppearance_StatusBar_EventContent = 0x7f09001f;
        public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f090020;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f090021;
        public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f090022;
        public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f090023;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0900d8;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0900d9;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0900da;
        /**
         * ThemeOverlay names are listed before Theme_ names because 'O' precedes '_' in ASCII.
         * Their indices, 0x00ea to 0x00ee, lie above every Theme_ index, which tops out at 0x00e8.
         */
        public static final int ThemeOverlay_AppCompat = 0x7f0900ea;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0900eb;
        public static final int ThemeOverlay_AppCompat_Dark = 0x7f0900ec;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0900ed;
        public static final int ThemeOverlay_AppCompat_Light = 0x7f0900ee;
        public static final int Theme_AppCompat = 0x7f0900db;
        public static final int Theme_AppCompat_CompactMenu = 0x7f0900dc;
        public static final int Theme_AppCompat_Dialog = 0x7f0900dd;
        /**
         * "DialogWhenLarge" sorts before "Dialog_Alert" because 'W' (87) precedes '_' (95). So
         * index 0x00e0 sits between 0x00dd and 0x00de in the listing, and the Light variants
         * repeat the pattern with 0x00e6 placed among 0x00e3 to 0x00e5.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0900e0;
        public static final int Theme_AppCompat_Dialog_Alert = 0x7f0900de;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0900df;
        public static final int Theme_AppCompat_Light = 0x7f0900e1;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0900e2;
        public static final int Theme_AppCompat_Light_Dialog = 0x7f0900e3;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0900e6;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0900e4;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0900e5;
        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0900e7;
        public static final int Theme_AppCompat_NoActionBar = 0x7f0900e8;
        /**
         * The Widget_AppCompat ids cover every index from 0x00ef to 0x012f exactly once: 0x12f −
         * 0xef + 1 = 65 lines. The ordering rules above decide only which line holds which of
         * those values.
         */
        public static final int Widget_AppCompat_ActionBar = 0x7f0900ef;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0900f0;
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0900f1;
        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0900f2;
        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0900f3;
        public static final int Widget_AppCompat_ActionButton = 0x7f0900f4;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0900f5;
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0900f6;
        public static final int Widget_AppCompat_ActionMode = 0x7f0900f7;
        public static final int Widget_AppCompat_ActivityChooserView = 0x7f0900f8;
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0900f9;
        public static final int Widget_AppCompat_Button = 0x7f0900fa;
        public static final int Widget_AppCompat_ButtonBar = 0x7f0900ff;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f090100;
        public static final int Widget_AppCompat_Button_Borderless = 0x7f0900fb;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f0900fc;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0900fd;
        public static final int Widget_AppCompat_Button_Small = 0x7f0900fe;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f090101;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f090102;
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f090103;
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f090104;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f090105;
        public static final int Widget_AppCompat_EditText = 0x7f090106;
        public static final int Widget_AppCompat_Light_ActionBar = 0x7f090107;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f090108;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f090109;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f09010a;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f09010b;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f09010c;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f09010d;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f09010e;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f09010f;
        public static final int Widget_AppCompat_Light_ActionButton = 0x7f090110;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f090111;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f090112;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f090113;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f090114;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f090115;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f090116;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f090117;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f090118;
        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f090119;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f09011a;
        public static final int Widget_AppCompat_Light_SearchView = 0x7f09011b;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f09011c;
        public static final int Widget_AppCompat_ListPopupWindow = 0x7f09011d;
        public static final int Widget_AppCompat_ListView = 0x7f09011e;
        public static final int Widget_AppCompat_ListView_DropDown = 0x7f09011f;
        public static final int Widget_AppCompat_ListView_Menu = 0x7f090120;
        public static final int Widget_AppCompat_PopupMenu = 0x7f090121;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f090122;
        public static final int Widget_AppCompat_PopupWindow = 0x7f090123;
        public static final int Widget_AppCompat_ProgressBar = 0x7f090124;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f090125;
        public static final int Widget_AppCompat_RatingBar = 0x7f090126;
        public static final int Widget_AppCompat_SearchView = 0x7f090127;
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f090128;
        public static final int Widget_AppCompat_Spinner = 0x7f090129;
        public static final int Widget_AppCompat_Spinner_DropDown = 0x7f09012a;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f09012b;
        public static final int Widget_AppCompat_Spinner_Underlined = 0x7f09012c;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f09012d;
        public static final int Widget_AppCompat_Toolbar = 0x7f09012e;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f09012f;
        /**
         * The Design widget styles take indices 0x0130 to 0x0137, except TabLayout. TabLayout
         * holds 0x0001 and is listed among them only because of its name.
         */
        public static final int Widget_Design_AppBarLayout = 0x7f090130;
        public static final int Widget_Design_CollapsingToolbar = 0x7f090131;
        public static final int Widget_Design_CoordinatorLayout = 0x7f090132;
        public static final int Widget_Design_FloatingActionButton = 0x7f090133;
        public static final int Widget_Design_NavigationView = 0x7f090134;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f090135;
        public static final int Widget_Design_Snackbar = 0x7f090136;
        public static final int Widget_Design_TabLayout = 0x7f090001;
        public static final int Widget_Design_TextInputLayout = 0x7f090137;
        /**
         * Lower-case names sort after every upper-case one in ASCII, so these two come last. They
         * also hold the highest style indices, 0x0138 and 0x0139; in decimal, 0x7f090139 is
         * 2131296569.
         */
        public static final int fileChooserIcon = 0x7f090138;
        public static final int fileChooserName = 0x7f090139;

    }
    /**
     * Every value here begins with 0x7f0e; in decimal, 0x7f0e0000 is 2131623936. Java rejects a
     * duplicated field name at compile time but does not check for duplicated values. Two names
     * given the same number would both refer to one view, so each new value must be unique within
     * this class.
     */
    public final static class Id { // view ids

        /**
         * The entries from here down to webview follow no name order. Sorted order starts at
         * action_bar, so a name must be searched for in both parts before a new constant is added
         * under it.
         */
        public static final int action_divider=0x7f0e00a8;
        public static final int chronometer=0x7f0e00ab;
        public static final int time=0x7f0e00aa;
        public static final int collapseActionView = 0x7f0e002e;
        public static final int search_plate = 0x7f0e0067;
        /**
         * The ids from action0 (0x00a4) to end_padder (0x00b0) form one unbroken run of thirteen
         * indices. It is split between this unsorted head and the sorted part below, which also
         * holds line1, line3, info, text and status_bar_latest_event_content.
         */
        public static final int action0 = 0x7f0e00a4;
        public static final int cancel_action = 0x7f0e00a5;
        public static final int media_actions = 0x7f0e00a7;
        public static final int expanded_menu = 0x7f0e0056;
        public static final int text2 = 0x7f0e00ac;
        public static final int list_item = 0x7f0e0049;
        public static final int icon = 0x7f0e004a;
        public static final int title_template = 0x7f0e004e;
        /**
         * Ten ids here and in the sorted part take the lowest indices, 0x0000 to 0x0009. They are
         * action_bar_activity_content, action_bar_spinner, action_menu_divider,
         * action_menu_presenter, home, progress_circular, progress_horizontal, split_action_bar,
         * up and this one.
         */
        public static final int view_offset_helper = 0x7f0e0009;
        /**
         * All twelve menu_ ids lie in 0x00e3 through 0x00ee, one index each. This one, the
         * highest, is listed here while the other eleven appear in the sorted part. As a worked
         * number, 0x7f0e00ee is 2131624174.
         */
        public static final int menu_about = 0x7f0e00ee;
        public static final int button_export = 0x7f0e00d5;
        /**
         * The seven other trackpad ids hold 0x00db to 0x00e2. trackpad_back is the exception: it
         * holds 0x00a3, next to numeric_pad_back at 0x00a2, so a range check over 0x00db to 0x00e2
         * would not include it.
         */
        public static final int trackpad = 0x7f0e00db;
        public static final int trackpad_back = 0x7f0e00a3;
        public static final int trackpad_grab = 0x7f0e00dc;
        public static final int trackpad_shift = 0x7f0e00dd;
        public static final int trackpad_control = 0x7f0e00de;
        public static final int trackpad_scroll = 0x7f0e00df;
        public static final int trackpad_updown = 0x7f0e00e0;
        public static final int trackpad_left = 0x7f0e00e1;
        public static final int trackpad_right = 0x7f0e00e2;
        /**
         * numeric_pad, numeric_pad_0 and the numeric_pad_ keys in the sorted part occupy 0x00b1 to
         * 0x00d4 with no index left out: 0xd4 − 0xb1 + 1 = 36 ids. The key indices do not follow
         * the digit order; for example numeric_pad_7 is 0x00b4 and numeric_pad_1 is 0x00bc.
         * numeric_pad_back stays outside that range at 0x00a2.
         */
        public static final int numeric_pad = 0x7f0e00b1;
        public static final int numeric_pad_back = 0x7f0e00a2;
        public static final int numeric_pad_0 = 0x7f0e00c0;
        /**
         * frame closes the run 0x0093 to 0x00a1, fifteen consecutive indices. The run starts with
         * xserver_frame and xserver_buttons and continues through the button, webview, snackbar
         * and list ids.
         */
        public static final int frame = 0x7f0e00a1;
        public static final int xserver_frame = 0x7f0e0093;
        public static final int xserver_buttons = 0x7f0e0094;
        public static final int button_mouse = 0x7f0e0097;
        public static final int button_keyboard = 0x7f0e0098;
        public static final int button_feedback = 0x7f0e009a;
        public static final int webview = 0x7f0e0099;
        /**
         * From here to the end of the class the names follow ASCII order, in which capitals sort
         * before '_'. That is why buttonPanel (0x0055) is listed above button_cancel (0x0072).
         */
        public static final int action_bar = 0x7f0e005f;
        public static final int action_bar_activity_content = 0x7f0e0000;
        public static final int action_bar_container = 0x7f0e005e;
        public static final int action_bar_root = 0x7f0e005a;
        public static final int action_bar_spinner = 0x7f0e0001;
        public static final int action_bar_subtitle = 0x7f0e0043;
        public static final int action_bar_title = 0x7f0e0042;
        public static final int action_context_bar = 0x7f0e0060;
        public static final int action_menu_divider = 0x7f0e0002;
        public static final int action_menu_presenter = 0x7f0e0003;
        public static final int action_mode_bar = 0x7f0e005c;
        public static final int action_mode_bar_stub = 0x7f0e005b;
        public static final int action_mode_close_button = 0x7f0e0044;
        public static final int activity_chooser_view_content = 0x7f0e0045;
        /**
         * The ids from ad_layout (0x0070) through button_odb (0x0092) form one consecutive block,
         * with button_ok at 0x0071 and button_cancel at 0x0072. This puts the whole block between
         * the search ids below 0x0070 and the frame run starting at 0x0093.
         */
        public static final int ad_layout = 0x7f0e0070;
        public static final int alertTitle = 0x7f0e004f;
        public static final int always = 0x7f0e002d;
        public static final int autoextension = 0x7f0e0085;
        public static final int beginning = 0x7f0e0029;
        /**
         * Fourteen short names, from bottom (0x001a) to top (0x0027), share one run of consecutive
         * indices. Their sorted listing spreads them far apart in the source.
         */
        public static final int bottom = 0x7f0e001a;
        public static final int buttonPanel = 0x7f0e0055;
        public static final int button_cancel = 0x7f0e0072;
        /**
         * The ten button_ ids listed from here through button_storage_access, other than
         * button_ok, button_pad and button_quit, hold 0x0089 through 0x0092 (0x92 − 0x89 + 1 =
         * 10). button_folder and button_recent come first at 0x0089 and 0x008a, and the six
         * button_od ids end the run.
         */
        public static final int button_dropbox = 0x7f0e008b;
        public static final int button_folder = 0x7f0e0089;
        public static final int button_odb = 0x7f0e0092;
        public static final int button_odf = 0x7f0e0091;
        public static final int button_odg = 0x7f0e0090;
        public static final int button_odp = 0x7f0e008f;
        public static final int button_ods = 0x7f0e008e;
        public static final int button_odt = 0x7f0e008d;
        public static final int button_ok = 0x7f0e0071;
        public static final int button_pad = 0x7f0e0096;
        public static final int button_quit = 0x7f0e0095;
        public static final int button_recent = 0x7f0e008a;
        public static final int button_storage_access = 0x7f0e008c;
        public static final int center = 0x7f0e001b;
        public static final int center_horizontal = 0x7f0e001c;
        public static final int center_vertical = 0x7f0e001d;
        public static final int checkbox = 0x7f0e0057;
        public static final int clip_horizontal = 0x7f0e001e;
        public static final int clip_vertical = 0x7f0e001f;
        public static final int contentPanel = 0x7f0e0050;
        public static final int controller_fragment = 0x7f0e006f;
        public static final int custom = 0x7f0e0054;
        public static final int customPanel = 0x7f0e0053;
        public static final int decor_content_parent = 0x7f0e005d;
        public static final int default_activity_button = 0x7f0e0048;
        public static final int default_name = 0x7f0e0088;
        public static final int dialog = 0x7f0e0038;
        /**
         * listMode, normal and tabMode (0x000a to 0x000c) are followed by seven names from
         * disableHome to useLogo at 0x000d to 0x0013. That is ten consecutive indices directly
         * above view_offset_helper's 0x0009.
         */
        public static final int disableHome = 0x7f0e000d;
        public static final int dropdown = 0x7f0e0039;
        public static final int edit_query = 0x7f0e0061;
        public static final int end = 0x7f0e0020;
        public static final int end_padder = 0x7f0e00b0;
        /**
         * enterAlways, enterAlwaysCollapsed, exitUntilCollapsed, scroll, parallax and pin hold the
         * six consecutive indices 0x0014 to 0x0019. Their order in this listing differs from their
         * index order because the listing is sorted by name.
         */
        public static final int enterAlways = 0x7f0e0014;
        public static final int enterAlwaysCollapsed = 0x7f0e0015;
        public static final int exitUntilCollapsed = 0x7f0e0016;
        public static final int expand_activities_button = 0x7f0e0046;
        public static final int explorer_fragment = 0x7f0e006e;
        /**
         * file_icon (0x0082), file_name, filter, autoextension, password, filteroptions and
         * default_name (0x0088) take seven consecutive indices in that order. This order differs
         * from their alphabetical listing.
         */
        public static final int file_icon = 0x7f0e0082;
        public static final int file_name = 0x7f0e0083;
        public static final int fill = 0x7f0e0021;
        public static final int fill_horizontal = 0x7f0e0022;
        public static final int fill_vertical = 0x7f0e0023;
        public static final int filter = 0x7f0e0084;
        public static final int filteroptions = 0x7f0e0087;
        public static final int fixed = 0x7f0e003a;
        public static final int home = 0x7f0e0004;
        public static final int homeAsUp = 0x7f0e000e;
        public static final int ifRoom = 0x7f0e002f;
        public static final int image = 0x7f0e0047;
        public static final int info = 0x7f0e00af;
        public static final int left = 0x7f0e0024;
        public static final int line1 = 0x7f0e00a9;
        public static final int line3 = 0x7f0e00ad;
        public static final int list = 0x7f0e009d;
        public static final int listMode = 0x7f0e000a;
        public static final int list_icon = 0x7f0e009e;
        public static final int list_text1 = 0x7f0e009f;
        public static final int list_text2 = 0x7f0e00a0;
        public static final int menu_add = 0x7f0e00e3;
        public static final int menu_close = 0x7f0e00eb;
        public static final int menu_config = 0x7f0e00ed;
        public static final int menu_export_pdf = 0x7f0e00e8;
        public static final int menu_new = 0x7f0e00e4;
        public static final int menu_open = 0x7f0e00e5;
        public static final int menu_printing = 0x7f0e00ea;
        public static final int menu_pro = 0x7f0e00ec;
        public static final int menu_save = 0x7f0e00e6;
        public static final int menu_saveas = 0x7f0e00e7;
        public static final int menu_share = 0x7f0e00e9;
        public static final int middle = 0x7f0e002a;
        public static final int mini = 0x7f0e0028;
        /**
         * multiply, screen, src_atop, src_in and src_over hold 0x003d to 0x0041. In the source
         * they are separated by many other names.
         */
        public static final int multiply = 0x7f0e003d;
        public static final int never = 0x7f0e0030;
        public static final int none = 0x7f0e000f;
        public static final int normal = 0x7f0e000b;
        public static final int numeric_pad_1 = 0x7f0e00bc;
        public static final int numeric_pad_2 = 0x7f0e00bd;
        public static final int numeric_pad_3 = 0x7f0e00be;
        public static final int numeric_pad_4 = 0x7f0e00b8;
        public static final int numeric_pad_5 = 0x7f0e00b9;
        public static final int numeric_pad_6 = 0x7f0e00ba;
        public static final int numeric_pad_7 = 0x7f0e00b4;
        public static final int numeric_pad_8 = 0x7f0e00b5;
        public static final int numeric_pad_9 = 0x7f0e00b6;
        public static final int numeric_pad_asterisk = 0x7f0e00d0;
        public static final int numeric_pad_backspace = 0x7f0e00bf;
        public static final int numeric_pad_comma = 0x7f0e00c2;
        public static final int numeric_pad_delete = 0x7f0e00d2;
        public static final int numeric_pad_div = 0x7f0e00cc;
        public static final int numeric_pad_down = 0x7f0e00ce;
        public static final int numeric_pad_end = 0x7f0e00cd;
        public static final int numeric_pad_enter = 0x7f0e00c3;
        public static final int numeric_pad_equal = 0x7f0e00d3;
        public static final int numeric_pad_escape = 0x7f0e00b7;
        public static final int numeric_pad_home = 0x7f0e00c5;
        public static final int numeric_pad_insert = 0x7f0e00d1;
        public static final int numeric_pad_left = 0x7f0e00c9;
        public static final int numeric_pad_lock = 0x7f0e00b2;
        public static final int numeric_pad_minus = 0x7f0e00d4;
        public static final int numeric_pad_off = 0x7f0e00b3;
        public static final int numeric_pad_on = 0x7f0e00c4;
        public static final int numeric_pad_pagedown = 0x7f0e00cf;
        public static final int numeric_pad_pageup = 0x7f0e00c7;
        public static final int numeric_pad_period = 0x7f0e00c1;
        public static final int numeric_pad_plus = 0x7f0e00c8;
        public static final int numeric_pad_right = 0x7f0e00cb;
        public static final int numeric_pad_select = 0x7f0e00ca;
        public static final int numeric_pad_tab = 0x7f0e00bb;
        public static final int numeric_pad_up = 0x7f0e00c6;
        /**
         * The splash ids (0x00d6 to 0x00d8), pager (0x00d9) and tablayout (0x00da) lie directly
         * below the trackpad ids at 0x00db.
         */
        public static final int pager = 0x7f0e00d9;
        public static final int parallax = 0x7f0e0018;
        public static final int parentPanel = 0x7f0e004c;
        public static final int password = 0x7f0e0086;
        public static final int pin = 0x7f0e0019;
        public static final int progress_circular = 0x7f0e0005;
        public static final int progress_horizontal = 0x7f0e0006;
        public static final int radio = 0x7f0e0059;
        public static final int right = 0x7f0e0025;
        public static final int screen = 0x7f0e003e;
        public static final int scroll = 0x7f0e0017;
        public static final int scrollView = 0x7f0e0051;
        public static final int scrollable = 0x7f0e003b;
        /**
         * The twelve ids from edit_query (0x0061) to search_voice_btn (0x006c) are consecutive.
         * Among them are submit_area (0x006a) and search_plate (0x0067), which is listed in the
         * unsorted head.
         */
        public static final int search_badge = 0x7f0e0063;
        public static final int search_bar = 0x7f0e0062;
        public static final int search_button = 0x7f0e0064;
        public static final int search_close_btn = 0x7f0e0069;
        public static final int search_edit_frame = 0x7f0e0065;
        public static final int search_go_btn = 0x7f0e006b;
        public static final int search_mag_icon = 0x7f0e0066;
        public static final int search_src_text = 0x7f0e0068;
        public static final int search_voice_btn = 0x7f0e006c;
        public static final int select_dialog_listview = 0x7f0e006d;
        public static final int shortcut = 0x7f0e0058;
        public static final int showCustom = 0x7f0e0010;
        public static final int showHome = 0x7f0e0011;
        public static final int showTitle = 0x7f0e0012;
        public static final int snackbar_action = 0x7f0e009c;
        public static final int snackbar_text = 0x7f0e009b;
        public static final int splash_image = 0x7f0e00d6;
        public static final int splash_progress = 0x7f0e00d8;
        public static final int splash_text = 0x7f0e00d7;
        public static final int split_action_bar = 0x7f0e0007;
        public static final int src_atop = 0x7f0e003f;
        public static final int src_in = 0x7f0e0040;
        public static final int src_over = 0x7f0e0041;
        public static final int start = 0x7f0e0026;
        /**
         * This id, 0x00a6, belongs to the thirteen-index run that starts at action0 in the
         * unsorted head.
         */
        public static final int status_bar_latest_event_content = 0x7f0e00a6;
        public static final int submit_area = 0x7f0e006a;
        public static final int tabMode = 0x7f0e000c;
        public static final int tablayout = 0x7f0e00da;
        public static final int text = 0x7f0e00ae;
        public static final int textSpacerNoButtons = 0x7f0e0052;
        public static final int title = 0x7f0e004b;
        public static final int top = 0x7f0e0027;
        public static final int topPanel = 0x7f0e004d;
        public static final int up = 0x7f0e0008;
        public static final int useLogo = 0x7f0e0013;
        public static final int withText = 0x7f0e0031;
        public static final int wrap_content = 0x7f0e003c;

    }

    /**
     * Every drawable id begins with 0x7f02; in decimal, 0x7f020000 is 2130837504. Names are
     * sorted, but the index order departs from the source order at notification_template_icon_bg.
     */
    public static final class Drawable {
        /**
         * The first fifty-nine entries, down to abc_textfield_search_material, hold indices 0x0000
         * to 0x003a in the same order as their names (0x3a + 1 = 59).
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
        public static final int abc_btn_borderless_material = 0x7f020001;
        public static final int abc_btn_check_material = 0x7f020002;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
        public static final int abc_btn_default_mtrl_shape = 0x7f020005;
        public static final int abc_btn_radio_material = 0x7f020006;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
        public static final int abc_cab_background_internal_bg = 0x7f02000d;
        public static final int abc_cab_background_top_material = 0x7f02000e;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
        public static final int abc_dialog_material_background_dark = 0x7f020010;
        public static final int abc_dialog_material_background_light = 0x7f020011;
        public static final int abc_edit_text_material = 0x7f020012;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
        public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
        public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
        public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
        public static final int abc_item_background_holo_dark = 0x7f02001f;
        public static final int abc_item_background_holo_light = 0x7f020020;
        public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
        public static final int abc_list_focused_holo = 0x7f020022;
        public static final int abc_list_longpressed_holo = 0x7f020023;
        public static final int abc_list_pressed_holo_dark = 0x7f020024;
        public static final int abc_list_pressed_holo_light = 0x7f020025;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
        public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
        public static final int abc_list_selector_holo_dark = 0x7f02002a;
        public static final int abc_list_selector_holo_light = 0x7f02002b;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
        public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
        public static final int abc_ratingbar_full_material = 0x7f02002e;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
        public static final int abc_spinner_textfield_background_material = 0x7f020030;
        public static final int abc_switch_thumb_material = 0x7f020031;
        public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
        public static final int abc_tab_indicator_material = 0x7f020033;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
        public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
        public static final int abc_textfield_search_material = 0x7f02003a;
        /**
         * From extension (0x0065) to the last line, the entries fill every index through 0x00d8
         * once each: 0xd8 − 0x65 + 1 = 116 ids. All of them follow source order except
         * notification_template_icon_bg.
         */
        public static final int extension = 0x7f020065;
        public static final int fab_background = 0x7f020066;
        public static final int hyperlinkdialog = 0x7f020067;
        public static final int ic_action_about = 0x7f020068;
        public static final int ic_action_cancel = 0x7f020069;
        public static final int ic_action_collapse = 0x7f02006a;
        public static final int ic_action_computer = 0x7f02006b;
        public static final int ic_action_dial_pad = 0x7f02006c;
        public static final int ic_action_dock = 0x7f02006d;
        public static final int ic_action_expand = 0x7f02006e;
        public static final int ic_action_keyboard = 0x7f02006f;
        public static final int ic_action_mouse = 0x7f020070;
        public static final int ic_action_new = 0x7f020071;
        public static final int ic_action_settings = 0x7f020072;
        public static final int ic_action_time = 0x7f020073;
        public static final int ic_dropbox = 0x7f020074;
        public static final int ic_extensions = 0x7f020075;
        public static final int ic_file = 0x7f020076;
        public static final int ic_folder=0x7f020077;
        public static final int ic_google_drive = 0x7f020078;
        public static final int ic_launcher = 0x7f020079;
        public static final int intro = 0x7f02007a;
        public static final int lc_exportdirecttopdf = 0x7f02007b;
        public static final int lc_hyperlinkdialog = 0x7f02007c;
        public static final int new_doc = 0x7f02007d;
        /**
         * This entry holds 0x00d8, the highest drawable index, although its name places it among
         * the n-entries. The entries after it resume at 0x007e, one above new_doc's 0x007d.
         */
        public static final int notification_template_icon_bg = 0x7f0200d8;
        public static final int odb = 0x7f02007e;
        public static final int odf = 0x7f02007f;
        public static final int odg = 0x7f020080;
        public static final int odm = 0x7f020081;
        public static final int odp = 0x7f020082;
        public static final int ods = 0x7f020083;
        public static final int odt = 0x7f020084;
        public static final int otg = 0x7f020085;
        public static final int oth = 0x7f020086;
        public static final int otp = 0x7f020087;
        public static final int ots = 0x7f020088;
        public static final int ott = 0x7f020089;
        public static final int snackbar_background = 0x7f02008a;
        /**
         * The seventy-seven xc_ entries hold 0x008b to 0x00d7 in exactly their listed order. For
         * any entry in this run, the id is 0x7f02008b plus its position in the run, counted from
         * zero.
         */
        public static final int xc_arrow = 0x7f02008b;
        public static final int xc_based_arrow_down = 0x7f02008c;
        public static final int xc_based_arrow_up = 0x7f02008d;
        public static final int xc_boat = 0x7f02008e;
        public static final int xc_bogosity = 0x7f02008f;
        public static final int xc_bottom_left_corner = 0x7f020090;
        public static final int xc_bottom_right_corner = 0x7f020091;
        public static final int xc_bottom_side = 0x7f020092;
        public static final int xc_bottom_tee = 0x7f020093;
        public static final int xc_box_spiral = 0x7f020094;
        public static final int xc_center_ptr = 0x7f020095;
        public static final int xc_circle = 0x7f020096;
        public static final int xc_clock = 0x7f020097;
        public static final int xc_coffee_mug = 0x7f020098;
        public static final int xc_cross = 0x7f020099;
        public static final int xc_cross_reverse = 0x7f02009a;
        public static final int xc_crosshair = 0x7f02009b;
        public static final int xc_diamond_cross = 0x7f02009c;
        public static final int xc_dot = 0x7f02009d;
        public static final int xc_dotbox = 0x7f02009e;
        public static final int xc_double_arrow = 0x7f02009f;
        public static final int xc_draft_large = 0x7f0200a0;
        public static final int xc_draft_small = 0x7f0200a1;
        public static final int xc_draped_box = 0x7f0200a2;
        public static final int xc_exchange = 0x7f0200a3;
        public static final int xc_fleur = 0x7f0200a4;
        public static final int xc_gobbler = 0x7f0200a5;
        public static final int xc_gumby = 0x7f0200a6;
        /**
         * A worked example of that rule: xc_hand1 is at position 28 in the run, counted from zero,
         * and 0x8b + 28 = 0xa7.
         */
        public static final int xc_hand1 = 0x7f0200a7;
        public static final int xc_hand2 = 0x7f0200a8;
        public static final int xc_heart = 0x7f0200a9;
        public static final int xc_icon = 0x7f0200aa;
        public static final int xc_iron_cross = 0x7f0200ab;
        public static final int xc_left_ptr = 0x7f0200ac;
        public static final int xc_left_side = 0x7f0200ad;
        public static final int xc_left_tee = 0x7f0200ae;
        public static final int xc_leftbutton = 0x7f0200af;
        public static final int xc_ll_angle = 0x7f0200b0;
        public static final int xc_lr_angle = 0x7f0200b1;
        public static final int xc_man = 0x7f0200b2;
        public static final int xc_middlebutton = 0x7f0200b3;
        public static final int xc_mouse = 0x7f0200b4;
        public static final int xc_pencil = 0x7f0200b5;
        public static final int xc_pirate = 0x7f0200b6;
        public static final int xc_plus = 0x7f0200b7;
        public static final int xc_question_arrow = 0x7f0200b8;
        public static final int xc_right_ptr = 0x7f0200b9;
        public static final int xc_right_side = 0x7f0200ba;
        public static final int xc_right_tee = 0x7f0200bb;
        public static final int xc_rightbutton = 0x7f0200bc;
        public static final int xc_rtl_logo = 0x7f0200bd;
        public static final int xc_sailboat = 0x7f0200be;
        public static final int xc_sb_down_arrow = 0x7f0200bf;
        public static final int xc_sb_h_double_arrow = 0x7f0200c0;
        public static final int xc_sb_left_arrow = 0x7f0200c1;
        public static final int xc_sb_right_arrow = 0x7f0200c2;
        public static final int xc_sb_up_arrow = 0x7f0200c3;
        public static final int xc_sb_v_double_arrow = 0x7f0200c4;
        public static final int xc_shuttle = 0x7f0200c5;
        public static final int xc_sizing = 0x7f0200c6;
        public static final int xc_spider = 0x7f0200c7;
        public static final int xc_spraycan = 0x7f0200c8;
        public static final int xc_star = 0x7f0200c9;
        public static final int xc_target = 0x7f0200ca;
        public static final int xc_tcross = 0x7f0200cb;
        public static final int xc_top_left_arrow = 0x7f0200cc;
        public static final int xc_top_left_corner = 0x7f0200cd;
        public static final int xc_top_right_corner = 0x7f0200ce;
        public static final int xc_top_side = 0x7f0200cf;
        public static final int xc_top_tee = 0x7f0200d0;
        public static final int xc_trek = 0x7f0200d1;
        public static final int xc_ul_angle = 0x7f0200d2;
        public static final int xc_umbrella = 0x7f0200d3;
        public static final int xc_ur_angle = 0x7f0200d4;
        public static final int xc_watch = 0x7f0200d5;
        public static final int xc_x_cursor = 0x7f0200d6;
        public static final int xc_xterm = 0x7f0200d7;
    }
    /**
     * Four menu ids take indices 0x0000 to 0x0003 in name order. The shared prefix 0x7f0f0000 is
     * 2131689472 in decimal.
     */
    public static final class Menu {
        public static final int account_menu = 0x7f0f0000;
        public static final int drawer_menu=0x7f0f0001; //drawer menu xml file
        public static final int file_picker_menu = 0x7f0f0002;
        public static final int main_menu = 0x7f0f0003;
    }

    /**
     * Every string id begins with 0x7f07, and several entries here are written in decimal rather
     * than hex. The first group up to app_name is in no name order, and a few declarations are
     * split across two lines. A search for a value therefore has to allow for both notations and
     * for the line break.
     */
    public static final class StringRes {
        /**
         * upgrading holds 0x0097, the highest string index in this class.
         */
        public static  final int upgrading = 0x7f070097;
        public static  final int pro_title=0x7f070076;
        public static  final int starting_openoffice=0x7f070087;
        public static  final int success = 0x7f070077;
        public static  final int synchronizing=0x7f070078;
        /**
         * initializing and the two starting_ ids hold the consecutive indices 0x0086 to 0x0088,
         * just above help_and_feedback at 0x0085.
         */
        public static  final int initializing=0x7f070086;
        public static final int starting_window_manager =  0x7f070088;
        /**
         * These three are the same kind of ids written in decimal. 2131165277 − 2131165184
         * (0x7f070000) = 93 = 0x5d, so the three are 0x7f07005d, 0x7f07005e and 0x7f07005f. They
         * continue directly after SV_STDTEXT_ABOUT at 0x7f07005c and end just below choose_file at
         * 0x7f070060. A hex search will not find them.
         */
        public static  final int par_id0220200911174493= 2131165277;
        public static  final int par_id4008911= 2131165278;
        public static  final int par_id7869502= 2131165279;
        /**
         * choose_file, empty_directory, error_selecting_file and storage_removed hold 0x0060 to
         * 0x0063 in listed order.
         */
        public static  final int choose_file= 0x7f070060;
        public static  final int empty_directory=0x7f070061;
        public static  final int error_selecting_file=0x7f070062;
        public static  final int storage_removed=0x7f070063;
        /**
         * The six dialog_ ids hold 0x0064 to 0x0069 in alphabetical order, from dialog_no to
         * dialog_yes.
         */
        public static  final int dialog_no=0x7f070064;
        public static  final int dialog_not_installed=0x7f070065;
        public static  final int dialog_old_version=0x7f070066;
        public static  final int dialog_print=0x7f070067;
        public static  final int dialog_pro=0x7f070068;
        public static  final int dialog_yes=0x7f070069;
        /**
         * The title is listed first but holds 0x006b, one above the message's 0x006a. Sorting by
         * name gives message, then title, which matches the numbers.
         */
        public static  final int security_mode_title=0x7f07006b;
        public static  final int security_mode_message=0x7f07006a;
        public static  final int dropbox=0x7f07006f;
        public static  final int downloading=0x7f07006e;
        public static  final int failed=0x7f070070;
        public static  final int cloud_storage=0x7f07006d;
        /**
         * permission_description (0x0074) and this entry (0x0075) hold adjacent indices. The name
         * is used exactly as spelled here, and any caller must match that spelling to compile.
         */
        public static  final int permission_lable=0x7f070075;
        public static  final int permission_description=0x7f070074;
        public static  final int pc_style=0x7f070073;
        public static  final int get_pro=0x7f070072;
        public static  final int feedback=0x7f070071;
        public static  final int help_and_feedback=0x7f070085;
        public static  final int status_bar_notification_info_overflow=0x7f070089;
        /**
         * app_name holds 0x006c, between the security_mode_ ids below it and cloud_storage at
         * 0x006d.
         */
        public static  final int app_name = 0x7f07006c;

        /**
         * From FL_MENU (0x002a) to SV_STDTEXT_ABOUT (0x005c) the entries are in ASCII name order
         * and take one index each: 0x5c − 0x2a + 1 = 51 ids. Here, unlike the unsorted group
         * above, source order equals index order.
         */
        public static final int FL_MENU = 0x7f07002a;
        public static final int FL_USERINTERFACE = 0x7f07002b;
        /**
         * When a declaration is split, the value sits on the next, unnumbered line. Editing only
         * the name line leaves the number in place.
         */
        public static final int FT_EDIT_MODULES_NEWDICTSLINK =
            0x7f07002c;
        public static final int FT_PASSWD_CONFIRM =
            0x7f07002d;
        public static final int InstallLabel =
            0x7f07002e;
        public static final int MENUITEM_TOOLBAR_VISIBLEBUTTON =
            0x7f07002f;
        public static final int RBT_WINDOW =
            0x7f070030;
        public static final int RID_ADD_PRINTER_DIALOG =
            0x7f070031;
        public static final int RID_SCDLG_SHAREDOCUMENT =
            0x7f070032;
        public static final int RID_STR_BTNNEW =
            0x7f070033;
        public static final int RID_STR_SCALEIMAGE =
            0x7f070034;
        public static final int RID_SVXSTR_KEY_TEMP_PATH =
            0x7f070035;
        public static final int SCSTR_NEW = 0x7f070036;
        /**
         * STRING_ACCEPTLICENSE1 precedes STR_CANCEL because the fourth character 'I' (73) sorts
         * before '_' (95). This explains why their indices, 0x0037 and 0x0038, are adjacent in
         * this order.
         */
        public static final int STRING_ACCEPTLICENSE1 =
            0x7f070037;
        public static final int STR_CANCEL =
            0x7f070038;
        public static final int STR_CONFIG =
            0x7f070039;
        public static final int STR_DESCRIPTION_APPLICATION =
            0x7f07003a;
        public static final int STR_DESCRIPTION_EXTENSION =
            0x7f07003b;
        public static final int STR_DESCRIPTION_FACTORY_CALC =
            0x7f07003c;
        public static final int STR_DESCRIPTION_FACTORY_DATABASE =
            0x7f07003d;
        public static final int STR_DESCRIPTION_FACTORY_DRAW =
            0x7f07003e;
        public static final int STR_DESCRIPTION_FACTORY_IMPRESS =
            0x7f07003f;
        public static final int STR_DESCRIPTION_FACTORY_MATH =
            0x7f070040;
        public static final int STR_DESCRIPTION_FACTORY_WRITER =
            0x7f070041;
        public static final int STR_DESCRIPTION_LOCALE_VOLUME =
            0x7f070042;
        /**
         * STR_ERRORS precedes STR_ERROR_RESTARTREQUIRED because 'S' (83) sorts before '_' (95) at
         * the tenth character. The indices, 0x0043 and 0x0044, follow the same order.
         */
        public static final int STR_ERRORS =
            0x7f070043;
        public static final int STR_ERROR_RESTARTREQUIRED =
            0x7f070044;
        public static final int STR_EXPORTASPDF_TITLE =
            0x7f070045;
        public static final int STR_FILEDLG_OPEN =
            0x7f070046;
        public static final int STR_MENU_ADDONS =
            0x7f070047;
        public static final int STR_NAME_MODULE_ROOT_LANGPACK =
            0x7f070048;
        public static final int STR_NO =
            0x7f070049;
        public static final int STR_OK =
            0x7f07004a;
        public static final int STR_PB_OPEN =
            0x7f07004b;
        public static final int STR_PRINTING =
            0x7f07004c;
        public static final int STR_QUICKSTART_RECENTDOC =
            0x7f07004d;
        public static final int STR_QUITAPP =
            0x7f07004e;
        public static final int STR_READONLYERR =
            0x7f07004f;
        public static final int STR_SAVEASDOC =
            0x7f070050;
        public static final int STR_SAVEDOC =
            0x7f070051;
        public static final int STR_SVT_ALREADYEXISTOVERWRITE =
            0x7f070052;
        public static final int STR_SVT_PRNDLG_PRINTING =
            0x7f070053;
        public static final int STR_UNKNOWN_APPLICATION =
            0x7f070054;
        public static final int STR_VERSION =
            0x7f070055;
        public static final int STR_YES =
            0x7f070056;
        public static final int ST_SEND =
            0x7f070057;
        public static final int SV_MENU_EDIT_COPY =
            0x7f070058;
        public static final int SV_MENU_EDIT_CUT =
            0x7f070059;
        public static final int SV_MENU_EDIT_PASTE =
            0x7f07005a;
        public static final int SV_MENU_MAC_QUITAPP =
            0x7f07005b;
        public static final int SV_STDTEXT_ABOUT =
            0x7f07005c;
        /**
         * This is 0x7f070000, or 2131165184, the lowest string id and the base used in the decimal
         * check on the three ids above. The abc_ strings take 0x0000 to 0x000c and, further on,
         * 0x0079 to 0x007c.
         */
        public static final int abc_action_bar_home_description =
            0x7f070000;
        public static final int abc_action_bar_home_description_format =
            0x7f070079;
        public static final int abc_action_bar_home_subtitle_description_format =
            0x7f07007a;
        public static final int abc_action_bar_up_description =
            0x7f070001;
        public static final int abc_action_menu_overflow_description =
            0x7f070002;
        public static final int abc_action_mode_done =
            0x7f070003;
        public static final int abc_activity_chooser_view_see_all =
            0x7f070004;
        public static final int abc_activitychooserview_choose_application =
            0x7f070005;
        public static final int abc_search_hint =
            0x7f07007b;
        public static final int abc_searchview_description_clear =
            0x7f070006;
        public static final int abc_searchview_description_query =
            0x7f070007;
        public static final int abc_searchview_description_search =
            0x7f070008;
        public static final int abc_searchview_description_submit =
            0x7f070009;
        public static final int abc_searchview_description_voice =
            0x7f07000a;
        public static final int abc_shareactionprovider_share_with =
            0x7f07000b;
        public static final int abc_shareactionprovider_share_with_application =
            0x7f07000c;
        public static final int abc_toolbar_collapse_description =
            0x7f07007c;
        /**
         * This holds 0x007e, above the abc_ strings' upper group at 0x0079 to 0x007c and below
         * help_and_feedback's 0x0085.
         */
        public static final int appbar_scrolling_view_behavior =
            0x7f07007e;
    }

    /**
     * Every layout id begins with 0x7f03, which is 2130903040 in decimal. The first nine entries
     * are unsorted, and the rest follow ASCII name order.
     */
    public static final  class Layout {
        /**
         * A name here is independent of the same name in another nested class. list_item is
         * 0x7f03002d here but 0x7f0e0049 in Id, so passing one where the other is expected refers
         * to a resource of the wrong type or to none.
         */
        public static  final int list_item = 0x7f03002d;
        public static  final int splash = 0x7f03003c;
        public static  final int main = 0x7f03002e;
        public static  final int list = 0x7f03002c;
        public static final int  help_and_feedback_activity = 0x7f030026;
        public static final int legal_notices_activity = 0x7f03002b;
        public static final int top = 0x7f03003e;
        public static final int file = 0x7f030020;
        public static final int fragment_top = 0x7f030023;

        /**
         * The twenty-five abc_ layouts hold 0x0000 to 0x0018 in listed order (0x18 + 1 = 25).
         * chooser follows at 0x0019, and the five design_navigation layouts at 0x001a to 0x001e.
         */
        public static final int abc_action_bar_title_item = 0x7f030000;
        public static final int abc_action_bar_up_container = 0x7f030001;
        public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
        public static final int abc_action_menu_item_layout = 0x7f030003;
        public static final int abc_action_menu_layout = 0x7f030004;
        public static final int abc_action_mode_bar = 0x7f030005;
        public static final int abc_action_mode_close_item_material = 0x7f030006;
        public static final int abc_activity_chooser_view = 0x7f030007;
        public static final int abc_activity_chooser_view_list_item = 0x7f030008;
        public static final int abc_alert_dialog_material = 0x7f030009;
        public static final int abc_dialog_title_material = 0x7f03000a;
        public static final int abc_expanded_menu_layout = 0x7f03000b;
        public static final int abc_list_menu_item_checkbox = 0x7f03000c;
        public static final int abc_list_menu_item_icon = 0x7f03000d;
        public static final int abc_list_menu_item_layout = 0x7f03000e;
        public static final int abc_list_menu_item_radio = 0x7f03000f;
        public static final int abc_popup_menu_item_layout = 0x7f030010;
        public static final int abc_screen_content_include = 0x7f030011;
        public static final int abc_screen_simple = 0x7f030012;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
        public static final int abc_screen_toolbar = 0x7f030014;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
        public static final int abc_search_view = 0x7f030016;
        public static final int abc_select_dialog_material = 0x7f030017;
        public static final int abc_simple_dropdown_hint = 0x7f030018;
        public static final int chooser = 0x7f030019; // res/layout/chooser.xml
        public static final int design_navigation_item = 0x7f03001a;
        public static final int design_navigation_item_header = 0x7f03001b;
        public static final int design_navigation_item_separator = 0x7f03001c;
        public static final int design_navigation_item_subheader = 0x7f03001d;
        public static final int design_navigation_menu = 0x7f03001e;
        /**
         * From file (0x0020) to trackpad (0x003f), every index appears exactly once in this class,
         * which is thirty-two ids. Among them are the nine unsorted entries at the head of the
         * class.
         */
        public static final int fpicker = 0x7f030021; // res/layout/fpicker.xml
        public static final int fragment_file_picker = 0x7f030022; // res/layout/fragment_file_picker.xml
        public static final int fragment_walk_on_water = 0x7f030024; // res/layout/fragment_walk_on_water.xml
        public static final int fragment_xserver = 0x7f030025; // res/layout/fragment_xserver.xml
        public static final int layout_snackbar = 0x7f030027; // res/layout/layout_snackbar.xml
        public static final int layout_snackbar_include = 0x7f030028; // res/layout/layout_snackbar_include.xml
        public static final int layout_tab_icon = 0x7f030029; // res/layout/layout_tab_icon.xml
        public static final int layout_tab_text = 0x7f03002a; // res/layout/layout_tab_text.xml
        /**
         * The eight notification layouts hold 0x002f to 0x0036 in listed order, directly after
         * main at 0x002e.
         */
        public static final int notification_media_action = 0x7f03002f; // res/layout/notification_media_action.xml
        public static final int notification_media_cancel_action = 0x7f030030; // res/layout/notification_media_cancel_action.xml
        public static final int notification_template_big_media = 0x7f030031; // res/layout/notification_template_big_media.xml
        public static final int notification_template_big_media_narrow = 0x7f030032; // res/layout/notification_template_big_media_narrow.xml
        public static final int notification_template_lines = 0x7f030033; // res/layout/notification_template_lines.xml
        public static final int notification_template_media = 0x7f030034; // res/layout/notification_template_media.xml
        public static final int notification_template_part_chronometer = 0x7f030035; // res/layout/notification_template_part_chronometer.xml
        public static final int notification_template_part_time = 0x7f030036; // res/layout/notification_template_part_time.xml
        /**
         * This id is 0x7f030037, while Id.numeric_pad is 0x7f0e00b1. The shared name does not make
         * the two values interchangeable.
         */
        public static final int numeric_pad = 0x7f030037; // res/layout/numeric_pad.xml
        public static final int pdf_options_activity = 0x7f030038; // res/layout/pdf_options_activity.xml
        public static final int select_dialog_item_material = 0x7f030039;
        public static final int select_dialog_multichoice_material = 0x7f03003a;
        public static final int select_dialog_singlechoice_material = 0x7f03003b;
        public static final int support_simple_spinner_dropdown_item = 0x7f03003d;
        /**
         * trackpad holds 0x003f, the highest layout index. Id.trackpad holds the unrelated value
         * 0x7f0e00db.
         */
        public static final int trackpad = 0x7f03003f; // res/layout/trackpad.xml


    }

    /**
     * Every XML resource id begins with 0x7f05. about holds 0x0000, config 0x0002 and mimetypes
     * 0x0003.
     */
    public static final  class Xml {
        public static final int about = 0x7f050000; // res/xml/about.xml
        public static final int config = 0x7f050002; // res/xml/config.xml
        public static final int mimetypes = 0x7f050003; // res/xml/mimetypes.xml
    }

    /**
     * Every raw resource id begins with 0x7f06. The three entries hold 0x0001 to 0x0003, in name
     * order.
     */
    public static final class Raw {
        /**
         * Raw.main is 0x7f060001, or 2131099649 in decimal, while Layout.main is 0x7f03002e. Each
         * constant must be used with the nested class it belongs to.
         */
        public static final int main = 0x7f060001;
        public static final int patch = 0x7f060002;
        public static final int patch4ja = 0x7f060003;
    }
}
