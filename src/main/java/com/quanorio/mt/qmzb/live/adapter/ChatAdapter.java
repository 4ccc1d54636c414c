/*
 * Holds the room's comments in arrival order and shows each as one text row, formatted from the
 * comment's nick name and content. Rows are only appended, never removed or replaced, and each
 * append notifies just the new position.
 */
package com.quanorio.mt.qmzb.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorio.mt.qmzb.live.R;
import com.quanorio.sdk.service.nbhappapi.model.ActivityComment;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's chat: one row per comment, "name: text", newest last.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private final Context mContext;
    private final List<ActivityComment> mMessages = new ArrayList<>();

    public ChatAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends at the end and notifies only the new row, so earlier rows are not rebound; there is
     * no duplicate check, so a comment added twice shows twice.
     */
    public void addMessage(ActivityComment comment) {
        mMessages.add(comment);
        notifyItemInserted(mMessages.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.live_item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActivityComment comment = mMessages.get(position);
        // The string resource receives the nick name as its first argument and the content as its
        // second.
        holder.text.setText(mContext.getString(R.string.live_chat_message, comment.getNickName(), comment.getContent()));
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // The holder casts the row's root view, so live_item_chat must have a TextView as its
            // root.
            text = (TextView) itemView;
        }
    }
}
