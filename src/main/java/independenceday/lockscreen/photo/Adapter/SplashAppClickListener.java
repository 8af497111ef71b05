/*
 * Opens one splash-list app's link on click by sending a view intent for adapter.appLinks at the
 * stored position.
 */
package independenceday.lockscreen.photo.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import unnamed.SplashAppAdapter;

public class SplashAppClickListener implements View.OnClickListener {
    public final SplashAppAdapter adapter;
    public final int position;

    public SplashAppClickListener(SplashAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Read when clicked, not when built, so it follows the current list; a position past its
        // end throws.
        Uri uri = Uri.parse(adapter.appLinks.get(position));
        Intent go_to_link = new Intent(Intent.ACTION_VIEW, uri);
        try {
            adapter.context.startActivity(go_to_link);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
