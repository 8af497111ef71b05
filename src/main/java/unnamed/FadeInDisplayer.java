package unnamed;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** Fades a loaded image in over the given milliseconds (UIL's FadeInBitmapDisplayer). */
public class FadeInDisplayer extends FadeInBitmapDisplayer {

    /**
     * Fade length in milliseconds; 300 fades in over 0.3 s.
     */
    public FadeInDisplayer(int durationMillis) {
        super(durationMillis);
    }
}
