package cn.com.libutils.utils;

public class Utils2String {

    /** @return whether the text is null or holds only white space */
    public static boolean isEmptyWithTrim(String text) {
        return text == null || text.trim().isEmpty();
    }
}
