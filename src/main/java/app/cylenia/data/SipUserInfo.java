/*
 * Copies a CmmSIPUser protobuf's identity fields and builds a map of its lines, with one
 * SipLineInfo per CmmSIPLine keyed by line id in list order.
 */
package app.cylenia.data;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.LinkedHashMap;
import java.util.List;

public final class SipUserInfo {
    public String id;
    public String extension;
    public String userName;
    public String jid;
    public int lineCount;
    /**
     * Insertion order follows getLinesList; a repeated line id keeps its first position but holds
     * the last SipLineInfo built for it.
     */
    public LinkedHashMap<String, SipLineInfo> lines = new LinkedHashMap<>();

    public SipUserInfo(PTAppProtos.CmmSIPUser user) {
        this.id = user.getID();
        this.extension = user.getExtension();
        this.jid = user.getJid();
        this.userName = user.getUserName();
        this.lineCount = user.getLineCount();
        this.lines.clear();
        List<PTAppProtos.CmmSIPLine> linesList = user.getLinesList();
        // A null list leaves the map empty while lineCount is still copied from the user, so the
        // count and the number of entries can differ.
        if (linesList == null) {
            return;
        }

        for (PTAppProtos.CmmSIPLine line : linesList) {
            SipLineInfo sipLineInfo = new SipLineInfo(line);
            this.lines.put(line.getID(), sipLineInfo);
        }
    }

    private int getLineCount() {
        return this.lineCount;
    }

    public final String getId() {
        return this.id;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getJid() {
        return this.jid;
    }

    /**
     * Returns the map itself, not a copy, so any change a caller makes is seen by every holder of
     * this object.
     */
    @NonNull
    public final LinkedHashMap<String, SipLineInfo> getLines() {
        return this.lines;
    }
}
