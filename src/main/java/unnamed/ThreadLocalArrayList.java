package unnamed;

import java.util.ArrayList;

/**
 * Thread local caches of ArrayList instances.
 */
public final class ThreadLocalArrayList extends ThreadLocal {
    /**
     * Each thread gets its own new ArrayList the first time it calls get().
     */
    @Override
    public Object initialValue() {
        return new ArrayList();
    }
}
