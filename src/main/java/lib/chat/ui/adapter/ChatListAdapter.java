/*
 * Binds chat sessions to rows showing the title, content, a relative time, a mute icon and a
 * pinned background. The adapter keeps its own copy of the list, replaced whole by submitList.
 * Clicks and long clicks look up the row's current position before handing its session to the
 * single listener. Every row also passes its raw touches to the given gesture detector without
 * consuming them.
 */
package lib.chat.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.schat.R;
import com.mimezo.schat.chatlist.ChatSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the chat list: name, last message, its time, pinned and muted marks. Touches also go to
 * the list's gesture detector, which opens the long-press menu.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.SessionHolder> {
    private final Context context;
    private final GestureDetector gestureDetector;
    private List<ChatSession> sessions = new ArrayList<>();
    private OnItemClickListener listener;

    public ChatListAdapter(Context context, GestureDetector gestureDetector) {
        this.context = context;
        this.gestureDetector = gestureDetector;
    }

    public void submitList(List<ChatSession> list) {
        // Copies the list, so later changes to the caller's list reach no row until the next
        // submit. Null becomes an empty list.
        sessions = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public boolean hasSessionAt(int position) {
        return position >= 0 && position < sessions.size();
    }

    /**
     * No bounds check: call hasSessionAt first, or an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public ChatSession getSessionAt(int position) {
        return sessions.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only one listener is held; a later call replaces it, and null stops click reports.
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @NonNull
    @Override
    public SessionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SessionHolder(LayoutInflater.from(context).inflate(R.layout.schat_item_chat_session, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull SessionHolder holder, int position) {
        ChatSession session = sessions.get(position);
        holder.titleView.setText(session.getTitle());
        holder.contentView.setText(session.getContent());
        // Minute resolution: a message 90 seconds old reads as one minute ago. The text is fixed
        // at bind and only changes when the row is rebound.
        holder.timeView.setText(DateUtils.getRelativeTimeSpanString(session.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        // Both cases are set, since a recycled holder still shows the previous session's icon.
        holder.muteView.setVisibility(session.isMute() ? View.VISIBLE : View.GONE);
        // Pinned rows get their own background, and others are reset to white for the same
        // recycling reason.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, session.isTop() ? R.color.chat_session_top_bg : R.color.white));
        // Listeners are replaced on each bind, so a recycled row never keeps an old one.
        holder.itemView.setOnTouchListener((v, event) -> {
            // Returning false leaves the press to the click and long-click listeners below; the
            // detector only watches.
            gestureDetector.onTouchEvent(event);
            return false;
        });
        holder.itemView.setOnClickListener(v -> {
            // Read at click time rather than bind. It is NO_POSITION (-1) while the list is
            // changing, which hasSessionAt rejects.
            int at = holder.getAdapterPosition();
            if (listener != null && hasSessionAt(at)) {
                listener.onItemClick(v, at, sessions.get(at));
            }
        });
        // consumed, so the press that opened the menu does not also open the chat
        holder.itemView.setOnLongClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (listener != null && hasSessionAt(at)) {
                listener.onItemLongClick(v, at, sessions.get(at));
            }
            return true;
        });
    }

    static final class SessionHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView contentView;
        final TextView timeView;
        final View muteView;

        /**
         * The four views are looked up once per holder and reused on every bind.
         */
        SessionHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_session_title);
            contentView = itemView.findViewById(R.id.tv_session_content);
            timeView = itemView.findViewById(R.id.tv_session_time);
            muteView = itemView.findViewById(R.id.iv_session_mute);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ChatSession session);

        void onItemLongClick(View view, int position, ChatSession session);
    }
}
