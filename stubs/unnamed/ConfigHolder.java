// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

public class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    public FlagReader flagReader;
}
