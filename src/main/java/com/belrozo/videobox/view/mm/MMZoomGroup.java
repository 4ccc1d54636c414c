/*
 * Copies a chat group's id, name and member count once. Later changes to the group appear only in
 * a newly built item.
 */
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.ptapp.mm.ZoomGroup;

/**
 * A chat group as the lists show it.
 */
public class MMZoomGroup {
    private String groupId;
    private String groupName;
    private int memberCount;

    /**
     * group must not be null. The values are read once, at call time.
     */
    public static MMZoomGroup initWithZoomGroup(ZoomGroup group) {
        MMZoomGroup result = new MMZoomGroup();
        result.groupId = group.getGroupID();
        result.groupName = group.getGroupName();
        result.memberCount = group.getMemberCount();
        return result;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
