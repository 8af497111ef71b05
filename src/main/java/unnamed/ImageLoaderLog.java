package unnamed;

/** The background grid's name for {@link LogUtils}: warnings through UIL's log. */
public class ImageLoaderLog extends LogUtils {
}
