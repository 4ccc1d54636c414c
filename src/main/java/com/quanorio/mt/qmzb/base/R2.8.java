package com.quanorio.mt.qmzb.base;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * Holds resource identifiers as static final int fields with literal values. That makes each one a
 * compile-time constant, so it can appear in annotation arguments and switch case labels. The
 * compiler also copies the value into every class that reads it, so a changed value only reaches
 * callers after they are recompiled.
 */
public final class R2 {
    /**
     * Animation identifiers, numbered from 1 to 48 in ascending name order with no gaps or
     * repeats. Adding or renaming an entry in the middle shifts every later value, which matters
     * for any caller that was compiled against the old numbers.
     */
    public static final class anim {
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
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 25;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 26;
        @AnimRes
        public static final int design_snackbar_in = 27;
        @AnimRes
        public static final int design_snackbar_out = 28;
        /**
         * The prefixed and unprefixed names here are separate constants with separate values. For
         * example, abc_fade_in is 1 and fade_in is 31, so swapping one name for the other changes
         * the number that callers get.
         */
        @AnimRes
        public static final int dialog_push_in = 29;
        @AnimRes
        public static final int dialog_push_out = 30;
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
        /**
         * tooltip_enter (45) and abc_tooltip_enter (11) are distinct entries, so each must keep
         * its own value.
         */
        @AnimRes
        public static final int tooltip_enter = 45;
        @AnimRes
        public static final int tooltip_exit = 46;
        @AnimRes
        public static final int top_in = 47;
        @AnimRes
        public static final int top_out = 48;
    }

    /**
     * Attribute identifiers, numbered from 647 to 856 in ascending name order, one apart with no
     * gaps or repeats. They do not overlap the anim values above, so an anim constant and an attr
     * constant never share a value.
     */
    public static final class attr {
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
         * The srl-prefixed entries form an alphabetical block, from srlAccentColor (655) to
         * srlTextUpdate (722), placed among the other attributes only by name order.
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
        /**
         * srlFloorRage (692) and srlFloorRate (693) are different constants that differ by one
         * letter. A reference to one does not resolve to the other, so take care to pick the
         * intended one.
         */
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
         * srlMaxRage (704) and srlMaxRate (705) are likewise separate adjacent values, as are
         * srlRefreshRage (709) and srlRefreshRate (710).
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
        @AttrRes
        public static final int textAllCaps = 777;
        /**
         * The textAppearance entries run from 778 to 799 in string order, not numeric order.
         * Headline1 through Headline6 are 782 to 787, while Subtitle1 and Subtitle2 come later at
         * 798 and 799.
         */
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
         * use_type (841) follows useMaterialThemeColors (840). In this ordering an uppercase
         * letter sorts before the underscore, so use_type lands after the camel-case names that
         * share its opening letters.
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
        /**
         * The last attribute, yearTodayStyle, is 856. The count from 647 to 856 inclusive is 210
         * entries, so the attr block should hold exactly that many fields.
         */
        @AttrRes
        public static final int yearSelectedStyle = 854;
        @AttrRes
        public static final int yearStyle = 855;
        @AttrRes
        public static final int yearTodayStyle = 856;
    }
}
