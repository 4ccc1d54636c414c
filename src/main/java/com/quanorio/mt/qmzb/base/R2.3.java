package com.quanorio.mt.qmzb.base;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * That is what lets these values appear in annotation arguments and switch case labels, where a
 * non-final field would not compile. It also means javac copies the number into every class that
 * reads it. If a value here changes, all readers must be recompiled, or they keep the old number.
 */
public  final class R2 {
    public static final class styleable {

        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 4294;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 4295;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 4296;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 4297;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 4298;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 4299;
        @StyleableRes
        public static final int TextInputLayout_helperText = 4300;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 4301;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 4302;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 4303;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 4304;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 4305;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 4306;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 4307;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 4308;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 4309;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 4310;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 4311;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 4312;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 4313;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 4314;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 4315;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 4316;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 4317;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 4318;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 4319;
        /**
         * Entries are grouped by the prefix before the first underscore, and the attribute name
         * follows it. Callers refer to the full field name, so renaming any field here breaks
         * every reference to it at compile time.
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 4320;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 4321;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 4322;
        @StyleableRes
        public static final int Toolbar_android_gravity = 4323;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 4324;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 4325;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 4326;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 4327;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 4328;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 4329;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 4330;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 4331;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 4332;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 4333;
        @StyleableRes
        public static final int Toolbar_logo = 4334;
        @StyleableRes
        public static final int Toolbar_logoDescription = 4335;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 4336;
        @StyleableRes
        public static final int Toolbar_menu = 4337;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 4338;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 4339;
        @StyleableRes
        public static final int Toolbar_popupTheme = 4340;
        @StyleableRes
        public static final int Toolbar_subtitle = 4341;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 4342;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 4343;
        @StyleableRes
        public static final int Toolbar_title = 4344;
        /**
         * Toolbar_titleMargin and Toolbar_titleMargins, two lines apart, are separate constants
         * with different values, 4345 and 4350. A reference to one is not a reference to the
         * other, so edits must keep both names apart.
         */
        @StyleableRes
        public static final int Toolbar_titleMargin = 4345;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 4346;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 4347;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 4348;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 4349;
        @StyleableRes
        public static final int Toolbar_titleMargins = 4350;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 4351;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 4352;
        /**
         * Each TwoLevelHeader attribute here carries the srl prefix after the group name. Any
         * lookup by field name has to include that prefix exactly as written.
         */
        @StyleableRes
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 4353;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableRefresh = 4354;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableTwoLevel = 4355;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorDuration = 4356;
        /**
         * srlFloorRage (4357) and srlFloorRate (4358) are two distinct constants, as are the
         * MaxRage/MaxRate and RefreshRage/RefreshRate pairs. Removing or merging either name of a
         * pair breaks any code that names it.
         */
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorRage = 4357;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorRate = 4358;
        @StyleableRes
        public static final int TwoLevelHeader_srlMaxRage = 4359;
        @StyleableRes
        public static final int TwoLevelHeader_srlMaxRate = 4360;
        @StyleableRes
        public static final int TwoLevelHeader_srlRefreshRage = 4361;
        @StyleableRes
        public static final int TwoLevelHeader_srlRefreshRate = 4362;
        /**
         * The View group mixes android_-prefixed names, such as View_android_focusable, with
         * unprefixed names, such as View_paddingEnd and View_theme. View_theme (4367) and
         * View_android_theme (4364) are different constants.
         */
        @StyleableRes
        public static final int View_android_focusable = 4363;
        @StyleableRes
        public static final int View_android_theme = 4364;
        @StyleableRes
        public static final int View_paddingEnd = 4365;
        @StyleableRes
        public static final int View_paddingStart = 4366;
        @StyleableRes
        public static final int View_theme = 4367;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 4368;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 4369;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 4370;
        /**
         * ViewPager2 has a single entry, 4371. A group may contain any number of entries,
         * including one.
         */
        @StyleableRes
        public static final int ViewPager2_android_orientation = 4371;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 4372;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 4373;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 4374;
        /**
         * The sticker_edit group starts with a lowercase prefix, unlike the groups above it. It
         * runs from 4375 to 4387, the last shown styleable value. A new entry added after it
         * without reusing any number would take 4388.
         */
        @StyleableRes
        public static final int sticker_edit_controlDrawable = 4375;
        @StyleableRes
        public static final int sticker_edit_controlLocation = 4376;
        @StyleableRes
        public static final int sticker_edit_degree = 4377;
        @StyleableRes
        public static final int sticker_edit_deleteDrawable = 4378;
        @StyleableRes
        public static final int sticker_edit_deleteLocation = 4379;
        @StyleableRes
        public static final int sticker_edit_editDrawable = 4380;
        @StyleableRes
        public static final int sticker_edit_editLocation = 4381;
        @StyleableRes
        public static final int sticker_edit_editable = 4382;
        @StyleableRes
        public static final int sticker_edit_frameColor = 4383;
        @StyleableRes
        public static final int sticker_edit_framePadding = 4384;
        @StyleableRes
        public static final int sticker_edit_frameWidth = 4385;
        @StyleableRes
        public static final int sticker_edit_scale = 4386;
        @StyleableRes
        public static final int sticker_edit_src = 4387;

    }


    public static final class style {

        @StyleRes
        public static final int AlertDialog_AppCompat = 2562;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 2563;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 2564;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 2565;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 2566;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 2567;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2568;
        /**
         * AppDialogTheme, AppTheme and AppTheme_Main sit among the library-style names with no
         * special marking. They are ordinary constants like the rest, and the values 2569, 2570
         * and 2571 carry no grouping meaning that code may rely on.
         */
        @StyleRes
        public static final int AppDialogTheme = 2569;
        @StyleRes
        public static final int AppTheme = 2570;
        @StyleRes
        public static final int AppTheme_Main = 2571;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 2572;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 2573;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 2574;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 2575;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 2576;
        @StyleRes
        public static final int Base_CardView = 2577;
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2578;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 2579;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2580;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2581;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2582;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 2583;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 2584;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 2585;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 2586;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 2587;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 2588;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 2589;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 2590;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 2591;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 2592;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 2593;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 2594;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2595;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2596;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2597;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 2598;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2599;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 2600;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2601;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2602;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2603;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 2604;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2605;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 2606;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2607;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 2608;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2609;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2610;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2611;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2612;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2613;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2614;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2615;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2616;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2617;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2618;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2619;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2620;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2621;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2622;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2623;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2624;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2625;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2626;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2627;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 2628;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button = 2629;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2630;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2631;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2632;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2633;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2634;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 2635;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2636;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2637;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2638;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2639;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2640;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 2641;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2642;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2643;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2644;
        @StyleRes
        public static final int Base_Theme_AppCompat = 2645;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 2646;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 2647;
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2648;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2649;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2650;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2651;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 2652;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2653;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 2654;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2655;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2656;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2657;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2658;
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 2659;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 2660;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 2661;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog = 2662;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2663;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2664;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2665;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2666;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2667;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light = 2668;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2669;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2670;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2671;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2672;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2673;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2674;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2675;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2676;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2677;
        /**
         * Names containing segments such as V11, V14 and V21 are separate constants from the
         * matching names without those segments. For example, Base_V21_Theme_AppCompat (2696) and
         * Base_Theme_AppCompat (2645) differ, so code must name the exact field it needs.
         */
        @StyleRes
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 2678;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Dialog = 2679;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2680;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2681;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_EditText = 2682;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2683;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2684;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2685;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 2686;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 2687;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 2688;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2689;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 2690;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2691;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2692;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2693;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2694;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2695;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 2696;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 2697;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 2698;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2699;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 2700;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 2701;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 2702;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 2703;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 2704;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 2705;
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 2706;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 2707;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 2708;
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2709;
        /**
         * Base_V7_Theme_AppCompat is the last shown style value, 2710. Any new constant must not
         * repeat a value already used in this class if it may share a switch with the others.
         */
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 2710;

    }
}
