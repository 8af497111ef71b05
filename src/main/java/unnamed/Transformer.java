package unnamed;

/**
 * Transforms a value of type {@code D} to a value of type {@code R}.
 */
public interface Transformer<D, R> {
    /**
     * Applies a transformation to value and returns the transformation's result.
     */
    R apply(D value);
}
