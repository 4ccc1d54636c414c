/*
 * Shows the chat list screen. Each creation initialises the IM manager, then either adds a new
 * chat list fragment or, after recreation, finds the restored one. In both cases it wires the
 * fragment's contacts button to open the directory.
 */
package com.mimezo.schat.chatlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mimezo.schat.R;
import com.quanorio.csa.base.BaseActivity;

import app.common.core.im.ImManager;
import app.im.directory.DirectoryActivity;

/**
 * Host of the chat list: the IM is made ready for the logged-in user, and the list's contacts
 * button opens the directory.
 */
public class ChatListActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ChatListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schat_activity_chat_list);
        ImManager.INSTANCE.init();
        // The fragment is added only on first creation; after recreation the fragment manager has
        // restored it, and adding again would stack a second one.
        if (savedInstanceState == null) {
            ChatListFragment fragment = ChatListFragment.newInstance(true);
            fragment.setAddressBookClickListener(v -> startActivity(DirectoryActivity.createIntent(this)));
            getSupportFragmentManager().beginTransaction().add(R.id.chat_list_container, fragment).commitNow();
        } else if (getSupportFragmentManager().findFragmentById(R.id.chat_list_container) instanceof ChatListFragment) {
            ChatListFragment fragment = (ChatListFragment) getSupportFragmentManager().findFragmentById(R.id.chat_list_container);
            // The restored fragment is a new object, so the listener is set on it again.
            fragment.setAddressBookClickListener(v -> startActivity(DirectoryActivity.createIntent(this)));
        }
    }
}
