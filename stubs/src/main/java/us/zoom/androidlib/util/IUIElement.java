// Stand-in for the meeting SDK's UI element marker (us.zoom.androidlib.util.IUIElement): what an
// EventAction runs on.
package us.zoom.androidlib.util;

public interface IUIElement {
}
