// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

public final class FlagKeys {
    public static final ConfigKey<Boolean> MULTI_WINDOW_CHECK_ENABLE = null;
    public static final ConfigKey<Boolean> NEW_MULTI_WINDOW_CHECK = null;
    public static final ConfigKey<Integer> MULTI_WINDOW_PX_TOLERANCE = null;
}
