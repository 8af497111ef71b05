// Stand-in for a Glide 3 type; only what the unused Glide copies in unnamed/ call.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ObjectPools {
    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>();
    }
}
