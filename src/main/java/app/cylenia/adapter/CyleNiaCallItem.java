/*
 * Renders one shared-line call as a RecyclerView row. The item stores only lineId, callId and a
 * selection flag. Every read goes through getCallData, which asks CyleNiaManager for the current
 * LineCallInfo, and then through ContactSyncHelper for the CmmSIPCallItem with the related local
 * call id. createViewHolder inflates the row and wires one click listener. bindViewHolder passes
 * the item to CallViewHolder.bindCallItem, which sets the status icon, the buttons, the duration,
 * the names, the text colors and the bottom divider, in that order.
 */
package app.cylenia.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.view.sip.AbstractCyleNiaItem;

import app.cylenia.data.ContactSyncHelper;
import app.cylenia.data.LineCallInfo;
import app.cylenia.data.CyleNiaManager;
import app.cylenia.data.SipLineInfo;
import app.sip.CallerNameResolver;
import app.cylenia.SipFeatureFlags;
import app.util.MonitorUtil;
import common.widget.recyclerview.BaseViewHolder;

import java.util.List;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

/**
 * One list row for a shared-line call. It keeps only lineId and callId and looks up the
 * LineCallInfo again through CyleNiaManager on every access, so a row always reflects the
 * manager's current state rather than a snapshot.
 */
public final class CyleNiaCallItem extends AbstractCyleNiaItem {

    /**
     * Key into CyleNiaManager's lines; isLineActive looks the line up by this id.
     */
    public String lineId;
    /**
     * Key passed to CyleNiaManager.getLineCallInfo on every getCallData call; the LineCallInfo
     * itself is never kept on the item.
     */
    public String callId;
    /**
     * Read and written under two names: isSelected/setSelected and isLast/setLast all use this one
     * field, and isItemSelected reads it to show the bottom divider.
     */
    public boolean selected;

    /**
     * Copies only the two ids out of callInfo, so later changes to the call show up on the next
     * bind instead of being frozen at construction.
     */
    public CyleNiaCallItem(@NonNull LineCallInfo callInfo, boolean selected) {
        this.lineId = callInfo.getLineId();
        this.callId = callInfo.getLineCallId();
        this.selected = selected;
    }

    /**
     * The enum ordinal is the RecyclerView view type, so reordering CyleNiaItemType changes the
     * ids the adapter sees.
     */
    @Override
    public int getItemType() {
        return CyleNiaItemType.ITEM_SHARED_LINE.ordinal();
    }

    /**
     * Binds only when the adapter hands over a CallViewHolder; any other holder type is left
     * untouched.
     */
    @Override
    public void bindViewHolder(BaseViewHolder viewHolder) {
        if (viewHolder instanceof CallViewHolder) {
            CallViewHolder.bindCallItem((CallViewHolder) viewHolder, this);
        }
    }

    /**
     * Holds the row's views, found once in the constructor, plus the last item bound to it.
     */
    public static final class CallViewHolder extends BaseViewHolder {

        public TextView callerNameView, calleeNameView, dividerView;
        public Chronometer durationView;
        public Button acceptButton, hangUpButton;
        public ImageView callStatusIcon, moreOptionsIcon;
        public View bottomDivider;

        /**
         * Set at the very start of bindCallItem, before any early return, so it always points at
         * the most recently bound item even when nothing else was updated.
         */
        public CyleNiaCallItem item;

        /**
         * Status drives most of the row: 0 returns at once, 1 shows accept and hang-up and hides
         * duration, status icon and more-options, 2 shows hold text in the duration view, and 3
         * runs the chronometer and, for the user's own call, highlights the text. A row that
         * returns early keeps whatever the recycled view last showed.
         */
        public static void bindCallItem(CallViewHolder holder, CyleNiaCallItem item) {
            holder.item = item;
            LineCallInfo callInfo = item.getCallData();
            if (callInfo == null) {
                return;
            }
            // Null when ContactSyncHelper has no local call with the related id; that is allowed
            // for calls owned by others but not for the user's own calls, checked below.
            CmmSIPCallItem callItem = ContactSyncHelper.getInstance().findCallItem(callInfo.getRelatedLocalCallId());
            int status = callInfo.getStatus();

            if (status == 0) {
                // skip invalid call item
                return;
            }

            ContactSyncHelper contactSyncHelper = ContactSyncHelper.getInstance();
            final boolean belongToMe = callInfo.isBelongToMe();

            // Past this check, belongToMe implies callItem is non-null, which is what lets every
            // belongToMe branch below call callItem methods without a null check.
            if (belongToMe && callItem == null) {
                // skip invalid call item
                return;
            }

            // A missing callItem counts as not parked.
            final boolean isInParkGroup = (callItem != null && callItem.isInParkGroup());
            final boolean isCallBeingMerged = ContactSyncHelper.isCallBeingMerged(callInfo.getRelatedLocalCallId());

            Context ctx = holder.itemView.getContext();

            // Update call status icon & its contentDescription.
            // 1. judge whether to merge first
            if (!ContactSyncHelper.isEmptyList(contactSyncHelper.getCallList()) && belongToMe && contactSyncHelper.isMergeEnabled()) {
                // This branch runs only when the helper's call list is non-empty, the call is the
                // user's own and merging is enabled; in every other case the else branch below
                // decides just the hold icon.
                boolean isConferenceEnabled = contactSyncHelper.isConferenceEnabled();
                boolean canMerge = contactSyncHelper.canMerge(callItem);
                boolean isJoinRequest = contactSyncHelper.isMeetingRequest(callItem.getCallID());
                // The other call found for the canMerge result is also checked for a meeting
                // request; when there is none, an empty id is passed instead of null.
                CmmSIPCallItem otherCallItem = contactSyncHelper.findOtherCall(callItem, canMerge);
                boolean isJoinMeetingRequest = contactSyncHelper.isMeetingRequest(
                        otherCallItem != null ? otherCallItem.getCallID() : ""
                );
                // Icon priority here: a meeting join request first, then the hold icon for status
                // 2, then hidden when any blocking condition holds, and only then the merge icon
                // when getMergeCandidates returns at least one id.
                if (isJoinRequest) {
                    holder.callStatusIcon.setVisibility(View.VISIBLE);
                    holder.callStatusIcon.setImageResource(R.drawable.zm_sip_btn_join_meeting_request_inline);
                    holder.callStatusIcon.setContentDescription(ctx.getString(R.string.zm_accessbility_sip_join_meeting_action_53992));
                } else if (status == 2) {
                    int internalHoldStatus = callItem.getHoldStatus();
                    // Only the hold codes 27 and 31 show the hold icon, and never while the call
                    // is being merged.
                    if (isCallBeingMerged || (internalHoldStatus != 27 && internalHoldStatus != 31)) {
                        holder.callStatusIcon.setVisibility(View.GONE);
                    } else {
                        holder.callStatusIcon.setVisibility(View.VISIBLE);
                        holder.callStatusIcon.setImageResource(R.drawable.zm_ic_shared_line_hold);
                        holder.callStatusIcon.setContentDescription(ctx.getString(R.string.zm_sip_on_hold_61381));
                    }
                } else if (isInParkGroup || isCallBeingMerged
                        || isConferenceEnabled || canMerge || isJoinMeetingRequest
                        || SipFeatureFlags.isMergeFeatureDisabled()) {
                    holder.callStatusIcon.setVisibility(View.GONE);
                } else {
                    // Asks for merge candidates of this one call's related local id; an empty list
                    // hides the icon.
                    List<String> mergeCandidates = contactSyncHelper
                            .getMergeCandidates(new String[]{callInfo.getRelatedLocalCallId()});
                    // Show merge call icon if there are candidates to merge
                    if (mergeCandidates.isEmpty()) {
                        holder.callStatusIcon.setVisibility(View.GONE);
                    } else {
                        holder.callStatusIcon.setVisibility(View.VISIBLE);
                        holder.callStatusIcon.setImageResource(R.drawable.zm_sip_btn_merge_call);
                        holder.callStatusIcon.setContentDescription(ctx.getString(R.string.zm_accessbility_btn_merge_call_14480));
                    }
                }
            } else {
                // Outside the merge branch only status 2 can show an icon; every other status
                // hides it.
                if (status == 2) {
                    if (belongToMe) {
                        // case 1: holding by myself
                        int internalHoldStatus = callItem.getHoldStatus();
                        // Same hold-code rule as in the merge branch, reached here when merging is
                        // off, the call list is empty or the call belongs to someone else.
                        if (isCallBeingMerged || (internalHoldStatus != 27 && internalHoldStatus != 31)) {
                            holder.callStatusIcon.setVisibility(View.GONE);
                        } else {
                            holder.callStatusIcon.setVisibility(View.VISIBLE);
                            holder.callStatusIcon.setImageResource(R.drawable.zm_ic_shared_line_hold);
                            holder.callStatusIcon.setContentDescription(ctx.getString(R.string.zm_sip_on_hold_61381));
                        }
                    } else {
                        // case 2: holding by others
                        if (isCallBeingMerged || !item.isLineActive()) {
                            // Another user's held call shows the icon only when the line can pick
                            // up calls, as isLineActive reports.
                            holder.callStatusIcon.setVisibility(View.GONE);
                        } else {
                            // Same hold drawable as case 1, but with the pick-up description
                            // rather than the on-hold one.
                            holder.callStatusIcon.setVisibility(View.VISIBLE);
                            holder.callStatusIcon.setImageResource(R.drawable.zm_ic_shared_line_hold);
                            holder.callStatusIcon.setContentDescription(ctx.getString(R.string.zm_sip_sla_accessibility_pick_up_button_82852));
                        }
                    }
                } else {
                    holder.callStatusIcon.setVisibility(View.GONE);
                }
            }

            // Update call status info
            holder.updateCallDuration(callInfo);

            // Update call buttons & duration
            if (status == 1) {
                // Runs after updateCallDuration, which always makes the duration view visible, so
                // a status 1 row hides it again here and also overrides any status icon chosen
                // above.
                holder.acceptButton.setVisibility(View.VISIBLE);
                holder.hangUpButton.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.GONE);
                holder.durationView.stop();
                holder.durationView.setVisibility(View.GONE);
                holder.callStatusIcon.setVisibility(View.GONE);
                holder.moreOptionsIcon.setVisibility(View.GONE);
            } else {
                // For every status other than 1 the duration view stays visible with whatever
                // updateCallDuration set; for statuses other than 2 and 3 its text is not changed
                // by this bind.
                holder.acceptButton.setVisibility(View.GONE);
                holder.hangUpButton.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.durationView.setVisibility(View.VISIBLE);
                holder.moreOptionsIcon.setVisibility(View.VISIBLE);
            }

            // Peer & owner's name
            String peerName = ContactSyncHelper.getInstance().getPeerName(callItem);
            // Use display name first
            if (TextUtils.isEmpty(peerName)) {
                // The name falls back in order: the helper's peer name, then the name resolved
                // from the peer number, then the peer name. The first check uses
                // TextUtils.isEmpty, so it only catches null or empty, not whitespace.
                CallerNameResolver.init();
                peerName = CallerNameResolver.resolveName(callInfo.getPeerNumber());
                if (MonitorUtil.isBlankString(peerName)) {
                    peerName = callInfo.getPeerName();
                }
            }

            // For the user's own call one side shows the peer and the other either the
            // unknown-call text or "you"; for another user's call the peer is paired with the line
            // owner's name.
            if (belongToMe) {
                if (status == 1) {
                    holder.callerNameView.setText(peerName);
                    holder.calleeNameView.setText(R.string.zm_mm_unknow_call_35364);
                } else {
                    // callItem is non-null here because belongToMe is true. Call status 2, 6 or 0
                    // puts the peer first and "you" second; any other value puts "you" first and
                    // the peer second.
                    int callStatus = callItem.getCallStatus();
                    if (callStatus != 2 &&
                            callStatus != 6 &&
                            callStatus != 0) {
                        holder.callerNameView.setText(R.string.zm_qa_you);
                        holder.calleeNameView.setText(peerName);
                    } else {
                        holder.callerNameView.setText(peerName);
                        holder.calleeNameView.setText(R.string.zm_qa_you);
                    }
                }
            } else {
                CallerNameResolver.init();
                // The owner name follows the same order as the peer: resolved from the owner
                // number first, then the LineCallInfo owner name when the result is blank.
                String ownerName = CallerNameResolver.resolveName(callInfo.getOwnerNumber());
                if (MonitorUtil.isBlankString(ownerName)) {
                    // Use display name if not found from contacts.
                    ownerName = callInfo.getOwnerName();
                }

                holder.callerNameView.setText(peerName);
                holder.calleeNameView.setText(ownerName);
            }

            // Text color for names, divider & duration
            if (belongToMe && status == 3) {
                // Highlight applies only to the user's own status 3 calls. Every other row gets
                // primary color for caller, divider and duration and secondary for the callee,
                // which also clears a highlight left by a recycled row.
                int highlightColor = ctx.getResources().getColor(R.color.zm_v2_txt_action);
                holder.callerNameView.setTextColor(highlightColor);
                holder.calleeNameView.setTextColor(highlightColor);
                holder.dividerView.setTextColor(highlightColor);
                holder.durationView.setTextColor(highlightColor);
            } else {
                int primaryColor = ctx.getResources().getColor(R.color.zm_v2_txt_primary_color);
                int secondaryColor = ctx.getResources().getColor(R.color.zm_v2_txt_secondary);
                holder.callerNameView.setTextColor(primaryColor);
                holder.calleeNameView.setTextColor(secondaryColor);
                holder.dividerView.setTextColor(primaryColor);
                holder.durationView.setTextColor(primaryColor);
            }

            // Driven by the selected flag, so setSelected or setLast only changes the divider
            // after the row is bound again.
            holder.bottomDivider.setVisibility(isItemSelected(item) ? View.VISIBLE : View.GONE);
        }

        /**
         * One listener instance serves the row and all four controls; it reports the clicked view
         * and the adapter position, so the receiver tells the actions apart by view. The position
         * can be RecyclerView.NO_POSITION while the holder is not bound.
         */
        public CallViewHolder(View view, AbstractCyleNiaItem.OnItemClickListener listener) {
            super(view);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a null listener every click does nothing.
                    if (listener != null) {
                        listener.onItemClick(view, getAdapterPosition());
                    }
                }
            };

            view.setOnClickListener(clickListener);

            callerNameView = view.findViewById(R.id.tv_caller_user_name);
            calleeNameView = view.findViewById(R.id.tv_callee_user_name);
            dividerView = view.findViewById(R.id.tv_divider);
            durationView = view.findViewById(R.id.tv_duration);

            acceptButton = view.findViewById(R.id.btn_accept);
            acceptButton.setOnClickListener(clickListener);
            hangUpButton = view.findViewById(R.id.btn_hang_up);
            hangUpButton.setOnClickListener(clickListener);

            callStatusIcon = view.findViewById(R.id.iv_call_status);
            callStatusIcon.setOnClickListener(clickListener);
            moreOptionsIcon = view.findViewById(R.id.iv_more_options);
            moreOptionsIcon.setOnClickListener(clickListener);

            bottomDivider = view.findViewById(R.id.bottom_divider);
        }

        /**
         * Instance form of bindCallItem that runs the same steps on this holder's own views;
         * unlike bindCallItem it also returns early on a null item.
         */
        private void updateCallView(CyleNiaCallItem item) {
            this.item = item;
            if (item == null) {
                return;
            }
            LineCallInfo callInfo = item.getCallData();
            if (callInfo == null) {
                return;
            }
            CmmSIPCallItem callItem = ContactSyncHelper.getInstance().findCallItem(callInfo.getRelatedLocalCallId());
            int status = callInfo.getStatus();

            if (status == 0) {
                // skip invalid call item
                return;
            }

            ContactSyncHelper contactSyncHelper = ContactSyncHelper.getInstance();
            boolean belongToMe = callInfo.isBelongToMe();

            // As in bindCallItem, passing this check means a user's own call always has a callItem
            // for the calls below.
            if (belongToMe && callItem == null) {
                // skip invalid call item
                return;
            }

            boolean isInParkGroup = (callItem != null && callItem.isInParkGroup());
            boolean isCallBeingMerged = ContactSyncHelper.isCallBeingMerged(callInfo.getRelatedLocalCallId());

            Context ctx = itemView.getContext();

            // Update call status icon & its contentDescription.
            // 1. judge whether to merge first
            if (!ContactSyncHelper.isEmptyList(contactSyncHelper.getCallList()) && belongToMe && contactSyncHelper.isMergeEnabled()) {
                boolean isConferenceEnabled = contactSyncHelper.isConferenceEnabled();
                boolean canMerge = contactSyncHelper.canMerge(callItem);
                // callItem is non-null here since this branch requires belongToMe.
                boolean isJoinRequest = contactSyncHelper.isMeetingRequest(callItem.getCallID());
                CmmSIPCallItem otherCallItem = contactSyncHelper.findOtherCall(callItem, canMerge);
                boolean isJoinMeetingRequest = contactSyncHelper.isMeetingRequest(
                        otherCallItem != null ? otherCallItem.getCallID() : ""
                );
                if (isJoinRequest) {
                    callStatusIcon.setVisibility(View.VISIBLE);
                    callStatusIcon.setImageResource(R.drawable.zm_sip_btn_join_meeting_request_inline);
                    callStatusIcon.setContentDescription(ctx.getString(R.string.zm_accessbility_sip_join_meeting_action_53992));
                } else if (status == 2) {
                    int internalHoldStatus = callItem.getHoldStatus();
                    if (isCallBeingMerged || (internalHoldStatus != 27 && internalHoldStatus != 31)) {
                        callStatusIcon.setVisibility(View.GONE);
                    } else {
                        callStatusIcon.setVisibility(View.VISIBLE);
                        callStatusIcon.setImageResource(R.drawable.zm_ic_shared_line_hold);
                        callStatusIcon.setContentDescription(ctx.getString(R.string.zm_sip_on_hold_61381));
                    }
                } else if (isInParkGroup || isCallBeingMerged
                        || isConferenceEnabled || canMerge || isJoinMeetingRequest
                        || SipFeatureFlags.isMergeFeatureDisabled()) {
                    callStatusIcon.setVisibility(View.GONE);
                } else {
                    List<String> mergeCandidates = contactSyncHelper
                            .getMergeCandidates(new String[]{callInfo.getRelatedLocalCallId()});
                    // Show merge call icon if there are candidates to merge
                    if (mergeCandidates.isEmpty()) {
                        callStatusIcon.setVisibility(View.GONE);
                    } else {
                        callStatusIcon.setVisibility(View.VISIBLE);
                        callStatusIcon.setImageResource(R.drawable.zm_sip_btn_merge_call);
                        callStatusIcon.setContentDescription(ctx.getString(R.string.zm_accessbility_btn_merge_call_14480));
                    }
                }
            } else {
                if (status == 2) {
                    if (belongToMe) {
                        // case 1: holding by myself
                        int internalHoldStatus = callItem.getHoldStatus();
                        if (isCallBeingMerged || (internalHoldStatus != 27 && internalHoldStatus != 31)) {
                            callStatusIcon.setVisibility(View.GONE);
                        } else {
                            callStatusIcon.setVisibility(View.VISIBLE);
                            callStatusIcon.setImageResource(R.drawable.zm_ic_shared_line_hold);
                            callStatusIcon.setContentDescription(ctx.getString(R.string.zm_sip_on_hold_61381));
                        }
                    } else {
                        // case 2: holding by others
                        if (isCallBeingMerged || !item.isLineActive()) {
                            callStatusIcon.setVisibility(View.GONE);
                        } else {
                            callStatusIcon.setVisibility(View.VISIBLE);
                            callStatusIcon.setImageResource(R.drawable.zm_ic_shared_line_hold);
                            callStatusIcon.setContentDescription(ctx.getString(R.string.zm_sip_sla_accessibility_pick_up_button_82852));
                        }
                    }
                } else {
                    callStatusIcon.setVisibility(View.GONE);
                }
            }

            // Update call status info
            updateCallDuration(callInfo);

            // Update call buttons
            if (status == 1) {
                // Overrides the visible duration view set by updateCallDuration and any status
                // icon chosen above.
                acceptButton.setVisibility(View.VISIBLE);
                hangUpButton.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
                durationView.stop();
                durationView.setVisibility(View.GONE);
                callStatusIcon.setVisibility(View.GONE);
                moreOptionsIcon.setVisibility(View.GONE);
            } else {
                acceptButton.setVisibility(View.GONE);
                hangUpButton.setVisibility(View.GONE);
                dividerView.setVisibility(View.VISIBLE);
                durationView.setVisibility(View.VISIBLE);
                moreOptionsIcon.setVisibility(View.VISIBLE);
            }

            // Peer & owner's name
            String peerName = ContactSyncHelper.getInstance().getPeerName(callItem);
            // Use display name first
            if (TextUtils.isEmpty(peerName)) {
                CallerNameResolver.init();
                peerName = CallerNameResolver.resolveName(callInfo.getPeerNumber());
                if (MonitorUtil.isBlankString(peerName)) {
                    peerName = callInfo.getPeerName();
                }
            }

            if (belongToMe) {
                if (status == 1) {
                    callerNameView.setText(peerName);
                    calleeNameView.setText(R.string.zm_mm_unknow_call_35364);
                } else {
                    // callItem is non-null because belongToMe is true; status 2, 6 or 0 puts the
                    // peer before "you".
                    int callStatus = callItem.getCallStatus();
                    if (callStatus != 2 &&
                            callStatus != 6 &&
                            callStatus != 0) {
                        callerNameView.setText(R.string.zm_qa_you);
                        calleeNameView.setText(peerName);
                    } else {
                        callerNameView.setText(peerName);
                        calleeNameView.setText(R.string.zm_qa_you);
                    }
                }
            } else {
                CallerNameResolver.init();
                String ownerName = CallerNameResolver.resolveName(callInfo.getOwnerNumber());
                if (MonitorUtil.isBlankString(ownerName)) {
                    // Use display name if not found from contacts.
                    ownerName = callInfo.getOwnerName();
                }

                callerNameView.setText(peerName);
                calleeNameView.setText(ownerName);
            }

            // Text color for names, divider & duration
            if (belongToMe && status == 3) {
                int highlightColor = ctx.getResources().getColor(R.color.zm_v2_txt_action);
                callerNameView.setTextColor(highlightColor);
                calleeNameView.setTextColor(highlightColor);
                dividerView.setTextColor(highlightColor);
                durationView.setTextColor(highlightColor);
            } else {
                int primaryColor = ctx.getResources().getColor(R.color.zm_v2_txt_primary_color);
                int secondaryColor = ctx.getResources().getColor(R.color.zm_v2_txt_secondary);
                callerNameView.setTextColor(primaryColor);
                calleeNameView.setTextColor(secondaryColor);
                dividerView.setTextColor(primaryColor);
                durationView.setTextColor(primaryColor);
            }

            // Divider follows the item's selected flag, as in bindCallItem.
            bottomDivider.setVisibility(isItemSelected(item) ? View.VISIBLE : View.GONE);
        }

        /**
         * Changes the text only for statuses 2 and 3; any other status just makes the view
         * visible. For status 3, getStartTime is taken as wall-clock milliseconds: elapsed time is
         * now minus start, and the chronometer base is moved that far back on the elapsedRealtime
         * clock. Example: a call started 90000 ms ago gives base = elapsedRealtime() - 90000, so
         * the chronometer shows 01:30 and keeps counting.
         */
        private void updateCallDuration(@NonNull LineCallInfo callInfo) {
            int status = callInfo.getStatus();
            ZMLog.e("CyleNiaCallItem",
                    "[updateCallDuration],status:%d,duration:%d",
                    status, callInfo.getStartTime());
            durationView.setVisibility(View.VISIBLE);
            if (status == 2) {
                // Stopped before setting the text, because a running chronometer rewrites its text
                // on each tick and would replace the hold label.
                durationView.stop();
                durationView.setText(R.string.zm_sip_sla_hold_82852);
            } else if (status == 3) {
                // Stopped and restarted so each bind sets a fresh base even if the recycled view
                // was already ticking.
                durationView.stop();
                long startTime = System.currentTimeMillis() - callInfo.getStartTime();
                durationView.setBase(SystemClock.elapsedRealtime() - startTime);
                durationView.start();
            }
        }

    }

    /**
     * Returns 0, the same value binding treats as a skip, when CyleNiaManager has no info for
     * callId.
     */
    private int getCallStatus() {
        LineCallInfo callInfo = getCallData();
        if (callInfo == null) {
            return 0;
        }
        return callInfo.getStatus();
    }

    @Nullable
    private CmmSIPCallItem getCallItem() {
        // Null either when there is no LineCallInfo or when ContactSyncHelper finds no local call
        // with the related id.
        LineCallInfo callInfo = getCallData();

        return callInfo == null ? null :
                ContactSyncHelper.getInstance().findCallItem(callInfo.getRelatedLocalCallId());
    }

    /**
     * False when the line is not known to CyleNiaManager.
     */
    public boolean isLineActive() {
        // True only when the manager knows lineId and that line reports it can pick up a call;
        // binding uses this to decide the pick-up icon on other users' held calls.
        SipLineInfo lineInfo = CyleNiaManager.getInstance().getLineById(lineId);
        return lineInfo != null && lineInfo.canPickUpCall();
    }

    // region Getters

    public LineCallInfo getCallData() {
        // Fresh lookup on each call, so it returns null once the manager no longer has callId;
        // each caller in this class checks for null.
        return CyleNiaManager.getInstance().getLineCallInfo(callId);
    }

    public String getCallId() {
        return callId;
    }

    @Nullable
    public String getPeerId() {
        // Returns the related local call id of the current LineCallInfo, or null when there is no
        // LineCallInfo.
        LineCallInfo callInfo = getCallData();
        return callInfo == null ? null : callInfo.getRelatedLocalCallId();
    }

    public String getLineId() {
        return lineId;
    }

    public boolean isSelected() {
        return selected;
    }

    /** Whether this is the last call row of its user; the constructor's flag means the same. */
    public boolean isLast() {
        return selected;
    }

    /**
     * Writes the same field as setSelected, so the two setters overwrite each other.
     */
    public void setLast(boolean last) {
        this.selected = last;
    }

    // endregion

    public static BaseViewHolder createViewHolder(ViewGroup parent, OnItemClickListener listener) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zm_shared_line_call_item, parent, false);

        return new CallViewHolder(view, listener);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * item must not be null; this reads the selected field directly.
     */
    public static boolean isItemSelected(CyleNiaCallItem item) {
        return item.selected;
    }

}
