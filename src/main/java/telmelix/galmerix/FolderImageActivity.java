/*
 * Shows the photos of the album chosen in PhotoDisplayActivity in a three-column grid. The album
 * is found by indexing MediaGallery.albumList with AppState.selectedPosition, and its photos are
 * fed to PhotoListAdapter, so that index must be set and still valid when this screen starts. It
 * also sets up the shared ImageLoader singleton with a memory cache and fading default display
 * options. Both the back key and the back image lead to the Setting screen and finish this one.
 */
package telmelix.galmerix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.lockscreen.photo.R;
import independenceday.lockscreen.photo.Setting;

import galmerix.adapter.PhotoListAdapter;

import telmelix.galmerix.media.ApplicationLoader;

import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.DisplayImageOptions;
import unnamed.FadeInDisplayer;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfig;
import unnamed.LogUtils;
import unnamed.MediaGallery;
import unnamed.MemoryCache;

public class FolderImageActivity extends Activity{
    public RecyclerView recyclerView;
    public PhotoListAdapter adapter;
    public ImageLoader imageLoader;
    public ImageView backButton;
    public static TextView titleView;

    @Override
    public void onBackPressed() {
        // The task is sent to the background before Setting starts and this screen finishes.
        moveTaskToBack(true);
        Intent i = new Intent(FolderImageActivity.this.getApplicationContext(), Setting.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_image);

        final ImageLoaderConfig.ImageLoaderConfigBuilder builder = new ImageLoaderConfig.ImageLoaderConfigBuilder(getApplicationContext());
        MemoryCache memoryCache = new MemoryCache();
        // Warns when the builder already carries a nonzero cache size, since an explicit
        // MemoryCache is set as well.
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
        // Initialises the process-wide singleton; PhotoDisplayActivity runs the same setup on the
        // same instance.
        imageLoader.init(config);
        recyclerView = ((RecyclerView) findViewById(R.id.recycler_album));
        backButton=(ImageView)findViewById(R.id.backImageF);

        TextView album=(TextView)findViewById(R.id.glaphotos);
        album.setTypeface(Typeface.createFromAsset( FolderImageActivity.this.getAssets(), "fonts/AvenirLTStd-Medium.otf"));

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppUtils.startActivity(FolderImageActivity.this, Setting.class);
                FolderImageActivity.this.finish();
			}
		});

        // Three columns matches the cell height of a third of the screen width set in
        // PhotoListAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(ApplicationLoader.applicationContext, 3));

        adapter=new  PhotoListAdapter(FolderImageActivity.this,imageLoader);
        recyclerView.setAdapter(adapter);
        // Throws if selectedPosition is outside albumList, for example when the list was replaced
        // with fewer albums after the tap.
        adapter.setPhotos(MediaGallery.albumList.get(AppState.selectedPosition).photos);

        // Uri.parse needs a non-null string, so AppState.selectedFolder must be set before this
        // screen starts.
        String ScreenTitle = Uri.parse(AppState.selectedFolder).toString();


    }
}
