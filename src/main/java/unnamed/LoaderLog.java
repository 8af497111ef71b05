package unnamed;

/** The theme grid's name for {@link LogUtils}: warnings through UIL's log. */
public class LoaderLog extends LogUtils {
}
