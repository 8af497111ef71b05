package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One row of the app list: label, package and icon, and whether the app is locked (AppListAdapter
 * fills it from the database).
 */
public class AppItem {
    public final String name;
    public final String packageName;
    /**
     * May be null; AppListAdapter then uses the icon URI at the same position.
     */
    public final Drawable icon;
    public boolean locked;

    public AppItem(String name, String packageName, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }
}
