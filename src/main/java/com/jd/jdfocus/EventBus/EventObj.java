package com.jd.jdfocus.EventBus;

/**
 * An event of the media pages on EventBus2: its code (n_message) and what goes with it.
 */
public class EventObj {
    public int n_message;
    public int expire;
    public int status;
    public boolean isSHow;

    public EventObj(int n_message) {
        this.n_message = n_message;
    }

    public EventObj(int n_message, int expire) {
        this(n_message);
        this.expire = expire;
    }

    public EventObj(int n_message, int expire, int status) {
        this(n_message, expire);
        this.status = status;
    }
}
