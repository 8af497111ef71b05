/*
 * Builds a new PairImpl on each get, taking a PairConfig and then a PairListener from their
 * providers at call time; this class caches nothing between calls.
 */
package unnamed;

public final class ProviderPairFactory implements ValueProvider {
    public final Provider<PairConfig> pairConfigProvider;
    public final Provider<PairListener> pairListenerProvider;

    public ProviderPairFactory(
        Provider<PairConfig> pairConfigFactory,
        Provider<PairListener> pairListenerFactory) {
        this.pairConfigProvider = pairConfigFactory;
        this.pairListenerProvider = pairListenerFactory;
    }

    @Override public Object get() {
        return new PairImpl(this.pairConfigProvider.get(), this.pairListenerProvider.get());
    }
}
