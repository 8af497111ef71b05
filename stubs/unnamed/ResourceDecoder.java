// Stand-in for a Glide 3 type; only what the unused Glide copies in unnamed/ call.
package unnamed;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    Resource decode(T source, int width, int height) throws IOException;

    String getId();
}
