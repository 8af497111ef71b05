/*
 * Declares one operation that takes a bitmap and returns a transformed bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransformation {
    Bitmap transform(Bitmap bitmap);
}
