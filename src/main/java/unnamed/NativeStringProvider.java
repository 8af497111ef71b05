/*
 * Supplies the constant string "native" through a shared singleton; the null check is applied to a
 * string literal, which is never null.
 */
package unnamed;

public final class NativeStringProvider implements ValueProvider {
    public static final NativeStringProvider INSTANCE = new NativeStringProvider();

    @Override public Object get() {
        NullChecks.checkNotNull(
            "native", 
            "Cannot return null from a non-@Nullable @Provides method");
        return "native";
    }
}
