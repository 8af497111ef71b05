// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
package unnamed;

import android.graphics.drawable.Drawable;

public class NativeAdImage extends BaseNativeAd.Image {

    public Drawable drawable;
}
