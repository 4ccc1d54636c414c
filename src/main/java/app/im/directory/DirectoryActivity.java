/*
 * Shows the messenger's address book in a pinned-section list and reacts to row events. onCreate
 * builds the list and its DirectoryAdapter, then load reads groups, starred contacts, room devices
 * and contact requests from the messenger. It hands each set to the adapter before one final
 * refresh. Row clicks and long presses arrive as event objects on the default EventBus, which
 * reaches the activity only between onStart and onStop. A contact click opens its chat, long
 * presses show a toast and the invite row opens a share chooser.
 */
package app.im.directory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.ZoomSubscribeRequestItem;
import com.mimezo.schat.sdk.FocusChat;
import com.mimezo.schat.sdk.chat.ChatService;
import com.quanorio.csa.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.im.core.ContactClickEvent;
import app.im.core.ContactLongPressEvent;
import app.im.core.GroupLongPressEvent;
import app.im.core.InviteClickEvent;
import lib.chat.ui.model.OpenChatParams;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionRecyclerView;
import us.zoom.videomeetings.R;

/**
 * The contacts directory (the chat list's address book): the messenger's contacts, groups, room
 * systems and contact requests. A contact opens its chat.
 */
public class DirectoryActivity extends BaseActivity {
    public DirectoryAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, DirectoryActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_directory);
        PinnedSectionRecyclerView list = findViewById(R.id.rv_directory);
        // The adapter is created before load runs, so every setter in load has a target.
        adapter = new DirectoryAdapter(false, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Called after setAdapter, so the adapter is given the list it is already attached to.
        adapter.setRecyclerView(list);
        // load runs only from onCreate, so the lists show the messenger's state when the activity
        // was created.
        load();
    }

    private void load() {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        ZMBuddySyncInstance buddies = ZMBuddySyncInstance.getInsatance();
        // Each group gets its own member list, built from the group's jids; the adapter receives
        // them one group at a time.
        for (int i = 0; i < messenger.getBuddyGroupCount(); i++) {
            MMZoomBuddyGroup group = MMZoomBuddyGroup.fromZoomBuddyGroup(messenger.getBuddyGroupAt(i));
            List<IMAddrBookItem> members = new ArrayList<>();
            for (String jid : buddies.getBuddiesInBuddyGroup(group.getId())) {
                members.add(buddies.getBuddyByJid(jid, true));
            }
            adapter.updateGroupContacts(group, members, false);
        }
        List<IMAddrBookItem> starred = new ArrayList<>();
        List<IMAddrBookItem> roomSystems = new ArrayList<>();
        // The starred and room-device checks are independent, so one buddy can land in both lists
        // as two separate items.
        for (int i = 0; i < messenger.getBuddyCount(); i++) {
            ZoomBuddy buddy = messenger.getBuddyAt(i);
            if (buddy.isStarred()) {
                starred.add(IMAddrBookItem.fromZoomBuddy(buddy));
            }
            if (buddy.getIsRoomDevice()) {
                roomSystems.add(IMAddrBookItem.fromZoomBuddy(buddy));
            }
        }
        adapter.setStarContacts(starred);
        adapter.setRoomSystems(roomSystems);
        List<ZoomSubscribeRequestItem> requests = new ArrayList<>();
        for (int i = 0; i < messenger.getSubscribeRequestCount(); i++) {
            requests.add(ZoomSubscribeRequestItem.fromSubcribeRequest(messenger.getSubscribeRequestAt(i), messenger));
        }
        // The unread count of received requests goes along with the list, read from the messenger
        // in the same pass.
        adapter.setContactRequests(requests, messenger.getUnreadReceiveRequestCount());
        // One refresh after every setter has run, so the list is redrawn once with all sections
        // filled.
        adapter.refreshItems(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop; registering the same subscriber
        // twice makes EventBus throw, and this pairing keeps that from happening.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Subscribing to Object means every event posted on the default bus reaches this method, and
     * the instanceof chain picks the handled ones. With the default thread mode it runs on the
     * posting thread.
     */
    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof ContactClickEvent) {
            String jid = ((ContactClickEvent) event).contact.getJid();
            FocusChat.getInstance().getService(ChatService.class).openChat(this, jid, new OpenChatParams("native_im_contacts"));
        } else if (event instanceof ContactLongPressEvent) {
            ContactLongPressEvent press = (ContactLongPressEvent) event;
            // A long press without a group still shows the toast, with an empty group name.
            String group = press.group == null ? "" : press.group.getName();
            Toast.makeText(this, getString(R.string.im_directory_contact_in_group, press.contact.getScreenName(), group), Toast.LENGTH_SHORT).show();
        } else if (event instanceof GroupLongPressEvent) {
            Toast.makeText(this, ((GroupLongPressEvent) event).group.getName(), Toast.LENGTH_SHORT).show();
        } else if (event instanceof InviteClickEvent) {
            // A plain-text send intent is wrapped in a chooser, so the user picks the target app
            // each time.
            Intent invite = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.im_directory_invite_text));
            startActivity(Intent.createChooser(invite, getString(R.string.zm_lbl_invite_zoom_105180)));
        }
    }
}
