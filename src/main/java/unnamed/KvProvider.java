package unnamed;

/**
 * Provider that returns a new KeyValueStore on every call; it is not shared.
 */
public final class KvProvider implements ValueProvider {
    // an instance is created and discarded when the class loads
    static {
        new KvProvider();
    }

    @Override public Object get() {
        return provideKv();
    }
    
    public static KeyValueStore provideKv() {
        KeyValueStore store = new KeyValueStore();
        // The check cannot fail here, since the store was just constructed.
        NullChecks.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
