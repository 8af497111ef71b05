/*
 * Lists the device's photo albums in a one-column grid and opens the chosen album in
 * FolderImageActivity. At creation it sets up the shared ImageLoader and shows whatever
 * MediaGallery.albumList holds at once. It then starts a background scan whose results reach the
 * adapter. AlbumListAdapter calls openFolder on a row tap; openFolder records the choice in
 * AppState and replaces this screen. Leaving through back or the back image resets
 * AppState.selectedAlbum to 0 and opens Setting.
 */
package telmelix.galmerix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.lockscreen.photo.R;
import independenceday.lockscreen.photo.Setting;

import galmerix.adapter.AlbumListAdapter;

import telmelix.galmerix.media.ApplicationLoader;
import telmelix.galmerix.view.GridRecyclerView;

import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.CameraPhotoScanner;
import unnamed.DisplayImageOptions;
import unnamed.FadeInDisplayer;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfig;
import unnamed.LogUtils;
import unnamed.MediaGallery;
import unnamed.MediaLoader;
import unnamed.MemoryCache;

public class PhotoDisplayActivity extends Activity {
    public ImageView backButton;
    public ImageLoader imageLoader;
    /**
     * Only position and url are stored; FolderImageActivity.onCreate reads them as
     * selectedPosition and selectedFolder, so they are written before the activity starts.
     */
    public void openFolder(int position,String name,int count,String url) {
        Intent intent = new Intent(PhotoDisplayActivity.this, FolderImageActivity.class);
        AppState.selectedPosition= position;
        AppState.selectedFolder=url;
        startActivity(intent);
        // Finishing here means the folder screen replaces this one rather than stacking on it.
        finish();
    }
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);

        // The album choice is reset to 0 on every exit path, here and in the back image handler.
        AppState.selectedAlbum = 0;

        Intent i = new Intent(PhotoDisplayActivity.this.getApplicationContext(), Setting.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_photo);
        backButton=(ImageView)findViewById(R.id.backImage);
        TextView albumText=(TextView)findViewById(R.id.album);
        albumText.setTypeface(Typeface.createFromAsset( PhotoDisplayActivity.this.getAssets(), "fonts/AvenirLTStd-Medium.otf"));
        final ImageLoaderConfig.ImageLoaderConfigBuilder builder = new ImageLoaderConfig.ImageLoaderConfigBuilder(getApplicationContext());
        MemoryCache memoryCache = new MemoryCache();
        if (builder.memoryCacheSize != 0) {
            LogUtils.warn("memoryCache() and memoryCacheSize() calls overlap each other");
        }
        builder.memoryCache = memoryCache;
        DisplayImageOptions.DisplayImageOptionsBuilder optionsBuilder = new DisplayImageOptions.DisplayImageOptionsBuilder();
        optionsBuilder.cacheInMemory = true;
        optionsBuilder.cacheOnDisk = true;
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        optionsBuilder.displayer(new FadeInDisplayer(400));
        builder.defaultDisplayImageOptions = optionsBuilder.build();
        final ImageLoaderConfig config = builder.build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        GridRecyclerView recyclerView = ((GridRecyclerView) findViewById(R.id.recycler_album));

        recyclerView.setVisibility(View.VISIBLE);

        // A span count of 1 gives one album per row, so the adapter's even/odd backgrounds
        // alternate row by row.
        recyclerView.setLayoutManager(new GridLayoutManager(ApplicationLoader.applicationContext, 1));

        AlbumListAdapter albumListAdapter = new AlbumListAdapter(this, imageLoader);
        recyclerView.setAdapter(albumListAdapter);
        // Rows appear at once from albums already loaded; an empty list shows no rows until the
        // scan reports back.
        albumListAdapter.setAlbums(MediaGallery.albumList);
        // Rescans MediaStore off the main thread; MediaLoader hands the new list to the adapter.
        MediaGallery.loader = new MediaLoader(albumListAdapter);
        // A new plain thread starts on each onCreate, so recreating the activity starts another
        // scan.
        new Thread(new CameraPhotoScanner(new MediaGallery())).start();




        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same exit as the back key, but without first moving the task to the background.
                AppState.selectedAlbum = 0;


                    AppUtils.startActivity(PhotoDisplayActivity.this, Setting.class);
                    PhotoDisplayActivity.this.finish();


            }
        });

    }
}
