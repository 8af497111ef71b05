/*
 * Queries MediaStore for all external images, newest first, and groups them into one album per
 * bucket plus an aggregate "All Photos" album, all written into the shared static
 * MediaGallery.albumList. The first new bucket whose photo path lies under DCIM/Camera/ is placed
 * right after the aggregate album. Other buckets follow in the order they are first seen. The list
 * is cleared before the query and filled row by row, so it is only complete once run reaches the
 * finish callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;

import telmelix.galmerix.media.ApplicationLoader;
import unnamed.MediaGallery.AlbumInfo;
import unnamed.MediaGallery.PhotoInfo;

/**
 * Rebuilds MediaGallery.albumList from every image in MediaStore, newest first, then posts a
 * finish callback to the main thread.
 */
public class CameraPhotoScanner implements Runnable {

	public CameraPhotoScanner(MediaGallery gallery) {
		super();
	}

	@Override
	@SuppressLint({ "NewApi", "ShowToast" }) 
    public void run() {
    	// Maps a bucket id to its album, so later photos from the same bucket join the album
    	// created for its first photo.
    	final HashMap<Integer, AlbumInfo> albumsByIds = new HashMap<Integer, AlbumInfo>();
    	
    	// Set at most once, by the first new album found under the camera folder; null means none
    	// has been found yet.
    	Integer cameraAlbumId = null;
    	
    	final String cameraFolderName = "Camera/";
    	
    	final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		final StringBuilder cameraRoot = new StringBuilder(dcim.getAbsolutePath());
    	
        // The DCIM absolute path followed by /Camera/; photo paths are matched against it by
        // prefix.
        String pathPrefix = AppUtils.concat(cameraRoot, "/", cameraFolderName);
        
        AlbumInfo all = null;
        
        MediaGallery.albumList.clear();
        
        Cursor cursor = null;
        try {
            albumsByIds.clear();

            cursor = MediaStore.Images.Media.query(ApplicationLoader.instance.getContentResolver(), 
            		MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaGallery.PROJECTION, 
            		null, null, // no where clause, get all, select params
            		"datetaken DESC");
            if (cursor != null) {
                final int photoIdIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                final int albumIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                final int albumNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                final int photoPathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                final int photoDateIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

                while (cursor.moveToNext()) {
                    final int photoId = cursor.getInt(photoIdIndex);
                    final int albumId = cursor.getInt(albumIdIndex);
                    final String albumName = cursor.getString(albumNameIndex);
                    final String photoPath = cursor.getString(photoPathIndex);
                    final long photoDate = cursor.getLong(photoDateIndex);

                    // Rows with no file path are skipped entirely: they join no album and are not
                    // counted.
                    if (photoPath == null || photoPath.length() == 0) continue;
                    
                    final PhotoInfo photoInfo = new PhotoInfo(albumId, photoId, photoDate, photoPath, 0, false, 
                    								Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
                    								MediaGallery.getImageId(cursor)));
                    
                    // The "All Photos" album is created lazily, so an empty query leaves albumList
                    // empty.
                    if (all == null) {
                        // Receives the first accepted photo, which under the DESC ordering is the
                        // newest one.
                        all = new AlbumInfo(0, "All Photos", photoInfo, false, 11111);
                        MediaGallery.albumList.add(0, all);
                    }

                    all.photos.add(photoInfo);
                    all.photosById.put(photoInfo.id, photoInfo);

                    AlbumInfo album = albumsByIds.get(albumId);
                    if (album == null) {
                        album = new AlbumInfo(albumId, albumName, photoInfo, false, 11111);
                        albumsByIds.put(albumId, album);

                        // Only an album's first, newest photo decides whether it is the camera
                        // album. An album whose first photo is outside the prefix goes to the end
                        // even if later photos match.
                        if (cameraAlbumId == null && pathPrefix != null && photoPath.startsWith(pathPrefix)) {
                            cameraAlbumId = albumId;
                            // Index 1 is valid because the aggregate album was added at index 0 in
                            // this or an earlier iteration. It puts the camera album second even
                            // when other albums were added before it.
                            MediaGallery.albumList.add(1, album);
                        } else {
                            MediaGallery.albumList.add(album);
                        }
                    }
                    
                    album.photos.add(photoInfo);
                    album.photosById.put(photoInfo.id, photoInfo);

                    // Static counter, incremented once per accepted photo and not reset by this
                    // method.
                    AppState.scannedCount++;
                }
            }
        } catch (Throwable e) {
            // scan errors are ignored; the finish callback still runs
        } finally {
            if (cursor != null) {
                // Failures while closing are swallowed, so they cannot prevent the finish
                // callback.
                try { cursor.close(); } catch (Exception e) { }
            }
        }
        
        // Posted after the finally block, so it runs whether the scan completed, failed partway or
        // found no rows.
        ScreenUtils.runOnMainThread(new ScanFinishedRunnable(this));
    }
    
}
