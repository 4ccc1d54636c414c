/*
 * Holds one SipUserInfo and two heading flags, and reads the user's calls from CyleNiaManager
 * afresh on every query, so the call count and matches follow the manager rather than a stored
 * list. matchesUser lets a caller find this row by either the user id or one of the user's line
 * call ids. The nested holder binds the name, extension, heading and bottom divider, and hides the
 * presence and fast-dial views.
 */
package app.cylenia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.sip.AbstractCyleNiaItem;

import java.util.List;

import app.cylenia.data.CyleNiaManager;
import app.cylenia.data.LineCallInfo;
import app.cylenia.data.SipUserInfo;
import common.widget.recyclerview.BaseViewHolder;
import us.zoom.videomeetings.R;

/**
 * List row for one shared-line user; the user's calls follow it. The first user (this phone's own
 * lines) heads the list, the second heads the shared lines.
 */
public final class CyleNiaUserItem extends AbstractCyleNiaItem {

    public final SipUserInfo user;
    /**
     * first marks the own-lines heading and firstShared the shared-lines heading. markFirst can
     * only set first, and firstShared changes only through the public field.
     */
    public boolean first;
    public boolean firstShared;

    public CyleNiaUserItem(SipUserInfo user, boolean first, boolean firstShared) {
        this.user = user;
        this.first = first;
        this.firstShared = firstShared;
    }

    @Override
    public int getItemType() {
        return CyleNiaItemType.ITEM_SHARED_LINE_USER.ordinal();
    }

    /** The id is this user's id or the id of a call on one of the user's lines. */
    public boolean matchesUser(String id) {
        // A null id never matches.
        if (id == null) {
            return false;
        }
        if (id.equals(user.getId())) {
            return true;
        }
        // Each check asks the manager again, so a call id matches only while the manager still
        // lists that call on this user's lines.
        for (LineCallInfo call : getLineCalls()) {
            if (id.equals(call.getLineCallId())) {
                return true;
            }
        }
        return false;
    }

    public List<LineCallInfo> getLineCalls() {
        // Not cached: every call here or through getCallCount queries the manager.
        return CyleNiaManager.getInstance().getUserLineCalls(user.getId());
    }

    public int getCallCount() {
        return getLineCalls().size();
    }

    public String getUserId() {
        return user.getId();
    }

    /** The shared-line user id. */
    public String getCyleNiaId() {
        // Returns the same value as getUserId.
        return user.getId();
    }

    public boolean isFirst() {
        return first;
    }

    public void markFirst() {
        // Only sets the flag, with no matching clear, so the heading stays until the field is
        // reset directly.
        first = true;
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder) {
        // Binds only a CyleNiaUserViewHolder; any other holder is left untouched.
        if (viewHolder instanceof CyleNiaUserViewHolder) {
            ((CyleNiaUserViewHolder) viewHolder).bindItem(this);
        }
    }

    public static final class CyleNiaUserViewHolder extends BaseViewHolder {
        public TextView groupNameView, userNameView, userStatusView;
        public PresenceStateView presenceStateView;
        public ImageView fastDialIcon;
        public View bottomDivider;

        public CyleNiaUserViewHolder(View view, OnItemClickListener listener) {
            super(view);
            // Reports the click with the holder's adapter position at click time; with a null
            // listener, clicks do nothing.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
            presenceStateView = view.findViewById(R.id.presenceStateView);
            // Presence and fast-dial stay hidden, since bindItem never shows them.
            presenceStateView.setVisibility(View.GONE);
            groupNameView = view.findViewById(R.id.tv_group_name);
            userNameView = view.findViewById(R.id.tv_user_name);
            userStatusView = view.findViewById(R.id.tv_user_status);
            fastDialIcon = view.findViewById(R.id.iv_fast_dial);
            fastDialIcon.setVisibility(View.GONE);
            bottomDivider = view.findViewById(R.id.bottom_divider);
        }

        public void bindItem(CyleNiaUserItem item) {
            // The heading shows on a first or first-shared row. Its text is the my-lines string
            // whenever first is set, so a row with both flags reads as own lines.
            groupNameView.setVisibility(item.first || item.firstShared ? View.VISIBLE : View.GONE);
            groupNameView.setText(item.first ? R.string.zm_sip_sla_my_lines : R.string.zm_sip_sla_shared_lines);
            userNameView.setText(item.user.getUserName());
            // The status line shows the extension.
            userStatusView.setText(item.user.getExtension());
            // A user with two calls hides the divider, and a user with none shows it; the count is
            // queried at bind time.
            bottomDivider.setVisibility(item.getCallCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
