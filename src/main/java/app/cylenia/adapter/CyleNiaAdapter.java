/*
 * Builds one RecyclerView list from three sections in a fixed order: shared-line user rows each
 * followed by their line call rows, then parked call rows, then monitor agent rows each followed
 * by their monitored call rows. The data comes from the CyleNiaManager and CmmSIPLineManager
 * singletons. reloadItems rebuilds the inherited items list, while the public update and refresh
 * methods edit it in place by id and send per-row notify calls. Most positional edits rely on that
 * section order, and several pass first or last flags to neighbouring rows. Each row's item type
 * ordinal picks its layout and holder, and the item binds itself.
 */
package app.cylenia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.view.sip.AbstractCyleNiaItem;
import com.belrozo.videobox.view.sip.CmmCallParkParamBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.monitor.data.AgentStatusItem;
import app.monitor.data.CmmSIPLineManager;
import app.monitor.data.MonitorAgentInfo;
import app.cylenia.data.LineCallInfo;
import app.cylenia.data.CyleNiaManager;
import app.cylenia.data.SipUserInfo;
import app.util.CollectionUtil;
import app.util.MonitorUtil;
import lib.android.common.widget.recyclerview.ItemAdapter;
import lib.android.common.widget.recyclerview.ItemListener;
import us.zoom.videomeetings.R;

/**
 * 处理共享线路共享用户的lines数据列表适配处理器
 */
public final class CyleNiaAdapter extends ItemAdapter implements ItemListener {

    /**
     * 对线路数据执行新增操作
     */
    public final static int ACTION_ADD = 0;
    /**
     * 对线路数据执行更新操作
     */
    public final static int ACTION_UPDATE = 1;
    /**
     * 对线路数据执行移除操作
     */
    public final static int ACTION_REMOVE = 2;

    /**
     * Handed to every view holder when it is created; each holder receives the reference at that
     * moment, so assigning a new listener later reaches only holders made afterwards.
     */
    public AbstractCyleNiaItem.OnItemActionListener listener;

    /**
     * The list is filled from the managers right here, so the first layout already sees rows
     * without a separate load call.
     */
    public CyleNiaAdapter(@NonNull Context context, AbstractCyleNiaItem.OnItemActionListener listener) {
        super(context);
        this.listener = listener;
        this.reloadItems();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are CyleNiaItemType ordinals as returned by getItemViewType; a value at or
        // beyond the enum count gets the shared line call row, the same fallback getItemViewType
        // uses for a null item.
        if (viewType >= AbstractCyleNiaItem.CyleNiaItemType.values().length) {
            viewType = AbstractCyleNiaItem.CyleNiaItemType.ITEM_SHARED_LINE.ordinal();
        }
        AbstractCyleNiaItem.CyleNiaItemType itemType = AbstractCyleNiaItem.CyleNiaItemType.values()[viewType];
        switch (itemType) {
            case ITEM_SHARED_LINE_USER:
                View userView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_shared_line_user_item, parent, false);
                return new CyleNiaUserItem.CyleNiaUserViewHolder(userView, listener);
            case ITEM_PARKED_CALL:
                View parkedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_shared_line_parked_call_item, parent, false);
                return new ParkedCallItem.ParkedCallViewHolder(parkedView, listener);

            case ITEM_MONITOR_CALL:
                View monitorCallView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_shared_line_monitor_call_item, parent, false);
                return new MonitorCallItem.MonitorCallViewHolder(monitorCallView, listener);

            case ITEM_MONITOR_AGENT:
                // Monitor agents inflate the same layout as shared-line users and differ only in
                // the holder that binds it.
                View userView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_shared_line_user_item, parent, false);
                return new CyleNiaMonitorAgentItem.MonitorAgentViewHolder(userView1, listener);
            case ITEM_SHARED_LINE:
            default:
                View callView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_shared_line_call_item, parent, false);
                return new CyleNiaCallItem.CallViewHolder(callView, listener);
        }
    }

    /**
     * 为共享用户新增一条线路
     *
     * @param userName 共享用户的userId
     * @return 返回处理状态
     */
    private boolean insertCyleNiaUser(String userName) {
        // Adds a call row for userName under that user's row. It returns false and changes nothing
        // when the manager has no call, the call is a merged member, or no matching user row
        // exists. Example: a user row at 3 whose getCallCount is 2 gives insertIndex 5; row 3 is
        // redrawn, and refreshCallDivider(4) recomputes the last flag of the row just above the
        // new one.
        LineCallInfo lineCallInfo = CyleNiaManager.getInstance().getLineCall(userName);
        if (lineCallInfo == null || lineCallInfo.isMergedMember()) {
            return false;
        }
        // 状态为空闲直接清除该线路
        if (lineCallInfo.getStatus() == 0) {
            CyleNiaManager.getInstance().clearLineCall(userName);
            return false;
        }
        // 原列表没有任何数据则只需刷新列表
        if (items.isEmpty()) {
            // An empty list has no user row to anchor to, so a full reload from the managers takes
            // the place of a positional insert.
            this.reloadItems();
            notifyDataSetChanged();
            return true;
        }

        // 先找到对应用户的索引，再在其后插入一条线路的item
        int userIndex=0;
        CyleNiaUserItem userItem = null;
        // userIndex stops at the matching user's position; when nothing matches it runs to
        // items.size(), and the null check below returns before that value is used.
        for (AbstractCyleNiaItem item : items) {
            if (item instanceof CyleNiaUserItem && ((CyleNiaUserItem) item).matchesUser(userName)) {
                userItem = (CyleNiaUserItem) item;
                break;
            }
            userIndex++;
        }
        if (userItem == null) {
            return false;
        }
        CyleNiaCallItem newCallItem = new CyleNiaCallItem(lineCallInfo, true);
        // The new row goes getCallCount() places after the user row. When that offset reaches or
        // passes the end, the else branch appends, because add(index, …) throws for any index
        // beyond the size.
        int insertIndex = userIndex + userItem.getCallCount();
        if (insertIndex < items.size()) {
            items.add(insertIndex, newCallItem);
        } else {
            items.add(newCallItem);
        }
        notifyItemInserted(insertIndex);
        // The owning user row is redrawn along with the inserted call row.
        notifyItemChanged(userIndex);
        refreshCallDivider(insertIndex - 1);
        return true;
    }

    /**
     * 刷新指定useId的线路状态
     *
     * @param userId 共享用户id
     */
    private void refreshUserLine(String userId) {
        // Redraws the first call row whose getCallId equals userId, together with its user row.
        // Only call rows at or after the first matching user row are considered. When no such row
        // exists, the call is passed to insertCyleNiaUser, which rereads the manager and may add a
        // row or do nothing.
        boolean found = false;
        int userIndex = 0;
        CyleNiaUserItem userItem = null;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            AbstractCyleNiaItem item = items.get(i);
            if (userItem == null && item instanceof CyleNiaUserItem) {
                CyleNiaUserItem cyleNiaUserItem = (CyleNiaUserItem) item;
                if (cyleNiaUserItem.matchesUser(userId)) {
                    userItem = cyleNiaUserItem;
                    userIndex = i;
                }
            }
            if (userItem != null && item instanceof CyleNiaCallItem) {
                CyleNiaCallItem callItem = ((CyleNiaCallItem) item);
                if (MonitorUtil.isSame(userId, callItem.getCallId())) {
                    found = true;
                    this.notifyItemChanged(i);
                    this.notifyItemChanged(userIndex);
                    break;
                }
            }
        }
        if (!found) {
            insertCyleNiaUser(userId);
        }
    }

    /**
     * 移除指定的线路数据
     *
     * @param userId 共享用户ID
     */
    private void removeUserCall(String userId) {
        // index follows the iterator, so after iterator.remove() it names the slot the removed row
        // left, and index - 1 is the row that was directly above it. Only the first matching call
        // row is removed. Example: user at 3 with calls at 4 and 5 and a non-call row after them;
        // removing 5 redraws row 3, and refreshCallDivider(4) marks row 4 as last.
        int index = 0;
        Iterator<AbstractCyleNiaItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            AbstractCyleNiaItem item = iterator.next();
            if (item instanceof CyleNiaCallItem) {
                CyleNiaCallItem callItem = (CyleNiaCallItem) item;
                if (MonitorUtil.isSame(userId, callItem.getCallId())) {
                    iterator.remove();
                    notifyItemRemoved(index);
                    // The user row redrawn is the removed call's owner, the nearest user row
                    // above it.
                    int userindex = findIndexOfType(index - 1, AbstractCyleNiaItem.CyleNiaItemType.ITEM_SHARED_LINE_USER);
                    if (userindex >= 0) {
                        notifyItemChanged(userindex);
                    }
                    refreshCallDivider(index - 1);
                    break;
                }
            }
            index++;
        }
    }

    /**
     * 添加一个监控代理
     *
     * @param id 代理的id
     */
    private void addMonitorAgent(String id) {
        // Appends an agent row at the end, where the agent section sits. items.get(size - 1) needs
        // a non-empty list, and updateMonitorAgents reloads instead of calling here when the list
        // is empty. The first flag is true only when the current last row is neither an agent nor
        // a monitor call, that is, when the agent section is still empty; this matches i == 0 in
        // loadMonitorAgents. When the manager has no info for id, nothing is added.
        int size = items.size();
        AbstractCyleNiaItem lastItem = items.get(size - 1);
        boolean needShowDivider = false;
        if (lastItem != null) {
            if (lastItem.getItemType() == AbstractCyleNiaItem.CyleNiaItemType.ITEM_MONITOR_AGENT.ordinal() || lastItem.getItemType() == AbstractCyleNiaItem.CyleNiaItemType.ITEM_MONITOR_CALL.ordinal()) {
                needShowDivider = true;
            }
        }
        MonitorAgentInfo agentInfo = CmmSIPLineManager.getInstance().getMonitorAgent(id);
        if (agentInfo == null) return;
        CyleNiaMonitorAgentItem cyleNiaMonitorAgentItem = new CyleNiaMonitorAgentItem(agentInfo, !needShowDivider);
        this.items.add(cyleNiaMonitorAgentItem);
        this.notifyItemInserted(this.items.size() - 1);
    }

    /**
     * 刷新指定async的代理信息
     *
     * @param async 代理的id
     */
    private void updateMonitorAgent(String async) {
        if (TextUtils.isEmpty(async)) return;
        int size = items.size();
        boolean found = false;
        for (int i = 0; i < size; i++) {
            AbstractCyleNiaItem item = items.get(i);
            if (item instanceof CyleNiaMonitorAgentItem) {
                CyleNiaMonitorAgentItem agentItem = (CyleNiaMonitorAgentItem) item;
                if (agentItem.getMonitorAgent() != null && MonitorUtil.isSame(async, agentItem.getMonitorAgent().getId())) {
                    found = true;
                    agentItem.setMonitorAgent(CmmSIPLineManager.getInstance().getMonitorAgent(async));
                    this.notifyItemChanged(i);
                    break;
                }
            }
        }
        if (!found) {
            addMonitorAgent(async);
        }
    }

    /**
     * Appends each user row followed by its non-null line calls from getLineCalls. The user's
     * second constructor flag is true only for index 0, and the third only for index 1, because
     * userIndex++ == 1 compares before incrementing. A call row gets the last flag when the
     * iterator has nothing after it, so a user with three calls yields false, false, true.
     */
    private void loadCyleNiaUsers() {
        // 添加共享线路相关数据
        List<SipUserInfo> sipUserInfos = CyleNiaManager.getInstance().getSipUsers();
        if (!CollectionUtil.isEmpty(sipUserInfos)) {
            int userIndex = 0;
            for (int i = 0; i < sipUserInfos.size(); i++) {
                SipUserInfo info = sipUserInfos.get(i);
                CyleNiaUserItem cyleNiaUserItem = new CyleNiaUserItem(info, i == 0, userIndex++ == 1);
                items.add(cyleNiaUserItem);

                List<LineCallInfo> lineCallInfoList = cyleNiaUserItem.getLineCalls();
                // 添加线路显示数据
                if (!lineCallInfoList.isEmpty()) {
                    Iterator<LineCallInfo> iterator = lineCallInfoList.iterator();
                    while (iterator.hasNext()) {
                        LineCallInfo lineCallInfo = iterator.next();
                        if (lineCallInfo != null) {
                            CyleNiaCallItem lineCallItem = new CyleNiaCallItem(lineCallInfo, !iterator.hasNext());
                            items.add(lineCallItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends parked call rows in manager order. Only the first gets the first flag, and
     * updateParkedCall moves that flag later when the head row changes.
     */
    private void loadParkedCalls() {
        // 添加停靠通话数据
        List<CmmCallParkParamBean> parkedCalls = CyleNiaManager.getInstance().getParkedCalls();
        if (!CollectionUtil.isEmpty(parkedCalls)) {
            for (int i = 0, size = parkedCalls.size(); i < size; i++) {
                CmmCallParkParamBean callParkParamBean = parkedCalls.get(i);
                ParkedCallItem item = new ParkedCallItem(callParkParamBean, i == 0);
                items.add(item);
            }
        }
    }

    /**
     * 刷新停靠的通话
     *
     * @param updateType 更新类型
     * @param id         更新的数据id
     */
    public final void updateParkedCall(int updateType, String id) {
        // Blank ids are ignored, and an empty list is rebuilt instead of edited. Only ACTION_ADD
        // and ACTION_REMOVE change rows; any other value leaves the list as it is.
        if (MonitorUtil.isBlank(id)) return;
        if (items.isEmpty()) {
            this.reloadItems();
            notifyDataSetChanged();
            return;
        }
        if (updateType == ACTION_ADD) {
            CmmCallParkParamBean callParkParamBean = CyleNiaManager.getInstance().getParkedCall(id);
            if (callParkParamBean==null) {
                return;
            }
            // The new row heads the parked section, so it takes the first flag from the old head.
            ParkedCallItem item = new ParkedCallItem(callParkParamBean, true);
            List<AbstractCyleNiaItem.CyleNiaItemType> types = new ArrayList<>();
            types.add(AbstractCyleNiaItem.CyleNiaItemType.ITEM_SHARED_LINE);
            types.add(AbstractCyleNiaItem.CyleNiaItemType.ITEM_SHARED_LINE_USER);
            // The parked section starts right after the last shared-line user or call row, or at 0
            // when there are none. Example: users and calls at 0 to 4 give insertIndex 5, and a
            // parked row already at 5 loses its first flag to the new one.
            int insertIndex = findLastIndexOf(items.size()-1,types)+1;
            if (insertIndex < items.size() && items.get(insertIndex) instanceof ParkedCallItem) {
                ((ParkedCallItem) items.get(insertIndex)).first = false;
                notifyItemChanged(insertIndex);
            }
            items.add(insertIndex, item);
            notifyItemInserted(insertIndex);
        } else if (updateType == ACTION_REMOVE){
            int removeIndex =-1;
            // Rows match on the parked param's getId, and only the first match is removed.
            for (int i = 0; i < items.size(); i++) {
                AbstractCyleNiaItem abstractCyleNiaItem = items.get(i);
                if (abstractCyleNiaItem instanceof ParkedCallItem && MonitorUtil.isSame(id,((ParkedCallItem) abstractCyleNiaItem).getParkParam().getId())) {
                    removeIndex=i;
                    break;
                }
            }
            if (removeIndex>=0 &&removeIndex<items.size()) {
                ParkedCallItem removedItem = (ParkedCallItem) items.remove(removeIndex);
                notifyItemRemoved(removeIndex);
                // When the removed row headed the section, the row that slid into its slot takes
                // over the first flag, provided it is also a parked call.
                if (removedItem.first && removeIndex < items.size() && items.get(removeIndex) instanceof ParkedCallItem) {
                    ((ParkedCallItem) items.get(removeIndex)).first = true;
                    notifyItemChanged(removeIndex);
                }
            }
        }
    }

    /**
     * 刷新共享用户或监控代理的状态
     *
     * @param id 共享用户id或代理号码
     */
    public final void refreshItemState(String id) {
        // Only the first matching row is redrawn. Users match on getUserId and agents match on
        // getAgentNumber, not on the getId that the agent add and remove paths compare, so an
        // agent is reached here by its number.
        if (items != null && items.size() > 0 && !MonitorUtil.isBlank(id)) {
            for (int i = 0; i < items.size(); i++) {
                AbstractCyleNiaItem item = items.get(i);
                if (item instanceof CyleNiaUserItem) {
                    CyleNiaUserItem cyleNiaUserItem = (CyleNiaUserItem) item;
                    if (MonitorUtil.isSame(id, cyleNiaUserItem.getUserId())) {
                        this.notifyItemChanged(i);
                        return;
                    }
                } else if (item instanceof CyleNiaMonitorAgentItem) {
                    CyleNiaMonitorAgentItem cyleNiaMonitorAgentItem = (CyleNiaMonitorAgentItem) item;
                    if (cyleNiaMonitorAgentItem.getMonitorAgent() != null &&
                            MonitorUtil.isSame(id, cyleNiaMonitorAgentItem.getMonitorAgent().getAgentNumber())) {
                        this.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final boolean isItemSelectable(int position) {
        // No row is selectable, whatever its type.
        return false;
    }

    @Override
    public final int getItemViewType(int position) {
        // Items store their CyleNiaItemType ordinal, which onCreateViewHolder maps back to a
        // layout.
        AbstractCyleNiaItem cyleNiaItem = (AbstractCyleNiaItem) getItem(position);
        if (cyleNiaItem != null) {
            return cyleNiaItem.getItemType();
        }
        return AbstractCyleNiaItem.CyleNiaItemType.ITEM_SHARED_LINE.ordinal();
    }


    @Override
    public final void onItemsReset() {

    }

    /**
     * 重新加载数据
     */
    public final void reloadItems() {
        // Rebuilds all rows without notifying, so callers send notifyDataSetChanged themselves, as
        // the empty-list branches do. The load order sets the section order that positional edits
        // depend on: parked insertion looks for the last user or call row, and agent rows are
        // appended at the end.
        this.items.clear();
        this.loadCyleNiaUsers();
        this.loadParkedCalls();
        this.loadMonitorAgents();
    }

    /**
     * 刷新首个view状态
     */
    public final void refreshFirstItem() {
        // Only position 0 is redrawn, and only when the list has rows.
        if (!items.isEmpty()) {
            this.notifyItemChanged(0);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding goes through bindViewHolder, which lets the item at that position fill the
        // holder.
        bindViewHolder((ItemAdapter.ViewHolder) holder, position);
    }

    private void insertMonitorCall(@NonNull String callId){
        // Adds or updates the monitored call row for callId under the agent named by its status's
        // getAgentId. Nothing happens when the status, the agent id or the agent row is missing.
        // An existing row with the same call id anywhere after the agent row is updated in place,
        // so no duplicate row is created.
        if (TextUtils.isEmpty(callId)) return;
        AgentStatusItem agentStatus = CmmSIPLineManager.getInstance().getAgentStatus(callId);
        if (agentStatus==null) return;
        String agentId =agentStatus.getAgentId();
        if (TextUtils.isEmpty(agentId)) return;
        CyleNiaMonitorAgentItem agentItem = null;
        int agentIndex=0;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            AbstractCyleNiaItem abstractCyleNiaItem = items.get(i);
            if (abstractCyleNiaItem instanceof CyleNiaMonitorAgentItem && ((CyleNiaMonitorAgentItem) abstractCyleNiaItem).getMonitorAgent()!=null
                    && MonitorUtil.isSame(agentId, ((CyleNiaMonitorAgentItem) abstractCyleNiaItem).getMonitorAgent().getId())) {
                agentIndex =i ;
                agentItem = (CyleNiaMonitorAgentItem)abstractCyleNiaItem;
                break;
            }
        }
        if (agentItem==null) return;
        int startIndex=agentIndex+1;
        boolean found =false;
        for (int i = startIndex; i < size; i++) {
            AbstractCyleNiaItem abstractCyleNiaItem = items.get(i);
            if (abstractCyleNiaItem instanceof MonitorCallItem && ((MonitorCallItem) abstractCyleNiaItem).getAgentStatus()!=null) {
                MonitorCallItem agentCallItem = (MonitorCallItem) abstractCyleNiaItem;
                if (MonitorUtil.isSame(agentCallItem.getAgentStatus().getCallId(),callId)) {
                    agentCallItem.setAgentStatus(agentStatus);
                    notifyItemChanged(i);
                    found=true;
                    break;
                }
            }
        }
        if (found) return;
        MonitorCallItem monitorCallItem = new MonitorCallItem(agentStatus,true);
        // 查找对应代理下原最后一通电话并更新其标记
        MonitorAgentInfo monitorAgent = agentItem.getMonitorAgent();
        if (monitorAgent==null) return;
        // Counts the unbroken run of monitor call rows right after the agent. Example: an agent at
        // 7 with calls at 8 and 9 gives callCount 2; row 9 loses its last flag, and the new row,
        // created with the last flag, lands at 10.
        int callCount=0;
        for (int i = startIndex; i < size; i++) {
            if (items.get(i) instanceof MonitorCallItem) {
                callCount++;
                continue;
            }
            break;
        }
        if (callCount > 0) {
            AbstractCyleNiaItem lastCallItem = items.get(agentIndex+callCount);
            if (lastCallItem instanceof MonitorCallItem) {
                ((MonitorCallItem)lastCallItem).setLast(false);
                notifyItemChanged(agentIndex+callCount);
            }
        }

        int desIndex = callCount+agentIndex+1;
        // desIndex equals the size when the agent's calls end the list; appending then keeps the
        // notified index equal to the new row's position.
        if (desIndex>=items.size()) {
            items.add(monitorCallItem);
            desIndex=items.size()-1;
        }else{
            items.add(desIndex,monitorCallItem);
        }
        notifyItemInserted(desIndex);
        // The agent row is redrawn as well as the new call row.
        notifyItemChanged(agentIndex);
    }

    /**
     * 更新指定的共享线路用户
     *
     * @param type 操作类型
     * @param id   共享用户id
     */
    public final void updateUserCalls(int type, String id) {
        // Types 0, 1 and 2 are the values of ACTION_ADD, ACTION_UPDATE and ACTION_REMOVE. Unlike
        // the other update methods, this one leaves an empty list empty instead of reloading it,
        // and it ignores a null id.
        if (items.size() != 0 && id != null) {
            if (type == 0) {
                this.insertCyleNiaUser(id);
            } else if (type == 1) {
                this.refreshUserLine(id);
            } else if (type == 2) {
                this.removeUserCall(id);
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ItemAdapter.ViewHolder itemHolder = (ItemAdapter.ViewHolder) holder;
        // Payloads are not used: both branches rebind the whole row.
        if (payloads.isEmpty()) {
            bindViewHolder(itemHolder, position);
        } else {
            bindViewHolder(itemHolder, position);
        }
    }

    private void loadMonitorAgents() {
        // Appends each agent row followed by that agent's statuses as monitor call rows. The first
        // agent gets the first flag, and the last status row under each agent gets the last flag.
        // Agents with no statuses get no call rows.
        CmmSIPLineManager instance = CmmSIPLineManager.getInstance();
        List<MonitorAgentInfo> monitorAgents = instance.getMonitorAgents();
        if (!CollectionUtil.isEmpty(monitorAgents)) {
            for (int i = 0, size = monitorAgents.size(); i < size; i++) {
                MonitorAgentInfo monitorAgentInfo = monitorAgents.get(i);
                CyleNiaMonitorAgentItem monitorAgentItem = new CyleNiaMonitorAgentItem(monitorAgentInfo, i == 0);
                items.add(monitorAgentItem);
                List<AgentStatusItem> agentStatusItems = instance.getAgentStatuses(monitorAgentInfo.getId());
                if (CollectionUtil.isEmpty(agentStatusItems)) continue;
                for (int j = 0, subSize = agentStatusItems.size(); j < subSize; j++) {
                    AgentStatusItem agentStatusItem = agentStatusItems.get(j);
                    MonitorCallItem monitorCallItem = new MonitorCallItem(agentStatusItem, j == subSize - 1);
                    items.add(monitorCallItem);
                }
            }
        }
    }

    @Nullable
    private int findIndexOfType(int fromIndex, AbstractCyleNiaItem.CyleNiaItemType type) {
        List<AbstractCyleNiaItem.CyleNiaItemType> types = new ArrayList<>();
        types.add(type);
        return findLastIndexOf(fromIndex, types);
    }

    @Nullable
    private int findIndexOfTypes(int fromIndex, List<AbstractCyleNiaItem.CyleNiaItemType> types) {
        return findLastIndexOf(fromIndex,types);
    }


    private void bindViewHolder(@NonNull ItemAdapter.ViewHolder holder, int position) {
        // When getItem gives null for the position, the holder is left unbound.
        AbstractCyleNiaItem item = (AbstractCyleNiaItem) getItem(position);
        if (item != null) {
            item.bindViewHolder(holder);
        }
    }

    private void bindItem(@NonNull ItemAdapter.ViewHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    private void bindViewHolderWithPayloads(@NonNull ItemAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindViewHolder(holder, position);
        } else {
            bindViewHolder(holder, position);
        }
    }

    private void removeMonitorAgent(@NonNull String callId) {
        int size = items.size();
        int agentIndex=0;
        CyleNiaMonitorAgentItem agentItem = null;
        // 查询对应的代理信息
        for (int i = 0; i < size; i++) {
            AbstractCyleNiaItem abstractCyleNiaItem = items.get(i);
            if (abstractCyleNiaItem instanceof CyleNiaMonitorAgentItem && ((CyleNiaMonitorAgentItem) abstractCyleNiaItem).getMonitorAgent()!=null
                    && MonitorUtil.isSame(callId, ((CyleNiaMonitorAgentItem) abstractCyleNiaItem).getMonitorAgent().getId())) {
                agentIndex =i ;
                agentItem = (CyleNiaMonitorAgentItem)abstractCyleNiaItem;
                break;
            }
        }
        // 未查到，直接返回
        if (agentItem==null || agentItem.getMonitorAgent()==null) return;
        // 删除代理下的通话
        int startIndex = agentIndex+1;
        int callCount=0;
        while (startIndex<items.size() && items.get(startIndex) instanceof MonitorCallItem) {
            items.remove(startIndex);
            callCount++;
        }
        notifyItemRangeRemoved(startIndex,callCount);
        if (agentItem.isFirst() && startIndex<items.size()) {
            AbstractCyleNiaItem abstractCyleNiaItem = items.get(startIndex);
            if (abstractCyleNiaItem instanceof CyleNiaMonitorAgentItem) {
                ((CyleNiaMonitorAgentItem) abstractCyleNiaItem).markFirst();
            }
            notifyItemChanged(startIndex);
        }
        items.remove(agentIndex);
        notifyItemRemoved(agentIndex);
    }

    private void removeMonitorCall(@NonNull String callId){
        if (TextUtils.isEmpty(callId)) return;
        for (int i = 0; i < items.size(); i++) {
            AbstractCyleNiaItem abstractCyleNiaItem = items.get(i);
            if (abstractCyleNiaItem instanceof MonitorCallItem && ((MonitorCallItem) abstractCyleNiaItem).getAgentStatus()!=null) {
                MonitorCallItem agentCallItem = (MonitorCallItem) abstractCyleNiaItem;
                if (MonitorUtil.isSame(callId,agentCallItem.getAgentStatus().getCallId())) {
                    items.remove(i);
                    notifyItemRemoved(i);
                    i--;
                    int index = findIndexOfType(i, AbstractCyleNiaItem.CyleNiaItemType.ITEM_MONITOR_CALL);
                    if (index >= 0) {
                        notifyItemChanged(index);
                    }
                    break;
                }
            }
        }
    }

    public final void refreshUserCallState(@NonNull String callId){
        for (int i = 0; i < items.size(); i++) {
            AbstractCyleNiaItem abstractCyleNiaItem = items.get(i);
            if (abstractCyleNiaItem instanceof CyleNiaCallItem && MonitorUtil.isSame(((CyleNiaCallItem) abstractCyleNiaItem).getPeerId(),callId)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    public final void updateMonitorCall(int actionType,@Nullable String callId){
        // Does nothing when the list or callId is empty. ACTION_ADD goes to insertMonitorCall.
        // ACTION_UPDATE refreshes the first monitor call row with the same call id from the
        // manager's status and falls back to insertMonitorCall when no row matches. ACTION_REMOVE
        // deletes the first such row.
        if (items.size()==0 || TextUtils.isEmpty(callId)) return;
        if (items.isEmpty()) {
            this.reloadItems();
            notifyDataSetChanged();
            return;
        }
        if (actionType == ACTION_ADD) {
            insertMonitorCall(callId);
        }else if(actionType == ACTION_UPDATE){
            if (TextUtils.isEmpty(callId)) {
                return;
            }
            AgentStatusItem agentStatus = CmmSIPLineManager.getInstance().getAgentStatus(callId);
            if (agentStatus == null) return;
            int count = items.size();
            boolean find = false;
            for (int i = 0; i < count; i++) {
                AbstractCyleNiaItem abstractCyleNiaItem = items.get(i);
                if (abstractCyleNiaItem instanceof MonitorCallItem && ((MonitorCallItem) abstractCyleNiaItem).getAgentStatus()!=null) {
                    MonitorCallItem agentCallItem = (MonitorCallItem) abstractCyleNiaItem;
                    if (MonitorUtil.isSame(callId, agentCallItem.getAgentStatus().getCallId())) {
                        agentCallItem.setAgentStatus(agentStatus);
                        notifyItemChanged(i);
                        find = true;
                        break;
                    }
                }
            }
            if (!find) {
                insertMonitorCall(callId);
            }
        }else if(actionType ==ACTION_REMOVE){
            if (TextUtils.isEmpty(callId)) {
                return;
            }
            int size = items.size();
            for (int i = 0; i < size; i++) {
                AbstractCyleNiaItem abstractCyleNiaItem = items.get(i);
                if (abstractCyleNiaItem instanceof MonitorCallItem && ((MonitorCallItem) abstractCyleNiaItem).getAgentStatus()!=null) {
                    MonitorCallItem agentCallItem = (MonitorCallItem) abstractCyleNiaItem;
                    if (MonitorUtil.isSame(callId,agentCallItem.getAgentStatus().getCallId())) {
                        items.remove(i);
                        notifyItemRemoved(i);
                        // After the removal, i names the row that followed. When the row above is
                        // a monitor call and no monitor call follows it, that row becomes the
                        // agent's last call. Example: calls at 8, 9 and 10 ending the list;
                        // removing 10 sets row 9 as last.
                        if (i > 0 && items.get(i - 1) instanceof MonitorCallItem
                                && (i >= items.size() || !(items.get(i) instanceof MonitorCallItem))) {
                            ((MonitorCallItem) items.get(i - 1)).setLast(true);
                        }
                        // The nearest monitor call row at or above i - 1 is redrawn, which is the
                        // row whose last flag may just have changed.
                        int index = findIndexOfType(i - 1, AbstractCyleNiaItem.CyleNiaItemType.ITEM_MONITOR_CALL);
                        if (index>=0) {
                            notifyItemChanged(index);
                        }
                        break;
                    }
                }
            }
        }
    }

    private void refreshMonitorCall(@NonNull String callId){
        if (TextUtils.isEmpty(callId)) return;
        AgentStatusItem agentStatus = CmmSIPLineManager.getInstance().getAgentStatus(callId);
        if (agentStatus==null) return;
        int size = items.size();
        boolean find = false;
        for (int i = 0; i < size; i++) {
            AbstractCyleNiaItem abstractCyleNiaItem = items.get(i);
            if (abstractCyleNiaItem instanceof MonitorCallItem && ((MonitorCallItem) abstractCyleNiaItem).getAgentStatus()!=null) {
                MonitorCallItem agentCallItem = (MonitorCallItem) abstractCyleNiaItem;
                if (MonitorUtil.isSame(callId,agentCallItem.getAgentStatus().getCallId())) {
                    agentCallItem.setAgentStatus(agentStatus);
                    notifyItemChanged(i);
                    find = true;
                    break;
                }
            }
        }
        if (!find) {
            insertMonitorCall(callId);
        }
    }

    /**
     * 刷新共享线路用户
     *
     * @param actionType 操作类型
     * @param id         共享线路id
     */
    public final void updateCyleNiaUser(int actionType, String id) {
        // Blank ids are ignored, and an empty list is rebuilt. Users here match on getCyleNiaId,
        // while refreshItemState and refreshUserItems compare getUserId.
        if (MonitorUtil.isBlank(id)) return;
        if (items.isEmpty()) {
            this.reloadItems();
            notifyDataSetChanged();
            return;
        }
        if (actionType == ACTION_ADD) {
            SipUserInfo sipUserInfo = CyleNiaManager.getInstance().getSipUser(id);
            if (sipUserInfo == null) {
                return;
            }
            int lineIndex = findIndexOfType(items.size() - 1, AbstractCyleNiaItem.CyleNiaItemType.ITEM_SHARED_LINE);
            int userIndex = findIndexOfType(items.size() - 1, AbstractCyleNiaItem.CyleNiaItemType.ITEM_SHARED_LINE_USER);
            // The new user goes right after the last shared-line user or call row, or at 0 when
            // there are none, and its first flag is set only in that empty case. Example: the last
            // user at 2 with a call at 3 gives insertIndex 4.
            int insertIndex = Math.max(lineIndex, userIndex) + 1;
            // The third flag is true only when the last user row sits at 0. This mirrors
            // loadCyleNiaUsers, where only the second user gets it.
            CyleNiaUserItem userItem = new CyleNiaUserItem(sipUserInfo, userIndex < 0, userIndex == 0);
            items.add(insertIndex, userItem);
            notifyItemInserted(insertIndex);
        } else if (actionType == ACTION_UPDATE) {
            for (int i = 0; i < items.size(); i++) {
                AbstractCyleNiaItem item = items.get(i);
                if (item instanceof CyleNiaUserItem && MonitorUtil.isSame(id, ((CyleNiaUserItem) item).getCyleNiaId())) {
                    notifyItemChanged(i);
                    return;
                }
            }
        } else if (actionType == ACTION_REMOVE) {
            CyleNiaUserItem userItem = null;
            int userIndex = 0;
            for (int i = 0; i < items.size(); i++) {
                AbstractCyleNiaItem item = items.get(i);
                if (item instanceof CyleNiaUserItem && MonitorUtil.isSame(id, ((CyleNiaUserItem) item).getCyleNiaId())) {
                    userItem = (CyleNiaUserItem) item;
                    userIndex = i;
                    break;
                }
            }
            if (userItem == null) {
                return;
            }
            // 先删除该用户下的线路，再删除用户本身
            int callCount = userItem.getCallCount();
            if (callCount > 0) {
                // The getCallCount() rows after the user are taken as its calls. Each removal at
                // userIndex + 1 pulls the next row up, so the same index serves every pass.
                for (int i = 0; i < callCount; i++) {
                    items.remove(userIndex + 1);
                }
                notifyItemRangeRemoved(userIndex + 1, callCount);
            }
            // With the calls gone, userIndex + 1 is the row after the user. It takes the first
            // flag if it is a user row, and it is redrawn either way before the user row itself is
            // removed.
            if (userItem.isFirst()) {
                int nextIndex = userIndex + 1;
                if (nextIndex < items.size()) {
                    AbstractCyleNiaItem nextItem = items.get(nextIndex);
                    if (nextItem instanceof CyleNiaUserItem) {
                        ((CyleNiaUserItem) nextItem).markFirst();
                    }
                    notifyItemChanged(nextIndex);
                }
            }
            items.remove(userIndex);
            notifyItemRemoved(userIndex);
        }
    }

    private void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新与指定id对应通话的监控通话项
     *
     * @param id 用于查询通话状态的id
     */
    public final void refreshMonitorCallState(String id) {
        // id is resolved to a status through findAgentStatus, and the first monitor call row whose
        // status has the same call id is redrawn. Rows without a status are skipped.
        for (int i = 0; i < items.size(); i++) {
            AbstractCyleNiaItem item = items.get(i);
            if (item instanceof MonitorCallItem) {
                MonitorCallItem monitorCallItem = (MonitorCallItem) item;
                if (monitorCallItem.getAgentStatus() != null) {
                    AgentStatusItem agentStatus = CmmSIPLineManager.getInstance().findAgentStatus(id);
                    if (agentStatus != null) {
                        String callId = agentStatus.getCallId();
                        AgentStatusItem currentStatus = monitorCallItem.getAgentStatus();
                        if (currentStatus != null && MonitorUtil.isSame(callId, currentStatus.getCallId())) {
                            notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据下一项是否为线路，更新该线路是否为最后一条的标记
     */
    private void refreshCallDivider(int index){
        // Position 0, out-of-range positions and rows that are not line calls are ignored. The row
        // counts as last when it ends the list or the next row is not a line call, and it is
        // redrawn only if that flag changes. Example: call rows at 4 and 5 followed by a parked
        // row; refreshCallDivider(5) sets row 5 as last, and refreshCallDivider(4) clears the flag
        // on row 4.
        if (index>0 && index<items.size()) {
            AbstractCyleNiaItem forCheckItem = items.get(index);
            if (forCheckItem instanceof CyleNiaCallItem) {
                int size =items.size();
                boolean lastCall = true;
                if (index<size-1) {
                    lastCall = !(items.get(index+1) instanceof CyleNiaCallItem);
                }
                CyleNiaCallItem callItem = (CyleNiaCallItem) forCheckItem;
                if (lastCall != callItem.isLast()) {
                    callItem.setLast(lastCall);
                    notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * 刷新指定userId列表对应的共享用户
     *
     * @param userIds 共享用户id列表
     */
    public final void refreshUserItems(List<String> userIds) {
        // Every user row whose getUserId is in userIds is redrawn, not just the first, and a row
        // with a null user id never matches.
        if (items != null && items.size() > 0 && !CollectionUtil.isEmpty(userIds)) {
            for (int i = 0; i < items.size(); i++) {
                AbstractCyleNiaItem item = items.get(i);
                if (item instanceof CyleNiaUserItem) {
                    String userId = ((CyleNiaUserItem) item).getUserId();
                    if (userId != null && userIds.contains(userId)) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }


    @Nullable
    private int findLastIndexOf(int beginIndex, List<AbstractCyleNiaItem.CyleNiaItemType> types) {
        // Walks backwards from beginIndex to 0 and returns the first position whose item type
        // ordinal is in types, or -1 when none matches. A beginIndex below 0, or at or past the
        // size, returns -1 without looking at any row. Example: types user and shared line over
        // the rows user, call, call, parked, starting at 3, give 2.
        int size = items.size();
        int[] itemTypes = new int[types.size()];
        for (int i = 0; i < types.size(); i++) {
            itemTypes[i]= types.get(i).ordinal();
        }
        int index = beginIndex;
        while (index >= 0 && index < size) {
            AbstractCyleNiaItem abstractCyleNiaItem = items.get(index);
            for (int i : itemTypes) {
                if (abstractCyleNiaItem.getItemType() == i) {
                    return index;
                }
            }
            index--;
        }
        return -1;
    }

    public final void refreshCallItems(String id) {
        // Redraws every line call row whose getLineId equals id; a blank id or an empty list does
        // nothing.
        if (items.size() != 0 && !MonitorUtil.isBlank(id)) {
            for (int i = 0; i < items.size(); i++) {
                AbstractCyleNiaItem item = items.get(i);
                if (item instanceof CyleNiaCallItem) {
                    CyleNiaCallItem targetItem = (CyleNiaCallItem) item;
                    if (MonitorUtil.isSame(id, targetItem.getLineId())) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    public final void replaceUserCall(String id, String line) {
        // The call row matching line is removed first. The row for id is then redrawn, or inserted
        // through insertCyleNiaUser when it is absent.
        this.removeUserCall(line);
        this.refreshUserLine(id);
    }

    /**
     * 刷新指定asyncs代理的状态信息
     *
     * @param type   刷新方式
     * @param asyncs 待刷新代理的id列表
     */
    public final void updateMonitorAgents(int type, List<String> asyncs) {
        // An empty id list is ignored, and an empty adapter list is rebuilt, which also keeps
        // addMonitorAgent from seeing an empty list.
        if (CollectionUtil.isEmpty(asyncs)) return;
        if (items.isEmpty()) {
            this.reloadItems();
            notifyDataSetChanged();
            return;
        }
        if (type == ACTION_ADD) {
            // Each id is appended in order, and ids without manager info add nothing.
            int size = asyncs.size();
            for (int i = 0; i < size; i++) {
                this.addMonitorAgent(asyncs.get(i));
            }
        }else if (type == ACTION_UPDATE){
            // Each non-empty id updates its agent row from the manager, or is appended when no row
            // matches.
            for (int i = 0, size = asyncs.size(); i < size; i++) {
                String async = asyncs.get(i);
                if (TextUtils.isEmpty(async)) continue;
                boolean found = false;
                int counts = items.size();
                for (int j = 0; j < counts; j++) {
                    AbstractCyleNiaItem abstractCyleNiaItem = items.get(j);
                    if (abstractCyleNiaItem instanceof CyleNiaMonitorAgentItem && ((CyleNiaMonitorAgentItem) abstractCyleNiaItem).getMonitorAgent()!=null
                            && MonitorUtil.isSame(async, ((CyleNiaMonitorAgentItem) abstractCyleNiaItem).getMonitorAgent().getId())) {
                        found = true;
                        CyleNiaMonitorAgentItem cyleNiaMonitorAgentItem = (CyleNiaMonitorAgentItem) abstractCyleNiaItem;
                        MonitorAgentInfo monitorAgent = CmmSIPLineManager.getInstance().getMonitorAgent(async);
                        cyleNiaMonitorAgentItem.setMonitorAgent(monitorAgent);
                        this.notifyItemChanged(j);
                        break;
                    }
                }
                if (!found) {
                    this.addMonitorAgent(async);
                }
            }
        }else if (type == ACTION_REMOVE){
            int size = asyncs.size();
            for (int i = 0; i < size; i++) {
                String async = asyncs.get(i);
                CyleNiaMonitorAgentItem agent = null;
                int agentIndex = 0;
                int counts = items.size();
                // 查询agent对应的item数据
                for (int j = 0; j < counts; j++) {
                    AbstractCyleNiaItem abstractCyleNiaItem = items.get(j);
                    if (abstractCyleNiaItem instanceof CyleNiaMonitorAgentItem && ((CyleNiaMonitorAgentItem) abstractCyleNiaItem).getMonitorAgent()!=null
                            && MonitorUtil.isSame(async, ((CyleNiaMonitorAgentItem) abstractCyleNiaItem).getMonitorAgent().getId())) {
                        agentIndex=j;
                        agent = (CyleNiaMonitorAgentItem)abstractCyleNiaItem;
                        break;
                    }
                }
                if (agent==null || agent.getMonitorAgent()==null) continue;
                // 删除代理下的通话
                int startIndex = agentIndex+1;
                int callCount=0;
                // The unbroken run of monitor call rows after the agent is taken as its calls;
                // each removal at startIndex pulls the next row up. Example: an agent at 7 with
                // calls at 8 and 9 removes both, notifies the range starting at 8 with count 2,
                // then removes row 7.
                while (startIndex<items.size() && items.get(startIndex) instanceof MonitorCallItem) {
                    items.remove(startIndex);
                    callCount++;
                }
                notifyItemRangeRemoved(startIndex,callCount);
                // When the removed agent was first, the row now after it takes the flag if it is
                // an agent row. The notify uses startIndex because the agent row is still in place
                // at that moment.
                if (agent.isFirst()) {
                    if (startIndex<items.size()) {
                        AbstractCyleNiaItem abstractCyleNiaItem = items.get(startIndex);
                        if (abstractCyleNiaItem instanceof CyleNiaMonitorAgentItem) {
                            ((CyleNiaMonitorAgentItem) abstractCyleNiaItem).markFirst();
                        }
                        notifyItemChanged(startIndex);
                    }
                }
                items.remove(agentIndex);
                notifyItemRemoved(agentIndex);
            }
        }
    }

    private int lastIndexOfType(int fromIndex, AbstractCyleNiaItem.CyleNiaItemType type) {
        return findIndexOfType(fromIndex, type);
    }
}
