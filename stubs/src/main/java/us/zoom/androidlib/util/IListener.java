// Stand-in for the meeting SDK's listener marker (us.zoom.androidlib.util.IListener).
package us.zoom.androidlib.util;

public interface IListener {
}
