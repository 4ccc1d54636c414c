package com.quanorio.mt.qmzb.base;

import androidx.annotation.DimenRes;

/**
 * Holds one compile-time int constant per dimension resource name, grouped in nested classes named
 * after the resource type, so callers write R2.dimen.some_name. Each field is static final with a
 * literal initializer, so javac copies the number into every class that reads it. A class compiled
 * against an older copy of this file keeps the old numbers until it is rebuilt. Because they are
 * constant expressions, these fields can also appear where Java demands a constant, such as
 * annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * Values run from 1277 to 1563 with no gaps or repeats: 287 fields, 287 numbers. They follow
     * the byte-wise alphabetical order of the field names, not the order in which the fields are
     * declared. For example, abc_text_size_body_1_material is 1277 and body_2 is 1278, even though
     * both come near the end of the abc_ group below. To keep this scheme, adding a name means
     * every name that sorts after it moves up by one.
     */
    public static final class dimen {
        /**
         * The annotation only tells lint that the int names a dimension resource, so passing it
         * where a string or color id is expected gets flagged. It does not change the value or add
         * any runtime check.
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
        @DimenRes
        public static final int cardview_default_elevation = 1299;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 1298;
        @DimenRes
        public static final int cardview_default_radius = 1300;
        /**
         * The order is by full name, not by the word after the prefix. common_button_margin is
         * 1301, then common_large_margin 1302 and common_margin 1303, because "b" and "l" sort
         * before "m".
         */
        @DimenRes
        public static final int common_large_margin = 1302;
        @DimenRes
        public static final int common_margin = 1303;
        @DimenRes
        public static final int common_button_margin = 1301;
        @DimenRes
        public static final int common_padding = 1304;
        /**
         * common_radius (1305) sorts between common_padding (1304) and common_refresh_btn_height
         * (1306), so its number is lower than that of this field, which is declared before it.
         */
        @DimenRes
        public static final int common_refresh_btn_height = 1306;
        @DimenRes
        public static final int common_radius = 1305;
        @DimenRes
        public static final int common_refresh_btn_width = 1307;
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
         * The dimen_Nsp names sort as text, not as numbers. That is why dimen_10sp through
         * dimen_30sp take 1370 to 1382 and dimen_9sp, declared last, takes 1383.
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
         * "9" sorts after "3", so 9sp comes after 30sp and receives the highest number of this
         * run. A new dimen_8sp would sort between dimen_30sp and dimen_9sp, at 1383, and push
         * dimen_9sp to 1384.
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
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 1395;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 1394;
        @DimenRes
        public static final int hint_alpha_material_dark = 1392;
        @DimenRes
        public static final int hint_alpha_material_light = 1393;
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
        /**
         * A name that is a prefix of another sorts first. material_text_view_test_line_height is
         * 1406 and the longer _override variant is 1407, the reverse of their declaration order.
         */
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
         * The byte-wise order puts capital letters before the underscore: 'O' is 0x4F and '_' is
         * 0x5F. So mtrl_bottomappbar_fabOffsetEndMode gets 1421, ahead of every
         * mtrl_bottomappbar_fab_* field, despite being declared after them.
         */
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 1421;
        /**
         * Inside the mtrl_btn_ group, the values run from mtrl_btn_corner_radius at 1427 to
         * mtrl_btn_z at 1448, again by name. The declaration order here jumps around, so look up a
         * neighbour's value by name rather than by position.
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
         * mtrl_textinput_start_icon_margin_end (1553) sorts before mtrl_toolbar_default_height
         * (1554), because "te" comes before "to". That holds even though the toolbar field is
         * declared first.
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
        /**
         * This is the last field and also holds the highest number, 1563, because
         * notification_right_icon_size sorts last among all names here. Code that scans a range of
         * these ids would need 1277 and 1563 as its bounds.
         */
        @DimenRes
        public static final int notification_right_icon_size = 1563;
    }
}
