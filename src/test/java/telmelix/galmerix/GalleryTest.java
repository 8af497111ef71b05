/*
 * Robolectric test of the photo picker: it fills a fake media provider with three photos in two
 * buckets, opens the album screen and waits for its background scan. It then checks the album
 * list, opens one album, and ticks a photo. The chosen file's path, the decode and apply-to-all
 * flags and the crop screen start are read back from SharedState and the adapters' static lists.
 * Each step builds the next activity from the intent the last one started.
 */
package telmelix.galmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import galmerix.adapter.AlbumListAdapter;
import galmerix.adapter.PhotoListAdapter;
import independenceday.lockscreen.photo.CropImageActivity;
import independenceday.lockscreen.photo.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppState;
import unnamed.MediaGallery;
import unnamed.SharedState;

/** The album list from MediaStore, one album opened, a photo chosen for all themes. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The DCIM Camera folder holding a.jpg and c.jpg.
     */
    private File camera;

    @Before
    public void insertPhotos() throws Exception {
        // Registers the fake under the real media authority, so the app's content resolver calls
        // on MediaStore uris reach it.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // Two photos in bucket 11 "Camera" and one in bucket 22 "Downloads", taken at times 3000,
        // 2000 and 1000.
        insert(1, 11, "Camera", new File(camera, "a.jpg"), 3000);
        insert(2, 22, "Downloads", new File(Environment.getExternalStorageDirectory(), "b.jpg"), 2000);
        insert(3, 11, "Camera", new File(camera, "c.jpg"), 1000);
        // Static state the scan and picker write, cleared so the scan starts empty and the flags
        // start false.
        MediaGallery.albumList.clear();
        SharedState.applyToAllThemes = false;
        SharedState.decodeFromPath = false;
    }

    private static void insert(int id, int bucket, String bucketName, File file, long taken) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        // One byte, so the file exists at the path the row's _data names.
        out.write(1);
        out.close();
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("bucket_id", bucket);
        values.put("bucket_display_name", bucketName);
        values.put("_data", file.getAbsolutePath());
        values.put("datetaken", taken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static RecyclerView laidOut(RecyclerView view) {
        // Raw ints act as measure specs with mode UNSPECIFIED; the layout call gives the fixed
        // frame, so view holders are bound and findViewHolderForAdapterPosition can return them.
        view.measure(480, 800);
        view.layout(0, 0, 480, 800);
        return view;
    }

    @Test
    public void albumsFromMediaStoreOpenOneAndChooseAPhoto() throws Exception {
        PhotoDisplayActivity albums = Robolectric.buildActivity(PhotoDisplayActivity.class).setup().get();
        RecyclerView list = albums.findViewById(R.id.recycler_album);
        // The scan runs on its own thread and hands its result back on the main thread.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlbumListAdapter adapter = (AlbumListAdapter) list.getAdapter();
        // An "All Photos" entry holding every photo comes first, then one entry per bucket.
        assertEquals(3, adapter.getItemCount());
        assertEquals("All Photos", adapter.albums.get(0).name);
        assertEquals("Camera", adapter.albums.get(1).name);
        assertEquals("Downloads", adapter.albums.get(2).name);
        assertEquals(3, adapter.albums.get(0).photos.size());

        laidOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // The Camera row shows its photo count, 2.
        assertEquals("2", ((TextView) row.itemView.findViewById(R.id.tv_imae)).getText().toString());
        row.itemView.performClick();
        Intent opened = shadowOf(albums).getNextStartedActivity();
        assertEquals(FolderImageActivity.class.getName(), opened.getComponent().getClassName());
        // Clicking the row starts the folder screen and records the album's position 1.
        assertEquals(1, AppState.selectedPosition);

        FolderImageActivity folder = Robolectric.buildActivity(FolderImageActivity.class, opened).setup().get();
        RecyclerView grid = laidOut((RecyclerView) folder.findViewById(R.id.recycler_album));
        // Only the two Camera photos appear; position 1 is c.jpg, as the path check below
        // confirms.
        assertEquals(2, grid.getAdapter().getItemCount());
        PhotoListAdapter.PhotoViewHolder cell = (PhotoListAdapter.PhotoViewHolder) grid.findViewHolderForAdapterPosition(1);
        // Ticking the cell starts the crop screen with the file path as the image uri and sets
        // both flags and the photo's selected mark.
        cell.checkBox.performClick();

        Intent crop = shadowOf(folder).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(new File(camera, "c.jpg").getAbsolutePath(), SharedState.imageUri.toString());
        assertTrue(SharedState.decodeFromPath);
        assertTrue(SharedState.applyToAllThemes);
        assertTrue(PhotoListAdapter.photos.get(1).selected);
    }
}
