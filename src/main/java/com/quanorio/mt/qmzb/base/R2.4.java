package com.quanorio.mt.qmzb.base;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Every member is a public static final int with a literal value, so under Java rules each is a
 * compile-time constant. Such constants are copied into every class that reads them. Changing a
 * number here has no effect on already-compiled callers until they are recompiled too. As constant
 * expressions they can also appear in annotation arguments and switch case labels, where a
 * non-final field could not.
 */
public final class R2 {

    /**
     * Dimension constants, numbered from 1216 to 1276 with no gaps and in name order. Each value
     * equals 1216 plus its position counted from zero, so abc_switch_padding, the 61st entry, is
     * 1216 + 60 = 1276. Inserting a name in the middle shifts every later value up by one, which
     * matters to any caller compiled against the old numbers.
     */
    public static final class dimen {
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
        @DimenRes
        public static final int abc_switch_padding = 1276;
    }

    /**
     * View id constants, numbered from 2189 to 2222 with no gaps, so tv_title, the 18th entry, is
     * 2189 + 17 = 2206. No number in this range appears in the dimen or drawable ranges of this
     * class. Constants from all three groups can therefore share one switch without raising a
     * duplicate case label error.
     */
    public static final class id {
        @IdRes
        public static final int transition_position = 2189;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2190;
        @IdRes
        public static final int transition_transform = 2191;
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
        @IdRes
        public static final int wv_content = 2222;
    }

    /**
     * Drawable constants, numbered from 1634 to 1833 with no gaps, 200 entries in all.
     * tooltip_frame_light, the last, is 1634 + 199 = 1833. Names keep their exact spelling,
     * including digit suffixes such as abc_btn_check_to_on_mtrl_000 and _015, and those suffixes
     * sort by character code like the rest of the name.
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
        @DrawableRes
        public static final int tooltip_frame_light = 1833;
    }
}
