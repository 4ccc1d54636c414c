/*
 * Keeps a web page's title-bar menu items in a private list. setItems and updateMenu both swap in
 * a copy of the given list.
 */
package app.main.web.jsbridge;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a web page's title-bar menu.
 */
public class MenuHelper {
    private final Activity activity;
    private final List<Item> items = new ArrayList<>();

    public MenuHelper(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<Item> items) {
        // The list is cleared before copying, so old items never survive. A null argument makes
        // addAll throw after the list is already empty.
        this.items.clear();
        this.items.addAll(items);
    }

    public void updateMenu(List<Item> items) {
        setItems(items);
    }

    public static class Item {
    }
}
