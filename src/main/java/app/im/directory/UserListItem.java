/*
 * Holds one meeting participant's display state for a participant list row and renders that state
 * into an inflated row layout. setUser copies the participant's name, node id, unread chat count,
 * attention mode, audio and video status and raise-hand time into fields. The render methods read
 * those fields, and they also look the participant up again by node id to get live role,
 * recording, feedback, interpretation-language, attention and audio-sharing state. Rows carry a
 * fixed tag so that a recycled view can be reused, while a view without the tag is replaced by a
 * new inflation. The avatar path is fetched lazily, once per setUser.
 */
package app.im.directory;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmAttentionTrackMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmFeedbackMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.util.ConfUserUtils;
import com.belrozo.videobox.view.AvatarView;

import conf.meeting.util.MeetingUtils;
import lib.base.common.util.LocaleHelper;
import app.util.MonitorUtil;

import us.zoom.videomeetings.R;

public final class UserListItem {
    /**
     * This is the last participant passed to setUser and may be null. The render methods do not
     * read it; they fetch the participant again through nodeId.
     */
    public CmmUser user;
    public String screenName;
    public long nodeId;
    /**
     * This count is zero when no unread messages were found or when hideUnread was already true at
     * the time setUser ran.
     */
    public int unreadCount;
    public boolean attentionMode = false;
    /**
     * Audio fields keep their previous values when the participant reports no audio status,
     * because setUser only overwrites them from a non-null status object.
     */
    public long audioType = 0L;
    public String userFbId;
    public boolean videoOn;
    /**
     * Starts true so the video icon is shown until a video status reports otherwise.
     */
    public boolean videoSource = true;
    public boolean audioOn;
    public boolean hideUnread = false;

    /**
     * The avatar picture path is cached by the first render after setUser. smallPicLoaded records
     * that the fetch happened, so a null path is not fetched again until the next setUser.
     */
    @Nullable
    public String smallPicPath;

    public boolean smallPicLoaded = false;

    @NonNull
    public UserItemHolder holder = new UserItemHolder();

    /**
     * Set by setUser. If a view-only user who can talk has no Q&A buddy, this keeps its previous
     * value, which is 0 for a new item.
     */
    public long raiseHandTimestamp;

    /**
     * With a null participant, only the user field is set and every other field keeps its initial
     * value.
     */
    public UserListItem(CmmUser user) {
        setUser(user);
    }


    /**
     * Rebinds this item to whichever participant is registered under the id now. If there is none,
     * user becomes null and the remaining fields keep the older participant's values.
     */
    @NonNull
    private UserListItem bindUserId(long userId) {
        setUser(ConfMgr.getInstance().getUserById(userId));
        return this;
    }

    /**
     * Renders the same way as getView, but onto a view the caller supplies, without checking or
     * setting its tag.
     */
    private void updateView(@NonNull Context context, View v) {
        AvatarView imgPhoto = (AvatarView) v.findViewById(R.id.avatarView);
        TextView txtScreenName = (TextView) v.findViewById(R.id.txtScreenName);
        TextView txtRole = (TextView) v.findViewById(R.id.txtRole);
        TextView txtUnreadMessage = (TextView) v.findViewById(R.id.txtUnreadMessageCount);
        ImageView imgAudioOn = (ImageView) v.findViewById(R.id.imgAudio);
        ImageView imgVideo = (ImageView) v.findViewById(R.id.imgVideo);
        ImageView imgRecording = (ImageView) v.findViewById(R.id.imgRecording);
        ImageView imgCMRRecording = (ImageView) v.findViewById(R.id.imgCMRRecording);
        ImageView imgRaiseHand = (ImageView) v.findViewById(R.id.imgRaiseHand);
        TextView imgLan = (TextView) v.findViewById(R.id.imgLan);
        ImageView imgAttention = (ImageView) v.findViewById(R.id.imgAttention);
        ImageView imgCC = (ImageView) v.findViewById(R.id.imgCc);
        ImageView imgPureAudio = (ImageView) v.findViewById(R.id.imgPureAudio);

        final String screenName = this.screenName;
        txtScreenName.setText(screenName);

        // The background is reset first because views are recycled, and only the non-self branch
        // below can switch it to the guest selector.
        v.setBackgroundResource(R.drawable.zm_list_selector_normal);
        if (!v.isInEditMode()) {
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmConfStatus confStatus = confMgr.getConfStatusObj();
            CmmUser myself = confMgr.getMyself();
            CmmUser user = confMgr.getUserById(nodeId);
            CmmAttentionTrackMgr attentionTrackMgr = confMgr.getAttentionTrackAPI();
            ShareSessionMgr shareSessionMgr = confMgr.getShareObj();

            // If the participant is no longer in the conference, this returns with only the name
            // and background updated; every other child keeps what the recycled view last showed.
            if (user == null) {
                return;
            }

            boolean isHost = ConfUI.getInstance().isDisplayAsHost(nodeId);
            boolean isCoHost = ConfUI.getInstance().isDisplayAsCohost(nodeId);

            txtRole.setVisibility(View.VISIBLE);
            // For your own row the label is always shown, with host taking precedence over co-host
            // and co-host over the plain "me" label.
            boolean isMe = confStatus != null && confStatus.isMyself(nodeId);
            if (isMe) {
                if (isHost) {
                    txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_me_host_128136));
                } else if (isCoHost) {
                    txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_me_cohost_128136));
                } else {
                    txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_me));
                }
            } else {
                // A guest counts as one only while guest tagging is enabled. Such a row gets the
                // guest background and, if the user is not host, co-host or silent, the guest
                // label.
                boolean isGuest = MeetingUtils.isGuest(user) && !MeetingUtils.isGuestTagDisabled();
                v.setBackgroundResource(isGuest ? R.drawable.zm_list_selector_guest : R.drawable.zm_list_selector_normal);
                if (isHost) {
                    txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_host_128136));
                } else if (isCoHost) {
                    txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_cohost_128136));
                } else if (user.inSilentMode()) {
                    txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_in_silent_mode));
                } else if (isGuest) {
                    txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_guest_128136));
                } else {
                    txtRole.setVisibility(View.GONE);
                }
            }

            imgCC.setVisibility(MeetingUtils.isCCEnabled() && user.canActAsCCEditor() && user.canEditCC() ? View.VISIBLE : View.GONE);

            boolean isRecordingNormal = user.isRecording();
            RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
            // Cloud recording is attributed only to host or co-host rows and only while it is not
            // paused. It also takes precedence over the participant's own recording flag, so at
            // most one of the two recording icons is shown.
            boolean isRecordingCMR = recordMgr != null
                    && recordMgr.recordingMeetingOnCloud()
                    && !recordMgr.isCMRPaused()
                    && (isHost || isCoHost);
            if (isRecordingCMR) {
                imgRecording.setVisibility(View.GONE);
                imgCMRRecording.setVisibility(View.VISIBLE);
                imgCMRRecording.setContentDescription(context.getResources().getString(R.string.zm_description_plist_status_recording));
            } else if (isRecordingNormal) {
                imgCMRRecording.setVisibility(View.GONE);
                imgRecording.setVisibility(View.VISIBLE);
                imgRecording.setContentDescription(context.getResources().getString(R.string.zm_description_plist_status_recording));
            } else {
                imgRecording.setVisibility(View.GONE);
                imgCMRRecording.setVisibility(View.GONE);
            }


            // Avatar
            AvatarView.AvatarConfig big = new AvatarView.AvatarConfig();
            big.setName(screenName, screenName);
            // Phone-only and H.323 participants get fixed resource avatars; every other
            // participant gets the cached picture path, with the name passed along for the avatar
            // view.
            if (user.isPureCallInUser()) {
                big.setResource(R.drawable.avatar_phone_green, null);
            } else if (user.isH323User()) {
                big.setResource(R.drawable.zm_h323_avatar, null);
            } else {
                // Picture for real-user
                if (!smallPicLoaded) {
                    smallPicPath = user.getSmallPicPath();
                    smallPicLoaded = true;
                }

                big.setPath(smallPicPath);
            }
            imgPhoto.show(big);

            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null && confContext.isFeedbackEnable()) {
                int feedback = user.getFeedback();
                // When feedback is enabled, the raise-hand view is reused to show the feedback
                // icon. A returned id of 0 means there is no icon, so the view is hidden.
                int feedbackIconId = CmmFeedbackMgr.getIconIdByFeedback(feedback);
                if (feedbackIconId == 0) {
                    imgRaiseHand.setVisibility(View.GONE);
                } else {
                    imgRaiseHand.setVisibility(View.VISIBLE);
                    imgRaiseHand.setImageResource(feedbackIconId);
                }

            } else {
                // When feedback is disabled, the same view shows only the raise-hand state, and
                // its content description is set whether or not the hand is up.
                imgRaiseHand.setVisibility(user.getRaiseHandState() ? View.VISIBLE : View.GONE);
                imgRaiseHand.setContentDescription(context.getResources()
                        .getString(R.string.zm_description_plist_status_raise_hand));
            }

            // Interpretation Language
            InterpretationMgr interpretationMgr = ConfMgr.getInstance().getInterpretationObj();
            if (MeetingUtils.isInterpretationStarted(interpretationMgr)) {
                imgLan.setVisibility(View.VISIBLE);
                int selectedLan;
                // Interpreters report the language they speak into, while other participants
                // report the language they listen to; both are read as the same integer id.
                if (user.isInterpreter()) {
                    selectedLan = user.getInterpreterActiveLan();
                } else {
                    selectedLan = user.getParticipantActiveLan();
                }

                //top 16 lan only
                if (selectedLan >= 0 && selectedLan < 16) {
                    ConfAppProtos.CustomInterpreteLanInfo
                            objLanInfo = interpretationMgr.getInterpreteLanDetailByIntID(selectedLan);
                    if (objLanInfo != null) {
                        interpretationMgr.setIcon(imgLan, objLanInfo.getIconContent());
                    }
                } else {
                    imgLan.setVisibility(View.GONE);
                }
            } else {
                imgLan.setVisibility(View.GONE);
            }

            // Sharing is decided from two specific share status codes; any other status, or the
            // lack of a share manager, counts as not sharing.
            boolean isSharing = shareSessionMgr != null && (shareSessionMgr.getShareStatus() == 3
                    || shareSessionMgr.getShareStatus() == 2);

            if (attentionTrackMgr != null && attentionTrackMgr.isConfAttentionTrackEnabled()
                    && isSharing
                    && myself != null
                    && (myself.isHost() || myself.isCoHost() || myself.isBOModerator())) {
                // Only a viewer who is host, co-host or breakout moderator sees this icon, and
                // only while attention tracking is enabled and content is being shared. INVISIBLE,
                // unlike GONE, keeps the icon's space in the row when the participant is in
                // attention mode.
                imgAttention.setVisibility(attentionMode ? View.INVISIBLE : View.VISIBLE);
            } else {
                imgAttention.setVisibility(View.GONE);
            }

            if (user.isSharingPureComputerAudio()) {
                imgPureAudio.setVisibility(View.VISIBLE);
                imgPureAudio.setContentDescription(context.getResources()
                        .getString(R.string.zm_accessibility_audio_sharing_41468));
            } else {
                imgPureAudio.setVisibility(View.GONE);
            }
        }

        // The rest of the rendering uses only this item's fields, so it also runs in the layout
        // editor, where the conference lookups above are skipped.
        boolean showAudioStatus = this.audioType != 2L;
        imgPhoto.setVisibility(View.VISIBLE);
        imgAudioOn.setVisibility(showAudioStatus ? View.VISIBLE : View.INVISIBLE);
        imgVideo.setVisibility(this.videoSource ? View.VISIBLE : View.INVISIBLE);
        // The icon is chosen from the mute state, the audio type and the node id together, and the
        // edit-mode flag is also passed to the helper.
        imgAudioOn.setImageResource(ConfUserUtils.getAudioIconRes(v.isInEditMode(), audioOn, audioType, nodeId));
        imgVideo.setImageResource(videoOn ? R.drawable.zm_video_on : R.drawable.zm_video_off);
        imgAudioOn.setContentDescription(context.getResources()
                .getString(audioOn ? R.string.zm_description_plist_status_audio_on
                        : R.string.zm_description_plist_status_audio_off));
        imgVideo.setContentDescription(context.getResources()
                .getString(videoOn ? R.string.zm_description_plist_status_video_on
                        : R.string.zm_description_plist_status_video_off));
        // Starting the animation here lets an animated audio icon play; otherwise only its first
        // frame would be drawn.
        Drawable d = imgAudioOn.getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).start();
        }

        if (!this.hideUnread && this.unreadCount > 0) {
            txtUnreadMessage.setVisibility(View.VISIBLE);
            // Counts of 100 or more are capped for display: 7 shows "7", 99 shows "99", and 100 or
            // 250 show "99+".
            String low = unreadCount < 100 ? String.valueOf(unreadCount) : "99+";
            txtUnreadMessage.setText(low);
            txtUnreadMessage.setContentDescription(context.getResources()
                    .getString(R.string.zm_description_plist_status_unread_chat_message, low));
        } else {
            txtUnreadMessage.setVisibility(View.GONE);
        }
    }

    @NonNull
    private UserListItem setUser(@Nullable CmmUser user) {
        this.user = user;
        if (user == null) {
            return this;
        }

        // This is always false here, and it is passed unchanged to the unread-message lookup.
        boolean isInAvp = false;
        boolean isViewOnlyUserCanTalk = user.isViewOnlyUserCanTalk();
        // A view-only user who can talk takes the raise-hand time from their Q&A buddy entry,
        // while everyone else takes it from the participant object.
        if (isViewOnlyUserCanTalk) {
            ZoomQABuddy buddy = ConfUserUtils.getQABuddy(user.getNodeId());
            if (buddy != null) {
                raiseHandTimestamp = buddy.getRaiseHandTimestamp();
            }
        } else {
            raiseHandTimestamp = user.getRaiseHandTimestamp();
        }

        screenName = user.getScreenName();
        userFbId = user.getUserFBID();
        nodeId = user.getNodeId();
        // Clearing this flag makes the next render fetch the new participant's picture path
        // instead of showing the cached one.
        smallPicLoaded = false;

        String[] arrayUnreadMessages = ConfMgr.getInstance().getUnreadChatMessagesByUser(nodeId, isInAvp);
        // The count is the length of the returned array, so a null array, or hideUnread being set
        // beforehand, gives 0.
        unreadCount = arrayUnreadMessages != null && !hideUnread ? arrayUnreadMessages.length : 0;
        attentionMode = user.isInAttentionMode();
        ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
        if (audioStatus != null) {
            audioOn = !audioStatus.getIsMuted();
            audioType = audioStatus.getAudiotype();
        }
        ConfAppProtos.CmmVideoStatus videoStatus = user.getVideoStatusObj();
        if (videoStatus != null) {
            videoOn = videoStatus.getIsSending();
            videoSource = videoStatus.getIsSource();
        }

        return this;
    }

    /**
     * An empty or null filter matches every item. Otherwise the screen name, lowercased with the
     * app's locale and with null read through safeString, must contain the filter, which is
     * compared exactly as passed.
     */
    public final boolean matchesFilter(@Nullable String filter) {
        return MonitorUtil.isEmptyOrNull(filter) || MonitorUtil.safeString(this.screenName).toLowerCase(LocaleHelper.getLocale()).contains(filter);
    }

    /**
     * Inflates a fresh row and tags it so that getView accepts it for reuse.
     */
    @NonNull
    public static View createView(Context context) {
        View v = View.inflate(context, R.layout.zm_plist_item, null);
        v.setTag("paneList");
        return v;
    }

    @Nullable
    public final View getView(@NonNull Context context, View itemView) {
        boolean contentViewValid = false;

        if (itemView != null) {
            contentViewValid = "paneList".equals(itemView.getTag());
        }
        View v = itemView;
        v = !contentViewValid ? View.inflate(context, R.layout.zm_plist_item, null) : v;
        v.setTag("paneList");

        if ("paneList".equals(v.getTag())) {
            AvatarView imgPhoto = (AvatarView) v.findViewById(R.id.avatarView);
            TextView txtScreenName = (TextView) v.findViewById(R.id.txtScreenName);
            TextView txtRole = (TextView) v.findViewById(R.id.txtRole);
            TextView txtUnreadMessage = (TextView) v.findViewById(R.id.txtUnreadMessageCount);
            ImageView imgAudioOn = (ImageView) v.findViewById(R.id.imgAudio);
            ImageView imgVideo = (ImageView) v.findViewById(R.id.imgVideo);
            ImageView imgRecording = (ImageView) v.findViewById(R.id.imgRecording);
            ImageView imgCMRRecording = (ImageView) v.findViewById(R.id.imgCMRRecording);
            final ImageView imgRaiseHand = (ImageView) v.findViewById(R.id.imgRaiseHand);
            final TextView imgLan = (TextView) v.findViewById(R.id.imgLan);
            ImageView imgAttention = (ImageView) v.findViewById(R.id.imgAttention);
            ImageView imgCC = (ImageView) v.findViewById(R.id.imgCc);
            ImageView imgPureAudio = (ImageView) v.findViewById(R.id.imgPureAudio);

            // The name is copied into a local before the lookups so that the text and the avatar
            // name use the same value throughout one render.
            final String screenName = this.screenName;


            txtScreenName.setText(screenName);

            v.setBackgroundResource(R.drawable.zm_list_selector_normal);

            if (!v.isInEditMode()) {
                ConfMgr confMgr = ConfMgr.getInstance();
                CmmConfStatus confStatus = confMgr.getConfStatusObj();
                CmmUser myself = confMgr.getMyself();
                // The participant is fetched live by nodeId rather than taken from the user field,
                // so role, recording and icon state reflect the conference at render time.
                CmmUser user = confMgr.getUserById(nodeId);
                CmmAttentionTrackMgr attentionTrackMgr = confMgr.getAttentionTrackAPI();
                ShareSessionMgr shareSessionMgr = confMgr.getShareObj();

                // Returns early with the name and normal background set, leaving the other
                // children as the reused view last had them.
                if (user == null) {
                    return v;
                }

                boolean isHost = ConfUI.getInstance().isDisplayAsHost(nodeId);
                boolean isCoHost = ConfUI.getInstance().isDisplayAsCohost(nodeId);

                txtRole.setVisibility(View.VISIBLE);
                // Without a conference status object, no row counts as your own, so every row goes
                // through the other-participant branch.
                boolean isMe = confStatus != null && confStatus.isMyself(nodeId);
                if (isMe) {
                    if (isHost) {
                        txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_me_host_128136));
                    } else if (isCoHost) {
                        txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_me_cohost_128136));
                    } else {
                        txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_me));
                    }
                } else {
                    boolean isGuest = MeetingUtils.isGuest(user) && !MeetingUtils.isGuestTagDisabled();
                    v.setBackgroundResource(isGuest ? R.drawable.zm_list_selector_guest : R.drawable.zm_list_selector_normal);
                    if (isHost) {
                        txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_host_128136));
                    } else if (isCoHost) {
                        txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_cohost_128136));
                    } else if (user.inSilentMode()) {
                        txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_in_silent_mode));
                    } else if (isGuest) {
                        txtRole.setText(context.getResources().getString(R.string.zm_lbl_role_guest_128136));
                    } else {
                        txtRole.setVisibility(View.GONE);
                    }
                }

                // The caption icon requires captioning to be enabled for the meeting and the
                // participant to be able both to act as caption editor and to edit captions.
                imgCC.setVisibility(MeetingUtils.isCCEnabled() && user.canActAsCCEditor() && user.canEditCC() ? View.VISIBLE : View.GONE);

                boolean isRecordingNormal = user.isRecording();
                RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
                boolean isRecordingCMR = recordMgr != null
                        && recordMgr.recordingMeetingOnCloud()
                        && !recordMgr.isCMRPaused()
                        && (isHost || isCoHost);
                if (isRecordingCMR) {
                    imgRecording.setVisibility(View.GONE);
                    imgCMRRecording.setVisibility(View.VISIBLE);
                    imgCMRRecording.setContentDescription(context.getResources()
                            .getString(R.string.zm_description_plist_status_recording));
                } else if (isRecordingNormal) {
                    imgCMRRecording.setVisibility(View.GONE);
                    imgRecording.setVisibility(View.VISIBLE);
                    imgRecording.setContentDescription(context.getResources()
                            .getString(R.string.zm_description_plist_status_recording));
                } else {
                    imgRecording.setVisibility(View.GONE);
                    imgCMRRecording.setVisibility(View.GONE);
                }


                // Avatar
                AvatarView.AvatarConfig big = new AvatarView.AvatarConfig();
                big.setName(screenName, screenName);
                if (user.isPureCallInUser()) {
                    big.setResource(R.drawable.avatar_phone_green, null);
                } else if (user.isH323User()) {
                    big.setResource(R.drawable.zm_h323_avatar, null);
                } else {
                    // Picture for real-user
                    if (!smallPicLoaded) {
                        smallPicPath = user.getSmallPicPath();
                        smallPicLoaded = true;
                    }

                    big.setPath(smallPicPath);
                }
                imgPhoto.show(big);

                CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
                if (confContext != null && confContext.isFeedbackEnable()) {
                    int feedback = user.getFeedback();
                    int feedbackIconId = CmmFeedbackMgr.getIconIdByFeedback(feedback);
                    if (feedbackIconId == 0) {
                        imgRaiseHand.setVisibility(View.GONE);
                    } else {
                        imgRaiseHand.setVisibility(View.VISIBLE);
                        imgRaiseHand.setImageResource(feedbackIconId);
                    }

                } else {
                    // The icon and its description are set separately, so hiding the icon does not
                    // clear the description.
                    imgRaiseHand.setVisibility(user.getRaiseHandState() ? View.VISIBLE : View.GONE);
                    imgRaiseHand.setContentDescription(context.getResources()
                            .getString(R.string.zm_description_plist_status_raise_hand));
                }

                // Interpretation Language
                InterpretationMgr interpretationMgr = ConfMgr.getInstance().getInterpretationObj();
                if (MeetingUtils.isInterpretationStarted(interpretationMgr)) {
                    imgLan.setVisibility(View.VISIBLE);
                    int selectedLan;
                    if (user.isInterpreter()) {
                        selectedLan = user.getInterpreterActiveLan();
                    } else {
                        selectedLan = user.getParticipantActiveLan();
                    }

                    //top 16 lan only
                    if (selectedLan >= 0 && selectedLan < 16) {
                        ConfAppProtos.CustomInterpreteLanInfo
                                objLanInfo = interpretationMgr.getInterpreteLanDetailByIntID(selectedLan);
                        if (objLanInfo != null) {
                            interpretationMgr.setIcon(imgLan, objLanInfo.getIconContent());
                        }
                    } else {
                        imgLan.setVisibility(View.GONE);
                    }
                } else {
                    imgLan.setVisibility(View.GONE);
                }

                boolean isSharing = shareSessionMgr != null && (shareSessionMgr.getShareStatus() == 3
                        || shareSessionMgr.getShareStatus() == 2);

                if (attentionTrackMgr != null && attentionTrackMgr.isConfAttentionTrackEnabled()
                        && isSharing
                        && myself != null
                        && (myself.isHost() || myself.isCoHost() || myself.isBOModerator())) {
                    // The attention icon is kept invisible rather than removed, so rows with and
                    // without it stay aligned.
                    imgAttention.setVisibility(attentionMode ? View.INVISIBLE : View.VISIBLE);
                } else {
                    imgAttention.setVisibility(View.GONE);
                }

                // The audio-sharing icon reflects whether this participant is sharing computer
                // audio only.
                if (user.isSharingPureComputerAudio()) {
                    imgPureAudio.setVisibility(View.VISIBLE);
                    imgPureAudio.setContentDescription(context.getResources()
                            .getString(R.string.zm_accessibility_audio_sharing_41468));
                } else {
                    imgPureAudio.setVisibility(View.GONE);
                }
            }

            // One specific audio type hides the audio icon but keeps its space. The video icon is
            // made invisible in the same way when the participant has no video source.
            boolean showAudioStatus = this.audioType != 2L;
            imgPhoto.setVisibility(View.VISIBLE);
            imgAudioOn.setVisibility(showAudioStatus ? View.VISIBLE : View.INVISIBLE);
            imgVideo.setVisibility(this.videoSource ? View.VISIBLE : View.INVISIBLE);
            // The icon resource is set before the animation check below, because getDrawable
            // returns whatever this call just installed.
            imgAudioOn.setImageResource(ConfUserUtils.getAudioIconRes(v.isInEditMode(), audioOn, audioType, nodeId));
            imgVideo.setImageResource(videoOn ? R.drawable.zm_video_on : R.drawable.zm_video_off);
            imgAudioOn.setContentDescription(context.getResources()
                    .getString(audioOn ? R.string.zm_description_plist_status_audio_on
                            : R.string.zm_description_plist_status_audio_off));
            imgVideo.setContentDescription(context.getResources()
                    .getString(videoOn ? R.string.zm_description_plist_status_video_on
                            : R.string.zm_description_plist_status_video_off));
            Drawable d = imgAudioOn.getDrawable();
            if (d instanceof AnimationDrawable) {
                ((AnimationDrawable) d).start();
            }

            // Both the flag and the stored count are checked, so setting hideUnread hides the
            // badge at once, even with a count left over from setUser.
            if (!this.hideUnread && this.unreadCount > 0) {
                txtUnreadMessage.setVisibility(View.VISIBLE);
                // The same capped text is passed into the accessibility description, so screen
                // readers hear "99+" as well.
                String low = unreadCount < 100 ? String.valueOf(unreadCount) : "99+";
                txtUnreadMessage.setText(low);
                txtUnreadMessage.setContentDescription(context.getResources()
                        .getString(R.string.zm_description_plist_status_unread_chat_message, low));
            } else {
                txtUnreadMessage.setVisibility(View.GONE);
            }
        }
        return v;
    }

    @NonNull
    public final UserItemHolder getHolder() {
        return this.holder;
    }

    /**
     * This takes effect on later renders at once. Clearing the flag does not restore a count that
     * was zeroed by an earlier setUser; that count only returns after the next setUser.
     */
    public final void setHideUnread(boolean hideUnread) {
        this.hideUnread = hideUnread;
    }

    /**
     * Returns the value captured by the most recent non-null setUser, or 0 if none has set it.
     */
    public final long getRaiseHandTimestamp() {
        return this.raiseHandTimestamp;
    }
}
