package app.util;

/** Plug-in "gather": like getback, a zip that must hold a .jar. */
public class GatherPatch extends GetBackFix {
    public static GatherPatch create() {
        return new GatherPatch();
    }

    public GatherPatch() {
        super("gather");
    }
}
