// Stand-in for a Glide 3 type; only what the unused Glide copies in unnamed/ call.
package unnamed;

import android.os.ParcelFileDescriptor;
import java.io.InputStream;

public class ImageVideoWrapper {
    public ImageVideoWrapper(InputStream stream, ParcelFileDescriptor fileDescriptor) {
    }
}
