/*
 * Call item built from a SipCallSource instead of a native handle. The superclass receives 0, and
 * each overridden accessor returns either a source value or a constant. p(), q() and r() all
 * return the source's ID, s() returns its label, and m() returns a tag built from the ID at
 * construction. The remaining overrides return values that do not depend on the source.
 */
package app.cylenia.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.sip.server.CmmSIPCallItem;

import app.sip.SipCallSource;

/**
 * 由 SipCallSource 构造、不绑定底层通话实体（句柄为 0）的 SIP 呼叫项。
 */
@SuppressWarnings("unused")
public final class SipCallItemAdapter extends CmmSIPCallItem {

    /**
     * Static and constant, so every instance reports the same type code, 1.
     */
    public static int getItemType() {
        return 1;
    }

    public SipCallSource source;
    public String displayTag;

    public SipCallItemAdapter(@NonNull SipCallSource source) {
        super(0L);
        // Built once from the ID. For example, source ID "42" gives "@[42]@"; later changes to the
        // source's ID do not update the tag.
        this.displayTag = "@[" + source.getId() + "]@";
        this.source = source;
    }

    private void setDisplayTag(@Nullable String tag) {
        this.displayTag = tag;
    }

    private void setSourceId(@Nullable String id) {
        source.setId(id);
    }

    private void setSourceLabel(@Nullable String label) {
        source.setLabel(label);
    }

    public final SipCallSource getSource() {
        return source;
    }

    @Override
    public final long D() {
        return 0L;
    }

    @Override
    public final String m() {
        return displayTag;
    }

    @Override
    public final String p() {
        // p(), q() and r() share this body and read the source's ID at call time, unlike the
        // stored tag.
        return source.getId();
    }

    @Override
    public final String q() {
        return source.getId();
    }

    @Override
    public final String r() {
        return source.getId();
    }

    @Override
    public final String s() {
        return source.getLabel();
    }

    @Override
    public final int t() {
        // This and the following overrides return constants that do not depend on the source.
        return Integer.MIN_VALUE;
    }

    @Override
    public final int v() {
        return 1;
    }

    @Override
    public final int w() {
        return 20;
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final int x() {
        return 0;
    }

    @Override
    public final int G() {
        return 0;
    }

    @Override
    public final boolean A() {
        return true;
    }

    @Override
    public final boolean B() {
        return true;
    }

    @Override
    public final int y() {
        return 8;
    }

    @Override
    public final long E() {
        return 0L;
    }

    @Nullable
    @Override
    public final String H() {
        return null;
    }
}
