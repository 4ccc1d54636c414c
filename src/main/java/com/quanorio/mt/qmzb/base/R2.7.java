package com.quanorio.mt.qmzb.base;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Each nested class holds the int constants for one resource type, and callers always reach them
 * as R2.<type>.<name>. Every field is static final with a literal value, so javac inlines it into
 * any class that reads it. A changed value only takes effect in callers that are recompiled. The
 * same inlining is what lets these fields serve as annotation arguments and switch case labels,
 * where only constant expressions are accepted.
 */
public final class R2 {
  /**
   * Attribute constants run from 0x31 (49) to 0x12a (298), one per entry. That gives 298 - 49 + 1
   * = 250 names with no gaps. The values rise by one in the same order as the names.
   */
  public static final class attr {
    /**
     * The names sort by character code, not alphabetically ignoring case. Capitals come before the
     * underscore, and the underscore comes before lowercase letters. So borderWidth precedes
     * borderlessButtonStyle, and constraintSet precedes constraint_referenced_ids. Inserting a
     * name in the middle would shift every later value by one.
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
    @AttrRes public static final int alpha = 0x0000005c;
    @AttrRes public static final int alphabeticModifiers = 0x0000005d;
    @AttrRes public static final int animationMode = 0x0000005e;
    @AttrRes public static final int appBarLayoutStyle = 0x0000005f;
    /**
     * The arc_* names sort after appBarLayoutStyle because "ap" < "ar". They are numbered 0x60
     * through 0x6c along with the rest of the sequence.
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
     * The behavior_* entries keep the underscore inside the name. They sort after barrierDirection
     * because 'e' > 'a' at the second character.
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
     * Here "color" is a field of attr, separate from the nested class R2.color below. The two
     * never clash because each is reached through its own qualifier.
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
     * contentPadding is 0xff (255), and the next entry, contentPaddingBottom, is 0x100 (256). The
     * numbering simply carries past one byte, so nothing here depends on values fitting in eight
     * bits.
     */
    @AttrRes public static final int contentPadding = 0x000000ff;
    @AttrRes public static final int contentPaddingBottom = 0x00000100;
    @AttrRes public static final int contentPaddingLeft = 0x00000101;
    @AttrRes public static final int contentPaddingRight = 0x00000102;
    @AttrRes public static final int contentPaddingTop = 0x00000103;
    @AttrRes public static final int contentScrim = 0x00000104;
    @AttrRes public static final int controlBackground = 0x00000105;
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
    @AttrRes public static final int degree = 0x00000126;
    @AttrRes public static final int deleteDrawable = 0x00000127;
    @AttrRes public static final int deleteLocation = 0x00000128;
    @AttrRes public static final int dialogCornerRadius = 0x00000129;
    /**
     * This is the last attribute value, 0x12a. The next class starts at 0x359, and nothing in this
     * file uses the values in between.
     */
    @AttrRes public static final int dialogPreferredPadding = 0x0000012a;
  }

  /**
   * The boolean constants are 0x359 (857) to 0x35e (862), which is six entries, again one apart in
   * name order. None of them equals any attr or color value in this file.
   */
  public static final class bool {
    /**
     * The abc_* names sort before mtrl_* in plain character order. That order is why this entry
     * takes the lowest bool value.
     */
    @BoolRes public static final int abc_action_bar_embed_tabs = 0x00000359;
    @BoolRes public static final int abc_allow_stacked_button_bar = 0x0000035a;
    @BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x0000035b;
    @BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 0x0000035c;
    @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x0000035d;
    /**
     * This is the last bool value, 0x35e. The color constants resume at 0x467, so the two ranges
     * stay apart.
     */
    @BoolRes public static final int mtrl_btn_textappearance_all_caps = 0x0000035e;
  }

  public static final class color {
    @ColorRes public static final int mtrl_text_btn_text_color_selector = 0x00000467;
    @ColorRes public static final int mtrl_textinput_default_box_stroke_color = 0x00000468;
    @ColorRes public static final int mtrl_textinput_disabled_color = 0x00000469;
    @ColorRes public static final int mtrl_textinput_filled_box_default_background_color = 0x0000046a;
    @ColorRes public static final int mtrl_textinput_focused_box_stroke_color = 0x0000046b;
    @ColorRes public static final int mtrl_textinput_hovered_box_stroke_color = 0x0000046c;
    /**
     * The names are used exactly as spelled, including no_network_warnning. Any caller must match
     * the field name character for character, or it will not compile.
     */
    @ColorRes public static final int no_network_warnning = 0x0000046d;
    @ColorRes public static final int no_network_warnning_line = 0x0000046e;
    @ColorRes public static final int notification_action_color_filter = 0x0000046f;
    @ColorRes public static final int notification_icon_bg_color = 0x00000470;
    @ColorRes public static final int notification_material_background_media_default_color = 0x00000471;
    @ColorRes public static final int nullifyOrder = 0x00000472;
    @ColorRes public static final int pageBackground = 0x00000473;
    /**
     * percent_80_White sorts after percent_50_white because '5' < '8' at the eighth character. The
     * case difference later in the name does not affect the order.
     */
    @ColorRes public static final int percent_50_white = 0x00000474;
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
     * red_F82121 and red_FF4130 are ordered by their names as text. At the fifth character 'F'
     * precedes 'F', then '8' precedes 'F', which puts red_F82121 first.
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
     * The test_* entries sort before text_* because 's' < 'x' at the third character. They take
     * the values 0x4ad and 0x4ae.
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
     * transparent is the highest value in the file, 0x4bf. A color name added after it in sort
     * order would take 0x4c0, while one added earlier would push this value up.
     */
    @ColorRes public static final int transparent = 0x000004bf;
  }

}
