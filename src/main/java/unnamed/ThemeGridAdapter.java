/*
 * Supplies grid cells for a list of themes, each with a title in a custom font and an asset image
 * loaded by the image loader. The constructor measures the full display, fixes one size for every
 * image cell and configures the image loader singleton with memory and disk caching. That setup
 * has to finish before getView runs. getView then reuses or inflates a cell, fills it from the
 * item at that position and starts the image load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import independenceday.lockscreen.photo.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ThemeGridAdapter extends BaseAdapter {
    /**
     * Static, so all adapter instances share one list, and each constructor replaces it for all of
     * them.
     */
    public static List<SharedState> items;

    public ImageView imageView;
    public Context context;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * The real display size in pixels, including areas taken by system bars.
     */
    public int screenWidth, screenHeight;
    public ImageDisplayOptions displayOptions;

    static {
        new ArrayList<>();
    }

    public ThemeGridAdapter(Context context, List<SharedState> items) {
        this.items = items;

        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point p = new Point();
        wm.getDefaultDisplay().getRealSize(p);
        screenWidth = p.x;
        screenHeight = p.y;

        // Width is half the screen minus 15/720 of it, and height is half minus 100/1280 of it. A
        // 720x1280 display gives 360-15 = 345 by 640-100 = 540 pixels.
        layoutParams = new FrameLayout.LayoutParams(screenWidth / 2 - (screenWidth * 15) / 720,
                (screenHeight / 2) - (screenHeight * 100) / 1280);

        layoutParams.setMargins(1, 1, 1, 1);

        ImageLoaderService imageLoader = ImageLoaderService.getInstance();
        ImageLoaderConfig.ImageLoaderConfigBuilder configBuilder = new ImageLoaderConfig.ImageLoaderConfigBuilder(context);
        configBuilder.threadPriority(Thread.NORM_PRIORITY - 2);
        configBuilder.denyCacheImageMultipleSizesInMemory = true;
        CacheFileNameGenerator fileNameGenerator = new CacheFileNameGenerator();
        // This only logs. The name generator is assigned whether or not a disk cache was already
        // set.
        if (configBuilder.diskCache != null) {
            LoaderLog.warn("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        configBuilder.diskCacheFileNameGenerator = fileNameGenerator;
        // Caps the disk cache at 50 MiB.
        configBuilder.diskCacheSize(50 * 1024 * 1024);
        if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
            LoaderLog.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // LIFO starts the most recently requested images first, so cells just scrolled into view
        // load before older ones.
        configBuilder.tasksProcessingOrder = QueueProcessingType.LIFO;
        configBuilder.writeLogs = true;
        // Initializes the shared loader instance that getView later uses through getInstance.
        imageLoader.init(configBuilder.build());

        ImageDisplayOptions.OptionsBuilder optionsBuilder = new ImageDisplayOptions.OptionsBuilder();
        optionsBuilder.imageResOnLoading = 0;
        optionsBuilder.imageResForEmptyUri = 0;
        optionsBuilder.imageResOnFail = 0;
        optionsBuilder.cacheInMemory = true;
        optionsBuilder.cacheOnDisk = true;
        optionsBuilder.considerExifParams = true;
        // Decodes each image downsampled by a power of two so it fits the target view.
        optionsBuilder.imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        displayOptions = optionsBuilder.build();
    }

    @Override
    public int getCount() {
        // Reads the shared static list, so the count reflects the last list passed to any
        // constructor.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions rather than items.
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View rowView = view;

        // A recycled cell is reused as is, and only a missing one is inflated.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.raw_item_themes, null);
        }

        Typeface face = Typeface.createFromAsset(context.getAssets(),
                "fonts/avenirltstdbook.otf");

        TextView textView = (TextView) rowView
                .findViewById(R.id.textView1);
        textView.setTypeface(face);
        textView.setText(items.get(position).title);


        // The field is overwritten on each call, so it holds the image view of the cell bound most
        // recently.
        imageView = (ImageView) rowView.findViewById(R.id.iv1);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        final String imageUrl = "assets://" + items.get(position).imagePath;
        ImageLoaderService.getInstance().displayImage(imageUrl, imageView, displayOptions);

        return rowView;
    }

}
