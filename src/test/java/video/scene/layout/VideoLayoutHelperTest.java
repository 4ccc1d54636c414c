package video.scene.layout;

import static org.junit.Assert.assertEquals;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.valtavo.MeetingTestSupport;
import meeting.client.app.AppContext;
import meeting.client.app.video.scene.GalleryVideoScene.LayoutSpec;

/** The gallery grid for a count of participants, portrait and landscape. */
@RunWith(RobolectricTestRunner.class)
public class VideoLayoutHelperTest {
    private final VideoLayoutHelper helper = VideoLayoutHelper.getInstance();

    @Before
    public void setUp() throws Exception {
        MeetingTestSupport.reset();
        ZMConfComponentMgr.getInstance().setAbsVideoSceneMgr(new GestureVideoScene(AppContext.getInstance()));
        helper.setMaxTiles(9);
    }

    /** columns x rows, unit size, offset and spacing of the grid for a container. */
    private String layout(int width, int height) {
        LayoutSpec spec = new LayoutSpec();
        helper.computeLayout(width, height, 10, 10, spec);
        return spec.columnCount + "x" + spec.rowCount + " " + spec.unitWidth + "x" + spec.unitHeight
                + " +" + spec.offsetX + "+" + spec.offsetY + " " + spec.horizontalSpacing + "/" + spec.verticalSpacing;
    }

    private void meetingOf(int users) throws Exception {
        MeetingTestSupport.signIn("tom", "Tom");
        ConfMgr.getInstance().joinConf(558686, null, "Tom", "", false, true, false);
        for (int i = 1; i < users; i++) {
            ConfMgr.getInstance().onRemoteUserJoined("User " + i);
        }
    }

    @Test
    public void gridForOneTwoFourAndNineUsers() throws Exception {
        // nobody yet: still the least grid (no division by zero)
        assertEquals("2x2 355x473 +0+81 10/172", layout(720, 1280));
        meetingOf(1);
        assertEquals("2x2 355x473 +0+81 10/172", layout(720, 1280));
        assertEquals("2x2 631x355 +2+0 14/10", layout(1280, 720));
        ConfMgr.getInstance().onRemoteUserJoined("Ann");
        assertEquals("2x2 355x473 +0+81 10/172", layout(720, 1280));
        ConfMgr.getInstance().onRemoteUserJoined("Bob");
        ConfMgr.getInstance().onRemoteUserJoined("Cleo");
        assertEquals("2x2 631x355 +2+0 14/10", layout(1280, 720));
        for (int i = 0; i < 3; i++) {
            ConfMgr.getInstance().onRemoteUserJoined("Guest " + i);
        }
        // 7 users: two columns, a fourth row for the seventh
        assertEquals("2x4 355x199 +0+56 10/123", layout(720, 1280));
        ConfMgr.getInstance().onRemoteUserJoined("Dan");
        ConfMgr.getInstance().onRemoteUserJoined("Eve");
        assertEquals("3x3 233x310 +0+55 10/120", layout(720, 1280));
        assertEquals("3x3 414x233 +3+0 16/10", layout(1280, 720));
        // 10 users, at most 7 tiles: still a fourth row for the seventh tile
        ConfMgr.getInstance().onRemoteUserJoined("Fay");
        helper.setMaxTiles(7);
        assertEquals("2x4 355x199 +0+56 10/123", layout(720, 1280));
    }

    @Test
    public void bestLayoutBeforeAnyGrid() {
        // the least tile size is known before the first grid is computed
        VideoLayoutHelper.MIN_TILE_SIZE = 0;
        LayoutSpec best = new LayoutSpec();
        VideoLayoutHelper.findBestLayout(720, 1280, 10, 10, best);
        assertEquals("3x4 233x310", best.columnCount + "x" + best.rowCount + " " + best.unitWidth + "x" + best.unitHeight);
        VideoLayoutHelper.findBestLayout(1280, 720, 10, 10, best);
        assertEquals("2x2 631x355", best.columnCount + "x" + best.rowCount + " " + best.unitWidth + "x" + best.unitHeight);
    }
}
