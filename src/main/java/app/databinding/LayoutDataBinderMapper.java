/*
 * Resolves layout resource ids and root-view tags into binding objects for 97 layouts. A layout id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal number from 1 to 97.
 * That number picks one of two switch methods (1–50 or 51–97), and the chosen case checks the root
 * view's tag string before constructing the binding class for that layout. getLayoutId runs the
 * other way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * reads the single-entry InnerBrLookup. All tables are static, filled once when their class
 * initialises and only read afterwards, and collectDependencies returns further mappers to be
 * consulted alongside this one.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.quanorio.csa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.ActivityAboutBinding;
import app.databinding2.ActivityBusinessCardBinding;
import app.databinding2.ActivityCompanyBankSelectBinding;
import app.databinding2.ActivityCompanyCheckBankBinding;
import app.databinding2.ActivityCompanyVerifiedBinding;
import app.databinding2.ActivityCompanyVerifiedCompleteBinding;
import app.databinding2.ActivityCompanyVerifiedSuccessBinding;
import app.databinding2.ActivityDeveloperOptionsBinding;
import app.databinding2.ActivityFootprintBinding;
import app.databinding2.ActivityGuideBinding;
import app.databinding2.ActivityLoginBinding;
import app.databinding2.ActivityMainBinding;
import app.databinding2.ActivityMediaLoginBinding;
import app.databinding2.ActivityMediaLoginFailBinding;
import app.databinding2.ActivityMyQrCodeBinding;
import app.databinding2.ActivityNoticesBinding;
import app.databinding2.ActivityPrivacySettingBinding;
import app.databinding2.ActivityScanBinding;
import app.databinding2.ActivitySearchBinding;
import app.databinding2.TitleBarBindingImpl;
import app.databinding2.ActivitySelectUserTypeBinding;
import app.databinding2.ActivitySettingBinding;
import app.databinding2.ActivitySplashBinding;
import app.databinding2.ActivitySwitchLanguageBinding;
import app.databinding2.ActivityUserScanFaceBinding;
import app.databinding2.ActivityUserVerifiedBinding;
import app.databinding2.ActivityUserVerifiedReadyBinding;
import app.databinding2.ActivityUserVerifiedSuccessBinding;
import app.databinding2.ActivityUserVerifiedSuccessPcBinding;
import app.databinding2.ActivityUserVerifiedSuccessPhoneBinding;
import app.databinding2.ActivityWebBinding;
import app.databinding2.BaseAppTopBarBinding;
import app.databinding2.RefreshListBindingImpl;
import app.databinding2.BaseTopBarBinding;
import app.databinding2.DialogRegionSelectLayoutBinding;
import app.databinding2.FragmentExhibitBinding;
import app.databinding2.FragmentExhibitTopBarBinding;
import app.databinding2.FragmentFootprintExhibitionBinding;
import app.databinding2.FragmentForumBinding;
import app.databinding2.FragmentHomeBinding;
import app.databinding2.FragmentHomeAttendBinding;
import app.databinding2.FragmentHomeNoticeBinding;
import app.databinding2.FragmentHomeTopBarBinding;
import app.databinding2.FragmentHomeWeatherBinding;
import app.databinding2.FragmentMineBinding;
import app.databinding2.MineHeaderBindingImpl;
import app.databinding2.FragmentNegotiationBinding;
import app.databinding2.FragmentNegotiationTopBarBinding;
import app.databinding2.ItemBankInfoLayoutBinding;
import app.databinding2.ItemBannerImageBinding;
import app.databinding2.ItemButtomTabViewBinding;
import app.databinding2.ItemExpoImageBinding;
import app.databinding2.ItemFootprintExhibitsBinding;
import app.databinding2.ItemFunctionBinding;
import app.databinding2.ItemGuideBinding;
import app.databinding2.ItemHomeAdBinding;
import app.databinding2.ItemHomeFunctionBinding;
import app.databinding2.NewsItemBindingImpl;
import app.databinding2.ItemHomeNewsBigImgBinding;
import app.databinding2.ItemHomeNewsIconBinding;
import app.databinding2.ItemHotsBinding;
import app.databinding2.ItemHotsItemBinding;
import app.databinding2.ItemHotsNoDataBinding;
import app.databinding2.ItemHotsTopBinding;
import app.databinding2.ItemInfoInputLayoutBinding;
import app.databinding2.ItemInfoKeyValueBinding;
import app.databinding2.ItemInfoNoDataBinding;
import app.databinding2.ItemInfoSelectLayoutBinding;
import app.databinding2.ItemInfoShowLayoutBinding;
import app.databinding2.ItemInfoTitleBinding;
import app.databinding2.ItemLanguageBinding;
import app.databinding2.NegotiationItemBindingImpl;
import app.databinding2.ItemNewsImageBinding;
import app.databinding2.ItemNewsTitleBinding;
import app.databinding2.ItemNoticeBinding;
import app.databinding2.ItemRecommendExhibitorsBinding;
import app.databinding2.ItemRecommendTitleBinding;
import app.databinding2.ItemSearchRecyclerBinding;
import app.databinding2.ItemTagBinding;
import app.databinding2.ItemToolsBinding;
import app.databinding2.LayoutActivityShareBinding;
import app.databinding2.LayoutCommonLoadingBinding;
import app.databinding2.LayoutCommonStatusTipsBinding;
import app.databinding2.LayoutExhibitorsRecommendBinding;
import app.databinding2.FloorBannerBindingImpl;
import app.databinding2.LayoutFloorCloudAdBinding;
import app.databinding2.LayoutFloorCountdownBinding;
import app.databinding2.LayoutFloorFunctionBinding;
import app.databinding2.LayoutFloorImageBinding;
import app.databinding2.LayoutFloorNoticeBinding;
import app.databinding2.LayoutMediaCenterDialogBinding;
import app.databinding2.LayoutSearchBinding;
import app.databinding2.LayoutSmoothScrollBinding;
import app.databinding2.LayoutTabTopBinding;
import app.databinding2.LayoutToastBinding;
import app.databinding2.WebviewTopBarBinding;
import app.databinding2.RegionItemLayoutBinding;

/**
 * The class keeps no instance state, so every instance behaves the same and shares the static
 * tables below. Adding a layout means changing four places in step: a new constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a key in InnerLayoutIdLookup, and a case in the switch method whose
 * group matches the constant. If any of these is missing, lookups for that layout fall through to
 * null or 0.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and run without gaps to 97, because 0 is what SparseIntArray.get
   * returns for a missing key and getDataBinder treats anything not above 0 as unknown. The
   * numbering also assigns each layout to a dispatch group, so renumbering moves cases between the
   * two switch methods.
   */
  public final static int LAYOUT_ACTIVITYABOUT = 1;

  public final static int LAYOUT_ACTIVITYBUSINESSCARD = 2;

  public final static int LAYOUT_ACTIVITYCOMPANYBANKSELECT = 3;

  public final static int LAYOUT_ACTIVITYCOMPANYCHECKBANK = 4;

  public final static int LAYOUT_ACTIVITYCOMPANYVERIFIED = 5;

  public final static int LAYOUT_ACTIVITYCOMPANYVERIFIEDCOMPLETE = 6;

  public final static int LAYOUT_ACTIVITYCOMPANYVERIFIEDSUCCESS = 7;

  public final static int LAYOUT_ACTIVITYDEVELOPEROPTIONS = 8;

  public final static int LAYOUT_ACTIVITYFOOTPRINT = 9;

  public final static int LAYOUT_ACTIVITYGUIDE = 10;

  public final static int LAYOUT_ACTIVITYLOGIN = 11;

  public final static int LAYOUT_ACTIVITYMAIN = 12;

  public final static int LAYOUT_ACTIVITYMEDIALOGIN = 13;

  public final static int LAYOUT_ACTIVITYMEDIALOGINFAIL = 14;

  public final static int LAYOUT_ACTIVITYMYQRCODE = 15;

  public final static int LAYOUT_ACTIVITYNOTICES = 16;

  public final static int LAYOUT_ACTIVITYPRIVACYSETTING = 17;

  public final static int LAYOUT_ACTIVITYSCAN = 18;

  public final static int LAYOUT_ACTIVITYSEARCH = 19;

  public final static int LAYOUT_ACTIVITYSEARCHTOPBAR = 20;

  public final static int LAYOUT_ACTIVITYSELECTUSERTYPE = 21;

  public final static int LAYOUT_ACTIVITYSETTING = 22;

  public final static int LAYOUT_ACTIVITYSPLASH = 23;

  public final static int LAYOUT_ACTIVITYSWITCHLANGUAGE = 24;

  public final static int LAYOUT_ACTIVITYUSERSCANFACE = 25;

  public final static int LAYOUT_ACTIVITYUSERVERIFIED = 26;

  public final static int LAYOUT_ACTIVITYUSERVERIFIEDREADY = 27;

  public final static int LAYOUT_ACTIVITYUSERVERIFIEDSUCCESS = 28;

  public final static int LAYOUT_ACTIVITYUSERVERIFIEDSUCCESSPC = 29;

  public final static int LAYOUT_ACTIVITYUSERVERIFIEDSUCCESSPHONE = 30;

  public final static int LAYOUT_ACTIVITYWEB = 31;

  public final static int LAYOUT_BASEAPPTOPBAR = 32;

  /**
   * Its case constructs RefreshListBindingImpl, a class whose name doesn't follow the layout name;
   * the switch case, not any naming rule, decides which class each constant yields.
   */
  public final static int LAYOUT_BASEREFRESHDATALIST = 33;

  public final static int LAYOUT_BASETOPBAR = 34;

  public final static int LAYOUT_DIALOGREGIONSELECT = 35;

  public final static int LAYOUT_FRAGMENTEXHIBIT = 36;

  public final static int LAYOUT_FRAGMENTEXHIBITTOPBAR = 37;

  public final static int LAYOUT_FRAGMENTFOOTPRINTEXHIBITION = 38;

  public final static int LAYOUT_FRAGMENTFORUM = 39;

  public final static int LAYOUT_FRAGMENTHOME = 40;

  public final static int LAYOUT_FRAGMENTHOMEATTEND = 41;

  public final static int LAYOUT_FRAGMENTHOMENOTICE = 42;

  public final static int LAYOUT_FRAGMENTHOMETOPBAR = 43;

  public final static int LAYOUT_FRAGMENTHOMEWEATHER = 44;

  public final static int LAYOUT_FRAGMENTMINE = 45;

  public final static int LAYOUT_FRAGMENTMINETOPBAR = 46;

  public final static int LAYOUT_FRAGMENTNEGOTIATION = 47;

  public final static int LAYOUT_FRAGMENTNEGOTIATIONTOPBAR = 48;

  public final static int LAYOUT_ITEMBANKINFOLAYOUT = 49;

  /**
   * This is the last number handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0, so this
   * layout lands in group 0.
   */
  public final static int LAYOUT_ITEMBANNERIMAGE = 50;

  /**
   * This is the first number of the second group: (51 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, where its case sits at the top of the switch.
   */
  public final static int LAYOUT_ITEMBUTTOMTABVIEW = 51;

  public final static int LAYOUT_ITEMEXPOIMAGE = 52;

  public final static int LAYOUT_ITEMFOOTPRINTEXHIBITS = 53;

  public final static int LAYOUT_ITEMFUNCTION = 54;

  public final static int LAYOUT_ITEMGUIDE = 55;

  public final static int LAYOUT_ITEMHOMEAD = 56;

  public final static int LAYOUT_ITEMHOMEFUNCTION = 57;

  public final static int LAYOUT_ITEMHOMENEWS = 58;

  public final static int LAYOUT_ITEMHOMENEWSBIGIMG = 59;

  public final static int LAYOUT_ITEMHOMENEWSICON = 60;

  public final static int LAYOUT_ITEMHOTS = 61;

  public final static int LAYOUT_ITEMHOTSITEM = 62;

  public final static int LAYOUT_ITEMHOTSNODATA = 63;

  public final static int LAYOUT_ITEMHOTSTOP = 64;

  public final static int LAYOUT_ITEMINFOINPUTLAYOUT = 65;

  public final static int LAYOUT_ITEMINFOKEYVALUE = 66;

  public final static int LAYOUT_ITEMINFONODATA = 67;

  public final static int LAYOUT_ITEMINFOSELECTLAYOUT = 68;

  public final static int LAYOUT_ITEMINFOSHOWLAYOUT = 69;

  public final static int LAYOUT_ITEMINFOTITLE = 70;

  public final static int LAYOUT_ITEMLANGUAGE = 71;

  public final static int LAYOUT_ITEMNEGOTIATION = 72;

  public final static int LAYOUT_ITEMNEWSIMAGE = 73;

  public final static int LAYOUT_ITEMNEWSTITLE = 74;

  public final static int LAYOUT_ITEMNOTICE = 75;

  public final static int LAYOUT_ITEMRECOMMENDEXHIBITORS = 76;

  public final static int LAYOUT_ITEMRECOMMENDTITLE = 77;

  public final static int LAYOUT_ITEMSEARCHRECYCLER = 78;

  public final static int LAYOUT_ITEMTAG = 79;

  public final static int LAYOUT_ITEMTOOLS = 80;

  public final static int LAYOUT_LAYOUTACTIVITYSHARE = 81;

  public final static int LAYOUT_LAYOUTCOMMONLOADING = 82;

  public final static int LAYOUT_LAYOUTCOMMONSTATUSTIPS = 83;

  public final static int LAYOUT_LAYOUTEXHIBITORSRECOMMEND = 84;

  public final static int LAYOUT_LAYOUTFLOORBANNER = 85;

  public final static int LAYOUT_LAYOUTFLOORCLOUDAD = 86;

  public final static int LAYOUT_LAYOUTFLOORCOUNTDOWN = 87;

  public final static int LAYOUT_LAYOUTFLOORFUNCTION = 88;

  public final static int LAYOUT_LAYOUTFLOORIMAGE = 89;

  public final static int LAYOUT_LAYOUTFLOORNOTICE = 90;

  public final static int LAYOUT_LAYOUTMEDIACENTERDIALOG = 91;

  public final static int LAYOUT_LAYOUTSEARCH = 92;

  public final static int LAYOUT_LAYOUTSMOOTHSCROLL = 93;

  public final static int LAYOUT_LAYOUTTABTOP = 94;

  public final static int LAYOUT_LAYOUTTOAST = 95;

  public final static int LAYOUT_REGIONITEMLAYOUT = 96;

  /**
   * This is the highest internal number, and (97 - 1) / 50 = 1 keeps it in the second group. A new
   * layout numbered 98 to 100 would still route to group 1. Number 101 gives (101 - 1) / 50 = 2,
   * which getDataBinder has no case for, so it would need a third switch method and a matching
   * case.
   */
  public final static int LAYOUT_WEBVIEWTOPBAR = 97;

  /**
   * Translates Android resource ids, which are large and sparse, into the dense internal numbers
   * above. SparseIntArray keeps its keys sorted and finds them by binary search, and the argument
   * 97 sizes it for the entries put in the static block. A put with a key already present replaces
   * the earlier value, leaving only the last mapping.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(97);

  static {
    // Each put pairs a resource id with the internal number of the same layout. The order of the
    // puts doesn't affect lookups, because the array inserts each key at its sorted position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_card, LAYOUT_ACTIVITYBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_bank_select, LAYOUT_ACTIVITYCOMPANYBANKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_check_bank, LAYOUT_ACTIVITYCOMPANYCHECKBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_verified, LAYOUT_ACTIVITYCOMPANYVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_verified_complete, LAYOUT_ACTIVITYCOMPANYVERIFIEDCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_verified_success, LAYOUT_ACTIVITYCOMPANYVERIFIEDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer_options, LAYOUT_ACTIVITYDEVELOPEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_footprint, LAYOUT_ACTIVITYFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mimezo.chat.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_login, LAYOUT_ACTIVITYMEDIALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_login_fail, LAYOUT_ACTIVITYMEDIALOGINFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_qr_code, LAYOUT_ACTIVITYMYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notices, LAYOUT_ACTIVITYNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_top_bar, LAYOUT_ACTIVITYSEARCHTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_user_type, LAYOUT_ACTIVITYSELECTUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_language, LAYOUT_ACTIVITYSWITCHLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_scan_face, LAYOUT_ACTIVITYUSERSCANFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_verified, LAYOUT_ACTIVITYUSERVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_verified_ready, LAYOUT_ACTIVITYUSERVERIFIEDREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_verified_success, LAYOUT_ACTIVITYUSERVERIFIEDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_verified_success_pc, LAYOUT_ACTIVITYUSERVERIFIEDSUCCESSPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_verified_success_phone, LAYOUT_ACTIVITYUSERVERIFIEDSUCCESSPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_app_top_bar, LAYOUT_BASEAPPTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_refresh_data_list, LAYOUT_BASEREFRESHDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_top_bar, LAYOUT_BASETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_region_select_layout, LAYOUT_DIALOGREGIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exhibit, LAYOUT_FRAGMENTEXHIBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exhibit_top_bar, LAYOUT_FRAGMENTEXHIBITTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_footprint_exhibition, LAYOUT_FRAGMENTFOOTPRINTEXHIBITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum, LAYOUT_FRAGMENTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_attend, LAYOUT_FRAGMENTHOMEATTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_notice, LAYOUT_FRAGMENTHOMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_top_bar, LAYOUT_FRAGMENTHOMETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_weather, LAYOUT_FRAGMENTHOMEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_top_bar, LAYOUT_FRAGMENTMINETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_negotiation, LAYOUT_FRAGMENTNEGOTIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_negotiation_top_bar, LAYOUT_FRAGMENTNEGOTIATIONTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_info_layout, LAYOUT_ITEMBANKINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_image, LAYOUT_ITEMBANNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buttom_tab_view, LAYOUT_ITEMBUTTOMTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expo_image, LAYOUT_ITEMEXPOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footprint_exhibits, LAYOUT_ITEMFOOTPRINTEXHIBITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function, LAYOUT_ITEMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide, LAYOUT_ITEMGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_ad, LAYOUT_ITEMHOMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_function, LAYOUT_ITEMHOMEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_news, LAYOUT_ITEMHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_news_big_img, LAYOUT_ITEMHOMENEWSBIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_news_icon, LAYOUT_ITEMHOMENEWSICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hots, LAYOUT_ITEMHOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hots_item, LAYOUT_ITEMHOTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hots_no_data, LAYOUT_ITEMHOTSNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hots_top, LAYOUT_ITEMHOTSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_input_layout, LAYOUT_ITEMINFOINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_key_value, LAYOUT_ITEMINFOKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_no_data, LAYOUT_ITEMINFONODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_select_layout, LAYOUT_ITEMINFOSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_show_layout, LAYOUT_ITEMINFOSHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_title, LAYOUT_ITEMINFOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_negotiation, LAYOUT_ITEMNEGOTIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_image, LAYOUT_ITEMNEWSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_title, LAYOUT_ITEMNEWSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_exhibitors, LAYOUT_ITEMRECOMMENDEXHIBITORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_title, LAYOUT_ITEMRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recycler, LAYOUT_ITEMSEARCHRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools, LAYOUT_ITEMTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_share, LAYOUT_LAYOUTACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_loading, LAYOUT_LAYOUTCOMMONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_status_tips, LAYOUT_LAYOUTCOMMONSTATUSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exhibitors_recommend, LAYOUT_LAYOUTEXHIBITORSRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floor_banner, LAYOUT_LAYOUTFLOORBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floor_cloud_ad, LAYOUT_LAYOUTFLOORCLOUDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floor_countdown, LAYOUT_LAYOUTFLOORCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floor_function, LAYOUT_LAYOUTFLOORFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floor_image, LAYOUT_LAYOUTFLOORIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floor_notice, LAYOUT_LAYOUTFLOORNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_center_dialog, LAYOUT_LAYOUTMEDIACENTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smooth_scroll, LAYOUT_LAYOUTSMOOTHSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_top, LAYOUT_LAYOUTTABTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toast, LAYOUT_LAYOUTTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.region_item_layout, LAYOUT_REGIONITEMLAYOUT);
    // The block makes ninety-seven puts, one per internal number from 1 to 97, matching the 97
    // switch cases spread over the two dispatch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_top_bar, LAYOUT_WEBVIEWTOPBAR);
  }

  /**
   * Backs convertBrIdToString with the names of bindable ids. As a nested class with its own
   * static initialiser, its table is built on first use, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry stored below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to the name "_all". No other id has an entry, so convertBrIdToString returns
      // null for it.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps root-view tag strings back to layout resource ids for getLayoutId. Like InnerBrLookup, it
   * is initialised lazily, the first time getLayoutId touches sKeys.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 97 keys, one per layout. The constructor argument is only a starting size; HashMap
     * enlarges its table as entries arrive, so the number doesn't affect which keys are found.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // Keys have the form "layout/<layout name>_0" and must match, character for character, the
      // strings the switch cases compare against the root tag. A key that differs even in the
      // suffix makes getLayoutId return 0 for that tag.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_business_card_0", R.layout.activity_business_card);
      sKeys.put("layout/activity_company_bank_select_0", R.layout.activity_company_bank_select);
      sKeys.put("layout/activity_company_check_bank_0", R.layout.activity_company_check_bank);
      sKeys.put("layout/activity_company_verified_0", R.layout.activity_company_verified);
      sKeys.put("layout/activity_company_verified_complete_0", R.layout.activity_company_verified_complete);
      sKeys.put("layout/activity_company_verified_success_0", R.layout.activity_company_verified_success);
      sKeys.put("layout/activity_developer_options_0", R.layout.activity_developer_options);
      sKeys.put("layout/activity_footprint_0", R.layout.activity_footprint);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.mimezo.chat.R.layout.activity_main);
      sKeys.put("layout/activity_media_login_0", R.layout.activity_media_login);
      sKeys.put("layout/activity_media_login_fail_0", R.layout.activity_media_login_fail);
      sKeys.put("layout/activity_my_qr_code_0", R.layout.activity_my_qr_code);
      sKeys.put("layout/activity_notices_0", R.layout.activity_notices);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_top_bar_0", R.layout.activity_search_top_bar);
      sKeys.put("layout/activity_select_user_type_0", R.layout.activity_select_user_type);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_switch_language_0", R.layout.activity_switch_language);
      sKeys.put("layout/activity_user_scan_face_0", R.layout.activity_user_scan_face);
      sKeys.put("layout/activity_user_verified_0", R.layout.activity_user_verified);
      sKeys.put("layout/activity_user_verified_ready_0", R.layout.activity_user_verified_ready);
      sKeys.put("layout/activity_user_verified_success_0", R.layout.activity_user_verified_success);
      sKeys.put("layout/activity_user_verified_success_pc_0", R.layout.activity_user_verified_success_pc);
      sKeys.put("layout/activity_user_verified_success_phone_0", R.layout.activity_user_verified_success_phone);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/base_app_top_bar_0", R.layout.base_app_top_bar);
      sKeys.put("layout/base_refresh_data_list_0", R.layout.base_refresh_data_list);
      sKeys.put("layout/base_top_bar_0", R.layout.base_top_bar);
      sKeys.put("layout/dialog_region_select_layout_0", R.layout.dialog_region_select_layout);
      sKeys.put("layout/fragment_exhibit_0", R.layout.fragment_exhibit);
      sKeys.put("layout/fragment_exhibit_top_bar_0", R.layout.fragment_exhibit_top_bar);
      sKeys.put("layout/fragment_footprint_exhibition_0", R.layout.fragment_footprint_exhibition);
      sKeys.put("layout/fragment_forum_0", R.layout.fragment_forum);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_attend_0", R.layout.fragment_home_attend);
      sKeys.put("layout/fragment_home_notice_0", R.layout.fragment_home_notice);
      sKeys.put("layout/fragment_home_top_bar_0", R.layout.fragment_home_top_bar);
      sKeys.put("layout/fragment_home_weather_0", R.layout.fragment_home_weather);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_top_bar_0", R.layout.fragment_mine_top_bar);
      sKeys.put("layout/fragment_negotiation_0", R.layout.fragment_negotiation);
      sKeys.put("layout/fragment_negotiation_top_bar_0", R.layout.fragment_negotiation_top_bar);
      sKeys.put("layout/item_bank_info_layout_0", R.layout.item_bank_info_layout);
      sKeys.put("layout/item_banner_image_0", R.layout.item_banner_image);
      sKeys.put("layout/item_buttom_tab_view_0", R.layout.item_buttom_tab_view);
      sKeys.put("layout/item_expo_image_0", R.layout.item_expo_image);
      sKeys.put("layout/item_footprint_exhibits_0", R.layout.item_footprint_exhibits);
      sKeys.put("layout/item_function_0", R.layout.item_function);
      sKeys.put("layout/item_guide_0", R.layout.item_guide);
      sKeys.put("layout/item_home_ad_0", R.layout.item_home_ad);
      sKeys.put("layout/item_home_function_0", R.layout.item_home_function);
      sKeys.put("layout/item_home_news_0", R.layout.item_home_news);
      sKeys.put("layout/item_home_news_big_img_0", R.layout.item_home_news_big_img);
      sKeys.put("layout/item_home_news_icon_0", R.layout.item_home_news_icon);
      sKeys.put("layout/item_hots_0", R.layout.item_hots);
      sKeys.put("layout/item_hots_item_0", R.layout.item_hots_item);
      sKeys.put("layout/item_hots_no_data_0", R.layout.item_hots_no_data);
      sKeys.put("layout/item_hots_top_0", R.layout.item_hots_top);
      sKeys.put("layout/item_info_input_layout_0", R.layout.item_info_input_layout);
      sKeys.put("layout/item_info_key_value_0", R.layout.item_info_key_value);
      sKeys.put("layout/item_info_no_data_0", R.layout.item_info_no_data);
      sKeys.put("layout/item_info_select_layout_0", R.layout.item_info_select_layout);
      sKeys.put("layout/item_info_show_layout_0", R.layout.item_info_show_layout);
      sKeys.put("layout/item_info_title_0", R.layout.item_info_title);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_negotiation_0", R.layout.item_negotiation);
      sKeys.put("layout/item_news_image_0", R.layout.item_news_image);
      sKeys.put("layout/item_news_title_0", R.layout.item_news_title);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_recommend_exhibitors_0", R.layout.item_recommend_exhibitors);
      sKeys.put("layout/item_recommend_title_0", R.layout.item_recommend_title);
      sKeys.put("layout/item_search_recycler_0", R.layout.item_search_recycler);
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
      sKeys.put("layout/item_tools_0", R.layout.item_tools);
      sKeys.put("layout/layout_activity_share_0", R.layout.layout_activity_share);
      sKeys.put("layout/layout_common_loading_0", R.layout.layout_common_loading);
      sKeys.put("layout/layout_common_status_tips_0", R.layout.layout_common_status_tips);
      sKeys.put("layout/layout_exhibitors_recommend_0", R.layout.layout_exhibitors_recommend);
      sKeys.put("layout/layout_floor_banner_0", R.layout.layout_floor_banner);
      sKeys.put("layout/layout_floor_cloud_ad_0", R.layout.layout_floor_cloud_ad);
      sKeys.put("layout/layout_floor_countdown_0", R.layout.layout_floor_countdown);
      sKeys.put("layout/layout_floor_function_0", R.layout.layout_floor_function);
      sKeys.put("layout/layout_floor_image_0", R.layout.layout_floor_image);
      sKeys.put("layout/layout_floor_notice_0", R.layout.layout_floor_notice);
      sKeys.put("layout/layout_media_center_dialog_0", R.layout.layout_media_center_dialog);
      sKeys.put("layout/layout_search_0", R.layout.layout_search);
      sKeys.put("layout/layout_smooth_scroll_0", R.layout.layout_smooth_scroll);
      sKeys.put("layout/layout_tab_top_0", R.layout.layout_tab_top);
      sKeys.put("layout/layout_toast_0", R.layout.layout_toast);
      sKeys.put("layout/region_item_layout_0", R.layout.region_item_layout);
      // This is the last key. The keys here mirror the puts in INTERNAL_LAYOUT_ID_LOOKUP, so a
      // layout added to one table but not the other can be resolved in only one direction.
      sKeys.put("layout/webview_top_bar_0", R.layout.webview_top_bar);
    }
  }

  /**
   * Builds bindings for internal numbers 1 to 50. The caller has already checked that the tag is
   * non-null, and each case requires the tag to equal its layout's expected string before
   * constructing anything. A view inflated from a different layout, or carrying a non-String tag,
   * therefore raises IllegalArgumentException instead of getting a binding.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense number from INTERNAL_LAYOUT_ID_LOOKUP, not a resource id; passing an
    // R.layout value here would match no case and return null.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT:
        // The literal sits on the left of equals, so the comparison never dereferences tag.
        // String.equals returns false for any object that isn't a String with the same characters.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBinding(component, view);
        }
        // The message embeds the received tag through string concatenation, which calls its
        // toString. This makes a mismatch visible in the exception text, e.g.
        // "layout/activity_login_0" received while binding activity_about.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYBUSINESSCARD:
        if ("layout/activity_business_card_0".equals(tag)) {
          return new ActivityBusinessCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_card is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCOMPANYBANKSELECT:
        if ("layout/activity_company_bank_select_0".equals(tag)) {
          return new ActivityCompanyBankSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_bank_select is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCOMPANYCHECKBANK:
        if ("layout/activity_company_check_bank_0".equals(tag)) {
          return new ActivityCompanyCheckBankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_check_bank is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCOMPANYVERIFIED:
        if ("layout/activity_company_verified_0".equals(tag)) {
          return new ActivityCompanyVerifiedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_verified is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCOMPANYVERIFIEDCOMPLETE:
        if ("layout/activity_company_verified_complete_0".equals(tag)) {
          return new ActivityCompanyVerifiedCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_verified_complete is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCOMPANYVERIFIEDSUCCESS:
        if ("layout/activity_company_verified_success_0".equals(tag)) {
          return new ActivityCompanyVerifiedSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_verified_success is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYDEVELOPEROPTIONS:
        if ("layout/activity_developer_options_0".equals(tag)) {
          return new ActivityDeveloperOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_developer_options is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYFOOTPRINT:
        if ("layout/activity_footprint_0".equals(tag)) {
          return new ActivityFootprintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_footprint is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYGUIDE:
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYLOGIN:
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMAIN:
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMEDIALOGIN:
        if ("layout/activity_media_login_0".equals(tag)) {
          return new ActivityMediaLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_login is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMEDIALOGINFAIL:
        if ("layout/activity_media_login_fail_0".equals(tag)) {
          return new ActivityMediaLoginFailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_login_fail is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMYQRCODE:
        if ("layout/activity_my_qr_code_0".equals(tag)) {
          return new ActivityMyQrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_qr_code is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYNOTICES:
        if ("layout/activity_notices_0".equals(tag)) {
          return new ActivityNoticesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notices is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYPRIVACYSETTING:
        if ("layout/activity_privacy_setting_0".equals(tag)) {
          return new ActivityPrivacySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSCAN:
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSEARCH:
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      // The layout activity_search_top_bar is bound by TitleBarBindingImpl rather than a class
      // named after the layout. The constant, the tag and the message still use the layout name,
      // so only this constructor call ties them to that class.
      case  LAYOUT_ACTIVITYSEARCHTOPBAR:
        if ("layout/activity_search_top_bar_0".equals(tag)) {
          return new TitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_top_bar is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSELECTUSERTYPE:
        if ("layout/activity_select_user_type_0".equals(tag)) {
          return new ActivitySelectUserTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_user_type is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSETTING:
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSPLASH:
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSWITCHLANGUAGE:
        if ("layout/activity_switch_language_0".equals(tag)) {
          return new ActivitySwitchLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_language is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYUSERSCANFACE:
        if ("layout/activity_user_scan_face_0".equals(tag)) {
          return new ActivityUserScanFaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_scan_face is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYUSERVERIFIED:
        if ("layout/activity_user_verified_0".equals(tag)) {
          return new ActivityUserVerifiedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_verified is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYUSERVERIFIEDREADY:
        if ("layout/activity_user_verified_ready_0".equals(tag)) {
          return new ActivityUserVerifiedReadyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_verified_ready is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYUSERVERIFIEDSUCCESS:
        if ("layout/activity_user_verified_success_0".equals(tag)) {
          return new ActivityUserVerifiedSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_verified_success is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYUSERVERIFIEDSUCCESSPC:
        if ("layout/activity_user_verified_success_pc_0".equals(tag)) {
          return new ActivityUserVerifiedSuccessPcBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_verified_success_pc is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYUSERVERIFIEDSUCCESSPHONE:
        if ("layout/activity_user_verified_success_phone_0".equals(tag)) {
          return new ActivityUserVerifiedSuccessPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_verified_success_phone is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWEB:
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      case  LAYOUT_BASEAPPTOPBAR:
        if ("layout/base_app_top_bar_0".equals(tag)) {
          return new BaseAppTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for base_app_top_bar is invalid. Received: " + tag);
      case  LAYOUT_BASEREFRESHDATALIST:
        if ("layout/base_refresh_data_list_0".equals(tag)) {
          // base_refresh_data_list yields RefreshListBindingImpl. Callers receive it typed as
          // ViewDataBinding and must cast to that class, not to a name derived from the layout.
          return new RefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_refresh_data_list is invalid. Received: " + tag);
      case  LAYOUT_BASETOPBAR:
        if ("layout/base_top_bar_0".equals(tag)) {
          return new BaseTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for base_top_bar is invalid. Received: " + tag);
      case  LAYOUT_DIALOGREGIONSELECT:
        if ("layout/dialog_region_select_layout_0".equals(tag)) {
          return new DialogRegionSelectLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_region_select_layout is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEXHIBIT:
        if ("layout/fragment_exhibit_0".equals(tag)) {
          return new FragmentExhibitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exhibit is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEXHIBITTOPBAR:
        if ("layout/fragment_exhibit_top_bar_0".equals(tag)) {
          return new FragmentExhibitTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exhibit_top_bar is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTFOOTPRINTEXHIBITION:
        if ("layout/fragment_footprint_exhibition_0".equals(tag)) {
          return new FragmentFootprintExhibitionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_footprint_exhibition is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTFORUM:
        if ("layout/fragment_forum_0".equals(tag)) {
          return new FragmentForumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forum is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTHOME:
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTHOMEATTEND:
        if ("layout/fragment_home_attend_0".equals(tag)) {
          return new FragmentHomeAttendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_attend is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTHOMENOTICE:
        if ("layout/fragment_home_notice_0".equals(tag)) {
          return new FragmentHomeNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_notice is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTHOMETOPBAR:
        if ("layout/fragment_home_top_bar_0".equals(tag)) {
          return new FragmentHomeTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_top_bar is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTHOMEWEATHER:
        if ("layout/fragment_home_weather_0".equals(tag)) {
          return new FragmentHomeWeatherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_weather is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTMINE:
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTMINETOPBAR:
        if ("layout/fragment_mine_top_bar_0".equals(tag)) {
          // fragment_mine_top_bar is bound by MineHeaderBindingImpl, another case where the
          // binding class name departs from the layout name.
          return new MineHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_top_bar is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTNEGOTIATION:
        if ("layout/fragment_negotiation_0".equals(tag)) {
          return new FragmentNegotiationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_negotiation is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTNEGOTIATIONTOPBAR:
        if ("layout/fragment_negotiation_top_bar_0".equals(tag)) {
          return new FragmentNegotiationTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_negotiation_top_bar is invalid. Received: " + tag);
      case  LAYOUT_ITEMBANKINFOLAYOUT:
        if ("layout/item_bank_info_layout_0".equals(tag)) {
          return new ItemBankInfoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_info_layout is invalid. Received: " + tag);
      case  LAYOUT_ITEMBANNERIMAGE:
        if ("layout/item_banner_image_0".equals(tag)) {
          // item_banner_image, internal number 50, closes this group; the next number, 51, is
          // handled in internalGetViewDataBinding1.
          return new ItemBannerImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_image is invalid. Received: " + tag);
    }
    // Reached only when internalId matches none of the 50 cases. getDataBinder sends only 1 to 50
    // here, and each of these has a case that returns or throws, so this line is not reached
    // through that path.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 97, with the same tag check and exception as
   * internalGetViewDataBinding0. The split into two methods follows the grouping formula in
   * getDataBinder, so a case placed in the wrong method would never be selected.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMBUTTOMTABVIEW:
        if ("layout/item_buttom_tab_view_0".equals(tag)) {
          // This is the first case of this group, internal number 51; the routing arithmetic (51 -
          // 1) / 50 = 1 is what sends it here.
          return new ItemButtomTabViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buttom_tab_view is invalid. Received: " + tag);
      case  LAYOUT_ITEMEXPOIMAGE:
        if ("layout/item_expo_image_0".equals(tag)) {
          return new ItemExpoImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expo_image is invalid. Received: " + tag);
      case  LAYOUT_ITEMFOOTPRINTEXHIBITS:
        if ("layout/item_footprint_exhibits_0".equals(tag)) {
          return new ItemFootprintExhibitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_footprint_exhibits is invalid. Received: " + tag);
      case  LAYOUT_ITEMFUNCTION:
        if ("layout/item_function_0".equals(tag)) {
          return new ItemFunctionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_function is invalid. Received: " + tag);
      case  LAYOUT_ITEMGUIDE:
        if ("layout/item_guide_0".equals(tag)) {
          return new ItemGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
      case  LAYOUT_ITEMHOMEAD:
        if ("layout/item_home_ad_0".equals(tag)) {
          return new ItemHomeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_ad is invalid. Received: " + tag);
      case  LAYOUT_ITEMHOMEFUNCTION:
        if ("layout/item_home_function_0".equals(tag)) {
          return new ItemHomeFunctionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_function is invalid. Received: " + tag);
      case  LAYOUT_ITEMHOMENEWS:
        if ("layout/item_home_news_0".equals(tag)) {
          // item_home_news yields NewsItemBindingImpl rather than a class named after the layout.
          return new NewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_news is invalid. Received: " + tag);
      case  LAYOUT_ITEMHOMENEWSBIGIMG:
        if ("layout/item_home_news_big_img_0".equals(tag)) {
          return new ItemHomeNewsBigImgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_news_big_img is invalid. Received: " + tag);
      case  LAYOUT_ITEMHOMENEWSICON:
        if ("layout/item_home_news_icon_0".equals(tag)) {
          return new ItemHomeNewsIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_news_icon is invalid. Received: " + tag);
      case  LAYOUT_ITEMHOTS:
        if ("layout/item_hots_0".equals(tag)) {
          return new ItemHotsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hots is invalid. Received: " + tag);
      case  LAYOUT_ITEMHOTSITEM:
        if ("layout/item_hots_item_0".equals(tag)) {
          return new ItemHotsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hots_item is invalid. Received: " + tag);
      case  LAYOUT_ITEMHOTSNODATA:
        if ("layout/item_hots_no_data_0".equals(tag)) {
          return new ItemHotsNoDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hots_no_data is invalid. Received: " + tag);
      case  LAYOUT_ITEMHOTSTOP:
        if ("layout/item_hots_top_0".equals(tag)) {
          return new ItemHotsTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hots_top is invalid. Received: " + tag);
      case  LAYOUT_ITEMINFOINPUTLAYOUT:
        if ("layout/item_info_input_layout_0".equals(tag)) {
          return new ItemInfoInputLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_input_layout is invalid. Received: " + tag);
      case  LAYOUT_ITEMINFOKEYVALUE:
        if ("layout/item_info_key_value_0".equals(tag)) {
          return new ItemInfoKeyValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_key_value is invalid. Received: " + tag);
      case  LAYOUT_ITEMINFONODATA:
        if ("layout/item_info_no_data_0".equals(tag)) {
          return new ItemInfoNoDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_no_data is invalid. Received: " + tag);
      case  LAYOUT_ITEMINFOSELECTLAYOUT:
        if ("layout/item_info_select_layout_0".equals(tag)) {
          return new ItemInfoSelectLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_select_layout is invalid. Received: " + tag);
      case  LAYOUT_ITEMINFOSHOWLAYOUT:
        if ("layout/item_info_show_layout_0".equals(tag)) {
          return new ItemInfoShowLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_show_layout is invalid. Received: " + tag);
      case  LAYOUT_ITEMINFOTITLE:
        if ("layout/item_info_title_0".equals(tag)) {
          return new ItemInfoTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_title is invalid. Received: " + tag);
      case  LAYOUT_ITEMLANGUAGE:
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      case  LAYOUT_ITEMNEGOTIATION:
        if ("layout/item_negotiation_0".equals(tag)) {
          // item_negotiation yields NegotiationItemBindingImpl, while the tag string and error
          // text still use the layout name.
          return new NegotiationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_negotiation is invalid. Received: " + tag);
      case  LAYOUT_ITEMNEWSIMAGE:
        if ("layout/item_news_image_0".equals(tag)) {
          return new ItemNewsImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_image is invalid. Received: " + tag);
      case  LAYOUT_ITEMNEWSTITLE:
        if ("layout/item_news_title_0".equals(tag)) {
          return new ItemNewsTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_title is invalid. Received: " + tag);
      case  LAYOUT_ITEMNOTICE:
        if ("layout/item_notice_0".equals(tag)) {
          return new ItemNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      case  LAYOUT_ITEMRECOMMENDEXHIBITORS:
        if ("layout/item_recommend_exhibitors_0".equals(tag)) {
          return new ItemRecommendExhibitorsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_exhibitors is invalid. Received: " + tag);
      case  LAYOUT_ITEMRECOMMENDTITLE:
        if ("layout/item_recommend_title_0".equals(tag)) {
          return new ItemRecommendTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_title is invalid. Received: " + tag);
      case  LAYOUT_ITEMSEARCHRECYCLER:
        if ("layout/item_search_recycler_0".equals(tag)) {
          return new ItemSearchRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recycler is invalid. Received: " + tag);
      case  LAYOUT_ITEMTAG:
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      case  LAYOUT_ITEMTOOLS:
        if ("layout/item_tools_0".equals(tag)) {
          return new ItemToolsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTACTIVITYSHARE:
        if ("layout/layout_activity_share_0".equals(tag)) {
          return new LayoutActivityShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_share is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTCOMMONLOADING:
        if ("layout/layout_common_loading_0".equals(tag)) {
          return new LayoutCommonLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_loading is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTCOMMONSTATUSTIPS:
        if ("layout/layout_common_status_tips_0".equals(tag)) {
          return new LayoutCommonStatusTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_status_tips is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTEXHIBITORSRECOMMEND:
        if ("layout/layout_exhibitors_recommend_0".equals(tag)) {
          return new LayoutExhibitorsRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_exhibitors_recommend is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTFLOORBANNER:
        if ("layout/layout_floor_banner_0".equals(tag)) {
          // layout_floor_banner yields FloorBannerBindingImpl. It is the last case in this method
          // whose class name departs from the layout name.
          return new FloorBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floor_banner is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTFLOORCLOUDAD:
        if ("layout/layout_floor_cloud_ad_0".equals(tag)) {
          return new LayoutFloorCloudAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floor_cloud_ad is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTFLOORCOUNTDOWN:
        if ("layout/layout_floor_countdown_0".equals(tag)) {
          return new LayoutFloorCountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floor_countdown is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTFLOORFUNCTION:
        if ("layout/layout_floor_function_0".equals(tag)) {
          return new LayoutFloorFunctionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floor_function is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTFLOORIMAGE:
        if ("layout/layout_floor_image_0".equals(tag)) {
          return new LayoutFloorImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floor_image is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTFLOORNOTICE:
        if ("layout/layout_floor_notice_0".equals(tag)) {
          return new LayoutFloorNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floor_notice is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTMEDIACENTERDIALOG:
        if ("layout/layout_media_center_dialog_0".equals(tag)) {
          return new LayoutMediaCenterDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_media_center_dialog is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTSEARCH:
        if ("layout/layout_search_0".equals(tag)) {
          return new LayoutSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTSMOOTHSCROLL:
        if ("layout/layout_smooth_scroll_0".equals(tag)) {
          return new LayoutSmoothScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smooth_scroll is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTTABTOP:
        if ("layout/layout_tab_top_0".equals(tag)) {
          return new LayoutTabTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_top is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTTOAST:
        if ("layout/layout_toast_0".equals(tag)) {
          return new LayoutToastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toast is invalid. Received: " + tag);
      case  LAYOUT_REGIONITEMLAYOUT:
        if ("layout/region_item_layout_0".equals(tag)) {
          return new RegionItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for region_item_layout is invalid. Received: " + tag);
      case  LAYOUT_WEBVIEWTOPBAR:
        if ("layout/webview_top_bar_0".equals(tag)) {
          // webview_top_bar, internal number 97, is the highest case. A new layout numbered above
          // it needs a case here, or in a new method once the number passes 100.
          return new WebviewTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_top_bar is invalid. Received: " + tag);
    }
    // As in the first group, this is reached only for an internalId with no case here. From
    // getDataBinder that can't happen for numbers 51 to 97, since each has a case that returns or
    // throws.
    return null;
  }

  /**
   * Turns an inflated root view into its binding in a fixed order. It translates the resource id,
   * returns null for ids absent from the table, insists on a tag, and then routes by group to the
   * switch that checks the tag and constructs the binding. For example, R.layout.item_tag
   * translates to 79, (79 - 1) / 50 = 1, and internalGetViewDataBinding1 builds ItemTagBinding if
   * the tag equals "layout/item_tag_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table comes back as 0, SparseIntArray's default, rather than
    // throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive internal numbers belong to this mapper. Because numbering starts at 1, this
    // test also excludes the 0 default, and an unknown id skips straight to the final return null
    // without reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so a view from another layout needn't carry
      // a tag for this method to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with RuntimeException before any switch
        // runs, so the switch methods never see a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers internal numbers 1 to 50: for example, 36 gives (36 - 1) / 50 = 0.
        case 0: {
          // The tag already read is passed on, so the switch method compares it without calling
          // getTag again.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers 51 to 100, of which only 51 to 97 exist: for example, 97 gives (97 - 1) /
        // 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for ids missing from the table. A known id always leaves through one of the two
    // group cases, which either return a binding or throw.
    return null;
  }

  /**
   * This overload takes several root views. For a known layout it checks the first view's tag, but
   * it constructs no binding for any layout id, so it returns null in every case that doesn't
   * throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload, with 0 meaning the id isn't in
    // the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown ids and for known ids whose first view has a tag.
    return null;
  }

  /**
   * Turns a tag string into its layout resource id, the reverse of the tag checks in the switch
   * methods. For example, "layout/item_tag_0" yields R.layout.item_tag, while a null tag and an
   * unrecognised one both produce 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map is touched, so the lookup below always receives a non-null
    // key.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initialiser, which fills all 97
    // keys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing a missing value would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a bindable id up in InnerBrLookup. Only 0 is present, mapping to "_all"; every other id
   * returns null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so a localId of 5, for example, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to be resolved alongside this class's own layouts. A new list with fresh
   * instances is built on each call, so callers can keep or change it without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the DataBinderMapperImpl imported from the androidx base adapters
    // package.
    result.add(new DataBinderMapperImpl());
    // The next two entries are mapper classes from other packages of the program. They are written
    // with fully qualified names because their simple name, DataBinderMapperImpl, is already taken
    // by the import.
    result.add(new com.quanorio.mt.qmzb.base.DataBinderMapperImpl());
    result.add(new com.quanorio.mt.qmzb.live.DataBinderMapperImpl());
    result.add(new u.s.a.c());
    // The list is returned as a List, so callers see only the interface type; the entries keep the
    // order of the adds above.
    return result;
  }
}
