/*
 * Opens one exit-list app's link on click: onClick reads adapter.appLinks at the stored position
 * and sends a view intent through the adapter's context.
 */
package independenceday.lockscreen.photo.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import unnamed.ExitAppAdapter;

public class ExitAppClickListener implements View.OnClickListener {
    public final ExitAppAdapter adapter;
    public final int position;

    public ExitAppClickListener(ExitAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so it follows the list as it is then; a position past its end
        // throws.
        Uri uri = Uri.parse(adapter.appLinks.get(position));
        Intent go_to_link = new Intent(Intent.ACTION_VIEW, uri);
        try {
            adapter.context.startActivity(go_to_link);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
