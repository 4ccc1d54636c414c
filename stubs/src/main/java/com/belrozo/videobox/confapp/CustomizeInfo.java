// Stand-in for the meeting engine's customised notice (e.g. the recording disclaimer): its title,
// text and type.
package com.belrozo.videobox.confapp;

public class CustomizeInfo {
    public String title = "";
    public String description = "";
    private int type;

    public void setType(int type) { this.type = type; }
    public int getType() { return type; }
}
