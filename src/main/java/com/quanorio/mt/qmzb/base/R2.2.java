package com.quanorio.mt.qmzb.base;
import androidx.annotation.StyleableRes;

/**
 * This class holds only int constants grouped in nested classes. It has no methods or state, so
 * its whole contract is the set of names and the number each one carries.
 */
public final class R2 {
    /**
     * Values rise by exactly one, in the same order as the names, from 4031 to 4293. That gives
     * 263 entries with no gaps and no repeats. Adding or removing an entry in the middle shifts
     * every later number by one, so the run stays unbroken only if all following entries are
     * renumbered too.
     */
    public static final class styleable {
        /**
         * Each field is a static final int with a constant initializer, so javac copies the number
         * into every compiled caller. If a value changes here and the reading code is not rebuilt,
         * those callers keep the old number.
         */
        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 4031;
        /**
         * Because these are constant expressions, they are accepted in annotation values and as
         * switch case labels. Two equal values used as labels in one switch would fail to compile.
         * The one-step run keeps every value here distinct.
         */
        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 4032;
        @StyleableRes
        public static final int MaterialTextView_lineHeight = 4033;
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 4034;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 4035;
        /**
         * A name with android_ after the group part refers to an attribute in the android
         * namespace. MenuGroup_android_id, for example, comes from the android namespace, while
         * MaterialTextView_lineHeight, with no such segment, does not. The two kinds still share
         * one numbering run.
         */
        @StyleableRes
        public static final int MenuGroup_android_id = 4036;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 4037;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 4038;
        @StyleableRes
        public static final int MenuGroup_android_visible = 4039;
        /**
         * MenuItem entries take 4040 through 4062, so this group holds 23 consecutive indexes.
         * Within the group they follow character order of the full attribute name. That is why the
         * android_ entries fall between alphabeticModifiers and contentDescription.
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
         * PopupWindowBackgroundState is a separate group from PopupWindow, so its single entry
         * follows PopupWindow_overlapAnchor at 4095 and takes 4096.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 4096;
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 4097;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 4098;
        /**
         * RecycleListView, at 4097 and 4098, comes before RecyclerView, at 4099 onward. The
         * character "L" sorts ahead of the lowercase "r" at the same position.
         */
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
         * SmartRefreshLayout is the largest group here, running from 4141 through 4177 for 37
         * entries.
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
         * These two entries, 4178 and 4179, come after every SmartRefreshLayout entry, whose last
         * value is 4177. By character order, "Layout" would sort before "srl". They sit here
         * because ordering goes by group name first and then by attribute name, and
         * SmartRefreshLayout_Layout is a group of its own.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 4178;
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 4179;
        /**
         * Snackbar, at 4180 and 4181, and SnackbarLayout, at 4182 through 4187, are separate
         * groups. The shorter group name sorts first, so both Snackbar entries precede every
         * SnackbarLayout entry.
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
        /**
         * StateListDrawableItem holds one entry, 4199, and follows the six StateListDrawable
         * entries, 4193 to 4198. StatusBarHeightView comes next at 4200 because "StateL" sorts
         * before "Statu".
         */
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 4199;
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
        @StyleableRes
        public static final int TagTextViewStyle_image_span = 4253;
        /**
         * TextAppearance runs from 4254 to 4269. The twelve android_ entries, 4254 to 4265, come
         * before fontFamily at 4266 because "android_" sorts ahead of "fontFamily".
         */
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
         * TextInputLayout starts at 4270 and is the last group in this class. Its final entry,
         * endIconTintMode, holds 4293, the highest value here.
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
    }
}
