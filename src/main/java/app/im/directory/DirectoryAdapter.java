/*
 * Feeds a pinned-section RecyclerView with a flat directory list built from grouped models:
 * category headers, group rows and, under expanded groups, contact, subscribe-request and invite
 * rows. Update methods change the fixed group fields and the groups list, then call refreshItems,
 * which clears displayItems and refills it from buildItems, either at once or through one shared
 * 2-second delayed task. Expanding or collapsing a group instead splices its children into
 * displayItems in place. Holder clicks go through itemClickListener to handleItemClick, which
 * toggles groups or posts EventBus events, and rows updated within 1200 ms are tinted until
 * GroupHighlightReset clears them.
 */
package app.im.directory;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomSubscribeRequest;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.IMAddrBookItemView;
import com.belrozo.videobox.view.ZoomSubscribeRequestItem;
import com.belrozo.videobox.view.ZoomSubscribeRequestItemView;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.im.core.ContactClickEvent;
import app.im.core.ContactLongPressEvent;
import app.im.core.GroupLongPressEvent;
import app.im.core.InviteClickEvent;
import app.im.core.SubscribeRequestEvent;
import app.cylenia.data.ContactSyncHelper;
import org.greenrobot.eventbus.EventBus;
import common.base.lib.util.AccessibilityUtil;
import lib.base.core.util.CollectionsUtil;
import app.util.LocaleUtil;
import app.util.MonitorUtil;
import meeting.client.app.AppContext;
import shared.android.lib.widget.pinned.PinnedSectionAdapter;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionRecyclerView;
import us.zoom.videomeetings.R;

/**
 * IM目录联系人/群组列表适配器。
 */
public final class DirectoryAdapter
        extends RecyclerView.Adapter
        implements PinnedSectionAdapter {

    //===================================================================
    // 常量定义
    //===================================================================
    public static final String TAG = "IMDirectoryAdapter";
    /**
     * 分类视图类型
     */
    public static final int VIEW_TYPE_CATEGORY = 0;

    /**
     * 群组视图类型
     */
    public static final int VIEW_TYPE_GROUP = 1;

    /**
     * 联系人视图类型
     */
    public static final int VIEW_TYPE_CONTACT = 2;

    /**
     * 邀请视图类型
     */
    public static final int VIEW_TYPE_INVITE = 3;

    /**
     * 订阅请求视图类型
     */
    public static final int VIEW_TYPE_SUBSCRIBE_REQUEST = 4;

    /**
     * 高亮显示持续时间（毫秒）
     */
    public static final int HIGHLIGHT_DURATION_MS = 1200;

    //===================================================================
    // 成员变量
    //===================================================================

    /**
     * RecyclerView实例
     */
    public RecyclerView recyclerView;

    /**
     * 上下文
     */
    @NonNull
    public Context context;

    /**
     * 群组列表
     */
    @NonNull
    public List<ListItem> groups = new ArrayList<>();

    /**
     * 显示项目列表
     */
    @NonNull
    public List<Object> displayItems = new ArrayList<>();

    /**
     * 待处理的UI刷新任务
     */
    @Nullable
    public Runnable pendingRefresh;

    /**
     * 是否同步用户群组
     */
    public boolean syncUserGroup = PTApp.getInstance().isSyncUserGroupON();

    /**
     * 是否保留公司联系人
     */
    public boolean keepCompanyContacts = PTApp.getInstance().isKeepCompanyContacts();

    /**
     * ViewHolder弱引用列表
     */
    @NonNull
    public List<WeakReference<ItemViewHolder>> viewHolders = new ArrayList<>();

    /**
     * 稳定ID启用标志
     */
    public final boolean stableIdsEnabled;

    /**
     * 主线程Handler
     */
    @NonNull
    public Handler handler = new Handler();

    /**
     * 可见联系人JID列表
     */
    @NonNull
    public List<String> visibleJids = new ArrayList<>();

    /**
     * 目录项点击监听器
     */
    @NonNull
    public ItemClickListener itemClickListener = new ItemClickListener() {
        // The single listener shared by every holder. Group rows pass their ListItem, invite rows
        // their InviteItem and contact rows their bare contact, so handleItemClick can tell a
        // group toggle from a contact tap by type alone. The holders never hold a reference to the
        // adapter.
        @Override
        public void onItemClick(Object item) {
            handleItemClick(item);
        }
    };

    //===================================================================
    // 特殊分组项目
    //===================================================================
    public ListItem myContactsItem;
    /**
     * The special rows are created once in initGroups and keep their identity for the adapter's
     * lifetime. buildItems places them in a fixed order, and handleItemClick and the
     * request-update paths compare displayed rows against them with ==, so replacing one of these
     * objects would break those lookups.
     */
    public ListItem allContactsItem;
    public ListItem phoneContactsGroup;
    /**
     * Declared as a plain ListItem but set to an ExternalContactsGroup, so its child list carries
     * an InviteItem row that is moved to the top when the children are sorted.
     */
    public ListItem externalContactsGroup;
    public ListItem autoAnswerGroup;
    /**
     * Set to a SelfNoteGroup, so after sorting, the first contact whose isMyNote() is true is
     * moved to the top of its children.
     */
    public ListItem starContactsGroup;
    public ListItem tbdGroup;
    public ListItem roomContactsGroup;
    public ListItem roomSystemsGroup;
    public ListItem companyContactsGroup;
    /**
     * Null unless imChatGetOption() returned 2 when initGroups ran. Every method here that
     * dereferences it checks for null first, and buildItems then simply leaves the requests group
     * out.
     */
    @Nullable
    public ListItem contactRequestsGroup;

    /**
     * 构造函数
     * @param stableIds 是否使用稳定ID
     * @param context 上下文
     */
    public DirectoryAdapter(boolean stableIds, @NonNull Context context) {
        this.stableIdsEnabled = stableIds;
        this.context = context;
        // Must run last, because initGroups reads string resources through context. It also
        // creates every special group that buildItems and the empty checks dereference, so no
        // refresh may happen before the constructor finishes.
        initGroups(); // 初始化群组
    }

    //===================================================================
    // RecyclerView.Adapter 重写方法
    //===================================================================

    @Override
    public final int getItemCount() {
        // The count is read straight from displayItems. Whenever displayItems changes, the
        // matching notify call must follow, or RecyclerView's view of the list drifts from the
        // data.
        return displayItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Out-of-range positions and null entries report 0, the category type. Such positions
        // therefore get a category holder instead of throwing.
        if (position < 0 || position >= displayItems.size()) return 0;
        Object item = displayItems.get(position);
        if (item == null) return 0;
        // InviteItem extends ListItem, so it has to be tested before the ListItem branch. Its type
        // field is never set and defaults to 0, which would otherwise make an invite render as a
        // category header.
        if (item instanceof InviteItem) {
            return VIEW_TYPE_INVITE;
        } else if (item instanceof ListItem) {
            // For every other row the view type is the type field set when the row was built: 0
            // for headers, 1 for groups, 2 for contacts, 4 for subscribe requests.
            return ((ListItem) item).type;
        }
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        // With stable ids on, a row's id is its ListItem hashCode widened to long. That is the
        // contact's hash for contact rows, the request's hash for request rows and the identity
        // hash otherwise, so one contact listed under two groups yields the same id in both
        // places.
        if (stableIdsEnabled) {
            Object item = getItemAt(position);
            if (item == null) return super.getItemId(position);
            if (item instanceof ListItem) {
                return ((ListItem) item).hashCode();
            }
        }
        // Reached when stable ids are off or the row is not a ListItem; RecyclerView's default id
        // is then used.
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        // The view type from getItemViewType picks the holder class. Any unknown type falls
        // through to the category holder, matching the 0 that getItemViewType returns for bad
        // positions.
        switch (viewType) {
            case VIEW_TYPE_SUBSCRIBE_REQUEST:
                holder = new SubscribeRequestViewHolder(new ZoomSubscribeRequestItemView(context));
                break;
            case VIEW_TYPE_CONTACT:
                holder = new IMContactViewHolder(new IMAddrBookItemView(context));
                break;
            case VIEW_TYPE_GROUP:
                // Group rows receive the expanded and collapsed accessibility format strings up
                // front. GroupViewHolder fills them with the group name and child count on every
                // bind.
                holder = new GroupViewHolder(
                        View.inflate(context, R.layout.zm_directory_cate_expand_item, null),
                        context.getResources().getString(R.string.zm_accessibility_contacts_group_expanded_103023),
                        context.getResources().getString(R.string.zm_accessibility_contacts_group_collapsed_103023));
                break;
            case VIEW_TYPE_INVITE:
                holder = new InvitePhoneViewHolder(
                        View.inflate(context, R.layout.zm_item_invite_phone_address, null));
                break;
            case VIEW_TYPE_CATEGORY:
            default:
                holder = new CategoryViewHolder(
                        View.inflate(context, R.layout.zm_directory_cate_item, null),
                        context.getResources().getString(R.string.zm_accessibility_contacts_category_head_103023));
                break;
        }
        // Every holder gets the same click listener. It is also recorded through a WeakReference
        // in viewHolders, so refreshHoldersForJids can rebind live holders later without keeping
        // recycled ones from being collected.
        holder.setClickListener(itemClickListener);
        // 保存弱引用
        viewHolders.add(new WeakReference<>(holder));
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder subclasses.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Object item = getItemAt(position);
        if (item != null) {
            // bindWithHighlight first sets the row background from updatedAt, then calls the
            // subclass bindItem.
            itemViewHolder.bindWithHighlight(item);
            if (item instanceof ListItem) {
                IMAddrBookItem contact = ((ListItem) item).contact;
                if (contact != null) {
                    // Each bind appends the contact's JID without de-duplication. A row bound
                    // twice is listed twice until drainVisibleJids takes and clears the list.
                    visibleJids.add(contact.getJid());
                }
            }
        }
    }

    //===================================================================
    // 公共API方法
    //===================================================================

    /**
     * 检查群组列表是否为空
     * @return 群组列表为空时返回true
     */
    public final boolean hasGroups() {
        // Returns true when groups holds no entries, so the result is true in the empty case.
        return CollectionsUtil.isEmpty((Collection) groups);
    }

    /**
     * 检查星标联系人是否为空
     * @return 星标联系人分组是否无子项
     */
    public final boolean isStarContactsEmpty() {
        // Uses getChildCount, which takes the larger of the loaded child count and the group's
        // buddy count. A group whose count was set but whose contacts have not loaded is therefore
        // not empty.
        return starContactsGroup.getChildCount() == 0;
    }

    /**
     * 检查手机联系人是否为空
     * @return 手机联系人分组是否无子项
     */
    public final boolean isPhoneContactsEmpty() {
        // Same rule as the star check: a buddy count above zero makes the group non-empty even
        // when no children are loaded.
        return phoneContactsGroup.getChildCount() == 0;
    }

    /**
     * 检查房间系统是否为空
     * @return 房间系统分组是否无子项
     */
    public final boolean isRoomSystemsEmpty() {
        // Same rule again, applied to the room systems group.
        return roomSystemsGroup.getChildCount() == 0;
    }

    /**
     * 检查联系人请求是否为空
     * @return 联系人请求分组是否无子项
     */
    public final boolean isContactRequestsEmpty() {
        // A null requests group (not created by initGroups) counts as empty.
        return contactRequestsGroup == null || contactRequestsGroup.getChildCount() == 0;
    }

    //===================================================================
    // 内部工具方法
    //===================================================================

    /**
     * 初始化所有群组
     */
    private void initGroups() {
        // The two category headers are type 0 with a title and no group. handleItemClick only
        // toggles rows that carry a group, so clicks on these change nothing.
        myContactsItem = new ListItem();
        myContactsItem.type = VIEW_TYPE_CATEGORY;
        myContactsItem.title = context.getResources().getString(R.string.zm_mm_lbl_my_contacts_149054);

        allContactsItem = new ListItem();
        allContactsItem.type = VIEW_TYPE_CATEGORY;
        allContactsItem.title = context.getResources().getString(R.string.zm_mm_lbl_all_contacts_149054);

        // Each fixed group gets a fresh MMZoomBuddyGroup that only carries a display name.
        // GroupViewHolder shows that name, and a later setBuddyCount on it feeds getChildCount.
        phoneContactsGroup = new ListItem();
        phoneContactsGroup.type = VIEW_TYPE_GROUP;
        phoneContactsGroup.group = new MMZoomBuddyGroup();
        phoneContactsGroup.group.setName(context.getResources().getString(R.string.zm_mm_lbl_phone_contacts_105180));

        companyContactsGroup = new ListItem();
        companyContactsGroup.type = VIEW_TYPE_GROUP;
        companyContactsGroup.group = new MMZoomBuddyGroup();
        companyContactsGroup.group.setName(context.getResources().getString(R.string.zm_mm_lbl_company_contacts_68451));

        roomContactsGroup = new ListItem();
        roomContactsGroup.type = VIEW_TYPE_GROUP;
        roomContactsGroup.group = new MMZoomBuddyGroup();
        roomContactsGroup.group.setName(context.getResources().getString(R.string.zm_mm_lbl_room_contacts_68451));

        roomSystemsGroup = new ListItem();
        roomSystemsGroup.type = VIEW_TYPE_GROUP;
        roomSystemsGroup.group = new MMZoomBuddyGroup();
        roomSystemsGroup.group.setName(context.getResources().getString(R.string.zm_mm_lbl_room_systems_82945));

        // The external and star groups use subclasses: one keeps an invite row among its children,
        // the other moves the self-note contact to the top when sorted.
        externalContactsGroup = new ExternalContactsGroup();
        externalContactsGroup.type = VIEW_TYPE_GROUP;
        externalContactsGroup.group = new MMZoomBuddyGroup();
        externalContactsGroup.group.setName(context.getResources().getString(R.string.zm_mm_lbl_external_contacts_68451));

        tbdGroup = new ListItem();
        tbdGroup.type = VIEW_TYPE_GROUP;
        tbdGroup.group = new MMZoomBuddyGroup();
        tbdGroup.group.setName(context.getResources().getString(R.string.zm_mm_lbl_tbd_68451));

        autoAnswerGroup = new ListItem();
        autoAnswerGroup.type = VIEW_TYPE_GROUP;
        autoAnswerGroup.group = new MMZoomBuddyGroup();
        autoAnswerGroup.group.setName(context.getResources().getString(R.string.zm_mm_lbl_auto_answer_contacts_68451));

        starContactsGroup = new SelfNoteGroup();
        starContactsGroup.type = VIEW_TYPE_GROUP;
        starContactsGroup.group = new MMZoomBuddyGroup();
        starContactsGroup.group.setName(context.getResources().getString(R.string.zm_mm_lbl_star_contacts_68451));

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        // The requests group exists only when a messenger is available and imChatGetOption()
        // returns 2; otherwise the field stays null for the adapter's lifetime.
        if (zoomMessenger != null && zoomMessenger.imChatGetOption() == 2) {
            contactRequestsGroup = new ListItem();
            contactRequestsGroup.type = VIEW_TYPE_GROUP;
            contactRequestsGroup.group = new MMZoomBuddyGroup();
            contactRequestsGroup.group.setName(context.getResources().getString(R.string.zm_contact_requests_83123));
        }
        // A contact refresh is requested through ContactSyncHelper once all the group objects
        // exist.
        ContactSyncHelper.refreshContacts(); // 刷新联系人数据
        // Only the star and external groups start expanded, so their children show in the first
        // build without a click. Every other group starts collapsed because expanded defaults to
        // false.
        starContactsGroup.expanded = true;
        externalContactsGroup.expanded = true;
    }

    /**
     * 请求刷新UI
     */
    private void requestRefresh() {
        // Goes through the delayed path, so it merges with any refresh already pending.
        refreshItems(false);
    }

    /**
     * 构建显示项目列表
     * @return 构建后的项目列表
     */
    @NonNull
    private List<Object> buildItems() {
        // Without a messenger an empty list is returned, and refreshItems then shows an empty list
        // with no headers at all.
        List<Object> items = new ArrayList<>();
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) return items;
        // Read once per build: type 500 groups are shown only when this option equals 1.
        int num = zoomMessenger.personalGroupGetOption();
        // 添加"我的联系人"项
        items.add(myContactsItem);
        // 构建分组列表
        List<ListItem> list = new ArrayList<>();
        // list gathers type 500 groups for the first section; list2 gathers the remaining user
        // groups, which appear under the all-contacts header.
        List<ListItem> list2 = new ArrayList<>();
        for (ListItem item : groups) {
            MMZoomBuddyGroup group = item.group;
            if (group == null) continue;
            // 处理个人群组
            if (group.getType() == 500) {
                // A type 500 group never reaches list2, whatever the option value is.
                if (num == 1) list.add(item);
                continue;
            }
            // 排除不支持的群组类型
            if (group.getType() == 61) continue;
            // 未开启用户群组同步时跳过
            if (!syncUserGroup) continue;
            // Reached only when syncUserGroup is on. With it off list2 stays empty, and no entry
            // from groups other than type 500 is shown. Type 61 and group-less entries are skipped
            // either way.
            list2.add(item);
        }
        // 排序分组
        GroupNameComparator comparator = new GroupNameComparator();
        // Both lists are ordered by group name at primary collator strength, so "beta" and "Alpha"
        // come out as "Alpha", "beta" because case is ignored.
        Collections.sort(list, comparator);
        Collections.sort(list2, comparator);

        // First section order: my-contacts header, star group, phone group, type 500 groups,
        // external group, requests group, then auto-answer group. Each group row is followed by
        // its children only when it is expanded.
        appendGroupItems(starContactsGroup, items);

        // 处理手机联系人
        if (!PTApp.getInstance().isPhoneNumberRegistered()) {
            // With no registered phone number the phone group is left out and a contact refresh is
            // requested instead. With one, the group shows only when it is non-empty.
            ContactSyncHelper.refreshContacts();
        } else if (!phoneContactsGroup.isChildrenEmpty()) {
            appendGroupItems(phoneContactsGroup, items);
        }

        // 添加个人群组
        for (ListItem i : list) {
            appendGroupItems(i, items);
        }
        // 添加外部联系人
        appendGroupItems(externalContactsGroup, items);
        // 联系人请求
        if (contactRequestsGroup != null) {
            appendGroupItems(contactRequestsGroup, items);
        }
        // 自动应答
        if (!autoAnswerGroup.isChildrenEmpty()) {
            appendGroupItems(autoAnswerGroup, items);
        }
        // 处理全体联系人
        List<Object> items2 = new ArrayList<>();
        // The all-contacts header and its section appear only when at least one of room contacts,
        // company contacts, user groups, room systems or the tbd group has content.
        if (!roomContactsGroup.isChildrenEmpty() ||
                !companyContactsGroup.isChildrenEmpty() ||
                !CollectionsUtil.isEmpty(list2) ||
                !roomSystemsGroup.isChildrenEmpty() ||
                !tbdGroup.isChildrenEmpty()) {

            items2.add(allContactsItem);

            if (!roomContactsGroup.isChildrenEmpty()) {
                appendGroupItems(roomContactsGroup, items2);
            }
            if (!roomSystemsGroup.isChildrenEmpty()) {
                appendGroupItems(roomSystemsGroup, items2);
            }
            // With sync on, or with an empty company group, the company group shows only when
            // keepCompanyContacts is set, followed by the sorted user groups. Otherwise (sync off,
            // company non-empty) it always shows; list2 is empty then anyway. Example: sync on and
            // keep off lists the user groups without the company group.
            if (syncUserGroup || companyContactsGroup.isChildrenEmpty()) {
                if (keepCompanyContacts) {
                    appendGroupItems(companyContactsGroup, items2);
                }
                for (ListItem a : list2) {
                    appendGroupItems(a, items2);
                }
            } else {
                appendGroupItems(companyContactsGroup, items2);
            }
            if (!tbdGroup.isChildrenEmpty()) {
                appendGroupItems(tbdGroup, items2);
            }
        }
        // items2 is filled separately so the whole all-contacts section, header included, is
        // appended after the first section or not at all.
        if (items2.size() > 0) {
            items.addAll(items2);
        }
        return items;
    }

    /**
     * 获取并清空可见联系人JID列表
     * @return 可见联系人JID列表
     */
    @NonNull
    public final List<String> drainVisibleJids() {
        // The copy is taken before clearing, so the caller gets every JID bound since the last
        // drain and later binds do not change it.
        ArrayList arrayList = new ArrayList(visibleJids);
        visibleJids.clear();
        return arrayList;
    }

    /**
     * 根据JID查找联系人位置
     * @param jid 联系人JID
     * @return 联系人位置，未找到返回-1
     */
    public final int findContactPosition(String jid) {
        // A linear scan over displayItems, so only contacts whose group is expanded can be found.
        // Members of collapsed groups return -1, and a contact listed under several groups returns
        // its first position.
        if (TextUtils.isEmpty(jid)) return -1;
        for (int i = 0; i < displayItems.size(); i++) {
            Object item = displayItems.get(i);
            if (item instanceof ListItem) {
                ListItem listItem = (ListItem) item;
                IMAddrBookItem contact = listItem.contact;
                if (contact != null && TextUtils.equals(jid, contact.getJid())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 更新好友群组
     * @param xmppGroupId XMPP群组ID
     */
    public final void updateBuddyGroup(String xmppGroupId) {
        // The group must exist in the messenger; an unknown id or a missing messenger changes
        // nothing.
        if (TextUtils.isEmpty(xmppGroupId)) return;

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) return;

        ZoomBuddyGroup zoomBuddyGroup = zoomMessenger.getBuddyGroupByXMPPId(xmppGroupId);
        if (zoomBuddyGroup == null) return;

        MMZoomBuddyGroup mmZoomBuddyGroup = MMZoomBuddyGroup.fromZoomBuddyGroup(zoomBuddyGroup);

        // 处理公司联系人特殊情况
        if (syncUserGroup && !keepCompanyContacts && mmZoomBuddyGroup.isInCompanyContacts()) {
            // Company groups are dropped when sync is on and keepCompanyContacts is off, the same
            // case in which buildItems hides the company group.
            return;
        }

        // 查找群组是否已存在
        boolean bFound = false;
        // An existing entry keeps its children and expanded state but takes the new group object.
        // Its updatedAt is set to now, so the group row is tinted when rebound within 1200 ms.
        for (ListItem group : groups) {
            if (group.group != null &&
                    TextUtils.equals(mmZoomBuddyGroup.getXmppGroupID(), group.group.getXmppGroupID())) {
                group.group = mmZoomBuddyGroup;
                group.updatedAt = System.currentTimeMillis();
                bFound = true;
                break;
            }
        }

        // 新群组需要添加
        if (!bFound) {
            // A new group is filled with members looked up through the group's getId(), not its
            // XMPP id. Lookups that return null are skipped.
            ZMBuddySyncInstance instance = ZMBuddySyncInstance.getInsatance();
            ListItem groupItem = new ListItem();
            groupItem.type = VIEW_TYPE_GROUP;
            groupItem.group = mmZoomBuddyGroup;
            groupItem.updatedAt = System.currentTimeMillis();

            Set<String> buddies = instance.getBuddiesInBuddyGroup(mmZoomBuddyGroup.getId());
            List<IMAddrBookItem> contacts = new ArrayList<>();
            if (!CollectionsUtil.isEmpty(buddies)) {
                for (String jid : buddies) {
                    IMAddrBookItem contact = instance.getBuddyByJid(jid, true);
                    if (contact != null) {
                        contacts.add(contact);
                    }
                }
            }

            // Added without timestamps, so only the group row is highlighted, not its members.
            groupItem.addContacts(contacts);
            groups.add(groupItem);
        }

        // Rebuilt at once so the tint shows right away. After 1500 ms GroupHighlightReset zeroes
        // the timestamp and rebinds the row; without that rebind the tint would stay until the row
        // happens to be bound again.
        refreshItems(true);
        handler.postDelayed(new GroupHighlightReset(this, mmZoomBuddyGroup), 1500L);
    }

    /**
     * 移除指定XMPP ID的群组
     * @param xmppGroupId XMPP群组ID
     */
    public final void removeGroup(String xmppGroupId) {
        // Only the first group with a matching XMPP id is removed; the indexed loop breaks right
        // after the removal.
        if (TextUtils.isEmpty(xmppGroupId)) return;

        boolean removed = false;
        for (int i = 0; i < groups.size(); i++) {
            ListItem item = groups.get(i);
            if (item != null && item.group != null &&
                    TextUtils.equals(xmppGroupId, item.group.getXmppGroupID())) {
                groups.remove(i);
                removed = true;
                break;
            }
        }
        if (removed) {
            // The rebuild is delayed, so the removed group can remain on screen for up to 2
            // seconds.
            refreshItems(false);
        }
    }

    /**
     * 将显示列表中指定XMPP ID的群组标记为展开
     * @param xmppGroupId XMPP群组ID
     */
    public final void markGroupExpanded(String xmppGroupId) {
        // Only rows currently in displayItems are marked, and no children are inserted here.
        // Because these rows are the same objects as in groups and the special fields, the flag
        // lasts and the children appear at the next buildItems.
        for (Object item : displayItems) {
            if (item instanceof ListItem) {
                ListItem listItem = (ListItem) item;
                if (listItem.group != null && TextUtils.equals(xmppGroupId, listItem.group.getXmppGroupID())) {
                    listItem.expanded = true;
                }
            }
        }
    }

    /**
     * 从外部联系人分组中移除指定邮箱的联系人
     * @param email 联系人邮箱
     */
    public final void removeExternalContact(@Nullable String email) {
        // Nothing is done for an empty email or a group without children.
        if (MonitorUtil.isEmptyOrNull(email)) return;
        if (externalContactsGroup == null || CollectionsUtil.isEmpty((Collection) externalContactsGroup.children)) {
            return;
        }
        // The first child whose account email matches is removed and the method returns at once,
        // so the for-each never steps over the changed list. displayItems is not touched, so a
        // shown row remains until the next rebuild.
        for (ListItem child : externalContactsGroup.children) {
            if (child.contact != null && MonitorUtil.isSameString(child.contact.getAccountEmail(), email)) {
                externalContactsGroup.children.remove(child);
                return;
            }
        }
    }

    /**
     * 查找联系分组位置
     * @param xmppGroupId XMPP群组ID
     * @return 分组位置，未找到返回-1
     */
    public final int findGroupPosition(String xmppGroupId) {
        // Contact rows carry their parent's group too, but a group row always sits before its
        // children in displayItems, so the first match is the group row.
        if (TextUtils.isEmpty(xmppGroupId)) {
            return -1;
        }
        for (int i = 0; i < displayItems.size(); i++) {
            Object item = displayItems.get(i);
            if (item instanceof ListItem) {
                ListItem listItem = (ListItem) item;
                MMZoomBuddyGroup group = listItem.group;
                if (group != null && TextUtils.equals(xmppGroupId, group.getXmppGroupID())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 处理目录项点击
     * @param position 点击位置
     */
    public final void onItemClick(int position) {
        // Out-of-range positions do nothing.
        Object item = getItemAt(position);
        if (item == null) return;

        if (recyclerView != null) {
            recyclerView.findViewHolderForAdapterPosition(position);
        }
        // A contact row is handled as its contact, as IMContactViewHolder passes it.
        if (item instanceof ListItem && ((ListItem) item).contact != null) {
            item = ((ListItem) item).contact;
        }
        handleItemClick(item);
    }

    /**
     * 更新联系人请求
     * @param requestId 请求ID
     * @param batchUpdate 是否批量更新
     * @return 更新后的联系人请求分组是否展开
     */
    public final boolean updateContactRequests(@Nullable String requestId, boolean batchUpdate) {
        // Returns false, as for a collapsed group, when there is no requests group or no
        // messenger.
        if (contactRequestsGroup == null) return false;

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) return false;

        // All of the messenger's requests are scanned for the id. The first one whose conversion
        // is non-null becomes updatedRequest.
        int count = zoomMessenger.getSubscribeRequestCount();
        ZoomSubscribeRequestItem updatedRequest = null;

        // 查找更新的请求
        for (int i = 0; i < count; i++) {
            ZoomSubscribeRequest request = zoomMessenger.getSubscribeRequestAt(i);
            if (request != null && TextUtils.equals(requestId, request.getRequestID())) {
                updatedRequest = ZoomSubscribeRequestItem.fromSubcribeRequest(request, zoomMessenger);
                if (updatedRequest != null) break;
            }
        }
        // 检查请求状态
        boolean shouldRemove = updatedRequest == null ||
                (updatedRequest.getRequestType() != 0 && updatedRequest.getRequestStatus() != 0);
        // 更新展示列表
        boolean found = false;
        // shouldRemove holds when no live request was found, or when both its type and its status
        // are non-zero. A type 0 request is kept whatever its status. In batch mode the in-place
        // edits below are skipped, found stays false, and any live request goes to the add branch.
        if (!batchUpdate) {
            for (int i = 0; i < displayItems.size(); i++) {
                Object item = displayItems.get(i);
                if (item instanceof ListItem) {
                    ListItem listItem = (ListItem) item;
                    if (listItem.request != null &&
                            TextUtils.equals(listItem.request.getRequestId(), requestId)) {
                        found = true;
                        if (shouldRemove) {
                            // Each matching row is removed with its own notify. i is stepped back
                            // because the next row has shifted into index i.
                            displayItems.remove(i);
                            notifyItemRemoved(i);
                            i--;
                        } else {
                            listItem.request = updatedRequest;
                        }
                    }
                }
            }
            // 更新分组数据
            if (!CollectionsUtil.isEmpty((Collection) contactRequestsGroup.children)) {
                // The group's children get the same edits, so the next rebuild agrees with what is
                // shown. The same ListItem objects appear in both lists, so replacing request
                // updates the visible row as well.
                for (int i = 0; i < contactRequestsGroup.children.size(); i++) {
                    ListItem listItem = contactRequestsGroup.children.get(i);
                    if (listItem != null &&
                            listItem.request != null &&
                            TextUtils.equals(listItem.request.getRequestId(), requestId)) {
                        found = true;
                        if (shouldRemove) {
                            contactRequestsGroup.children.remove(i);
                            i--;
                        } else {
                            listItem.request = updatedRequest;
                        }
                    }
                }
            }
        }
        // 添加新请求
        if (!shouldRemove && !found) {
            // A live request seen in neither list is added, and addRequests drops it if an equal
            // request is already a child. The group is then collapsed and rebuilt at once.
            List<ZoomSubscribeRequestItem> requests = new ArrayList<>();
            requests.add(updatedRequest);
            contactRequestsGroup.addRequests(requests);
            contactRequestsGroup.expanded = false;
            contactRequestsGroup.unreadCount = zoomMessenger.getUnreadReceiveRequestCount();
            refreshItems(true);
        }
        // 更新未读数量
        int unread = zoomMessenger.getUnreadReceiveRequestCount();
        // The header is rebound only when the unread count really changed, and only the first time
        // it appears in displayItems.
        if (contactRequestsGroup.unreadCount != unread) {
            contactRequestsGroup.unreadCount = unread;
            // 局部更新UI
            for (int i = 0; i < displayItems.size(); i++) {
                if (displayItems.get(i) == contactRequestsGroup) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
        // After the add branch this is false, because that branch collapses the group.
        return contactRequestsGroup.expanded;
    }

    /**
     * 设置房间系统群组
     * @param addrBookItems 地址簿项目集合
     */
    public final void setRoomSystems(Collection<IMAddrBookItem> addrBookItems) {
        // 清空现有子项
        roomSystemsGroup.clearChildren();
        // 添加新项，自动处理null情况
        roomSystemsGroup.addContacts(addrBookItems);
    }

    /**
     * 处理目录项长按
     * @param position 目录项位置
     */
    public final void performItemLongClick(int position) {
        // Out-of-range positions do nothing.
        Object item = getItemAt(position);
        if (item == null) return;

        ItemViewHolder holder = null;
        if (recyclerView != null) {
            // findViewHolderForAdapterPosition only returns holders for laid-out rows; off-screen
            // positions give null and no long click is fired.
            holder = (ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        }
        // 触发长按事件
        if (holder != null && holder.getRootView() != null) {
            // Calls the row view's own long-click handling, so group and contact holders post
            // their long-press events just as a real press would.
            holder.getRootView().performLongClick();
        }
    }

    /**
     * 将群成员（好友）添加到联系簿
     * @param xmppGroupId XMPP群组ID
     * @param uids 联系人JID集合
     */
    public final void updateGroupMembers(String xmppGroupId, @Nullable Collection<String> uids) {
        // 参数校验
        if (TextUtils.isEmpty(xmppGroupId) || CollectionsUtil.isEmpty(uids)) return;

        // The group must also exist in the messenger, although the list is then searched by id.
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) return;
        //从im中获取群组信息
        ZoomBuddyGroup zoomBuddyGroup = zoomMessenger.getBuddyGroupByXMPPId(xmppGroupId);
        if (zoomBuddyGroup == null) return;

        ZMBuddySyncInstance instance = ZMBuddySyncInstance.getInsatance();
        //遍历群组列表，找到匹配的群组
        for (ListItem group : groups) {
            MMZoomBuddyGroup mmGroup = group.group;
            // A group matches on either its XMPP id or its getId(); only the first match is
            // updated.
            if (mmGroup != null && (
                    TextUtils.equals(xmppGroupId, mmGroup.getXmppGroupID()) ||
                            TextUtils.equals(xmppGroupId, mmGroup.getId()))) {

                // children may still be null for a group that never had members.
                if (group.children == null) {
                    group.children = new ArrayList<>();
                }

                List<IMAddrBookItem> contacts = new ArrayList<>();
                //遍历传入的联系人 JID
                for (String jid : uids) {
                    // The second argument is true only when at most 50 JIDs were passed. With 51
                    // it is false for every lookup; its effect lies inside getBuddyByJid.
                    IMAddrBookItem contact = instance.getBuddyByJid(jid, uids.size() <= 50);
                    if (contact != null) {
                        // 将联系人添加到 contacts 列表
                        contacts.add(contact);
                    }
                }
                // 将 contacts 添加到 ListItem对象
                group.addContacts(contacts, true);
                // 更新 MMZoomBuddyGroup 对象中的好友数量
                mmGroup.setBuddyCount(group.children.size());
                // New members are timestamped so they tint, and the buddy count becomes the list
                // size. An expanded group is rebuilt at once so the rows appear; a collapsed group
                // only needs its header count redrawn.
                if (group.expanded) {
                    refreshItems(true);
                } else {
                    notifyDataSetChanged();
                }
                // The delayed notifyDataSetChanged after the loop runs whether or not a group
                // matched. At 1500 ms it comes after the 1200 ms highlight window, so rebound rows
                // return to the normal background.
                break;
            }
        }
        // 延迟1.5秒刷新UI
        handler.postDelayed(this::notifyDataSetChanged, 1500L);
    }

    /**
     * 清除所有数据
     */
    public final void clearData() {
        // Neither displayItems nor the special group fields are replaced, and nothing is notified
        // here.
        ZMLog.e(TAG, "clearData");

        // 清空所有分组的子项
        for (Object item : displayItems) {
            // Only rows currently in displayItems are cleared, which covers shown headers and
            // groups, whether expanded or not. Groups left out of the display keep their children.
            // On contact rows clearChildren finds null children and does nothing, and the external
            // group gets its invite row back.
            if (item instanceof ListItem) {
                ((ListItem) item).clearChildren();
            }
        }
        // With groups emptied, type 500 and user groups disappear at the next rebuild.
        groups.clear();
    }

    /**
     * 根据位置获取目录项
     * @param position 目录项位置
     * @return 目录项对象
     */
    @Nullable
    private Object getItemAt(int position) {
        // The single bounds check used by the binding, id and click paths.
        if (position < 0 || position >= displayItems.size()) {
            return null;
        }
        return displayItems.get(position);
    }

    /**
     * 处理订阅请求事件
     * @param event 订阅请求事件
     */
    public final void onSubscribeRequestEvent(@NonNull SubscribeRequestEvent event) {
        // Events are ignored when there is no requests group or the event carries no item.
        if (contactRequestsGroup == null) return;

        ZoomSubscribeRequestItem item = event.getItem();
        if (item == null) return;

        // 查找请求在显示列表中的位置，未找到时等于列表大小
        int position;
        // A linear search by request index. If nothing matches, the loop ends with position equal
        // to the size, which the code below reads as "not shown".
        for (position = 0; position < displayItems.size(); position++) {
            Object displayItem = displayItems.get(position);
            if (displayItem instanceof ListItem) {
                ListItem listItem = (ListItem) displayItem;
                if (listItem.request != null &&
                        listItem.request.getRequestIndex() == item.getRequestIndex()) {
                    break;
                }
            }
        }

        // 处理移除或取消事件
        if (event.isRemoved() || event.isCancelled()) {
            boolean updated = false;
            // A shown row is removed with animation first. The iterator then removes every
            // matching child, so duplicates are dropped as well.
            if (position != displayItems.size()) {
                displayItems.remove(position);
                notifyItemRemoved(position);
            }
            if (contactRequestsGroup.children != null) {
                Iterator<ListItem> iterator = contactRequestsGroup.children.iterator();
                while (iterator.hasNext()) {
                    ListItem listItem = iterator.next();
                    if (listItem.request != null &&
                            listItem.request.getRequestIndex() == item.getRequestIndex()) {
                        // 移除请求
                        iterator.remove();
                        updated = true;
                    }
                }
                // The header is rebound so its count changes, and the method returns after the
                // first header found. If only the shown row was removed, the header is not
                // rebound.
                if (updated) {
                    // 更新分组UI
                    for (int i = 0; i < displayItems.size(); i++) {
                        if (displayItems.get(i) == contactRequestsGroup) {
                            notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        } else {
            // 更新分组中的请求
            if (contactRequestsGroup.children != null) {
                // For each matching child, the request with the same index is fetched again from
                // the messenger. If several convert, the last one wins.
                for (ListItem listItem : contactRequestsGroup.children) {
                    // 检查索引是否匹配
                    if (listItem.request != null &&
                            listItem.request.getRequestIndex() == item.getRequestIndex()) {

                        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                        if (zoomMessenger != null) {
                            // 获取最新请求
                            for (int i = 0; i < zoomMessenger.getSubscribeRequestCount(); i++) {
                                ZoomSubscribeRequest zoomRequest = zoomMessenger.getSubscribeRequestAt(i);

                                if (zoomRequest != null &&
                                        zoomRequest.getRequestIndex() == item.getRequestIndex()) {

                                    ZoomSubscribeRequestItem requestItem =
                                            ZoomSubscribeRequestItem.fromSubcribeRequest(zoomRequest, zoomMessenger);

                                    if (requestItem != null) {
                                        listItem.request = requestItem;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The shown row is the same ListItem as the child just updated, so rebinding it is
            // enough.
            if (position != displayItems.size()) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * 设置RecyclerView实例
     * @param recycleView RecyclerView实例
     */
    public final void setRecyclerView(RecyclerView recycleView) {
        // Used for the pinned-header check, accessibility announcements and holder lookups. Until
        // it is set, those steps are skipped.
        this.recyclerView = recycleView;
    }

    /**
     * 刷新匹配JID的ViewHolder
     * @param jids 需要刷新的JID列表
     */
    public final void refreshHoldersForJids(@Nullable List<String> jids) {
        // Nothing happens for a null or empty list.
        if (CollectionsUtil.isEmpty((Collection) jids)) return;

        // Cleared weak references are pruned while looping, with i stepped back after each
        // removal. Contact holders bound to a listed JID are rebound, so a recent updatedAt tints
        // them again.
        for (int i = 0; i < viewHolders.size(); i++) {
            ItemViewHolder holder = viewHolders.get(i).get();
            if (holder == null) {
                viewHolders.remove(i);
                i--;
            }
            if (holder instanceof IMContactViewHolder) {
                IMContactViewHolder contactViewHolder = (IMContactViewHolder) holder;
                if (contactViewHolder.boundItem != null &&
                        contactViewHolder.boundItem.contact != null &&
                        jids.contains(contactViewHolder.boundItem.contact.getJid())) {
                    contactViewHolder.bindWithHighlight(contactViewHolder.boundItem);
                }
            }
        }
    }

    /**
     * 添加或更新群组
     * @param group 群组对象
     */
    private void addOrUpdateGroup(@NonNull MMZoomBuddyGroup group) {
        // 公司联系人保留检查
        if (syncUserGroup && !keepCompanyContacts && group.isInCompanyContacts()) {
            // Same company-group rule as in updateBuddyGroup.
            return;
        }
        boolean bFound = false;
        // Matching by XMPP id mirrors updateBuddyGroup: an existing entry keeps its children and
        // state but takes the new group object and a fresh timestamp.
        for (ListItem item : groups) {
            if (item.group == null) continue;
            if (TextUtils.equals(group.getXmppGroupID(), item.group.getXmppGroupID())) {
                // 存在
                item.group = group;
                item.updatedAt = System.currentTimeMillis();
                bFound = true;
                break;
            }
        }
        if (!bFound) {
            //新联系分组
            ZMBuddySyncInstance instance = ZMBuddySyncInstance.getInsatance();
            ListItem item2 = new ListItem();
            item2.type = VIEW_TYPE_GROUP;
            item2.group = group;
            // 设置更新时间
            item2.updatedAt = System.currentTimeMillis();
            // Members are looked up through the group's getId(), as in updateBuddyGroup.
            Set<String> buddiesInBuddyGroup = instance.getBuddiesInBuddyGroup(group.getId());
            List<IMAddrBookItem> arrayList2 = new ArrayList<>();
            if (!CollectionsUtil.isEmpty(buddiesInBuddyGroup)) {
                for (String str : buddiesInBuddyGroup) {
                    arrayList2.add(instance.getBuddyByJid(str, true));
                }
            }
            //向 item2对象的children列表中添加元素
            item2.addContacts(arrayList2);
            groups.add(item2);
        }
        // The reset is posted at 1200 + 300 = 1500 ms, just after the highlight window ends.
        refreshItems(true);
        // 延迟重置高亮
        handler.postDelayed(new GroupHighlightReset(this, group), HIGHLIGHT_DURATION_MS + 300L);
    }

    /**
     * 设置星标联系人
     * @param contacts 联系人集合
     */
    public final void setStarContacts(Collection<IMAddrBookItem> contacts) {
        // The star contacts are replaced, not merged, and the rebuild is delayed.
        starContactsGroup.clearChildren();
        starContactsGroup.addContacts(contacts);
        refreshItems(false);
    }

    /**
     * 设置联系人请求
     * @param subscribeRequests 新的请求列表
     * @param unreadCount 未读数量
     */
    public final void setContactRequests(Collection<ZoomSubscribeRequestItem> subscribeRequests, int unreadCount) {
        // Does nothing when there is no requests group.
        if (contactRequestsGroup == null) return;

        contactRequestsGroup.clearChildren();
        // addRequests leaves the children sorted by request index, highest first.
        contactRequestsGroup.addRequests(subscribeRequests);
        contactRequestsGroup.unreadCount = unreadCount;
        refreshItems(false);
    }

    /**
     * 移除群组成员
     * @param groupId 群组ID
     * @param memberJids 要移除的成员JID列表
     */
    public final void removeGroupMembers(String groupId, @Nullable Collection<String> memberJids) {
        // 参数校验
        if (TextUtils.isEmpty(groupId) || CollectionsUtil.isEmpty(memberJids)) return;

        // The group must exist in the messenger before the list is searched.
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) return;

        ZoomBuddyGroup zoomBuddyGroup = zoomMessenger.getBuddyGroupByXMPPId(groupId);
        if (zoomBuddyGroup == null) return;
        // 查找匹配的ListItem
        for (ListItem group : groups) {
            if (group.group == null) continue;
            // A group matches on either its XMPP id or its getId().
            if (TextUtils.equals(groupId, group.group.getXmppGroupID()) ||
                    TextUtils.equals(groupId, group.group.getId())) {

                if (CollectionsUtil.isEmpty((Collection) group.children)) return; // 找到群组但无子项

                // 删除后回退索引
                for (int i = 0; i < group.children.size(); i++) {
                    ListItem child = group.children.get(i);
                    // remove both tests and consumes the JID, so each JID removes at most one
                    // child, and the caller's collection is changed. Example: JIDs {a, b} and
                    // children a, c, b leave only c, and the collection comes back empty.
                    if (child.contact != null &&
                            memberJids.remove(child.contact.getJid())) { // 检查是否需要移除
                        group.children.remove(i);
                        i--; // 调整索引
                    }
                }
                // 更新群组人数
                group.group.setBuddyCount(group.children.size());
                // 根据是否展开状态刷新
                if (group.expanded) {
                    // An expanded group is rebuilt through the delayed path; a collapsed one only
                    // needs its header redrawn.
                    refreshItems(false);
                } else {
                    notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * 更新群组联系人
     * @param group 群组对象
     * @param children 联系人集合
     * @param shouldRefresh 是否刷新列表
     */
    public final void updateGroupContacts(@Nullable MMZoomBuddyGroup group,
                                          @Nullable Collection<IMAddrBookItem> children,
                                          boolean shouldRefresh) {
        // A null group is ignored.
        if (group == null) return;

        // 公司联系人权限检查
        if (syncUserGroup && !keepCompanyContacts && group.isInCompanyContacts()) {
            return;
        }
        // 处理不支持同步用户群组的情况
        if (!syncUserGroup && group.isInCompanyContacts()) {
            // With sync off, every company-contacts group is merged into the single company group,
            // and its count is overwritten by the incoming group's count, so the last call wins.
            companyContactsGroup.addContacts(children);
            companyContactsGroup.group.setBuddyCount(group.getBuddyCount()); // 设置准确人数
        } else {
            // 根据群组类型分类处理
            switch (group.getType()) {
                // The group type picks the target group. Types 4 and 61 add nothing.
                case 0:
                    externalContactsGroup.addContacts(children);
                    break;

                case 1:
                case 2:
                    // 公司联系人处理
                    if (keepCompanyContacts) {
                        // Types 1 and 2 merge into the company group only when keepCompanyContacts
                        // is set.
                        companyContactsGroup.addContacts(children);
                        companyContactsGroup.group.setBuddyCount(group.getBuddyCount());
                    }
                    break;

                case 4:
                    // 该群组类型不处理
                    break;

                case 10:
                    phoneContactsGroup.addContacts(children);
                    break;

                case 50:
                    autoAnswerGroup.addContacts(children);
                    break;

                case 61:
                    // 不支持的群组类型，跳过
                    break;
                case 74:
                    tbdGroup.addContacts(children);
                    break;

                default:
                    // 房间或普通群组
                    if (group.isZoomRoomGroup()) {
                        // Room groups all merge into the single room contacts group.
                        roomContactsGroup.addContacts(children);
                    } else {
                        //遍历 groups 列表来查找是否有现有的 ListItem 对象的 group 属性与传入的 group 具有相同的 XMPP 组 ID。
                        boolean bFound = false;
                        // Any other group is matched by XMPP id in groups; when none matches, a
                        // new entry is created with its title set from the group name.
                        for (ListItem item : groups) {
                            // 检查 ListItem 是否有效且包含相同群组
                            if (item.group != null &&
                                    TextUtils.equals(group.getXmppGroupID(), item.group.getXmppGroupID())) {
                                //将 children 中传入的项添加到 ListItem 对象中
                                item.addContacts(children);
                                bFound = true;
                                break;
                            }
                        }
                        // 如果未找到匹配项，则创建新群组项
                        if (!bFound) {
                            //新联系人分组
                            ListItem newItem = new ListItem();
                            newItem.type = VIEW_TYPE_GROUP;
                            newItem.group = group;
                            //设置标题
                            newItem.title = group.getName();
                            newItem.addContacts(children);
                            groups.add(newItem);
                        }
                    }
                    break;
            }
        }
        // A caller adding several groups can pass false each time and refresh once at the end.
        if (shouldRefresh) {
            refreshItems(false);
        }
    }

    /**
     * 群组状态无障碍公告
     * @param group 群组项目
     */
    private void announceGroupState(@NonNull ListItem group) {
        // 无障碍服务状态检查
        if (!AccessibilityUtil.isEnabled(context)) return;
        // 空值检查
        if (group.group == null || recyclerView == null) return;

        // Reached only when accessibility is enabled and both the group and recyclerView are
        // present.
        Resources resources = context.getResources();

        // 根据未读状态选择描述
        if (group.unreadCount > 0) {
            String fullDesc;
            // With unread items, the unread format strings take the unread count in place of the
            // child count. Example: group "Team" with 3 unread is announced with "Team" and 3.
            if (group.expanded) {
                fullDesc = resources.getString(
                        R.string.zm_accessibility_contacts_group_expanded_unread_138733,
                        MonitorUtil.safeString(group.group.getName()),
                        group.unreadCount);
            } else {
                fullDesc = resources.getString(
                        R.string.zm_accessibility_contacts_group_collapsed_unread_138733,
                        MonitorUtil.safeString(group.group.getName()),
                        group.unreadCount);
            }
            // 使用无障碍公告
            AccessibilityUtil.announce(recyclerView, fullDesc);
        } else {
            String shortDesc;
            if (group.expanded) {
                shortDesc = resources.getString(
                        R.string.zm_accessibility_contacts_group_expanded_103023,
                        MonitorUtil.safeString(group.group.getName()),
                        group.getChildCount());
            } else {
                shortDesc = resources.getString(
                        R.string.zm_accessibility_contacts_group_collapsed_103023,
                        MonitorUtil.safeString(group.group.getName()),
                        group.getChildCount());
            }
            // 使用无障碍公告
            AccessibilityUtil.announce(recyclerView, shortDesc);
        }
    }

     /**
     * 处理视图项点击
     * @param item 视图项
     */
    private void handleItemClick(Object item) {
        // 处理邀请项点击
        if (item instanceof InviteItem) {
            // An invite tap posts InviteClickEvent and toggles nothing.
            EventBus.getDefault().post(new InviteClickEvent());
            return;
        }
        if (item instanceof ListItem) {
            ListItem listItem = (ListItem) item;

            // Any ListItem with a group is toggled here. Contact rows also carry their parent's
            // group, which is why the callers hand those rows over as their bare contact.
            if (listItem.group != null) {
                // 在展示列表中定位
                int position = 0;
                // The row is found by identity. If it is no longer in displayItems, the method
                // returns before flipping the flag.
                while (position < displayItems.size() && displayItems.get(position) != listItem) {
                    position++;
                }
                if (position == displayItems.size()) return;

                // 切换展开状态
                listItem.expanded = !listItem.expanded;

                // 特殊处理联系人请求分组
                if (listItem == contactRequestsGroup) {
                    // Toggling the requests group either way marks all requests read when any are
                    // unread. The local count is zeroed even when setAllRequestAsReaded returns
                    // false.
                    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();

                    if (zoomMessenger != null && zoomMessenger.getUnreadReceiveRequestCount() > 0) {
                        if (zoomMessenger.setAllRequestAsReaded()) {
                            zoomMessenger.syncAllSubScribeReqAsReaded();
                            NotificationMgr.removeSessionNotification(context, zoomMessenger.getContactRequestsSessionID());
                        }
                        listItem.unreadCount = 0;
                    }
                }
                // 固定头部隐藏
                if (recyclerView instanceof PinnedSectionRecyclerView) {
                    // If the toggled group is the pinned header, the pinned copy is hidden while
                    // rows are inserted or removed below it.
                    PinnedSectionRecyclerView pinnedRecyclerView = (PinnedSectionRecyclerView) recyclerView;
                    int pinnedSection = pinnedRecyclerView.getCurrentPinnedSection();
                    if (pinnedSection >= 0 && getItemAt(pinnedSection) == item) {
                        pinnedRecyclerView.hidePinnedSection();
                    }
                }
                // 处理展开/折叠操作
                if (!CollectionsUtil.isEmpty((Collection) listItem.children)) {
                    int count;

                    if (listItem.expanded) {
                        // 展开操作 - 添加子项
                        count = listItem.children.size();
                        // Children are sorted before insertion, so the inserted order matches what
                        // buildItems would produce. Example: a header at 3 with 4 children inserts
                        // rows 4 to 7.
                        listItem.sortChildren(); // 排序子项
                        displayItems.addAll(position + 1, listItem.children);
                        notifyItemRangeInserted(position + 1, count);

                        ZMLog.e(TAG, "onItemClick  Expanded group:%s size: %d",
                                listItem.group.getName(), count);
                    } else {
                        // 折叠操作 - 移除子项
                        count = 0;
                        // Collapsing counts the contact, invite or request rows that follow the
                        // header and stops at the first other row. Example: header at 3, contacts
                        // at 4 to 7 and a group at 8 give count 4 and clear rows 4 to 7.
                        int start = position + 1;

                        // 查找连续的子项
                        if (start < displayItems.size()) {
                            // The count stops at 5001. The flag is already flipped, so the full
                            // delayed rebuild then omits the children.
                            for (int i = start; i < displayItems.size(); i++) {
                                Object obj = displayItems.get(i);
                                if (!(obj instanceof ListItem)) break;

                                ListItem child = (ListItem) obj;
                                // 检查是否子项
                                if (child.contact != null ||
                                        child instanceof InviteItem ||
                                        child.request != null) {
                                    count++;
                                    if (count > 5000) break; // 大量数据保护
                                } else {
                                    break;
                                }
                            }

                            if (count > 5000) {
                                // 需要完全刷新
                                refreshItems(false);
                            } else if (count > 0) {
                                // 移除子项
                                displayItems.subList(start, start + count).clear();
                                notifyItemRangeRemoved(start, count);
                            }
                        }
                        ZMLog.e(TAG, "onItemClick  unExpanded group:%s size: %d",
                                listItem.group.getName(), count);
                    }
                }
                // 发送无障碍公告
                announceGroupState(listItem);
                // 通知UI更新
                notifyItemChanged(position);
            }
        }
        // 处理联系项点击
        else if (item instanceof IMAddrBookItem) {
            // A contact tap only posts ContactClickEvent; nothing in the list changes.
            IMAddrBookItem contact = (IMAddrBookItem) item;
            EventBus.getDefault().post(new ContactClickEvent(contact));
        }
    }

    /**
     * 刷新项目列表
     * @param immediate 是否立即刷新
     */
    public final void refreshItems(boolean immediate) {
        // An immediate rebuild also cancels any pending delayed one, since that would repeat the
        // same work.
        if (immediate) {
            // 立即刷新
            displayItems.clear();
            List<Object> items = buildItems();
            displayItems.addAll(items);
            notifyDataSetChanged();

            // 清除待处理任务
            if (pendingRefresh != null) {
                handler.removeCallbacks(pendingRefresh);
                pendingRefresh = null;
            }
        } else {
            // 延迟刷新
            if (pendingRefresh == null) {
                // Only one delayed rebuild is pending at a time, and it reads the state at run
                // time. Example: calls at 0 s and 1.5 s give a single rebuild at 2 s.
                pendingRefresh = new Runnable() {
                    @Override
                    public void run() {
                        displayItems.clear();
                        List<Object> items = buildItems();
                        displayItems.addAll(items);
                        notifyDataSetChanged();
                        // Cleared after running, so the next delayed call schedules a fresh task.
                        pendingRefresh = null;
                    }
                };
                handler.postDelayed(pendingRefresh, 2000L); // 2秒延迟
            }
        }
    }

    /**
     * 绑定项目到视图持有者
     * @param holder 视图持有者
     * @param position 位置
     */
    private void bindItem(@NonNull ItemViewHolder holder, int position) {
        // Does the same work as onBindViewHolder: binds with highlight and records contact JIDs in
        // visibleJids.
        Object item = getItemAt(position);
        if (item == null) return;

        holder.bindWithHighlight(item);
        // 记录可见的联系人
        if (item instanceof ListItem) {
            ListItem listItem = (ListItem) item;
            if (listItem.contact != null) {
                visibleJids.add(listItem.contact.getJid());
            }
        }
    }

    /**
     * 将分组及其已展开的子项追加到列表
     * @param group 分组项
     * @param items 目标列表
     */
    public static void appendGroupItems(@Nullable ListItem group, @Nullable List<Object> items) {
        // A null group adds nothing. items is used without a check, so callers must pass a list.
        if (group == null) return;

        // The group row is added even when it has no children.
        items.add(group);
        if (group.expanded && group.children != null) {
            // Sorting reorders the group's own child list. The sorted flag avoids sorting again on
            // every rebuild until addContacts clears it.
            group.sortChildren();
            items.addAll(group.children);
        }
    }

    /**
     * 检查指定位置的项目是否为粘性头部
     * @param position 位置
     * @return 是否为粘性头部
     */
    @Override
    public final boolean isPinnedPosition(int position) {
        // Group and category rows pin; contact, invite and request rows scroll. Out-of-range
        // positions report type 0 and therefore count as pinned.
        int type = getItemViewType(position);
        return type == VIEW_TYPE_GROUP || type == VIEW_TYPE_CATEGORY;
    }

    /**
     * Section changes need no handling here.
     */
    @Override
    public final void onPinnedSectionChanged() {
    }

    //===================================================================
    // 内部类定义
    //===================================================================

    /**
     * 项目视图持有者基类
     */
    public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * rootView is the holder's itemView; bindWithHighlight colours it and performItemLongClick
         * fires its long click.
         */
        public View rootView; // 根视图
        public ItemClickListener clickListener; // 点击监听器

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
        }

        /**
         * 绑定数据到视图
         * @param item 数据项
         */
        public abstract void bindItem(Object item);

        /**
         * 绑定数据并处理高亮
         * @param item 数据项
         */
        public final void bindWithHighlight(Object item) {
            // Every row model here is a ListItem, InviteItem included, so every row gets a
            // background chosen here.
            if (item instanceof ListItem && rootView != null) {
                ListItem listItem = (ListItem) item;
                long currentTime = System.currentTimeMillis();
                long timeDiff = currentTime - listItem.updatedAt;
                // A row is tinted when updated within the last 1200 ms. Example: updated 500 ms
                // ago gives light blue; updatedAt 0, the default or a reset, gives a huge
                // difference and the normal selector.
                if (timeDiff <= HIGHLIGHT_DURATION_MS) {
                    rootView.setBackgroundColor(ContextCompat.getColor(
                            AppContext.getContext(),
                            R.color.zm_v2_light_blue));
                } else {
                    rootView.setBackgroundResource(R.drawable.zm_list_selector_white_bg);
                }
            }
            // The subclass binds after the background is set, so CategoryViewHolder can override
            // it.
            bindItem(item);
        }

        /**
         * 设置点击监听器
         * @param listener 点击监听器
         */
        public void setClickListener(ItemClickListener listener) {
            this.clickListener = listener;
        }

        /**
         * 获取根视图
         * @return 根视图
         */
        public final View getRootView() {
            return rootView;
        }
    }

    /**
     * 目录项模型
     */
    public static class ListItem {
        /**
         * One class models every row: which of group, contact, request or title is set decides the
         * role, and type mirrors it as the view type.
         */
        public int type; // 项目类型
        /**
         * Null until the first add; the methods reading it check for null or rely on callers doing
         * so.
         */
        public List<ListItem> children; // 子项目列表
        @Nullable public String title; // 标题
        public IMAddrBookItem contact; // 联系项
        @Nullable public MMZoomBuddyGroup group; // 群组项
        public boolean expanded; // 展开状态
        public boolean sorted; // 排序状态
        @Nullable public ZoomSubscribeRequestItem request; // 订阅请求
        public int unreadCount; // 未读数量
        /**
         * Milliseconds since the epoch. 0 means no highlight is due.
         */
        public long updatedAt; // 更新时间
        /**
         * 清除子项
         */
        public void clearChildren() {
            if (children != null) {
                children.clear();
            }
        }

        /**
         * 获取子项数量
         * @return 子项数量
         */
        public int getChildCount() {
            // Example: 3 loaded children and a buddy count of 40 give 40.
            int count = children == null ? 0 : children.size();

            // 如果组中的成员数量更大，则使用该数量
            if (group != null && group.getBuddyCount() > count) {
                return group.getBuddyCount();
            }
            return count;
        }

        /**
         * 排序子项目
         */
        public void sortChildren() {
            // children must be non-null here; callers check before sorting.
            if (!sorted) {
                Collections.sort(children, new SortKeyComparator());
                sorted = true;
            }
        }

        /**
         * 判断子项是否为空
         * @return 是否为空
         */
        public final boolean isChildrenEmpty() {
            return getChildCount() == 0;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Contact rows are equal when their contacts are equal, request rows when their
            // requests are equal, and all others only by identity. The HashSets in addContacts and
            // addRequests use this to drop duplicates.
            if (!(obj instanceof ListItem)) {
                return super.equals(obj);
            }
            ListItem other = (ListItem) obj;

            // 比较联系人
            if (other.contact != null && contact != null) {
                return other.contact.equals(contact);
            }

            // 比较请求
            if (other.request != null && request != null) {
                return other.request.equals(request);
            }

            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals: the contact's hash, else the request's, else identity.
            if (contact != null) {
                return contact.hashCode();
            }

            if (request != null) {
                return request.hashCode();
            }

            return super.hashCode();
        }

        /**
         * 添加联系人（重载方法）
         */
        public void addContacts(Collection<IMAddrBookItem> contacts) {
            // Delegates without timestamps, so added rows are not highlighted.
            addContacts(contacts, false);
        }

        /**
         * 添加联系人到分组
         * @param contacts 联系人集合
         * @param updateTime 是否更新时间
         */
        public final void addContacts(@Nullable Collection<IMAddrBookItem> contacts, boolean updateTime) {
            if (contacts == null) return;

            // Cleared because the rebuilt list comes out in HashSet order.
            sorted = false; // 标记为未排序

            if (children == null) {
                children = new ArrayList<>();
            }
            // 使用HashSet避免重复
            Set<ListItem> contactSet = new HashSet<>(children);

            // 添加新联系人
            for (IMAddrBookItem contact : contacts) {
                // When an equal row already exists, HashSet.add keeps the old one, so an existing
                // contact keeps its old timestamp. Rows with a null contact compare by identity
                // and are all kept.
                ListItem item = new ListItem();
                item.contact = contact;
                item.group = this.group;
                item.type = VIEW_TYPE_CONTACT;
                if (updateTime) {
                    item.updatedAt = System.currentTimeMillis();
                }
                contactSet.add(item);
            }
            // children is replaced by a new list in unspecified order, which the next sortChildren
            // puts back in order.
            children = new ArrayList<>(contactSet);
        }

        /**
         * 添加联系人请求
         * @param requests 请求集合
         */
        public final void addRequests(@Nullable Collection<ZoomSubscribeRequestItem> requests) {
            // An empty collection changes nothing.
            if (CollectionsUtil.isEmpty(requests)) return;

            if (children == null) {
                children = new ArrayList<>();
            }
            // HashSet避免重复
            Set<ListItem> requestSet = new HashSet<>(children);

            for (ZoomSubscribeRequestItem request : requests) {
                ListItem item = new ListItem();
                item.request = request;
                item.group = this.group;
                item.type = VIEW_TYPE_SUBSCRIBE_REQUEST;
                requestSet.add(item);
            }

            children = new ArrayList<>(requestSet);
            // 按请求索引降序排序
            Collections.sort(children, new Comparator<ListItem>() {
                @Override
                public int compare(ListItem item1, ListItem item2) {
                    if (item1 == null || item1.request == null) return -1;
                    if (item2 == null || item2.request == null) return 1;
                    // Highest request index first. Example: indices 3, 7, 5 end as 7, 5, 3. Rows
                    // without a request go first.
                    return item2.request.getRequestIndex() - item1.request.getRequestIndex();
                }
            });
        }
    }

    /**
     * 按群组名称排序的比较器
     */
    public static final class GroupNameComparator implements Comparator {
        public Collator collator;

        public GroupNameComparator() {
            this.collator = Collator.getInstance(LocaleUtil.getLocale());
            // At PRIMARY strength case and accents are ignored, so "alpha" and "Alpha" compare
            // equal.
            this.collator.setStrength(Collator.PRIMARY);
        }

        // 群名称比较逻辑
        private int compareGroupNames(@NonNull ListItem item1, @NonNull ListItem item2) {
            // 处理空群组情况
            if (item1.group == null && item2.group == null) return 0;
            // Rows without a group sort after those with one.
            if (item1.group == null) return 1;
            if (item2.group == null) return -1;

            return collator.compare(item1.group.getName(), item2.group.getName());
        }

        @Override
        public final int compare(@NonNull Object o1, @NonNull Object o2) {
            // Only ListItems may be sorted with this comparator.
            return compareGroupNames((ListItem) o1, (ListItem) o2);
        }
    }

    /**
     * 邀请项
     */
    public static final class InviteItem extends ListItem {
    }

    /**
     * 按排序键排序联系人的比较器
     */
    public static final class SortKeyComparator implements Comparator {
        public Collator collator;

        public SortKeyComparator() {
            // Uses the current locale's collator.
            this.collator = Collator.getInstance(LocaleUtil.getLocale());
            // 忽略大小写和变音符号
            this.collator.setStrength(Collator.PRIMARY);
        }

        private int compareSortKeys(@Nullable ListItem listItem, @Nullable ListItem listItem2) {
            // 处理null或无联系人情况
            if ((listItem == null || listItem.contact == null) &&
                    (listItem2 == null || listItem2.contact == null)) {
                return 0;
            }
            // Rows without a contact, such as invite and request rows, sort after contacts. A null
            // sort key is compared as an empty string.
            if (listItem == null || listItem.contact == null) return 1;
            if (listItem2 == null || listItem2.contact == null) return -1;

            // 文本比较
            String str = listItem.contact.getSortKey();
            String str2 = listItem2.contact.getSortKey();

            if (str == null) str = "";
            if (str2 == null) str2 = "";

            return collator.compare(str, str2);
        }

        @Override
        public final int compare(@Nullable Object obj, @Nullable Object obj2) {
            return compareSortKeys((ListItem) obj, (ListItem) obj2);
        }
    }

    /**
     * 外部联系人分组项
     */
    public static final class ExternalContactsGroup extends DirectoryAdapter.ListItem {
        /**
         * The children start with just the invite row.
         */
        public ExternalContactsGroup() {
            //初始化子项列表
            children = new ArrayList<>();
            //添加邀请项
            children.add(new InviteItem());
        }

        @Override
        public final void clearChildren() {
            // Clearing leaves only a fresh invite row, so the invite survives every clear.
            children = new ArrayList<>();
            children.add(new InviteItem());
        }

        @Override
        public final int getChildCount() {
            // The invite row is not counted, so 3 contacts plus the invite give 3. When the buddy
            // count is larger, it is returned unchanged.
            // 不计邀请项
            int count = children == null ? 0 : children.size() - 1;

            if (group != null && group.getBuddyCount() > count) {
                return group.getBuddyCount();
            }
            return count;
        }

        @Override
        public final void sortChildren() {
            // 先执行基类排序
            super.sortChildren();
            if (CollectionsUtil.isEmpty((Collection) children)) return;

            // 查找邀请项
            int invitePos = -1;
            // The base sort puts the contact-less invite row last, so searching from the end finds
            // it first. It is then moved to index 0.
            for (int i = children.size() - 1; i >= 0; i--) {
                Object obj = children.get(i);
                if (obj instanceof InviteItem) {
                    invitePos = i;
                    break;
                }
            }
            // 移动邀请项
            if (invitePos != -1) {
                ListItem invite = children.remove(invitePos);
                children.add(0, invite); // 移动到开头
            }
        }

        /**
         * Only the one-argument form is overridden. The two-argument form in ListItem is final and
         * does not handle the invite row.
         */
        @Override
        public final void addContacts(Collection<IMAddrBookItem> contacts) {
            // 处理子项列表非空
            if (!CollectionsUtil.isEmpty((Collection) children)) {
                // 过滤出邀请项
                List<ListItem> inviteItems = new ArrayList<>();
                for (ListItem obj : children) {
                    if (obj instanceof InviteItem) {
                        inviteItems.add(obj);
                    }
                }
                // 移除邀请项
                if (!CollectionsUtil.isEmpty((Collection) inviteItems)) {
                    // Invite rows compare by identity and would survive the HashSet step, so they
                    // are removed first and exactly one is added back. Example: 2 contacts plus
                    // invite, add 1, gives 3 contacts plus one invite.
                    children.removeAll(inviteItems);
                }
            }
            // 添加普通联系人
            super.addContacts(contacts);
            // 添加邀请项
            children.add(new InviteItem());
        }
    }

    /**
     * 自我备注分组项
     */
    public static final class SelfNoteGroup extends ListItem {
        @Override
        public final void sortChildren() {
            //先执行基类排序
            super.sortChildren();
            if (CollectionsUtil.isEmpty((Collection) children)) return;

            int selfNoteIndex = -1;
            // 查找自我备注联系人
            for (int i = 0; i < children.size(); i++) {
                ListItem item = children.get(i);
                if (item.contact != null && item.contact.isMyNote()) {
                    selfNoteIndex = i;
                    break;
                }
            }
            // 移动到开头
            if (selfNoteIndex != -1) {
                ListItem self = children.remove(selfNoteIndex);
                children.add(0, self);
            }
        }
    }

    /**
     * 订阅请求视图持有者
     */
    public static final class SubscribeRequestViewHolder extends DirectoryAdapter.ItemViewHolder {
        public ListItem boundItem;
        public ZoomSubscribeRequestItemView requestView;

        public SubscribeRequestViewHolder(@NonNull ZoomSubscribeRequestItemView itemView) {
            super(itemView);
            this.requestView = itemView;
        }

        @Override
        public final void bindItem(Object item) {
            if (item instanceof ListItem) {
                ListItem listItem = (ListItem) item;
                this.boundItem = listItem;
                // This holder sets no view listeners of its own; each bind hands the request model
                // to the request view.
                requestView.setSubscribeRequestItem(listItem.request);
            }
        }
    }

    /**
     * 群组视图持有者
     */
    public static final class GroupViewHolder extends ItemViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView nameView;
        public ImageView expandIcon;
        public TextView countView;
        public TextView unreadView;
        public ListItem boundItem;
        @NonNull public final String expandedDescription; // 可展开描述
        @NonNull public final String collapsedDescription; // 可收起描述
        public View rootLayout; // 根布局容器

        // 保存无障碍描述
        public GroupViewHolder(@NonNull View itemView, @NonNull String expandedDescription, @NonNull String collapsedDescription) {
            super(itemView);
            // All views come from the inflated group layout; the content description is set on the
            // rlGroup container.
            this.rootLayout = itemView.findViewById(R.id.rlGroup);
            this.nameView = itemView.findViewById(R.id.txtCateName);
            this.expandIcon = itemView.findViewById(R.id.imgCateExpand);
            this.countView = itemView.findViewById(R.id.txtCount);
            this.unreadView = itemView.findViewById(R.id.txtUnreadCount);
            this.expandedDescription = expandedDescription;
            this.collapsedDescription = collapsedDescription;
            // The whole row handles taps and long presses.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public final void bindItem(Object item) {
            if (item instanceof ListItem) {
                ListItem listItem = (ListItem) item;
                this.boundItem = listItem;
                MMZoomBuddyGroup group = listItem.group;
                if (group != null) {
                    nameView.setText(group.getName());
                    // 更新联系人数量
                    countView.setText("" + listItem.getChildCount());
                    // 设置展开状态的无障碍描述
                    if (listItem.expanded) {
                        // The format takes the group name and child count. Example: "Team" with 12
                        // members gives the expanded or collapsed text filled with "Team" and 12.
                        rootLayout.setContentDescription(String.format(expandedDescription, MonitorUtil.safeString(group.getName()), listItem.getChildCount()));
                    } else {
                        // 设置折叠状态的无障碍描述
                        rootLayout.setContentDescription(String.format(collapsedDescription, MonitorUtil.safeString(group.getName()), listItem.getChildCount()));
                    }
                }
                // 处理未读数量显示
                this.unreadView.setVisibility(listItem.unreadCount == 0 ? View.GONE : View.VISIBLE);
                // 未读时隐藏计数
                countView.setVisibility(listItem.unreadCount != 0 ? View.GONE : View.VISIBLE);
                // 显示未读数量，超过99显示"99+"
                int unreadCount = listItem.unreadCount;
                // The unread badge replaces the member count when non-zero. Example: 150 shows
                // "99+", 99 shows "99".
                this.unreadView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                expandIcon.setImageResource(listItem.expanded ? R.drawable.zm_directory_group_expand
                        : R.drawable.zm_directory_group_unexpand);
            }
        }

        @Override
        public final void onClick(View view) {
            // Passes the group ListItem itself, so handleItemClick toggles it.
            if (this.boundItem != null && clickListener != null) {
                clickListener.onItemClick(boundItem);
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            // Only type 500 groups consume the long press; returning false leaves other groups to
            // default handling.
            if (this.boundItem != null && this.boundItem.group != null &&
                    this.boundItem.group.getType() == 500) {
                // 个人群组长按
                EventBus.getDefault().post(new GroupLongPressEvent(boundItem.group));
                return true;
            }
            return false;
        }
    }

    /**
     * 邀请视图持有者
     */
    public static final class InvitePhoneViewHolder extends ItemViewHolder implements View.OnClickListener {
        public TextView labelView;
        public View container;
        public InviteItem boundItem;

        public InvitePhoneViewHolder(@NonNull View itemView) {
            super(itemView);

            labelView = itemView.findViewById(R.id.txtScreenName);
            container = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public final void bindItem(Object item) {
            if (item instanceof InviteItem) {
                this.boundItem = (InviteItem)item;
                // 根据注册状态显示不同文本
                if (PTApp.getInstance().isPhoneNumberRegistered()) {
                    labelView.setText(
                            container.getResources().getString(R.string.zm_lbl_invite_zoom_105180)
                    );
                } else {
                    labelView.setText(
                            container.getResources().getString(R.string.zm_lbl_invite_connect_phone_contacts_105180)
                    );
                }
            }
        }

        @Override
        public final void onClick(View view) {
            if (this.boundItem != null && clickListener != null) {
                clickListener.onItemClick(boundItem);
            }
        }
    }

    /**
     * IM联系人视图持有者
     */
    public static final class IMContactViewHolder extends ItemViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public IMAddrBookItemView contactView;
        public ListItem boundItem;

        public IMContactViewHolder(@NonNull IMAddrBookItemView itemView) {
            super(itemView);
            contactView = itemView;
            contactView.setOnClickListener(this);
            contactView.setOnLongClickListener(this);
        }

        @Override
        public final void bindItem(Object item) {
            if (item instanceof ListItem) {
                ListItem listItem = (ListItem) item;
                this.boundItem = listItem;
                // The two flags are passed to the address book view as they stand.
                contactView.setAddrBookItem(listItem.contact, false,true);
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            if (this.boundItem != null) {
                // The group sent with the event is the parent group the contact row was created
                // under.
                EventBus.getDefault().post(
                        new ContactLongPressEvent(boundItem.contact, boundItem.group));
                return true;
            }
            return false;
        }

        @Override
        public final void onClick(View view) {
            if (this.contactView != null && clickListener != null) {
                // Passes the contact, not the ListItem, so handleItemClick posts a contact event
                // instead of toggling the parent group the row also carries. A click before the
                // first bind would find boundItem null.
                clickListener.onItemClick(this.boundItem.contact);
            }
        }
    }

    /**
     * 分类视图持有者
     */
    public static final class CategoryViewHolder extends ItemViewHolder {
        public TextView nameView;
        @NonNull public final String descriptionFormat;
        public String categoryName;

        public CategoryViewHolder(@NonNull View itemView, @NonNull String descriptionFormat) {
            super(itemView);
            this.descriptionFormat = descriptionFormat;
            // Only the name view is looked up; the content description is set on it.
            nameView = (TextView) itemView.findViewById(R.id.txtCateName);
        }

        @Override
        public final void bindItem(Object item) {
            if (item instanceof ListItem) {
                ListItem listItem = (ListItem) item;
                this.categoryName = listItem.title;
                nameView.setText(categoryName);
                // The description format takes the category title, or a safe string when it is
                // null.
                nameView.setContentDescription(String.format(descriptionFormat,
                        MonitorUtil.safeString(categoryName)));
            }
            // Overrides whatever background bindWithHighlight chose, so category headers are never
            // tinted.
            getRootView().setBackgroundColor(
                    ContextCompat.getColor(AppContext.getContext(), R.color.zm_white));
        }
    }

    /**
     * Receives a row's model: a ListItem for groups, an InviteItem for invites, a contact for
     * contact rows.
     */
    public interface ItemClickListener {
        void onItemClick(Object item);
    }
}
