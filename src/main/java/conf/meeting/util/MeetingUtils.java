package conf.meeting.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.cmmlib.ZoomAppPropData;
import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.common.LeaveConfAction;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.LeaveReasonErrorDesc;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.ZoomRaiseHandInWebinar;
import com.belrozo.videobox.confapp.bo.BOMgr;
import com.belrozo.videobox.confapp.bo.BOUtil;
import com.belrozo.videobox.confapp.component.ZMConfEnumViewMode;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.param.ZMConfIntentParam;
import com.belrozo.videobox.confapp.poll.PollingMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.dialog.CallingOutDialog;
import com.belrozo.videobox.dialog.RaiseHandTipDialog;
import com.belrozo.videobox.dialog.RecordingDisclaimerDialog;
import com.belrozo.videobox.dialog.SwitchAudioSourceDialog;
import com.belrozo.videobox.fragment.CallMyPhoneFragment;
import com.belrozo.videobox.fragment.ConfChatFragment;
import com.belrozo.videobox.fragment.NetworkAlertDialogFragment;
import com.belrozo.videobox.fragment.SelectCountryCodeFragment;
import com.belrozo.videobox.fragment.meeting.qa.QAMeetingFragment;
import com.belrozo.videobox.fragment.meeting.qa.QAViewOnlyFragment;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.ActivityStartHelper;
import com.belrozo.videobox.util.AutoConnectAudioUtil;
import com.belrozo.videobox.util.ConfLeaveHelper;
import com.belrozo.videobox.util.ConfLocalHelper;
import com.belrozo.videobox.util.DialogHelper;
import com.belrozo.videobox.util.InviteLinkHelper;
import com.belrozo.videobox.util.PreferenceUtil;
import com.belrozo.videobox.util.QAHelper;
import com.belrozo.videobox.util.ScreenModeUtil;
import com.belrozo.videobox.util.ZMPolicyDataHelper;
import com.belrozo.videobox.view.ConfMoreActionHelper;
import com.belrozo.videobox.view.ConfToolbar;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.MeetingInfoDialog;
import com.belrozo.videobox.view.NormalMessageTip;
import com.belrozo.videobox.view.PListView;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.TopMessageTip;

import common.base.lib.util.AccessibilityUtil;
import app.lib.common.core.base.util.DisplayUtil;
import com.selroza.risk.util.httputil.NetworkUtil;
import common.base.lib.util.OsUtil;
import common.base.lib.util.PhoneNumberFormatter;
import common.base.lib.util.ShareScreenUtil;
import app.meeting.common.util.StringUtil;
import common.base.lib.widget.dialog.ConfirmDialogBuilder;

import meeting.client.app.AppContext;
import conf.meeting.BaseResponse;
import conf.meeting.ConfEventHelper;
import conf.meeting.TraceHelper;
import conf.meeting.data.ConfConstants;
import conf.meeting.data.leave.ConfLeaveInfo;
import conf.meeting.poll.PollingDoc;
import app.im.directory.UserListItem;
import video.scene.layout.SceneManager;
import conf.meeting.ui.scene.ShareVideoScene;
import video.scene.layout.VideoScene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.webrtc.voiceengine.VoiceEngineCompat;

import us.belrozo.mdm.ZMPolicyUIHelper;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;

public class MeetingUtils {
  public static final String TAG = "ZmMeetingUtils";
  /** The disable-receive-video reason bit set when I turned incoming video off myself. */
  public static final int DISABLE_RECV_VIDEO_BY_MYSELF = 1;

  /**
   * Only type 2 counts as not connected.
   */
  public static boolean isAudioConnected() {
    if (ConfMgr.getInstance().getAudioObj() == null) {
      ZMLog.error(TAG, "isAudioConnected: get audioMgr failed");
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
    if (audioStatus == null) {
      return false;
    }
    return 2L != audioStatus.getAudiotype();
  }

  public static boolean isRecvVideoEnabled() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    int disableRecvVideoReason = confContext.getDisableRecvVideoReason();
    return disableRecvVideoReason == 0 || (disableRecvVideoReason & DISABLE_RECV_VIDEO_BY_MYSELF) > 0;
  }

  public static boolean isVoIPAudioConnected() {
    if (ConfMgr.getInstance().isCallingOut()) {
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
    if (audioStatus == null) {
      return false;
    }
    return 0L == audioStatus.getAudiotype();
  }

  /**
   * Remote control is possible only while viewing a share, status 3.
   */
  public static boolean hasRemoteControlPrivilege() {
    ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
    if (shareObj == null) {
      return false;
    }
    if (shareObj.getShareStatus() != 3) {
      return false;
    }
    ConfMgr confMgr = ConfMgr.getInstance();
    if (confMgr.getMyself() == null) {
      return false;
    }
    return shareObj.hasRemoteControlPrivilegeWithUserId(confMgr.getMyself().getNodeId());
  }

  /**
   * True only for a BO controller, and then only inside a BO meeting or when the control status is
   * 2.
   */
  public static boolean isBOControllerActive() {
    if (!BOUtil.isInBOMeeting() && (!BOUtil.isInBOController() || BOUtil.getBOControlStatus() != 2)) {
      return false;
    }
    return BOUtil.isInBOController();
  }

  /**
   * Falls back to a name formatted from my screen name, or to "" when there is no myself.
   */
  @NonNull
  public static String getMeetingTopic() {
    String topic = ConfMgr.getInstance().getMeetingTopic();
    if (!StringUtil.isEmptyOrNull(topic)) {
      return topic;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return "";
    }
    return StringUtil.safeString(String.format(
        AppContext.getInstance().getString(R.string.zm_mi_meeting_topic_name_105983), myself.getScreenName()));
  }

  @NonNull
  public static String getMeetingNumber() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return "";
    }
    MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
    if (meetingItem == null) {
      return "";
    }
    return StringUtil.safeString(StringUtil.formatConfNumber(meetingItem.getMeetingNumber()));
  }

  /**
   * Always "" inside a breakout meeting.
   */
  @NonNull
  public static String getMeetingPassword() {
    if (BOUtil.isInBOMeeting()) {
      return "";
    }
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return "";
    }
    return StringUtil.safeString(confContext.getRawMeetingPassword());
  }

  @NonNull
  public static String getJoinMeetingUrl() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return "";
    }
    MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
    if (meetingItem == null) {
      return "";
    }
    return StringUtil.safeString(meetingItem.getJoinMeetingUrlForInvite());
  }

  @NonNull
  public static String getMyAttendeeId() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return "";
    }
    return String.valueOf(myself.getAttendeeID());
  }

  @Nullable
  public static String getSavedCountryCode() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return "";
    }
    String savedCountryCode = confContext.getSavedCountryCode();
    ZMLog.info(TAG, "getSavedCountryCode: savedCountryId: ".concat(String.valueOf(savedCountryCode)));
    return savedCountryCode;
  }

  public static boolean isInPracticeSessionAsHost() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    if (!confContext.isWebinar()) {
      return false;
    }
    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
    if (confStatus == null) {
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    return myself != null && (myself.isHost() || myself.isCoHost()) && confContext.isPracticeSessionFeatureOn()
        && confStatus.isInPracticeSession();
  }

  public static boolean canAnnotate() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
    return shareObj != null && !confContext.isAnnoationOff() && ConfLocalHelper.isShareSceneShowing()
        && shareObj.senderSupportAnnotation(0L);
  }

  public static boolean isViewOnlyMeetingNotOnMMR() {
    return ConfMgr.getInstance().isViewOnlyMeeting() && !ConfMgr.getInstance().isViewOnlyClientOnMMR();
  }

  /**
   * 0 unless video is merged on the share.
   */
  public static int getVideoMergedOnShareUserCount() {
    if (!isVideoMergedOnShare()) {
      return 0;
    }
    CmmUserList userList = ConfMgr.getInstance().getUserList();
    if (userList == null) {
      return 0;
    }
    int userCount = userList.getUserCount();
    int mergedCount = 0;
    for (int i = 0; i < userCount; i++) {
      CmmUser user = userList.getUserAt(i);
      if (user != null && user.isVideoMergedOnSharingDoc()) {
        mergedCount++;
      }
    }
    return mergedCount;
  }

  /**
   * Gates in order, each logged: joined without audio, not logged in, a call launched with reason
   * 1 that is not share-only, the no_dial_out_to_phone parameter, no meeting item, telephony off,
   * no call-out support, and no call-out country codes. Passing all of them still gives false in a
   * view-only meeting or in silent mode.
   */
  public static boolean needAutoCallMyPhone() {
    if (ConfMgr.getInstance().isJoinWithOutAudio()) {
      ZMLog.info(TAG, "checkIfNeedAutoCallMyPhone isJoinWithOutAudio=%b",
          Boolean.valueOf(ConfMgr.getInstance().isJoinWithOutAudio()));
      return false;
    }
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    if (!confContext.isPTLogin()) {
      ZMLog.info(TAG, "checkIfNeedAutoCallMyPhone no login");
      return false;
    }
    if (confContext.getLaunchReason() == 1 && confContext.isCall() && !confContext.isShareOnlyMeeting()) {
      ZMLog.info(TAG, "checkIfNeedAutoCallMyPhone launchReason=%d isCall=%b isShareOnlyMeeting=%b",
          Integer.valueOf(confContext.getLaunchReason()), Boolean.valueOf(confContext.isCall()),
          Boolean.valueOf(confContext.isShareOnlyMeeting()));
      return false;
    }
    if (confContext.getAppContextParams().getBoolean("no_dial_out_to_phone", false)) {
      ZMLog.info(TAG, "checkIfNeedAutoCallMyPhone CONF_PARAM_NO_DIAL_OUT is true");
      return false;
    }
    MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
    if (meetingItem == null) {
      ZMLog.info(TAG, "checkIfNeedAutoCallMyPhone meetingItem is null");
      return false;
    }
    if (meetingItem.getTelephonyOff()) {
      ZMLog.info(TAG, "checkIfNeedAutoCallMyPhone meetingItem Telephony is Off");
      return false;
    }
    if (meetingItem.getSupportCallOutType() == 0) {
      ZMLog.info(TAG, "checkIfNeedAutoCallMyPhone not support call out");
      return false;
    }
    if (meetingItem.getCalloutCountryCodesCount() == 0) {
      ZMLog.info(TAG, "checkIfNeedAutoCallMyPhone call out country number is 0");
      return false;
    }
    ZMLog.info(TAG, "checkIfNeedAutoCallMyPhone isViewOnlyMeeting=%b inSilentMode=%b",
        Boolean.valueOf(ConfMgr.getInstance().isViewOnlyMeeting()), Boolean.valueOf(confContext.inSilentMode()));
    return !ConfMgr.getInstance().isViewOnlyMeeting() && !confContext.inSilentMode();
  }

  /**
   * Needs both a saved phone number and a saved country code, and formats the number for that
   * country.
   */
  @Nullable
  public static String getLastCallMeNumber() {
    String phoneNumber = PreferenceUtil.readStringValue("callme.phone_number", null);
    if (StringUtil.isEmptyOrNull(phoneNumber)) {
      return null;
    }
    SelectCountryCodeFragment.CountryCodeItem codeItem =
        SelectCountryCodeFragment.CountryCodeItem.readFromPreference("callme.select_country");
    if (codeItem == null || StringUtil.isEmptyOrNull(codeItem.countryCode)) {
      return null;
    }
    return PhoneNumberFormatter.formatNumber(phoneNumber, codeItem.countryCode);
  }

  public static int getGalleryVideoUserCount() {
    ConfMgr confMgr = ConfMgr.getInstance();
    int userCount = confMgr.getVideoUserCount();
    CmmUser myself = confMgr.getMyself();
    if (!confMgr.getConfDataHelper().ismIsShowMyVideoInGalleryView() && myself != null && isUserSendingVideo(myself)
        && userCount > 1) {
      userCount--;
    }
    return userCount;
  }

  public static boolean isPSTNOnlyUseTelephone() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext != null) {
      MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
      if (meetingItem != null) {
        ZMLog.debug("ZmMeetingUtilsAudio", "isPSTNOnlyUseTelephone()==" + meetingItem.getPstnOnlyUseTelephone(),
            new Object[0]);
        return meetingItem.getPstnOnlyUseTelephone();
      }
    }
    return false;
  }

  public static boolean isPSTNUseOwnPhoneNumber() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext != null) {
      MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
      if (meetingItem != null) {
        ZMLog.debug("ZmMeetingUtilsAudio", "isPSTNUseOwnPhoneNumber()==" + meetingItem.getPstnUseOwnPhoneNumber(),
            new Object[0]);
        return meetingItem.getPstnUseOwnPhoneNumber();
      }
    }
    return false;
  }

  public static boolean isPSTNPhoneNumberNotMatchCallout() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext != null) {
      MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
      if (meetingItem != null) {
        ZMLog.debug("ZmMeetingUtilsAudio",
            "isPSTNPhoneNumberNotMatchCallout()==" + meetingItem.getPstnPhoneNumberNotMatchCallout(), new Object[0]);
        return meetingItem.getPstnPhoneNumberNotMatchCallout();
      }
    }
    return false;
  }

  public static boolean isAudioMuted() {
    if (ConfMgr.getInstance().getAudioObj() == null) {
      ZMLog.error(TAG, "isAudioMuted: get audioMgr failed");
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
    if (audioStatus == null) {
      return false;
    }
    return audioStatus.getIsMuted();
  }

  /**
   * Unmuted means connected audio, type not 2, that is not muted.
   */
  public static boolean isAudioUnmuted() {
    if (ConfMgr.getInstance().getAudioObj() == null) {
      ZMLog.error(TAG, "isAudioUnMuted: get audioMgr failed");
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
    return audioStatus != null && audioStatus.getAudiotype() != 2L && !audioStatus.getIsMuted();
  }

  /**
   * Returns false when the audio type is already 0, so true only reports a switch. From type 1 the
   * phone is hung up first; from type 2 the session is simply turned on.
   */
  public static boolean connectVoIP() {
    if (ConfMgr.getInstance().getAudioObj() == null) {
      ZMLog.error(TAG, "connectVoIP: get audioMgr failed");
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
    if (audioStatus == null) {
      return false;
    }
    long audioType = audioStatus.getAudiotype();
    if (0L != audioType) {
      // Hang up the telephone audio before switching to VoIP.
      if (1L == audioType) {
        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confStatus != null) {
          confStatus.hangUp();
        }
      }
      return turnOnOffAudioSession(true);
    }
    return false;
  }

  /**
   * A failed policy query counts as disabled. The tip is also hidden for put-on-hold-on-entry,
   * view-only meetings or users, direct share clients, and when the user turned it off.
   */
  public static boolean canShowUserJoinOrLeaveTip() {
    ZMPolicyDataHelper.BooleanQueryResult result = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(250);
    boolean enabled;
    if (!result.isSuccess()) {
      ZMLog.error(TAG, "queryBooleanPolicy failed");
      enabled = false;
    } else {
      enabled = result.getResult();
    }
    if (!enabled) {
      return false;
    }
    if (ConfMgr.getInstance().isPutOnHoldOnEntryOn()) {
      return false;
    }
    if (ConfMgr.getInstance().isViewOnlyMeeting()) {
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself != null && myself.isViewOnlyUser()) {
      return false;
    }
    if (isDirectShareClient()) {
      return false;
    }
    return !PreferenceUtil.readBooleanValue("no_user_join_or_leave_tip", false);
  }

  public static void retryCallOut(ZMActivity activity, String phoneNumber) {
    startCallOut(activity, phoneNumber);
  }

  /**
   * True for a host or co-host outside silent mode, or for anyone the conference lets admit others
   * while no host is present.
   */
  public static boolean canAdmitOthers() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
    if (myself != null && confStatus != null) {
      boolean hostCoHost = myself.isHostCoHost();
      boolean inSilentMode = myself.inSilentMode();
      if (hostCoHost && !inSilentMode) {
        return true;
      }
      if (confStatus.canIAdmitOthersWhenNoHost()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only emails present both in altHosts and in manualEmails are cached, merged with the existing
   * cache. Nothing is written when there are none.
   */
  public static void saveAlternateHostCache(@Nullable List<MeetingInfoProtos.AlterHost> altHosts,
      @NonNull Set<String> manualEmails) {
    if (altHosts != null && !altHosts.isEmpty()) {
      Set<String> emails = new HashSet<>();
      for (MeetingInfoProtos.AlterHost host : altHosts) {
        String email = host.getEmail();
        if (manualEmails.contains(email)) {
          emails.add(email);
        }
      }
      if (!emails.isEmpty()) {
        ZoomAppPropData propData = ZoomAppPropData.getInstance();
        if (propData != null) {
          Set<String> cached = readAlternateHostCache();
          if (cached != null && !cached.isEmpty()) {
            emails.addAll(cached);
          }
          try {
            propData.setKeyValue("android.alternate.host.cache", new JSONArray(emails).toString());
          } catch (Exception e) {
            // The cache is optional; a failed write is ignored.
          }
        }
      }
    }
  }

  public static boolean isInBOMeeting() {
    BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
    return boMgr != null && boMgr.isInBOMeeting();
  }

  /**
   * Stores 1 or 0 as the preference and then applies it through checkOpenLoudSpeaker. Without an
   * audio manager nothing changes.
   */
  public static void setLoudSpeakerPreferred(boolean on) {
    AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
    if (audioMgr == null) {
      return;
    }
    audioMgr.setPreferedLoudSpeakerStatus(on ? 1 : 0);
    ConfUI.getInstance().checkOpenLoudSpeaker();
  }

  /**
   * The self-mute flag is cleared before command 51 is sent. If the command fails, the flag is
   * restored to the value derived from the conf option read beforehand. Without a conf context
   * nothing is sent.
   */
  public static void unmuteMyAudio() {
    AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
    if (audioMgr == null) {
      ZMLog.error(TAG, "muteAudio: get audioMgr failed");
      return;
    }
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext != null) {
      long selfOption = confContext.getConfOption();
      audioMgr.setMutebySelfFlag(false);
      if (!ConfMgr.getInstance().handleUserCmd(51, 0L)) {
        audioMgr.setMutebySelfFlag(confContext.getOldMuteMyselfFlag(selfOption));
      }
    }
  }

  /**
   * Finishes the activity before ending the conference. Does nothing for a null activity.
   */
  public static void endCall(@Nullable ConfActivity confActivity) {
    if (confActivity != null) {
      ZMLog.info(TAG, "endCall");
      confActivity.finish(true);
      ConfMgr.getInstance().endConference();
    }
  }

  /**
   * Needs a regular meeting that is neither a webinar nor a BO meeting, a host or co-host, both
   * waiting-room features, and at least one user in silent mode.
   */
  public static boolean hasSilentModeUsersToAdmit() {
    ConfMgr confMgr = ConfMgr.getInstance();
    CmmConfContext confContext = confMgr.getConfContext();
    CmmUser myself = ConfMgr.getInstance().getMyself();
    BOMgr boMgr = confMgr.getBOMgr();
    CmmUserList userList = confMgr.getUserList();
    if (confContext != null && myself != null && boMgr != null && userList != null) {
      boolean isWebinar = confContext.isWebinar();
      boolean isHostCoHost = myself.isHostCoHost();
      boolean isInBOMeeting = boMgr.isInBOMeeting();
      boolean isInWaitingRoomSupportMsg = confContext.isMMRSupportWaitingRoomMsg();
      boolean supportPutUserinWaitingListUponEntry = confContext.supportPutUserinWaitingListUponEntryFeature();
      int silentModeUserCount = userList.getSilentModeUserCount();
      if (!isWebinar && !isInBOMeeting && isHostCoHost && supportPutUserinWaitingListUponEntry
          && isInWaitingRoomSupportMsg && silentModeUserCount > 0) {
        return true;
      }
    }
    return false;
  }

  public static void setAttendeeVideoControlMode(int mode) {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself != null && myself.isHost()) {
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      if (confStatus != null) {
        confStatus.setAttendeeVideoControlMode(mode);
        ZMLog.error(MeetingUtils.class.getName(), "setAttendeeVideoControlMode: ====videoControlMode=%d",
            Integer.valueOf(confStatus.getAttendeeVideoControlMode()));
      }
    }
  }

  public static boolean isViewOnlyAndCannotTalk() {
    return ConfMgr.getInstance().isViewOnlyMeeting() && !isViewOnlyUserCanTalk();
  }

  /**
   * Extra value stored with a leave. Reason 1 gives the last network error code and reason 9 the
   * participant limit. Every other reason gives -1, as does reason 9 when there is no conf
   * context.
   */
  public static int getLeaveReasonExtra(int errorCode) {
    if (errorCode == 1) {
      return ConfMgr.getInstance().getLastNetworkErrorCode();
    }
    if (errorCode == 9) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null) {
        return confContext.getParticipantLimit();
      }
    }
    return -1;
  }

  /**
   * True once not calling out, or when at least two client users are present.
   */
  public static boolean isCallStarted() {
    ConfMgr confMgr = ConfMgr.getInstance();
    return confMgr.getClientUserCount() >= 2 || !confMgr.isCallingOut();
  }

  public static boolean isVideoMergedOnShare() {
    ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
    if (shareObj == null) {
      return false;
    }
    return shareObj.isVideoMergedOnShare();
  }

  public static boolean isViewOnlyUserCanTalk() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    return myself != null && myself.isViewOnlyUserCanTalk();
  }

  /**
   * Statuses 1 and 2 mean sharing out; 3 is viewing, as in isViewingShare.
   */
  public static boolean isSharingOut() {
    ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
    if (shareObj == null) {
      return false;
    }
    return 2 == shareObj.getShareStatus() || 1 == shareObj.getShareStatus();
  }

  /**
   * The MMR view-only client check stands on its own, so the result is true for that client even
   * without a video manager.
   */
  public static boolean isHideNoVideoUsersInWallView() {
    VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
    return videoMgr != null && videoMgr.hideNoVideoUserInWallView() || ConfMgr.getInstance().isViewOnlyClientOnMMR();
  }

  public static boolean isViewingShare() {
    ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
    if (shareObj == null) {
      return false;
    }
    return 3 == shareObj.getShareStatus();
  }

  /**
   * Hosts and co-hosts can always chat privately outside view-only meetings. Others need both chat
   * and private chat on.
   */
  public static boolean canPrivateChat() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself != null && !ConfMgr.getInstance().isViewOnlyMeeting()) {
      if (!myself.isHost() && !myself.isCoHost()) {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return confContext != null && !confContext.isChatOff() && !confContext.isPrivateChatOFF();
      }
      return true;
    }
    return false;
  }

  public static boolean isPPTShare() {
    ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
    if (shareObj == null) {
      return false;
    }
    return shareObj.isPPTShare();
  }

  public static boolean isHostCoHostOrBOModerator() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    return myself != null && (myself.isHost() || myself.isCoHost() || myself.isBOModerator());
  }

  /**
   * A missing audio status counts as type 2. The microphone is released only for VoIP, and the
   * event carries the type from before the disconnect.
   */
  public static boolean disableConfAudio() {
    AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
    if (audioMgr == null) {
      ZMLog.error(TAG, "disableConfAudio: get audioMgr failed");
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
    long audioType = 2L;
    if (audioStatus != null) {
      audioType = audioStatus.getAudiotype();
    }
    if (audioType == 0L) {
      audioMgr.unSelectMicrophone();
    }
    disconnectAudio();
    ConfUI.getInstance().handleConfInnerEvent(2, (int) audioType);
    return true;
  }

  public static boolean isHostOrCoHost() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    return myself != null && (myself.isHost() || myself.isCoHost());
  }

  /**
   * Type 0 turns the VoIP session off and type 1 hangs up the phone. Type 2 changes nothing.
   */
  public static void disconnectAudio() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
    if (audioStatus == null) {
      return;
    }
    long audioType = audioStatus.getAudiotype();
    if (0L == audioType) {
      turnOnOffAudioSession(false);
      return;
    }
    if (1L == audioType) {
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      if (confStatus != null) {
        confStatus.hangUp();
      }
    }
  }

  public static boolean isMyselfDisplayAsHost() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself != null) {
      return ConfUI.getInstance().isDisplayAsHost(myself.getNodeId());
    }
    return false;
  }

  // Audio types: 0 is VoIP, 1 is telephone, 2 is no audio.
  public static long getMyAudioType() {
    if (!ConfMgr.getInstance().isConfConnected()) {
      return 2L;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return 2L;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
    if (audioStatus == null) {
      return 2L;
    }
    return audioStatus.getAudiotype();
  }

  public static boolean isCoHost() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    return myself != null && myself.isCoHost();
  }

  public static boolean isAllowParticipantRename() {
    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
    if (confStatus == null) {
      return false;
    }
    return confStatus.isAllowParticipantRename();
  }

  public static boolean isWebinar() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return confContext != null && confContext.isWebinar();
  }

  @NonNull
  public static String getMeetingHostName() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return "";
    }
    MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
    if (meetingItem == null) {
      return "";
    }
    String hostName = meetingItem.getMeetingHostName();
    return hostName != null ? hostName : "";
  }

  public static boolean amIGuest() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return confContext != null && confContext.amIGuest();
  }

  public static boolean canSwitchToGalleryView() {
    if (!ConfLocalHelper.isShareSceneShowing() && !ConfMgr.getInstance().isViewOnlyMeeting()) {
      boolean hideNoVideoUsers = isHideNoVideoUsersInWallView();
      boolean showMyVideo = ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView();
      if (hideNoVideoUsers) {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        int userCount = getGalleryVideoUserCount();
        if (isUserSendingVideo(myself)) {
          return showMyVideo && userCount >= 2 || !showMyVideo && userCount > 0;
        }
        return userCount >= 2;
      }
      CmmUserList userList = ConfMgr.getInstance().getUserList();
      if (userList != null && userList.getUserCount() >= 2) {
        return true;
      }
    }
    return false;
  }

  @Nullable
  public static ConfAppProtos.CmmAudioStatus getMyAudioStatus() {
    if (!ConfMgr.getInstance().isConfConnected()) {
      return null;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return null;
    }
    return myself.getAudioStatusObj();
  }

  /**
   * Defaults to true without a conf context or meeting item.
   */
  public static boolean isVoIPEnabled() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext != null) {
      MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
      if (meetingItem != null) {
        ZMLog.debug("ZmMeetingUtilsAudio", "isVoIPEnabled() meetingItem.getVoipOff()==" + meetingItem.getVoipOff()
            + " ZMPolicyUIHelper.isDisableDeviceAudio()==" + ZMPolicyUIHelper.isDisableDeviceAudio(), new Object[0]);
        return !meetingItem.getVoipOff() && !ZMPolicyUIHelper.isDisableDeviceAudio();
      }
    } else {
      ZMLog.debug(TAG, "isVoIPEnabled() confContext==null", new Object[0]);
    }
    return true;
  }

  /**
   * Empty unless the conference supports the confidential watermark and it is on.
   */
  public static String getWaterMarkText() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    StringBuffer buffer = new StringBuffer();
    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
    if (confContext != null && confContext.isSupportConfidentialWaterMarker() && confStatus != null
        && confStatus.isWatermarkOn()) {
      String waterMark = confContext.getConfidentialWaterMarker();
      if (!StringUtil.isEmptyOrNull(waterMark)) {
        buffer.append(waterMark);
      }
    }
    return buffer.toString();
  }

  public static boolean isDialInEnabled() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      ZMLog.debug(TAG, "isDialInEnabled() confContext==null", new Object[0]);
      return true;
    }
    if (confContext.notSupportTelephony()) {
      return false;
    }
    return confContext.isSupportCallIn();
  }

  public static boolean needShowPresenterNameInWaterMark() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return confContext != null && confContext.needShowPresenterNameToWaterMark();
  }

  /**
   * Defaults to true without a conf context. Call-out support, or a stored user phone that does
   * not match call-out, enables it. In a view-only meeting, toll-free call-out for attendees must
   * also be on.
   */
  public static boolean isCallMeEnabled() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      ZMLog.debug(TAG, "isCallMeEnabled() confContext==null", new Object[0]);
      return true;
    }
    MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
    if (meetingItem != null && meetingItem.getTelephonyOff()) {
      ZMLog.debug(TAG, "isCallMeEnabled() getTelephonyOff", new Object[0]);
      return false;
    }
    if (confContext.getAppContextParams().getBoolean("no_dial_out_to_phone", false)) {
      ZMLog.debug(TAG, "isCallMeEnabled() ConfParams.CONF_PARAM_NO_DIAL_OUT", new Object[0]);
      return false;
    }
    if (confContext.notSupportTelephony()) {
      return false;
    }
    boolean isSupportCallOut = meetingItem != null && meetingItem.getSupportCallOutType() != 0;
    boolean isPSTNPhoneNumberToMatchShow = getUserPhoneInfo() != null && isPSTNPhoneNumberNotMatchCallout();
    if (ConfMgr.getInstance().isViewOnlyMeeting()) {
      return (isSupportCallOut || isPSTNPhoneNumberToMatchShow) && confContext.isAttendeeTollFreeCallOutEnabled();
    }
    return isSupportCallOut || isPSTNPhoneNumberToMatchShow;
  }

  /**
   * Returns null when there is no property store, no stored value, or a value that does not parse
   * as a JSON array. Each element is kept by its string form.
   */
  @Nullable
  public static Set<String> readAlternateHostCache() {
    ZoomAppPropData propData = ZoomAppPropData.getInstance();
    if (propData != null) {
      String value = propData.queryWithKey("android.alternate.host.cache", null);
      if (!StringUtil.isEmptyOrNull(value)) {
        try {
          Set<String> emails = new HashSet<>();
          JSONArray array = new JSONArray(value);
          int length = array.length();
          for (int i = 0; i < length; i++) {
            emails.add(array.get(i).toString());
          }
          return emails;
        } catch (Exception e) {
          return null;
        }
      }
    }
    return null;
  }

  /**
   * Without a conf context all three checks default to true, so the result is then false.
   */
  public static boolean isAllAudioDisabled() {
    return !isVoIPEnabled() && !isDialInEnabled() && !isCallMeEnabled();
  }

  /**
   * The status event fires only when the start succeeds.
   */
  public static boolean startCMR() {
    RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
    if (recordMgr != null && recordMgr.canStartCMR() && recordMgr.startCMR()) {
      ConfEventHelper.onRecordStatusChanged(true, true);
      return true;
    }
    return false;
  }

  public static boolean isPSTNOnlyUseOwnPhoneNumber() {
    return isPSTNOnlyUseTelephone() && isPSTNUseOwnPhoneNumber();
  }

  public static boolean resumeCMR() {
    RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
    if (recordMgr == null) {
      return false;
    }
    if (recordMgr.canControlCMR() && recordMgr.canControlCMR()) {
      return recordMgr.resumeCMR();
    }
    return false;
  }

  public static boolean hasUserPhoneNotMatchCallout() {
    return getUserPhoneInfo() != null && isPSTNPhoneNumberNotMatchCallout();
  }

  public static boolean isPSTNHideInviteByPhone() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext != null) {
      MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
      if (meetingItem != null) {
        ZMLog.debug("ZmMeetingUtilsAudio", "isPSTNHideInviteByPhone()==" + meetingItem.getPstnHideInviteByPhone(),
            new Object[0]);
        return meetingItem.getPstnHideInviteByPhone();
      }
    }
    return false;
  }

  /**
   * Only the first entry is returned; the result is null when the list is missing or empty.
   */
  @Nullable
  public static MeetingInfoProtos.UserPhoneInfo getUserPhoneInfo() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext != null) {
      MeetingInfoProtos.UserPhoneInfoList userPhoneInfos = confContext.getUserPhoneInfos();
      if (userPhoneInfos == null) {
        ZMLog.debug("ZmMeetingUtilsAudio", "isPSTNgetUserPhoneInfo()== null", new Object[0]);
        return null;
      }
      List<MeetingInfoProtos.UserPhoneInfo> phoneInfoList = userPhoneInfos.getUserPhoneInfosList();
      if (phoneInfoList != null && phoneInfoList.size() != 0) {
        ZMLog.debug("ZmMeetingUtilsAudio",
            "getUserPhoneInfo==" + phoneInfoList.size() + " " + phoneInfoList.get(0).getCountryCode() + " "
                + phoneInfoList.get(0).getCountryId() + " " + phoneInfoList.get(0).getPhoneNumber(),
            new Object[0]);
        return phoneInfoList.get(0);
      }
    }
    return null;
  }

  public static boolean isAudioAvailable() {
    if (!ConfMgr.getInstance().isConfConnected()) {
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
    if (audioStatus == null) {
      return false;
    }
    if (ConfMgr.getInstance().getConfContext() == null) {
      return false;
    }
    return 2L != audioStatus.getAudiotype() || isVoIPEnabled() || isCallMeEnabled() || isDialInEnabled();
  }

  public static boolean isInVideoCompanionMode() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return confContext != null && confContext.isInVideoCompanionMode();
  }

  /**
   * Builds the toolbar bit mask. 448 is 0x1C0, the bits 0x100, 0x80 and 0x40 that are cleared
   * below for chat, Q&A and raise hand. 480 adds 0x20, which is cleared when there are no more
   * actions, and 450 and 482 add 0x02 to these. While not connected, 448 is applied unchanged.
   * When connected without a conf context, the toolbar is left as it was.
   */
  public static void updateToolbarButtons(@NonNull ConfToolbar confToolBar, @Nullable CmmUser myself) {
    ConfMgr confMgr = ConfMgr.getInstance();
    boolean confConnected = confMgr.isConfConnected();
    int buttons = 448;
    if (confConnected) {
      CmmConfContext confContext = confMgr.getConfContext();
      if (confContext == null) {
        return;
      }
      // With no myself or no audio status the base mask 448 stays, so the 0x20 bit is not set in
      // that case.
      if (myself != null) {
        ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
        if (audioStatus != null) {
          if (audioStatus.getAudiotype() == 2L) {
            buttons = 450;
          } else if (myself.isViewOnlyUserCanTalk()) {
            buttons = 482;
          } else {
            buttons = 480;
          }
        }
      }
      if (confContext.isQANDAOFF()) {
        buttons &= ~0x80;
      }
      if (confContext.isChatOff()) {
        buttons &= ~0x100;
      } else {
        // The unread count reaches the chat button only while chat is not off in the conference.
        int[] unreadIndexes = confMgr.getUnreadChatMessageIndexes();
        if (unreadIndexes != null) {
          confToolBar.setChatsButton(unreadIndexes.length);
        }
      }
      if (PreferenceUtil.readBooleanValue("sdk_no_chat", false)) {
        buttons &= ~0x100;
      }
      CmmConfStatus confStatus = confMgr.getConfStatusObj();
      if (confStatus != null && !confStatus.isAllowRaiseHand()) {
        buttons &= ~0x40;
      }
      if (!ConfMoreActionHelper.hasMoreActions()) {
        buttons &= ~0x20;
      }
    }
    confToolBar.setButtons(buttons);
  }

  public static boolean hasCallInUsersWhenNoAudio(@NonNull Context context) {
    if (DisplayUtil.isLandscape(context)) {
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
    if (audioStatusObj == null) {
      return false;
    }
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
    if (meetingItem == null) {
      return false;
    }
    boolean noAudio = audioStatusObj.getAudiotype() == 2L && !meetingItem.getIsSelfTelephonyOn();
    if (noAudio) {
      int userCount = ConfMgr.getInstance().getPureCallinUserCount();
      if (userCount == 0 && isWebinar()) {
        userCount += ConfMgr.getInstance().getViewOnlyTelephonyUserCount();
      }
      noAudio = userCount > 0;
    }
    return noAudio;
  }

  public static boolean isHighlightGuestById(long userId) {
    ZoomQABuddy buddy = QAHelper.getBuddyByNodeId(userId);
    return buddy != null && isHighlightGuestBuddy(buddy);
  }

  /**
   * Returns the first channel that is on, or "" when live is off or no channel is on.
   */
  public static String getLiveChannelUrl() {
    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
    if (confStatus != null && confStatus.isLiveOn()) {
      int channelCount = confStatus.getLiveChannelsCount();
      for (int i = 0; i < channelCount; i++) {
        if (confStatus.isLiveChannelsOn(i)) {
          return confStatus.getLiveChannelUrL(i);
        }
      }
    }
    return "";
  }

  public static boolean isDirectShareClient() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    return confContext.isDirectShareClient();
  }

  /**
   * States 8 and 9 report leave reason "10" and any other state reports "1". leaveMeeting does the
   * same.
   */
  public static void notifyLeaveAndLeaveCall(ConfActivity confActivity) {
    int state = ConfMgr.getInstance().getConfStatus();
    if (state != 8 && state != 9) {
      ConfMgr.getInstance().notifyConfLeaveReason("1", true);
    } else {
      ConfMgr.getInstance().notifyConfLeaveReason("10", true);
    }
    leaveCall(confActivity);
  }

  public static boolean isInSilentMode() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    return confContext.inSilentMode();
  }

  /**
   * The class name comes from a string resource, and ConfActivityNormal is used when that class
   * cannot be loaded.
   */
  @NonNull
  public static Class<?> getConfActivityImplClass(@NonNull Context context) {
    TraceHelper.trace("getConfActivityImplClass");
    String confActivityClassImpl = context.getString(R.string.zm_config_conf_activity);
    Class<?> cls = null;
    try {
      cls = Class.forName(confActivityClassImpl);
    } catch (Exception e) {
      ZMLog.error(TAG, e, null);
    }
    return cls == null ? ConfActivityNormal.class : cls;
  }

  public static void showQA(ConfActivity confActivity) {
    if (ConfMgr.getInstance().isViewOnlyMeeting()) {
      QAViewOnlyFragment.showAsActivity(confActivity);
      return;
    }
    QAMeetingFragment.showAsActivity(confActivity);
  }

  /**
   * VoIP connects only when it is supported and not disabled by policy, and the meeting is a call,
   * was launched with reason 1, or the caller ignores the launch reason. My own telephony must
   * also be off.
   */
  public static boolean autoConnectVoIP(boolean ignoreLaunchReason) {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext != null && !confContext.notSupportVoIP() && !ZMPolicyUIHelper.isDisableVoip()
        && (confContext.isCall() || confContext.getLaunchReason() == 1 || ignoreLaunchReason)) {
      MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
      if (meetingItem != null && !meetingItem.getIsSelfTelephonyOn() && connectVoIP()) {
        return true;
      }
    }
    return false;
  }

  public static String getLiveChannelName() {
    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
    if (confStatus != null && confStatus.isLiveOn()) {
      int channelCount = confStatus.getLiveChannelsCount();
      for (int i = 0; i < channelCount; i++) {
        if (confStatus.isLiveChannelsOn(i)) {
          return confStatus.getLiveChannelsName(i);
        }
      }
    }
    return "";
  }

  /**
   * Dials the last saved number at most once: the flag checked here is set by startCallOut and by
   * any terminal call-out status. When VoIP is the current audio type, it is turned off before
   * dialling.
   */
  public static boolean autoCallMyPhone(@NonNull ZMActivity zMActivity) {
    if (ConfMgr.getInstance().getConfDataHelper().ismIsAutoCalledOrCanceledCall()) {
      return false;
    }
    if (needAutoCallMyPhone()) {
      String lastCallMeNumber = getLastCallMeNumber();
      if (!StringUtil.isEmptyOrNull(lastCallMeNumber)) {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself == null) {
          return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
        if (audioStatusObj == null) {
          return false;
        }
        if (0L == audioStatusObj.getAudiotype()) {
          turnOnOffAudioSession(false);
        }
        startCallOut(zMActivity, lastCallMeNumber);
        return true;
      }
    }
    return false;
  }

  /**
   * When a disclaimer must be shown, recording is not started here. The dialog, typed 3, appears
   * only if the disclaimer info exists; otherwise nothing happens.
   */
  public static void startRecordWithDisclaimer(ZMActivity zMActivity) {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (zMActivity != null && confContext != null && confContext.needPromptStartRecordingDisclaimer()) {
      CustomizeInfo disclaimerInfo = confContext.getStartRecordingDisclaimer();
      if (disclaimerInfo != null) {
        disclaimerInfo.setType(3);
        RecordingDisclaimerDialog.show(zMActivity, disclaimerInfo);
      }
      return;
    }
    startCMR();
  }

  /**
   * An activity that handles the package's CallMyPhone action takes precedence and is started for
   * request 1008. A failure to start it is logged and does not fall back to the fragment.
   */
  public static void showCallMyPhone(@NonNull ZMActivity zMActivity) {
    Intent intent = new Intent(zMActivity.getPackageName() + ".intent.action.CallMyPhone");
    if (ZmMimeTypeUtils.isIntentResolvable(zMActivity, intent)) {
      try {
        ActivityStartHelper.startActivityForResult(zMActivity, intent, 1008);
        return;
      } catch (Exception e) {
        ZMLog.warn(TAG, e, "");
        return;
      }
    }
    CallMyPhoneFragment.show(zMActivity);
  }

  /**
   * Policies 0 and 1 both try VoIP with the launch reason check, and 2 dials the saved number.
   * Policy 3 picks by network type: 1 tries VoIP without the launch reason check, and 2 dials the
   * phone. Any other policy or network type connects nothing.
   */
  public static boolean autoConnectAudio(@NonNull ZMActivity zMActivity) {
    int policy = AutoConnectAudioUtil.getAutoConnectPolicy();
    if (policy == 0) {
      return autoConnectVoIP(false);
    }
    if (policy == 1) {
      return autoConnectVoIP(false);
    }
    if (policy == 2) {
      return autoCallMyPhone(zMActivity);
    }
    if (policy == 3) {
      int networkType = NetworkUtil.getNetworkType(zMActivity);
      if (networkType == 1) {
        return autoConnectVoIP(true);
      }
      if (networkType == 2) {
        return autoCallMyPhone(zMActivity);
      }
    }
    return false;
  }

  /**
   * Without a conf status every id counts as a match.
   */
  public static boolean isMyselfOrChatUser(@Nullable ConfActivity confActivity, long userId) {
    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
    if (confStatus == null) {
      return true;
    }
    if (confStatus.isMyself(userId)) {
      return true;
    }
    if (confActivity == null) {
      return false;
    }
    ConfChatFragment fragment = ConfChatFragment.findChatFragment(confActivity.getSupportFragmentManager());
    if (fragment != null) {
      return confStatus.isSameUser(userId, fragment.getChatUserId());
    }
    return false;
  }

  /**
   * True on an exact match or any shared bit: reason 4 against 6 gives true, and 4 against 2 gives
   * false. A reason of 0 is true only when nothing is disabled.
   */
  public static boolean isSendVideoDisabled(int reason) {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    int disableSendVideoReason = confContext.getDisableSendVideoReason();
    return disableSendVideoReason == reason || (reason & disableSendVideoReason) > 0;
  }

  /**
   * The recording state is read before stopping so that the event can say whether a recording was
   * running. forceNoSaved is passed as true when the caller asks for it or a recording is in
   * progress. Returns true whenever a record manager exists.
   */
  public static boolean stopRecord(boolean forceNoSaved) {
    RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
    if (recordMgr != null) {
      boolean isRecording = recordMgr.isCMRInProgress() || recordMgr.isCMRPaused();
      if (recordMgr.stopRecord(forceNoSaved || recordMgr.isCMRInProgress())) {
        ConfEventHelper.onRecordStatusChanged(false, isRecording);
      }
      return true;
    }
    return false;
  }

  /**
   * disablePhoneAudio is asked only when enabling, and an exception counts as false. The
   * microphone is retrieved after the session call only when enabling and that answer was true.
   * The session result is returned either way.
   */
  public static boolean turnOnOffAudioSession(boolean enable) {
    boolean cancelPhoneAudio;
    if (enable) {
      BaseResponse response = AppContext.getInstance().getBaseResponse();
      if (response != null) {
        try {
          cancelPhoneAudio = response.disablePhoneAudio();
        } catch (Exception e) {
          ZMLog.error(TAG, e, "turnOnOffAudioSession: disablePhoneAudio failed");
          cancelPhoneAudio = false;
        }
      } else {
        cancelPhoneAudio = false;
      }
    } else {
      cancelPhoneAudio = false;
    }
    AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
    if (audioMgr == null) {
      ZMLog.error(TAG, "turnOnOffAudioSession: get audioMgr failed");
      return false;
    }
    boolean success = audioMgr.turnOnOffAudioSession(enable);
    if (enable && cancelPhoneAudio) {
      ConfUI.getInstance().tryRetrieveMicrophone();
    }
    return success;
  }

  public static void returnToPList(@NonNull Context context) {
    ZMLog.info(TAG, "returnToPList, context=%s", context.toString());
    Intent intent = new Intent(context, getConfActivityImplClass(context));
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.setAction(ZMConfIntentParam.ACTION_RETURN_TO_PLIST);
    ActivityStartHelper.startActivity(context, intent);
    ConfEventHelper.onReturnToConfUI();
  }

  public static void showIntegrationActivity(Context context) {
    Intent intent = new Intent(context, IntegrationActivity.class);
    intent.setAction(IntegrationActivity.ACTION_INTEGRATION);
    ActivityStartHelper.startActivity(context, intent);
  }

  public static boolean isListeningToInterpretation(@Nullable InterpretationMgr interpreterObj) {
    return interpreterObj != null && interpreterObj.isInterpretationEnabled()
        && interpreterObj.isInterpretationStarted() && !interpreterObj.isInterpreter() && isVoIPAudioConnected();
  }

  public static void returnToConf(@NonNull Context context) {
    ZMLog.info(TAG, "returnToConf, context=%s", context.toString());
    Intent intent = new Intent(context, getConfActivityImplClass(context));
    // An existing conference activity is brought
    // forward rather than stacked again.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    // Android needs a new task when an activity is started from a
    // non-activity context.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.setAction(ZMConfIntentParam.ACTION_RETURN_TO_CONF);
    ActivityStartHelper.startActivity(context, intent);
    ConfEventHelper.onReturnToConfUI();
  }

  /**
   * Acts only for a non-zero number that equals the current conf number, in a call launched with
   * reason 1. The original host ends the conference; anyone else leaves it.
   */
  public static void finishCallForConfNumber(@Nullable ConfActivity confActivity, long confNumber) {
    if (confActivity == null) {
      return;
    }
    if (confNumber == 0L) {
      return;
    }
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return;
    }
    if (confNumber != confContext.getConfNumber()) {
      return;
    }
    int launchReason = confContext.getLaunchReason();
    if (confContext.isCall() && launchReason == 1) {
      if (confContext.getOrginalHost()) {
        endCall(confActivity);
        return;
      }
      leaveCall(confActivity);
    }
  }

  public static void saveCountryCodeToLocal(String countryCode) {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return;
    }
    ZMLog.info(TAG, "saveCountryCodeToLocal: country: ".concat(String.valueOf(countryCode)));
    confContext.saveCountryCodeToLocal(countryCode);
  }

  public static void switchAudioSource(@NonNull ZMActivity zMActivity) {
    if (HeadsetUtil.getInstance().isAudioSourceSelectable()) {
      SwitchAudioSourceDialog.show(zMActivity.getSupportFragmentManager());
      return;
    }
    toggleLoudSpeaker((Context) zMActivity);
  }

  /**
   * Toggles the loudspeaker preference only while VoIP audio is active, the device has telephony
   * or a headset, and the call is off hook or on VoIP. An audio source value of 0 counts as VoIP;
   * a negative value counts only while off hook.
   */
  public static void toggleLoudSpeaker(@NonNull Context context) {
    AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
    if (audioMgr == null) {
      return;
    }
    int audioSourceType = org.webrtc.voiceengine.a.a();
    boolean isConnectingVoip = audioSourceType == 0
        || (audioSourceType < 0 && ConfUI.getInstance().isCallOffHook());
    boolean isSupportTelephony = VoiceEngineCompat.isFeatureTelephonySupported(context);
    boolean hasHeadset = HeadsetUtil.getInstance().isBluetoothHeadsetOn()
        || HeadsetUtil.getInstance().isWiredHeadsetOn();
    if (isConnectingVoip && (isSupportTelephony || hasHeadset)
        && (ConfUI.getInstance().isCallOffHook() || getMyAudioType() == 0L)) {
      // With the speaker on, it is turned off unless Bluetooth SCO is both on and supported. In
      // that case, and whenever the speaker is off, it is set on.
      if (audioMgr.getLoudSpeakerStatus()
          && (!HeadsetUtil.getInstance().isBluetoothScoAudioOn() || !VoiceEngineCompat.isBluetoothScoSupported())) {
        setLoudSpeakerPreferred(false);
        return;
      }
      setLoudSpeakerPreferred(true);
    }
  }

  public static void leaveWithErrorCode(@NonNull ConfActivity confActivity, int reason) {
    leaveWithErrorCodeAndDesc(confActivity, reason, false);
  }

  /**
   * defaultUrl is used only when there is no conf context.
   */
  public static String getJoinMeetingUrlForInviteCopy(String defaultUrl) {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return confContext != null
        ? confContext.getJoinMeetingUrlForInviteCopy(
            AppContext.getInstance().getString(R.string.zm_lbl_passcode_171920))
        : defaultUrl;
  }

  /**
   * Same order as endCall, but leaves the conference instead of ending it.
   */
  public static void leaveCall(@Nullable ConfActivity confActivity) {
    if (confActivity != null) {
      ZMLog.info(TAG, "leaveCall");
      confActivity.finish(true);
      ConfMgr.getInstance().leaveConference();
    }
  }

  public static void endOtherMeeting() {
    ZMLog.info(TAG, "endOtherMeeting");
    ConfMgr.getInstance().handleConfCmd(69);
  }

  /**
   * Codes 0 and 4 through 16 end the call-out attempt. They dismiss the calling dialog and set the
   * auto-call flag, so autoCallMyPhone will not dial again. Any other code leaves the dialog and
   * the flag as they are.
   */
  public static void handleCallOutStatusChanged(@NonNull final ZMActivity parentActivity, long ret) {
    ZMLog.debug(TAG, "handleCallOutStatusChanged ret=".concat(String.valueOf(ret)), new Object[0]);
    int res = (int) ret;
    switch (res) {
      case 0:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
        CallingOutDialog.dismissDialog(parentActivity.getSupportFragmentManager());
        ConfMgr.getInstance().getConfDataHelper().setmIsAutoCalledOrCanceledCall(true);
        break;
      default:
        break;
    }
    // Codes 4, 7 and 9 offer a retry to the saved number. No dialog appears when no number is
    // saved.
    if (res == 4 || res == 7 || res == 9) {
      final String alertStr = getLastCallMeNumber();
      if (!StringUtil.isEmptyOrNull(alertStr)) {
        DialogHelper.showDialogFullOptions(parentActivity,
            parentActivity.getString(R.string.zm_title_fail_to_call_41171), alertStr, R.string.zm_btn_retry,
            R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialog, int which) {
                MeetingUtils.retryCallOut(parentActivity, alertStr);
              }
            });
      }
      return;
    }
    // Codes 12, 14 and 15 show only the unsupported-number message.
    if (res == 12 || res == 14 || res == 15) {
      DialogHelper.showDialogTitleButton(parentActivity, R.string.zm_msg_number_not_support_41171,
          R.string.zm_btn_ok);
      return;
    }
    // Code 5 offers to change the number through showCallMyPhone rather than retry it.
    if (res == 5) {
      String alertStr = getLastCallMeNumber();
      if (!StringUtil.isEmptyOrNull(alertStr)) {
        DialogHelper.showDialogFullOptions(parentActivity,
            parentActivity.getString(R.string.zm_title_fail_to_call_41171), alertStr, R.string.zm_btn_modify_41171,
            R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialog, int which) {
                MeetingUtils.showCallMyPhone(parentActivity);
              }
            });
      }
    }
  }

  /**
   * Uses the same gating as toggleLoudSpeaker, except that confNum 0 also passes. Outputs 1 and 2,
   * or 3 while a Bluetooth headset is on, clear the loudspeaker preference; any other value sets
   * it.
   */
  public static void changeAudioOutput(@NonNull Context context, long confNum, int audioOutput) {
    AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
    if (audioMgr == null) {
      return;
    }
    int audioSourceType = org.webrtc.voiceengine.a.a();
    boolean isConnectingVoip = audioSourceType == 0
        || (audioSourceType < 0 && ConfUI.getInstance().isCallOffHook());
    boolean isSupportTelephony = VoiceEngineCompat.isFeatureTelephonySupported(context);
    HeadsetUtil util = HeadsetUtil.getInstance();
    boolean hasHeadset = util.isBluetoothHeadsetOn() || util.isWiredHeadsetOn();
    if (isConnectingVoip && (isSupportTelephony || hasHeadset)
        && (confNum == 0L || ConfUI.getInstance().isCallOffHook())) {
      if (audioOutput == 3 && util.isBluetoothHeadsetOn() || audioOutput == 2 || audioOutput == 1) {
        audioMgr.setPreferedLoudSpeakerStatus(0);
      } else {
        audioMgr.setPreferedLoudSpeakerStatus(1);
      }
      ConfUI.getInstance().changeAudioOutput(audioOutput);
    }
  }

  /**
   * Both flags are set before dialling and reset when startCallOut returns false, so after a
   * failed start autoCallMyPhone may try again. Nothing happens without a conf status.
   */
  public static void startCallOut(@NonNull ZMActivity zMActivity, @NonNull String phoneNumber) {
    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
    if (confStatus != null) {
      ConfDataHelper confDataHelper = ConfMgr.getInstance().getConfDataHelper();
      confDataHelper.setmIsAutoCalledOrCanceledCall(true);
      confDataHelper.setmIsNeedHandleCallOutStatusChangedInMeeting(true);
      if (confStatus.startCallOut(phoneNumber)) {
        CallingOutDialog.showDialog(zMActivity, phoneNumber);
        return;
      }
      confDataHelper.setmIsAutoCalledOrCanceledCall(false);
      confDataHelper.setmIsNeedHandleCallOutStatusChangedInMeeting(false);
    }
  }

  public static void showMutedByHostTip(@NonNull ConfActivity confActivity, int reason) {
    if (reason == 5) {
      NormalMessageTip.show(confActivity.getSupportFragmentManager(), TipMessageType.TIP_AUDIO_MUTED_BY_HOST.name(),
          confActivity.getString(R.string.zm_msg_muted_by_host_150992), 3000L);
      return;
    }
    if (reason == 6) {
      NormalMessageTip.show(confActivity.getSupportFragmentManager(),
          TipMessageType.TIP_AUDIO_MUTED_BY_HOST_MUTEALL.name(),
          confActivity.getString(R.string.zm_msg_muted_by_host_mute_all_150992), 3000L);
      return;
    }
    if (reason == 7) {
      NormalMessageTip.show(confActivity.getSupportFragmentManager(),
          TipMessageType.TIP_AUDIO_UNMUTED_BY_HOST.name(),
          confActivity.getString(R.string.zm_msg_unmuted_by_host_150992), 3000L);
      return;
    }
    if (reason == 8) {
      NormalMessageTip.show(confActivity.getSupportFragmentManager(),
          TipMessageType.TIP_AUDIO_UNMUTED_BY_HOST_UNMUTEALL.name(),
          confActivity.getString(R.string.zm_msg_unmuted_by_host_unmute_all_150992), 3000L);
    }
  }

  /**
   * Host only. The layout is written only when it differs, and mode 0 turns live layout on.
   */
  public static void updateLiveLayoutMode(int hostLayoutMode) {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself != null && myself.isHost()) {
      CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
      if (confStatusObj != null && confStatusObj.getAttendeeVideoLayoutMode() != hostLayoutMode) {
        confStatusObj.setLiveLayoutMode(hostLayoutMode == 0);
      }
    }
  }

  public static boolean isMyself(long userId) {
    CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
    return confStatusObj != null && confStatusObj.isMyself(userId);
  }

  /**
   * Polling state 3 means closed.
   */
  public static boolean isPollingClosed(String pollingId) {
    PollingMgr pollingMgr = ConfMgr.getInstance().getPollObj();
    if (pollingMgr == null) {
      return false;
    }
    PollingDoc pollingDoc = pollingMgr.getPollingDocById(pollingId);
    return pollingDoc != null && pollingDoc.getPollingState() == 3;
  }

  public static boolean isRaisedHand(String userId) {
    ZoomRaiseHandInWebinar raiseHandObj = ConfMgr.getInstance().getRaiseHandAPIObj();
    return raiseHandObj != null ? raiseHandObj.getRaisedHandStatus(userId) : false;
  }

  /**
   * MMR users, pure call-in users and users in silent mode never count as sending video.
   */
  public static boolean isUserSendingVideo(@Nullable CmmUser user) {
    if (user != null && !user.isMMRUser() && !user.isPureCallInUser() && !user.inSilentMode()) {
      ConfAppProtos.CmmVideoStatus videoStatus = user.getVideoStatusObj();
      if (videoStatus != null && videoStatus.getIsSending()) {
        return true;
      }
    }
    return false;
  }

  public static boolean isUserTalking(long userId) {
    CmmUser user = ConfMgr.getInstance().getUserById(userId);
    if (user != null) {
      ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
      if (audioStatus != null && audioStatus.getIsTalking()) {
        return true;
      }
    }
    return false;
  }

  /**
   * With a password, the screen name is saved only if it is not empty; without one it is saved as
   * given. The view switches only when the retained fragment is initialised and no call-out is
   * running.
   */
  public static void confirmJoin(@NonNull ConfActivity confActivity, String password, String screenName) {
    if (!StringUtil.isEmptyOrNull(password)) {
      if (!StringUtil.isEmptyOrNull(screenName)) {
        PreferenceUtil.saveStringValue("screen_name", screenName);
      }
      ConfMgr.getInstance().onUserInputPassword(password, screenName, false);
      return;
    }
    PreferenceUtil.saveStringValue("screen_name", screenName);
    ConfMgr.getInstance().onUserConfirmToJoin(true, screenName);
    if (confActivity.getRetainedFragment().isInitialized() && !ConfMgr.getInstance().isCallingOut()) {
      confActivity.switchViewTo(ZMConfEnumViewMode.CONF_VIEW);
    }
  }

  /**
   * A talking view-only user is judged through the Q&A buddy. Anyone else needs the feature on,
   * the user to be a guest, and myself not a guest.
   */
  public static boolean isHighlightGuestUser(@Nullable CmmUser user) {
    if (user == null) {
      return false;
    }
    if (user.isViewOnlyUserCanTalk()) {
      ZoomQABuddy buddy = QAHelper.getBuddyByNodeId(user.getNodeId());
      return buddy != null && isHighlightGuestBuddy(buddy);
    }
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return confContext != null && confContext.isHighlightGuestFeatureEnabled() && user.isGuest()
        && !confContext.amIGuest();
  }

  public static boolean isHighlightGuestBuddy(@Nullable ZoomQABuddy buddy) {
    if (buddy == null) {
      return false;
    }
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return confContext != null && confContext.isHighlightGuestFeatureEnabled() && buddy.isGuest()
        && !confContext.amIGuest();
  }

  public static boolean isMyselfInterpreter(@Nullable InterpretationMgr interpreterObj) {
    if (interpreterObj == null) {
      return false;
    }
    if (!isInterpretationStarted(interpreterObj)) {
      return false;
    }
    return interpreterObj.isInterpreter();
  }

  /**
   * Draws the watermark text centred and rotated along the bitmap's diagonal. Returns null when
   * there is no watermark text or the bitmap cannot be allocated.
   */
  @Nullable
  public static Bitmap createWaterMarkBitmap(int width, int height, int colorRes) {
    String waterMark = getWaterMarkText();
    if (StringUtil.isEmptyOrNull(waterMark)) {
      return null;
    }
    // For a portrait size, width takes the old height and height becomes height squared over
    // width: 1080 x 1920 gives 1920 x 3413.
    if (width < height) {
      int d = height * height / width;
      width = height;
      height = d;
    }
    TextPaint textPaint = new TextPaint();
    ContextWrapper context = AppContext.getInstance();
    textPaint.setTypeface(new TextView(context).getTypeface());
    textPaint.setTextSize(DisplayUtil.sp2px(context, 36.0F));
    textPaint.setColor(context.getResources().getColor(colorRes));
    textPaint.setAntiAlias(true);
    textPaint.setStyle(Paint.Style.FILL);
    int textLength = (int) (textPaint.measureText(waterMark) / 1.0F);
    StaticLayout staticLayout = new StaticLayout(waterMark, textPaint, textLength, Layout.Alignment.ALIGN_CENTER,
        1.0F, 0.0F, false);
    int textHeight = staticLayout.getHeight();
    // Size the bitmap so that the text, rotated along the diagonal, fits in it.
    double diagonal;
    double factor;
    // Worked example for this branch: width 1600, height 900, text 400 wide and 60 high. The angle
    // is atan(0.5625), about 29.4 degrees. The diagonal is 60 * 1600 / 900 + 400, about 506.7, and
    // times cos 0.8716 that gives newWidth 441. newHeight is then 900 * 441 / 1600 = 248.
    if (width >= height) {
      double angle = Math.atan((float) height / width);
      diagonal = textHeight * ((double) width / height) + textLength;
      factor = Math.cos(angle);
    } else {
      double angle = Math.atan((float) width / height);
      diagonal = textHeight * ((double) height / width) + textLength;
      factor = Math.sin(angle);
    }
    int newWidth = (int) (diagonal * factor);
    int newHeight = height * newWidth / width;
    Bitmap bitmap;
    try {
      bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
    } catch (Exception e) {
      return null;
    }
    Canvas canvas = new Canvas(bitmap);
    Matrix matrix = new Matrix();
    // Rotates about the bitmap centre by minus the diagonal angle of the new size, so the text
    // rises from lower left to upper right. For 441 x 248 that is about -29.4 degrees.
    matrix.setRotate(-(float) Math.toDegrees(Math.atan((float) newHeight / newWidth)), newWidth / 2,
        newHeight / 2);
    canvas.setMatrix(matrix);
    // Applied after the rotation, this centres the text block on the pivot. The offsets are half
    // the free space on each axis: (441 - 400) / 2 = 20 and (248 - 60) / 2 = 94.
    canvas.translate((newWidth - textLength) / 2, (newHeight - textHeight) / 2);
    staticLayout.draw(canvas);
    // A second pass traces the same layout as a stroke of width 0 in a fixed colour. It is drawn
    // only when accessibility is off.
    if (!AccessibilityUtil.isAccessibilityEnabled(context)) {
      textPaint.setColor(436207616);
      textPaint.setStyle(Paint.Style.STROKE);
      textPaint.setStrokeJoin(Paint.Join.ROUND);
      textPaint.setStrokeWidth(0.0F);
      new StaticLayout(waterMark, textPaint, textLength, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false)
          .draw(canvas);
    }
    return bitmap;
  }

  public static boolean canShareScreen(Context context) {
    if (!ShareScreenUtil.isShareScreenSupported(context)) {
      return false;
    }
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    ZMLog.error(TAG, "confContext.isShareDesktopDisabled() = " + confContext.isShareDesktopDisabled());
    return !confContext.isShareDesktopDisabled();
  }

  /**
   * A raised hand is lowered with command 37 and announced only when that command succeeds and
   * spoken feedback is on. Raising needs an activity, and when raiseHand refuses the tip dialog is
   * shown.
   */
  public static void toggleRaiseHand(@Nullable ZMActivity parentActivity, @Nullable View itemView) {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return;
    }
    if (myself.getRaiseHandState()) {
      if (ConfMgr.getInstance().handleUserCmd(37, myself.getNodeId()) && itemView != null
          && AccessibilityUtil.isSpokenFeedbackEnabled(parentActivity)) {
        AccessibilityUtil.announceForAccessibility(itemView,
            R.string.zm_description_msg_myself_already_lower_hand_17843);
        return;
      }
    } else {
      if (parentActivity == null) {
        return;
      }
      if (!raiseHand(parentActivity, itemView)) {
        RaiseHandTipDialog.show(parentActivity, myself.getNodeId());
      }
    }
  }

  public static void showChatFromFragment(@Nullable ZMFragment fragment, long userId) {
    if (fragment == null) {
      return;
    }
    ZMActivity parentActivity = (ZMActivity) fragment.getActivity();
    if (parentActivity == null) {
      return;
    }
    showChat(parentActivity, userId);
  }

  /**
   * The sdk_no_chat preference blocks all chat. A private chat, where userId is not 0, also needs
   * a conf context with private chat on. Large screens get a dialog.
   */
  public static void showChat(@Nullable ZMActivity zMActivity, long userId) {
    if (PreferenceUtil.readBooleanValue("sdk_no_chat", false)) {
      return;
    }
    if (zMActivity == null) {
      return;
    }
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (userId != 0L && (confContext == null || confContext.isPrivateChatOFF())) {
      return;
    }
    if (ScreenModeUtil.isLargeMode(zMActivity)) {
      ConfChatFragment.showAsDialog(zMActivity.getSupportFragmentManager(), userId);
      return;
    }
    ConfChatFragment.showAsActivity(zMActivity, 0, userId);
  }

  /**
   * Needs an active call and a running conf process. The item matches by meeting number or,
   * failing that, by call ID.
   */
  public static boolean isActiveMeeting(@NonNull ScheduledMeetingItem item) {
    boolean isSame = PTApp.getInstance().hasActiveCall() && AppContext.getMainApp().isConfProcessRunning();
    if (isSame) {
      isSame = PTApp.getInstance().getActiveMeetingNo() == item.getMeetingNo();
      if (!isSame) {
        String activeCallId = PTApp.getInstance().getActiveCallId();
        isSame = activeCallId != null && activeCallId.equals(item.getId());
      }
    }
    return isSame;
  }

  @Nullable
  public static String getAlterHostDescByMeetingNumber(@Nullable Context context, long meetingNo) {
    if (context == null) {
      return null;
    }
    MeetingHelper helper = PTApp.getInstance().getMeetingHelper();
    if (helper == null) {
      return null;
    }
    MeetingInfoProtos.MeetingInfoProto meetingInfo = helper.getMeetingItemByNumber(meetingNo);
    if (meetingInfo == null) {
      return null;
    }
    return getAlterHostDesc(context, meetingInfo.getAlterHostList());
  }

  /**
   * Describes only the first non-null host: first and last name, or the last name alone, or the
   * email when both names are empty. With more than one entry, the string resource adds the count
   * of the rest, so three hosts give the first name plus 2. The count uses the full list size,
   * null entries included. A null or empty list gives null.
   */
  @Nullable
  public static String getAlterHostDesc(@NonNull Context context,
      @Nullable List<MeetingInfoProtos.AlterHost> altHosts) {
    if (altHosts != null && !altHosts.isEmpty()) {
      StringBuilder hostBuilder = new StringBuilder();
      for (MeetingInfoProtos.AlterHost host : altHosts) {
        if (host == null) {
          continue;
        }
        String name = host.getFirstName();
        if (StringUtil.isEmptyOrNull(name)) {
          name = host.getLastName();
          if (!StringUtil.isEmptyOrNull(name)) {
            hostBuilder.append(name);
          }
        } else {
          hostBuilder.append(name);
          if (!StringUtil.isEmptyOrNull(host.getLastName())) {
            hostBuilder.append(" ");
            hostBuilder.append(host.getLastName());
          }
        }
        if (StringUtil.isEmptyOrNull(name)) {
          hostBuilder.append(host.getEmail());
        }
        break;
      }
      if (altHosts.size() > 1) {
        return context.getString(R.string.zm_desc_alterhost_21201, hostBuilder.toString(),
            Integer.valueOf(altHosts.size() - 1));
      }
      return hostBuilder.toString();
    }
    return null;
  }

  /**
   * manualEmails is filled with the emails of manually entered items, empty ones included. When a
   * messenger buddy exists for the JID, its first and last names replace the screen name and the
   * JID becomes the host ID. Without a messenger, only email, PMI and screen name are set.
   */
  @NonNull
  public static List<MeetingInfoProtos.AlterHost> buildAlterHostList(@Nullable List<IMAddrBookItem> items,
      @NonNull Set<String> manualEmails) {
    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
    List<MeetingInfoProtos.AlterHost> altHosts = new ArrayList<>();
    if (items != null && !items.isEmpty()) {
      for (IMAddrBookItem item : items) {
        MeetingInfoProtos.AlterHost.Builder builder = MeetingInfoProtos.AlterHost.newBuilder();
        String email = StringUtil.safeString(item.getAccountEmail());
        if (item.isManualInput()) {
          manualEmails.add(email);
        }
        String jid = item.getJid();
        builder.setEmail(email);
        builder.setPmi(item.getPmi());
        builder.setFirstName(StringUtil.safeString(item.getScreenName()));
        if (zoomMessenger == null) {
          altHosts.add(builder.build());
          continue;
        }
        if (!StringUtil.isEmptyOrNull(jid)) {
          ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
          if (buddy != null) {
            builder.setHostID(jid);
            builder.setFirstName(StringUtil.safeString(buddy.getFirstName()));
            builder.setLastName(StringUtil.safeString(buddy.getLastName()));
          }
        }
        altHosts.add(builder.build());
      }
    }
    return altHosts;
  }

  public static boolean pauseCMR() {
    RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
    return recordMgr != null && recordMgr.canControlCMR() && recordMgr.pauseCMR();
  }

  /**
   * Reasons 10 and 23 return early and skip the error code, the error description and leaveCall.
   * Reason 10 leaves the conference without reporting a leave reason. Reason 23 reports one but
   * does not call leaveConference.
   */
  public static void leaveWithErrorCodeAndDesc(@NonNull ConfActivity confActivity, int reason,
      boolean bShowErrorDesc) {
    ConfLeaveInfo leaveInfo = new ConfLeaveInfo();
    leaveInfo.setNeedReportProblem(ConfMgr.getInstance().isNeedReportProblem());
    if (reason == 10) {
      ZMLog.info(TAG, "leaveAndUpdate");
      ConfMgr.getInstance().leaveConference();
      ConfLeaveHelper.getInstance().notifyLeave(LeaveConfAction.SHOW_JOIN_ERROR.ordinal(), reason, leaveInfo, null);
      confActivity.finish(true);
      return;
    }
    if (reason == 23) {
      ZMLog.info(TAG, "leaveAndLogin");
      ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(getLeaveReasonCode(reason)), true, false);
      ConfLeaveHelper.getInstance().notifyLeave(LeaveConfAction.SHOW_JOIN_ERROR.ordinal(), reason, leaveInfo, null);
      confActivity.finish(true);
      return;
    }
    // For reason 9 in a webinar, a non-empty live stream URL is attached to the leave info.
    if (reason == 9) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null && confContext.isWebinar()) {
        String url = confContext.getLiveStreamViewUrl();
        if (!StringUtil.isEmptyOrNull(url)) {
          leaveInfo.setLiveStreamUrl(url);
        }
      }
    }
    leaveInfo.setErrorCode(getLeaveReasonExtra(reason));
    // The third argument is true only for reason 1, the same reason for which getLeaveReasonExtra
    // returns the network error code.
    ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(getLeaveReasonCode(reason)), true, reason == 1);
    LeaveReasonErrorDesc leaveReasonErrorDesc = null;
    // The error description is read only when the caller asks for it; otherwise null is passed on.
    if (bShowErrorDesc && ConfMgr.getInstance().getConfContext() != null) {
      leaveReasonErrorDesc = ConfMgr.getInstance().getConfContext().getLeaveReasonErrorDesc();
    }
    ConfLeaveHelper.getInstance().notifyLeave(LeaveConfAction.SHOW_JOIN_ERROR.ordinal(), reason, leaveInfo,
        leaveReasonErrorDesc);
    leaveCall(confActivity);
  }

  public static void leaveMeeting(@NonNull ConfActivity confActivity) {
    int state = ConfMgr.getInstance().getConfStatus();
    if (state != 8 && state != 9) {
      ConfMgr.getInstance().notifyConfLeaveReason("1", true);
    } else {
      ConfMgr.getInstance().notifyConfLeaveReason("10", true);
    }
    leaveCall(confActivity);
  }

  public static void showLeaveErrorDialog(final ConfActivity confActivity, String title, String message) {
    new ConfirmDialogBuilder(confActivity)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(us.zoom.androidlib.R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(DialogInterface dialog, int which) {
            MeetingUtils.leaveCall(confActivity);
          }
        })
        .create()
        .show();
  }

  /**
   * Audio-only wins over share-only. Audio-only gives 0 for a call and 3 otherwise, share-only
   * gives 2 or 4, and anything else gives 1 for a call and 3 otherwise, so 3 covers two cases.
   */
  public static int getZoomConfType(@NonNull CmmConfContext confContext) {
    boolean audioOnlyMeeting = confContext.isAudioOnlyMeeting();
    boolean shareOnlyMeeting = confContext.isShareOnlyMeeting();
    boolean call = confContext.isCall();
    ZMLog.debug(TAG, "getZoomConfType, isAudioOnlyMeeting=%b, isShareOnlyMeeting=%b, isCall=%b",
        new Object[] {Boolean.valueOf(audioOnlyMeeting), Boolean.valueOf(shareOnlyMeeting), Boolean.valueOf(call)});
    if (audioOnlyMeeting) {
      if (call) {
        return 0;
      }
      return 3;
    }
    if (shareOnlyMeeting) {
      if (call) {
        return 2;
      }
      return 4;
    }
    if (call) {
      return 1;
    }
    return 3;
  }

  /**
   * Returns false only when there is no myself or call-in users block it, and that makes
   * toggleRaiseHand show the tip dialog. Once command 36 is sent the result is true; the command's
   * own result only gates the spoken announcement.
   */
  public static boolean raiseHand(@NonNull ZMActivity zMActivity, @Nullable View anchor) {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    if (hasCallInUsersWhenNoAudio(zMActivity)) {
      return false;
    }
    if (ConfMgr.getInstance().handleUserCmd(36, myself.getNodeId()) && anchor != null
        && AccessibilityUtil.isSpokenFeedbackEnabled(zMActivity)) {
      AccessibilityUtil.announceForAccessibility(anchor, R.string.zm_description_msg_myself_already_raise_hand_17843);
    }
    return true;
  }

  public static boolean isInterpretationStarted(@Nullable InterpretationMgr interpreterObj) {
    return interpreterObj != null && interpreterObj.isInterpretationEnabled()
        && interpreterObj.isInterpretationStarted();
  }

  /**
   * Follows the same pattern as unmuteMyAudio: the flag is set first and restored from the conf
   * option when stopAudio fails. Without a conf context nothing happens.
   */
  public static void muteMyAudio(AudioSessionMgr audioObj) {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext != null) {
      long selfOption = confContext.getConfOption();
      audioObj.setMutebySelfFlag(true);
      if (!audioObj.stopAudio()) {
        audioObj.setMutebySelfFlag(confContext.getOldMuteMyselfFlag(selfOption));
      }
    }
  }

  public static boolean checkNetworkConnected(@NonNull Fragment fragment) {
    if (!NetworkUtil.hasDataNetwork(AppContext.getMainApp())) {
      NetworkAlertDialogFragment.newInstance(R.string.zm_alert_network_disconnected)
          .show(fragment.getFragmentManager(), NetworkAlertDialogFragment.class.getName());
      return false;
    }
    return true;
  }

  /**
   * Files one participant under a StatusPListItem name in map, creating the list on first use. The
   * first match wins, in this order: displayed as host, pure computer audio, interpreter,
   * displayed as co-host, raised hand, myself, connected and unmuted audio, then Others. So a host
   * with a raised hand still lands under Host.
   */
  public static void groupUserListItem(@NonNull UserListItem item, @NonNull CmmUser user, @NonNull ConfUI confUI,
      @NonNull HashMap<String, List<UserListItem>> map, @Nullable CmmConfStatus confStatus) {
    if (confUI.isDisplayAsHost(item.nodeId)) {
      List<UserListItem> list = map.get(PListView.StatusPListItem.Host.name());
      if (list == null) {
        list = new ArrayList<>();
        map.put(PListView.StatusPListItem.Host.name(), list);
      }
      list.add(item);
      return;
    }
    if (user.isSharingPureComputerAudio()) {
      List<UserListItem> list = map.get(PListView.StatusPListItem.ComputerAudio.name());
      if (list == null) {
        list = new ArrayList<>();
        map.put(PListView.StatusPListItem.ComputerAudio.name(), list);
      }
      list.add(item);
      return;
    }
    if (user.isInterpreter()) {
      List<UserListItem> list = map.get(PListView.StatusPListItem.Interpreter.name());
      if (list == null) {
        list = new ArrayList<>();
        map.put(PListView.StatusPListItem.Interpreter.name(), list);
      }
      list.add(item);
      return;
    }
    if (confUI.isDisplayAsCohost(item.nodeId)) {
      List<UserListItem> list = map.get(PListView.StatusPListItem.Cohost.name());
      if (list == null) {
        list = new ArrayList<>();
        map.put(PListView.StatusPListItem.Cohost.name(), list);
      }
      list.add(item);
      return;
    }
    if (user.getRaiseHandState()) {
      List<UserListItem> list = map.get(PListView.StatusPListItem.RaisedHands.name());
      if (list == null) {
        list = new ArrayList<>();
        map.put(PListView.StatusPListItem.RaisedHands.name(), list);
      }
      list.add(item);
      return;
    }
    if (confStatus != null && confStatus.isMyself(item.nodeId)) {
      List<UserListItem> list = map.get(PListView.StatusPListItem.MySelf.name());
      if (list == null) {
        list = new ArrayList<>();
        map.put(PListView.StatusPListItem.MySelf.name(), list);
      }
      list.add(item);
      return;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
    if (audioStatus != null && audioStatus.getAudiotype() != 2L && !audioStatus.getIsMuted()) {
      List<UserListItem> list = map.get(PListView.StatusPListItem.UnmuteAudio.name());
      if (list == null) {
        list = new ArrayList<>();
        map.put(PListView.StatusPListItem.UnmuteAudio.name(), list);
      }
      list.add(item);
      return;
    }
    List<UserListItem> list = map.get(PListView.StatusPListItem.Others.name());
    if (list == null) {
      list = new ArrayList<>();
      map.put(PListView.StatusPListItem.Others.name(), list);
    }
    list.add(item);
  }

  /**
   * When the item holds no user, it is looked up by id.
   */
  public static int getUserListItemStatus(@NonNull UserListItem item) {
    CmmUser user = item.user;
    return getUserListItemStatusOfUser(item, user == null ? ConfMgr.getInstance().getUserById(item.nodeId) : user);
  }

  /**
   * Returns a StatusPListItem ordinal. The checks run in this order: myself, host, computer audio,
   * raised hand, co-host, interpreter, unmuted audio, then Others. With a null user only the
   * myself and host checks apply before Others.
   */
  public static int getUserListItemStatusOfUser(@NonNull UserListItem item, @Nullable CmmUser user) {
    ConfUI confUI = ConfUI.getInstance();
    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
    if (confStatus != null && confStatus.isMyself(item.nodeId)) {
      return PListView.StatusPListItem.MySelf.ordinal();
    }
    if (confUI.isDisplayAsHost(item.nodeId)) {
      return PListView.StatusPListItem.Host.ordinal();
    }
    if (user != null) {
      if (user.isSharingPureComputerAudio()) {
        return PListView.StatusPListItem.ComputerAudio.ordinal();
      }
      if (user.getRaiseHandState()) {
        return PListView.StatusPListItem.RaisedHands.ordinal();
      }
      if (confUI.isDisplayAsCohost(item.nodeId)) {
        return PListView.StatusPListItem.Cohost.ordinal();
      }
      if (user.isInterpreter()) {
        return PListView.StatusPListItem.Interpreter.ordinal();
      }
      ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
      if (audioStatus != null && audioStatus.getAudiotype() != 2L && !audioStatus.getIsMuted()) {
        return PListView.StatusPListItem.UnmuteAudio.ordinal();
      }
    }
    return PListView.StatusPListItem.Others.ordinal();
  }

  /**
   * Moves the grouped participants into a first page of at most ConfConstants.PLIST_PAGE_SIZE
   * entries and an overflow list. Groups are visited in StatusPListItem declaration order, so that
   * order decides who reaches the first page. Missing or empty groups are skipped.
   */
  public static void splitUserListItems(@NonNull HashMap<String, List<UserListItem>> map,
      @NonNull List<UserListItem> firstPage, @NonNull List<UserListItem> rest) {
    PListView.StatusPListItem[] statusItems = PListView.StatusPListItem.values();
    boolean overflow = false;
    for (PListView.StatusPListItem statusItem : statusItems) {
      List<UserListItem> group = map.get(statusItem.name());
      if (group != null && !group.isEmpty()) {
        if (overflow) {
          rest.addAll(group);
        } else {
          // The first group that would push the page past its size is split, and every later group
          // then goes whole into rest. Example with a page size of 5 and an empty firstPage:
          // groups of 3 and then 4 give a first page of 3 + 2 and put 2 in rest; any further group
          // also goes to rest. A group that fills the page exactly does not set the flag, so the
          // next group is the one split, with remain 0.
          overflow = group.size() + firstPage.size() > ConfConstants.PLIST_PAGE_SIZE;
          if (overflow) {
            int remain = ConfConstants.PLIST_PAGE_SIZE - firstPage.size();
            // remain is 0 when the page is already full, and then nothing more is added to it.
            if (remain > 0) {
              firstPage.addAll(group.subList(0, remain));
            }
            if (remain < group.size()) {
              rest.addAll(group.subList(remain, group.size()));
            }
          } else {
            firstPage.addAll(group);
          }
        }
      }
    }
  }

  public static boolean isShareButtonEnabled(@NonNull ConfParams params) {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    if (confContext.isScreenShareDisabled()) {
      return false;
    }
    return !params.isShareButtonDisabled();
  }

  public static boolean isShowingShareScene(@Nullable SceneManager sceneManager) {
    if (sceneManager == null) {
      return false;
    }
    VideoScene mainScene = sceneManager.getMainScene();
    if (!(mainScene instanceof ShareVideoScene)) {
      return false;
    }
    return ((ShareVideoScene) mainScene).isShowingShare();
  }

  /**
   * Uses the same flags as returnToConf; the share command travels in the urlAction extra.
   */
  public static void returnToConfShare(@NonNull Context context, @NonNull String shareCommand) {
    ZMLog.info(TAG, "returnToConf, context=%s", context.toString());
    Intent intent = new Intent(context, getConfActivityImplClass(context));
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.setAction(ZMConfIntentParam.ACTION_RETURN_TO_CONF_SHARE);
    intent.putExtra("urlAction", shareCommand);
    ActivityStartHelper.startActivity(context, intent);
    ConfEventHelper.onReturnToConfUI();
  }

  /**
   * Nothing happens unless auto copy of the invite link is on. The toast is long; otherwise the
   * tip is queued on the activity's event task manager and announced when spoken feedback is on.
   */
  public static void showCopyInviteLinkTip(@Nullable final ZMActivity activity, final boolean showAtTop,
      boolean useToast) {
    if (activity == null) {
      return;
    }
    if (!InviteLinkHelper.isAutoCopyLinkEnabled(activity)) {
      return;
    }
    final String toastCopyLinkSuccess =
        activity.getString(R.string.zm_lbl_turn_on_auto_copy_invite_link_topic_155922);
    if (useToast) {
      Toast.makeText(activity, toastCopyLinkSuccess, Toast.LENGTH_LONG).show();
      return;
    }
    activity.getNonNullEventTaskManagerOrThrowException()
        .push("copyInviteLinkAndShowTip", new EventAction("copyInviteLinkAndShowTip") {
          @Override
          public final void run(@NonNull IUIElement callback) {
            ZMLog.info(TAG, "copyInviteLinkAndShowTip");
            FragmentActivity fragmentActivity = activity;
            if (fragmentActivity != null) {
              TopMessageTip.show(fragmentActivity.getSupportFragmentManager(), toastCopyLinkSuccess, 4000L,
                  showAtTop);
              if (AccessibilityUtil.isSpokenFeedbackEnabled(activity)) {
                AccessibilityUtil.announceForAccessibility(activity.getWindow().getDecorView(),
                    R.string.zm_lbl_turn_on_auto_copy_invite_link_topic_155922);
              }
            }
          }
        });
  }

  public static void showBroadcastingTip(@Nullable final ZMActivity activity, final boolean showAtTop) {
    if (activity == null) {
      return;
    }
    final String tip = activity.getString(R.string.zm_msg_tip_webinar_practice_is_live_166972);
    activity.getNonNullEventTaskManagerOrThrowException()
        .push("showBroadcastingTip", new EventAction("copyInviteLinkAndShowTip") {
          @Override
          public final void run(@NonNull IUIElement callback) {
            ZMLog.info(TAG, "showBroadcastingTip");
            FragmentActivity fragmentActivity = activity;
            if (fragmentActivity != null) {
              TopMessageTip.show(fragmentActivity.getSupportFragmentManager(), tip, 5000L, showAtTop);
              if (AccessibilityUtil.isSpokenFeedbackEnabled(activity)) {
                AccessibilityUtil.announceForAccessibility(activity.getWindow().getDecorView(),
                    R.string.zm_msg_tip_webinar_practice_is_live_166972);
              }
            }
          }
        });
  }

  public static void updateMeetingTitle(@Nullable ZMActivity activity, @Nullable TextView titleView,
      boolean isLightStyle) {
    updateMeetingTitleView(activity, titleView, "", null, false, isLightStyle);
  }

  /**
   * The title is hidden (GONE) when the meeting ID text is disabled. A BO meeting shows its own
   * name; otherwise the given title is shown, or the default title when it is empty. The content
   * description joins the title, the optional meeting info hints and the encryption name with
   * commas.
   */
  public static void updateMeetingTitleView(@Nullable final ZMActivity activity, @Nullable TextView titleView,
      String title, @Nullable ConfParams params, boolean showMeetingInfo, boolean isLightStyle) {
    if (activity != null && titleView != null) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
        return;
      }
      if (params != null && params.isMeetingIdTextDisabled()) {
        titleView.setVisibility(View.GONE);
        return;
      }
      titleView.setVisibility(View.VISIBLE);
      if (!BOUtil.isInBOMeeting()) {
        if (!StringUtil.isEmptyOrNull(title)) {
          titleView.setText(title);
        } else {
          titleView.setText(R.string.zm_meeting_title);
        }
      } else {
        titleView.setText(BOUtil.getMyBOMeetingName(2));
      }
      StringBuilder description = new StringBuilder();
      description.append(titleView.getText());
      description.append(", ");
      if (showMeetingInfo) {
        description.append(activity.getString(R.string.zm_lbl_meeting_info));
        description.append(", ");
        description.append(activity.getString(R.string.zm_sip_sms_session_member_item_detail_desc_137657));
        description.append(", ");
      }
      int dropDownRes;
      int ecbRes;
      int gcmRes;
      if (!isLightStyle) {
        dropDownRes = R.drawable.ic_drop_down_on_dark;
        ecbRes = R.drawable.ic_encryption_ecb_on_dark;
        gcmRes = R.drawable.ic_encryption_gcm_on_dark;
      } else {
        dropDownRes = R.drawable.ic_drop_down;
        ecbRes = R.drawable.ic_encryption_ecb;
        gcmRes = R.drawable.ic_encryption_gcm;
      }
      // Without vector drawable support, the bitmap encryption icons are used for both styles.
      if (!OsUtil.isVectorDrawableSupported()) {
        ecbRes = R.drawable.icon_ecb;
        gcmRes = R.drawable.icon_gcm;
      }
      Drawable dropDown = activity.getDrawable(!showMeetingInfo ? R.drawable.zm_transparent : dropDownRes);
      if (dropDown != null) {
        // setCompoundDrawables draws with the bounds already set, so each drawable gets its
        // minimum size first.
        dropDown.setBounds(0, 0, dropDown.getMinimumWidth(), dropDown.getMinimumHeight());
      }
      int encryptionAlg = confContext.getConfEncryptionAlg();
      Drawable encryption;
      // 1 shows the ECB icon and 2 the GCM icon. Any other value gives a transparent drawable and
      // adds no text.
      if (encryptionAlg == 1) {
        encryption = activity.getDrawable(ecbRes);
        description.append(activity.getString(R.string.zm_lbl_encryption_ecb_155209));
      } else if (encryptionAlg == 2) {
        encryption = activity.getDrawable(gcmRes);
        description.append(activity.getString(R.string.zm_lbl_encryption_gcm_155209));
      } else {
        encryption = activity.getDrawable(R.drawable.zm_transparent);
      }
      if (encryption != null) {
        encryption.setBounds(0, 0, encryption.getMinimumWidth(), encryption.getMinimumHeight());
      }
      titleView.setCompoundDrawables(encryption, null, dropDown, null);
      titleView.setCompoundDrawablePadding(DisplayUtil.dip2px(activity, 10.0F));
      if (showMeetingInfo) {
        titleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            MeetingInfoDialog.show(activity.getSupportFragmentManager());
          }
        });
      }
      titleView.setContentDescription(description.toString());
    }
  }

  public static void announceCountryCodeSelected(@Nullable View anchor, @Nullable String description) {
    if (anchor != null && description != null) {
      Context context = anchor.getContext();
      if (context == null) {
        return;
      }
      if (!AccessibilityUtil.isSpokenFeedbackEnabled(context)) {
        return;
      }
      AccessibilityUtil.announceText(anchor,
          context.getString(R.string.zm_accessibility_region_country_code_selected_46328, description));
    }
  }

  /**
   * The sender from the extras is used only in a connected webinar or when receiver is not 0;
   * otherwise 0 is passed. The activity form uses request code 1002.
   */
  public static void startActor(Activity confActivity, Bundle bundleExtra, FragmentManager fragmentManager) {
    if (confActivity == null) {
      return;
    }
    boolean bWebinar = false;
    if (ConfMgr.getInstance().isConfConnected()) {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext != null && confContext.isWebinar()) {
        bWebinar = true;
      }
    }
    long sender = 0L;
    if (bundleExtra != null) {
      long srcSender = bundleExtra.getLong("sender");
      long receiver = bundleExtra.getLong("receiver");
      if (bWebinar || receiver != 0L) {
        sender = srcSender;
      }
    }
    if (ScreenModeUtil.isLargeMode(confActivity)) {
      ConfChatFragment.showAsDialog(fragmentManager, sender);
      return;
    }
    ConfChatFragment.showAsActivity((ZMActivity) confActivity, 1002, sender);
  }

  /**
   * The host controls anyone, and the master conference host controls anyone. A co-host controls
   * only users who are neither host nor co-host. A BO moderator controls only users who are
   * neither BO moderators nor the master conference host.
   */
  public static boolean canControlUser(@NonNull CmmUser user1, @NonNull CmmUser user2) {
    if (user1.isHost()) {
      return true;
    }
    if (user1.isCoHost() && !user2.isHostCoHost()) {
      return true;
    }
    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
    if (confStatus == null) {
      return false;
    }
    if (confStatus.isMasterConfHost(user1.getNodeId())) {
      return true;
    }
    return user1.isBOModerator() && !user2.isBOModerator() && !confStatus.isMasterConfHost(user2.getNodeId());
  }

  public static boolean isReservedFeatureEnabled() {
    return false;
  }

  /**
   * Maps a leave reason to the code that notifyConfLeaveReason receives as a string. Unlisted
   * reasons, such as 2, 4, 7, 10, 17 and 18, map to 34. For example, 1 gives 14, 9 gives 13 and 23
   * gives 29.
   */
  public static int getLeaveReasonCode(int reason) {
    int code;
    switch (reason) {
      case 1:
        code = 14;
        break;
      case 3:
        code = 15;
        break;
      case 5:
        code = 22;
        break;
      case 6:
        code = 17;
        break;
      case 8:
        code = 18;
        break;
      case 9:
        code = 13;
        break;
      case 11:
        code = 16;
        break;
      case 12:
        code = 23;
        break;
      case 13:
        code = 20;
        break;
      case 14:
        code = 21;
        break;
      case 15:
        code = 7;
        break;
      case 16:
        code = 31;
        break;
      case 19:
        code = 24;
        break;
      case 20:
        code = 25;
        break;
      case 21:
        code = 26;
        break;
      case 22:
        code = 27;
        break;
      case 23:
        code = 29;
        break;
      default:
        code = 34;
        break;
    }
    return code;
  }

  // Snaps a rotation in degrees to 0, 90, 180 or 270; -1 when it lies between those ranges.
  public static int normalizeRotation(int degree) {
    // Only 10 through 350 reach the inner test; anything else, including negatives and values past
    // 360, gives 0. So 9 and 351 give 0, while 10 and 350 give -1. 95 gives 90, 185 gives 180 and
    // 265 gives 270. The edges 80, 100, 170, 190, 260 and 280 all give -1.
    return degree <= 350 && degree >= 10
        ? degree > 80 && degree < 100 ? 90 : degree > 170 && degree < 190 ? 180 : degree > 260 && degree < 280 ? 270 : -1
        : 0;
  }

  /** Breakout rooms are open (control status 2). */
  public static boolean isBOStarted() {
    return BOUtil.getBOControlStatus() == 2;
  }

  /** Claiming host is blocked while the user sits in a breakout room. */
  public static boolean isClaimHostBlockedInBO() {
    return BOUtil.isInBOMeeting();
  }

  /** Claiming host is blocked while the breakout controller runs the rooms. */
  public static boolean isClaimHostBlocked() {
    return BOUtil.isInBOController();
  }

  /** The leave reason of a conference fail reason: 1 (a normal leave) for none, else the reason itself. */
  public static int toLeaveReason(int failReason) {
    return failReason <= 0 ? 1 : failReason;
  }

  /** A guest to me: the user is a guest and I am not. */
  public static boolean isGuest(@Nullable CmmUser user) {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return user != null && user.isGuest() && confContext != null && !confContext.amIGuest();
  }

  /** The meeting does not mark guests. */
  public static boolean isGuestTagDisabled() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return confContext == null || !confContext.isHighlightGuestFeatureEnabled();
  }

  /** Closed captions are on in the meeting. */
  public static boolean isCCEnabled() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return confContext != null && confContext.isClosedCaptionOn();
  }

  /** The id of the share being shown (its sender), "" when nobody shares. */
  @NonNull
  public static String getShareId() {
    ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
    return shareObj == null || shareObj.getActiveUserID() == 0 ? "" : String.valueOf(shareObj.getActiveUserID());
  }

  /** Country names of dial-in country codes. */
  public static final class Countries {
    private Countries() {
    }

    /** The country's name in the device language, e.g. "US" as "United States"; the code itself when unknown. */
    public static String getDisplayName(String countryCode) {
      if (StringUtil.isEmptyOrNull(countryCode)) {
        return "";
      }
      String name = new java.util.Locale("", countryCode).getDisplayCountry();
      return StringUtil.isEmptyOrNull(name) ? countryCode : name;
    }
  }
}
