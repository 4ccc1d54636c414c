package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {

    @Test
    public void durationsReadAsClockTime() {
        assertEquals("01:02:05", DateUtil.formatDuration(3725000));
        assertEquals("01:05", DateUtil.formatDuration(65999));
        assertEquals("00:00", DateUtil.formatDuration(0));
    }

    @Test
    public void pagesStayOnTheStackWhileAlive() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        assertSame(page.get(), ActivityManagerUtil.getInstance().getTopActivity());
        page.pause().stop().destroy();
        assertFalse(ActivityManagerUtil.getInstance().getActivityStack().contains(page.get()));
    }
}
