/*
 * Bridges the SDK's pre-meeting calls to PTApp's MeetingHelper, which lists, looks up, schedules,
 * edits and deletes meetings, and passes the helper's results on to registered MeetingListener
 * objects. The request methods return only whether the helper accepted a request. Outcomes arrive
 * later through the on...Result callbacks, which the constructor wires up by passing the instance
 * to PTUI. Scheduling and editing share one path: validateMeetingItem checks an item against
 * account and app settings, then buildMeetingProto converts it to a MeetingInfoProto.
 * meetingItemFromProto does the reverse for lookups, and both directions keep the same rules for
 * times, unique ids, audio type and recording type.
 */
package app.meeting.control;

import android.text.TextUtils;

import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.AlterHost;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.AvailableDialinCountry;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.MeetingType;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.PTUserProfile;

import java.util.ArrayList;
import java.util.List;

import app.meeting.common.util.StringUtil;
import app.meeting.core.util.ListUtil;
import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MeetingItemImpl;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.PreMeetingService;

public final class PreMeetingServiceImpl implements PTUI.IMeetingMgrListener,
        PreMeetingService {

    /**
     * Shared by the add and remove methods and by every result callback. The callbacks cast each
     * entry to MeetingListener, so anything placed here must be one.
     */
    public ListenerList listeners = new ListenerList();

    public PreMeetingServiceImpl() {
        // Registering in the constructor means callbacks can arrive as soon as the object exists,
        // before any listener is added, which is why each forwarding callback checks for a null
        // listener array.
        PTUI.getInstance().addMeetingMgrListener(this);
    }

    @Override
    public final void a(MeetingListener listener) {
        // Forwards to the shared list that the result callbacks read when a helper result arrives.
        listeners.a(listener);
    }

    @Override
    public final void b(MeetingListener listener) {
        listeners.b(listener);
    }

    @Override
    public final MobileRTCSDKError e() {
        PTApp ptApp = PTApp.getInstance();
        MeetingHelper meetingHelper = ptApp.getMeetingHelper();
        if (meetingHelper == null)
            return MobileRTCSDKError.SDKERR_SERVICE_FAILED;
        boolean ret = meetingHelper.listMeetingUpcoming();
        if (ret)
            return MobileRTCSDKError.SDKERR_SUCCESS;
        else
            return MobileRTCSDKError.SDKERR_SERVICE_FAILED;
    }

    @Override
    public final MeetingItem f(long lNumber) {
        // Negative numbers are rejected here but zero is still passed to the helper, while q
        // rejects zero as well.
        if (lNumber < 0)
            return null;

        PTApp ptApp = PTApp.getInstance();
        MeetingHelper meetingHelper = ptApp.getMeetingHelper();
        if (meetingHelper == null)
            return null;

        MeetingInfoProtos.MeetingInfoProto proto = meetingHelper.getMeetingItemByNumber(lNumber);
        if (proto == null)
            return null;

        return meetingItemFromProto(proto);
    }

    @Override
    public final MeetingItem g() {
        MeetingDefaults defaults = MeetingConfig.getInstance().getDefaults();
        if (defaults == null)
            return null;
        MeetingItemImpl item = new MeetingItemImpl();
        item.setCreateByUser(true);
        item.setHostVideoOff(!defaults.isHostVideoOn());
        item.setAttendeeVideoOff(!defaults.isAttendeeVideoOn());
        item.setCanJoinBeforeHost(defaults.canJoinBeforeHost());
        item.setAudioType(defaults.getAudioType());
        return item;
    }

    @Override
    public final void onDeleteMeetingResult(int error) {
        // Only the error code is forwarded; no meeting number is available in this callback.
        IListener[] listeners = this.listeners.b();
        if (listeners == null)
            return;
        for (IListener listener : listeners) {
            ((MeetingListener) listener).onDeleteMeeting(error);
        }
    }

    @Override
    public final void onListMeetingResult(int error) {
        IListener[] listeners = this.listeners.b();
        // Returning before any helper query when there is no listener array skips building the
        // list.
        if (listeners == null)
            return;

        // If the helper is missing, listeners are still called, with this list left empty.
        List<Long> longs = new ArrayList<Long>();
        PTApp ptApp = PTApp.getInstance();
        MeetingHelper meetingHelper = ptApp.getMeetingHelper();
        if (meetingHelper != null) {
            int count = meetingHelper.getFilteredMeetingCount();
            for (int i = 0; i < count; i++) {
                MeetingInfoProtos.MeetingInfoProto proto = meetingHelper.getFilteredMeetingItemByIndex(i);
                if (proto != null) {
                    long id = proto.getMeetingNumber();
                    // Same id rule as meetingItemFromProto's unique id: the original number when
                    // it is positive, otherwise the meeting number. For example, number 111 with
                    // original 222 reports 222.
                    if (proto.getOriginalMeetingNumber() > 0) {
                        id = proto.getOriginalMeetingNumber();
                    }
                    longs.add(id);
                }
            }
        }

        for (IListener listener : listeners) {
            ((MeetingListener) listener).onListMeeting(error, longs);
        }
    }

    /**
     * These three callbacks are not forwarded to listeners.
     */
    @Override
    public final void onListCalendarEventsResult(int error) {
    }

    @Override
    public final void onPMIEvent(int error, int event, MeetingInfoProto mif, String s) {
    }

    @Override
    public final void onScheduleMeetingResult(int error, MeetingInfoProtos.MeetingInfoProto mif, String meetingUniqueID) {
        // Stays 0 when mif is null, so listeners then receive 0 as the id.
        long id = 0;
        if (mif != null) {
            id = mif.getMeetingNumber();
            if (mif.getOriginalMeetingNumber() > 0) {
                id = mif.getOriginalMeetingNumber();
            }
        }

        IListener[] listeners = this.listeners.b();
        if (listeners == null)
            return;
        for (IListener listener : listeners) {
            ((MeetingListener) listener).onScheduleMeeting(error, id);
        }
    }

    @Override
    public final void onStartFailBeforeLaunch(int error) {
    }

    @Override
    public final void onUpdateMeetingResult(int error, MeetingInfoProtos.MeetingInfoProto mif, String meetingUniqueID) {

        // The listener array is read before the id is derived, but the null check comes after, so
        // the id is computed even when nothing is notified.
        IListener[] listeners = this.listeners.b();

        long id = 0;
        if (mif != null) {
            id = mif.getMeetingNumber();
            if (mif.getOriginalMeetingNumber() > 0) {
                id = mif.getOriginalMeetingNumber();
            }
        }

        if (listeners == null)
            return;
        for (IListener listener : listeners) {
            ((MeetingListener) listener).onUpdateMeeting(error, id);
        }
    }

    @Override
    public final MobileRTCSDKError q(long number) {
        // Zero and negative numbers are rejected before the helper is touched.
        if (number <= 0)
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        PTApp ptApp = PTApp.getInstance();
        MeetingHelper meetingHelper = ptApp.getMeetingHelper();
        if (meetingHelper == null)
            return MobileRTCSDKError.SDKERR_SERVICE_FAILED;
        MeetingInfoProtos.MeetingInfoProto meetingItem = meetingHelper.getMeetingItemByNumber(number);
        // Extended types 1 and 2 are the ones meetingItemFromProto maps to personal and webinar
        // meetings. Those, and numbers the helper does not know, return INVALID_PARAMETER instead
        // of reaching deleteMeeting.
        if (meetingItem == null
                || (meetingItem.getExtendMeetingType() == 1 || meetingItem
                .getExtendMeetingType() == 2))
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        boolean ret = meetingHelper.deleteMeeting(number);
        if (ret)
            return MobileRTCSDKError.SDKERR_SUCCESS;
        else
            return MobileRTCSDKError.SDKERR_SERVICE_FAILED;
    }

    @Override
    public final ScheduleOrEditMeetingError a(MeetingItem meetingItem) {
        if (meetingItem == null)
            return ScheduleOrEditMeetingError.INVALID_PARAMETER;

        PTApp ptApp = PTApp.getInstance();
        PTUserProfile userProfile = ptApp.getCurrentUserProfile();
        MeetingHelper meetingHelper = ptApp.getMeetingHelper();
        if (userProfile == null || meetingHelper == null)
            return ScheduleOrEditMeetingError.WRONG_USAGE_ERROR;

        if (userProfile.isDisablePMI()
                && meetingItem.isUsePmiAsMeetingID())
            return ScheduleOrEditMeetingError.WRONG_USAGE_ERROR;

        ScheduleOrEditMeetingError err = validateMeetingItem(meetingItem, userProfile);
        if (err != ScheduleOrEditMeetingError.SUCCESS)
            return err;

        String alterHostId = null;

        String scheduleHostEmail = meetingItem.getScheduleForHostEmail();

        // An empty schedule-for email, or one equal to the signed-in user's email, schedules for
        // the user themself with no alternative host id.
        if (!StringUtil.isEmptyOrNull(scheduleHostEmail)) {
            PTUserProfile profile = ptApp.getCurrentUserProfile();
            if (profile != null && profile.getEmail() != null &&
                    !scheduleHostEmail.equals(profile.getEmail())) {
                // Searches the account's alternative hosts for an exact, case-sensitive email
                // match, and the first match's host id is used.
                int count = ptApp.getAltHostCount();
                for (int i = 0; i < count; i++) {
                    AlterHost alterHost = ptApp.getAltHostAt(i);
                    if (alterHost != null && !StringUtil.isEmptyOrNull(alterHost.getEmail())) {
                        if (alterHost.getEmail().equals(scheduleHostEmail)) {
                            alterHostId = alterHost.getHostID();
                            break;
                        }
                    }
                }
                // An email that matches neither the user nor any alternative host with a non-empty
                // host id fails here.
                if (StringUtil.isEmptyOrNull(alterHostId)) {
                    return ScheduleOrEditMeetingError.INVAILD_SCHEDULE_FOR_HOST_EMAIL;
                }
            }
        }

        MeetingInfoProto meetingInfoProto = buildMeetingProto(meetingItem, userProfile);
        boolean bEmpty = StringUtil.isEmptyOrNull(alterHostId);

        // alterHostId is null unless the lookup found a non-empty id, so self-scheduling passes
        // null as the third argument.
        boolean ret = bEmpty ? meetingHelper.scheduleMeeting(meetingInfoProto, meetingItem.getTimeZoneId(), null) :
                meetingHelper.scheduleMeeting(meetingInfoProto, meetingItem.getTimeZoneId(), alterHostId);
        if (ret)
            return ScheduleOrEditMeetingError.SUCCESS;
        else
            return ScheduleOrEditMeetingError.OTHER_ERROR;
    }

    @Override
    public final ScheduleOrEditMeetingError b(MeetingItem meetingItem) {
        if (meetingItem == null)
            return ScheduleOrEditMeetingError.INVALID_PARAMETER;

        // Only items read back from the helper are meant for editing: items marked created-by-user
        // (as g makes) and webinars are refused. The cast throws ClassCastException for any
        // MeetingItem that is not a MeetingItemImpl. Unlike a, there is no PMI check and no
        // schedule-for host lookup.
        if (((MeetingItemImpl) meetingItem).isCreateByUser() || meetingItem.isWebinarMeeting())
            return ScheduleOrEditMeetingError.INVALID_PARAMETER;

        PTApp ptApp = PTApp.getInstance();
        PTUserProfile userProfile = ptApp.getCurrentUserProfile();
        MeetingHelper meetingHelper = ptApp.getMeetingHelper();
        if (userProfile == null || meetingHelper == null)
            return ScheduleOrEditMeetingError.WRONG_USAGE_ERROR;

        ScheduleOrEditMeetingError err = validateMeetingItem(meetingItem, userProfile);
        if (err != ScheduleOrEditMeetingError.SUCCESS)
            return err;

        MeetingInfoProto meetingInfoProto = buildMeetingProto(meetingItem, userProfile);
        boolean ret = meetingHelper.editMeeting(meetingInfoProto, meetingItem.getTimeZoneId());
        if (ret)
            return ScheduleOrEditMeetingError.SUCCESS;
        else
            return ScheduleOrEditMeetingError.OTHER_ERROR;
    }

    /**
     * Copies an item into a new proto. Many fields are written only when the item or account
     * allows them, and unset fields keep the proto default. It relies on validateMeetingItem
     * having passed first: for example, telephony audio with PSTN disabled sets neither audio flag
     * here.
     */
    public static MeetingInfoProtos.MeetingInfoProto buildMeetingProto(
            MeetingItem meetingItem, PTUserProfile userProfile) {
        MeetingInfoProtos.MeetingInfoProto.Builder meeting = MeetingInfoProtos.MeetingInfoProto.newBuilder();

        if (meetingItem.getMeetingTopic() != null) {
            meeting.setTopic(meetingItem.getMeetingTopic());
        }

        //Convert milliseconds to seconds
        meeting.setStartTime(meetingItem.getStartTime() / 1000);
        // The start time above is cut to whole seconds: 90,500 ms becomes 90 s, and
        // meetingItemFromProto reads that back as 90,000 ms.
        meeting.setDuration(meetingItem.getDurationInMinutes());
        // Any non-zero repeat type makes the meeting REPEAT, and meetingItemFromProto turns REPEAT
        // back into the recurring flag.
        meeting.setType(meetingItem.getRepeatType() != 0
                ? MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT : MeetingInfoProtos.MeetingInfoProto.MeetingType.SCHEDULE);

        meeting.setRepeatType(meetingItem.getRepeatType());

        //Convert milliseconds to seconds
        meeting.setRepeatEndTime(meetingItem.getRepeatEndTime() / 1000);

        meeting.setMeetingNumber(meetingItem.getMeetingNumber());
        // An item with number 111 and unique id 222 writes original number 222. Equal values leave
        // it unset, so meetingItemFromProto falls back to the meeting number.
        if (meetingItem.getMeetingNumber() != meetingItem.getMeetingUniqueId()) {
            meeting.setOriginalMeetingNumber(meetingItem.getMeetingUniqueId());
        }
        if (!TextUtils.isEmpty(meetingItem.getMeetingId())) {
            meeting.setId(meetingItem.getMeetingId());
        }

        if (meetingItem.getPassword() != null) {
            meeting.setPassword(meetingItem.getPassword());
        }

        meeting.setCanJoinBeforeHost(meetingItem.getCanJoinBeforeHost());
        meeting.setHostVideoOff(meetingItem.isHostVideoOff());
        meeting.setAttendeeVideoOff(meetingItem.isAttendeeVideoOff());
        meeting.setIsEnableMeetingToPublic(meetingItem.isEnableMeetingToPublic());
        // Waiting-room support is always declared; only the enable flag follows the item.
        meeting.setIsSupportWaitingRoom(true);
        meeting.setIsEnableWaitingRoom(meetingItem.isEnableWaitingRoom());

        List<AlternativeHostInfo> alternativeHostList = meetingItem.getAlternativeHostList();
        if (alternativeHostList != null && alternativeHostList.size() > 0) {
            int count = alternativeHostList.size();
            for (int i = 0; i < count; i++) {
                AlterHost.Builder builder = AlterHost.newBuilder();
                AlternativeHostInfo alternativeHostInfo = alternativeHostList.get(i);
                // Empty strings and a zero PMI are left unset on the host entry rather than
                // written.
                if (!TextUtils.isEmpty(alternativeHostInfo.getEmail())) {
                    builder.setEmail(alternativeHostInfo.getEmail());
                }
                if (!TextUtils.isEmpty(alternativeHostInfo.getFirstName())) {
                    builder.setFirstName(alternativeHostInfo.getFirstName());
                }
                if (!TextUtils.isEmpty(alternativeHostInfo.getLastName())) {
                    builder.setLastName(alternativeHostInfo.getLastName());
                }
                if (!TextUtils.isEmpty(alternativeHostInfo.getPicUrl())) {
                    builder.setPicUrl(alternativeHostInfo.getPicUrl());
                }
                if (alternativeHostInfo.getPmi() != 0) {
                    builder.setPmi(alternativeHostInfo.getPmi());
                }
                AlterHost alterHost = builder.build();
                if (alterHost != null) {
                    meeting.addAlterHost(alterHost);
                }
            }
        }

        //如果开启PMI Meeting,则不应该开启语言翻译
        if (meetingItem.isUsePmiAsMeetingID()) {
            meeting.setIsEnableLanguageInterpretation(false);
        } else {
            meeting.setIsEnableLanguageInterpretation(meetingItem.isEnableLanguageInterpretation());
        }

        // Each handled case sets both the VoIP-off and telephony-off flags together, so the proto
        // holds one combination, which meetingItemFromProto decodes back into an audio type.
        switch (meetingItem.getAudioType()) {
            case AUDIO_TYPE_VOIP:
                meeting.setVoipOff(false);
                meeting.setTelephonyOff(true);
                break;
            case AUDIO_TYPE_TELEPHONY:
                if (!userProfile.isDisablePSTN()) {
                    meeting.setVoipOff(true);
                    meeting.setTelephonyOff(false);
                }
                break;
            case AUDIO_TYPE_VOIP_AND_TELEPHONEY:
                if (!userProfile.isDisablePSTN()) {
                    meeting.setVoipOff(false);
                    meeting.setTelephonyOff(false);
                }
                break;
            case AUDIO_TYPE_THIRD_PARTY_AUDIO:
                // Third-party audio turns both built-in audio paths off and carries the item's
                // third-party text. If the account lacks self telephony, nothing is set.
                if (userProfile.hasSelfTelephony()) {
                    meeting.setVoipOff(true);
                    meeting.setTelephonyOff(true);
                    meeting.setIsSelfTelephonyOn(true);
                    meeting.setOtherTeleConfInfo(meetingItem.getThirdPartyAudioInfo());
                }
                break;
            default:
                break;
        }

        meeting.setUsePmiAsMeetingID(meetingItem.isUsePmiAsMeetingID());

        // Sign-in-only and domain restrictions are written only when the app reports the feature
        // on, and validateMeetingItem rejects items that ask for them otherwise.
        if (PTApp.getInstance().isSignedInUserMeetingOn()) {
            meeting.setIsOnlySignJoin(meetingItem.isOnlySignUserCanJoin());
        }


        if (PTApp.getInstance().isSpecifiedDomainsMeetingOn()) {
            List<String> specifiedDomains = meetingItem.getSpecifiedDomains();

            if (specifiedDomains != null && specifiedDomains.size() > 0) {
                StringBuilder str = new StringBuilder();
                // Domains are joined with semicolons and no trailing separator, so ["example.com",
                // "example.org"] becomes "example.com;example.org".
                for (int i = 0; i < specifiedDomains.size(); i++) {

                    str.append(specifiedDomains.get(i));
                    if (i != specifiedDomains.size() - 1) {
                        str.append(";");
                    }
                }
                meeting.setSpecifiedDomains(str.toString());
            }

        }


        if (meetingItem.getAutoRecordType() != null) {
            // Any non-null record type marks the meeting-level setting as taking precedence,
            // including Disabled, which turns both local and cloud off.
            meeting.setIsEnableAutoRecordingMtgLevelFirst(true);
            switch (meetingItem.getAutoRecordType()) {
                case AutoRecordType_Disabled:
                    meeting.setIsEnableAutoRecordingLocal(false);
                    meeting.setIsEnableAutoRecordingCloud(false);
                    break;
                case AutoRecordType_LocalRecord:
                    // If the account lacks local recording, only the precedence flag is set and
                    // both recording flags stay at their defaults; the cloud case below works the
                    // same way.
                    if (userProfile.isEnableLocalRecording()) {
                        meeting.setIsEnableAutoRecordingLocal(true);
                        meeting.setIsEnableAutoRecordingCloud(false);
                    }
                    break;
                case AutoRecordType_CloudRecord:
                    if (userProfile.isEnableCloudRecording()) {
                        meeting.setIsEnableAutoRecordingLocal(false);
                        meeting.setIsEnableAutoRecordingCloud(true);
                    }
                    break;
                default:
            }
        }

        if (PTApp.getInstance().isCNMeetingON()) {
            // The China-host flag is copied only when the app reports CN meetings on; otherwise
            // the proto default is kept.
            meeting.setIsCnMeeting(meetingItem.isHostInChinaEnabled());
        }

        DialinCountryInfo dialinCountryInfo = meetingItem.getAvailableDialinCountry();
        if (dialinCountryInfo != null) {
            AvailableDialinCountry.Builder builder = AvailableDialinCountry.newBuilder();
            // The hash goes through StringUtil.safeString before reaching the builder, while the
            // two country lists are added as given.
            builder.setIncludedTollfree(dialinCountryInfo.isIncludedTollfree())
                    .setHash(StringUtil.safeString(dialinCountryInfo.getHash()))
                    .addAllAllCountries(dialinCountryInfo.getAllCountries())
                    .addAllSelectedCountries(dialinCountryInfo.getSelectedCountries());
            meeting.setAvailableDialinCountry(builder.build());
        }

        return meeting.build();
    }

    /**
     * The checks run in a fixed order and the first failure is returned, so an item with both an
     * empty topic and an invalid domain reports the topic error. Personal meetings skip the topic
     * and time-zone checks but may not enable language interpretation.
     */
    public static ScheduleOrEditMeetingError validateMeetingItem(MeetingItem meetingItem, PTUserProfile userProfile) {
        if (!meetingItem.isPersonalMeeting()) {
            if (StringUtil.isEmptyOrNull(meetingItem.getMeetingTopic()))
                return ScheduleOrEditMeetingError.INVAILD_MEETING_TOPIC;

            if (StringUtil.isEmptyOrNull(meetingItem.getTimeZoneId()))
                return ScheduleOrEditMeetingError.INVAILD_MEETING_TIMEZONE;
        } else {
            if (meetingItem.isEnableLanguageInterpretation()) {
                return ScheduleOrEditMeetingError.WRONG_USAGE_ERROR;
            }
        }

        // Telephony-based audio needs PSTN enabled on the account; VoIP alone does not.
        if (userProfile.isDisablePSTN()) {
            if (meetingItem.getAudioType() == MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY ||
                    meetingItem.getAudioType() == MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY) {
                return ScheduleOrEditMeetingError.INVAILD_MEETING_AUDIO_TYPE;
            }
        }

        // Third-party audio needs both self telephony on the account and non-empty third-party
        // text; the account check comes first.
        if (meetingItem.getAudioType() == MeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO) {
            if (!userProfile.hasSelfTelephony()) {
                return ScheduleOrEditMeetingError.INVAILD_MEETING_AUDIO_TYPE;
            }
            if (StringUtil.isEmptyOrNull(meetingItem.getThirdPartyAudioInfo())) {
                return ScheduleOrEditMeetingError.INVAILD_THIRD_PARTY_AUDIO_INFO;
            }
        }

        if (!PTApp.getInstance().isSignedInUserMeetingOn()) {
            if (meetingItem.isOnlySignUserCanJoin()) {
                return ScheduleOrEditMeetingError.ONLY_SIGNIN_USER_CAN_JOIN_NOT_SUPPORT;
            }
        }

        List<String> specifiedDomains = meetingItem.getSpecifiedDomains();

        // The feature check comes before the per-domain check, so an unsupported feature is
        // reported even when every domain is valid. A null or empty list skips both checks.
        if (specifiedDomains != null && specifiedDomains.size() > 0) {
            if (!PTApp.getInstance().isSpecifiedDomainsMeetingOn()) {
                return ScheduleOrEditMeetingError.SPECIFIED_DOMAINS_CAN_JOIN_NOT_SUPPORT;
            }

            for (String domains : specifiedDomains) {
                if (!StringUtil.isValidDomain(domains)) {
                    return ScheduleOrEditMeetingError.INVAILD_SPECIFIED_DOMAINS;
                }
            }
        }

        // Each automatic recording target must be enabled on the account, and both failures return
        // the same error.
        if (meetingItem.getAutoRecordType() == MeetingItem.AutoRecordType.AutoRecordType_CloudRecord) {
            if (!userProfile.isEnableCloudRecording()) {
                return ScheduleOrEditMeetingError.INVAILD_MEETING_AUTO_RECORD_TYPE;
            }
        }
        if (meetingItem.getAutoRecordType() == MeetingItem.AutoRecordType.AutoRecordType_LocalRecord) {
            if (!userProfile.isEnableLocalRecording()) {
                return ScheduleOrEditMeetingError.INVAILD_MEETING_AUTO_RECORD_TYPE;
            }
        }

        // A China-host request is refused when the app reports CN meetings off, matching
        // buildMeetingProto, which copies the flag only when they are on.
        if (!PTApp.getInstance().isCNMeetingON()) {
            if (meetingItem.isHostInChinaEnabled()) {
                return ScheduleOrEditMeetingError.HOST_MEETING_IN_CHINA_NOT_SUPPORT;
            }
        }

        return ScheduleOrEditMeetingError.SUCCESS;
    }

    /**
     * Builds a fresh item from helper data. Times go from seconds back to milliseconds, so 90 s
     * becomes 90,000 ms.
     */
    public static MeetingItem meetingItemFromProto(MeetingInfoProto meetingInfoProto) {
        MeetingItemImpl retValue = new MeetingItemImpl();
        // Extended type 1 marks a personal meeting and 2 a webinar; any other value sets neither
        // flag.
        retValue.setPersonalMeeting(meetingInfoProto.getExtendMeetingType() == 1);
        retValue.setWebinarMeeting(meetingInfoProto.getExtendMeetingType() == 2);
        retValue.setMeetingTopic(meetingInfoProto.getTopic());
        //Convert seconds to milliseconds
        retValue.setStartTime(meetingInfoProto.getStartTime() * 1000);
        retValue.setDurationInMinutes(meetingInfoProto.getDuration());
        retValue.setAsRecurringMeeting(meetingInfoProto.getType() == MeetingType.REPEAT);
        retValue.setRepeatType(meetingInfoProto.getRepeatType());

        //repeat end time, need to convert seconds to milliseconds
        retValue.setRepeatEndTime(meetingInfoProto.getRepeatEndTime() * 1000);

        retValue.setMeetingNumber(meetingInfoProto.getMeetingNumber());
        // Uses the same id rule as the result callbacks, so a listener's id matches this item's
        // unique id, which buildMeetingProto writes back as the original number.
        if (meetingInfoProto.getOriginalMeetingNumber() > 0) {
            retValue.setMeetingUniqueId(meetingInfoProto.getOriginalMeetingNumber());
        } else {
            retValue.setMeetingUniqueId(meetingInfoProto.getMeetingNumber());
        }
        retValue.setPassword(meetingInfoProto.getPassword());
        retValue.setMeetingId(meetingInfoProto.getId());

        retValue.setCanJoinBeforeHost(meetingInfoProto.getCanJoinBeforeHost());
        retValue.setHostVideoOff(meetingInfoProto.getHostVideoOff());
        retValue.setAttendeeVideoOff(meetingInfoProto.getAttendeeVideoOff());

        retValue.setEnableWaitingRoom(meetingInfoProto.getIsEnableWaitingRoom());

        retValue.setEnableLanguageInterpretation(meetingInfoProto.getIsEnableLanguageInterpretation());

        retValue.setEnableMeetingToPublic(meetingInfoProto.getIsEnableMeetingToPublic());

        if (meetingInfoProto.getAlterHostCount() > 0) {
            // Null host entries are skipped, so the list can be shorter than the proto's count.
            List<AlternativeHostInfo> alternativeHostInfo = new ArrayList<>(meetingInfoProto.getAlterHostCount());
            for (int i = 0; i < meetingInfoProto.getAlterHostCount(); i++) {
                AlterHost alterHost = meetingInfoProto.getAlterHost(i);
                if (alterHost != null) {
                    AlternativeHostInfo model = new AlternativeHostInfo(alterHost.getEmail(),
                            alterHost.getFirstName(),
                            alterHost.getLastName(),
                            alterHost.getPicUrl(),
                            alterHost.getPmi());
                    alternativeHostInfo.add(model);
                }
            }

            retValue.setAlternativeHostList(alternativeHostInfo);
        }

        // The order of these checks matters: self telephony comes first, then both paths on, then
        // VoIP only, then telephony only. With both paths off and no self telephony, no audio type
        // is set.
        if (meetingInfoProto.getIsSelfTelephonyOn()) {
            retValue.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO);
        } else if (!meetingInfoProto.getVoipOff() && !meetingInfoProto.getTelephonyOff()) {
            retValue.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY);
        } else if (!meetingInfoProto.getVoipOff()) {
            retValue.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_VOIP);
        } else if (!meetingInfoProto.getTelephonyOff()) {
            retValue.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY);
        }

        retValue.setThirdPartyAudioInfo(meetingInfoProto.getOtherTeleConfInfo());
        retValue.setUsePmiAsMeetingID(meetingInfoProto.getUsePmiAsMeetingID());
        retValue.setTimeZoneId(meetingInfoProto.getTimeZoneId());
        retValue.setInvitationEmailContentWithTime(meetingInfoProto.getInviteEmailContentWithTime());
        retValue.setOnlySignUserCanJoin(meetingInfoProto.getIsOnlySignJoin());

        // Reverses a's lookup. A host id equal to the signed-in user's id maps to their email;
        // otherwise the first alternative host with that id is used. If nothing matches, the email
        // is set to null, and an empty host id leaves it unset.
        String meetingHostID = meetingInfoProto.getMeetingHostID();
        if (!StringUtil.isEmptyOrNull(meetingHostID)) {
            String scheduleForHostEmail = null;
            PTUserProfile selfUserProfile = PTApp.getInstance().getCurrentUserProfile();


            if (selfUserProfile != null && selfUserProfile.getUserID() != null &&
                    meetingHostID.equals(selfUserProfile.getUserID())) {

                scheduleForHostEmail = selfUserProfile.getEmail();

            } else {
                int count = PTApp.getInstance().getAltHostCount();
                for (int i = 0; i < count; i++) {
                    AlterHost alterHost = PTApp.getInstance().getAltHostAt(i);
                    if (alterHost != null && !StringUtil.isEmptyOrNull(alterHost.getHostID())) {
                        if (alterHost.getHostID().equals(meetingHostID)) {
                            scheduleForHostEmail = alterHost.getEmail();
                            break;
                        }
                    }
                }
            }

            retValue.setScheduleForHostEmail(scheduleForHostEmail);
        }

        if (meetingInfoProto.getAvailableDialinCountry() != null) {
            DialinCountryInfo dialinCountryInfo = new DialinCountryInfo();
            dialinCountryInfo.setAllCountries(ListUtil.convertStringList2List(meetingInfoProto.getAvailableDialinCountry().getAllCountriesList()));
            dialinCountryInfo.setSelectedCountries(ListUtil.convertStringList2List(meetingInfoProto.getAvailableDialinCountry().getSelectedCountriesList()));
            dialinCountryInfo.setIncludedTollfree(meetingInfoProto.getAvailableDialinCountry().getIncludedTollfree());
            dialinCountryInfo.setHash(meetingInfoProto.getAvailableDialinCountry().getHash());
            retValue.setAvailableDialinCountry(dialinCountryInfo);
        }

        // Local recording wins if both flags are set, then cloud, otherwise Disabled. The item
        // always gets a non-null record type, so saving it again through buildMeetingProto sets
        // the precedence flag.
        if (meetingInfoProto.getIsEnableAutoRecordingLocal()) {
            retValue.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_LocalRecord);
        } else if (meetingInfoProto.getIsEnableAutoRecordingCloud()) {
            retValue.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_CloudRecord);
        } else {
            retValue.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_Disabled);
        }

        retValue.setHostInChinaEnabled(meetingInfoProto.getIsCnMeeting());

        return retValue;
    }

    @Override
    public final boolean f() {
        if (!MeetingConfig.getInstance().isSignedIn()) {
            return true;
        }

        PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
        if (userProfile != null) {
            return userProfile.isDisablePMI();
        }
        return true;//default :return true
    }
}
