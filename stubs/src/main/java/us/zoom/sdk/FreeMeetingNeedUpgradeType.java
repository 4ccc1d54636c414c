// Stand-in for the meeting SDK's free-meeting upgrade kinds.
package us.zoom.sdk;

public enum FreeMeetingNeedUpgradeType {
    BY_GIFTURL, BY_ADMIN
}
