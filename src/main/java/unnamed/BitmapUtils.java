package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zenlevia.lockpattern.Cell;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Bitmap helpers of the lock screens (sample size, blur, sampled decoding from a Uri) and the
 * lock-pattern helpers (pattern to text, the pattern stored in prefs file
 * {@code PreferencesLockPattern} under {@code KeyLockPattern}).
 */
public final class BitmapUtils {

    /** Size of the last image the crop screen read, set there before rotating it. */
    public static int imageWidth;
    /**
     * Static: whichever crop screen read last sets both values.
     */
    public static int imageHeight;

    private BitmapUtils() {
    }

    // ---- sampling and decoding --------------------------------------------------------------

    /**
     * The largest power of two that keeps the decoded image at least {@code reqWidth} x
     * {@code reqHeight}, for the size in {@code options} (read with inJustDecodeBounds).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // An image already within the request on both sides keeps sample size 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Comparing halves keeps both sides at least the request. Example, 4000x3000 for
            // 1000x1000: halves are 2000x1500. With 1 both pass, so 2. With 2, 750 < 1000 stops
            // it. Result 2, decoding 2000x1500.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes the image at {@code uri} sampled down so that it stays at least {@code reqSize} on
     * each side.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        // The same reqSize serves both sides, so the shorter side limits the sampling.
        options.inSampleSize = calculateInSampleSize(options, reqSize, reqSize);
        options.inJustDecodeBounds = false;
        in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            // Returns null when the data can't be decoded as an image.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    // ---- blur -------------------------------------------------------------------------------

    /**
     * Box-blurs {@code source} with the given radius (a horizontal then a vertical pass). With
     * {@code canReuseInBitmap} the source is blurred in place when it is mutable; otherwise a copy
     * is blurred.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // copy makes an ARGB_8888 mutable bitmap; setPixels below needs a mutable one.
        Bitmap bitmap = canReuseInBitmap && source.isMutable()
                ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // With a radius below 1 the result is still a copy whenever the source couldn't be reused.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // w*h ints for the pixels and again for scratch. A 1080x1920 image needs about 8 MB per
        // array.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Horizontal pass into tmp, vertical pass back into pix, so pix holds the result.
        boxPass(pix, tmp, w, h, radius, true);
        boxPass(tmp, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One pass of a box blur along rows ({@code horizontal}) or columns, edges clamped. */
    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // Each output averages 2r+1 samples, so the cost per pixel grows with the radius.
                for (int k = i - r; k <= i + r; k++) {
                    // Edges clamp to the first or last pixel, so border pixels are counted several
                    // times.
                    int j = Math.max(0, Math.min(len - 1, k));
                    int p = horizontal ? in[line * w + j] : in[j * w + line];
                    // >>> keeps alpha unsigned; >> would make an opaque pixel's alpha negative.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                // Integer division truncates the averages, so each channel stays in 0..255.
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    // ---- lock pattern -----------------------------------------------------------------------
    // The cells of both pattern views (LockPatternView.PatternCell and LockpatternDotView's
    // cells) extend com.zenlevia.lockpattern.Cell.

    /** The pattern as the grid indexes (0..8) of its cells, in drawing order, e.g. "0124". */
    public static String patternToString(List<? extends Cell> pattern) {
        // null gives the empty string, the same as an empty pattern.
        if (pattern == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Cell cell : pattern) {
            // Indexes 0..8 are single digits, so no separator is needed.
            builder.append(cell.getIndex());
        }
        return builder.toString();
    }

    /** The stored lock pattern, or null when none was set. */
    public static String getSavedPattern(Context context) {
        // The file and key must match the ones the pattern is saved under.
        return context.getSharedPreferences("PreferencesLockPattern", Context.MODE_PRIVATE)
                .getString("KeyLockPattern", null);
    }

    // ---- checks and logging of the ad-loading code (WhatsAppFakeMainActivity, the ad copies) -------

    /** Returns {@code value}; throws a NullPointerException with {@code message} when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        // Lets callers check and use a value in one expression.
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void logWarning(String message, Throwable throwable) {
        // Warn level under tag "Ads", with the throwable's stack trace.
        android.util.Log.w("Ads", message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        android.util.Log.e("Ads", message, throwable);
    }

    // Stand-in members: only the unused library copies in unnamed/ call these.

    public static int validateObjectHeader(android.os.Parcel parcel) {
        return 0;
    }

    public static String createString(android.os.Parcel parcel, int header) {
        return null;
    }

    public static int readInt(android.os.Parcel parcel, int header) {
        return 0;
    }

    public static <T> T readParcelable(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        return null;
    }

    public static void skipUnknownField(android.os.Parcel parcel, int header) {
    }

    public static void ensureAtEnd(android.os.Parcel parcel, int end) {
    }

    public static void checkMainThread(String message) {
    }

    public static <T> T loadRemoteCreator(Context context, String className,
            java.util.function.Function<android.os.IBinder, T> asInterface)
            throws com.google.android.gms.internal.ads.zzbah {
        return null;
    }

    public static ListenableFuture provideFuture(QueueSource queue, ListenableFuture<ExecutorHandle> executor,
            RequestResources resources, AsyncResult<AsyncRequestResources> asyncResources) {
        return null;
    }

    public static void addCallback(ListenableFuture future, Object callback, java.util.concurrent.Executor executor) {
    }

    public static void reportError(String message, Throwable throwable) {
    }

    public static void warn(String message, Throwable throwable) {
    }

    public static void logWarning(String message) {
    }

    public static void logMessage(String message) {
    }

    public static void logInfo(String message) {
    }

    public static void logCreate() {
    }

    public static void logUnavailable() {
    }
}
