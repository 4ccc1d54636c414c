package com.quanorio.mt.qmzb.base;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * That lets it stand in annotation arguments and switch case labels, which a plain field could
 * not. Java copies such constants into each class that reads them, so changing a number here
 * reaches callers only after they are recompiled as well.
 */
public final class R2 {
  /**
   * Color identifiers run from 863 to 1126 in steps of one, 264 entries in all (1126 - 863 + 1).
   * Each name and each value appears once. A repeated name will not compile, and a repeated value
   * would make two resources indistinguishable to anything that switches on them.
   */
  public static final class color {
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
     * The hex-like suffix is only part of the name. The int is the next identifier in sequence,
     * 904, not a color value. Pass it where a color resource is expected, never as an ARGB int.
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

    /**
     * Sorting is by character code, and 'A' (65) is lower than '_' (95). So colorAccent through
     * colorWithdraw (926 to 949) come before color_black_title (950). An entry added out of this
     * order still compiles, but it breaks the one-step sequence that the rest of the class
     * follows.
     */
    @ColorRes
    public static final int colorAccent = 926;

    @ColorRes
    public static final int colorBackground = 927;

    @ColorRes
    public static final int colorBlack = 928;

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
     * The sequence crosses from 999 to 1000 here without a gap. A value's digit count has no
     * meaning, and nothing in this class depends on it.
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
     * This is the highest color value, 1126. A new color placed after it would take 1127. One
     * inserted earlier in the sort order would move every later value up by one, and every class
     * that reads those constants would then need recompiling.
     */
    @ColorRes
    public static final int mtrl_tabs_ripple_color = 1126;
  }

  public static final class dimen {
    /**
     * This is the lowest dimension value, 1564. The shown entries start at
     * notification_right_side_padding_top, so the numbers count up from this point rather than
     * from zero.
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
     * Entries sort by character code, not by the number in the name. '0' sorts before 'd', so
     * size_100dp (1572) comes before size_10dp (1573). The 100 in the name is not the value:
     * size_100dp holds 1572, an identifier, not a length.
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
     * size_1dp holds 1587, between size_19dp (1586) and size_20dp (1588). The '_' after "1" in
     * this name is compared against the digit after "1" in its neighbours. Digits sort below 'd'
     * and '_', so size_19dp lands first.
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

    /**
     * The name is used exactly as it stands, and the value follows the sequence, 1625, like every
     * other entry.
     */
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
     * This is the highest dimension value, 1633. The same rule holds here as for colors: adding or
     * removing an entry ahead of it moves every later number, so every user must be recompiled.
     */
    @DimenRes
    public static final int tooltip_y_offset_touch = 1633;
  }
}
