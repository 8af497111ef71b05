/*
 * Builds a new EventSource around the EventFactory taken from its provider on every get call.
 * create is a static shorthand for the constructor.
 */
package unnamed;

public final class ProviderFactory implements ValueFactory {

    public final ValueProvider<EventFactory> eventFactoryProvider;

    public ProviderFactory(ValueProvider<EventFactory> rpcEventFactoryProvider) {
        this.eventFactoryProvider = rpcEventFactoryProvider;
    }

    public static ProviderFactory create(ValueProvider<EventFactory> rpcEventFactoryProvider) {
        return new ProviderFactory(rpcEventFactoryProvider);
    }

    @Override
    public final Object get() {
        return new EventSource(this.eventFactoryProvider.get());
    }
}
