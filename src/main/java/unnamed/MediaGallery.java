/*
 * Holds gallery data as static state shared by every user of the class: a list of albums, a loader
 * reference, and the column names used for media queries. AlbumInfo and PhotoInfo are plain
 * holders for one album and one photo.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

import telmelix.galmerix.PhotoDisplayActivity;

public class MediaGallery {

    /**
     * Static and mutable, so every caller sees and changes the same album list.
     */
    public static ArrayList<MediaGallery.AlbumInfo> albumList =new ArrayList<AlbumInfo>();
    public static MediaLoader loader;
    /**
     * getImageId finds its column by name, so its result does not depend on the position of _id in
     * this array.
     */
    public static final String[] PROJECTION = {"_id", "bucket_id", "bucket_display_name", "_data", "datetaken", "orientation"};

    public MediaGallery() {
        new ArrayList<>();
        new PhotoDisplayActivity();
    }
    /**
     * Returns the row's _id as a decimal string; getColumnIndexOrThrow throws
     * IllegalArgumentException if the cursor has no such column.
     */
    public static String getImageId(Cursor cursor) {
        return String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
    }

    public static class AlbumInfo {
        public int photoCount;
        public MediaGallery.PhotoInfo coverPhoto;
        /**
         * photosById offers lookup by id alongside the ordered photos list; whoever fills them
         * must keep the two in step.
         */
        public HashMap<Integer, MediaGallery.PhotoInfo> photosById = new HashMap<>();
        public ArrayList<MediaGallery.PhotoInfo> photos=new ArrayList<PhotoInfo>();
        public String name;

        public AlbumInfo(int id, String name, MediaGallery.PhotoInfo cover, boolean isFullViewAlbum, int count) {
            this.name = name;
            coverPhoto = cover;
            photoCount = count;
        }
    }

    public static class PhotoInfo {
        public int id;
        public String path;
        public boolean selected;
        public Uri uri;

        public PhotoInfo(int bucketId, int photoId, long dateAdded, String photoPath, int width, boolean isSelected, Uri uri) {
            id = photoId;
            path = photoPath;
            this.uri = uri;
        }
    }

}
