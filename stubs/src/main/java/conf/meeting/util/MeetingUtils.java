// Transitional, not an outside library: the four members of the first commit's
// src/main/java/conf/meeting/util/MeetingUtils.java that InMeetingManager calls, while that file
// is still out of the build (issue 6 brings it in). Issue 6 moves these into it and deletes this file.
// TEMPORARY also: getWaterMarkText and createWaterMarkBitmap (the real ones are in that file; this
// body only draws the text into a bitmap) for the video scenes' watermark, and getShareId, which the
// real file lacks and must take over.
package conf.meeting.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextPaint;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.bo.BOUtil;

import meeting.client.app.AppContext;

public class MeetingUtils {
    /** Breakout rooms are open (control status 2). */
    public static boolean isBOStarted() {
        return BOUtil.getBOControlStatus() == 2;
    }

    /** Claiming host is blocked while the user sits in a breakout room. */
    public static boolean isClaimHostBlockedInBO() {
        return BOUtil.isInBOMeeting();
    }

    /** Claiming host is blocked while the breakout controller runs the rooms. */
    public static boolean isClaimHostBlocked() {
        return BOUtil.isInBOController();
    }

    /** The leave reason of a conference fail reason: 1 (a normal leave) for none, else the reason itself. */
    public static int toLeaveReason(int failReason) {
        return failReason <= 0 ? 1 : failReason;
    }

    /** The meeting's confidential watermark while it is on, else "". */
    public static String getWaterMarkText() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confContext != null && confContext.isSupportConfidentialWaterMarker() && confStatus != null
                && confStatus.isWatermarkOn() && confContext.getConfidentialWaterMarker() != null) {
            return confContext.getConfidentialWaterMarker();
        }
        return "";
    }

    /** The watermark text drawn in the colour into a bitmap of its own size; null without text. */
    public static Bitmap createWaterMarkBitmap(int width, int height, int colorRes) {
        String waterMark = getWaterMarkText();
        if (waterMark.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(Math.min(width, height) / 10f);
        paint.setColor(AppContext.getInstance().getResources().getColor(colorRes));
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(waterMark) + 1,
                (int) (paint.descent() - paint.ascent()) + 1, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(waterMark, 0, -paint.ascent(), paint);
        return bitmap;
    }

    /** The shared screen on show: its sharer's id, or null while nobody shares. */
    public static String getShareId() {
        ShareSessionMgr share = ConfMgr.getInstance().getShareObj();
        long sharer = share == null ? 0 : share.getActiveUserID();
        return sharer == 0 ? null : String.valueOf(sharer);
    }
}
