/*
 * Wraps a Universal Image Loader DisplayImageOptions object. Callers fill the nested builder's
 * public fields and may set the bitmap config and displayer through chained setters. build() then
 * copies every setting into UIL's own builder and keeps the result in real, which ImageLoader and
 * ImageLoaderConfig read.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/** Universal Image Loader display options, built from public fields into the real ones. */
public class DisplayImageOptions {

    /**
     * Loaders read this UIL object, not the wrapper, when they display an image.
     */
    public final com.nostra13.universalimageloader.core.DisplayImageOptions real;

    public DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions real) {
        this.real = real;
    }

    /** The callers set its public fields; {@link #build()} hands them to UIL's builder. */
    public static class DisplayImageOptionsBuilder {

        public boolean cacheInMemory;
        public boolean cacheOnDisk;
        public boolean considerExifParams;
        /**
         * Unless a caller overwrites it, images are subsampled by powers of two.
         */
        public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        /** Image shown while loading; {@link #stubImageRes} is another name for it. */
        public int imageResOnLoading;
        public int stubImageRes;
        public int imageResForEmptyUri;
        public int imageResOnFail;

        /**
         * Stays ARGB_8888 unless bitmapConfig(...) is called.
         */
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private BitmapDisplayer displayer;

        public DisplayImageOptionsBuilder bitmapConfig(Bitmap.Config config) {
            this.bitmapConfig = config;
            return this;
        }

        public DisplayImageOptionsBuilder displayer(BitmapDisplayer displayer) {
            this.displayer = displayer;
            return this;
        }

        /**
         * Protected so ImageDisplayOptions.OptionsBuilder can wrap the same UIL options in its own
         * type.
         */
        protected com.nostra13.universalimageloader.core.DisplayImageOptions buildReal() {
            com.nostra13.universalimageloader.core.DisplayImageOptions.Builder b =
                    new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
            // imageResOnLoading wins when it is non-zero; stubImageRes is used only when it is 0.
            // For example, 0 and a stub id give the stub id, and two zeros pass 0.
            b.showImageOnLoading(imageResOnLoading != 0 ? imageResOnLoading : stubImageRes);
            b.showImageForEmptyUri(imageResForEmptyUri);
            b.showImageOnFail(imageResOnFail);
            b.cacheInMemory(cacheInMemory);
            b.cacheOnDisk(cacheOnDisk);
            b.considerExifParams(considerExifParams);
            b.imageScaleType(imageScaleType);
            b.bitmapConfig(bitmapConfig);
            // A null displayer is never handed over, so UIL keeps its default displayer.
            if (displayer != null) {
                b.displayer(displayer);
            }
            return b.build();
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(buildReal());
        }
    }
}
