/*
 * Handles a tap on one of DefaultBackground's bundled backgrounds: it decodes the asset at the
 * tapped position, hands the bitmap to saveAllBackgrounds, then opens Setting and finishes the
 * picker.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

import independenceday.lockscreen.photo.DefaultBackground;
import independenceday.lockscreen.photo.Setting;

/**
 * A tap on a bundled background writes it to all ten lock backgrounds, then goes back to Setting.
 */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public DefaultBackground activity;

    public BackgroundItemClickListener(DefaultBackground activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The position indexes DefaultBackground.backgroundPaths, so the grid must list the
            // assets in that same order.
            InputStream in = activity.getAssets().open(DefaultBackground.backgroundPaths.get(position));
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            activity.saveAllBackgrounds(bitmap);
            activity.startActivity(new Intent(activity, Setting.class));
            activity.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
