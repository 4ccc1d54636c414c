// Stand-in for the push SDK's copy of EventBus (not served): the thread a subscriber is called on,
// one for one with org.greenrobot.eventbus.ThreadMode.
package com.jd.push.common.eventbus;

public enum ThreadMode {
    POSTING, MAIN, MAIN_ORDERED, BACKGROUND, ASYNC
}
