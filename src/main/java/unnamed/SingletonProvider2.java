/*
 * Provider that builds a new DefaultProvidedService on each get() call. INSTANCE is one shared
 * provider, not a shared service.
 */
package unnamed;

public final class SingletonProvider2
    implements ObjectProvider
{

    public static ProvidedService provideDefault()
    {
        DefaultProvidedService service = new DefaultProvidedService();
        BitmapUtils.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return (ProvidedService)service;
    }

    @Override
    public final Object get()
    {
        return provideDefault();
    }

    public static final SingletonProvider2 INSTANCE = new SingletonProvider2();

}
