/*
 * Supplies grid cells that each show one image from the app's assets, loaded through the singleton
 * ImageLoader. The constructor sizes a single FrameLayout.LayoutParams from the real display size
 * once, and every cell image shares that object. On each call, getView re-reads the display size,
 * configures and initialises the ImageLoader, builds display options, binds the row's view and
 * requests the asset image.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import independenceday.lockscreen.photo.R;

import java.util.ArrayList;

public class BackgroundAdapter extends BaseAdapter {
    public int screenHeight;
    /**
     * One holder serves the whole adapter rather than one per row; its image field is re-pointed
     * at the current row's ImageView on every getView call.
     */
    public ViewHolder holder;
    public DisplayImageOptions displayOptions;
    public LayoutInflater inflater;
    public int screenWidth;
    public FrameLayout.LayoutParams layoutParams;
    public Context context;
    /**
     * Asset-relative image paths; list order is the position order and the list size is the item
     * count.
     */
    public ArrayList<String> paths;

    static class ViewHolder {
        public ImageView image;

        public ViewHolder() {
        }
    }

    public BackgroundAdapter(Context context, ArrayList<String> paths) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        this.screenWidth = size.x;
        this.screenHeight = size.y;
        // Integer arithmetic makes each cell a little under half the screen: on a 720x1280 display
        // the width is 360 - 15 = 345 and the height is 640 - 100 = 540.
        this.layoutParams = new FrameLayout.LayoutParams((this.screenWidth / 2) - ((this.screenWidth * 15) / 720), (this.screenHeight / 2) - ((this.screenHeight * 100) / 1280));
        this.context = context;
        this.paths = paths;
    }

    public int getCount() {
        return this.paths.size();
    }

    public Object getItem(int position) {
        return this.paths.get(position);
    }

    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list changes.
        return position;
    }

    @SuppressLint({"WrongConstant", "NewApi"})
    public View getView(int position, View convertView, ViewGroup parent) {
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        this.screenWidth = point.x;
        this.screenHeight = point.y;
        // The margins go on the shared params, so every cell gets the same 1 pixel margin.
        this.layoutParams.setMargins(1, 1, 1, 1);
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfig.ImageLoaderConfigBuilder configBuilder = new ImageLoaderConfig.ImageLoaderConfigBuilder(this.context);
        configBuilder.threadPriority(3);
        configBuilder.denyCacheImageMultipleSizesInMemory = true;
        CacheFileNameGenerator fileNameGenerator = new CacheFileNameGenerator();
        // The warning fires only if the builder already holds a disk cache; the file name
        // generator is set either way.
        if (configBuilder.diskCache != null) {
            ImageLoaderLog.warn("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        configBuilder.diskCacheFileNameGenerator = fileNameGenerator;
        // 52428800 bytes is 50 MiB (50 x 1024 x 1024).
        configBuilder.diskCacheSize(52428800);
        QueueProcessingType processingType = QueueProcessingType.LIFO;
        if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
            ImageLoaderLog.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        configBuilder.tasksProcessingType = processingType;
        configBuilder.writeLogs = true;
        imageLoader.init(configBuilder.build());
        DisplayImageOptions.DisplayImageOptionsBuilder optionsBuilder = new DisplayImageOptions.DisplayImageOptionsBuilder();
        optionsBuilder.imageResOnLoading = 0;
        optionsBuilder.imageResForEmptyUri = 0;
        optionsBuilder.imageResOnFail = 0;
        optionsBuilder.cacheInMemory = true;
        optionsBuilder.cacheOnDisk = true;
        optionsBuilder.considerExifParams = true;
        // Images are subsampled by a power of two while decoding, and EXIF data is taken into
        // account because considerExifParams is set.
        optionsBuilder.imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        this.displayOptions = optionsBuilder.build();
        // A view is inflated only when nothing is recycled; a recycled view keeps its layout and
        // is re-bound below.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.activity_img, parent, false);
            this.holder = new ViewHolder();
        }
        this.holder.image = (ImageView) convertView.findViewById(R.id.image123);
        this.holder.image.setLayoutParams(this.layoutParams);
        this.holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().displayImage(AppUtils.newBuilder("assets://").append(this.paths.get(position)).toString(), this.holder.image, this.displayOptions);
        return convertView;
    }
}
