package unnamed;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

/** The gallery's memory cache: UIL's cache of weakly held bitmaps. */
public class MemoryCache extends WeakMemoryCache {
}
