/*
 * Checks that the page router starts MainActivity for a foreign class name ending in MainActivity,
 * for its own class name and for the default route. For a fragment name, an unknown scheme route
 * or an unknown title it is expected to start nothing.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.quanorio.csa.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the next activity started on the shadow application. Each call consumes one start, and
     * null means none was queued.
     */
    private String nextPage() {
        android.content.Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void routesOpenTheNamedPagesOnly() {
        PageRouter.openTargetPage(app, "some.other.pkg.MainActivity");
        assertEquals(MainActivity.class.getName(), nextPage());
        PageRouter.openPage(app, MainActivity.class.getName());
        assertEquals(MainActivity.class.getName(), nextPage());
        PageRouter.openPageDefault(app);
        assertEquals(MainActivity.class.getName(), nextPage());

        PageRouter.openTargetPage(app, "app.workbench.WorkbenchFragment");
        PageRouter.openPage(app, "jdme://activity/Unknown");
        PageRouter.openPageByTitle(app, "No such page");
        // One check after the three calls is enough, because any start among them would be queued
        // and returned here.
        assertNull(nextPage());
    }
}
