/*
 * Binds each AppItem to a row of ApplistActivity's list and keeps the row's lock switch in step
 * with the database. The constructor reads every item's flag from activity.appDb once. After that,
 * the switch listener writes each change both to the item and to the database, so a row drawn
 * again later shows the item's own flag without another query.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import applock.suport.act.ApplistActivity;

import independenceday.lockscreen.photo.R;

import java.util.ArrayList;

/**
 * Rows of ApplistActivity: icon, label and a lock switch that writes the app's flag to the
 * database.
 */
public class AppListAdapter extends BaseAdapter {

    public final ApplistActivity activity;
    public final ArrayList<AppItem> apps;
    public final ArrayList<String> iconUris;

    public AppListAdapter(ApplistActivity activity, ArrayList<AppItem> apps, ArrayList<String> iconUris) {
        this.activity = activity;
        this.apps = apps;
        this.iconUris = iconUris;
        for (AppItem app : apps) {
            app.locked = activity.appDb.isLocked(app.packageName);
        }
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public AppItem getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = activity.getLayoutInflater().inflate(R.layout.applist_item, parent, false);
        }
        final AppItem app = apps.get(position);
        ImageView icon = (ImageView) row.findViewById(R.id.app_icon);
        // A drawable icon comes first; otherwise the icon URI at the same position is used. When
        // iconUris is shorter than apps, a recycled row keeps whatever image it showed before.
        if (app.icon != null) {
            icon.setImageDrawable(app.icon);
        } else if (position < iconUris.size()) {
            icon.setImageURI(Uri.parse(iconUris.get(position)));
        }
        ((TextView) row.findViewById(R.id.app_name)).setText(app.name);
        ToggleButton toggle = (ToggleButton) row.findViewById(R.id.app_lock_toggle);
        // The old listener is removed first because the row may be recycled: setChecked would
        // otherwise fire it and write this row's flag to the previous row's package.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(app.locked);
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                app.locked = isChecked;
                activity.appDb.setLocked(app.packageName, isChecked);
            }
        });
        return row;
    }
}
