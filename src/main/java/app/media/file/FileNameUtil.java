package app.media.file;

/**
 * Parts of file names.
 */
public class FileNameUtil {

    /** The name without its folders and its extension: "/a/b.c.jpg" gives "b.c". */
    public static String getBaseName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
