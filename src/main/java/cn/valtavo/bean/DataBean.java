/*
 * Holds a meeting's duration, uuid, id and password, filled only through setters; the class has no
 * getters.
 */
package cn.valtavo.bean;

public class DataBean {
    /**
     * Stays 0 until setDuration is called.
     */
    private int duration;
    private String uuid;
    private String meetingId;
    private String password;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
