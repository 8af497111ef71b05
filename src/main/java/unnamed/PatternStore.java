package unnamed;

/**
 * Holds the first drawing of a new pattern until the second drawing confirms it.
 */
public class PatternStore {

    /** Fewest cells a pattern needs. */
    public static final int MIN_CELLS = 4;

    /** The first drawing as BitmapUtils.patternToString gives it (one digit a cell), or null. */
    public String pattern;

    /** True when the drawing is too short to be kept as a pattern. */
    public boolean isInvalid(String drawn) {
        // Example: "123" is rejected and "1234" is kept; null is rejected too.
        return drawn == null || drawn.length() < MIN_CELLS;
    }
}
