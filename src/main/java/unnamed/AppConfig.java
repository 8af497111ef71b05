package unnamed;

/**
 * Links and names of the start screens. {@code accountLink} and {@code privacyPolicyUrl} are
 * replaced by {@code ac_link} / {@code privacy_link} of the cached more-apps JSON.
 */
public class AppConfig {

    /** The app's own store page (rate and share). */
    public static String storeLink = "https://play.google.com/store/apps/details?id=independenceday.lockscreen.photo";

    /** The publisher's page opened by "More". */
    public static String accountLink = "https://play.google.com/store/apps";

    /** The privacy page shown by WebActivity. */
    public static String privacyPolicyUrl = "";

    /** Text put before the store link when sharing. */
    public static String shareMessage = "Set your own photos on a lock screen.";

    /** Name under which the more-apps lists of this app are asked for. */
    public static String splashName = "independenceday.lockscreen.photo";

    /** System property naming the more-apps list server; runs and tests point it at the stand-in. */
    public static final String SERVER_URL_PROPERTY = "moreapps.url";

    /** Base URL of the more-apps list server, ending in "/"; the lists' icons are under images/. */
    public static String serverUrl() {
        // The property is read on every call, so a value set later applies to the next fetch.
        // Callers append paths directly, so a value must end in "/" like the default.
        return System.getProperty(SERVER_URL_PROPERTY, "http://apps.example/");
    }
}
