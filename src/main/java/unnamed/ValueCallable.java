/*
 * Callable that reads a value through the static ValueSource.read and returns the transformer's
 * result for it. The work runs on whatever thread invokes call().
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable
    implements Callable
{

    public ValueCallable(ValueSource valueSource, ValueTransformer valueTransformer)
    {
        source = valueSource;
        transformer = valueTransformer;
    }

    @Override
    public final Object call()
    {
        return transformer.apply(ValueSource.read(source));
    }

    public final ValueSource source;
    public final ValueTransformer transformer;
}
