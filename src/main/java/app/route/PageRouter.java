/*
 * Holds string labels that name app pages and user actions, grouped by feature area, and forwards
 * page-opening requests to PageHelper. Most non-empty labels begin with "4_", the same text as
 * prefix4, followed by an area and an action name. Many constants are blank spares with no label.
 * Every member is static, and the only fields are final constants, so there is no shared mutable
 * state and no required call order. openTargetPage and openPageByTitle first reduce a route to a
 * page code with resolvePageCode. openPage and openByCategory pass the route on unchanged, and
 * every opening method that takes a route ignores a null or empty one.
 */
package app.route;

import android.content.Context;
import android.text.TextUtils;

import app.page.core.PageHelper;

/**
 * Only static members are declared here, so callers reach everything through the class name.
 */
public class PageRouter {

    public static final String TAG = "PageEventUtil";

    // ################################################### Home
    public static final String homePendingApproval = "4_首页-右上角待审批";
    /**
     * The constants in this class are compile-time constants, so Java copies their values into any
     * class that reads them at compile time. Changing a label, or filling in a spare, therefore
     * needs those readers recompiled before they see the new text.
     */
    public static final String homeClockIn = "4_首页-右上角打卡";
    public static final String homeSpare1 = "";
    public static final String homeSpare2 = "";

    // ################################################### OA
    public static final String flowExpenseReimburseApply = "4_流程中心_费用报销申请";//费用报销
    /**
     * The separator after the area name is not uniform: the reimbursement entry just above uses
     * "_" and these entries use "-". A label rebuilt from its parts may therefore not equal its
     * constant, so take each label from its constant.
     */
    public static final String flowOvertimeApply = "4_流程中心-加班申请";
    public static final String flowLeaveApply = "4_流程中心-休假申请";
    public static final String flowExpenseApply = "";
    public static final String flowMoveApply = "";
    public static final String flowAttendanceExceptionApply = "4_流程中心-考勤异常申请";
    public static final String flowMyApply = "4_流程中心-我的申请";
    public static final String flowMyApproval = "4_流程中心-我的审批";
    public static final String flowSpare1 = "";
    public static final String flowSpare2 = "";
    public static final String flowSpare3 = "";

    //财务报销
    public static final String financeMyReimburseList = "4_财务报销_我的报销单";
    /**
     * Finance reimbursement labels all use "_" as the separator; four blank spares follow them.
     */
    public static final String financeViewExpenseDetail = "4_财务报销_查看费用明细";
    public static final String financeViewTicketFolder = "4_财务报销_查看我的票夹";
    public static final String financeSpare1 = "";
    public static final String financeSpare2 = "";
    public static final String financeSpare3 = "";
    public static final String financeSpare4 = "";
    // ################################################### 我-二维码名片
    public static final String mineQrCard = "4_我-二维码名片";

    // ################################################### 员工用车-立即支付
    public static final String staffCarPayNow = "4_员工用车-立即支付";

    // ################################################### 意见反馈-提交信息
    public static final String feedbackSubmitInfo = "4_意见反馈-提交信息";
    /**
     * Feedback has two labelled actions, submission and the record list, followed by two blank
     * spares.
     */
    public static final String feedbackRecord = "4_意见反馈-反馈记录";
    public static final String feedbackSpare1 = "";
    public static final String feedbackSpare2 = "";

    //审批
    //时间排序
    public static final String approvalByTime = "4_审批（时间）";
    //应用收起
    public static final String approvalCollapse = "4_审批（收起）";
    //考勤管理  打卡（收起）
    public static final String clockInCollapse = "4_打卡（收起）";
    /**
     * Seven blank spares close the approval group, which holds the time-sorted, collapsed and
     * clock-in collapsed labels above.
     */
    public static final String approvalSpare1 = "";
    public static final String approvalSpare2 = "";
    public static final String approvalSpare3 = "";
    public static final String approvalSpare4 = "";
    public static final String approvalSpare5 = "";
    public static final String approvalSpare6 = "";
    public static final String approvalSpare7 = "";
    //钱包 钱包余额
    public static final String walletBalance = "4_我的钱包-钱包余额";
    //钱包 绑定京东钱包
    public static final String bindJdWallet = "4_我的钱包-绑定京东钱包";
    //钱包 员工卡
    public static final String employeeCard = "4_我的钱包-员工卡";
    //钱包 红包
    public static final String walletRedPacket = "4_我的钱包-红包";
    /**
     * Nine blank spares follow the four wallet labels: balance, wallet binding, employee card and
     * red packet.
     */
    public static final String walletSpare1 = "";
    public static final String walletSpare2 = "";
    public static final String walletSpare3 = "";
    public static final String walletSpare4 = "";
    public static final String walletSpare5 = "";
    public static final String walletSpare6 = "";
    public static final String walletSpare7 = "";
    public static final String walletSpare8 = "";
    public static final String walletSpare9 = "";
    //薪酬 查询其他月份工资
    public static final String salaryOtherMonthQuery = "4_我的薪酬-查询其他月份薪资";
    //薪酬 薪酬查询-薪酬
    public static final String salaryQuerySalary = "4_我的薪酬-薪酬查询-薪酬";
    //薪酬 薪酬查询-年终奖
    public static final String salaryQueryYearEndBonus = " 4_我的薪酬-薪酬查询-年终奖";
    //薪酬 加薪确认-进行确认
    public static final String raiseConfirm = "4_加薪确认-进行确认";
    /**
     * The confirm label for a salary change closes the salary group; ten blank spares follow it.
     */
    public static final String transferSalaryConfirm = "4_异动薪资确认-进行确认";
    public static final String salarySpare1 = "";
    public static final String salarySpare2 = "";
    public static final String salarySpare3 = "";
    public static final String salarySpare4 = "";
    public static final String salarySpare5 = "";
    public static final String salarySpare6 = "";
    public static final String salarySpare7 = "";
    public static final String salarySpare8 = "";
    public static final String salarySpare9 = "";
    public static final String salarySpare10 = "";

    //工作台-考勤异常
    public static final String workbenchAttendanceException = "4_工作台_考勤异常";
    //工作台_我的申请
    public static final String workbenchMyApply = "4_工作台_我的申请";
    //工作台_我的假期
    public static final String workbenchMyLeave = "4_工作台_我的假期";
    //工作台_我的审批
    public static final String workbenchMyApproval = "4_工作台_我的审批";
    //工作台_高经管理考勤_去审批
    public static final String workbenchAttendanceGoApprove = "4_工作台_高经管理考勤_去审批";
    //工作台_创建新任务
    public static final String workbenchCreateTask = "4_工作台_创建新任务";
    /**
     * Five blank spares follow the six workbench labels, which use "_" between area and action.
     */
    public static final String workbenchSpare1 = "";
    public static final String workbenchSpare2 = "";
    public static final String workbenchSpare3 = "";
    public static final String workbenchSpare4 = "";
    public static final String workbenchSpare5 = "";

    //消息-添加好友
    public static final String messageAddFriend = "4_消息-添加好友";
    //消息 发起聊天
    public static final String messageStartChat = "4_消息-发起聊天";
    /**
     * Nine blank spares follow the two message labels for adding a friend and starting a chat.
     */
    public static final String messageSpare1 = "";
    public static final String messageSpare2 = "";
    public static final String messageSpare3 = "";
    public static final String messageSpare4 = "";
    public static final String messageSpare5 = "";
    public static final String messageSpare6 = "";
    public static final String messageSpare7 = "";
    public static final String messageSpare8 = "";
    public static final String messageSpare9 = "";

    //会议室_确认签到
    public static final String meetingRoomCheckIn = "4_会议室_确认签到";
    //会议室_确认预定
    public static final String meetingRoomConfirmBook = "4_会议室_确认预定";
    /**
     * Two blank spares follow the meeting-room check-in and booking-confirmation labels.
     */
    public static final String meetingRoomSpare1 = "";
    public static final String meetingRoomSpare2 = "";


    //一起拼车_车主信息,一起拼车_车主修改信息
    public static final String carpoolDriverInfo = "4_一起拼车_车主信息";
    /**
     * The driver's profile has two labels, one for viewing and one for editing.
     */
    public static final String carpoolDriverEditInfo = "4_一起拼车_车主修改信息";

    //发布行程，抢单,确认送达
    public static final String carpoolDriverPublish = "4_一起拼车_车主发布行程";
    /**
     * Driver-side trip actions: publishing a trip, accepting an order, confirming the passenger's
     * drop-off, cancelling, and choosing a cancel reason.
     */
    public static final String carpoolDriverAccept = "4_一起拼车_车主接单";
    public static final String carpoolDriverConfirmDrop = "4_一起拼车_车主确认送达乘客";
    public static final String carpoolDriverCancel = "4_一起拼车_车主取消行程";
    public static final String carpoolDriverCancelReason = "4_一起拼车_车主取消原因选择";

    //重新发布，确认行程，取消原因选择
    public static final String carpoolPassengerPublish = "4_一起拼车_乘客发布行程";
    /**
     * Passenger-side trip actions come next. The two labels at the end of this group name the
     * driver and passenger roles with no action attached.
     */
    public static final String carpoolPassengerConfirm = "4_一起拼车_乘客确认行程";
    public static final String carpoolPassengerCancelReason = "4_一起拼车_乘客取消原因选择";
    public static final String carpoolPassengerCancel = "4_一起拼车_乘客取消行程";
    public static final String carpoolPassengerRepublish = "4_一起拼车_乘客重新发布行程";
    public static final String carpoolDriver = "4_一起拼车_车主";
    public static final String carpoolPassenger = "4_一起拼车_乘客";
    public static final String carpoolSpare1 = "";
    public static final String carpoolSpare2 = "";

    //员工用车_因公外出
    public static final String staffCarBusinessTrip = "4_员工用车-因公外出";
    /**
     * The business-trip car section has a page label and a separate label for calling a car from
     * it.
     */
    public static final String staffCarBusinessTripCall = "4_员工用车-因公外出-叫车";

    /**
     * The overtime car section also has a call label and a page label, listed here in the reverse
     * order of the business-trip pair.
     */
    public static final String staffCarOvertimeCall = "4_员工用车-工作加班-叫车";
    public static final String staffCarOvertime = "4_员工用车-工作加班";

    /**
     * There are two complaint-submission labels, one general and one used while a trip is in
     * progress.
     */
    public static final String staffCarComplaint = "4_员工用车-投诉-提交";
    public static final String staffCarComplaintSubmit = "4_员工用车-行程中-投诉-提交";
    /**
     * Thirteen blank spares follow the trip-confirmation label.
     */
    public static final String staffCarConfirmTrip = "4_员工用车-确认行程";
    public static final String staffCarSpare1 = "";
    public static final String staffCarSpare2 = "";
    public static final String staffCarSpare3 = "";
    public static final String staffCarSpare4 = "";
    public static final String staffCarSpare5 = "";
    public static final String staffCarSpare6 = "";
    public static final String staffCarSpare7 = "";
    public static final String staffCarSpare8 = "";
    public static final String staffCarSpare9 = "";
    public static final String staffCarSpare10 = "";
    public static final String staffCarSpare11 = "";
    public static final String staffCarSpare12 = "";
    public static final String staffCarSpare13 = "";

    // -------------------------- 公共区 ----------------------
    public static final String prefix1 = "1";
    /**
     * prefix4 is the same text that begins most labels above. prefix3ExpenseApply is a whole label
     * rather than a bare prefix.
     */
    public static final String prefix2 = "2_";
    public static final String prefix3ExpenseApply = "3_费用报销申请";
    public static final String prefix4 = "4_";
    public static final String prefix5 = "5_";

    // -------------------------- 按类别打开，各类别均不加前缀 ----------------------
    public static void openByCategory(Context context, String route, String category) {
        // Every category ends in openPage with the same route. A null or empty route returns here
        // before category is examined, so a null category is harmless only in that case.
        if (TextUtils.isEmpty(route)) {
            return;
        }

        // A switch on a String throws NullPointerException when category is null. Callers must
        // therefore pass a category whenever route is non-empty.
        switch (category) {
            case "1":
                // Joining an empty string to a non-null route gives text equal to the route, so
                // openPage receives the route as given.
                openPage(context, "" + route);
                break;
            case "2":
                openPage(context, "" + route);
                break;
            case "5":
                openPage(context, "" + route);
                break;
            default:
                // Any category other than "1", "2" or "5", such as "3" or "4", also lands here.
                openPage(context, "" + route);
                break;
        }

    }

    /**
     * Opens the main page; there is no route to check.
     */
    public static void openMainPage(Context context) {
        PageHelper.openMain(context);
    }

    /**
     * Strips any package part from route and applies resolvePageCode's mapping before calling
     * PageHelper.openTarget. For example, "app.ui.HomeFragment" is passed as an empty string and
     * "app.ui.NewsPage" as "NewsPage".
     */
    public static void openTargetPage(Context context, String route) {
        if (!TextUtils.isEmpty(route)) {
            // The non-empty check also protects resolvePageCode, which calls lastIndexOf on route
            // and would throw NullPointerException for a null route.
            PageHelper.openTarget(context, resolvePageCode(route));
        }
    }

    /**
     * Uses the same reduction as openTargetPage, but sends the resulting code to
     * PageHelper.openByTitle.
     */
    public static void openPageByTitle(Context context, String route) {
        if (!TextUtils.isEmpty(route)) {
            PageHelper.openByTitle(context, resolvePageCode(route));
        }
    }

    /**
     * Hands route to PageHelper.open without any reduction, so a fully qualified class name stays
     * qualified.
     */
    public static void openPage(Context context, String route) {
        if (!TextUtils.isEmpty(route)) {
            PageHelper.open(context, route);
        }
    }

    /**
     * Opens PageHelper's default page; no route is involved.
     */
    public static void openPageDefault(Context context) {
        PageHelper.openDefault(context);
    }

    //已知页面类名返回空串，其余返回去掉包名后的类名
    public static String resolvePageCode(String route) {
        // Returns the part of route after its last dot, except that any name listed in the switch
        // yields an empty string. route must be non-null; the public openers check this before
        // calling. In "app.page.SalaryFragment" the last dot is at index 8, which leaves
        // "SalaryFragment".
        int index = route.lastIndexOf(".");
        // The index > 0 test skips both the no-dot case (-1) and a dot at index 0, so ".Foo" is
        // kept whole. A trailing dot, as in "app.", gives index 3 and an empty name.
        if (index > 0) {
            route = route.substring(index + 1, route.length());
        }
        // strResult starts as the stripped name, so the default branch returns that name
        // unchanged.
        String strResult = route;
        // Matching is exact and case-sensitive. "homefragment", and a nested name such as
        // "Outer$HomeFragment", both fall through to default and are returned as they are.
        switch (route) {
            // Each listed case sets the same empty result. To add a page to this set, add another
            // case with the same body.
            case "DakaHistoryFragment": {
                strResult = "";
                break;
            }
            case "KaoqinExceptionApplyFragment": {
                strResult = "";
                break;
            }
            case "HolidaySubmitActivity": {
                strResult = "";
                break;
            }
            case "HolidayBankFragment": {
                strResult = "";
                break;
            }
            case "JiaBanApplyFragment": {
                strResult = "";
                break;
            }
            case "DidiActivity": {
                strResult = "";
                break;
            }
            case "DidiAddressSearchActivity": {
                strResult = "";
                break;
            }
            case "DidiAllOrderListFragment": {
                strResult = "";
                break;
            }
            case "DidiCallTaxiForBussinessFrament": {
                strResult = "";
                break;
            }
            case "DidiCallTaxiForOvertimeFrament": {
                strResult = "";
                break;
            }
            case "DidiDescriptionFragment": {
                strResult = "";
                break;
            }
            case "DidiMainFragment": {
                strResult = "";
                break;
            }
            case "DidiOrderDetailDrivingFragment": {
                strResult = "";
                break;
            }
            case "DidiOrderDetailFragment": {
                strResult = "";
                break;
            }
            case "DidiOrderDetailOrderCancelFragment": {
                strResult = "";
                break;
            }
            case "DidiOrderDetailWaitCarFragment": {
                strResult = "";
                break;
            }
            case "DidiOrderDetailWaitReplyFragment": {
                strResult = "";
                break;
            }
            case "DidiCancelOrderResonActivity": {
                strResult = "";
                break;
            }
            case "DidiOrderDetailAppraisalFragment": {
                strResult = "";
                break;
            }
            case "DidiOrderDetailOmplaintsFragment": {
                strResult = "";
                break;
            }
            case "DidiChangeCityActivity": {
                strResult = "";
                break;
            }
            case "FeedbackFragment2": {
                strResult = "";
                break;
            }
            case "FeedbackProcessingFragment": {
                strResult = "";
                break;
            }
            case "FeedbackRecordDetailFragment": {
                strResult = "";
                break;
            }
            case "FeedbackRecordFragment": {
                strResult = "";
                break;
            }
            case "FeedbackSolvedFragment": {
                strResult = "";
                break;
            }
            case "FeedbackSubmitSuccessFragment": {
                strResult = "";
                break;
            }
            case "SalaryAddConfirmFragment": {
                strResult = "";
                break;
            }
            case "SalaryChangeConfirmFragment": {
                strResult = "";
                break;
            }
            case "SalaryFragment": {
                strResult = "";
                break;
            }
            case "SalaryOfferConfirmFragment": {
                strResult = "";
                break;
            }
            case "SalaryQueryResultChildFragment": {
                strResult = "";
                break;
            }
            case "SalaryQueryResultFragment": {
                strResult = "";
                break;
            }
            case "DetailSonFragment": {
                strResult = "";
                break;
            }
            case "ApplyDetailFragment": {
                strResult = "";
                break;
            }
            case "MyApplyBizDetailFragment": {
                strResult = "";
                break;
            }
            case "MyApplyFragment": {
                strResult = "";
                break;
            }
            case "MyApproveDetailFragment": {
                strResult = "";
                break;
            }
            case "MyApproveFragment": {
                strResult = "";
                break;
            }
            case "FlowCenterActivity": {
                strResult = "";
                break;
            }
            case "FlowSearchActivity": {
                strResult = "";
                break;
            }
            case "WalletFragment": {
                strResult = "";
                break;
            }
            case "BindWalletActivity": {
                strResult = "";
                break;
            }
            case "FixedAssetsFragment": {
                strResult = "";
                break;
            }
            case "MineFragment": {
                strResult = "";
                break;
            }
            case "AppItemtDetailFragment": {
                strResult = "";
                break;
            }
            case "AppSearchActivity": {
                strResult = "";
                break;
            }
            case "MoreFragment": {
                strResult = "";
                break;
            }
            case "HomeFragment": {
                strResult = "";
                break;
            }
            case "ReimburseSelDeptmentFrgment": {
                strResult = "";
                break;
            }
            case "ReimburseSelManageCaliberFrgment": {
                strResult = "";
                break;
            }
            case "ReimburseSelProjFrgment": {
                strResult = "";
                break;
            }
            case "ReimbursementFrgment": {
                strResult = "";
                break;
            }
            case "ReimbursementCreateFrgment": {
                strResult = "";
                break;
            }
            case "ReimbursenmentWriteOffFrgment": {
                strResult = "";
                break;
            }
            case "ReimbursementDetailActivity": {
                strResult = "";
                break;
            }
            case "ReimbursenmentConfirmActivity": {
                strResult = "";
                break;
            }
            case "ReimburseSelTypeFrgment": {
                strResult = "";
                break;
            }
            case "ReimbursMsgFragment": {
                strResult = "";
                break;
            }
            case "WorkbenchFragment": {
                strResult = "";
                break;
            }
            case "TaskCreateActivity": {
                strResult = "";
                break;
            }

            case "TaskDetailActivity": {
                strResult = "";
                break;
            }
            case "ScheduleActivity": {
                strResult = "";
                break;
            }
            case "WorkbenchSettingsActivity": {
                strResult = "";
                break;
            }

            // Names not listed here keep the stripped form set before the switch.
            default:
                break;
        }

        // For example, "app.page.core.WalletFragment" gives an empty string, while
        // "ReportActivity", which has no dot, comes back as "ReportActivity".
        return strResult;
    }

}
