package com.quanorio.mt.qmzb.base;

import androidx.annotation.StyleableRes;

/**
 * Holds only static final int fields with literal initializers, so each one is a compile-time
 * constant. The Java compiler copies such a value into every class that reads it. A changed number
 * therefore reaches a caller only after that caller is recompiled too. The class is final, so no
 * subclass can add or shadow entries.
 */
public final class R2 {
    /**
     * Being compile-time constants lets these fields appear where Java demands a constant, such as
     * switch case labels and annotation arguments; a non-final field would be rejected there.
     * Across this class the values are unique and form one unbroken run from 3282 to 3533. A new
     * entry must take an unused number, because two equal constants used as case labels in one
     * switch fail to compile.
     */
    public static final class styleable {
        /**
         * This entry is listed first but numbered after every ActionBar_ entry. The ActionBar_ run
         * is 3282 to 3310, and this one is 3311. Numeric order here does not follow the order of
         * lines in the file, so read a constant by its name and never infer its value from where
         * it sits in this listing.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 3311;
        /**
         * The ActionBar_ entries fill 3282 through 3310, which is 29 consecutive values in the
         * order listed. For example, contentInsetStart is 3289, contentInsetStartWithNavigation is
         * 3290 and customNavigationLayout is 3291.
         */
        @StyleableRes
        public static final int ActionBar_background = 3282;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 3283;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 3284;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 3285;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 3286;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 3287;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 3288;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 3289;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 3290;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 3291;
        @StyleableRes
        public static final int ActionBar_displayOptions = 3292;
        @StyleableRes
        public static final int ActionBar_divider = 3293;
        @StyleableRes
        public static final int ActionBar_elevation = 3294;
        @StyleableRes
        public static final int ActionBar_height = 3295;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 3296;
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 3297;
        @StyleableRes
        public static final int ActionBar_homeLayout = 3298;
        @StyleableRes
        public static final int ActionBar_icon = 3299;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 3300;
        @StyleableRes
        public static final int ActionBar_itemPadding = 3301;
        @StyleableRes
        public static final int ActionBar_logo = 3302;
        @StyleableRes
        public static final int ActionBar_navigationMode = 3303;
        @StyleableRes
        public static final int ActionBar_popupTheme = 3304;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 3305;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 3306;
        @StyleableRes
        public static final int ActionBar_subtitle = 3307;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 3308;
        @StyleableRes
        public static final int ActionBar_title = 3309;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 3310;
        /**
         * At 3312 this follows directly on the 3311 given to the ActionBarLayout_ entry at the
         * top, which closes the gap between the ActionBar_ run and the ActionMode_ run starting at
         * 3313.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 3312;
        /**
         * ActionMode_ takes 3313 to 3318, six values. Several attribute parts repeat ActionBar_
         * names, such as background, height and titleTextStyle, but each carries its own distinct
         * number.
         */
        @StyleableRes
        public static final int ActionMode_background = 3313;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 3314;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 3315;
        @StyleableRes
        public static final int ActionMode_height = 3316;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 3317;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 3318;
        /**
         * The two ActivityChooserView_ entries take 3319 and 3320, between
         * ActionMode_titleTextStyle at 3318 and AlertDialog_android_layout at 3321.
         */
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3319;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 3320;
        /**
         * AlertDialog_ takes 3321 to 3328, eight values. Its single android_ prefixed entry,
         * android_layout, comes first at 3321.
         */
        @StyleableRes
        public static final int AlertDialog_android_layout = 3321;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 3322;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 3323;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 3324;
        @StyleableRes
        public static final int AlertDialog_listLayout = 3325;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 3326;
        @StyleableRes
        public static final int AlertDialog_showTitle = 3327;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 3328;
        /**
         * The three AnimatedStateListDrawable groups are adjacent runs. Compat takes 3329 to 3334
         * (six values), Item takes 3335 to 3336, and Transition takes 3337 to 3340.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 3329;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 3330;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3331;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3332;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3333;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 3334;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 3335;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 3336;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 3337;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 3338;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 3339;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 3340;
        /**
         * Names beginning with AppBarLayout_ do not form one numeric block. AppBarLayout_ itself
         * takes 3341 to 3348, AppBarLayoutStates_ takes 3349 to 3352, and AppBarLayout_Layout_
         * resumes at 3353 to 3354. A single range check such as "between 3341 and 3354" therefore
         * also matches the four state entries.
         */
        @StyleableRes
        public static final int AppBarLayout_android_background = 3341;
        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 3342;
        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 3343;
        @StyleableRes
        public static final int AppBarLayout_elevation = 3344;
        @StyleableRes
        public static final int AppBarLayout_expanded = 3345;
        @StyleableRes
        public static final int AppBarLayout_liftOnScroll = 3346;
        @StyleableRes
        public static final int AppBarLayout_liftOnScrollTargetViewId = 3347;
        @StyleableRes
        public static final int AppBarLayout_statusBarForeground = 3348;
        /**
         * The four state entries take 3349 to 3352, between the AppBarLayout_ and
         * AppBarLayout_Layout_ values.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 3349;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 3350;
        @StyleableRes
        public static final int AppBarLayoutStates_state_liftable = 3351;
        @StyleableRes
        public static final int AppBarLayoutStates_state_lifted = 3352;
        /**
         * These two belong to the AppBarLayout_ prefix by name, yet they sit after the
         * AppBarLayoutStates_ block, at 3353 and 3354 rather than next to 3348.
         */
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 3353;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3354;
        /**
         * The four AppCompatImageView_ entries take 3355 to 3358, and the AppCompatSeekBar_ group
         * continues without a gap at 3359.
         */
        @StyleableRes
        public static final int AppCompatImageView_android_src = 3355;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 3356;
        @StyleableRes
        public static final int AppCompatImageView_tint = 3357;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 3358;
        /**
         * AppCompatSeekBar_ occupies 3359 through 3362, four values, ending just before the
         * AppCompatTextHelper_ drawable entries at 3363.
         */
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 3359;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 3360;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 3361;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 3362;
        /**
         * AppCompatTextHelper_android_textAppearance is 3369, and
         * AppCompatTextView_android_textAppearance below is 3370. The suffixes match but the
         * values differ, so the two are not interchangeable in a lookup.
         */
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 3363;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 3364;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 3365;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 3366;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 3367;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 3368;
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 3369;
        /**
         * AppCompatTextView_ occupies 3370 through 3390, which is 21 values, directly after the
         * seven AppCompatTextHelper_ values ending at 3369.
         */
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 3370;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 3371;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 3372;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 3373;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 3374;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 3375;
        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 3376;
        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 3377;
        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 3378;
        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 3379;
        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 3380;
        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 3381;
        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 3382;
        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 3383;
        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 3384;
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 3385;
        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 3386;
        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 3387;
        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 3388;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 3389;
        @StyleableRes
        public static final int AppCompatTextView_textLocale = 3390;
        /**
         * AppCompatTheme_ is the largest run, from 3391 to 3515, which is 125 values. Its android_
         * prefixed entries are not split into a block of their own. They sit inside the run in
         * name order.
         */
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 3391;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 3392;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 3393;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 3394;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 3395;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 3396;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 3397;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 3398;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 3399;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 3400;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 3401;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 3402;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 3403;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 3404;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 3405;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 3406;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 3407;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 3408;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 3409;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 3410;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 3411;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 3412;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 3413;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 3414;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 3415;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 3416;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 3417;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 3418;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 3419;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 3420;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 3421;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 3422;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 3423;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 3424;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 3425;
        /**
         * The two android_ entries take 3426 and 3427, between alertDialogTheme at 3425 and
         * autoCompleteTextViewStyle at 3428, keeping the AppCompatTheme_ run unbroken.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 3426;
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 3427;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 3428;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 3429;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 3430;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 3431;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 3432;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 3433;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 3434;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 3435;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 3436;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 3437;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 3438;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 3439;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 3440;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 3441;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 3442;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 3443;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 3444;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 3445;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 3446;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 3447;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 3448;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 3449;
        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 3450;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 3451;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 3452;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 3453;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 3454;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 3455;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 3456;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 3457;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 3458;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 3459;
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 3460;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 3461;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 3462;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 3463;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 3464;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 3465;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 3466;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 3467;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 3468;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 3469;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 3470;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 3471;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 3472;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 3473;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 3474;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 3475;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 3476;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 3477;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 3478;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 3479;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 3480;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 3481;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 3482;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 3483;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 3484;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 3485;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 3486;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 3487;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 3488;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 3489;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 3490;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 3491;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 3492;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 3493;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 3494;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 3495;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 3496;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 3497;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 3498;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 3499;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 3500;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 3501;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 3502;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 3503;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 3504;
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 3505;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 3506;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 3507;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 3508;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 3509;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 3510;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 3511;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 3512;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 3513;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 3514;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 3515;
        /**
         * ArcProgressBar_ occupies 3516 through 3528, which is 13 values. It is the only group
         * here whose attribute part is written in snake_case. The names are used exactly as they
         * stand.
         */
        @StyleableRes
        public static final int ArcProgressBar_arc_angle_size = 3516;
        @StyleableRes
        public static final int ArcProgressBar_arc_bg_color = 3517;
        @StyleableRes
        public static final int ArcProgressBar_arc_first_text = 3518;
        @StyleableRes
        public static final int ArcProgressBar_arc_first_text_color = 3519;
        @StyleableRes
        public static final int ArcProgressBar_arc_first_text_size = 3520;
        @StyleableRes
        public static final int ArcProgressBar_arc_max_progress = 3521;
        @StyleableRes
        public static final int ArcProgressBar_arc_progress = 3522;
        @StyleableRes
        public static final int ArcProgressBar_arc_progress_color = 3523;
        @StyleableRes
        public static final int ArcProgressBar_arc_second_text = 3524;
        @StyleableRes
        public static final int ArcProgressBar_arc_second_text_color = 3525;
        @StyleableRes
        public static final int ArcProgressBar_arc_second_text_size = 3526;
        @StyleableRes
        public static final int ArcProgressBar_arc_start_angle = 3527;
        @StyleableRes
        public static final int ArcProgressBar_arc_stroke_width = 3528;
        /**
         * Badge_ closes the run with 3529 through 3533. Badge_number at 3533 is the highest value
         * in the class, so an entry appended after it keeps the sequence unbroken only if it takes
         * 3534.
         */
        @StyleableRes
        public static final int Badge_backgroundColor = 3529;
        @StyleableRes
        public static final int Badge_badgeGravity = 3530;
        @StyleableRes
        public static final int Badge_badgeTextColor = 3531;
        @StyleableRes
        public static final int Badge_maxCharacterCount = 3532;
        @StyleableRes
        public static final int Badge_number = 3533;
    }
}
