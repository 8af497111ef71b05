package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import galmerix.adapter.PhotoListAdapter;
import independenceday.lockscreen.photo.CropImageActivity;

/**
 * Checking a photo in the album grid chooses it as the background of all themes: the crop screen
 * opens on that file and, on Done, writes it to every lock background.
 */
public class PhotoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public PhotoListAdapter adapter;
    public PhotoListAdapter.PhotoViewHolder holder;
    public int position;

    public PhotoCheckListener(PhotoListAdapter adapter, PhotoListAdapter.PhotoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // position was fixed when the holder was bound, and it indexes the static photo list.
        MediaGallery.PhotoInfo photo = PhotoListAdapter.photos.get(position);
        photo.selected = isChecked;
        // Unchecking only clears the selected flag. Only checking opens the crop screen.
        if (isChecked) {
            // The crop screen decodes imageUri as a plain file path when decodeFromPath is set.
            SharedState.imageUri = Uri.parse(photo.path);
            SharedState.decodeFromPath = true;
            // Tells the crop screen to write the result to every theme background, not just one.
            SharedState.applyToAllThemes = true;
            // Started from the adapter's context, the screen that hosts the grid.
            adapter.context.startActivity(new Intent(adapter.context, CropImageActivity.class));
        }
    }
}
