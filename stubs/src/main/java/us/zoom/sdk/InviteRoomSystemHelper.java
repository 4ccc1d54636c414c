// Stand-in for the meeting SDK's room-system invite helper (no members called).
package us.zoom.sdk;

public interface InviteRoomSystemHelper {
}
