package unnamed;

/**
 * Thin wrapper around a {@link SettingsStore}.
 */
public class DtaHolder {

    /**
     * Every setting access goes through this store; the holder adds nothing of its own.
     */
    public final SettingsStore delegate;

    public DtaHolder(SettingsStore settingsStore) {
        delegate = settingsStore;
    }
}
