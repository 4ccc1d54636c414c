/*
 * Static helpers around the PTApp singleton: choosing a vendor switch from a meeting URL, building
 * the list of meetings about to start, picking audio types, resolving a default call-in country,
 * and producing join error text and invitation names. getUpcomingMeetings is the main pipeline. It
 * converts the MeetingHelper's filtered meetings and moves recurring ones to their next occurrence
 * through getNextRecurrenceTime. It then merges calendar events through filterCalendarEvents and
 * fromGoogleEvent, and returns whatever starts within ten minutes of now. Most methods read the
 * current user profile or a helper from PTApp and return null, 0, false or an empty string when it
 * is absent; no state is kept between calls.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.FingerprintManager;
import com.belrozo.videobox.fragment.NetworkAlertDialogFragment;
import com.belrozo.videobox.fragment.SelectCountryCodeFragment.CountryCodeItem;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.ABContactsCache;
import com.belrozo.videobox.ptapp.ABContactsCache.Contact;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.AlterHost;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.MeetingType;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos.CountryCodePT;
import com.belrozo.videobox.ptapp.PTAppProtos.CountryCodelistProto;
import com.belrozo.videobox.ptapp.PTAppProtos.GoogCalendarEvent;
import com.belrozo.videobox.ptapp.PTAppProtos.GoogCalendarEventList;
import com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.ptapp.UrlActionInfo;
import com.belrozo.videobox.ptapp.ZoomProductHelper;
import com.belrozo.videobox.ptapp.mm.BuddyNameUtil;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import lib.base.core.util.CollectionsUtil;
import lib.base.core.util.CountryCodeUtil;
import app.util.MonitorUtil;
import com.selroza.risk.util.httputil.NetworkUtil;
import common.base.lib.util.OsUtil;
import lib.base.core.util.RegionUtil;
import com.jd.sentry.performance.block.util.TimeUtil;
import lib.base.core.widget.StyledText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import meeting.client.app.AppContext;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.FingerprintUtil;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

public final class PTUtils {
   /**
    * Log tag; the methods below pass the same literal string directly instead of this constant.
    */
   public static final String LOG_TAG = "ZmPtUtils";

   /**
    * Returns the vendor to switch to for the given meeting URL, or 100 if no switch is needed.
    */
   public static int getTargetVendor(String url) {
      // The URL is parsed into this info object; if parsing fails, neither check runs and 100 is
      // returned.
      UrlActionInfo urlActionInfo = new UrlActionInfo();
      if (PTApp.getInstance().parseAppProtocol(urlActionInfo, url, false)) {
         if (urlActionInfo.isCnMeeting() && !urlActionInfo.isCurrHostCnMeeting()) {
            return 1;
         }

         if (!urlActionInfo.isCnMeeting() && urlActionInfo.isCurrHostCnMeeting()) {
            return 0;
         }
      }

      return 100;
   }

   public static void switchVendor(int type) {
      // Only 0 and 1 are acted on; 100 from getTargetVendor, or any other value, does nothing.
      if (type == 1 || type == 0) {
         PTApp ptApp = PTApp.getInstance();
         boolean isODCType = type == 1;
         // No logout or switch happens while a call is active, so the caller gets no signal that
         // the switch was skipped.
         if (!ptApp.hasActiveCall()) {
            if (ptApp.isWebSignedOn()) {
               // Signs out first when signed on, so the vendor change never happens under an
               // existing web session; the second argument is true only for type 0.
               ptApp.logout(0, !isODCType);
            }

            ZoomProductHelper productHelper = ptApp.getZoomProductHelper();
            if (productHelper != null) {
               ZMLog.info("ZmPtUtils", "vendor=" + type);
               productHelper.vendorSwitchTo(type);
               // The need-switch flag is set true for type 0 and false for type 1, after
               // vendorSwitchTo has been asked to switch.
               ptApp.setmNeedSwitchVendor(!isODCType);
            }
         }
      }
   }

   /**
    * <p>Caution!! This method is synchronous!!
    */
   @Nullable
   public static List<ScheduledMeetingItem> getUpcomingMeetings() {
      MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
      if (meetingHelper == null) {
         return null;
      }
      // Only the helper's filtered list is read; the index loop below skips null entries.
      int count = meetingHelper.getFilteredMeetingCount();
      long curr = System.currentTimeMillis();
      // 1 - convert from MeetingInfoProto to ScheduledMeetingItem; 2 - filter recurring-events; 3 - select those meetings starting within 10 minutes
      LongSparseArray<ScheduledMeetingItem> meetingIDSet = new LongSparseArray();
      // Keyed by start offset from now, so the TreeMap orders the result by that offset: meetings
      // already started (negative offsets) come first, then upcoming ones. Items with the same
      // offset share one list.
      SortedMap<Long, List<ScheduledMeetingItem>> aboutToStartMeetings = new TreeMap();
      if (count > 0) {
         for (int i = 0; i < count; ++i) {
            MeetingInfoProto MeetingInfoProto = meetingHelper.getFilteredMeetingItemByIndex(i);
            if (MeetingInfoProto == null) {
               continue;
            }
            ScheduledMeetingItem item = ScheduledMeetingItem.fromMeetingInfo(MeetingInfoProto);
            // Disabled-PMI items and items whose extend type is 1 are left out of both the ID set
            // and the result.
            if (!item.isDisablePMIMeeting() && item.getExtendMeetingType() != 1) {
               meetingIDSet.put(item.getMeetingNo(), item);
               ZMLog.info("ZmPtUtils", "topic=%s starttime=%s meetingId=%s", item.getTopic(),
                  TimeUtil.formatDateTime(AppContext.getInstance(), item.getStartTime()), item.getMeetingNo() + "");
               // A recurring meeting is dropped when its repeat type is 0, or when it has an end
               // time that lies more than 10 minutes in the past. For example, with curr at
               // 1,000,000,000 and end time at 999,300,000, the difference is -700,000, which is
               // below -600,000, so the meeting is skipped.
               if (item.isRecurring() && (item.getRepeatType() == 0 || item.getRepeatEndTime() > 0L && item.getRepeatEndTime() - curr < -600000L)) {
                  continue;
               }

               long time = item.getStartTime();
               if (item.isRecurring()) {
                  // Recurring items are timed by their next occurrence rather than their first
                  // start. They are marked as a recurrence copy with that start only when the
                  // occurrence falls on today.
                  time = getNextRecurrenceTime(curr, item);
                  if (TimeUtil.isSameDay(time, curr)) {
                     item.setmIsRecCopy(true);
                     item.setmRecCopyStartTime(time);
                  }
               }

               if (TimeUtil.isSameDay(time, curr)) {
                  long startDiff = time - curr;
                  // 600000 ms is ten minutes on either side of now. For example, a start 9 minutes
                  // ago gives -540,000 and is kept; a start 11 minutes ahead gives 660,000 and is
                  // dropped.
                  if (Math.abs(startDiff) <= 600000L) {
                     List<ScheduledMeetingItem> ls = aboutToStartMeetings.get(startDiff);
                     if (ls == null) {
                        ls = new ArrayList();
                        aboutToStartMeetings.put(startDiff, ls);
                     }

                     ls.add(item);
                  }
               }
            }
         }
      }

      // Calendar events are merged only when the calendar feature is on and an account is
      // configured; filterCalendarEvents may return null, which the isEmpty check covers.
      if (isCalendarEnabled()) {
         GoogCalendarEventList calendarEventList = meetingHelper.getCalendarEvents();
         List<ScheduledMeetingItem> list = filterCalendarEvents(calendarEventList, meetingIDSet);
         if (!CollectionsUtil.isEmpty(list)) {

            for (ScheduledMeetingItem e : list) {
               if (e != null) {
                  // Calendar entries use getRealStartTime, which covers recurrence copies built by
                  // filterCalendarEvents, and then go through the same same-day and ten-minute
                  // filter as meetings.
                  long time = e.getRealStartTime();
                  if (TimeUtil.isSameDay(time, curr)) {
                     long startDiff = time - curr;
                     if (Math.abs(startDiff) <= 600000L) {
                        List<ScheduledMeetingItem> ls = aboutToStartMeetings.get(startDiff);
                        if (ls == null) {
                           ls = new ArrayList();
                           aboutToStartMeetings.put(startDiff, ls);
                        }

                        ls.add(e);
                     }
                  }
               }
            }
         }
      }

      List<ScheduledMeetingItem> result = new ArrayList();
      Iterator iterator = aboutToStartMeetings.entrySet().iterator();

      // Flattens the sorted buckets in ascending offset order; an empty map gives an empty list,
      // never null.
      while (iterator.hasNext()) {
         Map.Entry<Long, List<ScheduledMeetingItem>> entry = (Map.Entry) iterator.next();
         result.addAll((Collection) entry.getValue());
      }

      return result;
   }

   public static boolean isIMChatAvailable() {
      ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
      // Chat counts as available only if PTApp reports a messenger, the messenger object exists,
      // and its option value is not 2.
      return PTApp.getInstance().hasZoomMessenger() && zoomMessenger != null && zoomMessenger.imChatGetOption() != 2;
   }

   public static boolean hasIMChatOptionChanged() {
      ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
      return PTApp.getInstance().hasZoomMessenger() && zoomMessenger != null && zoomMessenger.isIMChatOptionChanged();
   }

   /**
    * Resolves the profile's default audio type. PSTN disabled or VoIP-only gives 0; otherwise
    * telephony-only gives 1, both gives 2 and third-party gives 3. With none of these set, the
    * saved schedule preference is used, defaulting to 2.
    */
   public static int getDefaultAudioType(@NonNull PTUserProfile userProfile) {
      // note: DISABLE_PSTN has higher priority than AUDIO_OPTION
      int audioType = 2;
      if (!userProfile.isDisablePSTN() && !userProfile.alwaysUseVoipOnlyAsDefaultAudio()) {
         if (userProfile.alwaysUseTelephonyAsDefaultAudio()) {
            audioType = 1;
         } else if (userProfile.alwaysUseBothAsDefaultAudio()) {
            audioType = 2;
         } else if (userProfile.alwaysUse3rdPartyAsDefaultAudio()) {
            audioType = 3;
         } else {
            audioType = PreferenceUtil.readIntValue("schedule_opt.audio_option", 2);
         }
      } else {
         audioType = 0;
      }

      // Type 3 needs the user's own telephony. Without it, the type falls back to 2 when PSTN is
      // allowed, or to 0 when it is not.
      if (audioType == 3 && !userProfile.hasSelfTelephony()) {
         // by default, use this audio if disablePSTN is false
         audioType = !userProfile.isDisablePSTN() ? 2 : 0;
      } else if (audioType == 1 && userProfile.isDisablePSTN()) {
         audioType = 0;
      }

      return audioType;
   }

   public static boolean isFingerprintLockEnabled(@NonNull ZMActivity activity) {
      // Both the OS fingerprint API and usable fingerprint hardware are required before the
      // manager's lock setting is consulted.
      if (OsUtil.isFingerprintApiAvailable() && (new FingerprintUtil(activity)).isFingerprintAvailable()) {
         FingerprintManager fingerprintManager = FingerprintManager.getInstance();
         if (fingerprintManager != null && fingerprintManager.isLockEnabled()) {
            return true;
         }
      }

      return false;
   }

   /**
    * When the profile locks the audio type, the meeting's own flags are ignored and the profile
    * default applies. Otherwise the meeting flags decide. For example, a meeting with
    * self-telephony off, telephony on, VoIP off and PSTN allowed yields 1.
    */
   public static int getAudioTypeForMeeting(@NonNull PTUserProfile userProfile, @NonNull ScheduledMeetingItem item) {
      if (userProfile.isLockAudioType()) {
         return getDefaultAudioType(userProfile);
      } else {
         if (item.isSelfTelephoneOn()) {
            if (userProfile.hasSelfTelephony()) {
               return 3;
            }

            // The meeting asks for self-telephony but the user has none, so it falls back to 2 if
            // PSTN is allowed, else 0.
            return !userProfile.isDisablePSTN() ? 2 : 0;
         } else if (item.isTelephonyOff() || userProfile.isDisablePSTN()) {
            return 0;
         } else {
            return item.isVoipOff() ?  1 : 2;
         }
      }
   }

   public static boolean isCalendarSetupComplete() {
      PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
      // Setup counts as complete when the calendar feature is off, or when it is on and an account
      // exists; a missing profile counts as incomplete.
      return userProfile != null && (!userProfile.isEnableZoomCalendar() || userProfile.hasCalendarAccountConfigured());
   }

   /**
    * Applies the same mapping as getAudioTypeForMeeting, but reads the proto's flags and has no
    * audio-type lock check.
    */
   public static int getAudioTypeForProto(@NonNull PTUserProfile userProfile, MeetingInfoProto item) {
      if (item.getIsSelfTelephonyOn()) {
         if (userProfile.hasSelfTelephony()) {
            return 3;
         }

         return !userProfile.isDisablePSTN() ? 2 : 0;
      } else if (!item.getTelephonyOff() && !userProfile.isDisablePSTN()) {
         return item.getVoipOff() ? 1 : 2;
      } else {
         return 0;
      }
   }

   /**
    * Has the same gate as isFingerprintLockEnabled, but reports the sign-in setting instead of the
    * lock setting.
    */
   public static boolean isFingerprintSignInEnabled(@NonNull ZMActivity activity) {
      if (OsUtil.isFingerprintApiAvailable() && (new FingerprintUtil(activity)).isFingerprintAvailable()) {
         FingerprintManager fingerprintManager = FingerprintManager.getInstance();
         return fingerprintManager != null && fingerprintManager.isSignInEnabled();
      }

      return false;
   }

   public static boolean isCalendarEnabled() {
      PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
      // Stricter than isCalendarSetupComplete: the feature must be on and an account must be
      // configured.
      return userProfile != null && userProfile.isEnableZoomCalendar() && userProfile.hasCalendarAccountConfigured();
   }

   @Nullable
   public static ScheduledMeetingItem fromGoogleEvent(@Nullable GoogCalendarEvent event, String ownerEmail) {
      // Converts one calendar event. Null gives null. An event with no meeting number and no
      // personal link becomes a non-meeting item. An event lacking a start or end time gives null.
      if (event == null) {
         return null;
      } else if (event.getMeetNo() == 0L && MonitorUtil.isEmptyOrNull(event.getPersonalLink())) {
         return ScheduledMeetingItem.fromGoogCalendarEventForNotZoomMeeting(event);
      } else if (!MonitorUtil.isEmptyOrNull(event.getStartTime()) && !MonitorUtil.isEmptyOrNull(event.getEndTime())) {
         MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
         MeetingInfoProto meetingItem = null;
         if (meetingHelper != null) {
            // The matching scheduled meeting is looked up by the event's number; it stays null if
            // the helper is unavailable.
            meetingItem = meetingHelper.getMeetingItemByNumber(event.getMeetNo());
         }

         boolean isAlterHost = false;
         List<AlterHost> alterHostList;
         if (meetingItem == null || CollectionsUtil.isEmpty(alterHostList = meetingItem.getAlterHostList())) {
            isAlterHost = false;
         } else {
            Iterator iterator = alterHostList.iterator();

            while (iterator.hasNext()) {
               AlterHost alterHost = (AlterHost) iterator.next();
               // The event counts as created by an alternative host when its creator email equals
               // any alternative host's email; the loop stops at the first match.
               isAlterHost = MonitorUtil.isSameString(event.getCreatorEmail(), alterHost.getEmail());
               if (isAlterHost) {
                  break;
               }
            }
         }

         boolean isHost = MonitorUtil.isSameString(ownerEmail, event.getCreatorEmail());
         // Returns null when this user (host or alternative host) already has the meeting as a
         // non-REPEAT item. If the meeting exists but the user is neither, or it is REPEAT, a
         // calendar item is still built.
         boolean hasExisted = meetingItem != null && (isHost || isAlterHost) && meetingItem.getType() != MeetingType.REPEAT;
         return hasExisted ? null : ScheduledMeetingItem.fromGoogCalendarEvent(event, isAlterHost);
      } else {
         return null;
      }
   }

   @Nullable
   public static List<ScheduledMeetingItem> filterCalendarEvents(@Nullable GoogCalendarEventList calendarEventList, @NonNull LongSparseArray<ScheduledMeetingItem> meetingIDSet) {
      // Returns null for a null or empty event list, and for a missing profile. A profile without
      // an email also yields null, because result is only created inside the email check.
      if (calendarEventList != null && calendarEventList.getGoogCalendarEventCount() != 0) {
         PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
         if (userProfile == null) {
            return null;
         } else {
            List<ScheduledMeetingItem> result = null;
            String ownerEmail = userProfile.getEmail();
            if (!MonitorUtil.isEmptyOrNull(ownerEmail)) {
               result = new ArrayList();
               int count = calendarEventList.getGoogCalendarEventCount();
               // An empty ID set means nothing to de-duplicate against, so every converted event
               // is kept.
               boolean isEmpty = meetingIDSet.size() == 0;

               for (int i = 0; i < count; ++i) {
                  GoogCalendarEvent event = calendarEventList.getGoogCalendarEvent(i);
                  ScheduledMeetingItem item = fromGoogleEvent(event, ownerEmail);
                  if (item != null) {
                     ScheduledMeetingItem recurringItem = meetingIDSet.get(item.getMeetingNo());
                     // A calendar event whose number matches a recurring meeting of extend type 2
                     // is not added as-is. A copy of the scheduled meeting is added instead,
                     // marked as a recurrence copy starting at the calendar event's start time.
                     boolean isMatchRecurringCopy = recurringItem != null && recurringItem.isRecurring() && recurringItem.getExtendMeetingType() == 2;
                     // Events whose number is already in meetingIDSet are dropped unless they
                     // match such a recurring meeting, so a meeting does not appear twice.
                     if (isEmpty || meetingIDSet.indexOfKey(item.getMeetingNo()) < 0 || isMatchRecurringCopy) {
                        if (isMatchRecurringCopy) {
                           ScheduledMeetingItem copy = ScheduledMeetingItem.fromMeetingItem(recurringItem);
                           copy.setmIsRecCopy(true);
                           copy.setmRecCopyStartTime(item.getStartTime());
                           result.add(copy);
                        } else {
                           result.add(item);
                        }
                     }
                  }
               }
            }

            return result;
         }
      } else {
         return null;
      }
   }

   /**
    * Returns the start time unchanged when it is not in the past. Otherwise it adds whole periods
    * to it, according to the repeat type, using TimeUtil's day, month or year counts.
    */
   public static long getNextRecurrenceTime(long curr, @NonNull ScheduledMeetingItem meetingItem) {
      ZMLog.info("ZmPtUtils", "getRepeatEndTime=" + meetingItem.getRepeatEndTime());
      long startTime = meetingItem.getStartTime();
      if (startTime >= curr) {
         return startTime;
      } else {
         int repeatType = meetingItem.getRepeatType();
         if (repeatType == 1) {
            int diff = TimeUtil.getDaysBetween(curr, startTime);
            // Repeat type 1 adds the day count between the two times, in 86,400,000 ms days.
            return startTime + (long) diff * 86400000L;
         } else if (repeatType == 2) {
            int diff = TimeUtil.getDaysBetween(curr, startTime);
            if (diff % 7 == 0) {
               return startTime + (long) diff * 86400000L;
            } else {
               // Repeat type 2 rounds the day count up to a multiple of 7. For example, diff 10
               // gives (10/7+1)*7 = 14, so the result is start plus 14 days; diff 14 is used as
               // is.
               int days = (diff / 7 + 1) * 7;
               return startTime + (long) days * 86400000L;
            }
         } else if (repeatType == 3) {
            int diff = TimeUtil.getDaysBetween(curr, startTime);
            if (diff % 14 == 0) {
               return startTime + (long) diff * 86400000L;
            } else {
               // Repeat type 3 uses the same rounding with 14-day steps; for example, diff 20
               // becomes (20/14+1)*14 = 28 days.
               int days = (diff / 14 + 1) * 14;
               return startTime + (long) days * 86400000L;
            }
         } else if (repeatType == 4) {
            int monthDiff = TimeUtil.getMonthsBetween(startTime, curr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            // Field 2 is Calendar.MONTH, so the month count is added in calendar months, which
            // keeps the time of day and lets Calendar adjust days missing from short months.
            calendar.add(2, monthDiff);
            return calendar.getTimeInMillis();
         } else {
            // Any repeat type other than 1 to 4 lands here and is treated as yearly; field 1 is
            // Calendar.YEAR.
            int yearDiff = TimeUtil.getYearsBetween(startTime, curr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            calendar.add(1, yearDiff);
            return calendar.getTimeInMillis();
         }
      }
   }

   @Nullable
   public static CountryCodeItem getDefaultCountryCode(@Nullable Context context) {
      PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
      if (userProfile != null) {
         // A country saved under "callme.select_country" wins. Without one, or if it has no ISO
         // code, the device's ISO code builds an item with its calling code and display name; no
         // ISO code at all gives null.
         CountryCodeItem ci = CountryCodeItem.readFromPreference("callme.select_country");
         if (ci == null || MonitorUtil.isEmptyOrNull(ci.isoCountryCode)) {
            String isoCountryCode = CountryCodeUtil.getIsoCountryCode(context);
            if (isoCountryCode == null) {
               return null;
            }

            String countryCode = CountryCodeUtil.getCallingCode(isoCountryCode);
            String countryName = (new Locale("", isoCountryCode.toLowerCase(Locale.US))).getDisplayCountry();
            ci = new CountryCodeItem(countryCode, isoCountryCode, countryName);
         }

         // The chosen country is only returned if the profile's call-in list contains its ISO
         // code; a missing or empty list gives null.
         CountryCodelistProto callinCountryCodes = userProfile.getCallinCountryCodes();
         if (callinCountryCodes == null) {
            return null;
         } else {
            List<CountryCodePT> callinCountries = callinCountryCodes.getCallinCountryCodesList();
            if (CollectionsUtil.isEmpty(callinCountries)) {
               return null;
            } else {
               boolean isDefaultCountrySupported = false;
               Iterator iterator = callinCountries.iterator();

               CountryCodePT callinCountry;
               while (iterator.hasNext()) {
                  callinCountry = (CountryCodePT) iterator.next();
                  // The ISO code is compared case-insensitively with each call-in entry's id.
                  if (ci.isoCountryCode.equalsIgnoreCase(callinCountry.getId())) {
                     isDefaultCountrySupported = true;
                     break;
                  }
               }

               if (!isDefaultCountrySupported) {
                  // If the country is not supported, the first call-in country is used instead,
                  // with a leading plus stripped from its code, so "+44" becomes "44".
                  callinCountry = callinCountries.get(0);
                  String code = callinCountry.getCode();
                  if (code.startsWith("+")) {
                     code = code.substring(1);
                  }

                  return new CountryCodeItem(code, callinCountry.getId(), callinCountry.getName(), callinCountry.getNumber(), callinCountry.getDisplaynumber(), callinCountry.getCalltype());
               } else {
                  return ci;
               }
            }
         }
      } else {
         return null;
      }
   }

   public static void joinMeeting(@NonNull Context context, long meetingId, @Nullable String vanityId, @Nullable String password) {
      PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
      // Joins with an empty user name when no profile is loaded.
      String userName = userProfile != null ? userProfile.getUserName() : "";
      // A zero meeting ID means joining by vanity ID; with a real ID the vanity ID is ignored and
      // an empty string is passed.
      if (meetingId == 0L) {
         ConfActivity.joinById(context, 0L, userName, vanityId, password, false, false);
      } else {
         ConfActivity.joinById(context, meetingId, userName, "", password, false, false);
      }

   }

   public static void onCallError(long meetingNo) {
      ZMLog.debug("ZmPtUtils", "onCallError meetingNo=" + meetingNo, new Object[0]);
      client.core.app.IConfService confService = AppContext.getInstance().getConfService();
      if (confService != null) {
         try {
            // Reports call status 1 for the meeting number to the conference service; a
            // RemoteException is only logged, and nothing happens when the service is absent.
            confService.notifyCallStatus(1, meetingNo);
         } catch (RemoteException e) {
            ZMLog.error("ZmPtUtils", e, "onCallError failure.");
         }

      }
   }

   @NonNull
   public static String getJoinErrorMessage(@NonNull Resources resources, int errCode, int zoomid) {
      String msg = "";
      switch (errCode) {
         case 1:
            msg = resources.getString(R.string.zm_msg_conffail_neterror_confirm, zoomid);
            break;
         case 3:
            msg = resources.getString(R.string.zm_msg_conffail_retry_confirm);
            break;
         case 6:
            msg = resources.getString(R.string.zm_msg_conffail_callover_confirm);
            break;
         case 8:
            msg = resources.getString(R.string.zm_msg_conffail_callnotthere_confirm_167974);
            break;
         case 9:
            // Code 9 shows the full-meeting message only with a positive zoomid; otherwise it
            // falls back to the unknown-error text showing the code.
            if (zoomid > 0) {
               msg = resources.getString(R.string.zm_msg_conffail_userfull_confirm, zoomid);
            } else {
               msg = resources.getString(R.string.zm_msg_conffail_unknownerror_confirm, errCode);
            }
            break;
         case 10:
            msg = resources.getString(R.string.zm_msg_conffail_needupdate_confirm);
            break;
         case 11:
            msg = resources.getString(R.string.zm_msg_conffail_no_mmr_confirm);
            break;
         case 12:
            msg = resources.getString(R.string.zm_msg_conffail_locked_confirm);
            break;
         case 13:
            msg = resources.getString(R.string.zm_msg_conffail_single_meeting_restricted_confirm);
            break;
         case 14:
            msg = resources.getString(R.string.zm_msg_conffail_single_meeting_restricted_jbh_confirm);
            break;
         case 19:
            msg = resources.getString(R.string.zm_msg_conffail_webinar_register_full);
            break;
         case 20:
            msg = resources.getString(R.string.zm_msg_conffail_webinar_register_with_host_email);
            break;
         case 21:
            msg = resources.getString(R.string.zm_msg_conffail_webinar_register_with_panelist_email);
            break;
         case 22:
            msg = resources.getString(R.string.zm_msg_conffail_webinar_register_denied);
            break;
         case 23:
            msg = resources.getString(R.string.zm_msg_conffail_webinar_register_enforce_login);
            break;
         case 24:
            // The certificate message is filled with the current web domain and a support URL
            // string resource.
            msg = resources.getString(R.string.zm_msg_conffail_certificate_changed, DomainUtil.getWebDomain(), resources.getString(R.string.zm_firewall_support_url));
            break;
         case 27:
            msg = resources.getString(R.string.zm_msg_conffail_meeting_name_unvalid);
            break;
         case 28:
            msg = resources.getString(R.string.zm_msg_conffail_join_webinar_withsameemail);
            break;
         case 61:
            msg = resources.getString(R.string.zm_msg_conffail_cannot_rejoin_by_removed_44379);
            break;
         case 67:
            msg = resources.getString(R.string.zm_unable_to_join_meeting_msg_multiple_devices_155685);
            break;
         case 3105:
            msg = resources.getString(R.string.zm_alert_pmi_disabled_153610);
            break;
         // These five codes share one unable-to-connect message that shows the raw code.
         case 5003:
         case 5004:
         case 10107000:
         case 100006000:
         case 1006007000:
            msg = resources.getString(R.string.zm_msg_unable_to_connect_50129, errCode);
            break;
      }

      return msg;
   }

   public static InvitationItem resolveInvitationName(InvitationItem fIvitationItem) {
      // An invitation that already carries a sender screen name is returned unchanged; otherwise a
      // name is looked up and, if found, set on a rebuilt copy.
      if (!MonitorUtil.isEmptyOrNull(fIvitationItem.getFromUserScreenName())) {
         return fIvitationItem;
      } else {
         String senderJID = fIvitationItem.getSenderJID();
         String callerPhoneNumber = fIvitationItem.getCallerPhoneNumber();
         ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
         if (zoomMessenger != null) {
            // 64 is the character '@'. A sender ID with '@' after its first character is looked up
            // as a JID; any other ID is looked up as a phone number.
            ZoomBuddy buddy = senderJID.indexOf(64) > 0 ? zoomMessenger.getBuddyWithJID(senderJID) : zoomMessenger.getBuddyWithPhoneNumber(senderJID);
            if (buddy != null) {
               String showName = BuddyNameUtil.getBuddyDisplayName(buddy, null);
               // If the buddy has no display name, the caller's number is tried against the
               // address-book cache. The contact's name is used if one is found, otherwise the raw
               // number.
               if (MonitorUtil.isEmptyOrNull(showName) && !MonitorUtil.isEmptyOrNull(callerPhoneNumber)) {
                  Contact contact = ABContactsCache.getInstance().getFirstContactByPhoneNumber(callerPhoneNumber);
                  showName = contact != null ? contact.displayName : callerPhoneNumber;
               }

               if (!MonitorUtil.isEmptyOrNull(showName)) {
                  // Proto messages are immutable, so the name is set through a builder and a new
                  // item replaces the parameter; with no name found, the original is returned.
                  fIvitationItem = InvitationItem.newBuilder(fIvitationItem).setFromUserScreenName(showName).build();
               }
            }
         }

         return fIvitationItem;
      }
   }

   public static void handleNotification(String notificationId, String messageContent) {
      Mainboard mb = Mainboard.getMainboard();
      if (mb == null || !mb.isInitialized()) {
         if (AppContext.getInstance() == null) {
            AppContext.initialize(AppContext.getAppInstance(), false, 0);
         }

         AppContext.getInstance().startup();
         PTApp.getInstance().autoSignin();
      }

      PTApp.getInstance().nos_NotificationReceived(messageContent, notificationId);
   }

   public static boolean checkNetworkConnected(@NonNull Fragment fragment) {
      // With no data network, an alert dialog tagged with its class name is shown on the
      // fragment's manager and false is returned.
      if (!NetworkUtil.hasDataNetwork(AppContext.getInstance())) {
         NetworkAlertDialogFragment.newInstance(R.string.zm_alert_network_disconnected).show(fragment.getFragmentManager(), NetworkAlertDialogFragment.class.getName());
         return false;
      } else {
         return true;
      }
   }

   public static boolean isSpecialErrorCode(int zoomId) {
      // Returns true for 1, 4 and 5, and false for anything else.
      return zoomId == 1 || zoomId == 5 || zoomId == 1 || zoomId == 4;
   }

   public static void setPrivacyPolicyText(@NonNull ZMActivity activity, @NonNull TextView tvPrivacyPolicy) {
      final String title = activity.getString(R.string.zm_title_privacy_policy);
      final String tos = activity.getString(R.string.zm_msg_terms_service_137212);
      // The message resource gets the privacy title and the terms text substituted in; these same
      // strings are later used to find where the spans go.
      String privacyPolicy = activity.getString(R.string.zm_lbl_cn_login_privacy_137212, title, tos);
      StyledText privacyPolicyCharSequence = new StyledText(privacyPolicy);
      // Each link gets bold (style 1 is Typeface.BOLD), a blue color, and a click handler that
      // opens its URL in a web page titled with the link text. Nothing opens when the URL is
      // empty.
      CharacterStyle[] styles = new CharacterStyle[]{new StyleSpan(1), new ForegroundColorSpan(activity.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB)), new ClickableSpan() {
         public void onClick(@NonNull View widget) {
            String privacyPolicy = DomainUtil.getPrivacyPolicyUrl();
            if (!MonitorUtil.isEmptyOrNull(privacyPolicy)) {
               WebPageUtil.showWebPage(activity, privacyPolicy, title);
            }

         }
      }};

      privacyPolicyCharSequence.setSpans(title, styles);
      // A new span array is built for the terms link, because it needs its own click handler and
      // URL.
      styles = new CharacterStyle[]{new StyleSpan(1), new ForegroundColorSpan(activity.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB)), new ClickableSpan() {
         public void onClick(@NonNull View widget) {
            // The terms URL type depends on whether the app runs in the China region.
            int tosType = RegionUtil.isChinaRegion() ? 22 : 23;
            String tosUrl = PTApp.getInstance().getURLByType(tosType);
            if (!MonitorUtil.isEmptyOrNull(tosUrl)) {
               WebPageUtil.showWebPage(activity, tosUrl, tos);
            }

         }
      }};
      privacyPolicyCharSequence.setSpans(tos, styles);
      tvPrivacyPolicy.setText(privacyPolicyCharSequence);
      // LinkMovementMethod is what routes touches to the ClickableSpans; without it the links
      // would not respond.
      tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
   }
}
