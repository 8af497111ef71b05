/*
 * Wraps a UIL ImageLoaderConfiguration. Callers set the builder's public fields and use the
 * threadPriority and diskCacheSize setters. build() gives UIL's builder only the settings that
 * differ from null, false or 0, so UIL keeps its own defaults for the rest. ImageLoader.init
 * passes the wrapped configuration to UIL.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

/** Universal Image Loader configuration, built from public fields into the real one. */
public class ImageLoaderConfig {

    public final ImageLoaderConfiguration real;

    public ImageLoaderConfig(ImageLoaderConfiguration real) {
        this.real = real;
    }

    /** The callers set its public fields; {@link #build()} hands them to UIL's builder. */
    public static class ImageLoaderConfigBuilder {

        /**
         * Handed to UIL's builder constructor on every build.
         */
        private final Context context;

        public int memoryCacheSize;
        public com.nostra13.universalimageloader.cache.memory.MemoryCache memoryCache;
        public DisplayImageOptions defaultDisplayImageOptions;
        public boolean denyCacheImageMultipleSizesInMemory;
        public DiskCache diskCache;
        public FileNameGenerator diskCacheFileNameGenerator;
        public Executor taskExecutor;
        public Executor taskExecutorForCachedImages;
        /** Queue order; {@link #tasksProcessingType} is another name for it. */
        public QueueProcessingType tasksProcessingOrder;
        public QueueProcessingType tasksProcessingType;
        public boolean writeLogs;

        /**
         * Starts at UIL's own default, so passing it unchanged leaves UIL's behaviour as it was.
         */
        private int threadPriority = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY;
        /**
         * 0 means unset; it can be changed only through diskCacheSize(int).
         */
        private int diskCacheSize;

        public ImageLoaderConfigBuilder(Context context) {
            this.context = context;
        }

        public ImageLoaderConfigBuilder threadPriority(int priority) {
            this.threadPriority = priority;
            return this;
        }

        public ImageLoaderConfigBuilder diskCacheSize(int maxBytes) {
            this.diskCacheSize = maxBytes;
            return this;
        }

        public ImageLoaderConfig build() {
            ImageLoaderConfiguration.Builder b = new ImageLoaderConfiguration.Builder(context);
            if (taskExecutor != null) {
                b.taskExecutor(taskExecutor);
            }
            if (taskExecutorForCachedImages != null) {
                b.taskExecutorForCachedImages(taskExecutorForCachedImages);
            }
            b.threadPriority(threadPriority);
            if (denyCacheImageMultipleSizesInMemory) {
                b.denyCacheImageMultipleSizesInMemory();
            }
            // tasksProcessingOrder wins. For example, null with tasksProcessingType LIFO gives
            // LIFO; when both are null, no order is set.
            QueueProcessingType order = tasksProcessingOrder != null ? tasksProcessingOrder : tasksProcessingType;
            if (order != null) {
                b.tasksProcessingOrder(order);
            }
            // 0 leaves UIL's memory cache size as it is.
            if (memoryCacheSize != 0) {
                b.memoryCacheSize(memoryCacheSize);
            }
            if (memoryCache != null) {
                b.memoryCache(memoryCache);
            }
            if (diskCache != null) {
                b.diskCache(diskCache);
            }
            if (diskCacheSize != 0) {
                b.diskCacheSize(diskCacheSize);
            }
            if (diskCacheFileNameGenerator != null) {
                b.diskCacheFileNameGenerator(diskCacheFileNameGenerator);
            }
            if (defaultDisplayImageOptions != null) {
                // Unwraps the wrapper, since UIL takes only its own options type.
                b.defaultDisplayImageOptions(defaultDisplayImageOptions.real);
            }
            if (writeLogs) {
                b.writeDebugLogs();
            }
            // Each call makes a new UIL builder, so build() can run again after fields change.
            return new ImageLoaderConfig(b.build());
        }
    }
}
