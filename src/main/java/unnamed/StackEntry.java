/*
 * Immutable entry holding a timestamp and a label, linked to a parent entry to form a chain.
 */
package unnamed;

@Stable
public final class StackEntry {
    public final StackEntry parent;
    public final String label;
    public final long timestamp;

    public StackEntry(long timestamp, String label, StackEntry parent) {
        this.timestamp = timestamp;
        this.label = label;
        this.parent = parent;
    }
}
