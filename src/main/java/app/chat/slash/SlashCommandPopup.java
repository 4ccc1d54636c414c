/*
 * Shows a list of suggestions above an anchor view and narrows it as the user types: @ mentions of
 * group members, # references to rooms, or / robot commands, chosen by mode. The constructor loads
 * the full candidate list into items once, through loadContacts, loadRoomGroups or
 * loadRobotCommands, and copies it into filteredItems, which the inner SlashCommandAdapter reads
 * by reference. Each edit is expected to reach setFilter with the current text and caret index.
 * setFilter finds the text after the trigger character and refilters. It then calls updateLayout
 * and showDeferred to resize and reposition the window, or dismisses it when the trigger is gone
 * or nothing matches. A row click hands the row object and selectionStart to the
 * SelectionListener, and removeGroup and updateBuddy patch both lists when outside data changes.
 */
package app.chat.slash;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belrozo.videobox.ptapp.ABContactsCache;
import com.belrozo.videobox.ptapp.ABContactsHelper;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.IMAddrBookItemView;
import com.belrozo.videobox.view.mm.MMZoomGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AnimationUtil;
import app.util.CollectionUtil;
import app.lib.common.core.base.util.DisplayUtil;
import app.util.LocaleUtil;
import app.util.PopupUtil;
import app.base.core.ui.util.display.ScreenUtil;
import app.meeting.common.util.StringUtil;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

/**
 * A full-width, non-focusable PopupWindow whose height is set to the distance from below the
 * status bar down to the anchor's top, so the list fills only the lower part of it and touches on
 * the rest close it.
 */
public final class SlashCommandPopup extends PopupWindow {
    /**
     * Modes pick the trigger character and the data source: 1 uses '/' with robot commands, 2 uses
     * '@' with group members, and 3 uses '#' with rooms. The code compares mode against these
     * literal values rather than the constants, and every mode other than 2 and 3 follows the '/'
     * path.
     */
    public static final int MODE_AT = 2;
    public static final int MODE_HASH = 3;
    public static final int MODE_OTHER = 4;
    public static final int MODE_SLASH = 1;
    /**
     * Mirrors the literal 5 in measureListHeight: above this many rows, the list height jumps
     * straight to maxHeight instead of measuring each row.
     */
    public static final int MAX_VISIBLE_COUNT = 5;
    /**
     * Matches the literal 500 used both as the member query limit in loadContacts and as the
     * room-count cutoff in loadRoomGroups.
     */
    public static final int MAX_MEMBER_COUNT = 500;
    /**
     * Value stored in RobotCommandItem.type for the prepended last-used command. Ordinary commands
     * carry 4, and the adapter maps 4 to VIEW_TYPE_COMMAND and any other type to
     * VIEW_TYPE_LAST_USED.
     */
    public static final int LAST_USED_TYPE = 5;
    /**
     * Only consulted on click; while it is null, a click neither reports a selection nor dismisses
     * the popup.
     */
    public SelectionListener listener;
    /**
     * Stays null when the constructor loaded no items, and every later use checks for that, so an
     * empty popup never gets an adapter.
     */
    public SlashCommandAdapter adapter;
    /**
     * Full candidate list, loaded once in the constructor. In mode 2 it starts with the synthetic
     * everyone entry, and afterwards only removeGroup and updateBuddy change it.
     */
    @NonNull
    public List<Object> items = new ArrayList();
    /**
     * The list the adapter shows, shared by reference. The filter methods therefore clear and
     * refill this same instance rather than replacing it, and notifyDataSetChanged is needed
     * afterwards for the list to redraw.
     */
    @NonNull
    public List<Object> filteredItems = new ArrayList();
    /**
     * Cap on the list height in pixels, 250dp from the constructor; updatePopupHeight overwrites
     * it with the space above the anchor plus offset.
     */
    public int maxHeight;
    public View contentView;
    public ListView listView;
    public String jid;
    public boolean isGroup;
    public View anchorView;
    /**
     * Last filter applied, trimmed and lower-cased, and null until the first change. In mode 2,
     * whether it is empty decides if the everyone row at index 0 is visible, which shifts adapter
     * positions and click positions by one.
     */
    public String filter;
    public Context context;
    public int mode;
    public int offset;
    /**
     * Top edge of the anchor in coordinates measured below the status bar; it also becomes the
     * popup height.
     */
    public int anchorTop;
    /**
     * Top edge of the list in the same coordinates as anchorTop; touches above it dismiss the
     * popup.
     */
    public int popupY;
    /**
     * Index in the text just after the most recent trigger character. It is kept between setFilter
     * calls so later keystrokes know where the query starts, and it is passed to the listener on
     * selection.
     */
    public int selectionStart;
    /**
     * Lower bound used only by updatePopupHeight when the measured list is shorter than maxHeight.
     */
    public int minHeight;
    /**
     * Result of measureListHeight, clamped to maxHeight by updateLayout.
     */
    public int listHeight;
    public static final String TAG = "MMSlashCommandPopupView";
    /**
     * Sentinel returned in place of a query when the trigger character before selectionStart is
     * gone; setFilter dismisses the popup on seeing it.
     */
    public static final String COMMAND_DELETED = "command_deleted";
    /**
     * Jid given to the synthetic everyone entry that loadContacts puts at index 0, so a listener
     * can tell that selection apart by its jid.
     */
    public static final String JID_EVERYONE = "jid_select_everyone";

    /**
     * Builds the window and loads its data synchronously through the messenger, but does not show
     * it; show or showDeferred must be called for it to appear.
     */
    public SlashCommandPopup(@NonNull Context context, View anchorView, int mode, String jid, boolean isGroup) {

        this.context = context;
        this.anchorView = anchorView;
        this.mode = mode;
        this.jid = jid;
        this.isGroup = isGroup;
        this.contentView = View.inflate(context, R.layout.zm_mm_slash_command_popup, (ViewGroup)null);
        this.listView = (ListView) this.contentView.findViewById(R.id.slash_command_listView);
        this.setContentView(this.contentView);
        // -1 is MATCH_PARENT, so the popup spans the full width.
        this.setWidth(-1);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new BitmapDrawable());
        // A non-focusable popup leaves input focus, and with it typing and the keyboard, with the
        // window behind it.
        this.setFocusable(false);
        this.setAnimationStyle(R.style.zm_popwindow_anim_style);
        // Loaded once. Later filtering in mode 2 queries the group again, while mode 3 and the
        // command modes filter this list in memory.
        if (mode == 2) {
            this.items.addAll(this.loadContacts(""));
        } else if (mode == 3) {
            this.items.addAll(this.loadRoomGroups());
        } else {
            this.items.addAll(this.loadRobotCommands());
        }

        // With no candidates, the list gets no adapter and no click listener, and adapter stays
        // null for every later method.
        if (!this.items.isEmpty()) {
            this.filteredItems.addAll(this.items);
            this.adapter = new SlashCommandAdapter(context, this.filteredItems, mode);
            this.listView.setAdapter(this.adapter);
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (SlashCommandPopup.this.listener != null) {
                        // In mode 2 with a filter set, adapter position p shows filteredItems[p +
                        // 1], and the click maps the same way so the listener gets the row
                        // actually tapped. Example: filteredItems [everyone, Bob] under filter "b"
                        // shows one row, and tapping position 0 yields Bob.
                        if (mode == 2) {
                            // the "everyone" row is hidden while a filter is set
                            SlashCommandPopup.this.listener.onSelect(TextUtils.isEmpty(SlashCommandPopup.this.filter) ? SlashCommandPopup.this.filteredItems.get(position) : SlashCommandPopup.this.filteredItems.get(position + 1), SlashCommandPopup.this.selectionStart);
                        } else {
                            SlashCommandPopup.this.listener.onSelect(SlashCommandPopup.this.filteredItems.get(position), SlashCommandPopup.this.selectionStart);
                        }

                        // Dismissal is posted to the anchor's queue, so it runs only after this
                        // click dispatch and the listener's own work have returned.
                        SlashCommandPopup.this.anchorView.post(new Runnable() {
                            public final void run() {
                                SlashCommandPopup.this.dismiss();
                            }
                        });
                    }

                }
            });
        }

        // 250dp converted to pixels. It must be set before updateLayout, which caps the list at
        // this height.
        this.maxHeight = DisplayUtil.dip2px(this.context, 250.0F);
        this.updateLayout();
        this.contentView.setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent event) {
                // getRawY is in screen coordinates, so the status bar height is taken off to match
                // popupY. Touches above popupY close the popup and are handed to PopupUtil with the
                // anchor. Returning false leaves the event unconsumed either way.
                if (event.getRawY() - (float)ScreenUtil.getStatusBarHeight(SlashCommandPopup.this.context) < (float)SlashCommandPopup.this.popupY) {
                    SlashCommandPopup.this.dismiss();
                    if (SlashCommandPopup.this.context != null && SlashCommandPopup.this.anchorView != null) {
                        PopupUtil.handleOutsideTouch(SlashCommandPopup.this.context, SlashCommandPopup.this.anchorView);
                    }
                }

                return false;
            }
        });
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the full input text and the caret index on each edit. Example in mode 2: typing "hi @"
     * puts the caret at 4 with '@' at index 3, so selectionStart becomes 4. After typing "an" the
     * caret is at 6 and the query is text[4..6), which is "an". Deleting the '@' leaves index 3
     * without it, which yields the sentinel and a dismissal.
     */
    public final void setFilter(@NonNull String text, int selectionIndex) {
        StringBuilder logBuilder = (new StringBuilder("setFilter: ")).append(text).append(";selectionIndex:");
        // Logs only whether the caret is past index 0, not the index itself.
        ZMLog.debug("MMSlashCommandPopupView", logBuilder.append(selectionIndex - 1 >= 0).toString(), new Object[0]);
        // Empty text always closes the popup, while a caret at index 0 leaves it untouched.
        if (text.length() == 0) {
            this.dismiss();
        } else if (selectionIndex != 0) {
            String realFilter;
            // When the caret or the stored start lies beyond the text, the query falls back to
            // empty instead of reading past its end. This block repeats the logic of
            // getFilterText.
            if (text.length() >= selectionIndex && text.length() >= this.selectionStart) {
                int currentMode = this.mode;
                if (currentMode == 2) {
                    // A trigger right before the caret starts a new query there; otherwise the
                    // start from an earlier call is kept.
                    if (selectionIndex - 1 >= 0 && text.charAt(selectionIndex - 1) == '@') {
                        this.selectionStart = selectionIndex;
                    }

                    // The query is valid only while the stored start still follows the trigger and
                    // does not lie after the caret. Moving the caret before it, or deleting the
                    // trigger, yields the sentinel.
                    if (this.selectionStart - 1 >= 0 && this.selectionStart <= selectionIndex && text.charAt(this.selectionStart - 1) == '@') {
                        realFilter = text.substring(this.selectionStart, selectionIndex);
                    } else {
                        realFilter = "command_deleted";
                    }
                } else if (currentMode == 3) {
                    if (selectionIndex - 1 >= 0 && text.charAt(selectionIndex - 1) == '#') {
                        this.selectionStart = selectionIndex;
                    }

                    if (this.selectionStart - 1 >= 0 && this.selectionStart <= selectionIndex && text.charAt(this.selectionStart - 1) == '#') {
                        realFilter = text.substring(this.selectionStart, selectionIndex);
                    } else {
                        realFilter = "command_deleted";
                    }
                } else {
                    if (selectionIndex - 1 >= 0 && text.charAt(selectionIndex - 1) == '/') {
                        this.selectionStart = selectionIndex;
                    }

                    if (this.selectionStart - 1 >= 0 && this.selectionStart <= selectionIndex && text.charAt(this.selectionStart - 1) == '/') {
                        realFilter = text.substring(this.selectionStart, selectionIndex);
                    } else {
                        realFilter = "command_deleted";
                    }
                }
            } else {
                realFilter = "";
            }

            if (TextUtils.equals(realFilter, "command_deleted")) {
                this.dismiss();
            } else {
                ZMLog.debug("MMSlashCommandPopupView", "getRealFilter: " + realFilter, new Object[0]);
                // Normalised with the app locale, so the comparison with the previous filter and
                // the room-name match in filterGroups ignore case.
                String newFilter = realFilter.trim().toLowerCase(LocaleUtil.getLocale());
                String oldFilter = this.filter;
                if (oldFilter == null) {
                    oldFilter = "";
                }

                // An unchanged filter does nothing, including on the first call with an empty
                // query, so showing the list for a bare trigger is left to show or showDeferred.
                if (!TextUtils.equals(oldFilter, newFilter)) {
                    this.filter = newFilter;
                    int currentMode = this.mode;
                    if (currentMode == 2) {
                        this.filterContacts(newFilter);
                    } else if (currentMode == 3) {
                        this.filterGroups(newFilter);
                    } else {
                        this.filterCommands(newFilter);
                    }

                    // No matches close the popup. Otherwise the order is redraw, resize, then a
                    // deferred reposition, because show reads the height that updateLayout has
                    // just set.
                    if (this.filteredItems.isEmpty()) {
                        this.dismiss();
                    } else {
                        if (this.adapter != null) {
                            this.adapter.notifyDataSetChanged();
                            this.updateLayout();
                            this.showDeferred();
                            if (this.mode == 1) {
                                this.listView.setSelection(this.adapter.getCount() - 1);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Recomputes the geometry from the anchor's current position. Example: an anchor top of 1200
     * screen pixels with a 60 px status bar gives anchorTop 1140. A measured list of 400 px under
     * a 750 px cap keeps wrap_content, so popupY is 740 and the popup is 1140 px tall, leaving 740
     * px above the list where touches dismiss.
     */
    public final void updateLayout() {
        if (this.listView != null) {
            if (this.anchorView != null && this.context != null) {
                Rect rect = new Rect();
                this.anchorView.getGlobalVisibleRect(rect);
                // getGlobalVisibleRect reports screen coordinates, so the status bar height is
                // taken off to match popupY and the touch check in the constructor.
                this.anchorTop = rect.top - ScreenUtil.getStatusBarHeight(this.context);
                this.measureListHeight();
                ViewGroup.LayoutParams layoutParams = this.listView.getLayoutParams();
                // At or above the cap, the list is fixed at maxHeight and scrolls, and listHeight
                // is clamped as well so that popupY matches what is drawn. Below the cap, -2
                // (WRAP_CONTENT) lets the list size itself to its rows.
                if (this.listHeight >= this.maxHeight) {
                    layoutParams.height = this.maxHeight;
                    this.listHeight = this.maxHeight;
                } else {
                    layoutParams.height = -2;
                }

                this.listView.setLayoutParams(layoutParams);
                // touches above the list (inside the popup) dismiss it
                this.popupY = this.anchorTop - this.listHeight;
                // The popup height is the whole space above the anchor, not the list height. show
                // subtracts it from the anchor's screen y, so the popup's bottom edge lands on the
                // anchor's top.
                this.setHeight(this.anchorTop);
            }

        }
    }

    /**
     * An empty query restores the full preloaded list. Any other query goes back to the messenger
     * through loadContacts, so the result again begins with the everyone entry that the adapter
     * then hides. Nothing changes when the original list was empty.
     */
    private void filterContacts(@Nullable String text) {
        if (!this.items.isEmpty()) {
            if (StringUtil.isEmptyOrNull(text)) {
                this.filteredItems.clear();
                this.filteredItems.addAll(this.items);
            } else {
                this.filteredItems.clear();
                this.filteredItems.addAll(this.loadContacts(text));
            }
        }
    }

    /**
     * Matches the query, with a '/' put in front, against each robot's prefix and command. Example
     * with prefix "/weather" and command "/weather today": query "wea" becomes "/wea", which is
     * shorter than the prefix, and the prefix starts with it, so the item matches. Query "weather
     * to" becomes "/weather to", which starts with the prefix and leaves "to". The command minus
     * its prefix, "today", starts with "to", so it matches too.
     */
    private void filterCommands(@Nullable String text) {
        if (!this.items.isEmpty()) {
            if (TextUtils.isEmpty(text)) {
                this.filteredItems.clear();
                this.filteredItems.addAll(this.items);
            } else {
                this.filteredItems.clear();
                String slashText = "/" + text;
                if (!this.items.isEmpty()) {
                    for (Object object : this.items) {
                        RobotCommandItem item = (RobotCommandItem)object;
                        String prefix = item.getPrefix();
                        // Items without a prefix never match, including a last-used item whose
                        // owner could not be turned into an address-book item.
                        if (TextUtils.isEmpty(prefix)) {
                            continue;
                        }

                        // Case is ignored here using the default locale, but stripping the prefix
                        // from the command text below is case-sensitive.
                        if (slashText.length() > prefix.length()) {
                            if (slashText.toLowerCase().startsWith(prefix.toLowerCase())) {
                                String commandFilter = slashText.substring(prefix.length()).trim();
                                // A query that is exactly the prefix followed by spaces lists
                                // every command of that robot.
                                if (TextUtils.isEmpty(commandFilter)) {
                                    this.filteredItems.add(item);
                                    continue;
                                }

                                IMProtos.RobotCommand command = item.getCommand();
                                if (command != null) {
                                    String commandText = command.getCommand();
                                    // A command equal to its prefix leaves nothing to compare, so
                                    // it matches only through the prefix-only cases.
                                    if (TextUtils.equals(prefix.trim(), commandText.trim())) {
                                        commandText = "";
                                    } else if (commandText.startsWith(prefix)) {
                                        commandText = commandText.replace(prefix, "").trim();
                                    }

                                    if (!TextUtils.isEmpty(commandText) && commandText.toLowerCase().startsWith(commandFilter.toLowerCase())) {
                                        this.filteredItems.add(item);
                                    }
                                }
                            }
                        } else if (prefix.toLowerCase().startsWith(slashText.toLowerCase())) {
                            this.filteredItems.add(item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps rooms whose lower-cased name contains the query anywhere, not only at the start; the
     * query already arrives lower-cased from setFilter. Rooms with empty names drop out of any
     * non-empty search.
     */
    private void filterGroups(@Nullable String text) {
        if (!this.items.isEmpty()) {
            if (TextUtils.isEmpty(text)) {
                this.filteredItems.clear();
                this.filteredItems.addAll(this.items);
            } else {
                this.filteredItems.clear();

                for (Object object : this.items) {
                    if (object instanceof MMZoomGroup) {
                        MMZoomGroup group = (MMZoomGroup)object;
                        if (!StringUtil.isEmptyOrNull(group.getGroupName()) && (StringUtil.isEmptyOrNull(text) || group.getGroupName().toLowerCase(LocaleUtil.getLocale()).contains(text))) {
                            this.filteredItems.add(group);
                        }
                    }
                }
            }
        }
    }

    /**
     * More than five rows take maxHeight without being measured. Otherwise each row is built fresh
     * from the adapter with no parent, measured unconstrained (0 is MeasureSpec.UNSPECIFIED), and
     * the heights are summed; three rows of 120 px give 360. Because this goes through getView, in
     * command mode it also updates the adapter's ownerShown flag.
     */
    private void measureListHeight() {
        if (this.adapter != null && this.listView != null) {
            this.listHeight = 0;
            int count = this.adapter.getCount();
            if (count > 5) {
                this.listHeight = this.maxHeight;
            } else {
                for(int index = 0; index < count; ++index) {
                    View itemView = this.adapter.getView(index, (View)null, (ViewGroup)null);
                    if (itemView != null) {
                        itemView.measure(0, 0);
                        this.listHeight += itemView.getMeasuredHeight();
                    }
                }

            }
        }
    }

    /**
     * Does nothing when there are no matches. y is the anchor's screen top minus the popup height,
     * so the window's bottom edge sits on the anchor. A popup that is already showing is moved and
     * resized in place rather than shown again.
     */
    public final void show() {
        if (!this.filteredItems.isEmpty()) {
            int[] location = new int[2];
            this.anchorView.getLocationOnScreen(location);
            int y = this.getHeight();
            y = location[1] - y;
            if (this.isShowing()) {
                this.update(0, y, this.getWidth(), this.getHeight());
            } else {
                // Gravity 0 makes x and y absolute screen offsets.
                this.showAtLocation(this.anchorView, 0, 0, y);
            }

            // The highlight is posted so it runs after the list has laid out its children;
            // getChildAt(0) is the first visible row.
            if (AnimationUtil.isAnimationEnabled(this.context) && this.listView != null) {
                this.getContentView().post(new Runnable() {
                    public final void run() {
                        AnimationUtil.playHighlight(SlashCommandPopup.this.listView.getChildAt(0), 1000L);
                    }
                });
            }
        }

    }

    /**
     * Posts show to the anchor's message queue, so it runs after the current call returns and sees
     * the adapter change and layout parameters set just before. It is skipped when there is no
     * anchor or context.
     */
    public final void showDeferred() {
        if (this.anchorView != null && this.context != null) {
            this.anchorView.post(new Runnable() {
                public final void run() {
                    SlashCommandPopup.this.show();
                }
            });
        }

    }

    /**
     * Handles only mode 3 and a non-empty id. The first room whose id matches is removed from
     * items, and the same room is removed from filteredItems, followed by a redraw, only while a
     * filter is set.
     */
    public final void removeGroup(String groupId) {
        if (this.mode != 3) {
            return;
        }
        if (StringUtil.isEmptyOrNull(groupId)) {
            return;
        }
        if (this.items.isEmpty()) {
            return;
        }

        boolean removed = false;
        for (int index = 0; index < this.items.size(); ++index) {
            Object object = this.items.get(index);
            if (object instanceof MMZoomGroup && StringUtil.isSameString(groupId, ((MMZoomGroup)object).getGroupId())) {
                this.items.remove(index);
                removed = true;
                break;
            }
        }

        if (!TextUtils.isEmpty(this.filter) && removed && this.adapter != null) {
            for (int index = 0; index < this.filteredItems.size(); ++index) {
                Object object = this.filteredItems.get(index);
                if (object instanceof MMZoomGroup && StringUtil.isSameString(groupId, ((MMZoomGroup)object).getGroupId())) {
                    this.filteredItems.remove(index);
                    break;
                }
            }

            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the address-book item for one jid from the messenger and swaps it in for the entry
     * with the same jid in items. While a filter is set, it does the same in filteredItems and
     * then redraws. It stops quietly when the mode is not 2, the list is empty, or the messenger,
     * buddy or item is missing.
     */
    public final void updateBuddy(String buddyJid) {
        if (this.mode != 2) {
            return;
        }
        if (this.items.isEmpty()) {
            return;
        }
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null) {
            return;
        }
        ZoomBuddy buddy = messenger.getBuddyWithJID(buddyJid);
        if (buddy == null) {
            return;
        }
        IMAddrBookItem newItem = IMAddrBookItem.fromZoomBuddy(buddy);
        if (newItem == null) {
            return;
        }

        boolean replaced = false;
        for (int index = 0; index < this.items.size(); ++index) {
            Object object = this.items.get(index);
            if (object instanceof IMAddrBookItem && TextUtils.equals(((IMAddrBookItem)object).getJid(), newItem.getJid())) {
                this.items.set(index, newItem);
                replaced = true;
                break;
            }
        }

        if (!TextUtils.isEmpty(this.filter) && replaced && this.adapter != null) {
            for (int index = 0; index < this.filteredItems.size(); ++index) {
                Object object = this.filteredItems.get(index);
                if (object instanceof IMAddrBookItem && TextUtils.equals(((IMAddrBookItem)object).getJid(), newItem.getJid())) {
                    this.filteredItems.set(index, newItem);
                    break;
                }
            }

            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects one RobotCommandItem per command of each robot available in this chat: the robots
     * attached to the session for a group, otherwise the members of buddy group type 61. It skips
     * the getMyself user, room entries and non-robots. The list is sorted, and then the
     * messenger's last-used command is put at index 0 with type 5. That insertion comes after
     * sorting, so the entry stays first.
     */
    @NonNull
    private List<RobotCommandItem> loadRobotCommands() {
        ArrayList result = new ArrayList();
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null) {
            return result;
        }
        ZoomChatSession session = messenger.getSessionById(this.jid);
        if (session == null) {
            return result;
        }

        List<String> robotJids = new ArrayList<>();
        // A null list from getAllRobotBuddies skips the loop below and leaves only a possible
        // last-used entry.
        if (session.isGroup()) {
            robotJids = messenger.getAllRobotBuddies(this.jid);
        } else {
            ZoomBuddyGroup robotGroup = messenger.getBuddyGroupByType(61);
            if (robotGroup != null) {
                int buddyCount = robotGroup.getBuddyCount();
                for(int index = 0; index < buddyCount; ++index) {
                    ZoomBuddy robot = robotGroup.getBuddyAt(index);
                    if (robot != null) {
                        String robotJid = robot.getJid();
                        if (robotJid != null) {
                            robotJids.add(robotJid);
                        }
                    }
                }
            }
        }

        if (robotJids != null) {
            ZoomBuddy myself = messenger.getMyself();
            // Without the current user the result is returned empty, and the last-used entry is
            // skipped as well.
            if (myself == null) {
                return result;
            }
            String myJid = myself.getJid();

            for(int index = 0; index < robotJids.size(); ++index) {
                ZoomBuddy buddy = messenger.getBuddyWithJID(robotJids.get(index));
                if (buddy == null) {
                    ZMLog.error("MMSlashCommandPopupView", "load robot Buddies, robotBuddies.getBudyAt() returns null. index=%d", index);
                } else if (!StringUtil.isSameString(buddy.getJid(), myJid) && !buddy.isZoomRoom() && buddy.isRobot()) {
                    IMAddrBookItem item = IMAddrBookItem.fromZoomBuddy(buddy);
                    if (item != null) {
                        List<IMProtos.RobotCommand> commands = item.getRobotCommands();
                        if (!CollectionUtil.isEmpty(commands)) {
                            for (IMProtos.RobotCommand command : commands) {
                                result.add(new RobotCommandItem(item, command));
                            }
                        }
                    }
                }
            }
        }

        if (result.size() > 1) {
            Collections.sort(result, new RobotCommandComparator(LocaleUtil.getLocale()));
        }

        // The last-used command is added even when the same command already appears in the sorted
        // list, but only when its owner jid resolves to a buddy.
        IMProtos.RobotCommand lastUsed = messenger.getLastUsedRobotCommand();
        if (lastUsed != null && !TextUtils.isEmpty(lastUsed.getCommand())) {
            String ownerJid = lastUsed.getJid();
            if (!TextUtils.isEmpty(ownerJid)) {
                ZoomBuddy owner = messenger.getBuddyWithJID(ownerJid);
                if (owner != null) {
                    result.add(0, new RobotCommandItem(IMAddrBookItem.fromZoomBuddy(owner), lastUsed, 5));
                }
            }
        }

        return result;
    }

    /**
     * Builds the @ candidates from the current group's members that match text, up to 500 jids
     * from getGroupMembersByFilter. Only a group chat with a jid produces members, so other chats
     * get an empty list. A member is dropped if it is the current user, is a room, room device or
     * robot, has account status 1, has no synced address-book item, or carries the verified phone
     * number. A non-empty result is sorted and gets the everyone entry prepended; an empty one
     * gets none.
     */
    @NonNull
    private List<IMAddrBookItem> loadContacts(@NonNull String text) {
        ArrayList result = new ArrayList();
        String verifiedPhoneNumber;
        // The verified phone number is looked up only when phone registration is on, after making
        // sure the address-book cache is loaded. Otherwise no member is excluded by number.
        if (PTApp.getInstance().isPhoneNumberRegistered()) {
            ABContactsCache contactsCache = ABContactsCache.getInstance();
            if (!contactsCache.isCached()) {
                contactsCache.reloadAllContacts();
            }

            ABContactsHelper contactsHelper = PTApp.getInstance().getABContactsHelper();
            if (contactsHelper != null) {
                verifiedPhoneNumber = contactsHelper.getVerifiedPhoneNumber();
            } else {
                verifiedPhoneNumber = null;
            }
        } else {
            verifiedPhoneNumber = null;
        }

        // The context is needed below for the label of the everyone entry.
        if (this.context == null) {
            return result;
        }
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null) {
            return result;
        }
        ZoomBuddy myself = messenger.getMyself();
        if (myself == null) {
            return result;
        }

        if (this.isGroup && !StringUtil.isEmptyOrNull(this.jid)) {
            ZoomGroup group = messenger.getGroupById(this.jid);
            if (group == null) {
                return result;
            }

            String myJid = myself.getJid();
            List<String> memberJids = group.getGroupMembersByFilter(text, 500);
            if (memberJids == null || memberJids.size() == 0) {
                return result;
            }

            for(int index = 0; index < memberJids.size(); ++index) {
                ZoomBuddy buddy = messenger.getBuddyWithJID(memberJids.get(index));
                if (buddy == null || buddy.getJid() == null) {
                    ZMLog.error("MMSlashCommandPopupView", "load group Buddies, returns null. index=%d", index);
                } else if (!StringUtil.isSameString(buddy.getJid(), myJid) && !buddy.isZoomRoom() && !buddy.getIsRoomDevice() && !buddy.isRobot() && buddy.getAccountStatus() != 1) {
                    IMAddrBookItem item = ZMBuddySyncInstance.getInsatance().getBuddyByJid(buddy.getJid());
                    // Items come from ZMBuddySyncInstance rather than from the buddy object, so a
                    // member without an entry there is left out.
                    if (item != null && item.getJid() != null && (StringUtil.isEmptyOrNull(verifiedPhoneNumber) || !verifiedPhoneNumber.equals(item.getBuddyPhoneNumber()))) {
                        result.add(item);
                    }
                }
            }
        }

        if (result.size() == 0) {
            return result;
        }

        if (result.size() > 1) {
            Collections.sort(result, new ContactComparator(LocaleUtil.getLocale()));
        }

        // Added after sorting so it is always at index 0. The adapter and the click handler rely
        // on that position when they hide it under a filter.
        IMAddrBookItem everyoneItem = new IMAddrBookItem();
        everyoneItem.setJid("jid_select_everyone");
        everyoneItem.setScreenName(this.context.getString(R.string.zm_lbl_select_everyone));
        result.add(0, everyoneItem);
        return result;
    }

    /**
     * Same as loadContacts with an empty query, which is the list the constructor loads in mode 2.
     */
    @NonNull
    private List<IMAddrBookItem> loadAllContacts() {
        return this.loadContacts("");
    }

    /**
     * Lists the rooms other than the current chat, wrapped as group objects. With 500 or more such
     * rooms the result is empty. Below that, only rooms with more than two members are kept, then
     * sorted with GroupComparator. Example: 12 rooms of which 3 have two members give 9 entries.
     */
    @NonNull
    private List<MMZoomGroup> loadRoomGroups() {
        ArrayList result = new ArrayList();
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null) {
            return result;
        }

        ArrayList groups = new ArrayList();
        for(int index = 0; index < messenger.getGroupCount(); ++index) {
            ZoomGroup group = messenger.getGroupAt(index);
            if (group != null && group.isRoom() && !TextUtils.equals(group.getGroupID(), this.jid)) {
                groups.add(MMZoomGroup.initWithZoomGroup(group));
            }
        }

        if (groups.size() < 500) {
            for (Object object : groups) {
                MMZoomGroup group = (MMZoomGroup)object;
                if (group.getMemberCount() > 2) {
                    result.add(group);
                }
            }
        }

        if (result.size() > 1) {
            Collections.sort(result, new GroupComparator(LocaleUtil.getLocale()));
        }

        return result;
    }

    // Returns the text typed after the trigger character, or "command_deleted" once the trigger is gone.
    @NonNull
    private String getFilterText(String text, int selectionIndex) {
        // Besides returning the query, this moves selectionStart whenever the character before the
        // caret is the trigger, so calling it has a side effect. An out-of-range caret or stored
        // start gives "". Example in mode 3: "see #de" with the caret at 7 and selectionStart 5
        // returns "de".
        if (text.length() >= selectionIndex && text.length() >= this.selectionStart) {
            int currentMode = this.mode;
            if (currentMode == 2) {
                if (selectionIndex - 1 >= 0 && text.charAt(selectionIndex - 1) == '@') {
                    this.selectionStart = selectionIndex;
                }

                if (this.selectionStart - 1 >= 0 && this.selectionStart <= selectionIndex && text.charAt(this.selectionStart - 1) == '@') {
                    return text.substring(this.selectionStart, selectionIndex);
                }
                return "command_deleted";
            }
            if (currentMode == 3) {
                if (selectionIndex - 1 >= 0 && text.charAt(selectionIndex - 1) == '#') {
                    this.selectionStart = selectionIndex;
                }

                if (this.selectionStart - 1 >= 0 && this.selectionStart <= selectionIndex && text.charAt(this.selectionStart - 1) == '#') {
                    return text.substring(this.selectionStart, selectionIndex);
                }
                return "command_deleted";
            }
            if (selectionIndex - 1 >= 0 && text.charAt(selectionIndex - 1) == '/') {
                this.selectionStart = selectionIndex;
            }

            if (this.selectionStart - 1 >= 0 && this.selectionStart <= selectionIndex && text.charAt(this.selectionStart - 1) == '/') {
                return text.substring(this.selectionStart, selectionIndex);
            }
            return "command_deleted";
        }
        return "";
    }

    /**
     * Sizes the popup from the list rather than from the anchor. maxHeight becomes the space above
     * the anchor plus offset. The height is maxHeight when the list reaches it, otherwise the list
     * height raised to at least minHeight. Example: an anchor top of 900, a 60 px status bar and
     * offset 0 give maxHeight 840; a 300 px list with minHeight 100 gives 300.
     */
    private void updatePopupHeight() {
        if (this.anchorView != null) {
            if (this.context != null) {
                Rect rect = new Rect();
                this.anchorView.getGlobalVisibleRect(rect);
                this.maxHeight = rect.top - ScreenUtil.getStatusBarHeight(this.context) + this.offset;
                this.measureListHeight();
                if (this.listHeight >= this.maxHeight) {
                    this.setHeight(this.maxHeight);
                } else {
                    this.setHeight(Math.max(this.listHeight, this.minHeight));
                }

            }
        }
    }

    /**
     * Sends a normalised query to the filter for the current mode; the mode-2 branch does the same
     * work as filterContacts.
     */
    private void applyFilter(@Nullable String text) {
        int currentMode = this.mode;
        if (currentMode == 2) {
            if (!this.items.isEmpty()) {
                if (StringUtil.isEmptyOrNull(text)) {
                    this.filteredItems.clear();
                    this.filteredItems.addAll(this.items);
                } else {
                    this.filteredItems.clear();
                    this.filteredItems.addAll(this.loadContacts(text));
                }
            }
        } else if (currentMode == 3) {
            this.filterGroups(text);
        } else {
            this.filterCommands(text);
        }

    }

    /**
     * Serves filteredItems, passed in by reference from the popup, to the list. In mode 2 it hides
     * index 0, the everyone entry, whenever the popup's filter is non-empty, by shrinking the
     * count and shifting positions by one. It reads that filter straight from the enclosing popup,
     * so the filter must be updated before notifyDataSetChanged.
     */
    public final class SlashCommandAdapter extends BaseAdapter {
        /**
         * getViewTypeCount returns 5, so every value here up to 4 is a valid type for the list's
         * recycler, which then only hands back a convertView of the same type.
         */
        public static final int VIEW_TYPE_CONTACT = 0;
        public static final int VIEW_TYPE_EVERYONE = 1;
        public static final int VIEW_TYPE_OTHER = 2;
        public static final int VIEW_TYPE_COMMAND = 3;
        public static final int VIEW_TYPE_LAST_USED = 4;
        public static final int VIEW_TYPE_COUNT = 5;
        /**
         * Tags let getView recognise a recycled row of its own kind; a view without the matching
         * tag is replaced by a fresh inflation.
         */
        public static final String TAG_EVERYONE = "everyone_item";
        public static final String TAG_GROUP = "group_item";
        public List<Object> items = new ArrayList();
        public Context context;
        public int mode;
        /**
         * Carries state between getView calls in command mode. It is set when row 0 shows its
         * owner header and cleared by the next row bound past row 1, so the header decision for
         * row 1 depends on the order in which rows are bound.
         */
        public boolean ownerShown;

        public SlashCommandAdapter(Context context, List<Object> items, int mode) {
            this.items = items;
            this.context = context;
            this.mode = mode;
        }

        /**
         * Replaces the list reference, after which the adapter no longer follows the popup's
         * filteredItems.
         */
        private void setItems(List<Object> items) {
            this.items = items;
            this.notifyDataSetChanged();
        }

        /**
         * Example: filteredItems [everyone, Ann, Bob] gives 3 rows with no filter and 2 rows with
         * one.
         */
        public final int getCount() {
            int size = this.items.size();
            return !TextUtils.isEmpty(SlashCommandPopup.this.filter) && this.mode == 2 ? size - 1 : size;
        }

        public final Object getItem(int position) {
            // the "everyone" row at index 0 is skipped while a filter is set
            if (this.mode == 2 && !TextUtils.isEmpty(SlashCommandPopup.this.filter)) {
                position += 1;
            }

            // Out-of-range positions give null instead of throwing.
            return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
        }

        public final long getItemId(int position) {
            return (long)position;
        }

        /**
         * Mode 1 maps RobotCommandItem type 4 to VIEW_TYPE_COMMAND and any other type, such as the
         * last-used 5, to VIEW_TYPE_LAST_USED. Mode 2 marks only an unfiltered row 0 as the
         * everyone row, and every other mode uses VIEW_TYPE_OTHER.
         */
        public final int getItemViewType(int position) {
            if (this.mode == 1) {
                RobotCommandItem item = (RobotCommandItem)this.getItem(position);
                if (item.getType() == 4) {
                    return 3;
                }
                return 4;
            } else if (this.mode == 2) {
                return position == 0 && TextUtils.isEmpty(SlashCommandPopup.this.filter) ? 1 : 0;
            } else {
                return 2;
            }
        }

        public final int getViewTypeCount() {
            return 5;
        }

        /**
         * Binds one row by mode: everyone or contact rows in mode 2, room rows in mode 3, and
         * command rows otherwise. Positions that fail the range check return null.
         */
        @Nullable
        public final View getView(int position, @Nullable View convertView, ViewGroup parent) {
            if (position >= 0 && position <= this.getCount()) {
                if (this.mode == 2) {
                    if (this.getItemViewType(position) == 1) {
                        // The everyone row reuses the group-row layout, with the member count and
                        // check box hidden and a fixed avatar and text.
                        if (convertView == null || !"everyone_item".equals(convertView.getTag())) {
                            convertView = View.inflate(this.context, R.layout.zm_contacts_group_item, (ViewGroup)null);
                            convertView.setTag("everyone_item");
                        }

                        AvatarView avatarView = (AvatarView)convertView.findViewById(R.id.avatarView);
                        TextView nameView = (TextView)convertView.findViewById(R.id.txtGroupName);
                        TextView descriptionView = (TextView)convertView.findViewById(R.id.txtGroupdes);
                        convertView.findViewById(R.id.txtMemberNo).setVisibility(View.GONE);
                        convertView.findViewById(R.id.check).setVisibility(View.GONE);
                        avatarView.setAvatar((new AvatarView.AvatarConfig()).setResource(R.drawable.zm_ic_avatar_at_all, null));
                        nameView.setText(this.context.getString(R.string.zm_lbl_select_everyone_127953));
                        descriptionView.setText(this.context.getString(R.string.zm_mm_msg_at_all_desc_127952));
                        descriptionView.setVisibility(View.VISIBLE);
                        convertView.setContentDescription(this.context.getString(R.string.zm_description_tab_selected, nameView.getText().toString() + descriptionView.getText().toString()));
                    } else {
                        IMAddrBookItem item = (IMAddrBookItem)this.getItem(position);
                        // Contact rows are built by the address-book item itself, which is handed
                        // the recycled view to reuse.
                        IMAddrBookItemView itemView = item.getView(this.context, convertView, false, false);
                        convertView = itemView;
                        if (itemView != null) {
                            if (!TextUtils.isEmpty(item.getSignature())) {
                                itemView.showSignature(item.getSignature());
                            }

                            itemView.setContentDescription(this.context.getString(R.string.zm_description_tab_selected, itemView.getDescription()));
                        }
                    }

                    return convertView;
                } else if (this.mode == 3) {
                    // Room rows show a fixed group avatar and the name only; the description line
                    // and check box are hidden.
                    MMZoomGroup group = (MMZoomGroup)this.getItem(position);
                    if (convertView == null || !"group_item".equals(convertView.getTag())) {
                        convertView = View.inflate(this.context, R.layout.zm_contacts_group_item, (ViewGroup)null);
                        convertView.setTag("group_item");
                    }

                    AvatarView avatarView = (AvatarView)convertView.findViewById(R.id.avatarView);
                    TextView groupNameView = (TextView)convertView.findViewById(R.id.txtGroupName);
                    convertView.findViewById(R.id.txtMemberNo);
                    TextView groupDescriptionView = (TextView)convertView.findViewById(R.id.txtGroupdes);
                    ((CheckedTextView)convertView.findViewById(R.id.check)).setVisibility(View.GONE);
                    avatarView.setAvatar((new AvatarView.AvatarConfig()).setResource(R.drawable.zm_ic_avatar_group, null));
                    groupNameView.setText(group.getGroupName());
                    groupDescriptionView.setVisibility(View.GONE);
                    String groupDescription = this.context.getResources().getString(R.string.zm_accessibility_group_pre_77383, groupNameView.getText().toString());
                    convertView.setContentDescription(this.context.getString(R.string.zm_description_tab_selected, groupDescription));
                    return convertView;
                } else {
                    int viewType = this.getItemViewType(position);
                    // Layouts are inflated only when no view is recycled, which relies on the list
                    // returning a convertView of the same view type.
                    if (convertView == null) {
                        if (viewType == 3) {
                            convertView = LayoutInflater.from(this.context).inflate(R.layout.zm_mm_slash_command_item, parent, false);
                        } else {
                            convertView = LayoutInflater.from(this.context).inflate(R.layout.zm_mm_slash_command_last_item, parent, false);
                        }
                    }

                    RobotCommandItem item = (RobotCommandItem)this.getItem(position);
                    StringBuilder description = new StringBuilder();
                    if (viewType == 3) {
                        View topBlank = convertView.findViewById(R.id.slash_command_item_top_blank);
                        AvatarView ownerAvatar = (AvatarView)convertView.findViewById(R.id.slash_command_item_owner_avatar);
                        LinearLayout ownerLayout = (LinearLayout)convertView.findViewById(R.id.slash_command_item_owner_linear);
                        TextView ownerView = (TextView)convertView.findViewById(R.id.slash_command_item_owner);
                        TextView prefixView = (TextView)convertView.findViewById(R.id.slash_command_item_command_profix);
                        TextView commandView = (TextView)convertView.findViewById(R.id.slash_command_item_command);
                        TextView shortDescriptionView = (TextView)convertView.findViewById(R.id.slash_command_item_dec);
                        ownerAvatar.setBorderColor(ContextCompat.getColor(SlashCommandPopup.this.context, R.color.zm_mm_slash_popup_avatar_border_color));
                        ownerAvatar.setBorderSize(DisplayUtil.dip2px(SlashCommandPopup.this.context, 0.5F));
                        // Owner headers group consecutive commands of one robot. Example:
                        // [last-used, X/a, X/b, Y/c] shows a header on X/a, none on X/b, and a
                        // header with the top spacer on Y/c. X/a is row 1 and gets its header
                        // because row 0 uses the last-used layout, which never sets ownerShown.
                        if (position == 0) {
                            topBlank.setVisibility(View.GONE);
                            ownerLayout.setVisibility(View.VISIBLE);
                            ownerView.setText(item.getScreenName());
                            this.loadAvatar(ownerAvatar, item.getJid());
                            description.append(ownerAvatar.getContentDescription());
                            description.append(ownerView.getText().toString());
                            this.ownerShown = true;
                        } else if (position > 0) {
                            // Row 1 shows a header only when row 0 did not; once row 0 has shown
                            // one, row 1 falls through to the owner comparison.
                            if (position == 1 && !this.ownerShown) {
                                topBlank.setVisibility(View.GONE);
                                ownerLayout.setVisibility(View.VISIBLE);
                                ownerView.setText(item.getScreenName());
                                this.loadAvatar(ownerAvatar, item.getJid());
                                description.append(ownerAvatar.getContentDescription());
                                description.append(ownerView.getText().toString());
                            } else {
                                // The flag is cleared by the first row bound after it was set, so
                                // it only affects the row-1 decision that immediately follows row
                                // 0.
                                if (this.ownerShown) {
                                    this.ownerShown = false;
                                }

                                // the owner header is shown only when the owner changes
                                RobotCommandItem previousItem = (RobotCommandItem)this.getItem(position - 1);
                                if (item.getScreenName().equals(previousItem.getScreenName())) {
                                    ownerLayout.setVisibility(View.GONE);
                                    topBlank.setVisibility(View.GONE);
                                } else {
                                    ownerLayout.setVisibility(View.VISIBLE);
                                    ownerView.setText(item.getScreenName());
                                    topBlank.setVisibility(View.VISIBLE);
                                    this.loadAvatar(ownerAvatar, item.getJid());
                                    description.append(ownerAvatar.getContentDescription());
                                    description.append(ownerView.getText().toString());
                                }
                            }
                        } else {
                            topBlank.setVisibility(View.GONE);
                            ownerLayout.setVisibility(View.GONE);
                        }

                        // The accessibility description collects owner, prefix, command and short
                        // description in display order.
                        prefixView.setText(item.getPrefix());
                        description.append(prefixView.getText().toString());
                        if (item.getCommand() != null) {
                            commandView.setText(item.getCommand().getCommand());
                            description.append(commandView.getText().toString());
                            if (TextUtils.isEmpty(item.getCommand().getShortDescription())) {
                                shortDescriptionView.setVisibility(View.GONE);
                            } else {
                                shortDescriptionView.setVisibility(View.VISIBLE);
                                shortDescriptionView.setText(item.getCommand().getShortDescription());
                                description.append(shortDescriptionView.getText().toString());
                            }
                        }
                    } else {
                        // The last-used layout shows the prefix, then the command with every
                        // occurrence of the prefix removed but not trimmed. With prefix
                        // "/weather", the command "/weather today" shows " today", and a command
                        // equal to its prefix shows nothing.
                        TextView prefixView = (TextView)convertView.findViewById(R.id.slash_command_item_last_used_profix);
                        TextView lastUsedView = (TextView)convertView.findViewById(R.id.slash_command_item_last_used);
                        String prefix = item.getPrefix();
                        prefixView.setText(prefix);
                        description.append(prefix);
                        String commandText = item.getCommand().getCommand();
                        if (TextUtils.equals(prefix.trim(), commandText.trim())) {
                            commandText = "";
                        } else if (commandText.startsWith(prefix)) {
                            commandText = commandText.replace(prefix, "");
                        }

                        lastUsedView.setText(commandText);
                        description.append(commandText);
                    }

                    // The pieces are joined without separators into the selected-item description
                    // string.
                    convertView.setContentDescription(this.context.getString(R.string.zm_description_tab_selected, description.toString()));
                    return convertView;
                }
            } else {
                return null;
            }
        }

        /**
         * Looks the jid up in the messenger again instead of using the row's cached data. A
         * missing view, an empty jid, a missing messenger or a null item leaves the avatar
         * unchanged.
         */
        public void loadAvatar(@Nullable AvatarView avatarView, String buddyJid) {
            if (avatarView != null && !TextUtils.isEmpty(buddyJid)) {
                ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                if (messenger != null) {
                    IMAddrBookItem item = IMAddrBookItem.fromZoomBuddy(messenger.getBuddyWithJID(buddyJid));
                    if (item != null) {
                        avatarView.setAvatar(item.getAvatarParamsBuilder());
                    }
                }
            }

        }

        /**
         * Does the same binding as the mode-2 branch of getView in one method, and returns null
         * when the address-book item yields no view.
         */
        private View bindContactView(int position, @Nullable View convertView) {
            if (this.getItemViewType(position) == 1) {
                if (convertView == null || !"everyone_item".equals(convertView.getTag())) {
                    convertView = View.inflate(this.context, R.layout.zm_contacts_group_item, (ViewGroup)null);
                    convertView.setTag("everyone_item");
                }

                AvatarView avatarView = (AvatarView)convertView.findViewById(R.id.avatarView);
                TextView nameView = (TextView)convertView.findViewById(R.id.txtGroupName);
                TextView descriptionView = (TextView)convertView.findViewById(R.id.txtGroupdes);
                convertView.findViewById(R.id.txtMemberNo).setVisibility(View.GONE);
                convertView.findViewById(R.id.check).setVisibility(View.GONE);
                avatarView.setAvatar((new AvatarView.AvatarConfig()).setResource(R.drawable.zm_ic_avatar_at_all, null));
                nameView.setText(this.context.getString(R.string.zm_lbl_select_everyone_127953));
                descriptionView.setText(this.context.getString(R.string.zm_mm_msg_at_all_desc_127952));
                descriptionView.setVisibility(View.VISIBLE);
                convertView.setContentDescription(this.context.getString(R.string.zm_description_tab_selected, nameView.getText().toString() + descriptionView.getText().toString()));
                return convertView;
            }

            IMAddrBookItem item = (IMAddrBookItem)this.getItem(position);
            IMAddrBookItemView itemView = item.getView(this.context, convertView, false, false);
            if (itemView != null) {
                if (!TextUtils.isEmpty(item.getSignature())) {
                    itemView.showSignature(item.getSignature());
                }

                itemView.setContentDescription(this.context.getString(R.string.zm_description_tab_selected, itemView.getDescription()));
            }

            return itemView;
        }

        /**
         * Builds the everyone row exactly as getView does, reusing convertView only when it
         * carries the everyone tag.
         */
        @NonNull
        private View bindEveryoneView(@Nullable View convertView) {
            if (convertView == null || !"everyone_item".equals(convertView.getTag())) {
                convertView = View.inflate(this.context, R.layout.zm_contacts_group_item, (ViewGroup)null);
                convertView.setTag("everyone_item");
            }

            AvatarView avatarView = (AvatarView)convertView.findViewById(R.id.avatarView);
            TextView nameView = (TextView)convertView.findViewById(R.id.txtGroupName);
            TextView descriptionView = (TextView)convertView.findViewById(R.id.txtGroupdes);
            convertView.findViewById(R.id.txtMemberNo).setVisibility(View.GONE);
            convertView.findViewById(R.id.check).setVisibility(View.GONE);
            avatarView.setAvatar((new AvatarView.AvatarConfig()).setResource(R.drawable.zm_ic_avatar_at_all, null));
            nameView.setText(this.context.getString(R.string.zm_lbl_select_everyone_127953));
            descriptionView.setText(this.context.getString(R.string.zm_mm_msg_at_all_desc_127952));
            descriptionView.setVisibility(View.VISIBLE);
            convertView.setContentDescription(this.context.getString(R.string.zm_description_tab_selected, nameView.getText().toString() + descriptionView.getText().toString()));
            return convertView;
        }

        /**
         * Does the same binding as getView's mode-3 branch: the room name with a fixed group
         * avatar, reusing only views tagged as group rows.
         */
        private View bindGroupView(int position, @Nullable View convertView) {
            MMZoomGroup group = (MMZoomGroup)this.getItem(position);
            if (convertView == null || !"group_item".equals(convertView.getTag())) {
                convertView = View.inflate(this.context, R.layout.zm_contacts_group_item, (ViewGroup)null);
                convertView.setTag("group_item");
            }

            AvatarView avatarView = (AvatarView)convertView.findViewById(R.id.avatarView);
            TextView groupNameView = (TextView)convertView.findViewById(R.id.txtGroupName);
            convertView.findViewById(R.id.txtMemberNo);
            TextView groupDescriptionView = (TextView)convertView.findViewById(R.id.txtGroupdes);
            ((CheckedTextView)convertView.findViewById(R.id.check)).setVisibility(View.GONE);
            avatarView.setAvatar((new AvatarView.AvatarConfig()).setResource(R.drawable.zm_ic_avatar_group, null));
            groupNameView.setText(group.getGroupName());
            groupDescriptionView.setVisibility(View.GONE);
            String groupDescription = this.context.getResources().getString(R.string.zm_accessibility_group_pre_77383, groupNameView.getText().toString());
            convertView.setContentDescription(this.context.getString(R.string.zm_description_tab_selected, groupDescription));
            return convertView;
        }

        /**
         * Does the same binding as getView's command branch, including reading and updating
         * ownerShown, so its result depends on binding order in the same way.
         */
        private View bindCommandView(int position, View convertView, ViewGroup parent) {
            int viewType = this.getItemViewType(position);
            if (convertView == null) {
                if (viewType == 3) {
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.zm_mm_slash_command_item, parent, false);
                } else {
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.zm_mm_slash_command_last_item, parent, false);
                }
            }

            RobotCommandItem item = (RobotCommandItem)this.getItem(position);
            StringBuilder description = new StringBuilder();
            if (viewType == 3) {
                View topBlank = convertView.findViewById(R.id.slash_command_item_top_blank);
                AvatarView ownerAvatar = (AvatarView)convertView.findViewById(R.id.slash_command_item_owner_avatar);
                LinearLayout ownerLayout = (LinearLayout)convertView.findViewById(R.id.slash_command_item_owner_linear);
                TextView ownerView = (TextView)convertView.findViewById(R.id.slash_command_item_owner);
                TextView prefixView = (TextView)convertView.findViewById(R.id.slash_command_item_command_profix);
                TextView commandView = (TextView)convertView.findViewById(R.id.slash_command_item_command);
                TextView shortDescriptionView = (TextView)convertView.findViewById(R.id.slash_command_item_dec);
                ownerAvatar.setBorderColor(ContextCompat.getColor(SlashCommandPopup.this.context, R.color.zm_mm_slash_popup_avatar_border_color));
                ownerAvatar.setBorderSize(DisplayUtil.dip2px(SlashCommandPopup.this.context, 0.5F));
                if (position == 0) {
                    topBlank.setVisibility(View.GONE);
                    ownerLayout.setVisibility(View.VISIBLE);
                    ownerView.setText(item.getScreenName());
                    this.loadAvatar(ownerAvatar, item.getJid());
                    description.append(ownerAvatar.getContentDescription());
                    description.append(ownerView.getText().toString());
                    this.ownerShown = true;
                } else if (position > 0) {
                    if (position == 1 && !this.ownerShown) {
                        topBlank.setVisibility(View.GONE);
                        ownerLayout.setVisibility(View.VISIBLE);
                        ownerView.setText(item.getScreenName());
                        this.loadAvatar(ownerAvatar, item.getJid());
                        description.append(ownerAvatar.getContentDescription());
                        description.append(ownerView.getText().toString());
                    } else {
                        if (this.ownerShown) {
                            this.ownerShown = false;
                        }

                        RobotCommandItem previousItem = (RobotCommandItem)this.getItem(position - 1);
                        if (item.getScreenName().equals(previousItem.getScreenName())) {
                            ownerLayout.setVisibility(View.GONE);
                            topBlank.setVisibility(View.GONE);
                        } else {
                            ownerLayout.setVisibility(View.VISIBLE);
                            ownerView.setText(item.getScreenName());
                            topBlank.setVisibility(View.VISIBLE);
                            this.loadAvatar(ownerAvatar, item.getJid());
                            description.append(ownerAvatar.getContentDescription());
                            description.append(ownerView.getText().toString());
                        }
                    }
                } else {
                    topBlank.setVisibility(View.GONE);
                    ownerLayout.setVisibility(View.GONE);
                }

                prefixView.setText(item.getPrefix());
                description.append(prefixView.getText().toString());
                if (item.getCommand() != null) {
                    commandView.setText(item.getCommand().getCommand());
                    description.append(commandView.getText().toString());
                    if (TextUtils.isEmpty(item.getCommand().getShortDescription())) {
                        shortDescriptionView.setVisibility(View.GONE);
                    } else {
                        shortDescriptionView.setVisibility(View.VISIBLE);
                        shortDescriptionView.setText(item.getCommand().getShortDescription());
                        description.append(shortDescriptionView.getText().toString());
                    }
                }
            } else {
                TextView prefixView = (TextView)convertView.findViewById(R.id.slash_command_item_last_used_profix);
                TextView lastUsedView = (TextView)convertView.findViewById(R.id.slash_command_item_last_used);
                String prefix = item.getPrefix();
                prefixView.setText(prefix);
                description.append(prefix);
                String commandText = item.getCommand().getCommand();
                if (TextUtils.equals(prefix.trim(), commandText.trim())) {
                    commandText = "";
                } else if (commandText.startsWith(prefix)) {
                    commandText = commandText.replace(prefix, "");
                }

                lastUsedView.setText(commandText);
                description.append(commandText);
            }

            convertView.setContentDescription(this.context.getString(R.string.zm_description_tab_selected, description.toString()));
            return convertView;
        }
    }

    /**
     * One selectable command, paired with its robot's display name, jid and command prefix, all
     * copied from the owner at construction. A null owner leaves screenName and jid empty and
     * prefix null, and filterCommands then never matches the item.
     */
    public final class RobotCommandItem {
        @Nullable
        public String screenName = "";
        public String jid = "";
        /**
         * 4 marks an ordinary command; LAST_USED_TYPE (5) marks the prepended last-used one.
         */
        public int type = 4;
        public IMProtos.RobotCommand command;
        public String prefix;

        /**
         * Ordinary command entry, stored with type 4.
         */
        public RobotCommandItem(IMAddrBookItem owner, IMProtos.RobotCommand command) {
            this(owner, command, 4);
        }

        public RobotCommandItem(@Nullable IMAddrBookItem owner, IMProtos.RobotCommand command, int type) {
            this.command = command;
            this.type = type;
            if (owner != null) {
                this.screenName = owner.getScreenName();
                this.jid = owner.getJid();
                this.prefix = owner.getRobotCmdPrefix();
            }

        }

        public final IMProtos.RobotCommand getCommand() {
            return this.command;
        }

        private void setCommand(IMProtos.RobotCommand command) {
            this.command = command;
        }

        public final String getPrefix() {
            return this.prefix;
        }

        private void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        @Nullable
        public final String getScreenName() {
            return this.screenName;
        }

        private void setScreenName(@Nullable String screenName) {
            this.screenName = screenName;
        }

        public final String getJid() {
            return this.jid;
        }

        private void setJid(String jid) {
            this.jid = jid;
        }

        public final int getType() {
            return this.type;
        }

        private void setType(int type) {
            this.type = type;
        }
    }

    /**
     * onSelect gets the tapped row object together with selectionStart, the index just after the
     * trigger character in the input text. The row is an IMAddrBookItem in mode 2, a room group
     * object in mode 3, and a RobotCommandItem otherwise.
     */
    public interface SelectionListener {
        void onSelect(Object item, int selectionStart);
    }
}
