package unnamed;

import galmerix.adapter.AlbumListAdapter;

/**
 * The album list screen's end of a MediaStore scan: when the scan has finished, the adapter is given
 * the new MediaGallery.albumList.
 */
public class MediaLoader {
    public AlbumListAdapter adapter;

    public MediaLoader(AlbumListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onScanFinished() {
        // Passes the static list as it stands when the scan ends.
        adapter.setAlbums(MediaGallery.albumList);
    }
}
