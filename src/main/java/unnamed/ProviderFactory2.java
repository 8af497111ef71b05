/*
 * Provider whose get takes its value from a typed provider and requires it to be non-null.
 */
package unnamed;

public final class ProviderFactory2
    implements ObjectProvider
{

    public ProviderFactory2(ProviderModule providerModule, TypedProvider<ProvidedValue> valueProvider)
    {
        module = providerModule;
        provider = valueProvider;
    }

    @Override
    public final Object get()
    {
        ProvidedValue value = provider.get();
        // The value must be non-null, as the message passed to checkNotNull states, before it is
        // returned.
        BitmapUtils.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public final ProviderModule module;
    public final TypedProvider<ProvidedValue> provider;
}
