/*
 * Exposes one shared provider whose get builds a fresh ComponentImpl on every call and returns it
 * as a ComponentApi. The null check cannot fail, since a newly constructed object is never null.
 */
package unnamed;

public final class SingletonProvider implements ValueFactory {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public static SingletonProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        ComponentImpl component = new ComponentImpl();
        BitmapUtils.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method");
        return (ComponentApi) component;
    }
}
