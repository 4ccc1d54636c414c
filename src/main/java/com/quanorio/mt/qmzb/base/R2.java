/*
 * Holds integer constants for app resources, one nested final class per kind: anim, attr, bool,
 * color, dimen, drawable, id, style and styleable. Each field carries the matching androidx
 * resource annotation, so Android lint can check the kind wherever a constant reaches a parameter
 * annotated the same way. Nothing runs here: every member is a static final int set from a
 * literal, so each one is a compile-time constant. The value ranges of the nested classes follow
 * each other without overlap, from 1 in anim up to 4387 in styleable.
 */
package com.quanorio.mt.qmzb.base;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Outer holder with no state or methods. Each nested class is its own namespace, so the same field
 * name can exist under two kinds without a clash. For example, colorAccent is 0xdf (223) under
 * attr and 926 under color, and callers pick one by qualifying it with the nested class.
 */
public final class R2 {
    /**
     * Animation constants take the lowest numbers, 1 through 48. They are assigned one per field
     * in declaration order with no gaps, and the first attr value, 0x31 = 49, starts right after
     * the last of them.
     */
    public static final class anim {
        /**
         * abc_fade_in holds 1, the smallest value in the file; no field in any nested class holds
         * 0. Because these are compile-time constants, javac copies the number into every class
         * that reads it. A class compiled against an older value keeps that old number until it is
         * recompiled.
         */
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        /**
         * The btn_checkbox_* and btn_radio_* fields (13 to 24) come after every abc_* field (1 to
         * 12) because 'b' follows 'a'. Within the class, values rise in the same order as the
         * names compare character by character.
         */
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        /**
         * btn_radio_to_off_* (19 to 21) precedes btn_radio_to_on_* (22 to 24) because at the first
         * differing character 'f' (102) sorts before 'n' (110).
         */
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        /**
         * design_* (25 to 28) comes before dialog_push_* (29, 30): at the second letter 'e'
         * precedes 'i', and the numbers follow that order.
         */
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 25;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 26;
        @AnimRes
        public static final int design_snackbar_in = 27;
        @AnimRes
        public static final int design_snackbar_out = 28;
        @AnimRes
        public static final int dialog_push_in = 29;
        @AnimRes
        public static final int dialog_push_out = 30;
        /**
         * fade_in and fade_out (31, 32) come before the fragment_* run (33 to 39) because 'a'
         * precedes 'r' at the second character.
         */
        @AnimRes
        public static final int fade_in = 31;
        @AnimRes
        public static final int fade_out = 32;
        @AnimRes
        public static final int fragment_close_enter = 33;
        @AnimRes
        public static final int fragment_close_exit = 34;
        @AnimRes
        public static final int fragment_fade_enter = 35;
        @AnimRes
        public static final int fragment_fade_exit = 36;
        @AnimRes
        public static final int fragment_fast_out_extra_slow_in = 37;
        @AnimRes
        public static final int fragment_open_enter = 38;
        @AnimRes
        public static final int fragment_open_exit = 39;
        /**
         * From hide_to_bottom (40) to top_out (48) the one-step spacing holds: 40 is the h* name,
         * 41 to 43 the mtrl_* names, 44 show_from_bottom, 45 and 46 tooltip_*, and 47 and 48
         * top_*. "too" sorts before "top" because 'o' precedes 'p'.
         */
        @AnimRes
        public static final int hide_to_bottom = 40;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 41;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 42;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 43;
        @AnimRes
        public static final int show_from_bottom = 44;
        @AnimRes
        public static final int tooltip_enter = 45;
        @AnimRes
        public static final int tooltip_exit = 46;
        @AnimRes
        public static final int top_in = 47;
        /**
         * top_out is 48, the highest anim value. Nothing else in the file uses 48, so an anim
         * constant can't be mistaken for another kind by value alone.
         */
        @AnimRes
        public static final int top_out = 48;
    }
    /**
     * Attribute constants span 49 (0x31) to 856 at yearTodayStyle. The first stretch is written in
     * hex with one field per line, and the later stretch in decimal with the annotation on its own
     * line. Both are plain int literals, so 0x00000100 and 256 are the same value and the two
     * styles can sit side by side.
     */
    public static final class attr {
      /**
       * 0x31 = 3*16 + 1 = 49, one above anim's top value of 48, so attr and anim share no number.
       */
      @AttrRes public static final int actionBarDivider = 0x00000031;
      @AttrRes public static final int actionBarItemBackground = 0x00000032;
      @AttrRes public static final int actionBarPopupTheme = 0x00000033;
      @AttrRes public static final int actionBarSize = 0x00000034;
      @AttrRes public static final int actionBarSplitStyle = 0x00000035;
      @AttrRes public static final int actionBarStyle = 0x00000036;
      @AttrRes public static final int actionBarTabBarStyle = 0x00000037;
      @AttrRes public static final int actionBarTabStyle = 0x00000038;
      @AttrRes public static final int actionBarTabTextStyle = 0x00000039;
      @AttrRes public static final int actionBarTheme = 0x0000003a;
      @AttrRes public static final int actionBarWidgetTheme = 0x0000003b;
      @AttrRes public static final int actionButtonStyle = 0x0000003c;
      @AttrRes public static final int actionDropDownStyle = 0x0000003d;
      @AttrRes public static final int actionLayout = 0x0000003e;
      @AttrRes public static final int actionMenuTextAppearance = 0x0000003f;
      @AttrRes public static final int actionMenuTextColor = 0x00000040;
      @AttrRes public static final int actionModeBackground = 0x00000041;
      @AttrRes public static final int actionModeCloseButtonStyle = 0x00000042;
      @AttrRes public static final int actionModeCloseDrawable = 0x00000043;
      @AttrRes public static final int actionModeCopyDrawable = 0x00000044;
      @AttrRes public static final int actionModeCutDrawable = 0x00000045;
      @AttrRes public static final int actionModeFindDrawable = 0x00000046;
      @AttrRes public static final int actionModePasteDrawable = 0x00000047;
      @AttrRes public static final int actionModePopupWindowStyle = 0x00000048;
      @AttrRes public static final int actionModeSelectAllDrawable = 0x00000049;
      @AttrRes public static final int actionModeShareDrawable = 0x0000004a;
      @AttrRes public static final int actionModeSplitBackground = 0x0000004b;
      @AttrRes public static final int actionModeStyle = 0x0000004c;
      @AttrRes public static final int actionModeWebSearchDrawable = 0x0000004d;
      @AttrRes public static final int actionOverflowButtonStyle = 0x0000004e;
      @AttrRes public static final int actionOverflowMenuStyle = 0x0000004f;
      @AttrRes public static final int actionProviderClass = 0x00000050;
      @AttrRes public static final int actionTextColorAlpha = 0x00000051;
      @AttrRes public static final int actionViewClass = 0x00000052;
      @AttrRes public static final int activityChooserViewStyle = 0x00000053;
      @AttrRes public static final int alertDialogButtonGroupStyle = 0x00000054;
      @AttrRes public static final int alertDialogCenterButtons = 0x00000055;
      @AttrRes public static final int alertDialogStyle = 0x00000056;
      @AttrRes public static final int alertDialogTheme = 0x00000057;
      @AttrRes public static final int allPageBackgroundColor = 0x00000058;
      @AttrRes public static final int allTipTextColor = 0x00000059;
      @AttrRes public static final int allTipTextSize = 0x0000005a;
      @AttrRes public static final int allowStacking = 0x0000005b;
      /**
       * alpha (0x5c = 92) comes just before alphabeticModifiers (0x5d = 93). A name that is a
       * prefix of another sorts ahead of it, and the values follow that order.
       */
      @AttrRes public static final int alpha = 0x0000005c;
      @AttrRes public static final int alphabeticModifiers = 0x0000005d;
      @AttrRes public static final int animationMode = 0x0000005e;
      @AttrRes public static final int appBarLayoutStyle = 0x0000005f;
      /**
       * The thirteen arc_* attributes run from 0x60 (96) to 0x6c (108). The same thirteen names
       * appear again under styleable with an ArcProgressBar_ prefix at 3516 to 3528, so an
       * attribute and its styleable entry are different ints. A check that compares values can't
       * treat them as interchangeable.
       */
      @AttrRes public static final int arc_angle_size = 0x00000060;
      @AttrRes public static final int arc_bg_color = 0x00000061;
      @AttrRes public static final int arc_first_text = 0x00000062;
      @AttrRes public static final int arc_first_text_color = 0x00000063;
      @AttrRes public static final int arc_first_text_size = 0x00000064;
      @AttrRes public static final int arc_max_progress = 0x00000065;
      @AttrRes public static final int arc_progress = 0x00000066;
      @AttrRes public static final int arc_progress_color = 0x00000067;
      @AttrRes public static final int arc_second_text = 0x00000068;
      @AttrRes public static final int arc_second_text_color = 0x00000069;
      @AttrRes public static final int arc_second_text_size = 0x0000006a;
      @AttrRes public static final int arc_start_angle = 0x0000006b;
      @AttrRes public static final int arc_stroke_width = 0x0000006c;
      @AttrRes public static final int arrowHeadLength = 0x0000006d;
      @AttrRes public static final int arrowShaftLength = 0x0000006e;
      @AttrRes public static final int autoCompleteTextViewStyle = 0x0000006f;
      @AttrRes public static final int autoSizeMaxTextSize = 0x00000070;
      @AttrRes public static final int autoSizeMinTextSize = 0x00000071;
      @AttrRes public static final int autoSizePresetSizes = 0x00000072;
      @AttrRes public static final int autoSizeStepGranularity = 0x00000073;
      @AttrRes public static final int autoSizeTextType = 0x00000074;
      /**
       * background is 0x75 (117) and backgroundColor 0x76 (118). The backgroundInset* run
       * continues to 0x7a (122) and ends with backgroundTintMode at 0x7f (127), one field per
       * step.
       */
      @AttrRes public static final int background = 0x00000075;
      @AttrRes public static final int backgroundColor = 0x00000076;
      @AttrRes public static final int backgroundInsetBottom = 0x00000077;
      @AttrRes public static final int backgroundInsetEnd = 0x00000078;
      @AttrRes public static final int backgroundInsetStart = 0x00000079;
      @AttrRes public static final int backgroundInsetTop = 0x0000007a;
      @AttrRes public static final int backgroundOverlayColorAlpha = 0x0000007b;
      @AttrRes public static final int backgroundSplit = 0x0000007c;
      @AttrRes public static final int backgroundStacked = 0x0000007d;
      @AttrRes public static final int backgroundTint = 0x0000007e;
      @AttrRes public static final int backgroundTintMode = 0x0000007f;
      @AttrRes public static final int badgeGravity = 0x00000080;
      @AttrRes public static final int badgeStyle = 0x00000081;
      @AttrRes public static final int badgeTextColor = 0x00000082;
      @AttrRes public static final int barLength = 0x00000083;
      @AttrRes public static final int barrierAllowsGoneWidgets = 0x00000084;
      @AttrRes public static final int barrierDirection = 0x00000085;
      /**
       * The ten behavior_* fields fill 0x86 (134) through 0x8f (143) without a gap. In hex the
       * last digit steps 6, 7, 8, 9, a, b, c, d, e, f, which is easy to misread when checking a
       * value by hand.
       */
      @AttrRes public static final int behavior_autoHide = 0x00000086;
      @AttrRes public static final int behavior_autoShrink = 0x00000087;
      @AttrRes public static final int behavior_expandedOffset = 0x00000088;
      @AttrRes public static final int behavior_fitToContents = 0x00000089;
      @AttrRes public static final int behavior_halfExpandedRatio = 0x0000008a;
      @AttrRes public static final int behavior_hideable = 0x0000008b;
      @AttrRes public static final int behavior_overlapTop = 0x0000008c;
      @AttrRes public static final int behavior_peekHeight = 0x0000008d;
      @AttrRes public static final int behavior_saveFlags = 0x0000008e;
      @AttrRes public static final int behavior_skipCollapsed = 0x0000008f;
      /**
       * borderWidth (0x90 = 144) comes before borderlessButtonStyle (0x91 = 145). Names are
       * compared by character code, not case-insensitively: uppercase 'W' is 87 and lowercase 'l'
       * is 108.
       */
      @AttrRes public static final int borderWidth = 0x00000090;
      @AttrRes public static final int borderlessButtonStyle = 0x00000091;
      @AttrRes public static final int bottomAppBarStyle = 0x00000092;
      @AttrRes public static final int bottomNavigationStyle = 0x00000093;
      @AttrRes public static final int bottomSheetDialogTheme = 0x00000094;
      @AttrRes public static final int bottomSheetStyle = 0x00000095;
      @AttrRes public static final int boxBackgroundColor = 0x00000096;
      @AttrRes public static final int boxBackgroundMode = 0x00000097;
      @AttrRes public static final int boxCollapsedPaddingTop = 0x00000098;
      @AttrRes public static final int boxCornerRadiusBottomEnd = 0x00000099;
      @AttrRes public static final int boxCornerRadiusBottomStart = 0x0000009a;
      @AttrRes public static final int boxCornerRadiusTopEnd = 0x0000009b;
      @AttrRes public static final int boxCornerRadiusTopStart = 0x0000009c;
      @AttrRes public static final int boxStrokeColor = 0x0000009d;
      @AttrRes public static final int boxStrokeWidth = 0x0000009e;
      @AttrRes public static final int boxStrokeWidthFocused = 0x0000009f;
      @AttrRes public static final int buttonBarButtonStyle = 0x000000a0;
      @AttrRes public static final int buttonBarNegativeButtonStyle = 0x000000a1;
      @AttrRes public static final int buttonBarNeutralButtonStyle = 0x000000a2;
      @AttrRes public static final int buttonBarPositiveButtonStyle = 0x000000a3;
      @AttrRes public static final int buttonBarStyle = 0x000000a4;
      @AttrRes public static final int buttonCompat = 0x000000a5;
      @AttrRes public static final int buttonGravity = 0x000000a6;
      @AttrRes public static final int buttonIconDimen = 0x000000a7;
      @AttrRes public static final int buttonPanelSideLayout = 0x000000a8;
      @AttrRes public static final int buttonStyle = 0x000000a9;
      @AttrRes public static final int buttonStyleSmall = 0x000000aa;
      @AttrRes public static final int buttonTint = 0x000000ab;
      @AttrRes public static final int buttonTintMode = 0x000000ac;
      @AttrRes public static final int cardBackgroundColor = 0x000000ad;
      @AttrRes public static final int cardCornerRadius = 0x000000ae;
      @AttrRes public static final int cardElevation = 0x000000af;
      @AttrRes public static final int cardForegroundColor = 0x000000b0;
      @AttrRes public static final int cardMaxElevation = 0x000000b1;
      @AttrRes public static final int cardPreventCornerOverlap = 0x000000b2;
      @AttrRes public static final int cardUseCompatPadding = 0x000000b3;
      @AttrRes public static final int cardViewStyle = 0x000000b4;
      @AttrRes public static final int chainUseRtl = 0x000000b5;
      @AttrRes public static final int checkboxStyle = 0x000000b6;
      @AttrRes public static final int checkedButton = 0x000000b7;
      @AttrRes public static final int checkedChip = 0x000000b8;
      @AttrRes public static final int checkedIcon = 0x000000b9;
      @AttrRes public static final int checkedIconEnabled = 0x000000ba;
      @AttrRes public static final int checkedIconTint = 0x000000bb;
      @AttrRes public static final int checkedIconVisible = 0x000000bc;
      @AttrRes public static final int checkedTextViewStyle = 0x000000bd;
      @AttrRes public static final int chipBackgroundColor = 0x000000be;
      @AttrRes public static final int chipCornerRadius = 0x000000bf;
      @AttrRes public static final int chipEndPadding = 0x000000c0;
      @AttrRes public static final int chipGroupStyle = 0x000000c1;
      @AttrRes public static final int chipIcon = 0x000000c2;
      @AttrRes public static final int chipIconEnabled = 0x000000c3;
      @AttrRes public static final int chipIconSize = 0x000000c4;
      @AttrRes public static final int chipIconTint = 0x000000c5;
      @AttrRes public static final int chipIconVisible = 0x000000c6;
      @AttrRes public static final int chipMinHeight = 0x000000c7;
      @AttrRes public static final int chipMinTouchTargetSize = 0x000000c8;
      @AttrRes public static final int chipSpacing = 0x000000c9;
      @AttrRes public static final int chipSpacingHorizontal = 0x000000ca;
      @AttrRes public static final int chipSpacingVertical = 0x000000cb;
      @AttrRes public static final int chipStandaloneStyle = 0x000000cc;
      @AttrRes public static final int chipStartPadding = 0x000000cd;
      @AttrRes public static final int chipStrokeColor = 0x000000ce;
      @AttrRes public static final int chipStrokeWidth = 0x000000cf;
      @AttrRes public static final int chipStyle = 0x000000d0;
      @AttrRes public static final int chipSurfaceColor = 0x000000d1;
      @AttrRes public static final int closeIcon = 0x000000d2;
      @AttrRes public static final int closeIconEnabled = 0x000000d3;
      @AttrRes public static final int closeIconEndPadding = 0x000000d4;
      @AttrRes public static final int closeIconSize = 0x000000d5;
      @AttrRes public static final int closeIconStartPadding = 0x000000d6;
      @AttrRes public static final int closeIconTint = 0x000000d7;
      @AttrRes public static final int closeIconVisible = 0x000000d8;
      @AttrRes public static final int closeItemLayout = 0x000000d9;
      @AttrRes public static final int collapseContentDescription = 0x000000da;
      @AttrRes public static final int collapseIcon = 0x000000db;
      @AttrRes public static final int collapsedTitleGravity = 0x000000dc;
      @AttrRes public static final int collapsedTitleTextAppearance = 0x000000dd;
      /**
       * color is 0xde (222), and the color* names that extend it follow from 0xdf (223) to
       * colorSwitchThumbNormal at 0xf3 (243). Each attribute here is distinct from the same-named
       * entry in the color class.
       */
      @AttrRes public static final int color = 0x000000de;
      @AttrRes public static final int colorAccent = 0x000000df;
      @AttrRes public static final int colorBackgroundFloating = 0x000000e0;
      @AttrRes public static final int colorButtonNormal = 0x000000e1;
      @AttrRes public static final int colorControlActivated = 0x000000e2;
      @AttrRes public static final int colorControlHighlight = 0x000000e3;
      @AttrRes public static final int colorControlNormal = 0x000000e4;
      @AttrRes public static final int colorError = 0x000000e5;
      @AttrRes public static final int colorOnBackground = 0x000000e6;
      @AttrRes public static final int colorOnError = 0x000000e7;
      @AttrRes public static final int colorOnPrimary = 0x000000e8;
      @AttrRes public static final int colorOnPrimarySurface = 0x000000e9;
      @AttrRes public static final int colorOnSecondary = 0x000000ea;
      @AttrRes public static final int colorOnSurface = 0x000000eb;
      @AttrRes public static final int colorPrimary = 0x000000ec;
      @AttrRes public static final int colorPrimaryDark = 0x000000ed;
      @AttrRes public static final int colorPrimarySurface = 0x000000ee;
      @AttrRes public static final int colorPrimaryVariant = 0x000000ef;
      @AttrRes public static final int colorSecondary = 0x000000f0;
      @AttrRes public static final int colorSecondaryVariant = 0x000000f1;
      @AttrRes public static final int colorSurface = 0x000000f2;
      @AttrRes public static final int colorSwitchThumbNormal = 0x000000f3;
      @AttrRes public static final int commitIcon = 0x000000f4;
      /**
       * constraintSet (0xf5 = 245) comes before constraint_referenced_ids (0xf6 = 246) because 'S'
       * (83) has a lower code than '_' (95). A lowercase letter (97 and up) after "constraint"
       * would sort after the underscore instead.
       */
      @AttrRes public static final int constraintSet = 0x000000f5;
      @AttrRes public static final int constraint_referenced_ids = 0x000000f6;
      @AttrRes public static final int content = 0x000000f7;
      @AttrRes public static final int contentDescription = 0x000000f8;
      @AttrRes public static final int contentInsetEnd = 0x000000f9;
      @AttrRes public static final int contentInsetEndWithActions = 0x000000fa;
      @AttrRes public static final int contentInsetLeft = 0x000000fb;
      @AttrRes public static final int contentInsetRight = 0x000000fc;
      @AttrRes public static final int contentInsetStart = 0x000000fd;
      @AttrRes public static final int contentInsetStartWithNavigation = 0x000000fe;
      /**
       * contentPadding is 0xff (255) and contentPaddingBottom is 0x100 (256). The hex literal
       * gains a digit here, but the sequence goes on without a break.
       */
      @AttrRes public static final int contentPadding = 0x000000ff;
      @AttrRes public static final int contentPaddingBottom = 0x00000100;
      @AttrRes public static final int contentPaddingLeft = 0x00000101;
      @AttrRes public static final int contentPaddingRight = 0x00000102;
      @AttrRes public static final int contentPaddingTop = 0x00000103;
      @AttrRes public static final int contentScrim = 0x00000104;
      @AttrRes public static final int controlBackground = 0x00000105;
      /**
       * controlDrawable (0x106 = 262) and controlLocation (0x107 = 263) are the attribute-side
       * entries. The styleable class has sticker_edit_controlDrawable and
       * sticker_edit_controlLocation at 4375 and 4376, which are different numbers.
       */
      @AttrRes public static final int controlDrawable = 0x00000106;
      @AttrRes public static final int controlLocation = 0x00000107;
      @AttrRes public static final int coordinatorLayoutStyle = 0x00000108;
      @AttrRes public static final int cornerFamily = 0x00000109;
      @AttrRes public static final int cornerFamilyBottomLeft = 0x0000010a;
      @AttrRes public static final int cornerFamilyBottomRight = 0x0000010b;
      @AttrRes public static final int cornerFamilyTopLeft = 0x0000010c;
      @AttrRes public static final int cornerFamilyTopRight = 0x0000010d;
      @AttrRes public static final int cornerRadius = 0x0000010e;
      @AttrRes public static final int cornerSize = 0x0000010f;
      @AttrRes public static final int cornerSizeBottomLeft = 0x00000110;
      @AttrRes public static final int cornerSizeBottomRight = 0x00000111;
      @AttrRes public static final int cornerSizeTopLeft = 0x00000112;
      @AttrRes public static final int cornerSizeTopRight = 0x00000113;
      @AttrRes public static final int counterEnabled = 0x00000114;
      @AttrRes public static final int counterMaxLength = 0x00000115;
      @AttrRes public static final int counterOverflowTextAppearance = 0x00000116;
      @AttrRes public static final int counterOverflowTextColor = 0x00000117;
      @AttrRes public static final int counterTextAppearance = 0x00000118;
      @AttrRes public static final int counterTextColor = 0x00000119;
      /**
       * The six crop* fields run from 0x11a (282) to 0x11f (287). 'B', 'F', 'M' and 'S' decide the
       * order among them.
       */
      @AttrRes public static final int cropBorderColor = 0x0000011a;
      @AttrRes public static final int cropBorderWidth = 0x0000011b;
      @AttrRes public static final int cropFocusHeight = 0x0000011c;
      @AttrRes public static final int cropFocusWidth = 0x0000011d;
      @AttrRes public static final int cropMaskColor = 0x0000011e;
      @AttrRes public static final int cropStyle = 0x0000011f;
      @AttrRes public static final int customNavigationLayout = 0x00000120;
      @AttrRes public static final int dayInvalidStyle = 0x00000121;
      @AttrRes public static final int daySelectedStyle = 0x00000122;
      @AttrRes public static final int dayStyle = 0x00000123;
      @AttrRes public static final int dayTodayStyle = 0x00000124;
      @AttrRes public static final int defaultQueryHint = 0x00000125;
      /**
       * degree is 0x126 (294), deleteDrawable 0x127 (295) and deleteLocation 0x128 (296). Their
       * styleable counterparts under sticker_edit_ sit at 4377, 4378 and 4379.
       */
      @AttrRes public static final int degree = 0x00000126;
      @AttrRes public static final int deleteDrawable = 0x00000127;
      @AttrRes public static final int deleteLocation = 0x00000128;
      @AttrRes public static final int dialogCornerRadius = 0x00000129;
      /**
       * dialogPreferredPadding is 0x12a = 256 + 32 + 10 = 298, the last hex-form attr. The next
       * field, snackbarStyle, holds 647, so numbers in this class are not contiguous. A value
       * can't be worked out from a neighbour's position across this point.
       */
      @AttrRes public static final int dialogPreferredPadding = 0x0000012a;
        /**
         * From here the attr values are decimal and again step by one per field, from 647 up to
         * 856 at yearTodayStyle.
         */
        @AttrRes
        public static final int snackbarStyle = 647;
        @AttrRes
        public static final int spanCount = 648;
        @AttrRes
        public static final int spinBars = 649;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 650;
        @AttrRes
        public static final int spinnerStyle = 651;
        @AttrRes
        public static final int splitTrack = 652;
        @AttrRes
        public static final int src = 653;
        @AttrRes
        public static final int srcCompat = 654;
        /**
         * The srl* attributes occupy 655 to 722. Many recur under styleable with a
         * SmartRefreshLayout_ or TwoLevelHeader_ prefix, each with its own value. For example,
         * srlEnableRefresh is 684 here, 4161 as SmartRefreshLayout_srlEnableRefresh and 4354 as
         * TwoLevelHeader_srlEnableRefresh.
         */
        @AttrRes
        public static final int srlAccentColor = 655;
        @AttrRes
        public static final int srlAnimatingColor = 656;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 657;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 658;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 659;
        @AttrRes
        public static final int srlDragRate = 660;
        @AttrRes
        public static final int srlDrawableArrow = 661;
        @AttrRes
        public static final int srlDrawableArrowSize = 662;
        @AttrRes
        public static final int srlDrawableMarginRight = 663;
        @AttrRes
        public static final int srlDrawableProgress = 664;
        @AttrRes
        public static final int srlDrawableProgressSize = 665;
        @AttrRes
        public static final int srlDrawableSize = 666;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 667;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 668;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 669;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 670;
        @AttrRes
        public static final int srlEnableFooterFollowWhenNoMoreData = 671;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 672;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 673;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 674;
        @AttrRes
        public static final int srlEnableLastTime = 675;
        @AttrRes
        public static final int srlEnableLoadMore = 676;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 677;
        @AttrRes
        public static final int srlEnableNestedScrolling = 678;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 679;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 680;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 681;
        @AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 682;
        @AttrRes
        public static final int srlEnablePureScrollMode = 683;
        @AttrRes
        public static final int srlEnableRefresh = 684;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 685;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 686;
        @AttrRes
        public static final int srlEnableTwoLevel = 687;
        @AttrRes
        public static final int srlFinishDuration = 688;
        @AttrRes
        public static final int srlFixedFooterViewId = 689;
        @AttrRes
        public static final int srlFixedHeaderViewId = 690;
        @AttrRes
        public static final int srlFloorDuration = 691;
        @AttrRes
        public static final int srlFloorRage = 692;
        @AttrRes
        public static final int srlFloorRate = 693;
        @AttrRes
        public static final int srlFooterHeight = 694;
        @AttrRes
        public static final int srlFooterInsetStart = 695;
        @AttrRes
        public static final int srlFooterMaxDragRate = 696;
        @AttrRes
        public static final int srlFooterTranslationViewId = 697;
        @AttrRes
        public static final int srlFooterTriggerRate = 698;
        @AttrRes
        public static final int srlHeaderHeight = 699;
        @AttrRes
        public static final int srlHeaderInsetStart = 700;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 701;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 702;
        @AttrRes
        public static final int srlHeaderTriggerRate = 703;
        /**
         * srlMaxRage (704) and srlMaxRate (705) are a second such pair. srlRefreshRage (709) and
         * srlRefreshRate (710) below are a third. In each pair 'g' sorts before 't', which is why
         * the Rage name holds the lower number.
         */
        @AttrRes
        public static final int srlMaxRage = 704;
        @AttrRes
        public static final int srlMaxRate = 705;
        @AttrRes
        public static final int srlNormalColor = 706;
        @AttrRes
        public static final int srlPrimaryColor = 707;
        @AttrRes
        public static final int srlReboundDuration = 708;
        @AttrRes
        public static final int srlRefreshRage = 709;
        @AttrRes
        public static final int srlRefreshRate = 710;
        @AttrRes
        public static final int srlTextFailed = 711;
        @AttrRes
        public static final int srlTextFinish = 712;
        @AttrRes
        public static final int srlTextLoading = 713;
        @AttrRes
        public static final int srlTextNothing = 714;
        @AttrRes
        public static final int srlTextPulling = 715;
        @AttrRes
        public static final int srlTextRefreshing = 716;
        @AttrRes
        public static final int srlTextRelease = 717;
        @AttrRes
        public static final int srlTextSecondary = 718;
        @AttrRes
        public static final int srlTextSizeTime = 719;
        @AttrRes
        public static final int srlTextSizeTitle = 720;
        @AttrRes
        public static final int srlTextTimeMarginTop = 721;
        @AttrRes
        public static final int srlTextUpdate = 722;
        /**
         * stackFromEnd (723) follows the whole srl* run because "st" sorts after "sr".
         */
        @AttrRes
        public static final int stackFromEnd = 723;
        @AttrRes
        public static final int startIconCheckable = 724;
        @AttrRes
        public static final int startIconContentDescription = 725;
        @AttrRes
        public static final int startIconDrawable = 726;
        @AttrRes
        public static final int startIconTint = 727;
        @AttrRes
        public static final int startIconTintMode = 728;
        /**
         * The six state_* attributes hold 729 to 734. Four of them reappear in styleable as
         * AppBarLayoutStates_state_* at 3349 to 3352, and state_above_anchor as
         * PopupWindowBackgroundState_state_above_anchor at 4096.
         */
        @AttrRes
        public static final int state_above_anchor = 729;
        @AttrRes
        public static final int state_collapsed = 730;
        @AttrRes
        public static final int state_collapsible = 731;
        @AttrRes
        public static final int state_dragged = 732;
        @AttrRes
        public static final int state_liftable = 733;
        @AttrRes
        public static final int state_lifted = 734;
        @AttrRes
        public static final int statusBarBackground = 735;
        @AttrRes
        public static final int statusBarForeground = 736;
        @AttrRes
        public static final int statusBarScrim = 737;
        @AttrRes
        public static final int strokeColor = 738;
        @AttrRes
        public static final int strokeWidth = 739;
        @AttrRes
        public static final int subMenuArrow = 740;
        @AttrRes
        public static final int submitBackground = 741;
        @AttrRes
        public static final int subtitle = 742;
        @AttrRes
        public static final int subtitleTextAppearance = 743;
        @AttrRes
        public static final int subtitleTextColor = 744;
        @AttrRes
        public static final int subtitleTextStyle = 745;
        @AttrRes
        public static final int suggestionRowLayout = 746;
        @AttrRes
        public static final int switchMinWidth = 747;
        @AttrRes
        public static final int switchPadding = 748;
        @AttrRes
        public static final int switchStyle = 749;
        @AttrRes
        public static final int switchTextAppearance = 750;
        @AttrRes
        public static final int tabBackground = 751;
        @AttrRes
        public static final int tabContentStart = 752;
        @AttrRes
        public static final int tabGravity = 753;
        @AttrRes
        public static final int tabIconTint = 754;
        @AttrRes
        public static final int tabIconTintMode = 755;
        @AttrRes
        public static final int tabIndicator = 756;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 757;
        @AttrRes
        public static final int tabIndicatorColor = 758;
        @AttrRes
        public static final int tabIndicatorFullWidth = 759;
        @AttrRes
        public static final int tabIndicatorGravity = 760;
        @AttrRes
        public static final int tabIndicatorHeight = 761;
        @AttrRes
        public static final int tabInlineLabel = 762;
        @AttrRes
        public static final int tabMaxWidth = 763;
        @AttrRes
        public static final int tabMinWidth = 764;
        @AttrRes
        public static final int tabMode = 765;
        @AttrRes
        public static final int tabPadding = 766;
        @AttrRes
        public static final int tabPaddingBottom = 767;
        @AttrRes
        public static final int tabPaddingEnd = 768;
        @AttrRes
        public static final int tabPaddingStart = 769;
        @AttrRes
        public static final int tabPaddingTop = 770;
        @AttrRes
        public static final int tabRippleColor = 771;
        @AttrRes
        public static final int tabSelectedTextColor = 772;
        @AttrRes
        public static final int tabStyle = 773;
        @AttrRes
        public static final int tabTextAppearance = 774;
        @AttrRes
        public static final int tabTextColor = 775;
        @AttrRes
        public static final int tabUnboundedRipple = 776;
        /**
         * textAllCaps is 777 and the textAppearance* run fills 778 to 799. Digits sort before
         * letters, so Body1 precedes Body2, and Headline1 through Headline6 (782 to 787) run
         * consecutively before textAppearanceLargePopupMenu (788).
         */
        @AttrRes
        public static final int textAllCaps = 777;
        @AttrRes
        public static final int textAppearanceBody1 = 778;
        @AttrRes
        public static final int textAppearanceBody2 = 779;
        @AttrRes
        public static final int textAppearanceButton = 780;
        @AttrRes
        public static final int textAppearanceCaption = 781;
        @AttrRes
        public static final int textAppearanceHeadline1 = 782;
        @AttrRes
        public static final int textAppearanceHeadline2 = 783;
        @AttrRes
        public static final int textAppearanceHeadline3 = 784;
        @AttrRes
        public static final int textAppearanceHeadline4 = 785;
        @AttrRes
        public static final int textAppearanceHeadline5 = 786;
        @AttrRes
        public static final int textAppearanceHeadline6 = 787;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 788;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 789;
        @AttrRes
        public static final int textAppearanceListItem = 790;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 791;
        @AttrRes
        public static final int textAppearanceListItemSmall = 792;
        @AttrRes
        public static final int textAppearanceOverline = 793;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 794;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 795;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 796;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 797;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 798;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 799;
        @AttrRes
        public static final int textColorAlertDialogListItem = 800;
        @AttrRes
        public static final int textColorSearchUrl = 801;
        @AttrRes
        public static final int textEndPadding = 802;
        @AttrRes
        public static final int textInputStyle = 803;
        @AttrRes
        public static final int textLocale = 804;
        @AttrRes
        public static final int textStartPadding = 805;
        @AttrRes
        public static final int theme = 806;
        @AttrRes
        public static final int themeLineHeight = 807;
        @AttrRes
        public static final int thickness = 808;
        @AttrRes
        public static final int thumbTextPadding = 809;
        @AttrRes
        public static final int thumbTint = 810;
        @AttrRes
        public static final int thumbTintMode = 811;
        @AttrRes
        public static final int tickMark = 812;
        @AttrRes
        public static final int tickMarkTint = 813;
        @AttrRes
        public static final int tickMarkTintMode = 814;
        @AttrRes
        public static final int tint = 815;
        @AttrRes
        public static final int tintMode = 816;
        /**
         * title (817) precedes titleEnabled (818) and the titleMargin* run (819 to 824).
         * titleMargins (824) comes after titleMarginTop (823) because lowercase 's' (115) follows
         * uppercase 'T' (84).
         */
        @AttrRes
        public static final int title = 817;
        @AttrRes
        public static final int titleEnabled = 818;
        @AttrRes
        public static final int titleMargin = 819;
        @AttrRes
        public static final int titleMarginBottom = 820;
        @AttrRes
        public static final int titleMarginEnd = 821;
        @AttrRes
        public static final int titleMarginStart = 822;
        @AttrRes
        public static final int titleMarginTop = 823;
        @AttrRes
        public static final int titleMargins = 824;
        @AttrRes
        public static final int titleTextAppearance = 825;
        @AttrRes
        public static final int titleTextColor = 826;
        @AttrRes
        public static final int titleTextStyle = 827;
        @AttrRes
        public static final int toolbarId = 828;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 829;
        @AttrRes
        public static final int toolbarStyle = 830;
        @AttrRes
        public static final int tooltipForegroundColor = 831;
        @AttrRes
        public static final int tooltipFrameBackground = 832;
        @AttrRes
        public static final int tooltipText = 833;
        /**
         * touch_right_multiple (834) sits between tooltipText (833) and track (835): "too" is less
         * than "tou", and "tou" is less than "tra".
         */
        @AttrRes
        public static final int touch_right_multiple = 834;
        @AttrRes
        public static final int track = 835;
        @AttrRes
        public static final int trackTint = 836;
        @AttrRes
        public static final int trackTintMode = 837;
        @AttrRes
        public static final int ttcIndex = 838;
        @AttrRes
        public static final int useCompatPadding = 839;
        @AttrRes
        public static final int useMaterialThemeColors = 840;
        /**
         * use_type (841) follows useMaterialThemeColors (840), because 'M' (77) comes before '_'
         * (95). The same name appears in styleable as StatusBarHeightView_use_type with 4201.
         */
        @AttrRes
        public static final int use_type = 841;
        @AttrRes
        public static final int viewInflaterClass = 842;
        @AttrRes
        public static final int voiceIcon = 843;
        @AttrRes
        public static final int windowActionBar = 844;
        @AttrRes
        public static final int windowActionBarOverlay = 845;
        @AttrRes
        public static final int windowActionModeOverlay = 846;
        @AttrRes
        public static final int windowFixedHeightMajor = 847;
        @AttrRes
        public static final int windowFixedHeightMinor = 848;
        @AttrRes
        public static final int windowFixedWidthMajor = 849;
        @AttrRes
        public static final int windowFixedWidthMinor = 850;
        @AttrRes
        public static final int windowMinWidthMajor = 851;
        @AttrRes
        public static final int windowMinWidthMinor = 852;
        @AttrRes
        public static final int windowNoTitle = 853;
        @AttrRes
        public static final int yearSelectedStyle = 854;
        @AttrRes
        public static final int yearStyle = 855;
        /**
         * yearTodayStyle holds 856, the top attr value. The bool class continues at 857, so attr
         * and bool share no number.
         */
        @AttrRes
        public static final int yearTodayStyle = 856;
    }
    /**
     * Six boolean constants, 0x359 = 857 through 0x35e = 862, one per field in declaration order.
     * The color class begins at 863.
     */
    public static final class bool {
      /**
       * 0x359 = 3*256 + 5*16 + 9 = 768 + 80 + 9 = 857, one above attr's top value.
       */
      @BoolRes public static final int abc_action_bar_embed_tabs = 0x00000359;
      @BoolRes public static final int abc_allow_stacked_button_bar = 0x0000035a;
      @BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x0000035b;
      @BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 0x0000035c;
      @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x0000035d;
      /**
       * mtrl_btn_textappearance_all_caps is 0x35e = 862. 'm' after 'a' places it after all five
       * abc_* entries.
       */
      @BoolRes public static final int mtrl_btn_textappearance_all_caps = 0x0000035e;
    }
    /**
     * Color constants run from 863 to 1215. Up to mtrl_tabs_ripple_color (1126) they are written
     * in decimal with a blank line between fields. From 0x467 (1127) on they are hex one-liners
     * that continue the same count without a gap.
     */
    public static final class color {
      /**
       * The first color value, 863, is one above bool's top value of 862.
       */
      @ColorRes
      public static final int abc_background_cache_hint_selector_material_dark = 863;

      @ColorRes
      public static final int abc_background_cache_hint_selector_material_light = 864;

      @ColorRes
      public static final int abc_btn_colored_borderless_text_material = 865;

      @ColorRes
      public static final int abc_btn_colored_text_material = 866;

      @ColorRes
      public static final int abc_color_highlight_material = 867;

      @ColorRes
      public static final int abc_decor_view_status_guard = 868;

      @ColorRes
      public static final int abc_decor_view_status_guard_light = 869;

      @ColorRes
      public static final int abc_hint_foreground_material_dark = 870;

      @ColorRes
      public static final int abc_hint_foreground_material_light = 871;

      @ColorRes
      public static final int abc_input_method_navigation_guard = 872;

      @ColorRes
      public static final int abc_primary_text_disable_only_material_dark = 873;

      @ColorRes
      public static final int abc_primary_text_disable_only_material_light = 874;

      @ColorRes
      public static final int abc_primary_text_material_dark = 875;

      @ColorRes
      public static final int abc_primary_text_material_light = 876;

      @ColorRes
      public static final int abc_search_url_text = 877;

      @ColorRes
      public static final int abc_search_url_text_normal = 878;

      @ColorRes
      public static final int abc_search_url_text_pressed = 879;

      @ColorRes
      public static final int abc_search_url_text_selected = 880;

      @ColorRes
      public static final int abc_secondary_text_material_dark = 881;

      @ColorRes
      public static final int abc_secondary_text_material_light = 882;

      @ColorRes
      public static final int abc_tint_btn_checkable = 883;

      @ColorRes
      public static final int abc_tint_default = 884;

      @ColorRes
      public static final int abc_tint_edittext = 885;

      @ColorRes
      public static final int abc_tint_seek_thumb = 886;

      @ColorRes
      public static final int abc_tint_spinner = 887;

      @ColorRes
      public static final int abc_tint_switch_track = 888;

      @ColorRes
      public static final int accent_material_dark = 889;

      @ColorRes
      public static final int accent_material_light = 890;

      /**
       * agree_line_color (891) comes after accent_material_light (890) because "acc" sorts before
       * "agr".
       */
      @ColorRes
      public static final int agree_line_color = 891;

      @ColorRes
      public static final int agree_text_color = 892;

      @ColorRes
      public static final int alarm_area_text_grey = 893;

      @ColorRes
      public static final int alarm_area_text_selected = 894;

      @ColorRes
      public static final int alarm_text_dark_grey = 895;

      @ColorRes
      public static final int alarm_text_grey = 896;

      @ColorRes
      public static final int androidx_core_ripple_material_light = 897;

      @ColorRes
      public static final int androidx_core_secondary_text_default_material_light = 898;

      @ColorRes
      public static final int autolink_color = 899;

      @ColorRes
      public static final int background_floating_material_dark = 900;

      @ColorRes
      public static final int background_floating_material_light = 901;

      @ColorRes
      public static final int background_material_dark = 902;

      @ColorRes
      public static final int background_material_light = 903;

      /**
       * The digits and letters after blue_ are part of the identifier and only affect sort order.
       * blue_0095FF (904) precedes blue_2892FF (905) because '0' comes before '2'.
       */
      @ColorRes
      public static final int blue_0095FF = 904;

      @ColorRes
      public static final int blue_2892FF = 905;

      @ColorRes
      public static final int blue_dill = 906;

      @ColorRes
      public static final int blue_word_color = 907;

      @ColorRes
      public static final int bottom_sheet_cancel = 908;

      @ColorRes
      public static final int bottom_sheet_list = 909;

      @ColorRes
      public static final int bright_foreground_disabled_material_dark = 910;

      @ColorRes
      public static final int bright_foreground_disabled_material_light = 911;

      @ColorRes
      public static final int bright_foreground_inverse_material_dark = 912;

      @ColorRes
      public static final int bright_foreground_inverse_material_light = 913;

      @ColorRes
      public static final int bright_foreground_material_dark = 914;

      @ColorRes
      public static final int bright_foreground_material_light = 915;

      @ColorRes
      public static final int button_material_dark = 916;

      @ColorRes
      public static final int button_material_light = 917;

      @ColorRes
      public static final int cardview_dark_background = 918;

      @ColorRes
      public static final int cardview_light_background = 919;

      @ColorRes
      public static final int cardview_shadow_end_color = 920;

      @ColorRes
      public static final int cardview_shadow_start_color = 921;

      @ColorRes
      public static final int certificated = 922;

      @ColorRes
      public static final int certificating = 923;

      @ColorRes
      public static final int chart_constraint_top = 924;

      @ColorRes
      public static final int checkbox_themeable_attribute_color = 925;

      @ColorRes
      public static final int colorAccent = 926;

      @ColorRes
      public static final int colorBackground = 927;

      @ColorRes
      public static final int colorBlack = 928;

      /**
       * colorBlack_40 (929) and colorBlack_60 (930) come right after colorBlack (928), since a
       * name that is a prefix of another sorts first.
       */
      @ColorRes
      public static final int colorBlack_40 = 929;

      @ColorRes
      public static final int colorBlack_60 = 930;

      @ColorRes
      public static final int colorDarkRed = 931;

      @ColorRes
      public static final int colorGreen = 932;

      @ColorRes
      public static final int colorGrey = 933;

      @ColorRes
      public static final int colorHint = 934;

      @ColorRes
      public static final int colorIntermediate = 935;

      @ColorRes
      public static final int colorLightBlack = 936;

      @ColorRes
      public static final int colorNotice = 937;

      @ColorRes
      public static final int colorNoticeBack = 938;

      @ColorRes
      public static final int colorPrimary = 939;

      @ColorRes
      public static final int colorPrimaryBlue = 940;

      @ColorRes
      public static final int colorPrimaryDark = 941;

      @ColorRes
      public static final int colorRed = 942;

      @ColorRes
      public static final int colorRedNullify = 943;

      @ColorRes
      public static final int colorThinBlack = 944;

      @ColorRes
      public static final int colorThinBlack_60 = 945;

      @ColorRes
      public static final int colorThinGrey = 946;

      @ColorRes
      public static final int colorToast = 947;

      @ColorRes
      public static final int colorWhite = 948;

      /**
       * colorWithdraw (949) comes before color_black_title (950). Every colorX name with an
       * uppercase letter after "color" sorts ahead of the color_ names, because uppercase letters
       * have codes below '_' (95).
       */
      @ColorRes
      public static final int colorWithdraw = 949;

      @ColorRes
      public static final int color_black_title = 950;

      @ColorRes
      public static final int color_green = 951;

      @ColorRes
      public static final int color_grey_line = 952;

      @ColorRes
      public static final int color_orange_commission = 953;

      @ColorRes
      public static final int color_real_name_bg = 954;

      @ColorRes
      public static final int color_red_btn = 955;

      @ColorRes
      public static final int color_red_chart = 956;

      @ColorRes
      public static final int color_red_chart_80 = 957;

      @ColorRes
      public static final int color_red_chart_btn = 958;

      @ColorRes
      public static final int color_red_coupon = 959;

      @ColorRes
      public static final int color_red_indicator = 960;

      @ColorRes
      public static final int color_red_money = 961;

      @ColorRes
      public static final int color_red_tag_bg = 962;

      @ColorRes
      public static final int color_shop_image_coupon = 963;

      @ColorRes
      public static final int color_shop_image_price = 964;

      @ColorRes
      public static final int color_status_bar = 965;

      @ColorRes
      public static final int color_white_20 = 966;

      @ColorRes
      public static final int color_white_30 = 967;

      @ColorRes
      public static final int color_white_70 = 968;

      @ColorRes
      public static final int color_white_bg = 969;

      /**
       * The ten common_* colors hold 970 to 979. common_red (974) and common_red_disable (975)
       * follow the prefix-first rule again.
       */
      @ColorRes
      public static final int common_divider = 970;

      @ColorRes
      public static final int common_hint_color = 971;

      @ColorRes
      public static final int common_loading_text_color = 972;

      @ColorRes
      public static final int common_no_select_color = 973;

      @ColorRes
      public static final int common_red = 974;

      @ColorRes
      public static final int common_red_disable = 975;

      @ColorRes
      public static final int common_title_black = 976;

      @ColorRes
      public static final int common_title_black_50 = 977;

      @ColorRes
      public static final int common_translate_bg = 978;

      @ColorRes
      public static final int common_translucency_red = 979;

      @ColorRes
      public static final int console_txt_blue = 980;

      @ColorRes
      public static final int coupon_item_grey = 981;

      @ColorRes
      public static final int coupon_item_thinGrey = 982;

      @ColorRes
      public static final int delete = 983;

      @ColorRes
      public static final int design_bottom_navigation_shadow_color = 984;

      @ColorRes
      public static final int design_box_stroke_color = 985;

      @ColorRes
      public static final int design_dark_default_color_background = 986;

      @ColorRes
      public static final int design_dark_default_color_error = 987;

      @ColorRes
      public static final int design_dark_default_color_on_background = 988;

      @ColorRes
      public static final int design_dark_default_color_on_error = 989;

      @ColorRes
      public static final int design_dark_default_color_on_primary = 990;

      @ColorRes
      public static final int design_dark_default_color_on_secondary = 991;

      @ColorRes
      public static final int design_dark_default_color_on_surface = 992;

      @ColorRes
      public static final int design_dark_default_color_primary = 993;

      @ColorRes
      public static final int design_dark_default_color_primary_dark = 994;

      @ColorRes
      public static final int design_dark_default_color_primary_variant = 995;

      @ColorRes
      public static final int design_dark_default_color_secondary = 996;

      @ColorRes
      public static final int design_dark_default_color_secondary_variant = 997;

      @ColorRes
      public static final int design_dark_default_color_surface = 998;

      /**
       * design_dark_default_color_* (986 to 998) comes before design_default_color_* (999 to
       * 1011), since 'a' sorts before 'e'. The thirteen suffixes appear in the same order in both
       * runs, so a matching pair differs by 13. For example, design_dark_default_color_error is
       * 987 and design_default_color_error is 1000.
       */
      @ColorRes
      public static final int design_default_color_background = 999;

      @ColorRes
      public static final int design_default_color_error = 1000;

      @ColorRes
      public static final int design_default_color_on_background = 1001;

      @ColorRes
      public static final int design_default_color_on_error = 1002;

      @ColorRes
      public static final int design_default_color_on_primary = 1003;

      @ColorRes
      public static final int design_default_color_on_secondary = 1004;

      @ColorRes
      public static final int design_default_color_on_surface = 1005;

      @ColorRes
      public static final int design_default_color_primary = 1006;

      @ColorRes
      public static final int design_default_color_primary_dark = 1007;

      @ColorRes
      public static final int design_default_color_primary_variant = 1008;

      @ColorRes
      public static final int design_default_color_secondary = 1009;

      @ColorRes
      public static final int design_default_color_secondary_variant = 1010;

      @ColorRes
      public static final int design_default_color_surface = 1011;

      @ColorRes
      public static final int design_error = 1012;

      @ColorRes
      public static final int design_fab_shadow_end_color = 1013;

      @ColorRes
      public static final int design_fab_shadow_mid_color = 1014;

      @ColorRes
      public static final int design_fab_shadow_start_color = 1015;

      @ColorRes
      public static final int design_fab_stroke_end_inner_color = 1016;

      @ColorRes
      public static final int design_fab_stroke_end_outer_color = 1017;

      @ColorRes
      public static final int design_fab_stroke_top_inner_color = 1018;

      @ColorRes
      public static final int design_fab_stroke_top_outer_color = 1019;

      @ColorRes
      public static final int design_icon_tint = 1020;

      @ColorRes
      public static final int design_snackbar_background_color = 1021;

      @ColorRes
      public static final int dialog_bg_color = 1022;

      /**
       * dialog_bg_color (1022) and dialog_bg_color_alph (1023) are consecutive under the
       * prefix-first rule. The longer name is a separate constant, not a variant of the shorter
       * one.
       */
      @ColorRes
      public static final int dialog_bg_color_alph = 1023;

      @ColorRes
      public static final int dim_foreground_disabled_material_dark = 1024;

      @ColorRes
      public static final int dim_foreground_disabled_material_light = 1025;

      @ColorRes
      public static final int dim_foreground_material_dark = 1026;

      @ColorRes
      public static final int dim_foreground_material_light = 1027;

      @ColorRes
      public static final int divide_color = 1028;

      @ColorRes
      public static final int error_color_material = 1029;

      @ColorRes
      public static final int error_color_material_dark = 1030;

      @ColorRes
      public static final int error_color_material_light = 1031;

      @ColorRes
      public static final int foreground_material_dark = 1032;

      @ColorRes
      public static final int foreground_material_light = 1033;

      @ColorRes
      public static final int global_color_bg = 1034;

      @ColorRes
      public static final int go_privilege_color = 1035;

      @ColorRes
      public static final int grey_bg = 1036;

      @ColorRes
      public static final int grey_dill = 1037;

      @ColorRes
      public static final int grey_stroke = 1038;

      @ColorRes
      public static final int highlighted_text_material_dark = 1039;

      @ColorRes
      public static final int highlighted_text_material_light = 1040;

      @ColorRes
      public static final int hold_image_bg = 1041;

      @ColorRes
      public static final int ic_back_press = 1042;

      @ColorRes
      public static final int indexBlack = 1043;

      @ColorRes
      public static final int ip_camera_pre = 1044;

      @ColorRes
      public static final int ip_color_accent = 1045;

      @ColorRes
      public static final int ip_color_press = 1046;

      @ColorRes
      public static final int ip_color_primary = 1047;

      @ColorRes
      public static final int ip_color_primary_dark = 1048;

      @ColorRes
      public static final int ip_color_primary_trans = 1049;

      @ColorRes
      public static final int ip_text_primary_inverted = 1050;

      @ColorRes
      public static final int ip_text_secondary_inverted = 1051;

      @ColorRes
      public static final int list_divider_color = 1052;

      @ColorRes
      public static final int live_blur_color = 1053;

      @ColorRes
      public static final int live_room_anchor_color = 1054;

      @ColorRes
      public static final int live_room_notification_color = 1055;

      @ColorRes
      public static final int live_room_watcher_color = 1056;

      @ColorRes
      public static final int login_identify_color = 1057;

      @ColorRes
      public static final int material_blue_grey_800 = 1058;

      @ColorRes
      public static final int material_blue_grey_900 = 1059;

      @ColorRes
      public static final int material_blue_grey_950 = 1060;

      @ColorRes
      public static final int material_deep_teal_200 = 1061;

      @ColorRes
      public static final int material_deep_teal_500 = 1062;

      @ColorRes
      public static final int material_grey_100 = 1063;

      @ColorRes
      public static final int material_grey_300 = 1064;

      @ColorRes
      public static final int material_grey_50 = 1065;

      @ColorRes
      public static final int material_grey_600 = 1066;

      @ColorRes
      public static final int material_grey_800 = 1067;

      @ColorRes
      public static final int material_grey_850 = 1068;

      @ColorRes
      public static final int material_grey_900 = 1069;

      @ColorRes
      public static final int material_on_background_disabled = 1070;

      @ColorRes
      public static final int material_on_background_emphasis_high_type = 1071;

      @ColorRes
      public static final int material_on_background_emphasis_medium = 1072;

      @ColorRes
      public static final int material_on_primary_disabled = 1073;

      @ColorRes
      public static final int material_on_primary_emphasis_high_type = 1074;

      @ColorRes
      public static final int material_on_primary_emphasis_medium = 1075;

      @ColorRes
      public static final int material_on_surface_disabled = 1076;

      @ColorRes
      public static final int material_on_surface_emphasis_high_type = 1077;

      @ColorRes
      public static final int material_on_surface_emphasis_medium = 1078;

      /**
       * monitor_chart_item_tips_one_color (1079) precedes monitor_chart_item_tips_two_color (1080)
       * only because "one" sorts before "two".
       */
      @ColorRes
      public static final int monitor_chart_item_tips_one_color = 1079;

      @ColorRes
      public static final int monitor_chart_item_tips_two_color = 1080;

      @ColorRes
      public static final int mtrl_bottom_nav_colored_item_tint = 1081;

      @ColorRes
      public static final int mtrl_bottom_nav_colored_ripple_color = 1082;

      @ColorRes
      public static final int mtrl_bottom_nav_item_tint = 1083;

      @ColorRes
      public static final int mtrl_bottom_nav_ripple_color = 1084;

      @ColorRes
      public static final int mtrl_btn_bg_color_selector = 1085;

      @ColorRes
      public static final int mtrl_btn_ripple_color = 1086;

      @ColorRes
      public static final int mtrl_btn_stroke_color_selector = 1087;

      @ColorRes
      public static final int mtrl_btn_text_btn_bg_color_selector = 1088;

      @ColorRes
      public static final int mtrl_btn_text_btn_ripple_color = 1089;

      @ColorRes
      public static final int mtrl_btn_text_color_disabled = 1090;

      @ColorRes
      public static final int mtrl_btn_text_color_selector = 1091;

      @ColorRes
      public static final int mtrl_btn_transparent_bg_color = 1092;

      @ColorRes
      public static final int mtrl_calendar_item_stroke_color = 1093;

      @ColorRes
      public static final int mtrl_calendar_selected_range = 1094;

      @ColorRes
      public static final int mtrl_card_view_foreground = 1095;

      @ColorRes
      public static final int mtrl_card_view_ripple = 1096;

      @ColorRes
      public static final int mtrl_chip_background_color = 1097;

      @ColorRes
      public static final int mtrl_chip_close_icon_tint = 1098;

      @ColorRes
      public static final int mtrl_chip_ripple_color = 1099;

      @ColorRes
      public static final int mtrl_chip_surface_color = 1100;

      @ColorRes
      public static final int mtrl_chip_text_color = 1101;

      @ColorRes
      public static final int mtrl_choice_chip_background_color = 1102;

      @ColorRes
      public static final int mtrl_choice_chip_ripple_color = 1103;

      @ColorRes
      public static final int mtrl_choice_chip_text_color = 1104;

      @ColorRes
      public static final int mtrl_error = 1105;

      @ColorRes
      public static final int mtrl_extended_fab_bg_color_selector = 1106;

      @ColorRes
      public static final int mtrl_extended_fab_ripple_color = 1107;

      @ColorRes
      public static final int mtrl_extended_fab_text_color_selector = 1108;

      @ColorRes
      public static final int mtrl_fab_ripple_color = 1109;

      @ColorRes
      public static final int mtrl_filled_background_color = 1110;

      @ColorRes
      public static final int mtrl_filled_icon_tint = 1111;

      @ColorRes
      public static final int mtrl_filled_stroke_color = 1112;

      @ColorRes
      public static final int mtrl_indicator_text_color = 1113;

      @ColorRes
      public static final int mtrl_navigation_item_background_color = 1114;

      @ColorRes
      public static final int mtrl_navigation_item_icon_tint = 1115;

      @ColorRes
      public static final int mtrl_navigation_item_text_color = 1116;

      @ColorRes
      public static final int mtrl_on_primary_text_btn_text_color_selector = 1117;

      @ColorRes
      public static final int mtrl_outlined_icon_tint = 1118;

      @ColorRes
      public static final int mtrl_outlined_stroke_color = 1119;

      @ColorRes
      public static final int mtrl_popupmenu_overlay_color = 1120;

      @ColorRes
      public static final int mtrl_scrim_color = 1121;

      @ColorRes
      public static final int mtrl_tabs_colored_ripple_color = 1122;

      @ColorRes
      public static final int mtrl_tabs_icon_color_selector = 1123;

      @ColorRes
      public static final int mtrl_tabs_icon_color_selector_colored = 1124;

      @ColorRes
      public static final int mtrl_tabs_legacy_text_color_selector = 1125;

      /**
       * mtrl_tabs_ripple_color, 1126, is the last decimal-form color. The next field is written in
       * hex.
       */
      @ColorRes
      public static final int mtrl_tabs_ripple_color = 1126;
      /**
       * 0x467 = 4*256 + 6*16 + 7 = 1127, exactly one above the 1126 on the previous field, so the
       * switch to hex changes only the notation.
       */
      @ColorRes public static final int mtrl_text_btn_text_color_selector = 0x00000467;
      @ColorRes public static final int mtrl_textinput_default_box_stroke_color = 0x00000468;
      @ColorRes public static final int mtrl_textinput_disabled_color = 0x00000469;
      @ColorRes public static final int mtrl_textinput_filled_box_default_background_color = 0x0000046a;
      @ColorRes public static final int mtrl_textinput_focused_box_stroke_color = 0x0000046b;
      @ColorRes public static final int mtrl_textinput_hovered_box_stroke_color = 0x0000046c;
      @ColorRes public static final int no_network_warnning = 0x0000046d;
      @ColorRes public static final int no_network_warnning_line = 0x0000046e;
      @ColorRes public static final int notification_action_color_filter = 0x0000046f;
      @ColorRes public static final int notification_icon_bg_color = 0x00000470;
      @ColorRes public static final int notification_material_background_media_default_color = 0x00000471;
      @ColorRes public static final int nullifyOrder = 0x00000472;
      @ColorRes public static final int pageBackground = 0x00000473;
      @ColorRes public static final int percent_50_white = 0x00000474;
      /**
       * percent_80_White has a capital W and percent_50_white doesn't. Java field names are
       * case-sensitive, so every reference must match the exact spelling. The values are 0x474
       * (1140) and 0x475 (1141).
       */
      @ColorRes public static final int percent_80_White = 0x00000475;
      @ColorRes public static final int primary_dark_material_dark = 0x00000476;
      @ColorRes public static final int primary_dark_material_light = 0x00000477;
      @ColorRes public static final int primary_material_dark = 0x00000478;
      @ColorRes public static final int primary_material_light = 0x00000479;
      @ColorRes public static final int primary_text_default_material_dark = 0x0000047a;
      @ColorRes public static final int primary_text_default_material_light = 0x0000047b;
      @ColorRes public static final int primary_text_disabled_material_dark = 0x0000047c;
      @ColorRes public static final int primary_text_disabled_material_light = 0x0000047d;
      @ColorRes public static final int privilege_grey = 0x0000047e;
      @ColorRes public static final int recommend_default = 0x0000047f;
      @ColorRes public static final int recommend_disable = 0x00000480;
      /**
       * red_F82121 is 0x481 (1153) and red_FF4130 is 0x482 (1154). At the first differing
       * character '8' (56) sorts before 'F' (70).
       */
      @ColorRes public static final int red_F82121 = 0x00000481;
      @ColorRes public static final int red_FF4130 = 0x00000482;
      @ColorRes public static final int register_submitbutton_enable_color = 0x00000483;
      @ColorRes public static final int register_submitbutton_unenable_color = 0x00000484;
      @ColorRes public static final int renew_confirm_dividor_line_bg = 0x00000485;
      @ColorRes public static final int ripple_material_dark = 0x00000486;
      @ColorRes public static final int ripple_material_light = 0x00000487;
      @ColorRes public static final int router_status_text = 0x00000488;
      @ColorRes public static final int search_bg_gray = 0x00000489;
      @ColorRes public static final int secondary_text_default_material_dark = 0x0000048a;
      @ColorRes public static final int secondary_text_default_material_light = 0x0000048b;
      @ColorRes public static final int secondary_text_disabled_material_dark = 0x0000048c;
      @ColorRes public static final int secondary_text_disabled_material_light = 0x0000048d;
      @ColorRes public static final int share_btn_gray = 0x0000048e;
      @ColorRes public static final int status_bar_background_color = 0x0000048f;
      @ColorRes public static final int status_bar_background_color_dark = 0x00000490;
      /**
       * status_color_1 through status_color_4 hold 0x491 to 0x494, that is 1169 to 1172 (0x491 =
       * 1024 + 144 + 1).
       */
      @ColorRes public static final int status_color_1 = 0x00000491;
      @ColorRes public static final int status_color_2 = 0x00000492;
      @ColorRes public static final int status_color_3 = 0x00000493;
      @ColorRes public static final int status_color_4 = 0x00000494;
      @ColorRes public static final int status_color_bg = 0x00000495;
      @ColorRes public static final int status_color_live_notice = 0x00000496;
      @ColorRes public static final int switch_thumb_disabled_material_dark = 0x00000497;
      @ColorRes public static final int switch_thumb_disabled_material_light = 0x00000498;
      @ColorRes public static final int switch_thumb_material_dark = 0x00000499;
      @ColorRes public static final int switch_thumb_material_light = 0x0000049a;
      @ColorRes public static final int switch_thumb_normal_material_dark = 0x0000049b;
      @ColorRes public static final int switch_thumb_normal_material_light = 0x0000049c;
      @ColorRes public static final int tab_layout_end_color = 0x0000049d;
      @ColorRes public static final int tab_layout_nb_end_color = 0x0000049e;
      @ColorRes public static final int tab_layout_nb_start_color = 0x0000049f;
      @ColorRes public static final int tab_layout_nb_text_color = 0x000004a0;
      @ColorRes public static final int tab_layout_start_color = 0x000004a1;
      @ColorRes public static final int tab_layout_text_color = 0x000004a2;
      @ColorRes public static final int tab_text_color_selector = 0x000004a3;
      @ColorRes public static final int tab_txt_color = 0x000004a4;
      @ColorRes public static final int tag_error = 0x000004a5;
      @ColorRes public static final int tag_error_bg = 0x000004a6;
      @ColorRes public static final int tag_not_enable = 0x000004a7;
      @ColorRes public static final int tag_not_set = 0x000004a8;
      @ColorRes public static final int tag_warning = 0x000004a9;
      @ColorRes public static final int tag_warning_bg = 0x000004aa;
      @ColorRes public static final int tag_work = 0x000004ab;
      @ColorRes public static final int tag_work_bg = 0x000004ac;
      /**
       * test_mtrl_calendar_day is 0x4ad = 1024 + 160 + 13 = 1197. The _selected variant follows at
       * 1198.
       */
      @ColorRes public static final int test_mtrl_calendar_day = 0x000004ad;
      @ColorRes public static final int test_mtrl_calendar_day_selected = 0x000004ae;
      @ColorRes public static final int text_color_black_70 = 0x000004af;
      @ColorRes public static final int text_color_child = 0x000004b0;
      @ColorRes public static final int text_color_main = 0x000004b1;
      @ColorRes public static final int text_color_real_name = 0x000004b2;
      @ColorRes public static final int text_color_red_coupon = 0x000004b3;
      @ColorRes public static final int text_color_small_child = 0x000004b4;
      @ColorRes public static final int text_color_theme = 0x000004b5;
      @ColorRes public static final int text_disable_color = 0x000004b6;
      @ColorRes public static final int text_enable_color = 0x000004b7;
      @ColorRes public static final int text_gray_030303 = 0x000004b8;
      @ColorRes public static final int text_trans_half_030303 = 0x000004b9;
      @ColorRes public static final int thin_black_50 = 0x000004ba;
      @ColorRes public static final int toast_bg_color = 0x000004bb;
      @ColorRes public static final int tooltip_background_dark = 0x000004bc;
      @ColorRes public static final int tooltip_background_light = 0x000004bd;
      @ColorRes public static final int translucency_bg = 0x000004be;
      /**
       * transparent is 0x4bf = 1024 + 176 + 15 = 1215, the highest color value. The dimen class
       * begins at 1216.
       */
      @ColorRes public static final int transparent = 0x000004bf;
    }
    /**
     * Dimension constants cover 1216 to 1633. Unlike anim, attr and color, the declaration order
     * here doesn't always follow the values. The numbers still rise with the character order of
     * the names, but several runs are listed in a different order, so the next field's value says
     * nothing about this one.
     */
    public static final class dimen {
        /**
         * The first dimen value, 1216, is one above the last color value of 1215.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 1216;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 1217;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 1218;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 1219;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 1220;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 1221;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 1222;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 1223;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 1224;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 1225;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 1226;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 1227;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1228;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 1229;
        @DimenRes
        public static final int abc_action_button_min_height_material = 1230;
        @DimenRes
        public static final int abc_action_button_min_width_material = 1231;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 1232;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 1233;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 1234;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 1235;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 1236;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 1237;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 1238;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 1239;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 1240;
        @DimenRes
        public static final int abc_control_corner_material = 1241;
        @DimenRes
        public static final int abc_control_inset_material = 1242;
        @DimenRes
        public static final int abc_control_padding_material = 1243;
        @DimenRes
        public static final int abc_dialog_corner_radius_material = 1244;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 1245;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 1246;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 1247;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 1248;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1249;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 1250;
        @DimenRes
        public static final int abc_dialog_min_width_major = 1251;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 1252;
        @DimenRes
        public static final int abc_dialog_padding_material = 1253;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 1254;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 1255;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 1256;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 1257;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 1258;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 1259;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 1260;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 1261;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 1262;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 1263;
        @DimenRes
        public static final int abc_floating_window_z = 1264;
        @DimenRes
        public static final int abc_list_item_height_large_material = 1265;
        @DimenRes
        public static final int abc_list_item_height_material = 1266;
        @DimenRes
        public static final int abc_list_item_height_small_material = 1267;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 1268;
        @DimenRes
        public static final int abc_panel_menu_list_width = 1269;
        @DimenRes
        public static final int abc_progress_bar_height_material = 1270;
        @DimenRes
        public static final int abc_search_view_preferred_height = 1271;
        @DimenRes
        public static final int abc_search_view_preferred_width = 1272;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 1273;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 1274;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 1275;
        /**
         * abc_switch_padding is 1276. The abc_text_size_* fields after it take 1277 to 1294 but
         * are declared out of sequence.
         */
        @DimenRes
        public static final int abc_switch_padding = 1276;
        /**
         * The eighteen abc_text_size_* fields each use one of 1277 to 1294. By name order they run
         * body_1 1277, body_2 1278, button 1279, caption 1280, display_1 to display_4 1281 to
         * 1284, headline 1285, large 1286, medium 1287, menu_header 1288, menu 1289, small 1290,
         * subhead 1291, subtitle_material_toolbar 1292, title 1293 and title_material_toolbar
         * 1294.
         */
        @DimenRes
        public static final int abc_text_size_display_2_material = 1282;
        @DimenRes
        public static final int abc_text_size_display_3_material = 1283;
        @DimenRes
        public static final int abc_text_size_button_material = 1279;
        @DimenRes
        public static final int abc_text_size_display_1_material = 1281;
        @DimenRes
        public static final int abc_text_size_body_2_material = 1278;
        @DimenRes
        public static final int abc_text_size_display_4_material = 1284;
        @DimenRes
        public static final int abc_text_size_caption_material = 1280;
        @DimenRes
        public static final int abc_text_size_headline_material = 1285;
        @DimenRes
        public static final int abc_text_size_body_1_material = 1277;
        @DimenRes
        public static final int abc_text_size_medium_material = 1287;
        @DimenRes
        public static final int abc_text_size_menu_material = 1289;
        @DimenRes
        public static final int abc_text_size_large_material = 1286;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 1288;
        @DimenRes
        public static final int abc_text_size_small_material = 1290;
        @DimenRes
        public static final int abc_text_size_title_material = 1293;
        @DimenRes
        public static final int abc_text_size_subhead_material = 1291;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 1294;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 1292;
        @DimenRes
        public static final int action_bar_size = 1295;
        @DimenRes
        public static final int appcompat_dialog_background_inset = 1296;
        @DimenRes
        public static final int bottom_sheet_height = 1297;
        /**
         * cardview_default_elevation (1299) is declared before cardview_compat_inset_shadow
         * (1298). By name, "compat" sorts ahead of "default", which is why it holds the lower
         * number.
         */
        @DimenRes
        public static final int cardview_default_elevation = 1299;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 1298;
        @DimenRes
        public static final int cardview_default_radius = 1300;
        /**
         * In the common_* dimens, name order gives common_button_margin 1301, common_large_margin
         * 1302, common_margin 1303, common_padding 1304, common_radius 1305,
         * common_refresh_btn_height 1306 and common_refresh_btn_width 1307, whatever order the
         * lines appear in.
         */
        @DimenRes
        public static final int common_large_margin = 1302;
        @DimenRes
        public static final int common_margin = 1303;
        @DimenRes
        public static final int common_button_margin = 1301;
        @DimenRes
        public static final int common_padding = 1304;
        @DimenRes
        public static final int common_refresh_btn_height = 1306;
        @DimenRes
        public static final int common_radius = 1305;
        @DimenRes
        public static final int common_refresh_btn_width = 1307;
        /**
         * The four compat_button_* dimens are inset_horizontal 1308, inset_vertical 1309,
         * padding_horizontal 1310 and padding_vertical 1311. The declarations interleave them, so
         * look up each value by name.
         */
        @DimenRes
        public static final int compat_button_inset_vertical_material = 1309;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 1311;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 1308;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 1310;
        @DimenRes
        public static final int compat_control_corner_material = 1312;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 1313;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 1314;
        @DimenRes
        public static final int cover_height = 1315;
        @DimenRes
        public static final int cover_width = 1316;
        @DimenRes
        public static final int custom_button_border_radius = 1317;
        @DimenRes
        public static final int custom_dialog_bill_height = 1318;
        @DimenRes
        public static final int custom_dialog_border_radius = 1319;
        @DimenRes
        public static final int custom_dialog_button_height = 1320;
        @DimenRes
        public static final int custom_dialog_height = 1321;
        @DimenRes
        public static final int custom_dialog_width = 1322;
        @DimenRes
        public static final int default_dimension = 1323;
        @DimenRes
        public static final int design_appbar_elevation = 1324;
        /**
         * The eleven design_bottom_navigation_* dimens use 1325 to 1335 in name order:
         * active_item_max_width 1325, active_item_min_width 1326, active_text_size 1327, elevation
         * 1328, height 1329, icon_size 1330, item_max_width 1331, item_min_width 1332, margin
         * 1333, shadow_height 1334 and text_size 1335.
         */
        @DimenRes
        public static final int design_bottom_navigation_elevation = 1328;
        @DimenRes
        public static final int design_bottom_navigation_height = 1329;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 1325;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 1334;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 1327;
        @DimenRes
        public static final int design_bottom_navigation_margin = 1333;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 1331;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 1326;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 1330;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 1335;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 1332;
        @DimenRes
        public static final int design_bottom_sheet_elevation = 1336;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 1338;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 1337;
        @DimenRes
        public static final int design_fab_border_width = 1339;
        @DimenRes
        public static final int design_fab_elevation = 1340;
        @DimenRes
        public static final int design_fab_image_size = 1341;
        /**
         * design_fab_translation_z_pressed (1345) is declared ahead of design_fab_size_mini
         * (1342). The fab block spans 1339 to 1345, with "size" sorting before "translation".
         */
        @DimenRes
        public static final int design_fab_translation_z_pressed = 1345;
        @DimenRes
        public static final int design_fab_size_mini = 1342;
        @DimenRes
        public static final int design_fab_size_normal = 1343;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 1344;
        @DimenRes
        public static final int design_navigation_elevation = 1346;
        @DimenRes
        public static final int design_navigation_icon_padding = 1347;
        @DimenRes
        public static final int design_navigation_padding_bottom = 1352;
        @DimenRes
        public static final int design_navigation_icon_size = 1348;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 1349;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 1353;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 1350;
        @DimenRes
        public static final int design_navigation_max_width = 1351;
        /**
         * design_snackbar_* spans 1354 to 1364: action_inline_max_width 1354,
         * action_text_color_alpha 1355, background_corner_radius 1356, elevation 1357,
         * extra_spacing_horizontal 1358, max_width 1359, min_width 1360, padding_horizontal 1361,
         * padding_vertical 1362, padding_vertical_2lines 1363 and text_size 1364.
         */
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 1354;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 1356;
        @DimenRes
        public static final int design_snackbar_elevation = 1357;
        @DimenRes
        public static final int design_snackbar_action_text_color_alpha = 1355;
        @DimenRes
        public static final int design_snackbar_min_width = 1360;
        @DimenRes
        public static final int design_snackbar_max_width = 1359;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 1361;
        @DimenRes
        public static final int design_snackbar_text_size = 1364;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 1363;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 1362;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 1358;
        @DimenRes
        public static final int design_tab_max_width = 1365;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 1366;
        @DimenRes
        public static final int design_tab_text_size_2line = 1368;
        @DimenRes
        public static final int design_tab_text_size = 1367;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 1369;
        /**
         * The dimen_*sp fields hold 1370 to 1383. The digits inside the names order them as text,
         * not as numbers.
         */
        @DimenRes
        public static final int dimen_10sp = 1370;
        @DimenRes
        public static final int dimen_11sp = 1371;
        @DimenRes
        public static final int dimen_12sp = 1372;
        @DimenRes
        public static final int dimen_13sp = 1373;
        @DimenRes
        public static final int dimen_14sp = 1374;
        @DimenRes
        public static final int dimen_15sp = 1375;
        @DimenRes
        public static final int dimen_16sp = 1376;
        @DimenRes
        public static final int dimen_17sp = 1377;
        @DimenRes
        public static final int dimen_18sp = 1378;
        @DimenRes
        public static final int dimen_20sp = 1379;
        @DimenRes
        public static final int dimen_24sp = 1380;
        @DimenRes
        public static final int dimen_28sp = 1381;
        @DimenRes
        public static final int dimen_30sp = 1382;
        /**
         * dimen_9sp is 1383, above dimen_30sp at 1382. Comparison goes character by character, and
         * '9' outranks '1', '2' and '3' at the first differing position.
         */
        @DimenRes
        public static final int dimen_9sp = 1383;
        @DimenRes
        public static final int disabled_alpha_material_dark = 1384;
        @DimenRes
        public static final int disabled_alpha_material_light = 1385;
        @DimenRes
        public static final int fastscroll_default_thickness = 1386;
        @DimenRes
        public static final int fastscroll_minimum_range = 1388;
        @DimenRes
        public static final int fastscroll_margin = 1387;
        @DimenRes
        public static final int highlight_alpha_material_dark = 1390;
        @DimenRes
        public static final int highlight_alpha_material_colored = 1389;
        @DimenRes
        public static final int highlight_alpha_material_light = 1391;
        /**
         * The hint_* dimens are hint_alpha_material_dark 1392, hint_alpha_material_light 1393,
         * hint_pressed_alpha_material_dark 1394 and hint_pressed_alpha_material_light 1395. light
         * is declared before dark here, the reverse of their values.
         */
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 1395;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 1394;
        @DimenRes
        public static final int hint_alpha_material_dark = 1392;
        @DimenRes
        public static final int hint_alpha_material_light = 1393;
        /**
         * The item_touch_helper_* fields are max_drag_scroll_per_frame 1396,
         * swipe_escape_max_velocity 1397 and swipe_escape_velocity 1398. They are declared in
         * reverse, so the first line holds the highest number.
         */
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 1398;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 1397;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1396;
        @DimenRes
        public static final int layout_top_height = 1399;
        @DimenRes
        public static final int layout_top_height_large = 1400;
        @DimenRes
        public static final int live_room_chatview_height = 1401;
        @DimenRes
        public static final int live_room_chatview_width = 1402;
        @DimenRes
        public static final int material_emphasis_disabled = 1403;
        @DimenRes
        public static final int material_emphasis_high_type = 1404;
        @DimenRes
        public static final int material_emphasis_medium = 1405;
        @DimenRes
        public static final int material_text_view_test_line_height_override = 1407;
        @DimenRes
        public static final int material_text_view_test_line_height = 1406;
        @DimenRes
        public static final int more_margin_left = 1408;
        @DimenRes
        public static final int more_margin_right = 1409;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_end = 1411;
        @DimenRes
        public static final int mtrl_alert_dialog_picker_background_inset = 1414;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_bottom = 1410;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_start = 1412;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_top = 1413;
        /**
         * The mtrl_badge_* dimens run horizontal_edge_offset 1415, long_text_horizontal_padding
         * 1416, radius 1417, text_horizontal_edge_offset 1418, text_size 1419 and with_text_radius
         * 1420.
         */
        @DimenRes
        public static final int mtrl_badge_radius = 1417;
        @DimenRes
        public static final int mtrl_badge_with_text_radius = 1420;
        @DimenRes
        public static final int mtrl_badge_long_text_horizontal_padding = 1416;
        @DimenRes
        public static final int mtrl_badge_horizontal_edge_offset = 1415;
        @DimenRes
        public static final int mtrl_badge_text_size = 1419;
        @DimenRes
        public static final int mtrl_badge_text_horizontal_edge_offset = 1418;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1424;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_bottom_margin = 1422;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 1423;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 1426;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 1425;
        /**
         * mtrl_bottomappbar_fabOffsetEndMode (1421) sorts before
         * mtrl_bottomappbar_fab_bottom_margin (1422): uppercase 'O' (79) comes before '_' (95).
         */
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 1421;
        /**
         * The mtrl_btn_* block holds 1427 (corner_radius) to 1448 (z) in name order, but its 22
         * lines are shuffled. mtrl_btn_inset, declared first, is 1436 in the middle of the range.
         */
        @DimenRes
        public static final int mtrl_btn_inset = 1436;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 1434;
        @DimenRes
        public static final int mtrl_btn_elevation = 1431;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 1428;
        @DimenRes
        public static final int mtrl_btn_focused_z = 1432;
        @DimenRes
        public static final int mtrl_btn_corner_radius = 1427;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 1429;
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 1437;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 1435;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 1430;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 1438;
        @DimenRes
        public static final int mtrl_btn_padding_right = 1440;
        @DimenRes
        public static final int mtrl_btn_padding_left = 1439;
        @DimenRes
        public static final int mtrl_btn_padding_top = 1441;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 1433;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 1443;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 1445;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 1446;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 1444;
        @DimenRes
        public static final int mtrl_btn_text_size = 1447;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 1442;
        @DimenRes
        public static final int mtrl_btn_z = 1448;
        @DimenRes
        public static final int mtrl_calendar_action_padding = 1450;
        @DimenRes
        public static final int mtrl_calendar_action_height = 1449;
        @DimenRes
        public static final int mtrl_calendar_bottom_padding = 1451;
        @DimenRes
        public static final int mtrl_calendar_content_padding = 1452;
        @DimenRes
        public static final int mtrl_calendar_day_corner = 1453;
        @DimenRes
        public static final int mtrl_calendar_day_height = 1454;
        @DimenRes
        public static final int mtrl_calendar_day_horizontal_padding = 1455;
        @DimenRes
        public static final int mtrl_calendar_day_today_stroke = 1456;
        @DimenRes
        public static final int mtrl_calendar_days_of_week_height = 1459;
        @DimenRes
        public static final int mtrl_calendar_day_vertical_padding = 1457;
        @DimenRes
        public static final int mtrl_calendar_dialog_background_inset = 1460;
        @DimenRes
        public static final int mtrl_calendar_day_width = 1458;
        @DimenRes
        public static final int mtrl_calendar_header_content_padding = 1461;
        @DimenRes
        public static final int mtrl_calendar_header_content_padding_fullscreen = 1462;
        @DimenRes
        public static final int mtrl_calendar_header_divider_thickness = 1463;
        @DimenRes
        public static final int mtrl_calendar_header_height = 1464;
        @DimenRes
        public static final int mtrl_calendar_header_height_fullscreen = 1465;
        @DimenRes
        public static final int mtrl_calendar_header_selection_line_height = 1466;
        @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_top = 1469;
        @DimenRes
        public static final int mtrl_calendar_header_text_padding = 1467;
        @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_bottom = 1468;
        @DimenRes
        public static final int mtrl_calendar_landscape_header_width = 1470;
        @DimenRes
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 1471;
        @DimenRes
        public static final int mtrl_calendar_month_horizontal_padding = 1472;
        @DimenRes
        public static final int mtrl_calendar_month_vertical_padding = 1473;
        @DimenRes
        public static final int mtrl_calendar_navigation_height = 1475;
        @DimenRes
        public static final int mtrl_calendar_navigation_bottom_padding = 1474;
        @DimenRes
        public static final int mtrl_calendar_navigation_top_padding = 1476;
        @DimenRes
        public static final int mtrl_calendar_pre_l_text_clip_padding = 1477;
        @DimenRes
        public static final int mtrl_calendar_text_input_padding_top = 1482;
        @DimenRes
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 1478;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 1480;
        @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 1484;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_top = 1481;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 1479;
        @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top = 1483;
        @DimenRes
        public static final int mtrl_calendar_year_height = 1486;
        @DimenRes
        public static final int mtrl_calendar_year_corner = 1485;
        @DimenRes
        public static final int mtrl_calendar_year_horizontal_padding = 1487;
        @DimenRes
        public static final int mtrl_calendar_year_vertical_padding = 1488;
        @DimenRes
        public static final int mtrl_calendar_year_width = 1489;
        @DimenRes
        public static final int mtrl_card_checked_icon_size = 1491;
        @DimenRes
        public static final int mtrl_card_checked_icon_margin = 1490;
        @DimenRes
        public static final int mtrl_card_corner_radius = 1492;
        @DimenRes
        public static final int mtrl_card_elevation = 1494;
        @DimenRes
        public static final int mtrl_card_dragged_z = 1493;
        @DimenRes
        public static final int mtrl_card_spacing = 1495;
        @DimenRes
        public static final int mtrl_chip_text_size = 1497;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 1496;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 1500;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 1498;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 1499;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_elevation = 1503;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_translation_z = 1504;
        @DimenRes
        public static final int mtrl_extended_fab_elevation = 1505;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding = 1506;
        @DimenRes
        public static final int mtrl_extended_fab_corner_radius = 1502;
        @DimenRes
        public static final int mtrl_extended_fab_icon_size = 1508;
        @DimenRes
        public static final int mtrl_extended_fab_bottom_padding = 1501;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_base = 1515;
        @DimenRes
        public static final int mtrl_extended_fab_icon_text_spacing = 1509;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding = 1512;
        @DimenRes
        public static final int mtrl_extended_fab_min_height = 1510;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 1516;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding_icon = 1507;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding_icon = 1513;
        @DimenRes
        public static final int mtrl_extended_fab_min_width = 1511;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_pressed = 1517;
        @DimenRes
        public static final int mtrl_extended_fab_top_padding = 1514;
        @DimenRes
        public static final int mtrl_fab_min_touch_target = 1519;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 1520;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 1521;
        @DimenRes
        public static final int mtrl_fab_elevation = 1518;
        @DimenRes
        public static final int mtrl_high_ripple_default_alpha = 1522;
        @DimenRes
        public static final int mtrl_high_ripple_hovered_alpha = 1524;
        @DimenRes
        public static final int mtrl_high_ripple_pressed_alpha = 1525;
        @DimenRes
        public static final int mtrl_high_ripple_focused_alpha = 1523;
        @DimenRes
        public static final int mtrl_large_touch_target = 1526;
        @DimenRes
        public static final int mtrl_low_ripple_default_alpha = 1527;
        @DimenRes
        public static final int mtrl_low_ripple_hovered_alpha = 1529;
        @DimenRes
        public static final int mtrl_low_ripple_pressed_alpha = 1530;
        @DimenRes
        public static final int mtrl_low_ripple_focused_alpha = 1528;
        @DimenRes
        public static final int mtrl_min_touch_target_size = 1531;
        @DimenRes
        public static final int mtrl_navigation_elevation = 1532;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 1534;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 1533;
        @DimenRes
        public static final int mtrl_navigation_item_shape_vertical_margin = 1537;
        @DimenRes
        public static final int mtrl_navigation_item_icon_size = 1535;
        @DimenRes
        public static final int mtrl_navigation_item_shape_horizontal_margin = 1536;
        @DimenRes
        public static final int mtrl_shape_corner_size_small_component = 1540;
        @DimenRes
        public static final int mtrl_shape_corner_size_large_component = 1538;
        @DimenRes
        public static final int mtrl_shape_corner_size_medium_component = 1539;
        @DimenRes
        public static final int mtrl_snackbar_action_text_color_alpha = 1541;
        @DimenRes
        public static final int mtrl_snackbar_margin = 1544;
        @DimenRes
        public static final int mtrl_snackbar_background_overlay_color_alpha = 1543;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 1542;
        @DimenRes
        public static final int mtrl_switch_thumb_elevation = 1545;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 1548;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 1546;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 1547;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 1549;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 1550;
        @DimenRes
        public static final int mtrl_textinput_end_icon_margin_start = 1551;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 1552;
        /**
         * mtrl_toolbar_default_height (1554) is declared before
         * mtrl_textinput_start_icon_margin_end (1553), because "te" sorts before "to" by value.
         */
        @DimenRes
        public static final int mtrl_toolbar_default_height = 1554;
        @DimenRes
        public static final int mtrl_textinput_start_icon_margin_end = 1553;
        @DimenRes
        public static final int notification_action_text_size = 1556;
        @DimenRes
        public static final int notification_big_circle_margin = 1557;
        @DimenRes
        public static final int notification_action_icon_size = 1555;
        @DimenRes
        public static final int notification_content_margin_start = 1558;
        @DimenRes
        public static final int notification_large_icon_width = 1560;
        @DimenRes
        public static final int notification_large_icon_height = 1559;
        @DimenRes
        public static final int notification_main_column_padding_top = 1561;
        @DimenRes
        public static final int notification_media_narrow_margin = 1562;
        @DimenRes
        public static final int notification_right_icon_size = 1563;
      /**
       * From notification_right_side_padding_top (1564) to the end of dimen at 1633, the fields
       * are again declared in rising order, one step each. The indentation changes, but the values
       * don't.
       */
      @DimenRes
      public static final int notification_right_side_padding_top = 1564;

      @DimenRes
      public static final int notification_small_icon_background_padding = 1565;

      @DimenRes
      public static final int notification_small_icon_size_as_large = 1566;

      @DimenRes
      public static final int notification_subtext_size = 1567;

      @DimenRes
      public static final int notification_top_pad = 1568;

      @DimenRes
      public static final int notification_top_pad_large_text = 1569;

      @DimenRes
      public static final int popup_dialog_divider_width = 1570;

      @DimenRes
      public static final int popwindow_button_height = 1571;

      /**
       * size_100dp (1572) comes before size_10dp (1573) and size_12dp (1574). At the character
       * after "size_10", '0' (48) sorts before 'd' (100), so sizes inside names follow text order,
       * not magnitude.
       */
      @DimenRes
      public static final int size_100dp = 1572;

      @DimenRes
      public static final int size_10dp = 1573;

      @DimenRes
      public static final int size_12dp = 1574;

      @DimenRes
      public static final int size_131dp = 1575;

      @DimenRes
      public static final int size_13dp = 1576;

      @DimenRes
      public static final int size_140dp = 1577;

      @DimenRes
      public static final int size_14dp = 1578;

      @DimenRes
      public static final int size_15dp = 1579;

      @DimenRes
      public static final int size_160dp = 1580;

      @DimenRes
      public static final int size_16dp = 1581;

      @DimenRes
      public static final int size_17dp = 1582;

      @DimenRes
      public static final int size_188dp = 1583;

      @DimenRes
      public static final int size_18dp = 1584;

      @DimenRes
      public static final int size_195dp = 1585;

      @DimenRes
      public static final int size_19dp = 1586;

      /**
       * size_1dp (1587) follows size_19dp (1586) because '9' (57) sorts before 'd' (100). size_3dp
       * (1599) after size_36dp (1598) works the same way.
       */
      @DimenRes
      public static final int size_1dp = 1587;

      @DimenRes
      public static final int size_20dp = 1588;

      @DimenRes
      public static final int size_218dp = 1589;

      @DimenRes
      public static final int size_22dp = 1590;

      @DimenRes
      public static final int size_230dp = 1591;

      @DimenRes
      public static final int size_25dp = 1592;

      @DimenRes
      public static final int size_26dp = 1593;

      @DimenRes
      public static final int size_2dp = 1594;

      @DimenRes
      public static final int size_30dp = 1595;

      @DimenRes
      public static final int size_32dp = 1596;

      @DimenRes
      public static final int size_343dp = 1597;

      @DimenRes
      public static final int size_36dp = 1598;

      @DimenRes
      public static final int size_3dp = 1599;

      @DimenRes
      public static final int size_40dp = 1600;

      @DimenRes
      public static final int size_44dp = 1601;

      @DimenRes
      public static final int size_48dp = 1602;

      @DimenRes
      public static final int size_4dp = 1603;

      @DimenRes
      public static final int size_50dp = 1604;

      @DimenRes
      public static final int size_54dp = 1605;

      @DimenRes
      public static final int size_59dp = 1606;

      @DimenRes
      public static final int size_5dp = 1607;

      @DimenRes
      public static final int size_60dp = 1608;

      @DimenRes
      public static final int size_68dp = 1609;

      @DimenRes
      public static final int size_6dp = 1610;

      @DimenRes
      public static final int size_70dp = 1611;

      @DimenRes
      public static final int size_74dp = 1612;

      @DimenRes
      public static final int size_7dp = 1613;

      @DimenRes
      public static final int size_80dp = 1614;

      @DimenRes
      public static final int size_8dp = 1615;

      @DimenRes
      public static final int size_96dp = 1616;

      @DimenRes
      public static final int size_9dp = 1617;

      @DimenRes
      public static final int sticker_container_width = 1618;

      @DimenRes
      public static final int sticker_height = 1619;

      @DimenRes
      public static final int sticker_width = 1620;

      @DimenRes
      public static final int subtitle_corner_radius = 1621;

      @DimenRes
      public static final int subtitle_outline_width = 1622;

      @DimenRes
      public static final int subtitle_shadow_offset = 1623;

      @DimenRes
      public static final int subtitle_shadow_radius = 1624;

      @DimenRes
      public static final int test_mtrl_calendar_day_cornerSize = 1625;

      @DimenRes
      public static final int tooltip_corner_radius = 1626;

      @DimenRes
      public static final int tooltip_horizontal_padding = 1627;

      @DimenRes
      public static final int tooltip_margin = 1628;

      @DimenRes
      public static final int tooltip_precise_anchor_extra_offset = 1629;

      @DimenRes
      public static final int tooltip_precise_anchor_threshold = 1630;

      @DimenRes
      public static final int tooltip_vertical_padding = 1631;

      @DimenRes
      public static final int tooltip_y_offset_non_touch = 1632;

      /**
       * tooltip_y_offset_touch is 1633, the top dimen value. drawable begins at 1634.
       */
      @DimenRes
      public static final int tooltip_y_offset_touch = 1633;
    }
    /**
     * Drawable constants run from 1634 to 1833, one per field in declaration order: 200 fields
     * over 200 consecutive values. The range starts one above the last dimen value.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 1634;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 1635;
        @DrawableRes
        public static final int abc_btn_borderless_material = 1636;
        @DrawableRes
        public static final int abc_btn_check_material = 1637;
        @DrawableRes
        public static final int abc_btn_check_material_anim = 1638;
        /**
         * abc_btn_check_to_on_mtrl_000 (1639) and abc_btn_check_to_on_mtrl_015 (1640) are distinct
         * constants. The digit suffixes order them as text.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 1639;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 1640;
        @DrawableRes
        public static final int abc_btn_colored_material = 1641;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 1642;
        @DrawableRes
        public static final int abc_btn_radio_material = 1643;
        @DrawableRes
        public static final int abc_btn_radio_material_anim = 1644;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 1645;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 1646;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1647;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1648;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 1649;
        @DrawableRes
        public static final int abc_cab_background_top_material = 1650;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 1651;
        @DrawableRes
        public static final int abc_control_background_material = 1652;
        @DrawableRes
        public static final int abc_dialog_material_background = 1653;
        @DrawableRes
        public static final int abc_edit_text_material = 1654;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 1655;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 1656;
        @DrawableRes
        public static final int abc_ic_clear_material = 1657;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1658;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 1659;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1660;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 1661;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 1662;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1663;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1664;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 1665;
        @DrawableRes
        public static final int abc_ic_search_api_material = 1666;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 1667;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 1668;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 1669;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 1670;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 1671;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 1672;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 1673;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 1674;
        @DrawableRes
        public static final int abc_item_background_holo_light = 1675;
        @DrawableRes
        public static final int abc_list_divider_material = 1676;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 1677;
        @DrawableRes
        public static final int abc_list_focused_holo = 1678;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 1679;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 1680;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 1681;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 1682;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 1683;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 1684;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 1685;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 1686;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 1687;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1688;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 1689;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 1690;
        @DrawableRes
        public static final int abc_ratingbar_material = 1691;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 1692;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 1693;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1694;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1695;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 1696;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 1697;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 1698;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 1699;
        @DrawableRes
        public static final int abc_seekbar_track_material = 1700;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 1701;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 1702;
        @DrawableRes
        public static final int abc_switch_thumb_material = 1703;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 1704;
        @DrawableRes
        public static final int abc_tab_indicator_material = 1705;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 1706;
        @DrawableRes
        public static final int abc_text_cursor_material = 1707;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 1708;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 1709;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 1710;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 1711;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 1712;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 1713;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 1714;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 1715;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 1716;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 1717;
        @DrawableRes
        public static final int abc_textfield_search_material = 1718;
        @DrawableRes
        public static final int abc_vector_test = 1719;
        /**
         * alarm_area_item_selected (1720) follows abc_vector_test (1719), the last abc_* drawable,
         * because "ab" sorts before "al".
         */
        @DrawableRes
        public static final int alarm_area_item_selected = 1720;
        @DrawableRes
        public static final int arrow = 1721;
        @DrawableRes
        public static final int avd_hide_password = 1722;
        @DrawableRes
        public static final int avd_show_password = 1723;
        @DrawableRes
        public static final int bg_btn_dis = 1724;
        @DrawableRes
        public static final int bg_btn_nor = 1725;
        @DrawableRes
        public static final int bg_btn_pre = 1726;
        @DrawableRes
        public static final int bg_folder_item = 1727;
        @DrawableRes
        public static final int bg_image_folder = 1728;
        @DrawableRes
        public static final int bottom_sheet_bg = 1729;
        @DrawableRes
        public static final int btn_checkbox_checked_mtrl = 1730;
        @DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1731;
        @DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 1732;
        @DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1733;
        @DrawableRes
        public static final int btn_radio_off_mtrl = 1734;
        @DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 1735;
        @DrawableRes
        public static final int btn_radio_on_mtrl = 1736;
        @DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 1737;
        @DrawableRes
        public static final int camera = 1738;
        @DrawableRes
        public static final int checkbox_default = 1739;
        @DrawableRes
        public static final int checkbox_selected = 1740;
        @DrawableRes
        public static final int color_tab_bg = 1741;
        @DrawableRes
        public static final int common_edit_bg = 1742;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 1743;
        @DrawableRes
        public static final int design_fab_background = 1744;
        @DrawableRes
        public static final int design_ic_visibility = 1745;
        @DrawableRes
        public static final int design_ic_visibility_off = 1746;
        @DrawableRes
        public static final int design_password_eye = 1747;
        @DrawableRes
        public static final int design_snackbar_background = 1748;
        @DrawableRes
        public static final int empty = 1749;
        @DrawableRes
        public static final int error_icon = 1750;
        @DrawableRes
        public static final int ic_arrow_back = 1751;
        @DrawableRes
        public static final int ic_back_white = 1752;
        @DrawableRes
        public static final int ic_calendar_black_24dp = 1753;
        @DrawableRes
        public static final int ic_clear_black_24dp = 1754;
        @DrawableRes
        public static final int ic_close_grey = 1755;
        @DrawableRes
        public static final int ic_cover_shade = 1756;
        @DrawableRes
        public static final int ic_default_image = 1757;
        @DrawableRes
        public static final int ic_edit_black_24dp = 1758;
        /**
         * ic_empty (1759) precedes ic_empty_in_load_data_layout (1760) and
         * ic_empty_in_nb_load_data_layout (1761). 'l' sorts before 'n', which is why the nb
         * variant holds the higher number.
         */
        @DrawableRes
        public static final int ic_empty = 1759;
        @DrawableRes
        public static final int ic_empty_in_load_data_layout = 1760;
        @DrawableRes
        public static final int ic_empty_in_nb_load_data_layout = 1761;
        @DrawableRes
        public static final int ic_error_load_data_layout = 1762;
        @DrawableRes
        public static final int ic_error_nb_load_data_layout = 1763;
        @DrawableRes
        public static final int ic_header_back = 1764;
        @DrawableRes
        public static final int ic_header_close = 1765;
        @DrawableRes
        public static final int ic_keyboard_arrow_left_black_24dp = 1766;
        @DrawableRes
        public static final int ic_keyboard_arrow_right_black_24dp = 1767;
        @DrawableRes
        public static final int ic_menu_arrow_down_black_24dp = 1768;
        @DrawableRes
        public static final int ic_menu_arrow_up_black_24dp = 1769;
        @DrawableRes
        public static final int ic_mtrl_checked_circle = 1770;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 1771;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 1772;
        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 1773;
        @DrawableRes
        public static final int ic_no_network = 1774;
        /**
         * The same load/nb ordering repeats for the no-network pair:
         * ic_no_network_load_data_layout is 1775 and ic_no_network_nb_load_data_layout is 1776,
         * both after ic_no_network at 1774.
         */
        @DrawableRes
        public static final int ic_no_network_load_data_layout = 1775;
        @DrawableRes
        public static final int ic_no_network_nb_load_data_layout = 1776;
        @DrawableRes
        public static final int ic_vector_check = 1777;
        @DrawableRes
        public static final int ic_vector_delete = 1778;
        @DrawableRes
        public static final int input_delete = 1779;
        @DrawableRes
        public static final int list_divider_drawable = 1780;
        @DrawableRes
        public static final int live_filter_beautiful = 1781;
        @DrawableRes
        public static final int live_filter_blue = 1782;
        @DrawableRes
        public static final int live_filter_fresh = 1783;
        @DrawableRes
        public static final int live_filter_no_filter = 1784;
        @DrawableRes
        public static final int live_filter_reminiscence = 1785;
        @DrawableRes
        public static final int live_filter_sweet = 1786;
        @DrawableRes
        public static final int loading = 1787;
        @DrawableRes
        public static final int loading_progressbar = 1788;
        @DrawableRes
        public static final int mtrl_dialog_background = 1789;
        @DrawableRes
        public static final int mtrl_dropdown_arrow = 1790;
        @DrawableRes
        public static final int mtrl_ic_arrow_drop_down = 1791;
        @DrawableRes
        public static final int mtrl_ic_arrow_drop_up = 1792;
        @DrawableRes
        public static final int mtrl_ic_cancel = 1793;
        @DrawableRes
        public static final int mtrl_ic_error = 1794;
        @DrawableRes
        public static final int mtrl_popupmenu_background = 1795;
        @DrawableRes
        public static final int mtrl_popupmenu_background_dark = 1796;
        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 1797;
        @DrawableRes
        public static final int navigation_empty_icon = 1798;
        @DrawableRes
        public static final int notification_action_background = 1799;
        @DrawableRes
        public static final int notification_bg = 1800;
        @DrawableRes
        public static final int notification_bg_low = 1801;
        @DrawableRes
        public static final int notification_bg_low_normal = 1802;
        @DrawableRes
        public static final int notification_bg_low_pressed = 1803;
        @DrawableRes
        public static final int notification_bg_normal = 1804;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 1805;
        @DrawableRes
        public static final int notification_icon_background = 1806;
        @DrawableRes
        public static final int notification_template_icon_bg = 1807;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 1808;
        @DrawableRes
        public static final int notification_tile_bg = 1809;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 1810;
        @DrawableRes
        public static final int register_submitbutton_unenable_bg = 1811;
        @DrawableRes
        public static final int sel_switch_thumb = 1812;
        @DrawableRes
        public static final int sel_switch_track = 1813;
        @DrawableRes
        public static final int selector_back_press = 1814;
        @DrawableRes
        public static final int selector_grid_camera_bg = 1815;
        @DrawableRes
        public static final int selector_item_checked = 1816;
        @DrawableRes
        public static final int selector_top_ok = 1817;
        @DrawableRes
        public static final int shape_btn_red_bg = 1818;
        @DrawableRes
        public static final int shape_dialog_border = 1819;
        @DrawableRes
        public static final int shape_gray_hollow_btn = 1820;
        @DrawableRes
        public static final int shape_live_manager_header_back_groung = 1821;
        @DrawableRes
        public static final int shape_live_manager_nb_header_back_groung = 1822;
        @DrawableRes
        public static final int shape_message_bg = 1823;
        @DrawableRes
        public static final int shape_red_hollow_btn = 1824;
        @DrawableRes
        public static final int shape_round_white = 1825;
        @DrawableRes
        public static final int shape_tab_red_bg = 1826;
        @DrawableRes
        public static final int shape_toast_bg = 1827;
        @DrawableRes
        public static final int stat_sys_third_app_notify = 1828;
        @DrawableRes
        public static final int svg_ic_back_black = 1829;
        @DrawableRes
        public static final int svg_ic_back_white = 1830;
        @DrawableRes
        public static final int test_custom_background = 1831;
        @DrawableRes
        public static final int tooltip_frame_dark = 1832;
        /**
         * tooltip_frame_light is 1833, the top drawable value.
         */
        @DrawableRes
        public static final int tooltip_frame_light = 1833;
    }
    /**
     * View id constants hold 2189 to 2222, one per field in declaration order. The range begins
     * well above drawable's 1833 and ends below style's 2562, so ids share no number with either.
     */
    public static final class id {
        /**
         * transition_position is 2189, the lowest id. The three transition_* fields take 2189 to
         * 2191.
         */
        @IdRes
        public static final int transition_position = 2189;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2190;
        @IdRes
        public static final int transition_transform = 2191;
        /**
         * The tv_* ids fill 2192 to 2207. The tv_dialog_* run (2195 to 2200) sorts by its suffix:
         * cancel_btn, confirm_btn, content, no_title, ok_btn, title.
         */
        @IdRes
        public static final int tv_back = 2192;
        @IdRes
        public static final int tv_cancel = 2193;
        @IdRes
        public static final int tv_content = 2194;
        @IdRes
        public static final int tv_dialog_cancel_btn = 2195;
        @IdRes
        public static final int tv_dialog_confirm_btn = 2196;
        @IdRes
        public static final int tv_dialog_content = 2197;
        @IdRes
        public static final int tv_dialog_no_title = 2198;
        @IdRes
        public static final int tv_dialog_ok_btn = 2199;
        @IdRes
        public static final int tv_dialog_title = 2200;
        @IdRes
        public static final int tv_dir = 2201;
        @IdRes
        public static final int tv_folder_name = 2202;
        @IdRes
        public static final int tv_header_right = 2203;
        @IdRes
        public static final int tv_header_right_complete = 2204;
        @IdRes
        public static final int tv_image_count = 2205;
        @IdRes
        public static final int tv_title = 2206;
        @IdRes
        public static final int tv_user_message = 2207;
        @IdRes
        public static final int unchecked = 2208;
        @IdRes
        public static final int uniform = 2209;
        @IdRes
        public static final int unlabeled = 2210;
        @IdRes
        public static final int up = 2211;
        /**
         * useLogo (2212) comes before use_height (2213) because 'L' (76) has a lower code than '_'
         * (95).
         */
        @IdRes
        public static final int useLogo = 2212;
        @IdRes
        public static final int use_height = 2213;
        @IdRes
        public static final int use_padding_top = 2214;
        @IdRes
        public static final int view_offset_helper = 2215;
        @IdRes
        public static final int viewpager = 2216;
        @IdRes
        public static final int visible = 2217;
        @IdRes
        public static final int visible_removing_fragment_view_tag = 2218;
        @IdRes
        public static final int withText = 2219;
        @IdRes
        public static final int wrap = 2220;
        @IdRes
        public static final int wrap_content = 2221;
        /**
         * wv_content is 2222, the highest id. It follows wrap_content (2221) because "wr" sorts
         * before "wv".
         */
        @IdRes
        public static final int wv_content = 2222;
    }
    /**
     * Style constants run from 2562 to 2710, one per field in declaration order: 149 fields over
     * 149 consecutive values.
     */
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
         * AppDialogTheme (2569) follows Animation_MaterialComponents_BottomSheetDialog (2568)
         * because "An" sorts before "Ap". AppTheme (2570) and AppTheme_Main (2571) follow the
         * prefix-first rule.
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
        /**
         * Base_CardView (2577) comes right after Base_Animation_AppCompat_Tooltip (2576), since
         * 'C' follows 'A'.
         */
        @StyleRes
        public static final int Base_CardView = 2577;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2578) comes before
         * Base_DialogWindowTitle_AppCompat (2579) because 'B' (66) sorts before '_' (95).
         */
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
        /**
         * The Base_ThemeOverlay_* styles (2635 to 2644) come before Base_Theme_* (2645 to 2677),
         * since 'O' (79) sorts before '_' (95).
         */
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
         * Base_V11 through Base_V7 (2678 to 2710) sort by text.
         * Base_V7_ThemeOverlay_AppCompat_Dialog (2709) and Base_V7_Theme_AppCompat (2710) come
         * after Base_V28_* (2707, 2708) because '7' follows '2'.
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
         * Base_V7_Theme_AppCompat is 2710, the highest style value.
         */
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 2710;

    }
    /**
     * Styleable constants span 3282 to 4387 and, like everything else here, are single ints; the
     * class declares no arrays. Values are grouped by the leading group name and then ordered by
     * the attribute part. ActionBar_* (3282 to 3310) is numbered before
     * ActionBarLayout_android_layout_gravity (3311), even though that field is declared first.
     */
    public static final class styleable {
        /**
         * ActionBarLayout_android_layout_gravity is 3311, one above the last ActionBar_* value
         * (3310), because the shorter group name ActionBar is numbered first.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 3311;
        /**
         * ActionBar_background holds 3282, the lowest styleable value.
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
         * ActionMenuItemView_android_minWidth (3312) continues directly after the ActionBarLayout
         * entry. The ActionMode_* group follows at 3313 to 3318.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 3312;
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
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3319;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 3320;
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
         * AppBarLayout (3341 to 3348), AppBarLayoutStates (3349 to 3352) and AppBarLayout_Layout
         * (3353, 3354) are three separate groups. 'S' (83) precedes '_' (95), so the States group
         * is numbered before AppBarLayout_Layout.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 3349;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 3350;
        @StyleableRes
        public static final int AppBarLayoutStates_state_liftable = 3351;
        @StyleableRes
        public static final int AppBarLayoutStates_state_lifted = 3352;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 3353;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3354;
        @StyleableRes
        public static final int AppCompatImageView_android_src = 3355;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 3356;
        @StyleableRes
        public static final int AppCompatImageView_tint = 3357;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 3358;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 3359;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 3360;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 3361;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 3362;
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
         * AppCompatTheme_* spans 3391 to 3515, 125 fields. Each one repeats an attribute or
         * android_ name with a different number. For example, AppCompatTheme_actionBarDivider is
         * 3391 while attr.actionBarDivider is 0x31 = 49.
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
         * AppCompatTheme_android_windowAnimationStyle (3426) sits between alertDialogTheme (3425)
         * and autoCompleteTextViewStyle (3428), because "al" sorts before "an" and "an" before
         * "au". The android_ entries are ordered among the others by text.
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
         * The ArcProgressBar_* group spans 3516 to 3528 and mirrors the thirteen arc_* attributes
         * at 0x60 to 0x6c (96 to 108).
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
         * The Badge_* group holds 3529 to 3533. Badge_backgroundColor (3529) is distinct from
         * attr.backgroundColor at 0x76 (118).
         */
        @StyleableRes
        public static final int Badge_backgroundColor = 3529;
        @StyleableRes
        public static final int Badge_badgeGravity = 3530;
        @StyleableRes
        public static final int Badge_badgeTextColor = 3531;
        @StyleableRes
        public static final int Badge_maxCharacterCount = 3532;
        /**
         * Badge_number is 3533.
         */
        @StyleableRes
        public static final int Badge_number = 3533;
        /**
         * MaterialTextView_android_lineHeight is 4031, 498 above Badge_number (3533). Styleable
         * values aren't contiguous, so one can't be derived from another. The group order still
         * holds, since "Badge" sorts before "MaterialTextView".
         */
        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 4031;
        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 4032;
        @StyleableRes
        public static final int MaterialTextView_lineHeight = 4033;
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 4034;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 4035;
        @StyleableRes
        public static final int MenuGroup_android_id = 4036;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 4037;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 4038;
        @StyleableRes
        public static final int MenuGroup_android_visible = 4039;
        /**
         * MenuItem_actionLayout (4040) precedes MenuItem_alphabeticModifiers (4043) and
         * MenuItem_android_alphabeticShortcut (4044): "al" sorts before "an".
         */
        @StyleableRes
        public static final int MenuItem_actionLayout = 4040;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 4041;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 4042;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 4043;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 4044;
        @StyleableRes
        public static final int MenuItem_android_checkable = 4045;
        @StyleableRes
        public static final int MenuItem_android_checked = 4046;
        @StyleableRes
        public static final int MenuItem_android_enabled = 4047;
        @StyleableRes
        public static final int MenuItem_android_icon = 4048;
        @StyleableRes
        public static final int MenuItem_android_id = 4049;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 4050;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 4051;
        @StyleableRes
        public static final int MenuItem_android_onClick = 4052;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 4053;
        @StyleableRes
        public static final int MenuItem_android_title = 4054;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 4055;
        @StyleableRes
        public static final int MenuItem_android_visible = 4056;
        @StyleableRes
        public static final int MenuItem_contentDescription = 4057;
        @StyleableRes
        public static final int MenuItem_iconTint = 4058;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 4059;
        @StyleableRes
        public static final int MenuItem_numericModifiers = 4060;
        @StyleableRes
        public static final int MenuItem_showAsAction = 4061;
        @StyleableRes
        public static final int MenuItem_tooltipText = 4062;
        @StyleableRes
        public static final int MenuView_android_headerBackground = 4063;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 4064;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 4065;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 4066;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 4067;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 4068;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 4069;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 4070;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 4071;
        @StyleableRes
        public static final int NavigationView_android_background = 4072;
        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 4073;
        @StyleableRes
        public static final int NavigationView_android_maxWidth = 4074;
        @StyleableRes
        public static final int NavigationView_elevation = 4075;
        @StyleableRes
        public static final int NavigationView_headerLayout = 4076;
        @StyleableRes
        public static final int NavigationView_itemBackground = 4077;
        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 4078;
        @StyleableRes
        public static final int NavigationView_itemIconPadding = 4079;
        @StyleableRes
        public static final int NavigationView_itemIconSize = 4080;
        @StyleableRes
        public static final int NavigationView_itemIconTint = 4081;
        @StyleableRes
        public static final int NavigationView_itemMaxLines = 4082;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearance = 4083;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearanceOverlay = 4084;
        @StyleableRes
        public static final int NavigationView_itemShapeFillColor = 4085;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetBottom = 4086;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetEnd = 4087;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetStart = 4088;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetTop = 4089;
        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 4090;
        @StyleableRes
        public static final int NavigationView_itemTextColor = 4091;
        @StyleableRes
        public static final int NavigationView_menu = 4092;
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 4093;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 4094;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 4095;
        /**
         * PopupWindowBackgroundState_state_above_anchor (4096) comes after
         * PopupWindow_overlapAnchor (4095), because the group PopupWindow is a prefix of
         * PopupWindowBackgroundState and is numbered first.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 4096;
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 4097;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 4098;
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 4099;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 4100;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 4101;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 4102;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4103;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4104;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4105;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4106;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 4107;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 4108;
        @StyleableRes
        public static final int RecyclerView_spanCount = 4109;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 4110;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 4111;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4112;
        @StyleableRes
        public static final int SearchView_android_focusable = 4113;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 4114;
        @StyleableRes
        public static final int SearchView_android_inputType = 4115;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 4116;
        @StyleableRes
        public static final int SearchView_closeIcon = 4117;
        @StyleableRes
        public static final int SearchView_commitIcon = 4118;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 4119;
        @StyleableRes
        public static final int SearchView_goIcon = 4120;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 4121;
        @StyleableRes
        public static final int SearchView_layout = 4122;
        @StyleableRes
        public static final int SearchView_queryBackground = 4123;
        @StyleableRes
        public static final int SearchView_queryHint = 4124;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 4125;
        @StyleableRes
        public static final int SearchView_searchIcon = 4126;
        @StyleableRes
        public static final int SearchView_submitBackground = 4127;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 4128;
        @StyleableRes
        public static final int SearchView_voiceIcon = 4129;
        /**
         * The ten ShapeAppearance_* fields (4130 to 4139) mirror attr.cornerFamily through
         * attr.cornerSizeTopRight (0x109 to 0x113, that is 265 to 275).
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 4130;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 4131;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 4132;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 4133;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 4134;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 4135;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 4136;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 4137;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 4138;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 4139;
        @StyleableRes
        public static final int ShelveGoodsWindowViewStyle_need_remove = 4140;
        /**
         * SmartRefreshLayout_* holds 4141 to 4177. The android_clipChildren and
         * android_clipToPadding entries come first because "an" sorts before "sr".
         */
        @StyleableRes
        public static final int SmartRefreshLayout_android_clipChildren = 4141;
        @StyleableRes
        public static final int SmartRefreshLayout_android_clipToPadding = 4142;
        @StyleableRes
        public static final int SmartRefreshLayout_srlAccentColor = 4143;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 4144;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 4145;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDragRate = 4146;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 4147;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 4148;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 4149;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 4150;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 4151;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 4152;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 4153;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableLoadMore = 4154;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 4155;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 4156;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 4157;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 4158;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 4159;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 4160;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableRefresh = 4161;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 4162;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 4163;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 4164;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 4165;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterHeight = 4166;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterInsetStart = 4167;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 4168;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 4169;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 4170;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderHeight = 4171;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 4172;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 4173;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 4174;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 4175;
        @StyleableRes
        public static final int SmartRefreshLayout_srlPrimaryColor = 4176;
        @StyleableRes
        public static final int SmartRefreshLayout_srlReboundDuration = 4177;
        /**
         * SmartRefreshLayout_Layout_* (4178, 4179) is its own group, numbered after every
         * SmartRefreshLayout_* field because its name extends that group name.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 4178;
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 4179;
        /**
         * Snackbar_* (4180, 4181) is numbered before SnackbarLayout_* (4182 to 4187), again with
         * the shorter group name first.
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 4180;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 4181;
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 4182;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 4183;
        @StyleableRes
        public static final int SnackbarLayout_animationMode = 4184;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 4185;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 4186;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 4187;
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 4188;
        @StyleableRes
        public static final int Spinner_android_entries = 4189;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 4190;
        @StyleableRes
        public static final int Spinner_android_prompt = 4191;
        @StyleableRes
        public static final int Spinner_popupTheme = 4192;
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 4193;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 4194;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 4195;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 4196;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 4197;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 4198;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 4199;
        /**
         * StatusBarHeightView_set_padding_bottom is 4200 and StatusBarHeightView_use_type is 4201.
         * The second matches attr.use_type (841) by name only.
         */
        @StyleableRes
        public static final int StatusBarHeightView_set_padding_bottom = 4200;
        @StyleableRes
        public static final int StatusBarHeightView_use_type = 4201;
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 4202;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 4203;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 4204;
        @StyleableRes
        public static final int SwitchCompat_showText = 4205;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 4206;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 4207;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 4208;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 4209;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 4210;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 4211;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 4212;
        @StyleableRes
        public static final int SwitchCompat_track = 4213;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 4214;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 4215;
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 4216;
        /**
         * SwitchView_* spans 4217 to 4224, after SwitchMaterial_useMaterialThemeColors (4216),
         * since 'M' sorts before 'V'.
         */
        @StyleableRes
        public static final int SwitchView_hasShadow = 4217;
        @StyleableRes
        public static final int SwitchView_isOpened = 4218;
        @StyleableRes
        public static final int SwitchView_offColor = 4219;
        @StyleableRes
        public static final int SwitchView_offColorDark = 4220;
        @StyleableRes
        public static final int SwitchView_primaryColor = 4221;
        @StyleableRes
        public static final int SwitchView_primaryColorDark = 4222;
        @StyleableRes
        public static final int SwitchView_ratioAspect = 4223;
        @StyleableRes
        public static final int SwitchView_shadowColor = 4224;
        @StyleableRes
        public static final int TabItem_android_icon = 4225;
        @StyleableRes
        public static final int TabItem_android_layout = 4226;
        @StyleableRes
        public static final int TabItem_android_text = 4227;
        @StyleableRes
        public static final int TabLayout_tabBackground = 4228;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 4229;
        @StyleableRes
        public static final int TabLayout_tabGravity = 4230;
        @StyleableRes
        public static final int TabLayout_tabIconTint = 4231;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 4232;
        @StyleableRes
        public static final int TabLayout_tabIndicator = 4233;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 4234;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 4235;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 4236;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 4237;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 4238;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 4239;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 4240;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 4241;
        @StyleableRes
        public static final int TabLayout_tabMode = 4242;
        @StyleableRes
        public static final int TabLayout_tabPadding = 4243;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 4244;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 4245;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 4246;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 4247;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 4248;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 4249;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 4250;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 4251;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 4252;
        /**
         * TagTextViewStyle_image_span (4253) sits between TabLayout_tabUnboundedRipple (4252) and
         * TextAppearance_android_fontFamily (4254), because "Tab" sorts before "Tag" and "Tag"
         * before "Tex".
         */
        @StyleableRes
        public static final int TagTextViewStyle_image_span = 4253;
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 4254;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 4255;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 4256;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 4257;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 4258;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 4259;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 4260;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 4261;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 4262;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 4263;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 4264;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 4265;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 4266;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 4267;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 4268;
        @StyleableRes
        public static final int TextAppearance_textLocale = 4269;
        /**
         * TextInputLayout_* spans 4270 to 4319, 50 fields. Its startIcon* entries (4315 to 4319)
         * mirror attr.startIconCheckable through attr.startIconTintMode (724 to 728) with
         * different numbers.
         */
        @StyleableRes
        public static final int TextInputLayout_android_hint = 4270;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 4271;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 4272;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 4273;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 4274;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4275;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 4276;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 4277;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 4278;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 4279;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 4280;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 4281;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 4282;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 4283;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 4284;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 4285;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 4286;
        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 4287;
        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 4288;
        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 4289;
        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 4290;
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 4291;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 4292;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 4293;

        /**
         * TextInputLayout_errorEnabled is 4294, one above endIconTintMode (4293). The blank line
         * between them marks no break in the numbering.
         */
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
         * TwoLevelHeader_* spans 4353 to 4362 and repeats ten srl* attribute names.
         */
        @StyleableRes
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 4353;
        /**
         * TwoLevelHeader_srlEnableRefresh (4354) and SmartRefreshLayout_srlEnableRefresh (4161)
         * are distinct values under one attribute name, so which group prefix is used decides the
         * number.
         */
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableRefresh = 4354;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableTwoLevel = 4355;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorDuration = 4356;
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
         * View_android_theme (4364) and View_theme (4367) are separate entries. The android_
         * prefix is part of the name and places the first among the other android_ fields.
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
        @StyleableRes
        public static final int ViewPager2_android_orientation = 4371;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 4372;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 4373;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 4374;
        /**
         * The sticker_edit_* group holds 4375 to 4387. Lowercase 's' (115) has a higher code than
         * any uppercase letter, so this group is numbered after ViewStubCompat_* (4372 to 4374)
         * and closes the class.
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
        /**
         * sticker_edit_src is 4387, the highest value in any nested class.
         */
        @StyleableRes
        public static final int sticker_edit_src = 4387;

    }
}
