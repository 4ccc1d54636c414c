package app.meeting.core.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {
    /** A plain, changeable copy of a message's string list. */
    public static List<String> convertStringList2List(List<String> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
